// Stand-in for navigation's NavController with its impl (NavControllerImpl) as the tree's copy in app.nav reaches it.
package r0;

import navigation.state.j;

public final class y_2 {
    public final j b = new j();
}
