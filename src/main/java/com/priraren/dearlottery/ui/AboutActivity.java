/*
 * Builds the About screen. It sets the toolbar with an up arrow and gives each of the five cards
 * its own AboutClickListener. Each listener is bound to this activity with a distinct index from 0
 * to 4, which selects its action. It then loads the banner.
 */
package com.priraren.dearlottery.ui;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import app.ads2.CommonActivity;

import com.priraren.dearlottery.R;

import listeners.AboutClickListener;

public class AboutActivity extends CommonActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_activity);

        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar can return null, so the up arrow is enabled only when an action bar
        // exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        CardView about = findViewById(R.id.about_btn_about);
        about.setOnClickListener(new AboutClickListener(this, 0));
        CardView feedback = findViewById(R.id.about_btn_feedback);
        feedback.setOnClickListener(new AboutClickListener(this, 1));
        CardView share = findViewById(R.id.about_btn_share);
        share.setOnClickListener(new AboutClickListener(this, 2));
        CardView contact = findViewById(R.id.about_btn_contact);
        contact.setOnClickListener(new AboutClickListener(this, 3));
        CardView rate = findViewById(R.id.about_btn_rate);
        rate.setOnClickListener(new AboutClickListener(this, 4));

        loadBanner();
    }
}
