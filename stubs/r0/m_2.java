// Stand-in for navigation's NavController.OnDestinationChangedListener as the tree's copy in app.nav uses it.
package r0;

import android.os.Bundle;

public interface m_2 {
    void a(y_2 controller, v_2 destination, Bundle arguments);
}
