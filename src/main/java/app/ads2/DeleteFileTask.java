package app.ads2;

import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import app.ads.UiUpdateRunnable;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.File;

public final class DeleteFileTask {
  public final a1.h_2 holder;
  public final String path;

  public DeleteFileTask(a1.h_2 holder, String path) {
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
    a1.h_2 h = this.holder;
    DrawResultActivity drawResultActivity = (DrawResultActivity) h.p;
    CardView card = (CardView) h.m;
    ImageView image = (ImageView) h.n;
    FloatingActionButton fab = (FloatingActionButton) h.o;
    drawResultActivity.runOnUiThread(new UiUpdateRunnable(this, card, image, fab, 2));
  }
}
