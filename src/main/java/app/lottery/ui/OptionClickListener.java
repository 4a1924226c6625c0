package app.lottery.ui;

import android.content.Intent;
import android.view.View;

import com.priraren.dearlottery.R;
import com.priraren.dearlottery.ui.main.MainActivity;

import app.ads2.AppState;

/**
 * A click listener class for number items and theme options.
 * Uses the 'kind' field to determine whether the onClick method handles a number item click or a theme option click.
 */
public final class OptionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final int position;

    public OptionClickListener(int position, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.position = position;
    }
    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                NumberGridAdapter adapter = (NumberGridAdapter)target;
                String item = (String)adapter.items.get(position);
                ((OnOptionSelectedListener)adapter.listener).onSelected(item);
                break;

            default:
                MainActivity activity = (MainActivity)target;

                // Apply and store the newly chosen theme, then restart the activity with it
                if (AppState.selectedOption != position)
                {
                    activity.selectionDialog.dismiss();
                    AppState.selectedOption = position;
                    activity.applyTheme();
                    activity.preferences.edit().putInt("theme", MainActivity.sessionTheme).apply();
                    Intent intent = new Intent(activity, activity.getClass());
                    intent.putExtra("r", true);
                    activity.startActivity(intent);
                    activity.overridePendingTransition(R.anim.grow_anim, R.anim.shrink_anim);
                    activity.finish();
                }
                break;
        }
    }
}
