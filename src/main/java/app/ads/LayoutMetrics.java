/*
 * Supplies a second pair of size-indexed Insets tables, plus float, StringBuilder and layout-rule
 * helpers. On every side, metricsForSize gives exactly half of AdSpacingHelper.getSpacingFor.
 * metricsForSizeAlt halves the left, right and bottom of getLargeSpacingFor but uses its own top
 * values. A size outside 1 to 6 throws NullPointerException. There is no shared state, and the
 * Deferred handler does nothing with its provider.
 */
package app.ads;

import android.widget.RelativeLayout;

import deferred.Deferred;
import deferred.ValueProvider;

public final class LayoutMetrics implements Deferred.Handler {
    /**
     * Right is 8 for sizes 1, 3, 5 and 6, and 4 for 2 and 4. Bottom is 12 for 1 to 4 and 4 for 5
     * and 6. Left is 20 for 1 and 5, 16 for 2, 32 for 3, and 28 for 4 and 6. Top is 20 for 1 to 4
     * and 14 for 5 and 6. For example, size 3 gives (32, 20, 8, 12), half of getSpacingFor(3) =
     * (64, 40, 16, 24).
     */
    public static final Insets metricsForSize(int size) {
        int right = 4;
        switch (size) {
            case 1:
            case 3:
            case 5:
            case 6:
                right = 8;
                break;
            case 2:
            case 4:
                break;
            default:
                throw null;
        }
        int bottom = 4;
        switch (size) {
            case 1:
            case 2:
            case 3:
            case 4:
                bottom = 12;
                break;
            case 5:
            case 6:
                break;
            default:
                throw null;
        }
        switch (size) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                {
                    int left = 28;
                    switch (size) {
                        case 1:
                        case 5:
                            left = 20;
                            break;
                        case 2:
                            left = 16;
                            break;
                        case 3:
                            left = 32;
                            break;
                        case 4:
                        case 6:
                            break;
                        default:
                            throw null;
                    }
                    int top = 14;
                    switch (size) {
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                            top = 20;
                            break;
                        case 5:
                        case 6:
                            break;
                        default:
                            throw null;
                    }
                    return new Insets(left, top, right, bottom);
                }
            default:
                throw null;
        }
    }

    /**
     * Right is fixed at 4. Left is 4 for 1 and 5, 0 for 2, 12 for 3, and 8 for 4 and 6. Top is 36
     * for 1 to 4 and 32 for 5 and 6, instead of half of 72. Bottom is 12 or 4, as in
     * metricsForSize. For example, size 5 gives (4, 32, 4, 4).
     */
    public static final Insets metricsForSizeAlt(int size) {
        switch (size) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                {
                    int bottom = 4;
                    switch (size) {
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                            bottom = 12;
                            break;
                        case 5:
                        case 6:
                            break;
                        default:
                            throw null;
                    }
                    switch (size) {
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                            {
                                int left = 8;
                                switch (size) {
                                    case 1:
                                    case 5:
                                        left = 4;
                                        break;
                                    case 2:
                                        left = 0;
                                        break;
                                    case 3:
                                        left = 12;
                                        break;
                                    case 4:
                                    case 6:
                                        break;
                                    default:
                                        throw null;
                                }
                                int top = 32;
                                switch (size) {
                                    case 1:
                                    case 2:
                                    case 3:
                                    case 4:
                                        top = 36;
                                        break;
                                    case 5:
                                    case 6:
                                        break;
                                    default:
                                        throw null;
                                }
                                return new Insets(left, top, 4, bottom);
                            }
                        default:
                            throw null;
                    }
                }
            default:
                throw null;
        }
    }

    /**
     * Moves value from a frame starting at origin to one starting at offset, stretched by scale.
     * For example, value 5, origin 2, scale 3 and offset 1 give (5 − 2) × 3 + 1 = 10. A scale of 0
     * sends every value to offset.
     */
    public static float scaleAndOffset(float value, float origin, float scale, float offset) {
        return (value - origin) * scale + offset;
    }

    /** Same as {@link #scaleAndOffset}. */
    public static float lerp(float value, float origin, float scale, float offset) {
        return scaleAndOffset(value, origin, scale, offset);
    }

    /**
     * Appends to the caller's builder, so the added text stays in it. The returned String holds
     * the whole content, including earlier text: a builder holding "id=" with 42 and ";" returns
     * "id=42;".
     */
    public static String appendAndBuild(StringBuilder builder, long value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * Follows the same pattern with a String and a char. A null text is appended as "null", and a
     * null builder throws NullPointerException.
     */
    public static String appendCharAndBuild(StringBuilder builder, String text, char suffix) {
        builder.append(text);
        builder.append(suffix);
        return builder.toString();
    }

    // Adds a rule whose anchor id is the hash of the given substring.
    public static void addRuleForSubstring(String text, int start, RelativeLayout.LayoutParams params, int verb) {
        // start must lie between 0 and text.length(), or substring throws
        // StringIndexOutOfBoundsException. Equal suffixes give equal hash codes and so the same
        // anchor id.
        params.addRule(verb, text.substring(start).hashCode());
    }

    @Override
    public final void handle(ValueProvider provider) {
    }
}
