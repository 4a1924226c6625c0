// Stand-in for Firebase's ComponentRegistrarProcessor (firebase-components is not on this app's class path).
package app.ui;

import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

public interface ComponentSupplier {
    List getComponents(ComponentRegistrar registrar);
}
