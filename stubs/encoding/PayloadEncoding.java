// Stand-in for datatransport's Encoding (not on this app's class path).
package encoding;

public final class PayloadEncoding {
    public final String name;

    public PayloadEncoding(String name) {
        this.name = name;
    }
}
