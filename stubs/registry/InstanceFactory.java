// Stand-in for Firebase's ComponentFactory (not served).
package registry;

import di.Container;

public interface InstanceFactory {
    Object create(Container container);
}
