package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Small working replacement for Firebase Remote Config. What would be published on the console is
 * read as key=value lines from the file that the system property remoteconfig.file names; with no
 * such file a fetch fails, as with no network.
 */
public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;

    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();
    private Map<String, String> defaults = new HashMap<>();
    private Map<String, String> active = new HashMap<>();
    private long lastFetchMillis = -1;

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    public Task<Void> setDefaultsAsync(Map<String, Object> defaults) {
        Map<String, String> texts = new HashMap<>();
        defaults.forEach((key, value) -> texts.put(key, String.valueOf(value)));
        this.defaults = texts;
        return Tasks.forResult(null);
    }

    /**
     * Fetches the published values and activates them; the result is true when they differ from
     * the active ones. Within the minimum fetch interval of the last successful fetch the cached
     * values stand and the file is not read.
     */
    public Task<Boolean> fetchAndActivate() {
        long now = System.currentTimeMillis();
        if (lastFetchMillis >= 0 && now - lastFetchMillis < settings.minimumFetchIntervalInSeconds * 1000) {
            return Tasks.forResult(false);
        }
        String file = System.getProperty("remoteconfig.file");
        if (file == null) {
            return Tasks.forException(new FileNotFoundException("remoteconfig.file is not set"));
        }
        Properties published = new Properties();
        try (Reader reader = new FileReader(file)) {
            published.load(reader);
        } catch (IOException e) {
            return Tasks.forException(e);
        }
        Map<String, String> fetched = new HashMap<>();
        published.stringPropertyNames().forEach(key -> fetched.put(key, published.getProperty(key)));
        lastFetchMillis = now;
        boolean changed = !fetched.equals(active);
        active = fetched;
        return Tasks.forResult(changed);
    }

    /** The activated value, else the default, else "". */
    public String getString(String key) {
        String value = active.get(key);
        if (value == null) {
            value = defaults.get(key);
        }
        return value == null ? "" : value;
    }

    public long getLong(String key) {
        try {
            return Long.parseLong(getString(key).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public boolean getBoolean(String key) {
        return Boolean.parseBoolean(getString(key).trim());
    }
}
