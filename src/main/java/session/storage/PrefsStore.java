/*
 * Wraps one private SharedPreferences file named after the app. Strings are stored encrypted
 * through DataEncryptor, and string sets are stored as plain copies. All writes share one editor
 * obtained at construction and apply each change immediately, which persists it asynchronously.
 */
package session.storage;

import android.content.Context;
import android.content.SharedPreferences;

import encryption.DataEncryptor;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashSet;
import java.util.Set;

public final class PrefsStore {
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;
    private final String prefsName;
    private final DataEncryptor encryptor;

    public PrefsStore(String nameApp, DataEncryptor encryptData, Context context) {
        Intrinsics.checkNotNullParameter(nameApp, "nameApp");
        Intrinsics.checkNotNullParameter(encryptData, "encryptData");
        Intrinsics.checkNotNullParameter(context, "context");

        encryptor = encryptData;
        // Example: an app name of club gives the file club.preferences.
        prefsName = Intrinsics.stringPlus(nameApp, ".preferences");

        preferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        editor = preferences.edit();
    }


    public void putEncrypted(String key, String value) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        editor.putString(key, encryptor.encrypt(value));
        editor.apply();
    }

    public void remove(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        editor.remove(key);
        editor.apply();
    }

    public String getDecrypted(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // A missing key passes an empty string to decrypt, so what callers get for absent entries
        // depends on DataEncryptor.
        String stored = preferences.getString(key, "");
        return encryptor.decrypt(stored != null ? stored : "");
    }

    public Set<String> getStringSet(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // Copies the set because one returned by SharedPreferences must not be modified; an absent
        // key yields a new empty set.
        Set<String> set = preferences.getStringSet(key, new HashSet<String>());
        return new HashSet(set);
    }

    public void putStringSet(String key, HashSet<String> value) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        // Stores a copy, so later changes to the caller's set do not alter what is written.
        editor.putStringSet(key, new HashSet(value));
        editor.apply();
    }
}
