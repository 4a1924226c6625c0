/*
 * Hosts the home screen and routes most ways of leaving it: drawer items, toolbar items and home
 * cards resolve through intentFor to a screen Intent, started only when the network is up,
 * otherwise wrapped in a ResultDispatcher for the connection dialog. onCreate builds the views,
 * adds HomeFragment on a fresh create and posts MainStartupTask step 0. Only a fresh launch
 * without the "r" extra also posts step 4 and, three seconds later, step 2. onResume posts step 1
 * and may raise the update dialog. applyTheme turns AppState.selectedOption into the shared
 * sessionTheme style.
 */
package com.priraren.dearlottery.ui.main;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.priraren.dearlottery.R;
import com.priraren.dearlottery.ui.AboutActivity;
import com.priraren.dearlottery.ui.BumperActivity;
import com.priraren.dearlottery.ui.OldActivity;
import com.priraren.dearlottery.ui.PrivacyActivity;
import com.priraren.dearlottery.ui.frag.HomeFragment;
import com.priraren.dearlottery.ui.search.CheckActivity;
import com.priraren.dearlottery.ui.search.DetailsActivity;
import com.priraren.dearlottery.ui.view.DashActivity;
import com.priraren.dearlottery.ui.view.LiveActivity;

import org.json.JSONObject;

import java.io.File;
import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;

import app.ads2.AdConfig;
import app.ads2.AppState;
import app.ads2.CommonActivity;
import app.events.ResultDispatcher;
import app.lottery.ui.OptionClickListener;
import app.ui.MultiCallback;
import app.ui.dialog.PromptDialog;
import app.ui.dialog.UpdateDialog;
import handlers.ResultActionHandler;
import helpers.FeatureFlags;
import net.WebClient;
import prompt.PromptContent;
import ui.main.DrawerToggleHelper;
import ui.main.MainClickHandler;
import ui.main.MainStartupTask;
import ui.main.SideSheetMenuAction;
import util.Holder;
import util.ImagePopup;

/**
 * The launcher: home cards, the drawer menu of screens, the side sheet of settings, the first-run
 * intro, the theme chooser, the exit dialog and the remote prompts.
 */
public final class MainActivity extends CommonActivity implements NavigationView.OnNavigationItemSelectedListener {

    public static String lastCheckDate;
    public static long sessionTime = -1L;

