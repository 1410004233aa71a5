// Stand-in for the Firebase ktx entry point (not served by the registry); the ktx
// extension properties (Firebase.crashlytics, Firebase.analytics) hang off this object.
package com.google.firebase.ktx;

public final class Firebase {
    public static final Firebase INSTANCE = new Firebase();

    private Firebase() {
    }
}
