// Stand-in for Kotlin's Function1 as the tree's lifecycle copies use it.
package G5;

public interface l_2 {
    Object invoke(Object argument);
}
