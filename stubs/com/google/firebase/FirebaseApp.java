// Stand-in for Firebase's FirebaseApp (not served by Maven Central): only initializeApp, which records that it ran and
// connects to nothing.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {

    private static FirebaseApp instance;

    /**
     * Never null here; the SDK gives null when the default app's options cannot be found.
     */
    public static synchronized FirebaseApp initializeApp(Context context) {
        if (instance == null) {
            instance = new FirebaseApp();
        }
        return instance;
    }
}
