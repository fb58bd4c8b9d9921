/*
 * Holds an integer variant and acts as a JSON parser for BuildIdMapping, a database function, a
 * component factory, a provider and a transition listener callback. parse reads three required
 * string fields. apply with kind 1 runs a query over transport_contexts joined with events and
 * maps the rows through FileEntryAdapter. Other kinds hand the object to an external mapper. The
 * remaining members keep no state and ignore kind.
 */
package app.ads;

import android.database.sqlite.SQLiteDatabase;
import android.util.JsonReader;

import com.applovin.impl.v4;
import com.google.android.gms.measurement.internal.zzio;
import com.google.firebase.concurrent.ExecutorsRegistrar;

import components.ComponentContainer;
import components.ComponentFactory;
import components.Lazy;
import functions.Mapper;
import inject.Provider;
import model.BuildIdMapping;
import persistence.EventStore;
import serialization.ReportJson;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

public final class NativeLibraryAdapter implements EventStore.Function, ReportJson.ObjectParser, androidx.transition.g_2.g_3, Mapper, Provider, ComponentFactory {
    /**
     * Read only by apply: 1 runs the database query, and any other value treats the argument as a
     * v4.
     */
    public final int kind;

    public NativeLibraryAdapter(int i) {
        this.kind = i;
    }

    @Override
    public Object parse(JsonReader jsonReader) throws IOException {
        jsonReader.beginObject();
        String buildId = null;
        String libraryName = null;
        String arch = null;
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            nextName.getClass();
            // Unknown keys are skipped, and a repeated key replaces the earlier value.
            switch (nextName) {
                case "arch":
                    arch = jsonReader.nextString();
                    if (arch == null) {
                        throw new NullPointerException("Null arch");
                    }
                    break;
                case "libraryName":
                    libraryName = jsonReader.nextString();
                    if (libraryName == null) {
                        throw new NullPointerException("Null libraryName");
                    }
                    break;
                case "buildId":
                    buildId = jsonReader.nextString();
                    if (buildId == null) {
                        throw new NullPointerException("Null buildId");
                    }
                    break;
                default:
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();
        // All three strings are required. Missing names are listed in the order arch, libraryName,
        // buildId, so an object with only buildId reports " arch libraryName".
        if (arch == null || libraryName == null || buildId == null) {
            StringBuilder sb = new StringBuilder();
            if (arch == null) {
                sb.append(" arch");
            }
            if (libraryName == null) {
                sb.append(" libraryName");
            }
            if (buildId == null) {
                sb.append(" buildId");
            }
            throw new IllegalStateException(Messages.withPrefix(sb, "Missing required properties:"));
        }
        return new BuildIdMapping(arch, libraryName, buildId);
    }

    @Override
    public Object create(ComponentContainer container) {
        // Ignores the container and returns whatever the lazy field ExecutorsRegistrar.a yields.
        Lazy<ScheduledExecutorService> executor = ExecutorsRegistrar.a;
        return (ScheduledExecutorService) executor.get();
    }

    @Override
    public Object get() {
        // Every call throws, so this provider must never be asked for a value.
        throw new IllegalStateException();
    }

    @Override
    public void b(androidx.transition.g_2.f_2 listener, androidx.transition.g_2 transition, boolean flag) {
        // Only calls f() on the listener, without consulting transition or flag; SkinFragment's
        // version calls b() instead.
        listener.f();
    }

    @Override
    public Object apply(Object obj) {
        switch (this.kind) {
            case 1:
                // The join keeps only contexts that have at least one event, and distinct removes
                // the repeats a context with several events would produce. The select order puts
                // backend_name, priority and extras at columns 1 to 3, which
                // FileEntryAdapter.apply relies on.
                List list = (List) EventStore.tryWithCursor(((SQLiteDatabase) obj).rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]), new FileEntryAdapter(1));
                return list;
            default:
                return com.applovin.impl.sdk.ad.b_2.D((v4) obj);
        }
    }

    // Only variants 1 to 6 are valid; any other value throws a NullPointerException.
    public static final Insets makeFooterSpec(int i) {
        switch (i) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                // Each value is half the one makeRowSpec gives for the same variant: variant 4
                // yields 28, 36, 4, 12 against 56, 72, 8, 24.
                return new Insets(i != 1 ? i != 2 ? i != 3 ? (i == 4 || i == 6) ? 28 : 20 : 32 : 16 : 20, i != 1 ? i != 2 ? i != 3 ? i == 4 ? 36 : 32 : 36 : 36 : 36, (i == 1 || i == 3 || i == 5 || i == 6) ? 8 : 4, i != 1 ? i != 2 ? i != 3 ? i == 4 ? 12 : 4 : 12 : 12 : 12);
            default:
                throw null;
        }
    }

    /**
     * Sends the message to the logger reached through zzaW().zzk(); logError in SkinFragment goes
     * through zze() instead.
     */
    public static void logDebug(zzio measurement, String message) {
        measurement.zzaW().zzk().zza(message);
    }
}
