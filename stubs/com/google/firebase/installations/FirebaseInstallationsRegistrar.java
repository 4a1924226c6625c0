// Stand-in for firebase-installations' registrar factory lambda (not on this app's class path): builds the component from the container.
package com.google.firebase.installations;

import di.Container;

public final class FirebaseInstallationsRegistrar {
    public final Container container;

    private FirebaseInstallationsRegistrar(Container container) {
        this.container = container;
    }

    public static Object buildComponent(Container container) {
        return new FirebaseInstallationsRegistrar(container);
    }
}
