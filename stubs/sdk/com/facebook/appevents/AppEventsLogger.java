// Stand-in for the Facebook SDK's com.facebook.appevents.AppEventsLogger. App events go to Facebook's servers in the
// real SDK; this one sends and records nothing.
package com.facebook.appevents;

import android.app.Application;

public class AppEventsLogger {
    private AppEventsLogger() {
    }

    public static void activateApp(Application application) {
    }

    public static void activateApp(Application application, String applicationId) {
    }
}