    public long resumeTime;
    public Dialog introDialog;
    public Dialog optionsDialog;
    public Dialog selectionDialog;
    public Dialog actionDialog;
    public UpdateDialog updateDialog;
    /** What this visit has shown (the remote prompt once per visit); cleared when leaving. */
    public final HashMap<String, Object> session = new HashMap<>();
    public View contentView;
    public View placeholderView;
    public NavigationView sideMenu;
    /**
     * The theme's colorPrimary, resolved in onCreate.
     */
    public int highlight;
    public DrawerLayout drawerLayout;
    public SideSheetBehavior<View> sideSheet;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        initPreferences();
        initDateFormat();
        // Reset first so a sessionTheme missing from theme_styles leaves index 0; the loop has no
        // break, so a duplicated style selects its last index.
        AppState.selectedOption = 0;
        TypedArray styles = getResources().obtainTypedArray(R.array.theme_styles);
        for (int i = 0; i < styles.length(); i++) {
            if (styles.getResourceId(i, 0) == sessionTheme) {
                AppState.selectedOption = i;
            }
        }
        styles.recycle();

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.app_name);
        toolbar.inflateMenu(R.menu.main_toolbar);
        // The toolbar menu goes through the same routing as the drawer and side menu.
        toolbar.setOnMenuItemClickListener(this::onNavigationItemSelected);
        drawerLayout = findViewById(R.id.drawer_layout);
        DrawerToggleHelper toggle = new DrawerToggleHelper(this, this, drawerLayout, toolbar, findViewById(R.id.main_content));
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();
        ((NavigationView) findViewById(R.id.nav_view)).setNavigationItemSelectedListener(this);
        sideMenu = findViewById(R.id.side_menu);
        sideMenu.setNavigationItemSelectedListener(this);
        sideSheet = SideSheetBehavior.from(findViewById(R.id.side_sheet));
        sideSheet.setState(SideSheetBehavior.STATE_HIDDEN);
        TypedValue color = new TypedValue();
        getTheme().resolveAttribute(R.attr.colorPrimary, color, true);
        highlight = color.data;

        contentView = findViewById(R.id.home_container);
        placeholderView = findViewById(R.id.placeholder);
        findViewById(R.id.continue_card).setOnClickListener(new MainClickHandler(this, 10));
        findViewById(R.id.exit_card).setOnClickListener(new MainClickHandler(this, 3));
        // Only on a fresh create: after recreation the FragmentManager restores HomeFragment
        // itself, and adding again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.home_container, new HomeFragment()).commitNow();
        }
        if (!isNetworkAvailable()) {
            contentView.setVisibility(View.GONE);
            placeholderView.setVisibility(View.VISIBLE);
        }

        // Posted, so each step runs after onCreate returns rather than inside it.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new MainStartupTask(this, 0));
        // a restart for a new theme is no new start: no intro and no prompt again
        if (savedInstanceState == null && !getIntent().getBooleanExtra("r", false)) {
            handler.post(new MainStartupTask(this, 4));
            handler.postDelayed(new MainStartupTask(this, 2), 3000L);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        new Handler(Looper.getMainLooper()).post(new MainStartupTask(this, 1));
        // the remote update request (AdConfig): an optional one shows once, a forced one on every return to the home
        if (AdConfig.current != null && AdConfig.isFilled
                && (updateDialog == null || !AdConfig.current.enabled && !updateDialog.isShowing())) {
            updateDialog = new UpdateDialog(this, AdConfig.current);
            updateDialog.show();
        }
    }

    /** The screen a drawer item or a home card stands for, or null. */
    public final Intent intentFor(int id) {
        // Drawer and card ids share one mapping; ids not listed return null, which
        // onNavigationItemSelected uses to reach its non-screen items.
        if (id == R.id.nav_dash || id == R.id.card_dash) {
            return new Intent(this, DashActivity.class);
        } else if (id == R.id.nav_old || id == R.id.card_old) {
            return new Intent(this, OldActivity.class);
        } else if (id == R.id.nav_bumper || id == R.id.card_bumper) {
            return new Intent(this, BumperActivity.class);
        } else if (id == R.id.nav_check || id == R.id.card_check) {
            return new Intent(this, CheckActivity.class);
        } else if (id == R.id.nav_search || id == R.id.card_search) {
            // The two search modes differ only in this string extra, "0" or "1".
            return new Intent(this, DetailsActivity.class).putExtra(getString(R.string.param_search_type), "0");
        } else if (id == R.id.nav_search_weekly || id == R.id.card_search_weekly) {
            return new Intent(this, DetailsActivity.class).putExtra(getString(R.string.param_search_type), "1");
        } else if (id == R.id.nav_live_1) {
            return liveIntent(1);
        } else if (id == R.id.nav_live_2) {
            return liveIntent(2);
        } else if (id == R.id.nav_live_3) {
            return liveIntent(3);
        } else if (id == R.id.nav_privacy) {
            return new Intent(this, PrivacyActivity.class);
        } else if (id == R.id.nav_about) {
            return new Intent(this, AboutActivity.class);
        }
        return null;
    }

    public final Intent liveIntent(int type) {
        // type is 1-3 from the drawer, or 0-3 from selectOption; the extra key is a string
        // resource given by its numeric id.
        return new Intent(this, LiveActivity.class).putExtra(getString(2131886474), type);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The drawer closes for every item, toolbar items included.
        drawerLayout.closeDrawer(GravityCompat.START);
        if (id == R.id.action_side_menu) {
            // Returns before the hide below, so this item toggles between expanded and hidden.
            sideSheet.setState(sideSheet.getState() == SideSheetBehavior.STATE_EXPANDED ? SideSheetBehavior.STATE_HIDDEN : SideSheetBehavior.STATE_EXPANDED);
            return true;
        }
        sideSheet.setState(SideSheetBehavior.STATE_HIDDEN);
        // Items are compared by identity; a match in the side menu passes its index to
        // SideSheetMenuAction after the menu's next layout pass.
        for (int i = 0; i < sideMenu.getMenu().size(); i++) {
            if (sideMenu.getMenu().getItem(i) == item) {
                sideMenu.post(new SideSheetMenuAction(this, i)::syncMenuSelection);
            }
        }
        Intent intent = intentFor(id);
        if (intent != null) {
            if (isNetworkAvailable()) {
                startActivityAnimated(intent);
            } else {
                // Offline, the dialog gets the MenuItem itself (kind 9) rather than an Intent.
                showDialog(new ResultDispatcher(this, item, 9, false));
            }
        } else if (id == R.id.nav_theme) {
            showSelectionDialog(false);
        } else if (id == R.id.nav_share) {
            shareApp();
        } else if (id == R.id.nav_rate) {
            acceptPrompt();
        } else if (id == R.id.nav_exit) {
            showExitDialog();
        }
        // Always true, so every item counts as handled, unknown ids included.
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back closes the drawer first, then the side sheet, and only then offers to exit.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else if (sideSheet.getState() != SideSheetBehavior.STATE_HIDDEN) {
            sideSheet.setState(SideSheetBehavior.STATE_HIDDEN);
        } else {
            showExitDialog();
        }
    }

    /** Leaving: ask for a rating until the user has rated, else leave at once. */
    public final void showExitDialog() {
        // The flag defaults to false, so a missing preference shows the dialog.
        if (preferences.getBoolean(getString(2131886475), false)) {
            finishFlow();
            return;
        }
        actionDialog = createDialog(R.layout.dialog_exit, true);
        actionDialog.findViewById(R.id.exit_rate).setOnClickListener(new MainClickHandler(this, 7));
        actionDialog.findViewById(R.id.exit_leave).setOnClickListener(new MainClickHandler(this, 8));
        actionDialog.findViewById(R.id.exit_cancel).setOnClickListener(new MainClickHandler(this, 9));
        actionDialog.show();
    }

    public final void showOptionsDialog() {
        optionsDialog = createDialog(R.layout.dialog_options, true);
        // The four rows use MainClickHandler kinds 0, 4, 5 and 6; MainClickHandler decides what
        // each does.
        optionsDialog.findViewById(R.id.option_0).setOnClickListener(new MainClickHandler(this, 0));
        optionsDialog.findViewById(R.id.option_1).setOnClickListener(new MainClickHandler(this, 4));
        optionsDialog.findViewById(R.id.option_2).setOnClickListener(new MainClickHandler(this, 5));
        optionsDialog.findViewById(R.id.option_3).setOnClickListener(new MainClickHandler(this, 6));
        optionsDialog.show();
    }

    /** Live draw chooser: 0 = the main live page, 1-3 = the three live draws. */
    public final void selectOption(int option) {
        // Unlike the drawer and card routes, this starts the screen without a network check.
        startActivityAnimated(liveIntent(option));
    }

    /** The theme chooser; each row is an OptionClickListener (kind 1) for its index. */
    public final void showSelectionDialog(boolean firstRun) {
        selectionDialog = createDialog(R.layout.dialog_theme, true);
        ((TextView) selectionDialog.findViewById(R.id.theme_title)).setText(firstRun ? R.string.theme_first_run : R.string.theme_title);
        LinearLayout list = selectionDialog.findViewById(R.id.theme_list);
        String[] names = getResources().getStringArray(R.array.theme_names);
        // Row index i is the value applyTheme looks up in theme_styles, so theme_names and
        // theme_styles must list themes in the same order.
        for (int i = 0; i < names.length; i++) {
            View row = getLayoutInflater().inflate(R.layout.theme_row, list, false);
            ((TextView) row.findViewById(R.id.theme_name)).setText(names[i]);
            // INVISIBLE keeps the check's space so every name lines up.
            row.findViewById(R.id.theme_check).setVisibility(i == AppState.selectedOption ? View.VISIBLE : View.INVISIBLE);
            row.setOnClickListener(new OptionClickListener(i, 1, this));
            list.addView(row);
        }
        // The dialog is built either way; only showing is skipped, because showing a dialog on a
        // finishing or destroyed activity can throw BadTokenException.
        if (!isFinishing() && !isDestroyed()) {
            selectionDialog.show();
        }
    }

    /** Makes the chosen theme (AppState.selectedOption) the style of every screen from now on. */
    public final void applyTheme() {
        TypedArray styles = getResources().obtainTypedArray(R.array.theme_styles);
        // getResourceId falls back to the given default style when the index holds no resource.
        sessionTheme = styles.getResourceId(AppState.selectedOption, 2131952173);
        styles.recycle();
    }

    /** Opens the store page of the app. */
    public final void acceptPrompt() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(2131886413))));
    }

    public final void finishFlow() {
        finish();
    }

    public final boolean isReady() {
        // All four must hold; the preference defaults to false, so an unset key means not ready.
        return !isFinishing() && !isDestroyed() && !paused && preferences.getBoolean(getString(2131886193), false);
    }

    /** The remote prompt (FeatureFlags.prompt, JSON: message, button1-3, action, image), once per visit. */
    public final void showPrompt() {
        // The "prompt" key is stored only after the JSON parses, so a malformed prompt throws
        // first and is tried again on the next call.
        if (session.containsKey("prompt") || TextUtils.isEmpty(FeatureFlags.prompt)) {
            return;
        }
        try {
            JSONObject json = new JSONObject(FeatureFlags.prompt);
            PromptContent content = new PromptContent();
            content.message = json.optString("message");
            content.primaryLabel = json.optString("button1");
            content.secondaryLabel = json.optString("button2");
            content.tertiaryLabel = json.optString("button3");
            content.actionValue = json.optString("action");
            session.put("prompt", content);
            String picture = json.optString("image");
            // optString gives "" for a missing key, so a prompt without "image" goes to
            // PromptDialog.
            if (!picture.isEmpty()) {
                // a picture prompt: downloaded, then shown by ImagePopup (ResultDispatcher kind 10)
                if (!ImagePopup.showing) {
                    // Set before the download starts, so another call does not start a second one
                    // while the first is pending.
                    ImagePopup.showing = true;
                    String path = new File(getCacheDir(), "popup").getPath();
                    new WebClient(this).fetch(picture, new MultiCallback(28), new ResultDispatcher(new Holder(this), path, 10, false));
                }
                return;
            }
            new PromptDialog(this, content, new ResultActionHandler(this, 19)).show();
        } catch (Exception ignored) {
            // a malformed prompt shows nothing
        }
    }

    public final boolean isOlderThan(int days, String date) {
        try {
            Date then = dateFormat.parse(date);
            // days is promoted to long before multiplying, so large values don't overflow; days 2
            // needs 172,800,000 ms, and exactly that much counts as older.
            return System.currentTimeMillis() - then.getTime() >= days * 86400000L;
        } catch (ParseException e) {
            // An unparseable date counts as old.
            return true;
        }
    }

    /** Every two days: drop cached result pictures older than two days. */
    public final void runDailyCheck() {
        // Cutoff is now minus 172,800,000 ms; files modified before it go.
        deleteOld(getCacheDir(), System.currentTimeMillis() - 2 * 86400000L);
    }

    private static void deleteOld(File dir, long before) {
        // listFiles returns null when dir is not a directory or cannot be read.
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // Subdirectories are searched but never removed, and only .avif files are deleted;
                // the delete result is ignored.
                deleteOld(file, before);
            } else if (file.getName().endsWith(".avif") && file.lastModified() < before) {
                file.delete();
            }
        }
    }
}
