// Stand-in for ML Kit's Barcode built around its barcode source (not on this app's class path).
package payload;

public final class ScanPayload {
    public final Object source;

    public ScanPayload(Object source) {
        this.source = source;
    }
}
