// Stand-in for navigation's NavDestination as the tree's copy in app.nav uses it.
package r0;

public class v_2 {
    public int id;
    public v_2 parent;
}
