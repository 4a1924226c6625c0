// Stand-in for firebase-abt's AbtRegistrar factory lambda (not on this app's class path): builds the component from the container.
package com.google.firebase.abt.component;

import di.Container;

public final class AbtRegistrar {
    public final Container container;

    private AbtRegistrar(Container container) {
        this.container = container;
    }

    public static Object buildComponent(Container container) {
        return new AbtRegistrar(container);
    }
}
