/*
 * Fills dashboard screens from a JSON answer, or routes a failed request to the screen's error
 * state and a dialog. On success each kind reads its own keys from the object and hands string
 * lists to adapters; any thrown exception, from a missing key to a wrong type, ends in onError. On
 * failure, an unreachable server gets a retry dialog, whose callbacks reload or close the screen.
 */
package net;

import android.app.Activity;

import app.ads2.MultiCallback;
import app.ads2.NumberEntry;
import app.ads2.SetupActivity;
import app.ui.dialog.RetryCallback;
import app.ui.wrapper.SwitchingCallback;

import com.priraren.dearlottery.R;
import com.priraren.dearlottery.ui.search.NumberActivity;
import com.priraren.dearlottery.ui.view.AnalysisActivity;
import com.priraren.dearlottery.ui.view.TargetActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import util.Holder;

/**
 * Listener of the dashboard screens' requests: 12 NumberActivity, 13 AnalysisActivity,
 * 15 TargetActivity. As a RetryCallback (PdfActivity, 14) "try again" loads the screen again and
 * giving up closes it.
 */
public final class TaskCallback implements ResponseListener, RetryCallback {
    public final Object target;
    public final int kind;

    public TaskCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
        Activity activity = (Activity) target;
        // An answer can arrive after the screen closed; touching its views then is skipped.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        JSONObject json = (JSONObject) result;
        try {
            switch (kind) {
                case 12:
                    NumberActivity number = (NumberActivity) target;
                    number.rawPrimary = json.getString(number.getString(R.string.key_numbers_frequent));
                    number.rawSecondary = json.getString(number.getString(R.string.key_numbers_absent));
                    // The raw strings are cached before parsing, so a later parse exception still
                    // leaves them stored.
                    NumberActivity.saveCache(number);
                    number.primaryNumbers = NumberEntry.parseEntries(number.rawPrimary);
                    number.secondaryNumbers = NumberEntry.parseEntries(number.rawSecondary);
                    number.showResults();
                    break;
                case 13:
                    AnalysisActivity analysis = (AnalysisActivity) target;
                    // A missing key throws JSONException, which falls through to the catch and the
                    // screen's error state.
                    analysis.numberAdapter.setItems(list(json.getJSONArray(analysis.getString(R.string.key_analysis_numbers))));
                    analysis.bonusAdapter.setItems(list(json.getJSONArray(analysis.getString(R.string.key_analysis_bonus))));
                    analysis.setLoading(false);
                    break;
                // Kind 15 and any kind not matched above are treated as the target screen.
                default:
                    TargetActivity targetActivity = (TargetActivity) target;
                    targetActivity.adapterOne.setItems(list(json.getJSONArray(targetActivity.getString(R.string.key_target_1))));
                    targetActivity.adapterTwo.setItems(list(json.getJSONArray(targetActivity.getString(R.string.key_target_2))));
                    targetActivity.adapterThree.setItems(list(json.getJSONArray(targetActivity.getString(R.string.key_target_3))));
                    targetActivity.adapterFour.setItems(list(json.getJSONArray(targetActivity.getString(R.string.key_target_4))));
                    targetActivity.setLoadingState(false);
                    break;
            }
        } catch (Exception e) {
            ((SetupActivity) target).onError();
        }
    }

    @Override
    public void onError(RequestError error) {
        SetupActivity activity = (SetupActivity) target;
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // HTTP errors and unusable bodies only show the error state; the dialog is reserved for an
        // unreachable server.
        if (error.code != RequestError.UNREACHABLE) {
            activity.onError();
        } else if (kind == 12) {
            ((NumberActivity) activity).showMessage(activity.getString(R.string.error_no_internet));
            // The number screen keeps its content and shows a message instead of calling onError,
            // then offers the dialog.
            activity.showDialog(new MultiCallback(new Holder(activity), 5));
        } else {
            activity.onError();
            // Analysis gets a SwitchingCallback dialog of kind 8; the target screen and any other
            // kind get MultiCallback kind 14.
            activity.showDialog(kind == 13 ? new SwitchingCallback(new Holder(activity), 8)
                    : new MultiCallback(new Holder(activity), 14));
        }
    }

    /**
     * Reads each element by index as text; an empty array gives an empty list.
     */
    private static ArrayList list(JSONArray array) throws Exception {
        ArrayList items = new ArrayList();
        for (int i = 0; i < array.length(); i++) {
            items.add(array.getString(i));
        }
        return items;
    }

    /**
     * "Try again" reloads by calling the screen's onReady, which is expected to start the request
     * anew.
     */
    @Override
    public void onConnected() {
        ((SetupActivity) target).onReady();
    }

    /**
     * Giving up closes the screen.
     */
    @Override
    public void onRetry() {
        ((Activity) target).finish();
    }
}
