/*
 * Turns each past-results button into one of four OldActivity calls: a date list for a lottery
 * type, the three-picture screen, the seven-picture screen, or a single result screen keyed by a
 * game string.
 */
package listeners;

import android.view.View;

import com.priraren.dearlottery.R;
import com.priraren.dearlottery.ui.OldActivity;

/** The buttons of the past-results menu: four date lists and the result screens of yesterday. */
public final class OldClickListener implements View.OnClickListener {
    public final OldActivity activity;
    public final int kind;

    public OldClickListener(OldActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        OldActivity a = activity;
        // Cases are grouped by what they open, not by kind number; list buttons are kinds 0, 9, 10
        // and 2.
        switch (kind) {
            case 0:
                a.openList(a.getString(R.string.type_dear));
                break;
            case 9:
                a.openList(a.getString(R.string.type_kerala));
                break;
            case 10:
                a.openList(a.getString(R.string.type_pooja));
                break;
            case 2:
                a.openList(a.getString(R.string.type_cards));
                break;
            case 11:
                // no id: the three result pictures of one day
                a.openResult3("");
                break;
            // The seven-picture screen is opened with the same type string as the kind 9 date
            // list.
            case 12:
                a.openResult7(a.getString(R.string.type_kerala));
                break;
            // Kinds 13, 1 and 3-7 each open the single result screen, differing only in the string
            // resource passed.
            case 13:
                a.openResult(a.getString(R.string.type_weekly_value));
                break;
            case 1:
                a.openResult(a.getString(R.string.type_monthly_value));
                break;
            case 3:
                a.openResult(a.getString(R.string.game_cards_anytime));
                break;
            case 4:
                a.openResult(a.getString(R.string.game_cards_tuesday));
                break;
            case 5:
                a.openResult(a.getString(R.string.game_cards_thursday));
                break;
            case 6:
                a.openResult(a.getString(R.string.game_cards_saturday));
                break;
            case 7:
                a.openResult(a.getString(R.string.game_cards_sunday));
                break;
            // Kind 8 and any kind not listed above open this last game.
            default:
                a.openResult(a.getString(R.string.game_cards_lottery));
                break;
        }
    }
}
