// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served).
// Values come from a local JSON file named by the system property "mcpemods.remoteconfig" (a JSON
// object: key -> value; objects and arrays are returned as their JSON text by getString). With no
// such file every key has Firebase's static default ("" / false / 0). fetch and activate complete
// at once (re-reading the file).
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.File;
import java.io.FileReader;
import java.io.Reader;
import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    /** System property holding the path of the JSON file with the remote values. */
    public static final String FILE_PROPERTY = "mcpemods.remoteconfig";

    private static FirebaseRemoteConfig instance;

    private final Map<String, JsonElement> values = new HashMap<>();

    private FirebaseRemoteConfig() {
        load();
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    private synchronized void load() {
        values.clear();
        String path = System.getProperty(FILE_PROPERTY);
        if (path == null || path.isEmpty()) return;
        File file = new File(path);
        if (!file.isFile()) return;
        try (Reader reader = new FileReader(file)) {
            JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : json.entrySet()) values.put(e.getKey(), e.getValue());
        } catch (Exception e) {
            values.clear();
        }
    }

    private synchronized JsonElement value(String key) {
        JsonElement v = values.get(key);
        return v == null || v.isJsonNull() ? null : v;
    }

    public String getString(String key) {
        JsonElement v = value(key);
        if (v == null) return "";
        return v.isJsonPrimitive() ? v.getAsString() : v.toString();
    }

    public boolean getBoolean(String key) {
        String s = getString(key).trim().toLowerCase();
        return s.equals("true") || s.equals("1") || s.equals("yes") || s.equals("on") || s.equals("y");
    }

    public long getLong(String key) {
        try {
            return (long) Double.parseDouble(getString(key).trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    public Task<Boolean> fetchAndActivate() {
        load();
        return Tasks.forResult(true);
    }
}
