// Stand-in for Firestore's DocumentReference (not served by Maven Central): set(data) keeps the data in the in-memory
// store and gives an already successful Task (play-services-tasks).
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class DocumentReference {

    private final FirebaseFirestore firestore;
    private final String collection;
    private final String id;

    DocumentReference(FirebaseFirestore firestore, String collection, String id) {
        this.firestore = firestore;
        this.collection = collection;
        this.id = id;
    }

    public Task<Void> set(Object data) {
        // Keeps the object itself; the SDK converts it to document fields when set is called.
        firestore.store(collection, id, data);
        return Tasks.forResult(null);
    }
}
