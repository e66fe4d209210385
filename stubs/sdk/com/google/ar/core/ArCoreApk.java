// Stand-in for ARCore's com.google.ar.core.ArCoreApk (not served by Maven Central). The real check asks the
// "Google Play Services for AR" app whether this device supports ARCore; that app is not here, so the answer is the
// final (not transient) "device not capable".
package com.google.ar.core;

import android.content.Context;

public class ArCoreApk {
    public enum Availability {
        UNSUPPORTED_DEVICE_NOT_CAPABLE;

        public boolean isTransient() {
            return false;
        }

        public boolean isSupported() {
            return false;
        }
    }

    private static final ArCoreApk INSTANCE = new ArCoreApk();

    public static ArCoreApk getInstance() {
        return INSTANCE;
    }

    public Availability checkAvailability(Context context) {
        return Availability.UNSUPPORTED_DEVICE_NOT_CAPABLE;
    }
}
