// Stand-in for ML Kit's GmsBarcodeScanner (play-services-code-scanner is not served and needs a camera):
// what the camera sees is the text of the system property "dearlottery.scan"; no text cancels the scan.
package scanning;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.barcode.common.Barcode;

import options.ScanOptions;

public final class ScannerClient {
    public final Activity activity;
    public final ScanOptions options;

    public ScannerClient(Activity activity, ScanOptions options) {
        this.activity = activity;
        this.options = options;
    }

    public Task<Barcode> startScan() {
        String seen = System.getProperty("dearlottery.scan", "");
        return seen.isEmpty() ? Tasks.<Barcode>forCanceled() : Tasks.forResult(new Barcode(seen));
    }
}
