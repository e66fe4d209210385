// Stand-in for the WebEngage SDK's com.webengage.sdk.android.UserProfile: a user's profile attributes.
package com.webengage.sdk.android;

/**
 * Keeps only first name, email and phone; the real builder also takes attributes such as last name
 * and gender.
 */
public class UserProfile {
    private final String firstName;
    private final String email;
    private final String phoneNumber;

    private UserProfile(Builder builder) {
        firstName = builder.firstName;
        email = builder.email;
        phoneNumber = builder.phoneNumber;
    }

    public static class Builder {
        private String firstName;
        private String email;
        private String phoneNumber;

        public Builder setFirstName(String firstName) {
            this.firstName = firstName;
            return this;
        }

        public Builder setEmail(String email) {
            this.email = email;
            return this;
        }

        public Builder setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
            return this;
        }

        public UserProfile build() {
            return new UserProfile(this);
        }
    }
}
