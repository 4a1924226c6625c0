// Stand-in for com.google.firebase.remoteconfig.ConfigUpdate (firebase-config, not to be had here).
package com.google.firebase.remoteconfig;

public abstract class ConfigUpdate {
}
