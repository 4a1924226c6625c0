/*
 * Holds the ScannerActivity that is passed along with an unregister request.
 */
package app.ads2;

public final class ScannerRef {
	public final ScannerActivity owner;

	public ScannerRef(ScannerActivity owner) {
		this.owner = owner;
	}
}
