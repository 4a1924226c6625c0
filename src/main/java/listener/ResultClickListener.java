/*
 * Handles both of a result picture's buttons: the error card retries the load, and every other
 * kind shares the stored picture file through a content URI.
 */
package listener;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import app.ads2.BaseAdActivity;

import com.priraren.dearlottery.ui.view.ResultActivity;

import java.io.File;

import loader.RequestLoader;

/** Kind 0: the error card reloads the picture. Kind 1: the share button shares the stored picture. */
public final class ResultClickListener implements View.OnClickListener {
    public final ResultActivity activity;
    public final int kind;

    public ResultClickListener(ResultActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        ResultActivity a = activity;
        if (kind == 0) {
            a.onReady();
            return;
        }
        // The name comes from the same draw date and id the picture was stored under, inside the
        // folder RequestLoader.prepare set.
        File file = new File(RequestLoader.cacheDir, BaseAdActivity.buildAvifName(a.drawDate, a.drawId));
        // The authority must match the FileProvider declared for this package, or getUriForFile
        // throws.
        Uri uri = FileProvider.getUriForFile(a, a.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Without this grant the receiving app could not open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        a.startActivity(Intent.createChooser(intent, null));
    }
}
