// Stand-in for Firebase's com.google.firebase.analytics.FirebaseAnalytics (firebase-analytics). Firebase Analytics
// needs a Firebase project and sends events to Google's servers through Google Play services; the stand-in sends and
// records nothing.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

public final class FirebaseAnalytics {
    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    private FirebaseAnalytics() {
    }

    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    public void logEvent(String name, Bundle params) {
    }

    public static class Event {
        public static final String SEARCH = "search";
        public static final String SCREEN_VIEW = "screen_view";

        protected Event() {
        }
    }

    public static class Param {
        public static final String SEARCH_TERM = "search_term";
        public static final String SCREEN_NAME = "screen_name";

        protected Param() {
        }
    }
}
