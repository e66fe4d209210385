// Stand-in for Firebase's com.google.firebase.inappmessaging.FirebaseInAppMessaging (firebase-inappmessaging). The
// in-app messages are campaigns fetched from Firebase's servers for a Firebase project; none can be fetched here, so
// a triggered event shows nothing; the events triggered are kept in order.
package com.google.firebase.inappmessaging;

import java.util.ArrayList;
import java.util.List;

public class FirebaseInAppMessaging {
    private static final FirebaseInAppMessaging INSTANCE = new FirebaseInAppMessaging();

    public final List<String> triggeredEvents = new ArrayList<>();

    private FirebaseInAppMessaging() {
    }

    /**
     * Works without an initialized FirebaseApp, unlike Firebase, which then throws
     * IllegalStateException.
     */
    public static FirebaseInAppMessaging getInstance() {
        return INSTANCE;
    }

    public void triggerEvent(String eventName) {
        triggeredEvents.add(eventName);
    }
}
