/*
 * Runs one number check for CheckActivity over the network: onConnected sends the request for the
 * stored number, and onSuccess or onError then update the activity's views. A successful reply is
 * read as JSON with a status field and a result field, whose keys come from string resources, and
 * picks one of three layouts: the input view filled from the response, a prize view with amount
 * and rank, or the status icon alone. Errors show a message chosen by the error code. Both paths
 * end by showing the check and submit cards again, and onRetry closes the activity.
 */
package app.listeners;

import dispatch.PostedTask;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import net.RequestError;
import net.ResponseListener;
import app.ui.dialog.RetryCallback;

import com.priraren.dearlottery.ui.search.CheckActivity;

import java.util.Locale;

import org.json.JSONObject;

public final class SearchResultCallback implements RetryCallback, ResponseListener {
    public final CheckActivity activity;
    /**
     * The number under check, reused by onConnected and by the follow-up task queued for error
     * code 2.
     */
    public final String number;

    public SearchResultCallback(CheckActivity activity, String number) {
        this.activity = activity;
        this.number = number;
    }

    @Override
    public void onRetry() {
        // Retrying from the dialog closes the activity rather than repeating the request.
        activity.finish();
    }

    @Override
    public void onError(RequestError error) {
        // Code 2 is the only error that queues a follow-up task.
        int i = error.code;
        CheckActivity act = activity;
        String msg;
        if (i == 2) {
            msg = act.getString(2131886380);
            int sr = CheckActivity.DEFAULT_INDEX;
            act.showError(msg);
            // If the activity is already closing, the method returns here and the cards stay as
            // they were.
            if (act.isDestroyed() || act.isFinishing()) {
                return;
            }
            // Queues a PostedTask carrying this callback and the number on the main thread.
            new Handler(act.getMainLooper()).post(new PostedTask(
                    23,
                    this,
                    number));
        } else if (i == 3) {
            msg = act.getString(2131886443);
            int sr = CheckActivity.DEFAULT_INDEX;
            act.showError(msg);
        } else {
            msg = act.getString(2131886444);
            int sr = CheckActivity.DEFAULT_INDEX;
            act.showError(msg);
        }
        // Reached by code 2 with a live activity and by every other code.
        act.checkCard.setVisibility(View.VISIBLE);
        act.submitCard.setVisibility(View.VISIBLE);
    }

    @Override
    public void onConnected() {
        // Called once a connection is available; starts the request for the stored number.
        int sr = CheckActivity.DEFAULT_INDEX;
        activity.sendRequest(number);
    }

    @Override
    public void onSuccess(Object response) {
        String status;
        String msg;
        JSONObject obj = (JSONObject) response;
        CheckActivity act = activity;
        try {
            String statusKey = act.getString(2131886293);
            // getString throws if the key is missing; the catch below then shows an error and
            // setLoading(false) is never reached.
            status = obj.getString(statusKey);
            int sr = CheckActivity.DEFAULT_INDEX;
            act.setLoading(false);
            String okVal = act.getString(2131886198);
            // The status is lowercased with the default locale and tested for containment, so any
            // status that includes okVal takes this branch.
            if (status.toLowerCase().contains(okVal)) {
                String resultKey = act.getString(2131886424);
                String resultVal = obj.getString(resultKey);
                // The result text is lowercased with Locale.US before the containment test against
                // targetVal.
                String currentVal = resultVal.toLowerCase(Locale.US);
                String targetVal = act.getString(2131886382);
                // Without targetVal in the result only the status icon stays visible; with it, the
                // input layout shows, applyResponse fills fields from obj and hintView mirrors the
                // typed code.
                if (!currentVal.contains(targetVal)) {
                    act.statusIcon.setVisibility(View.VISIBLE);
                    act.infoLayout.setVisibility(View.GONE);
                    act.inputLayout.setVisibility(View.GONE);
                    act.resultSummaryLayout.setVisibility(View.GONE);
                } else {
                    act.inputLayout.setVisibility(View.VISIBLE);
                    CheckActivity.applyResponse(act, obj);
                    TextView hint = act.hintView;
                    CharSequence cs = act.codeInput.getText();
                    hint.setText(cs);
                }
            } else {
                // Checked only when okVal is absent from the status; the match is exact apart from
                // case.
                boolean isWon = status.equalsIgnoreCase(act.getString(2131886399));
                if (isWon) {
                    TextView res = act.labelView;
                    String key = act.getString(2131886424);
                    String resVal = obj.getString(key);
                    // Result is "<prize index>|<amount>"
                    String[] parts = resVal.split("\\|");
                    StringBuilder sb = new StringBuilder("Rs. ");
                    // Example: "2|5000" sets the label to "Rs. 5000"; a result with no '|' has one
                    // part, so parts[1] throws ArrayIndexOutOfBoundsException, which the catch
                    // handles.
                    sb.append(parts[1]);
                    res.setText(sb.toString());
                    String prizeType = parts[0];
                    int prizeIdx = -1;
                    // Only "0" to "3" map to a fixed title resource; any other rank keeps -1 and
                    // falls to the default case.
                    switch (prizeType) {
                        case "0":
                            prizeIdx = 0;
                            break;
                        case "1":
                            prizeIdx = 1;
                            break;
                        case "2":
                            prizeIdx = 2;
                            break;
                        case "3":
                            prizeIdx = 3;
                            break;
                    }
                    switch (prizeIdx) {
                        case 0:
                            act.titleView.setText(2131886182);
                            break;
                        case 1:
                            act.titleView.setText(2131886083);
                            break;
                        case 2:
                            act.titleView.setText(2131886085);
                            break;
                        case 3:
                            act.titleView.setText(2131886087);
                            break;
                        default:
                            // Example: a rank of "7" titles the view "7th Prize".
                            StringBuilder sb2 = new StringBuilder();
                            sb2.append(parts[0]);
                            msg = "th Prize";
                            sb2.append(msg);
                            act.titleView.setText(sb2.toString());
                            break;
                    }
                    TextView captionView = act.captionView;
                    CharSequence cs2 = act.codeInput.getText();
                    captionView.setText(cs2);
                    // Prize layout: info shown, status icon and input hidden, then applyResponse
                    // fills the remaining fields from obj.
                    act.infoLayout.setVisibility(View.VISIBLE);
                    act.statusIcon.setVisibility(View.GONE);
                    act.inputLayout.setVisibility(View.GONE);
                    CheckActivity.applyResponse(act, obj);
                    act.hintView.setText(act.codeInput.getText());
                } else {
                    // Any other status shows only the status icon.
                    act.statusIcon.setVisibility(View.VISIBLE);
                    act.infoLayout.setVisibility(View.GONE);
                    act.inputLayout.setVisibility(View.GONE);
                    act.resultSummaryLayout.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            // Any exception while parsing, including JSONException and the split case above, ends
            // here with one fixed message.
            msg = act.getString(2131886435);
            int sr = CheckActivity.DEFAULT_INDEX;
            if (TextUtils.isEmpty(msg)) {
                msg = act.getString(2131886435);
            }
            act.showError(msg);
        }
        // Runs after success and after a caught exception alike.
        act.checkCard.setVisibility(View.VISIBLE);
        act.submitCard.setVisibility(View.VISIBLE);
        // Finally posts an ActionRunnable with this callback and code 23 to the UI thread.
        act.runOnUiThread(new app.ui.ActionRunnable(this, 23));
    }
}
