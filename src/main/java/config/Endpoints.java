package config;

import android.text.TextUtils;

import app.ads2.AdConfig;
import app.ads2.DrawDetails;
import app.ads2.DrawInfo;
import helpers.FeatureFlags;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * Server addresses, paths and patterns. Empty until {@link #load} copies them from remote config.
 * A "{port}" in a value is replaced by the system property dearlottery.port (default 8080), the
 * port of the results server on this machine.
 */
public final class Endpoints {
    public static String baseUrl, resultPath, numberPath, specialNumberPath, reportPath, analysisPath,
            targetPath, bumperPath, detailPath, checkPath, liveUrl1, liveUrl2, liveUrl3, liveUrlDefault,
            DRAW_PATTERN, CODE_PATTERN;

    /** Copies the values; false when the configuration holds no base URL. */
    public static boolean load(FirebaseRemoteConfig config) {
        String port = System.getProperty("dearlottery.port", "8080");
        String[] v = new String[16];
        String[] names = {"base_url", "result_path", "number_path", "special_number_path", "report_path",
                "analysis_path", "target_path", "bumper_path", "detail_path", "check_path", "live_url_1",
                "live_url_2", "live_url_3", "live_url_default", "draw_pattern", "code_pattern"};
        for (int i = 0; i < names.length; i++) {
            v[i] = config.getString(names[i]).replace("{port}", port);
        }
        baseUrl = v[0];
        resultPath = v[1];
        numberPath = v[2];
        specialNumberPath = v[3];
        reportPath = v[4];
        analysisPath = v[5];
        targetPath = v[6];
        bumperPath = v[7];
        detailPath = v[8];
        checkPath = v[9];
        liveUrl1 = v[10];
        liveUrl2 = v[11];
        liveUrl3 = v[12];
        liveUrlDefault = v[13];
        DRAW_PATTERN = v[14];
        CODE_PATTERN = v[15];
        DrawInfo.jsonKeys = config.getString("bumper_keys").split(",");
        DrawDetails.jsonKeys = config.getString("detail_keys").split(",");
        AdConfig.keys = config.getString("update_keys").split(",");
        AdConfig.json = config.getString("update_json");
        AdConfig.load();
        FeatureFlags.enabled = config.getBoolean("show_prompt");
        FeatureFlags.prompt = config.getString("prompt");
        return !TextUtils.isEmpty(baseUrl);
    }
}
