/*
 * One callback object fills several listener roles, choosing its behaviour from kind and casting
 * target to the type that kind implies. Kind 4 drives a BumperActivity, kind 7 a ReportActivity
 * and kind 8 the AnalysisActivity held in a Holder. The default branches use a ResultActivity in
 * onRetry and onConnected, and a DetailsActivity in onError and onSuccess. Network replies arrive
 * through onSuccess and onError, which fill lists or show messages and then post follow-up
 * runnables built with this object. onActivityResult decodes a scanner result for ScanDispatcher,
 * and get builds an EventStoreHelper from a Context source.
 */
package app.ui.wrapper;

import component.Component;
import component.ComponentFactory;
import component.ComponentRegistry;

import barcode.BarcodeResult;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.priraren.dearlottery.R;
import com.priraren.dearlottery.ui.BumperActivity;
import com.priraren.dearlottery.ui.search.DetailsActivity;
import com.priraren.dearlottery.ui.search.ReportActivity;
import com.priraren.dearlottery.ui.view.AnalysisActivity;
import com.priraren.dearlottery.ui.view.ResultActivity;
import com.google.mlkit.vision.codescanner.internal.GmsBarcodeScanningDelegateActivity;


import java.util.ArrayList;
import java.util.List;
import java.util.Objects;



import app.ads2.DrawDetails;
import app.ads2.DrawInfo;
import app.ads2.MultiCallback;
import app.lottery.ui.ResultAdapter;
import handlers.ResultActionHandler;
import app.listeners.ActivityRunnable;
import app.ui.dialog.RetryCallback;
import app.ui.ActionRunnable;
import net.RequestError;
import net.ResponseListener;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import util.Holder;
import scan.ScanDispatcher;
import payload.ScanPayload;
import source.InstanceSource;

import org.json.JSONArray;
import org.json.JSONObject;

import com.google.android.gms.common.internal.Preconditions;
import util.InstanceFactory;

public final class SwitchingCallback implements ResponseListener, ActivityResultCallback, RetryCallback, InstanceFactory {
    public static SwitchingCallback instance;
    /**
     * Selects the branch every switch takes, and so the concrete type that target is cast to.
     */
    public final int kind;
    /**
     * Owner of the callback; its runtime type must match what kind implies, or the casts in the
     * switch branches throw ClassCastException.
     */
    public final Object target;

    public SwitchingCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onRetry() {
        // Retrying here means closing the owning screen; kind 8 unwraps the Holder to reach the
        // AnalysisActivity, and any kind other than 4, 7 or 8 treats target as a ResultActivity.
        switch (this.kind) {
            case 4:
                ((BumperActivity) this.target).finish();
                break;
            case 7:
                ((ReportActivity) this.target).finish();
                break;
            case 8:
                ((AnalysisActivity) ((Holder) this.target).owner).finish();
                break;
            default:
                ((ResultActivity) this.target).finish();
                break;
        }
    }

    @Override // ActivityResultHandler
    public void onActivityResult(Object obj) {
        // This path ignores kind: target must be the scanning delegate activity, which is finished
        // after delivery on both the success and the failure path.
        GmsBarcodeScanningDelegateActivity delegateActivity = (GmsBarcodeScanningDelegateActivity) this.target;
        ActivityResult outcome = (ActivityResult) obj;
        Intent intent = outcome.getData();
        // -1 is Activity.RESULT_OK; a cancelled or failed scan, or a reply without the encoded
        // barcode, delivers no payload and takes the error code from the Intent, falling back to
        // 13, the code MlKitException gives wrapped internal errors.
        if (outcome.getResultCode() != -1 || intent == null || !intent.hasExtra("extra_barcode_result")) {
            ScanDispatcher.deliver(null, intent != null ? intent.getIntExtra("extra_error_code", 13) : 13);
        } else {
            byte[] bytes = intent.getByteArrayExtra("extra_barcode_result");
            Preconditions.checkNotNull(bytes);
            Parcelable.Creator<BarcodeResult> creator = BarcodeResult.CREATOR;
            Preconditions.checkNotNull(creator);
            // The extra holds a marshalled Parcel; unmarshall leaves the read position at the end,
            // so rewinding to 0 is required before createFromParcel can read the fields.
            Parcel parcel = Parcel.obtain();
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            BarcodeResult barcode = creator.createFromParcel(parcel);
            // Returns the Parcel to the pool once the BarcodeResult has been read out of it.
            parcel.recycle();
            // Success is reported with error code 0 and the barcode wrapped in a MultiCallback of
            // kind 2.
            ScanDispatcher.deliver(new ScanPayload(new MultiCallback(barcode, 2)), 0);
        }
        delegateActivity.finish();
    }

    @Override // ResultListener
    public void onError(RequestError status) {
        // Kind 4 hands recovery to an ActionRunnable on the UI thread; every other kind treats
        // target as a DetailsActivity and picks a message by status code.
        switch (this.kind) {
            case 4:
                ((BumperActivity) this.target).runOnUiThread(new ActionRunnable(this, 0));
                break;
            default:
                DetailsActivity detailsActivity = (DetailsActivity) this.target;
                int code = status.code;

                // Code 3 only shows a message; code 2 also posts an ActivityRunnable to the main
                // looper unless the activity is finishing or destroyed; any other code, for
                // example 5, falls through to the location_enable message.
                if (code == 3) {
                    detailsActivity.showMessage(detailsActivity.getString(R.string.log_call_failed));
                    return;
                } else if (code == 2) {
                    detailsActivity.showMessage(detailsActivity.getString(R.string.msg_detail_log_error));
                    if (detailsActivity.isDestroyed() || detailsActivity.isFinishing()) {
                        return;
                    }
                    new Handler(detailsActivity.getMainLooper()).post(new ActivityRunnable(this, 0));
                    return;
                }

                detailsActivity.showMessage(detailsActivity.getString(R.string.location_enable));
                break;
        }
    }


