// Stand-in for an okhttp class-init residue read (a static byte table) left in the merged binary search.
package c6;

public final class c_2 {
    public static final byte[] a = new byte[0];

    private c_2() {
    }
}
