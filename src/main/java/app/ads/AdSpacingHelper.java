/*
 * Static lookups turn a layer number from 1 to 6 into an Insets value, with each side picked by
 * its own switch; any other number throws NullPointerException. The class keeps no fields. A
 * single instance can therefore be registered for any of its callback interfaces, and each
 * callback passes its argument to one other call and returns that call's result. The remaining
 * static methods are small one-call helpers for strings and Bundles.
 */
package app.ads;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.view.View;

import arch.Function;

import com.applovin.impl.v4;
import com.google.android.gms.ads.internal.zzv;
import com.ironsource.o9;
import com.unity3d.services.ads.token.INativeTokenGeneratorListener;
import com.unity3d.services.ads.token.InMemoryTokenStorage;

import versions.VersionComponent;
import view.InsetsListener;
import view.ViewInsets;

public final class AdSpacingHelper implements Function, INativeTokenGeneratorListener, InsetsListener, VersionComponent.Extractor {
    /**
     * Right is 16 for layers 1, 3, 5 and 6, and 8 for 2 and 4. Bottom is 24 for 1 to 4 and 8 for 5
     * and 6. Left is 40 for 1 and 5, 32 for 2, 64 for 3, and 56 for 4 and 6. Top is 40 for 1 to 4
     * and 28 for 5 and 6. For example, layer 3 gives (64, 40, 16, 24), and layer 0 or 7 throws at
     * the first switch.
     */
    public static final Insets getSpacingFor(int layer) {
        int right = 8;
        switch (layer) {
            case 1:
            case 3:
            case 5:
            case 6:
                right = 16;
                break;
            case 2:
            case 4:
                break;
            default:
                throw null;
        }
        int bottom = 8;
        switch (layer) {
            case 1:
            case 2:
            case 3:
            case 4:
                bottom = 24;
                break;
            case 5:
            case 6:
                break;
            default:
                throw null;
        }
        // This switch checks the range again, so left and top are only computed for layers 1 to 6.
        switch (layer) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                {
                    int left = 56;
                    switch (layer) {
                        case 1:
                        case 5:
                            left = 40;
                            break;
                        case 2:
                            left = 32;
                            break;
                        case 3:
                            left = 64;
                            break;
                        case 4:
                        case 6:
                            break;
                        default:
                            throw null;
                    }
                    int top = 28;
                    switch (layer) {
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                            top = 40;
                            break;
                        case 5:
                        case 6:
                            break;
                        default:
                            throw null;
                    }
                    // The arguments follow the local names in order: left, top, right, bottom.
                    return new Insets(left, top, right, bottom);
                }
            default:
                throw null;
        }
    }

    /**
     * Top is fixed at 72 and right at 8. Bottom uses the same 24 or 8 split as getSpacingFor. Left
     * is 8 for 1 and 5, 0 for 2, 24 for 3, and 16 for 4 and 6. For example, layer 2 gives (0, 72,
     * 8, 24), and a layer outside 1 to 6 throws NullPointerException before any value is built.
     */
    public static final Insets getLargeSpacingFor(int layer) {
        switch (layer) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                {
                    int bottom = 8;
                    switch (layer) {
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                            bottom = 24;
                            break;
                        case 5:
                        case 6:
                            break;
                        default:
                            throw null;
                    }
                    switch (layer) {
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                            {
                                int left = 16;
                                switch (layer) {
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
                                switch (layer) {
                                    case 1:
                                    case 2:
                                    case 3:
                                    case 4:
                                    case 5:
                                    case 6:
                                        return new Insets(left, 72, 8, bottom);
                                    default:
                                        throw null;
                                }
                            }
                        default:
                            throw null;
                    }
                }
            default:
                throw null;
        }
    }

    // Layers 4 and 5 count as large, 1 to 3 do not; anything else is rejected.
    public static boolean isLargeVariant(int layer) {
        // Layer 6 is accepted by the Insets lookups but matches no branch here, so it throws like
        // any unknown value.
        if (layer != 1 && layer != 2 && layer != 3) {
            if (layer != 4) {
                if (layer != 5) {
                    throw null;
                }
                return true;
            }
            return true;
        }
        return false;
    }

    /**
     * Returns the builder rather than a String so the caller can keep appending. A null str throws
     * NullPointerException in the constructor, while a null later argument is appended as the text
     * "null".
     */
    public static StringBuilder concat(String str, String str2, String str3, String str4, String str5) {
        return new StringBuilder(str).append(str2).append(str3).append(str4).append(str5);
    }

    /**
     * th is passed to o9.d().a before the builder is made, so that call happens even if the caller
     * never uses the result.
     */
    public static StringBuilder logAndBuild(String str, Throwable th) {
        o9.d().a(th);
        return new StringBuilder(str);
    }

    /**
     * Stores the value of zzv.zzD().currentTimeMillis() as a long under key str, replacing any
     * earlier value for that key.
     */
    public static void putCurrentTime(Bundle bundle, String str) {
        bundle.putLong(str, zzv.zzD().currentTimeMillis());
    }

    @Override
    public ViewInsets callback(View view, ViewInsets insets) {
        return com.vungle.ads.internal.ui.a_2.a(view, insets);
    }

    @Override
    public Object apply(Object tag) {
        return com.applovin.impl.sdk.ad.b_2.y((v4) tag);
    }

    @Override
    public String extract(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        return applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
    }

    @Override
    public void onReady(String str) {
        InMemoryTokenStorage.a(str);
    }
}
