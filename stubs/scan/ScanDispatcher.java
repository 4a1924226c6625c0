// Stand-in for ML Kit code-scanner's internal static result sink (not on this app's class path).
package scan;

import payload.ScanPayload;

public final class ScanDispatcher {
    public static volatile ScanPayload lastResult;
    public static volatile int lastErrorCode;

    private ScanDispatcher() {
    }

    public static void deliver(ScanPayload result, int errorCode) {
        lastResult = result;
        lastErrorCode = errorCode;
    }
}
