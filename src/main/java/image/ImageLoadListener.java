package image;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import app.ads2.DeleteFileTask;
import app.ads2.DrawResultActivity;
import app.ads2.ViewToggleRunnable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.File;

/**
 * The views of one result picture: the picture, the "tap to retry" card and the share button
 * (null on screens without one).
 */
public final class ImageLoadListener implements RequestListener<Drawable> {
    public DrawResultActivity activity;
    public CardView card;
    public ImageView image;
    public FloatingActionButton fab;

    /** Shows the stored picture at path. */
    public final void show(String path) {
        Glide.with(activity).load(new File(path)).listener(this).into(image);
    }

    /** A stored file that doesn't decode is deleted and the error card shown. */
    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        new DeleteFileTask(this, ((File) model).getAbsolutePath()).run();
        return true;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        card.setVisibility(View.GONE);
        if (fab != null) {
            fab.setVisibility(View.VISIBLE);
        }
        new Handler(Looper.getMainLooper()).post(new ViewToggleRunnable(this, 0));
        return false;
    }
}
