/*
 * Receives the string a user picked from a number grid.
 */
package app.lottery.ui;

public interface OnOptionSelectedListener {
    void onSelected(String item);
}
