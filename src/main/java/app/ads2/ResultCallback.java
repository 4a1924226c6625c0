package app.ads2;

import com.priraren.dearlottery.app.App;

import module.AvailabilityResult;
import scan.ScanResult;
import shared.BarcodeData;
import tasks.FailureListener;
import tasks.SuccessListener;

public final class ResultCallback implements SuccessListener, FailureListener {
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
                final AvailabilityResult result = (AvailabilityResult) o;
                final ScannerActivity scannerActivity = this.owner;
                if (result.available) {
                    scannerActivity.verified = true;
                    scannerActivity.onRequestSucceeded();
                } else {
                    scannerActivity.onRequestFailed();
                    scannerActivity.unregisterScanner();
                }
                break;
            }
            default: {
                final ScanResult scanResult = (ScanResult) o;
                final ScannerActivity scannerActivity2 = this.owner;
                final String rawValue = ((BarcodeData) scanResult.barcode.payload).rawValue;
                if (rawValue != null) {
                    scannerActivity2.onResultReady(rawValue);
                }
                App.scanning = false;
                break;
            }
        }
    }
}
