/*
 * Receives the outcome of an attribution fetch: on success it merges the fetched entries into a
 * held attribution map, saves that map as a JSON string preference under "deeplinkAttribution",
 * then reports it as app-open attribution. On error, when a conversion listener is set, it saves
 * the unmerged map and passes the message to the listener.
 */
package com.appsflyer;

import android.content.Context;

import com.appsflyer.internal.AttributionFetcher;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.json.JSONObject;

final class AppsFlyerLibCore$9 implements AttributionFetcher.Listener {
    private Map attributionMap;
    private WeakReference contextRef;

    AppsFlyerLibCore$9(Map attributionMap, WeakReference context) {
        this.attributionMap = attributionMap;
        this.contextRef = context;
    }

    @Override
    public final void onSuccess(Map<String, String> map) {
        // Fetched values overwrite existing keys in the shared map in place.
        for (String key : map.keySet()) {
            this.attributionMap.put(key, map.get(key));
        }
        cacheDeeplinkAttribution(this.attributionMap);
        AppsFlyerLibCore.onAppOpenAttribution(this.attributionMap);
    }

    @Override
    public final void onError(String s) {
        // Without a listener, nothing is cached either.
        if (AppsFlyerLibCore.conversionListener != null) {
            cacheDeeplinkAttribution(this.attributionMap);
            AFLogger.afDebugLog("Calling onAttributionFailure with:\n" + s);
            AppsFlyerLibCore.conversionListener.onAttributionFailure(s);
        }
    }

    // Stores the attribution data as JSON while the context is still alive.
    private void cacheDeeplinkAttribution(Map<String, String> map) {
        // If the context has been collected, the write is silently skipped.
        if (this.contextRef.get() != null) {
            AppsFlyerLibCore.storeStringPreference((Context) this.contextRef.get(), "deeplinkAttribution", new JSONObject(map).toString());
        }
    }
}
