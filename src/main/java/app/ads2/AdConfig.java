package app.ads2;

import android.text.TextUtils;

import org.json.JSONObject;

/**
 * Parses a JSON config blob whose field names are given by {@link #keys}.
 *
 * A missing or malformed blob leaves {@link #current} null.
 */
public final class AdConfig {

    // ---- cached blob & derived view ----
    public static String   json;
    public static String[] keys;
    public static AdConfig current;
    public static boolean  isFilled;

    // ---- parsed values ----
    public String appId;   // key[0]
    public String apiKey;  // key[1]
    public String name;    // key[2]
    public String value;   // key[3]
    public boolean enabled;
    public boolean flagged;

    public static void load() {
        current = null;
        if (TextUtils.isEmpty(json) || keys == null || keys.length < 7) return;
        try {
            JSONObject o = new JSONObject(json);
            AdConfig v   = new AdConfig();
            v.enabled    = true;
            v.flagged    = false;
            v.appId      = o.getString(keys[0]);
            v.apiKey     = o.getString(keys[1]);
            v.name       = o.getString(keys[2]);
            v.value      = o.getString(keys[3]);
            v.enabled    = o.getString(keys[4]).equalsIgnoreCase(keys[5]);
            v.flagged    = v.value.toLowerCase().contains(keys[6]);
            isFilled     = v.appId.toLowerCase().contains(keys[5]);
            current      = v;
        } catch (Exception e) {
            current  = null;
            isFilled = false;
        }
    }
}
