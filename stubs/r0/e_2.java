// Stand-in for navigation's FloatingWindow marker as the tree's copy in app.nav uses it.
package r0;

public interface e_2 {
}
