/*
 * Receives task results for ScannerActivity. Kind 0 handles the module availability check, and any
 * other kind handles a scanned Barcode. The failure path is the same for every kind: mark the
 * scanner unverified, notify the activity and unregister the scanner.
 */
package app.ads2;

import com.priraren.dearlottery.app.App;

import com.google.android.gms.common.moduleinstall.ModuleAvailabilityResponse;
import com.google.mlkit.vision.barcode.common.Barcode;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

public final class ResultCallback implements OnSuccessListener, OnFailureListener {
    public final int kind;
    public final ScannerActivity owner;

    public ResultCallback(ScannerActivity scannerActivity, final int kind) {
        this.kind = kind;
        this.owner = scannerActivity;
    }

    @Override
    public void onFailure(final Exception ex) {
        final ScannerActivity scannerActivity = this.owner;
        scannerActivity.verified = false;
        scannerActivity.onRequestFailed();
        scannerActivity.unregisterScanner();
    }

    @Override
    public void onSuccess(final Object o) {
        switch (kind) {
            case 0: {
                final ModuleAvailabilityResponse result = (ModuleAvailabilityResponse) o;
                final ScannerActivity scannerActivity = this.owner;
                // When the modules are available, verified is set, which lets initialize skip a
                // new check later. When they are not, failure is reported and the scanner
                // unregistered, but verified is left as it was.
                if (result.areModulesAvailable()) {
                    scannerActivity.verified = true;
                    scannerActivity.onRequestSucceeded();
                } else {
                    scannerActivity.onRequestFailed();
                    scannerActivity.unregisterScanner();
                }
                break;
            }
            default: {
                final Barcode scanResult = (Barcode) o;
                final String rawValue = scanResult.getRawValue();
                if (rawValue != null) {
                    this.owner.onResultReady(rawValue);
                }
                // Cleared on every scan success, even when there is no raw value, undoing the flag
                // set by startScanning.
                App.navigationBlocked = false;
                break;
            }
        }
    }
}
