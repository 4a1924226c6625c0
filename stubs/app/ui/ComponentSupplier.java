// Stand-in for Firebase's ComponentRegistrarProcessor (firebase-components is not served).
package app.ui;

import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

public interface ComponentSupplier {
    List getComponents(ComponentRegistrar registrar);
}
