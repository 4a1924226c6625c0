// Stand-in for ML Kit code-scanner's delegate activity (part of the Play-services code scanner, which a stand-in replaces here).
package com.google.mlkit.vision.codescanner.internal;

import android.app.Activity;

public class GmsBarcodeScanningDelegateActivity extends Activity {
}
