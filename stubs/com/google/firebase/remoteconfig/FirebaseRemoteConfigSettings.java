// Stand-in for Firebase Remote Config's settings (not served by Maven Central): nothing is read from it.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {
}
