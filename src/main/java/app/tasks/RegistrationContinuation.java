/*
 * A single adapter class serves several callback interfaces by casting one target object to the
 * type each callback needs. kind only affects then. With kind 0, then runs a TaskCallable and
 * chains its task; with any other value, it reads a result Bundle and turns it into a token string
 * or an IOException. The caller must pair target with the interface the object is registered for,
 * because a mismatched type fails with ClassCastException when the callback fires.
 */
package app.tasks;

import analytics.EventForwarder;
import callables.TaskCallable;

import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;

import com.applovin.impl.p0_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.unity3d.services.core.webview.bridge.WebViewBridgeInterface;

import events.EventReceiver;

import java.io.IOException;

import webkit.ReplyProxy;
import webkit.WebMessage;
import webkit.WebMessaging;

public final class RegistrationContinuation implements Continuation, p0_2.c_2, WebMessaging.MessageListener, EventReceiver {
    /**
     * Only then reads kind; the other callbacks ignore it.
     */
    public final int kind;
    public final Object target;

    public RegistrationContinuation(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public void onPostMessage(WebView webView, WebMessage message, Uri uri, boolean isMainFrame, ReplyProxy replyProxy) {
        ((WebViewBridgeInterface) this.target).onHandleInvocation(webView, message, uri, isMainFrame, replyProxy);
    }

    @Override
    public void onEvent(Bundle bundle) {
        ((EventForwarder) this.target).receiver.onEvent(bundle);
    }

    @Override
    public void a(p0_2.b_2 adTypeHolder) {
        p0_2.c((p0_2) this.target, adTypeHolder);
    }

    @Override
    public Object then(Task task) throws Exception {
        String error;
        switch (kind) {
            case 0:
                return (Task) ((TaskCallable) this.target).call();
            default:
                // getResult(IOException.class) rethrows an IOException that failed the task as it
                // is; other failures surface as RuntimeExecutionException.
                Bundle extras = (Bundle) ((Task<?>) task).getResult(IOException.class);
                if (extras == null) {
                    throw new IOException("SERVICE_NOT_AVAILABLE");
                }
                String token = extras.getString("registration_id");
                // If registration_id is missing, token takes the value under unregistered; only
                // when both are missing does error decide. For example, {error: "RST"} throws
                // INSTANCE_ID_RESET, while {error: "X"} throws IOException("X").
                if (token == null && ((token = extras.getString("unregistered")) == null && (error = extras.getString("error")) != null)) {
                    if ("RST".equals(error)) {
                        throw new IOException("INSTANCE_ID_RESET");
                    }
                    throw new IOException(error);
                }
                // Either key can yield the token: for example, {unregistered: "u"} returns "u".
                if (token != null) {
                    return token;
                }
                extras.toString();
                new Throwable();
                // A bundle that has none of the three keys ends here.
                throw new IOException("SERVICE_NOT_AVAILABLE");
        }
    }
}
