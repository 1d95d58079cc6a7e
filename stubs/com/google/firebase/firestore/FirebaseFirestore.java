// Stand-in for Cloud Firestore (not served by Maven Central): documents set through it are kept in memory by collection
// and document id, so the code and the tests can read them; nothing is sent anywhere.
package com.google.firebase.firestore;

import java.util.LinkedHashMap;
import java.util.Map;

public final class FirebaseFirestore {

    private static FirebaseFirestore instance;

    /** collection -> document id -> the data last set. */
    public final Map<String, Map<String, Object>> documents = new LinkedHashMap<>();

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
        }
        return instance;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    synchronized void store(String collection, String document, Object data) {
        Map<String, Object> docs = documents.get(collection);
        if (docs == null) {
            docs = new LinkedHashMap<>();
            documents.put(collection, docs);
        }
        docs.put(document, data);
    }
}
