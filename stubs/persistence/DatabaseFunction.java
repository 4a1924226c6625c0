// Stand-in for datatransport's SQLiteEventStore.Function (package-private, not served).
package persistence;

public interface DatabaseFunction {
    Object apply(Object input);
}
