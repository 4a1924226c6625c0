/*
 * One callback type serving several roles, chosen by kind. On retry or connect it finishes or
 * readies detail, number, live and target screens. Kind 0 reports configuration load results to a
 * SetupActivity. Other kinds turn a draw report response into rows for a ReportActivity, and
 * openChannel opens a FileChannel over a ParcelFileDescriptor. What target holds depends on kind,
 * so each caller must pair the two correctly.
 */
package app.ads2;

import android.os.ParcelFileDescriptor;
import android.view.MenuItem;
import android.view.View;

import app.listeners.ReportRunnable;
import app.lottery.ui.ResultRowAdapter;
import app.ui.dialog.RetryCallback;

import com.priraren.dearlottery.R;
import com.priraren.dearlottery.ui.search.DetailsActivity;
import com.priraren.dearlottery.ui.search.NumberActivity;
import com.priraren.dearlottery.ui.search.ReportActivity;
import com.priraren.dearlottery.ui.view.LiveActivity;
import com.priraren.dearlottery.ui.view.TargetActivity;
import com.google.android.material.navigation.NavigationView;

import data.MapHolder;
import app.ui.wrapper.SwitchingCallback;
import files.ChannelProvider;
import net.RequestError;
import net.ResponseListener;
import util.Holder;

import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

public final class MultiCallback implements ChannelProvider, RetryCallback, ResponseListener {
	/**
	 * The object the callback acts on, depending on kind: an activity, a Holder whose owner is the
	 * activity, a file descriptor, or an unmodifiable map.
	 */
	public final Object target;
	public final int kind;

	public MultiCallback(final Object target, final int kind) {
		this.kind = kind;
		this.target = target;
	}


	@Override
	public void onRetry() {
		// Kinds 4 and 7 hold the activity directly. Kind 5 and every other kind hold a Holder
		// whose owner is cast to the screen type.
		switch (kind) {
			case 4:
				((DetailsActivity) target).finish();
				break;
			case 5:
				((NumberActivity) ((Holder) target).owner).finish();
				break;
			case 7:
				((LiveActivity) target).finish();
				break;
			default:
				((TargetActivity) ((Holder) target).owner).finish();
				break;
		}
	}

	@Override
	public void onConnected() {
		// Uses the same kind-to-screen mapping as onRetry, but calls onReady instead of finish.
		switch (kind) {
			case 4:
				((DetailsActivity) target).onReady();
				break;
			case 5:
				((NumberActivity) ((Holder) target).owner).onReady();
				break;
			case 7:
				((LiveActivity) target).onReady();
				break;
			default:
				((TargetActivity) ((Holder) target).owner).onReady();
				break;
		}
	}

	@Override
	public FileChannel openChannel() throws IOException {
		// getStatSize returns -1 when the descriptor is not a regular file, as with a pipe or
		// socket. In that case the descriptor is closed before throwing so it does not leak.
		// Otherwise the auto-closing stream takes ownership of the descriptor.
		ParcelFileDescriptor fileDescriptor = (ParcelFileDescriptor) target;
        long size = fileDescriptor.getStatSize();
        if (size == -1) {
            fileDescriptor.close();
            throw new IllegalArgumentException("Not a file: " + fileDescriptor);
        }
		return new ParcelFileDescriptor.AutoCloseInputStream(fileDescriptor).getChannel();
    }

	@Override
	public void onError(final RequestError error) {
		if (kind == 0) { // configuration loaded by SetupActivity.loadConfiguration
			((SetupActivity) target).onError();
			return;
		}
		final ReportActivity reportActivity = (ReportActivity) target;
		// With no connection, the message is shown, and a SwitchingCallback dialog follows only if
		// the screen is still alive.
		if (error.code == RequestError.UNREACHABLE) {
			reportActivity.showErrorMessage(reportActivity.getString(R.string.error_no_internet));
			if (reportActivity.isFinishing() || reportActivity.isDestroyed()) {
				return;
			}
			reportActivity.showDialog(new SwitchingCallback(reportActivity, 7));
		} else {
			// HTTP status errors get one message, and every other code gets no_data_found.
			if (error.code == RequestError.HTTP_STATUS) {
				reportActivity.showErrorMessage(reportActivity.getString(R.string.error_061));
			} else {
				reportActivity.showErrorMessage(reportActivity.getString(R.string.no_data_found));
			}
		}
	}

	@Override
	public void onSuccess(final Object o) {
		if (kind == 0) {
			((SetupActivity) target).onReady();
			return;
		}
		// Any kind other than 0 expects a JSONObject and a ReportActivity target. Any exception
		// while reading the response ends in the data_not_found message.
		final JSONObject jsonObject = (JSONObject) o;
		final ReportActivity reportActivity = (ReportActivity) target;
		JSONObject resultObject;
		ArrayList rows;
		ReportRow row;
		String[] split;
		try {
			// The response status must contain the ok text. If it does not, or if no rows result,
			// loading stops with no_data_found.
			if (jsonObject
					.getString(reportActivity.getString(R.string.key_draw_status))
					.contains(reportActivity.getString(R.string.status_ok))) {
				resultObject = jsonObject
						.getJSONObject(reportActivity.getString(R.string.key_draw_result));
				rows = new ArrayList();
				try {
					for (Iterator<String> iterator = resultObject.keys(); iterator
							.hasNext(); rows.add(row)) {
						final String next = iterator.next();
						row = new ReportRow();
						row.key = next;
						// Each result key becomes one row whose value is split on semicolons with
						// limit -1, which keeps trailing empty fields: "a;;b;" gives ["a", "",
						// "b", ""].
						split = resultObject.getString(next).split(";", -1);
						row.values = split;
					}
				} catch (Exception ex3) {
					// A failure while reading any key discards all rows collected so far.
					rows = null;
				}
				if (rows != null && !rows.isEmpty()) {
					ReportActivity.fillSummary(reportActivity, jsonObject
							.getString(reportActivity.getString(R.string.key_draw_summary)));
					// The adapter is created and attached once, and its item list is then replaced
					// in place on each response.
					if (reportActivity.reportAdapter == null) {
						reportActivity.reportAdapter = new ResultRowAdapter(reportActivity);
						reportActivity.reportList.setAdapter(reportActivity.reportAdapter);
					}
					ResultRowAdapter adapter = reportActivity.reportAdapter;
					ArrayList items = adapter.items;
					items.clear();
					items.addAll(rows);
					adapter.flag = true;
					adapter.notifyDataSetChanged();
					reportActivity.setLoading(false);
					reportActivity.emptyLayout.setVisibility(View.VISIBLE);
					reportActivity.runOnUiThread(new ReportRunnable(this, 0));
					// Success returns here after posting ReportRunnable code 0, so the trailing
					// code 1 runnable runs only on the no-data and exception paths.
					return;
				}
			}
			reportActivity.setLoading(false);
			reportActivity.showErrorMessage(reportActivity.getString(R.string.no_data_found));
		} catch (Exception exception) {
			reportActivity.showErrorMessage(reportActivity.getString(R.string.data_not_found));
		}
		reportActivity.runOnUiThread(new ReportRunnable(this, 1));
	}

	/**
	 * Kind 9 holds an unmodifiable snapshot of the holder's entries, so later changes to
	 * mapHolder.entries are not seen.
	 */
	public MultiCallback(final MapHolder mapHolder) {
		this.kind = 9;
		this.target = Collections.unmodifiableMap(new HashMap<>(mapHolder.entries));
	}
}
