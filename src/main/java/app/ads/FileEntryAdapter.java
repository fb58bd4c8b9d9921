/*
 * Holds an integer variant and acts as a JSON object parser, a cursor-mapping function and a
 * component factory, with a few static helpers alongside. parse turns a JSON object into a
 * FileEntry. apply turns each remaining row of a cursor into a TransportContext. create picks a
 * component by kind. The cursor columns apply reads match the query NativeLibraryAdapter runs for
 * its kind 1, which hands its cursor to a new FileEntryAdapter(1).
 */
package app.ads;

import android.database.Cursor;
import android.util.Base64;
import android.util.JsonReader;

import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.concurrent.ExecutorsRegistrar;

import components.ComponentContainer;
import components.ComponentFactory;
import components.Lazy;
import mapping.PriorityMapping;
import model.FileEntry;
import persistence.EventStore;
import runtime.TransportContext;
import serialization.ReportJson;
import transport.Priority;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;

public final class FileEntryAdapter implements EventStore.Function, ReportJson.ObjectParser, ComponentFactory {
    /**
     * Read only by create: 5 takes the AbtRegistrar path and every other value returns the lazily
     * held executor; parse and apply behave the same for every kind.
     */
    public final int kind;

    public FileEntryAdapter(int i) {
        this.kind = i;
    }

    @Override
    public Object parse(JsonReader jsonReader) throws IOException {
        jsonReader.beginObject();
        String filename = null;
        byte[] contents = null;
        // Keys may come in any order; unknown keys are skipped, and a repeated key overwrites the
        // earlier value.
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            // Throws NullPointerException here if the reader yields a null name.
            nextName.getClass();
            if (nextName.equals("filename")) {
                String nextString = jsonReader.nextString();
                filename = nextString;
                if (nextString == null) {
                    throw new NullPointerException("Null filename");
                }
            } else if (nextName.equals("contents")) {
                String encoded = jsonReader.nextString();
                // Flag 2 is Base64.NO_WRAP; malformed input makes decode throw
                // IllegalArgumentException.
                contents = Base64.decode(encoded, 2);
                if (contents == null) {
                    throw new NullPointerException("Null contents");
                }
            } else {
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        // Both fields are required; with neither present the builder holds " filename contents",
        // which is joined with the prefix for the exception message.
        if (filename == null || contents == null) {
            StringBuilder sb = new StringBuilder();
            if (filename == null) {
                sb.append(" filename");
            }
            if (contents == null) {
                sb.append(" contents");
            }
            throw new IllegalStateException(Messages.withPrefix(sb, "Missing required properties:"));
        }
        return new FileEntry(filename, contents);
    }

    @Override
    public Object create(ComponentContainer container) {
        switch (this.kind) {
            case 5:
                return AbtRegistrar.a(container);
            default:
                Lazy<ScheduledExecutorService> executor = ExecutorsRegistrar.c;
                return (ScheduledExecutorService) executor.get();
        }
    }

    @Override
    public Object apply(Object obj) {
        byte[] extras;
        ArrayList arrayList = new ArrayList();
        Cursor cursor = (Cursor) obj;
        // Walks the cursor from its current position to the end. Columns 1, 2 and 3 are backend
        // name, priority and extras, in the select order of the transport_contexts query in
        // NativeLibraryAdapter.
        while (cursor.moveToNext()) {
            String backendName = cursor.getString(1);
            if (backendName != null) {
                Priority priority = PriorityMapping.valueOf(cursor.getInt(2));
                String encodedExtras = cursor.getString(3);
                // Extras are optional: a null column stays null, otherwise it is decoded with
                // Base64.DEFAULT (flag 0).
                if (encodedExtras == null) {
                    extras = null;
                } else {
                    extras = Base64.decode(encodedExtras, 0);
                }
                arrayList.add(new TransportContext(backendName, extras, priority));
            } else {
                // A row with no backend name aborts the whole mapping, so the rows already built
                // are dropped and no partial list is returned.
                throw new NullPointerException("Null backendName");
            }
        }
        return arrayList;
    }

    // Only variants 1 to 6 are valid; any other value throws a NullPointerException.
    public static final Insets makeRowSpec(int i) {
        switch (i) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                // Each of the four arguments is picked by a chain of conditionals. Variant 3, for
                // example, yields 64, 72, 16, 24, and variant 5 yields 40, 64, 16, 8.
                return new Insets(i != 1 ? i != 2 ? i != 3 ? (i == 4 || i == 6) ? 56 : 40 : 64 : 32 : 40, i != 1 ? i != 2 ? i != 3 ? i == 4 ? 72 : 64 : 72 : 72 : 72, (i == 1 || i == 3 || i == 5 || i == 6) ? 16 : 8, i != 1 ? i != 2 ? i != 3 ? i == 4 ? 24 : 8 : 24 : 24 : 24);
            default:
                throw null;
        }
    }

    /**
     * Passes 1 to 4 through unchanged and throws NullPointerException for any other value, so it
     * only checks the range.
     */
    public static int mapSeverity(int i) {
        if (i == 1) {
            return 1;
        }
        if (i == 2) {
            return 2;
        }
        if (i == 3) {
            return 3;
        }
        if (i == 4) {
            return 4;
        }
        throw null;
    }

    /**
     * Appends the number after the text: (7, "id") gives "id7".
     */
    public static String concatWithIndex(int i, String str) {
        return new StringBuilder(str).append(i).toString();
    }

    /**
     * Each call returns a new, empty HashMap wrapped so that single method calls are synchronized;
     * iterating over it still needs a lock on the returned map.
     */
    public static Map newSynchronizedMap() {
        return Collections.synchronizedMap(new HashMap());
    }
}
