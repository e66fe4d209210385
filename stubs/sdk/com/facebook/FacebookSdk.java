// Stand-in for the Facebook SDK's com.facebook.FacebookSdk (facebook-core). The real SDK fetches app settings
// from Facebook's servers and needs an app id; here it only remembers that it was initialised.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    private static volatile boolean initialized;

    private FacebookSdk() {
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void sdkInitialize(Context applicationContext) {
        initialized = true;
    }

    /** The request code the SDK's login activity answers with (the real SDK's default offset). */
    public static int getCallbackRequestCodeOffset() {
        return 0xface;
    }
}
