// Stand-in for a Firebase Crashlytics internal (its report JSON transform), under the name the
// app's merged classes use: only the members they name.
package serialization;

import android.util.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class ReportJson {
    private ReportJson() {}

    /** Reads one JSON object into a report part. */
    public interface ObjectParser {
        Object parse(JsonReader reader) throws IOException;
    }

    /** Encodes a report as JSON text. */
    public interface Encoder {
        String encode(Object value);
    }

    public static Encoder encoder = String::valueOf;

    /** Reads a JSON array, each element with the parser. */
    public static List<Object> parseList(JsonReader reader, ObjectParser parser) throws IOException {
        List<Object> list = new ArrayList<>();
        reader.beginArray();
        while (reader.hasNext()) list.add(parser.parse(reader));
        reader.endArray();
        return list;
    }

    /** Reads a stack frame object; its fields are kept as they come. */
    public static Object parseFrame(JsonReader reader) {
        try {
            List<Object> fields = new ArrayList<>();
            reader.beginObject();
            while (reader.hasNext()) {
                fields.add(reader.nextName());
                reader.skipValue();
            }
            reader.endObject();
            return fields;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
