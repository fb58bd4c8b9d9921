// Stand-in for Google's transport event priority, under the name the app's merged classes use: only what they name.
package transport;

public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
