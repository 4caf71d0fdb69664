/*
 * Keeps one process-wide conversion listener that attribution results are forwarded to, and stores
 * string values in the private "prefs" shared preferences file.
 */
package com.appsflyer;

import android.content.Context;

import java.util.Map;

public class AppsFlyerLibCore {
    public static ConversionListener conversionListener;

    /**
     * Does nothing when no listener is registered, so results arriving before registration are
     * dropped.
     */
    static void onAppOpenAttribution(Map<String, String> map) {
        if (conversionListener != null) {
            conversionListener.onAppOpenAttribution(map);
        }
    }

    static void storeStringPreference(Context context, String key, String value) {
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        context.getSharedPreferences("prefs", Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public interface ConversionListener {
        void onAppOpenAttribution(Map<String, String> map);
        void onAttributionFailure(String s);
    }
}
