package app.ads2;

import android.os.SystemClock;

import api.ApiClient;

import com.priraren.dearlottery.app.App;

import common.SilentListener;
import errors.ScannerException;
import options.ScanOptions;
import requests.UnregisterRequest;
import scanning.ScannerClient;
import scanning.ScannerModule;
import services.PlayServicesInfo;
import settings.Apis;
import settings.ClientSettings;
import shared.TaskUtils;
import tasks.ContinuationEntry;
import tasks.DefaultExecutors;
import tasks.PendingTask;
import util.Holder;

import java.util.ArrayList;

public abstract class ScannerActivity extends SetupActivity {
    public ApiClient apiClient;
    public boolean verified = false;
    public boolean initialized = false;
    public ScanOptions scanBuffer;
    public ScannerClient scanner;

    public final void initialize() {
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
            apiClient = new ApiClient(this, this, ApiClient.defaultHandler, Apis.none, ClientSettings.defaults);
        }
        if (scanBuffer == null) {
            scanBuffer = new ScanOptions((new int[]{4096})[0] | 256);
        }
        if (this.scanner == null) {
            this.scanner = new ScannerClient(this, this.scanBuffer);
        }
        PendingTask task = this.apiClient.checkAvailability(this.scanner);
        task.addSuccessListener(DefaultExecutors.main, new ResultCallback(this, 0));
        task.addFailureListener(DefaultExecutors.main, new ResultCallback(this, 1));
    }

    public final void startScanning() {
        initialize();
        final ScannerClient scanner = this.scanner;
        final PendingTask task;
        final ScannerActivity host = scanner.activity;
        if (PlayServicesInfo.instance.getApkVersion(host) < 221500000) {
            scanner.logEvent(207, SystemClock.elapsedRealtime(), System.currentTimeMillis());
            task = TaskUtils.failedTask(new ScannerException("Code scanner module is not supported on current Google Play Services version, please upgrade.", 207));
        }
        else {
            PendingTask availabilityTask = new ApiClient(host, null, ApiClient.defaultHandler, Apis.none, ClientSettings.defaults).checkAvailability(ScannerModule.INSTANCE);
            Holder continuation = new Holder(scanner, 9);
            task = new PendingTask();
            // The scan task continues once the module availability check finishes
            ContinuationEntry entry = new ContinuationEntry(DefaultExecutors.main, continuation, task);
            availabilityTask.listenerQueue.enqueue(entry);
            availabilityTask.flushIfComplete();
        }
        task.addSuccessListener(DefaultExecutors.main, new ResultCallback(this, 2));
        task.addCompleteListener(DefaultExecutors.main, new SilentListener(25));
        task.addFailureListener(DefaultExecutors.main, new SilentListener(26));
        App.scanning = true;
    }

    public abstract void onResultReady(final String resultValue);

    public abstract void onRequestFailed();

    public abstract void onRequestSucceeded();

    public final void unregisterScanner() {
        ApiClient apiClient = this.apiClient;
        final ArrayList list = new ArrayList();
        final ScannerRef scannerRef = new ScannerRef(this);
        list.add(this.scanner);
        apiClient.unregister(new UnregisterRequest(list, scannerRef));
    }
}
