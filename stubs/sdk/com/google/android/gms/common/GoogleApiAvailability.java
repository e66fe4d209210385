// Stand-in for Google Play services' com.google.android.gms.common.GoogleApiAvailability (play-services-base). The
// app is made for phones that have Google Play services, and the Play services APIs of this build (GoogleApiClient,
// location, sign-in) are stand-ins that answer on this host, so it always answers SUCCESS; callers then take their
// Play services path.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

public class GoogleApiAvailability {
    public static final int GOOGLE_PLAY_SERVICES_VERSION_CODE = GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE;

    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isGooglePlayServicesAvailable(Context context, int minApkVersion) {
        return ConnectionResult.SUCCESS;
    }

    public boolean isUserResolvableError(int errorCode) {
        // This always answers false, while the real one answers true for errors such as missing or
        // outdated Play services.
        return false;
    }

    /** The stand-in answers no error, so there is no dialog to offer. */
    public Dialog getErrorDialog(Activity activity, int errorCode, int requestCode) {
        return null;
    }
}
