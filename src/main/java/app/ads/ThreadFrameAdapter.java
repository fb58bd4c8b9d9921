/*
 * Parses a JSON object into a ThreadInfo with a name, an importance and a list of frames, and
 * serves as a component factory that returns a shared executor. Frames are parsed one by one
 * through ReportJson.parseList with a ValueAdapter, whose parse delegates to
 * ReportJson.parseFrame. A few static helpers with no shared state follow.
 */
package app.ads;

import android.content.Context;
import android.util.JsonReader;

import com.google.firebase.concurrent.ExecutorsRegistrar;

import analytics.AnalyticsBuilder;
import analytics.AnalyticsLogger;
import components.ComponentContainer;
import components.ComponentFactory;
import components.Lazy;
import executors.SharedExecutor;
import model.ThreadInfo;
import serialization.ReportJson;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

public final class ThreadFrameAdapter implements ReportJson.ObjectParser, ComponentFactory {
    @Override
    public Object parse(JsonReader jsonReader) throws IOException {
        jsonReader.beginObject();
        String name = null;
        // Bit 1 records that importance was read. The int value alone cannot show absence, because
        // an explicit 0 is valid.
        byte seen = 0;
        int importance = 0;
        List list = null;
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            nextName.getClass();
            switch (nextName) {
                case "importance":
                    importance = jsonReader.nextInt();
                    seen = (byte) (seen | 1);
                    break;
                case "name":
                    name = jsonReader.nextString();
                    if (name == null) {
                        throw new NullPointerException("Null name");
                    }
                    break;
                case "frames":
                    // Each list element is handed to ValueAdapter(2).parse, which behaves the same
                    // for every kind.
                    list = ReportJson.parseList(jsonReader, new ValueAdapter(2));
                    if (list == null) {
                        throw new NullPointerException("Null frames");
                    }
                    break;
                default:
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();
        // seen is only ever 0 or 1, so seen != 1 means importance was absent. Missing names are
        // listed in the order name, importance, frames.
        if (seen != 1 || name == null || list == null) {
            StringBuilder sb = new StringBuilder();
            if (name == null) {
                sb.append(" name");
            }
            if ((seen & 1) == 0) {
                sb.append(" importance");
            }
            if (list == null) {
                sb.append(" frames");
            }
            throw new IllegalStateException(Messages.withPrefix(sb, "Missing required properties:"));
        }
        return new ThreadInfo(name, importance, list);
    }

    @Override
    public Object create(ComponentContainer container) {
        // reading the field makes sure ExecutorsRegistrar is initialized
        Lazy<ScheduledExecutorService> executor = ExecutorsRegistrar.a;
        // The container is not consulted; every call returns the same SharedExecutor.INSTANCE.
        return SharedExecutor.INSTANCE;
    }

    // Only variants 1 to 6 are valid; any other value throws a NullPointerException.
    public static final Insets makeFrameSpec(int i) {
        switch (i) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                // Variant 2 yields 64, 104, 8, 24; variants 5 and 6 lower the second value to 96
                // and the fourth to 8.
                return new Insets(i != 1 ? i != 2 ? i != 3 ? (i == 4 || i == 6) ? 80 : 72 : 88 : 64 : 72, i != 1 ? i != 2 ? i != 3 ? i == 4 ? 104 : 96 : 104 : 104 : 104, 8, i != 1 ? i != 2 ? i != 3 ? i == 4 ? 24 : 8 : 24 : 24 : 24);
            default:
                throw null;
        }
    }

    public static String concatFour(String first, String second, String third, String fourth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).toString();
    }

    public static AnalyticsLogger buildFromContext(Context context) {
        AnalyticsLogger logger = new AnalyticsBuilder(context).build();
        // Fails with NullPointerException right here if build() returned null.
        logger.getClass();
        return logger;
    }
}
