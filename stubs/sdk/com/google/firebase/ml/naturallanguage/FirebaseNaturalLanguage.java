// Stand-in for Firebase ML Kit's com.google.firebase.ml.naturallanguage.FirebaseNaturalLanguage
// (firebase-ml-natural-language), not served here. Only the entry point the app calls: it hands out the
// language identifier.
package com.google.firebase.ml.naturallanguage;

import com.google.firebase.ml.naturallanguage.languageid.FirebaseLanguageIdentification;

public class FirebaseNaturalLanguage {
    private static final FirebaseNaturalLanguage INSTANCE = new FirebaseNaturalLanguage();

    private final FirebaseLanguageIdentification languageIdentification = new FirebaseLanguageIdentification();

    private FirebaseNaturalLanguage() {
    }

    /**
     * Works without an initialized FirebaseApp, unlike Firebase, which then throws
     * IllegalStateException.
     */
    public static FirebaseNaturalLanguage getInstance() {
        return INSTANCE;
    }

    public FirebaseLanguageIdentification getLanguageIdentification() {
        return languageIdentification;
    }
}
