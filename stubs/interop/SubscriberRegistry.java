// Stand-in for Firebase's event subscriber registry, under the name the app's merged classes use: only what they name.
package interop;

import listeners.Subscriber;

public interface SubscriberRegistry {
    void register(Subscriber subscriber);
}
