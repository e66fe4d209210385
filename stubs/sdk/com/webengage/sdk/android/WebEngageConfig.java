// Stand-in for the WebEngage SDK's com.webengage.sdk.android.WebEngageConfig: the settings WebEngage starts with.
package com.webengage.sdk.android;

/**
 * Stores four settings that nothing here reads; the real builder also takes push-notification and
 * other options.
 */
public class WebEngageConfig {
    private final String webEngageKey;
    private final boolean debugMode;
    private final int sessionDestroyTime;
    private final LocationTrackingStrategy locationTrackingStrategy;

    private WebEngageConfig(Builder builder) {
        webEngageKey = builder.webEngageKey;
        debugMode = builder.debugMode;
        sessionDestroyTime = builder.sessionDestroyTime;
        locationTrackingStrategy = builder.locationTrackingStrategy;
    }

    public static class Builder {
        private String webEngageKey;
        private boolean debugMode;
        private int sessionDestroyTime;
        private LocationTrackingStrategy locationTrackingStrategy;

        public Builder setWebEngageKey(String webEngageKey) {
            this.webEngageKey = webEngageKey;
            return this;
        }

        public Builder setDebugMode(boolean debugMode) {
            this.debugMode = debugMode;
            return this;
        }

        public Builder setSessionDestroyTime(int seconds) {
            this.sessionDestroyTime = seconds;
            return this;
        }

        public Builder setLocationTrackingStrategy(LocationTrackingStrategy strategy) {
            this.locationTrackingStrategy = strategy;
            return this;
        }

        public WebEngageConfig build() {
            return new WebEngageConfig(this);
        }
    }
}
