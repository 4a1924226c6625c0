// Stand-in for datatransport's SQLiteEventStore.Function (package-private).
package persistence;

public interface DatabaseFunction {
    Object apply(Object input);
}
