// Stand-in for ML Kit's GmsBarcodeScanner (the Play-services code scanner needs a camera and Play services, which
// Robolectric lacks): what the camera sees is the text of the system property "dearlottery.scan"; no text cancels the scan.
package scanning;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource;

import java.lang.reflect.Proxy;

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
        if (seen.isEmpty()) {
            return Tasks.forCanceled();
        }
        // the code read: its text, as a QR code; nothing else is known about it
        BarcodeSource source = (BarcodeSource) Proxy.newProxyInstance(BarcodeSource.class.getClassLoader(),
                new Class<?>[] {BarcodeSource.class}, (proxy, method, args) -> method.getReturnType() == String.class
                        ? seen : method.getReturnType() != int.class ? null
                        : method.getName().equals("getFormat") ? Barcode.FORMAT_QR_CODE : Barcode.TYPE_TEXT);
        return Tasks.forResult(new Barcode(source));
    }
}
