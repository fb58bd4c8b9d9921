// Stand-in for window insets of a view (the Vungle SDK's use of WindowInsetsCompat), under the name the app's merged classes use: only what they name.
package view;

public class ViewInsets {
}
