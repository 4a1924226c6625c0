// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfigException (firebase-config, not to be had here).
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigException extends Exception {
}
