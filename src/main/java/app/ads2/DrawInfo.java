/*
 * Builds a DrawInfo from JSON using jsonKeys: indexes 0 to 2 name the fields, and index 3 is text
 * stripped from the amount.
 */
package app.ads2;

import org.json.JSONObject;

public final class DrawInfo {
    public String number;
    public String amount;
    public String date;

	public static String[] jsonKeys;

    public static DrawInfo fromJson(final JSONObject jsonObject) {
        final DrawInfo drawInfo = new DrawInfo();
        try {
            drawInfo.number = jsonObject.getString(jsonKeys[0]);
            // Every occurrence of jsonKeys[3] is removed from the amount. On any failure, the
            // later fields stay null.
            drawInfo.amount = jsonObject.getString(jsonKeys[1]).replace(jsonKeys[3], "");
            drawInfo.date = jsonObject.getString(jsonKeys[2]);
        } catch (Exception ignored) {
        }
        return drawInfo;
    }
}
