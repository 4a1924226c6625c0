package app.ads;

/** Re-styles a side-menu item once the menu is laid out (ui.main.SideSheetMenuAction). */
public interface MenuSyncListener {
    void syncMenuSelection();
}
