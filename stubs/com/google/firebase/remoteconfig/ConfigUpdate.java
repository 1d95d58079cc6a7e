// Stand-in for Firebase Remote Config's real-time update (not served by Maven Central); the stand-in sends none.
package com.google.firebase.remoteconfig;

public class ConfigUpdate {
}
