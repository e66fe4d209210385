// Stand-in for Firebase's com.google.firebase.inappmessaging.FirebaseInAppMessaging (firebase-inappmessaging). The
// in-app messages are campaigns fetched from Firebase's servers for a Firebase project; none can be fetched here, so
// a triggered event shows nothing.
package com.google.firebase.inappmessaging;

public class FirebaseInAppMessaging {
    private static final FirebaseInAppMessaging INSTANCE = new FirebaseInAppMessaging();

    private FirebaseInAppMessaging() {
    }

    public static FirebaseInAppMessaging getInstance() {
        return INSTANCE;
    }

    public void triggerEvent(String eventName) {
    }
}
