/*
 * Stores serialized session events as one file per event and keeps each session's event count
 * under a configured cap. Each recorded event gets a name of "event" plus a ten-digit zero-padded
 * sequence number from an atomic counter, optionally followed by "_". That prefix is 15 characters
 * long, matching PREFIX_LENGTH, so FileNameComparator sorts files by sequence number. Listing
 * helpers gather files across the open, closed and native session directories. Static helpers read
 * and write whole files as UTF-8.
 */
package app.events;

import app.ads.ValueAdapter;
import app.config.ConfigProvider;
import app.config.ConfigSettings;
import app.serial.EventSerializer;
import app.session.SessionReport;
import app.time.TimeSource;

import androidx.annotation.NonNull;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.NavigableSet;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicInteger;

public final class EventStore {
    public static final EventSerializer encoder = new EventSerializer();
    public static final Charset UTF8 = Charset.forName("UTF-8");
    public final DirectoryPaths directories;
    public final ConfigProvider config;
    public final TimeSource timeSource;
    /**
     * The counter starts at 0 for each store instance. getAndIncrement gives concurrent callers
     * distinct sequence numbers.
     */
    public final AtomicInteger eventCounter = new AtomicInteger(0);
    public static final int PREFIX_LENGTH = 15;
    public static final NameComparator nameComparator = new NameComparator();
    public static final DateComparator dateComparator = new DateComparator();

    public EventStore(DirectoryPaths directoryPaths, ConfigProvider configProvider, TimeSource timeSource) {
        this.directories = directoryPaths;
        this.config = configProvider;
        this.timeSource = timeSource;
    }

    /**
     * Files from the open and closed session directories are sorted together. Native-directory
     * files are sorted separately and appended, so they always come after the others whatever
     * their names.
     */
    public final ArrayList<File> listEventFiles() {
        ArrayList<File> files = new ArrayList<>();
        files.addAll(DirectoryPaths.toList(directories.openSessionDir.listFiles()));
        files.addAll(DirectoryPaths.toList(directories.closedSessionDir.listFiles()));
        Collections.sort(files, nameComparator);
        List<File> legacy = DirectoryPaths.toList(directories.nativeSessionDir.listFiles());
        Collections.sort(legacy, nameComparator);
        files.addAll(legacy);
        return files;
    }

    /**
     * TreeSet orders the names in natural String order; the descending view puts the
     * lexicographically largest name first.
     */
    public final NavigableSet<String> listDirNamesDescending() {
        TreeSet<String> dirNames = new TreeSet(DirectoryPaths.toList(directories.sessionsRoot.list()));
        return dirNames.descendingSet();
    }

    public static void deleteFiles(List<File> files) {
        for (File file : files) {
            // The boolean result of delete is ignored, so a file that cannot be deleted is skipped
            // silently.
            file.delete();
        }
    }

    @NonNull
    public static String readFile(@NonNull File file) throws IOException {
        byte[] buffer = new byte[8192];
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        FileInputStream in = new FileInputStream(file);
        try {
            int bytesRead;
            // A read result of -1 at end of file ends the loop.
            while ((bytesRead = in.read(buffer)) > 0) {
                baos.write(buffer, 0, bytesRead);
            }
            // Decoding once after all bytes are collected keeps a multi-byte UTF-8 character whole
            // even when it is split across two 8192-byte reads.
            return new String(baos.toByteArray(), UTF8);
        } finally {
            in.close();
        }
    }

    public static void writeFile(File file, String content) throws IOException {
        // FileOutputStream truncates an existing file instead of appending. Closing the writer in
        // the finally block flushes the content.
        OutputStreamWriter writer = new OutputStreamWriter(new FileOutputStream(file), UTF8);
        try {
            writer.write(content);
        } finally {
            writer.close();
        }
    }

    public final void recordEvent(@NonNull SessionReport.Event.Payload payload, @NonNull String sessionId, boolean isCustom) {
        DirectoryPaths dirs = directories;
        ConfigSettings cfg = config.settings();
        String json = EventSerializer.jsonEncoder.encode(payload);
        // Example: sequence 42 gives the base name "event0000000042", or "event0000000042_" for a
        // custom event. The first 15 characters are the same either way, so the suffix never
        // affects ordering.
        int seq = eventCounter.getAndIncrement();
        String base = ValueAdapter.concatThree(
                "event",
                String.format(Locale.US, "%010d", seq),
                isCustom ? "_" : ""
        );
        try {
            writeFile(dirs.eventFile(sessionId, base), json);
        } catch (IOException ignored) {
        }
        EventFileFilter filter = new EventFileFilter();
        File sessionDir = new File(dirs.sessionsRoot, sessionId);
        sessionDir.mkdirs();
        List<File> eventFiles = DirectoryPaths.toList(sessionDir.listFiles(filter));
        // Sorting by the 15-character prefix puts the lowest sequence numbers first.
        Collections.sort(eventFiles, new FileNameComparator());
        int cap = cfg.limits.maxEvents;
        int count = eventFiles.size();
        // Delete from the start of the sorted list until the configured limit is met
        for (File f : eventFiles) {
            // Example: with a cap of 64 and 66 files, the two lowest-numbered files are deleted
            // and the loop stops once the count reaches 64.
            if (count <= cap) break;
            DirectoryPaths.deleteFile(f);
            count--;
        }
    }
}
