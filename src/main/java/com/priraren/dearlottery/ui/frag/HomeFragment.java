/*
 * Wires the home screen's cards: the cards in CARDS share this fragment as listener and are
 * resolved through MainActivity.intentFor, except the live card, which opens the chooser dialog
 * instead. The theme card gets its own MainClickHandler. launchIntentSafely starts a screen only
 * while the activity is alive and online, otherwise it hands the intent to the activity's
 * connection dialog.
 */
package com.priraren.dearlottery.ui.frag;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.priraren.dearlottery.R;
import com.priraren.dearlottery.ui.main.MainActivity;

import app.events.ResultDispatcher;
import ui.main.MainClickHandler;

/** The home cards: each opens its screen, the live card the live-draw chooser, the theme card the theme chooser. */
public final class HomeFragment extends Fragment implements View.OnClickListener {

    /**
     * Each id must exist in fragment_home, since findViewById is used without a null check; each
     * except card_live must also be mapped by intentFor, which returns null for unknown ids.
     */
    private static final int[] CARDS = {R.id.card_dash, R.id.card_old, R.id.card_bumper, R.id.card_check,
            R.id.card_search, R.id.card_search_weekly, R.id.card_live};

    public HomeFragment() {
        super(R.layout.fragment_home);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        for (int id : CARDS) {
            view.findViewById(id).setOnClickListener(this);
        }
        // card_theme is left out of CARDS because it needs a different handler.
        view.findViewById(R.id.card_theme).setOnClickListener(new MainClickHandler((MainActivity) requireActivity(), 2));
    }

    @Override
    public void onClick(View view) {
        MainActivity activity = (MainActivity) requireActivity();
        if (view.getId() == R.id.card_live) {
            activity.showOptionsDialog();
        } else {
            launchIntentSafely(activity.intentFor(view.getId()));
        }
    }

    /** Opens the screen while the home is alive; offline the connection dialog retries it (ResultDispatcher kind 8). */
    public final void launchIntentSafely(Intent intent) {
        // getActivity rather than requireActivity, so a detached fragment returns quietly instead
        // of throwing.
        MainActivity activity = (MainActivity) getActivity();
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        if (activity.isNetworkAvailable()) {
            activity.startActivityAnimated(intent);
        } else {
            // The fragment and intent travel with the dialog so the same launch can be attempted
            // again.
            activity.showDialog(new ResultDispatcher(this, intent, 8, false));
        }
    }
}
