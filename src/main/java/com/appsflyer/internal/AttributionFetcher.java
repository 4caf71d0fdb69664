/*
 * Declares callbacks reporting either an attribution result map or an error string.
 */
package com.appsflyer.internal;

import java.util.Map;

public class AttributionFetcher {
    public interface Listener {
        void onSuccess(Map<String, String> map);
        void onError(String s);
    }
}
