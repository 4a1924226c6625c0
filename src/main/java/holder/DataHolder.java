package holder;

import androidx.cardview.widget.CardView;

import com.priraren.dearlottery.ui.search.NumberActivity;

/**
 * Kind 10, run on a tap on a row of a NumberActivity list (second = the card of that list): the
 * other list's card goes, so this list fills the screen; Back brings it back.
 */
public final class DataHolder implements Runnable {
    public final Object first;
    public final Object second;

    public DataHolder(int kind, Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        NumberActivity activity = (NumberActivity) first;
        CardView other = second == activity.primaryCard ? activity.secondaryCard : activity.primaryCard;
        other.setVisibility(8);
    }
}
