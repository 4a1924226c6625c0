// Stand-in for dagger's Factory / javax.inject.Provider (not on this app's class path).
package util;

public interface InstanceFactory {
    Object get();
}
