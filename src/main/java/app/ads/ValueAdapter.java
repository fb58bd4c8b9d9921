/*
 * Holds an integer variant and serves as a JSON frame parser, a transformer, a mapper and a
 * component factory. Only apply looks at kind: 3 serializes a Report to UTF-8 JSON bytes, while 7
 * and every other value pass a v4 to one of two external mappers. ThreadFrameAdapter builds a
 * ValueAdapter(2) to parse each frame, and parse ignores kind. The static members compute sums,
 * times and strings without shared state.
 */
package app.ads;

import android.text.TextUtils;
import android.util.JsonReader;

import com.applovin.impl.q2_2;
import com.applovin.impl.v4;
import com.bytedance.sdk.component.adexpress.dynamic.mc.VN;
import com.google.android.gms.internal.ads.zzgxx;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;

import components.ComponentContainer;
import components.ComponentFactory;
import functions.Mapper;
import model.Report;
import sender.ReportSender;
import serialization.ReportJson;
import transport.Transformer;

import java.nio.charset.Charset;
import java.util.Date;

public final class ValueAdapter implements ReportJson.ObjectParser, Transformer, Mapper, ComponentFactory {
    /**
     * Read only by apply. The kind 2 that ThreadFrameAdapter uses falls to the default branch
     * there.
     */
    public final int kind;

    public ValueAdapter(int i) {
        this.kind = i;
    }

    @Override
    public Object parse(JsonReader jsonReader) {
        return ReportJson.parseFrame(jsonReader);
    }

    @Override
    public Object create(ComponentContainer container) {
        return FirebaseSessionsRegistrar.b(container);
    }

    @Override
    public Object apply(Object obj) {
        switch (this.kind) {
            case 3:
                Report report = (Report) obj;
                // Fails with NullPointerException before any encoding if ReportSender.transform is
                // null.
                ReportSender.transform.getClass();
                // The encoded JSON text is returned as UTF-8 bytes, so any non-ASCII character
                // takes more than one byte.
                return ReportJson.encoder.encode(report).getBytes(Charset.forName("UTF-8"));
            case 7:
                return q2_2.u((v4) obj);
            default:
                return com.applovin.impl.sdk.ad.b_2.G((v4) obj);
        }
    }

    // Only variants 1 to 6 are valid; any other value throws a NullPointerException.
    public static final Insets makeCellSpec(int i) {
        switch (i) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                // Variant 5 yields 8, 96, 8, 8, and variant 2 gives 0 as its first value.
                return new Insets(i != 1 ? i != 2 ? i != 3 ? (i == 4 || i == 6) ? 16 : 8 : 24 : 0 : 8, i != 1 ? i != 2 ? i != 3 ? i == 4 ? 104 : 96 : 104 : 104 : 104, 8, i != 1 ? i != 2 ? i != 3 ? i == 4 ? 24 : 8 : 24 : 24 : 24);
            default:
                throw null;
        }
    }

    public static int sumWithBase(int value, int first, int second) {
        return zzgxx.zzD(value) + first + second;
    }

    /**
     * Multiplies before dividing, and integer division truncates: (10, 3, 4, 1) gives 30 / 4 = 7,
     * then 8. A zero denominator throws ArithmeticException, and a product past the int range
     * wraps around.
     */
    public static int scaleAndOffset(int value, int numerator, int denominator, int offset) {
        return ((value * numerator) / denominator) + offset;
    }

    public static long currentTimeMillis() {
        // Gives the same milliseconds-since-epoch value as System.currentTimeMillis, but allocates
        // a Date on each call.
        return new Date().getTime();
    }

    public static String buildLabeled(int first, int second, String prefix, String middle, String suffix) {
        // (2, 5, "[", "x", "]") yields "[2x5]"; appendLabeled builds the same text but returns the
        // builder.
        return new StringBuilder(prefix).append(first).append(middle).append(second).append(suffix).toString();
    }

    public static String concatThree(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third).toString();
    }

    public static StringBuilder appendLabeled(int first, int second, String prefix, String middle, String suffix) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(first);
        sb.append(middle);
        sb.append(second);
        sb.append(suffix);
        return sb;
    }

    public static StringBuilder reportFailure(Throwable th, com.mbridge.msdk.video.bt.component.a_2 reporter, Object obj, String str) {
        // The throwable's message, which may be null, goes to the reporter first. The returned
        // builder starts with str and does not include that message.
        reporter.a(obj, th.getMessage());
        return new StringBuilder(str);
    }

    public static void sendMessage(String prefix, String suffix, com.applovin.impl.sdk.o_2 logger, String tag) {
        logger.a(tag, new StringBuilder(prefix).append(suffix).toString());
    }

    public static boolean matchesName(VN vn, String str) {
        // TextUtils.equals treats two nulls as equal, so a null name matches a null str.
        return TextUtils.equals(vn.RDh().Yhp(), str);
    }
}
