// Stand-in for ML Kit's GmsBarcodeScannerOptions (part of the Play-services code scanner, which a stand-in replaces here): the formats to read.
package options;

public final class ScanOptions {
    public final int formats;

    public ScanOptions(int formats) {
        this.formats = formats;
    }
}
