// Stand-in for Firebase's ComponentRegistrar (firebase-components is not on this app's class path).
package com.google.firebase.components;

import java.util.List;

public interface ComponentRegistrar {
    List getComponents();
}
