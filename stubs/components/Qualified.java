// Stand-in for Firebase's Qualified (a component type with a qualifier), under the name the app's merged classes use: only what they name.
package components;

public final class Qualified<T> {
}
