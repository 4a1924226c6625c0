// Stand-in for javax.inject.Provider (javax.inject is not served to the app).
package source;

public interface InstanceSource {
    Object get();
}
