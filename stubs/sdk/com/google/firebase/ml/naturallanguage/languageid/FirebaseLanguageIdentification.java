// Stand-in for Firebase ML Kit's com.google.firebase.ml.naturallanguage.languageid.FirebaseLanguageIdentification
// (firebase-ml-natural-language), not served here. The app only obtains it and calls nothing on it.
package com.google.firebase.ml.naturallanguage.languageid;

public class FirebaseLanguageIdentification {
}
