/*
 * Runs one of three UI actions on an ImageLoadListener's views, chosen by mode. Mode 0 starts an
 * interstitial load through the DrawResultActivity. Mode 1 hides the card and shows the activity's
 * compareIcon. Any other value shows the card with doneIcon.
 */
package app.ads2;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import image.ImageLoadListener;

public final class ViewToggleRunnable implements Runnable {

  /**
   * Only 0 and 1 have branches of their own; every other value takes the default branch.
   */
  public final int mode;

  public final ImageLoadListener holder;

  public ViewToggleRunnable(ImageLoadListener holder, int selectedType) {
    this.mode = selectedType;
    this.holder = holder;
  }

  @Override
  public final void run() {
    switch (mode) {
      case 0:
        DrawResultActivity activity = (DrawResultActivity) this.holder.activity;
        activity.showAdSafely();
        break;
      case 1: {
        ImageLoadListener h = this.holder;
        ((CardView) h.card).setVisibility(View.GONE);
        DrawResultActivity drawResultActivity = (DrawResultActivity) h.activity;
        ((ImageView) h.image).setImageDrawable(drawResultActivity.compareIcon);
        FloatingActionButton fab = (FloatingActionButton) h.fab;
        // In both view branches a visible floating button is hidden, and a null fab is skipped.
        if (fab != null && fab.getVisibility() != View.GONE) {
          fab.setVisibility(View.GONE);
        }
        break;
      }
      default: {
        ImageLoadListener h = this.holder;
        ((CardView) h.card).setVisibility(View.VISIBLE);
        DrawResultActivity drawResultActivity = (DrawResultActivity) h.activity;
        ((ImageView) h.image).setImageDrawable(drawResultActivity.doneIcon);
        FloatingActionButton fab = (FloatingActionButton) h.fab;
        if (fab != null && fab.getVisibility() != View.GONE) {
          fab.setVisibility(View.GONE);
        }
        break;
      }
    }
  }
}
