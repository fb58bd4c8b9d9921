/*
 * Provides two more layer-indexed Insets tables beside a few one-call helpers. The instance
 * implements several callback interfaces, each of which either passes the call on or ignores it.
 * getPaddingFor reuses the left column of AdSpacingHelper.getLargeSpacingFor with fixed right and
 * bottom. getMarginFor equals LayoutMetrics.metricsForSizeAlt except that 40 is added to the left
 * side. A layer outside 1 to 6 throws NullPointerException in the first switch.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.internal.play_billing.zzgr;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseCommonRegistrar;
import com.ironsource.mediationsdk.logger.IronLog;

import errors.ErrorListener;
import versions.VersionComponent;

public final class PaddingHelper implements androidx.transition.g_2.g_3, SuccessContinuation, VersionComponent.Extractor, ErrorListener {
    /**
     * Each of the three nested switches accepts only 1 to 6, and the innermost one picks the
     * values. Left is 8 for 1 and 5, 0 for 2, 24 for 3, and 16 for 4 and 6. Top is 8 for 1 to 4
     * and 0 for 5 and 6. Right and bottom are fixed at 8. For example, layer 5 gives (8, 0, 8, 8).
     */
    public static final Insets getPaddingFor(int layerNumber) {
        switch (layerNumber) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                switch (layerNumber) {
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        switch (layerNumber) {
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                                {
                                    int left = 16;
                                    switch (layerNumber) {
                                        case 1:
                                        case 5:
                                            left = 8;
                                            break;
                                        case 2:
                                            left = 0;
                                            break;
                                        case 3:
                                            left = 24;
                                            break;
                                        case 4:
                                        case 6:
                                            break;
                                        default:
                                            throw null;
                                    }
                                    int top = 0;
                                    switch (layerNumber) {
                                        case 1:
                                        case 2:
                                        case 3:
                                        case 4:
                                            top = 8;
                                            break;
                                        case 5:
                                        case 6:
                                            break;
                                        default:
                                            throw null;
                                    }
                                    return new Insets(left, top, 8, 8);
                                }
                            default:
                                throw null;
                        }
                    default:
                        throw null;
                }
            default:
                throw null;
        }
    }

    /**
     * Left is 44 for 1 and 5, 40 for 2, 52 for 3, and 48 for 4 and 6, which is metricsForSizeAlt's
     * left plus 40. Top (36 or 32), right (4) and bottom (12 or 4) match that method. For example,
     * layer 3 gives (52, 36, 4, 12).
     */
    public static final Insets getMarginFor(int layerNumber) {
        switch (layerNumber) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                {
                    int bottom = 4;
                    switch (layerNumber) {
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
                    switch (layerNumber) {
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                            {
                                int left = 48;
                                switch (layerNumber) {
                                    case 1:
                                    case 5:
                                        left = 44;
                                        break;
                                    case 2:
                                        left = 40;
                                        break;
                                    case 3:
                                        left = 52;
                                        break;
                                    case 4:
                                    case 6:
                                        break;
                                    default:
                                        throw null;
                                }
                                int top = 32;
                                switch (layerNumber) {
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
     * Performs one mixing step over the raw float bits, and int overflow wraps. For example, value
     * 0.0f, offset 5 and multiplier 31 give (0 + 5) × 31 = 155. floatToIntBits folds every NaN
     * into one pattern but keeps 0.0f and -0.0f apart, so those two give different results.
     */
    public static int hashStep(float value, int offset, int multiplier) {
        return (Float.floatToIntBits(value) + offset) * multiplier;
    }

    /**
     * Adds both extras to zzgr.zzz(value); the sum wraps on int overflow.
     */
    public static int computeSize(int value, int extra, int extra2) {
        return zzgr.zzz(value) + extra + extra2;
    }

    /**
     * str and str2 stay in the caller's builder, and the whole content of sb is logged at verbose
     * level, including any earlier text.
     */
    public static void appendAndLog(StringBuilder sb, String str, String str2, IronLog log) {
        sb.append(str);
        sb.append(str2);
        log.verbose(sb.toString());
    }

    @Override
    public void onError(Exception e) {
    }

    @Override
    public void b(androidx.transition.g_2.f_2 target, androidx.transition.g_2 transition, boolean flag) {
        target.k(transition);
    }

    @Override
    public String extract(Context context) {
        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        return installerPackageName != null ? FirebaseCommonRegistrar.a(installerPackageName) : "";
    }

    @Override
    public Task then(Object obj) {
        com.google.firebase.remoteconfig.internal.c_2.a_2 response = (com.google.firebase.remoteconfig.internal.c_2.a_2) obj;
        return Tasks.forResult(null);
    }
}
