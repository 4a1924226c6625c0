// Stand-in for datatransport's SynchronizationGuard.CriticalSection (transport-runtime is not on this app's class path).
package guard;

public interface CriticalSection {
    Object run();
}
