// Stand-in for Kotlin's Function1, for the tree's copies in navigation.state.
package functions;

public interface UnaryFunction {
    Object invoke(Object argument);
}
