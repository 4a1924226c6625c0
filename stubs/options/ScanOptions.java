// Stand-in for ML Kit's GmsBarcodeScannerOptions (play-services-code-scanner is not served): the formats to read.
package options;

public final class ScanOptions {
    public final int formats;

    public ScanOptions(int formats) {
        this.formats = formats;
    }
}
