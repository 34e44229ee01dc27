/*
 * Stand-in for Firebase Remote Config, which can only fetch from Google's hosts. Its values come from a local
 * source a run sets: a properties file named by the system property "dormevo.remote.config". fetchAndActivate
 * reads that file and activates its values; it fails when no file is named or the file can't be read, and the
 * values activated before (none at first: "" and false) stay. The app's settings (a fetch timeout) are taken and
 * have nothing to bound: the read is local. Only the members the app calls.
 */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class FirebaseRemoteConfig {
    public static final String SOURCE_PROPERTY = "dormevo.remote.config";
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();
    private Properties active = new Properties();

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    public Task<Boolean> fetchAndActivate() {
        String source = System.getProperty(SOURCE_PROPERTY);
        if (source == null) {
            return Tasks.forException(new IOException("No remote config source: set " + SOURCE_PROPERTY));
        }
        Properties fetched = new Properties();
        try (InputStream in = new FileInputStream(source)) {
            fetched.load(in);
        } catch (IOException e) {
            return Tasks.forException(e);
        }
        boolean changed = !fetched.equals(active);
        active = fetched;
        return Tasks.forResult(changed);
    }

    public String getString(String key) {
        return active.getProperty(key, "");
    }

    public boolean getBoolean(String key) {
        return Boolean.parseBoolean(active.getProperty(key, "false").trim());
    }
}
