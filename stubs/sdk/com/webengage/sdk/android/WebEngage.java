// Stand-in for the WebEngage SDK's com.webengage.sdk.android.WebEngage (not served by Maven Central). WebEngage is a
// marketing service that sends the user profile and events to WebEngage's servers; the stand-in keeps the user in
// memory and sends nothing.
package com.webengage.sdk.android;

public class WebEngage {
    private static final WebEngage INSTANCE = new WebEngage();

    private final Analytics analytics = new Analytics();
    private final User user = new User();

    private WebEngage() {
    }

    public static WebEngage get() {
        return INSTANCE;
    }

    public Analytics analytics() {
        return analytics;
    }

    public User user() {
        return user;
    }
}
