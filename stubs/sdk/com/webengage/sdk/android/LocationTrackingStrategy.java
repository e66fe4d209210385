// Stand-in for the WebEngage SDK's com.webengage.sdk.android.LocationTrackingStrategy: how precisely WebEngage tracks
// the device location. The stand-in tracks none.
package com.webengage.sdk.android;

public enum LocationTrackingStrategy {
    ACCURACY_CITY
}
