package app.ads2;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ViewToggleRunnable implements Runnable {

  public final int mode;

  public final a1.h_2 holder;

  public ViewToggleRunnable(a1.h_2 holder, int selectedType) {
    this.mode = selectedType;
    this.holder = holder;
  }

  @Override
  public final void run() {
    switch (mode) {
      case 0:
        DrawResultActivity activity = (DrawResultActivity) this.holder.p;
        activity.showAdSafely();
        break;
      case 1: {
        a1.h_2 h = this.holder;
        ((CardView) h.m).setVisibility(View.GONE);
        DrawResultActivity drawResultActivity = (DrawResultActivity) h.p;
        ((ImageView) h.n).setImageDrawable(drawResultActivity.iconSecondary);
        FloatingActionButton fab = (FloatingActionButton) h.o;
        if (fab != null && fab.getVisibility() != View.GONE) {
          fab.setVisibility(View.GONE);
        }
        break;
      }
      default: {
        a1.h_2 h = this.holder;
        ((CardView) h.m).setVisibility(View.VISIBLE);
        DrawResultActivity drawResultActivity = (DrawResultActivity) h.p;
        ((ImageView) h.n).setImageDrawable(drawResultActivity.iconPrimary);
        FloatingActionButton fab = (FloatingActionButton) h.o;
        if (fab != null && fab.getVisibility() != View.GONE) {
          fab.setVisibility(View.GONE);
        }
        break;
      }
    }
  }
}