    @Override
    public Object get() {
        // The supplied object is cast to Context, and each call builds a new EventStoreHelper from
        // it with the events store name and 4.
        Context context = (Context) ((InstanceSource) this.target).get();
        List list = EventStoreHelper.statements;
        return new EventStoreHelper(context, "com.google.android.datatransport.events", 4);
    }

    @Override
    public void onConnected() {
        // Same kind-to-activity mapping as onRetry, forwarding the connection notice to that
        // activity's onReady.
        switch (this.kind) {
            case 4:
                ((BumperActivity) this.target).onReady();
                break;
            case 7:
                ((ReportActivity) this.target).onReady();
                break;
            case 8:
                ((AnalysisActivity) ((Holder) this.target).owner).onReady();
                break;
            default:
                ((ResultActivity) this.target).onReady();
                break;
        }
    }

    @Override // SuccessListener
    public void onSuccess(Object obj) {
        switch (this.kind) {
            case 4:
                JSONObject jsonObject = (JSONObject) obj;
                BumperActivity bumperActivity = (BumperActivity) this.target;
                // A reply that arrives while the screen is closing is dropped before any view is
                // touched.
                if (bumperActivity.isFinishing() || bumperActivity.isDestroyed()) {
                    return;
                }
                try {
                    // getJSONArray throws when either key is missing, sending control to the
                    // catch, which calls onError instead of building the list.
                    JSONArray todayArray = jsonObject.getJSONArray("today");
                    JSONArray oldArray = jsonObject.getJSONArray("old");

                    ArrayList<DrawInfo> draws = new ArrayList();

                    // Today's draws come first, then older ones; with 2 today and 3 old entries
                    // the list holds 5 items, today's at positions 0 and 1.
                    for (int i = 0; i < todayArray.length(); i++) {
                        draws.add(DrawInfo.fromJson(todayArray.getJSONObject(i)));
                    }
                    for (int i = 0; i < oldArray.length(); i++) {
                        draws.add(DrawInfo.fromJson(oldArray.getJSONObject(i)));
                    }

                    if (!draws.isEmpty()) {
                        int defaultCode = BumperActivity.DEFAULT_CODE;
                        ResultAdapter resultAdapter = new ResultAdapter(0);
                        resultAdapter.listener = new ResultActionHandler(bumperActivity, 12);
                        ArrayList items = resultAdapter.items;
                        items.addAll(draws);
                        int size = items.size();
                        // Announces the whole range, from 0 for size items, as inserted before the
                        // adapter is attached to the RecyclerView.
                        resultAdapter.notifyItemRangeInserted(0, size);
                        bumperActivity.recyclerView.setLayoutManager(new LinearLayoutManager(bumperActivity));
                        bumperActivity.recyclerView.setAdapter(resultAdapter);
                        bumperActivity.recyclerView.setVisibility(View.VISIBLE);
                    } else {
                        bumperActivity.recyclerView.setVisibility(View.GONE);
                    }

                    // These visibility changes run after both the filled and the empty case.
                    bumperActivity.contentLayout.setVisibility(View.GONE);
                    bumperActivity.errorLayout.setVisibility(View.GONE);
                    bumperActivity.progressLayout.setVisibility(View.VISIBLE);
                } catch (Exception unused) {
                    bumperActivity.onError();
                }
                // Runs whether parsing succeeded or failed, posting the follow-up step to the UI
                // thread.
                bumperActivity.runOnUiThread(new ActionRunnable(this, 1));
                break;
            default:
                JSONArray resultsArray = (JSONArray) obj;
                DetailsActivity detailsActivity = (DetailsActivity) this.target;
                try {
                    // A fresh list per reply keeps repeated successes from stacking new entries on
                    // top of earlier ones.
                    detailsActivity.results = new ArrayList();
                    for (int i = 0; i < resultsArray.length(); i++) {
                        detailsActivity.results.add(DrawDetails.fromJson(resultsArray.getJSONObject(i)));
                    }
                    // A non-empty result resets the filter to "0" and refreshes the tabs before
                    // attaching the adapter; an empty one clears the adapter and shows the empty
                    // image in place of the message view.
                    if (!detailsActivity.results.isEmpty()) {
                        detailsActivity.setIconResource(R.drawable.gradient_gold);
                        detailsActivity.filterType = "0";
                        detailsActivity.updateFilterTabs();
                        detailsActivity.detailsList.setAdapter(detailsActivity.resultAdapter);
                        detailsActivity.setLoading(false);
                    } else {
                        detailsActivity.setLoading(false);
                        detailsActivity.emptyImage.setVisibility(View.VISIBLE);
                        detailsActivity.messageView.setVisibility(View.GONE);
                        detailsActivity.detailsList.setAdapter(null);
                    }
                } catch (Exception unused) {
                    // A parsing failure shows the message from this resource, with location_enable
                    // used when the lookup yields null.
                    String message = detailsActivity.getString(2131886435);
                    if (message == null) {
                        message = detailsActivity.getString(R.string.location_enable);
                        Objects.requireNonNull(message, "supplier.get()");
                    }
                    detailsActivity.showMessage(message);
                }
                // As in the kind 4 branch, this runs after both success and failure.
                detailsActivity.runOnUiThread(new ActivityRunnable(this, 1));
                break;
        }
    }


    /**
     * Kind 2 instance whose target is the Component produced by the factory registered for the
     * given activity.
     */
    public SwitchingCallback(Activity activity) {
        this.kind = 2;
        this.target = (Component) ((ComponentFactory) ComponentRegistry.forActivity(activity).factory).create();
    }
}
