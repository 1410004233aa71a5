// Stand-in for the Firebase ktx entry point (not served by the registry); the ktx
// extension properties (Firebase.crashlytics, Firebase.analytics) hang off this object.
// A Kotlin object as in firebase-common-ktx, so Kotlin callers can write `Firebase.analytics`.
package com.google.firebase.ktx

object Firebase
