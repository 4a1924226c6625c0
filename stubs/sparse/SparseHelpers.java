// Stand-in for collection's SparseArrayCompatKt.DELETED marker (private).
package sparse;

public final class SparseHelpers {
    public static final Object DELETED = new Object();

    private SparseHelpers() {
    }
}
