/* Stand-in for the SDK's key-value store (obfuscated u_2), over Android's SharedPreferences. */
package com.anchorfree.sdk;

import android.content.SharedPreferences;

public class u_2 {
    private final SharedPreferences preferences;

    public u_2(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public String e(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public long a(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    public b_2 b() {
        return new b_2(preferences.edit());
    }

    /** An editor: c puts a string, b a long, a() applies them. */
    public static final class b_2 {
        private final SharedPreferences.Editor editor;

        b_2(SharedPreferences.Editor editor) {
            this.editor = editor;
        }

        public b_2 c(String key, String value) {
            editor.putString(key, value);
            return this;
        }

        public b_2 b(String key, long value) {
            editor.putLong(key, value);
            return this;
        }

        public void a() {
            editor.apply();
        }
    }
}
