// Stand-in for dagger's Factory / javax.inject.Provider (not served to the app).
package util;

public interface InstanceFactory {
    Object get();
}
