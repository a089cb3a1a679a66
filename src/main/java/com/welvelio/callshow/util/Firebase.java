/*
 * Thin wrapper over FirebaseAnalytics: each getInstance call builds a new wrapper, and logEvent
 * sends the event with its one string under the parameter key "value".
 */
package com.welvelio.callshow.util;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class Firebase {
    private final FirebaseAnalytics analytics;

    private Firebase(Context context) {
        analytics = FirebaseAnalytics.getInstance(context);
    }

    public static Firebase getInstance(Context context) {
        return new Firebase(context);
    }

    public void logEvent(String event, String value) {
        Bundle params = new Bundle();
        params.putString("value", value);
        analytics.logEvent(event, params);
    }
}
