// Stand-in for Crashlytics' report JSON transform, under the name the app's merged classes use: only what they name.
package reportjson;

import android.util.JsonReader;

import java.io.IOException;

public final class JsonTransform {
    private JsonTransform() {}

    /** Reads one JSON object into a report part. */
    public interface ObjectReader {
        Object read_(JsonReader reader) throws IOException;
    }
}
