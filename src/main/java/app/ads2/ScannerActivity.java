/*
 * Base for screens that scan barcodes. initialize creates the scan options and scanner client once
 * and starts an availability check if the scanner is not yet verified. startScanning runs a scan
 * and routes the result to ResultCallback, which calls the abstract hooks that subclasses
 * implement.
 */
package app.ads2;

import android.os.SystemClock;

import api.ApiClient;

import com.priraren.dearlottery.app.App;

import app.ui.MultiCallback;
import options.ScanOptions;
import requests.UnregisterRequest;
import scanning.ScannerClient;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;

public abstract class ScannerActivity extends SetupActivity {
    public ApiClient apiClient;
    public boolean verified = false;
    public boolean initialized = false;
    public ScanOptions scanBuffer;
    public ScannerClient scanner;

    public final void initialize() {
        // initialized is set as soon as the check is started, not when it completes, so a later
        // call never starts a second check, even if the first one fails.
        if (!this.initialized) {
            if (scanBuffer == null) {
                scanBuffer = new ScanOptions((new int[]{4096})[0] | 256);
            }
            if (this.scanner == null) {
                this.scanner = new ScannerClient(this, this.scanBuffer);
            }
            if (!this.verified) {
                connectScanner();
            }
            this.initialized = true;
        }
    }

    public final void connectScanner() {
        if (apiClient == null) {
            apiClient = new ApiClient(this);
        }
        // Options and scanner are also created here so that connectScanner works when called
        // without initialize.
        if (scanBuffer == null) {
            scanBuffer = new ScanOptions((new int[]{4096})[0] | 256);
        }
        if (this.scanner == null) {
            this.scanner = new ScannerClient(this, this.scanBuffer);
        }
        // The same task gets a success callback (kind 0) and a failure callback (kind 1), and
        // ResultCallback.onFailure behaves the same for any kind.
        Task task = this.apiClient.checkAvailability(this.scanner);
        task.addOnSuccessListener(new ResultCallback(this, 0));
        task.addOnFailureListener(new ResultCallback(this, 1));
    }

    public final void startScanning() {
        initialize();
        final ScannerClient scanner = this.scanner;
        final Task task = scanner.startScan();
        task.addOnSuccessListener(new ResultCallback(this, 2));
        task.addOnCanceledListener(new MultiCallback(25));
        task.addOnFailureListener(new MultiCallback(26));
        // Navigation stays blocked while the scan runs, and ResultCallback clears the flag on a
        // successful scan.
        App.navigationBlocked = true;
    }

    public abstract void onResultReady(final String resultValue);

    public abstract void onRequestFailed();

    public abstract void onRequestSucceeded();

    /**
     * Relies on apiClient, which is created only in connectScanner, so connectScanner must have
     * run first. The current scanner is sent in a one-element list together with a ScannerRef to
     * this activity.
     */
    public final void unregisterScanner() {
        ApiClient apiClient = this.apiClient;
        final ArrayList list = new ArrayList();
        final ScannerRef scannerRef = new ScannerRef(this);
        list.add(this.scanner);
        apiClient.unregister(new UnregisterRequest(list, scannerRef));
    }
}
