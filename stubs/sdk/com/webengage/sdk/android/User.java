// Stand-in for the WebEngage SDK's com.webengage.sdk.android.User: the known user and profile, kept in memory only.
package com.webengage.sdk.android;

public class User {
    private String userId;
    private String phoneNumber;
    private UserProfile userProfile;

    User() {
    }

    public void login(String userId) {
        this.userId = userId;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setUserProfile(UserProfile userProfile) {
        this.userProfile = userProfile;
    }
}
