// Stand-in for the data-transport context (a backend and its extras), under the name the app's merged classes use.
package transport;

public class TransportContext {
}
