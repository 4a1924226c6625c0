// Stand-in for datatransport's scheduling.persistence.EventStore (not served).
package persistence;

public interface EventRepository {
}
