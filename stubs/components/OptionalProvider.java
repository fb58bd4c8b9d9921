// Stand-in for Firebase's OptionalProvider (com.google.firebase.components, not served), under the name
// app.recommended.DeferredRunnable uses: a provider whose delegate is set once, then the pending
// handler is told.
package components;

import inject.Provider;

public class OptionalProvider implements Provider {
    public static final Provider EMPTY = () -> null;

    public Handler handler;
    public volatile Provider delegate;

    public OptionalProvider(Handler handler, Provider delegate) {
        this.handler = handler;
        this.delegate = delegate;
    }

    @Override
    public Object get() {
        return delegate.get();
    }

    public interface Handler {
        void handle(Provider provider);
    }
}
