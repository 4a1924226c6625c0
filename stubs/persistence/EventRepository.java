// Stand-in for datatransport's scheduling.persistence.EventStore (not on this app's class path).
package persistence;

public interface EventRepository {
}
