/*
 * Groups a client, a lock, a content resolver and a raw list into one holder whose final public
 * fields are set once by the constructor and then read directly.
 */
package app.resolver;

import android.content.ContentResolver;

import java.util.ArrayList;

import sync.ResolverLock;

public final class ResolverHolder {
    public final ResolverClient client;
    public final ResolverLock lock;
    public final ContentResolver resolver;
    public final ArrayList handlerQueue;

    public ResolverHolder(ArrayList handlerQueue, ResolverClient client, ResolverLock lock, ContentResolver resolver) {
        this.client = client;
        this.lock = lock;
        this.resolver = resolver;
        this.handlerQueue = handlerQueue;
    }
}
