// Stand-in for the WebEngage SDK's com.webengage.sdk.android.Analytics: event tracking. WebEngage's servers can't be
// reached here, so tracked events go nowhere.
package com.webengage.sdk.android;

import java.util.Map;

public class Analytics {
    Analytics() {
    }

    public void track(String eventName) {
    }

    public void track(String eventName, Map<String, ? extends Object> attributes) {
    }
}
