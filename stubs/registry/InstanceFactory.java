// Stand-in for Firebase's ComponentFactory (not on this app's class path).
package registry;

import di.Container;

public interface InstanceFactory {
    Object create(Container container);
}
