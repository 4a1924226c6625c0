// Stand-in for ML Kit code-scanner's delegate activity (play-services-code-scanner is not served).
package com.google.mlkit.vision.codescanner.internal;

import android.app.Activity;

public class GmsBarcodeScanningDelegateActivity extends Activity {
}
