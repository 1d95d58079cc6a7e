// Stand-in for Firebase's Kotlin entry object (not served by Maven Central): the receiver of the ktx extensions.
package com.google.firebase.ktx

object Firebase
