// Stand-in for navigation's NavControllerImpl destination-listener list as the tree's copy in app.nav reaches it.
package navigation.state;

import java.util.concurrent.CopyOnWriteArrayList;

public final class j {
    public final CopyOnWriteArrayList o = new CopyOnWriteArrayList();
}
