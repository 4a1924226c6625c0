// Stand-in for javax.inject.Provider (javax.inject is not on this app's class path).
package source;

public interface InstanceSource {
    Object get();
}
