/*
 * Gathers a transition listener callback that forwards to listener.b(), two fixed tables of Insets
 * values keyed by variants 1 to 6, and small static helpers for parcels, lists, strings and
 * logging. The class has no fields, so no member shares state with another.
 */
package app.ads;

import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.ads.zzdx;
import com.google.android.gms.measurement.internal.zzio;

import java.util.ArrayList;

public final class SkinFragment implements androidx.transition.g_2.g_3 {
    @Override
    public void b(androidx.transition.g_2.f_2 listener, androidx.transition.g_2 transition, boolean flag) {
        // The transition and flag arguments are ignored.
        listener.b();
    }

    // Only variants 1 to 6 are valid; any other value throws a NullPointerException.
    public static final Insets makeHeaderSpec(int i) {
        switch (i) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                // The inner switches accept the same six values as the outer one, so only the
                // outer default can throw.
                switch (i) {
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        switch (i) {
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                                // Variant 2, for example, yields 0, 16, 16, 16. Variants 1 and 5
                                // share 16 as their first value, and variants 4 and 6 share 32.
                                return new Insets(i != 1 ? i != 2 ? i != 3 ? (i == 4 || i == 6) ? 32 : 16 : 48 : 0 : 16, i != 1 ? i != 2 ? i != 3 ? i == 4 ? 16 : 0 : 16 : 16 : 16, 16, 16);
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

    // Only variants 1 to 6 are valid; any other value throws a NullPointerException.
    public static final Insets makeBodySpec(int i) {
        switch (i) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                switch (i) {
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        // Traced for variant 3 this gives 104, 72, 8, 24; variants 5 and 6 lower
                        // the second value to 64 and the fourth to 8.
                        return new Insets(i != 1 ? i != 2 ? i != 3 ? (i == 4 || i == 6) ? 96 : 88 : 104 : 80 : 88, i != 1 ? i != 2 ? i != 3 ? i == 4 ? 72 : 64 : 72 : 72 : 72, 8, i != 1 ? i != 2 ? i != 3 ? i == 4 ? 24 : 8 : 24 : 24 : 24);
                    default:
                        throw null;
                }
            default:
                throw null;
        }
    }

    public static IObjectWrapper readWrapper(Parcel parcel) {
        // The binder is read before the parcel is recycled, and the caller must not read or reuse
        // the parcel after this returns.
        IObjectWrapper asInterface = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return asInterface;
    }

    public static Object getFromEnd(ArrayList arrayList, int i) {
        // Counts from the end starting at 1: i = 1 returns the last element, while i = 0 or i
        // greater than the size throws IndexOutOfBoundsException.
        return arrayList.get(arrayList.size() - i);
    }

    /**
     * Appends to the caller's builder, so its contents grow with each call, and returns the whole
     * accumulated text.
     */
    public static String appendThree(StringBuilder sb, String first, String second, String third) {
        sb.append(first);
        sb.append(second);
        sb.append(third);
        return sb.toString();
    }

    public static String joinWithComma(CharSequence[] parts) {
        StringBuilder sb = new StringBuilder();
        // An empty array yields an empty string; {"a", "b", "c"} yields "a,b,c" with no spaces.
        if (parts.length > 0) {
            sb.append(parts[0]);
            for (int i = 1; i < parts.length; i++) {
                sb.append((CharSequence) ",");
                sb.append(parts[i]);
            }
        }
        return sb.toString();
    }

    public static void logError(zzio measurement, String message) {
        measurement.zzaW().zze().zza(message);
    }

    public static void logTagged(String suffix, String prefix, String tag) {
        // The argument order is suffix, prefix, tag. String.valueOf turns a null suffix into
        // "null", while a null prefix throws.
        zzdx.zzf(tag, prefix.concat(String.valueOf(suffix)));
    }
}
