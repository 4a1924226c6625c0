// Stand-in for datatransport's SynchronizationGuard.CriticalSection (transport-runtime is not served).
package guard;

public interface CriticalSection {
    Object run();
}
