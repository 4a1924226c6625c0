/*
 * Deletes the file at path if it exists, ignoring errors. It then posts an AdRunnable with mode 2
 * to the DrawResultActivity's UI thread, carrying the holder's card, image and floating button.
 */
package app.ads2;

import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import app.ads.AdRunnable;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import image.ImageLoadListener;

import java.io.File;

public final class DeleteFileTask {
  public final ImageLoadListener holder;
  public final String path;

  public DeleteFileTask(ImageLoadListener holder, String path) {
    this.holder = holder;
    this.path = path;
  }

  public final void run() {
    try {
      File file = new File(this.path);
      if (file.exists()) {
        file.delete();
      }
    } catch (Exception e) {
    }
    ImageLoadListener h = this.holder;
    // holder.activity must be a DrawResultActivity, and the view fields must have the cast types,
    // or a ClassCastException is thrown.
    DrawResultActivity drawResultActivity = (DrawResultActivity) h.activity;
    CardView card = (CardView) h.card;
    ImageView image = (ImageView) h.image;
    FloatingActionButton fab = (FloatingActionButton) h.fab;
    drawResultActivity.runOnUiThread(new AdRunnable(this, card, image, fab, 2));
  }
}
