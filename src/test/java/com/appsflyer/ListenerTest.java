/*
 * Robolectric tests checking that the listener, built from a base map and a weak reference to the
 * application, caches the map as JSON under deeplinkAttribution and forwards results to the
 * registered conversion listener.
 */
package com.appsflyer;

import static org.junit.Assert.*;

import java.lang.ref.*;
import java.util.*;

import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class ListenerTest implements AppsFlyerLibCore.ConversionListener {
    Object received;
    /**
     * The mutable copy matters because success is expected to write into this map, which Map.of
     * alone would reject.
     */
    Map map = new HashMap<>(Map.of("a", "1", "b", "2"));
    AppsFlyerLibCore$9 listener = new AppsFlyerLibCore$9(map, new WeakReference<>(RuntimeEnvironment.getApplication()));

    public void onAppOpenAttribution(Map<String, String> map) {
        received = map;
    }

    public void onAttributionFailure(String s) {
        received = s;
    }

    String cached() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("prefs", 0).getString("deeplinkAttribution", null);
    }

    @Test
    public void success() {
        AppsFlyerLibCore.conversionListener = this;
        listener.onSuccess(Map.of("b", "3"));
        // Success replaces b with 3 and keeps a, so the cached JSON holds the merged map.
        assertEquals("{\"a\":\"1\",\"b\":\"3\"}", cached());
        // This checks for the same instance, not an equal copy.
        assertSame(map, received);
    }

    @Test
    public void error() {
        AppsFlyerLibCore.conversionListener = this;
        listener.onError("x");
        // On error the base map is cached unchanged and the message goes to onAttributionFailure.
        assertEquals("{\"a\":\"1\",\"b\":\"2\"}", cached());
        assertEquals("x", received);
    }
}
