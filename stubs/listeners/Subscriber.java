// Stand-in for Firebase's event subscriber, under the name the app's merged classes use.
package listeners;

public interface Subscriber {
}
