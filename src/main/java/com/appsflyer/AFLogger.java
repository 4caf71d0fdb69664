/*
 * Writes debug messages to the Android log under the AFLogger tag.
 */
package com.appsflyer;

import android.util.Log;

final class AFLogger {
    static void afDebugLog(String message) {
        Log.d("AFLogger", message);
    }
}
