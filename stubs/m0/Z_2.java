// Stand-in for lifecycle's ViewModel as the tree's lifecycle copies use it.
package m0;

public abstract class Z_2 {
}
