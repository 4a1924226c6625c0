/*
 * Maps one draw's JSON object onto seven string fields. Each field is looked up under the key at
 * the matching position in the static jsonKeys array, which must be filled before fromJson is
 * called.
 */
package app.ads2;

import org.json.JSONObject;

public final class DrawDetails {
    public String drawNumber;
    public String drawDate;
    public String firstPrize;
    public String secondPrize;
    public String thirdPrize;
    public String consolation;
    public String total;

	public static String[] jsonKeys;

    /**
     * Fields are read in order. The first missing key, or a null jsonKeys, throws inside the try,
     * leaving that field and the later ones null while earlier fields keep their values. A new
     * object is always returned.
     */
    public static DrawDetails fromJson(final JSONObject jsonObject) {
        final DrawDetails drawDetails = new DrawDetails();
        try {
            drawDetails.drawNumber = jsonObject.getString(jsonKeys[0]);
            drawDetails.drawDate = jsonObject.getString(jsonKeys[1]);
            drawDetails.firstPrize = jsonObject.getString(jsonKeys[2]);
            drawDetails.secondPrize = jsonObject.getString(jsonKeys[3]);
            drawDetails.thirdPrize = jsonObject.getString(jsonKeys[4]);
            drawDetails.consolation = jsonObject.getString(jsonKeys[5]);
            drawDetails.total = jsonObject.getString(jsonKeys[6]);
        } catch (Exception ignored) {
        }
        return drawDetails;
    }
}
