/*
 * Fetches update metadata with a blocking HTTP GET, which means it must run off the Android main
 * thread. Any non-200 status, empty body, missing key or blank version or URL is turned into an
 * exception instead of a partial result. A successful response is parsed as JSON into a
 * VersionInfo.
 */
package app.mission;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

import app.callback.VersionInfo;

public class UpdateChecker {
    public static final String UPDATE_URL = "https://updates.example/app/app_update.php";

    public UpdateChecker(Context ctx) {
    }

    public VersionInfo checkForUpdate() throws Exception {
        HttpURLConnection conn = null;
        StringBuilder sb = new StringBuilder();
        try {

            conn = (HttpURLConnection) new URL(UPDATE_URL).openConnection();

            conn.setRequestMethod("GET");
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            // Both timeouts are 10,000 ms, so a stalled server fails within about ten seconds per
            // phase instead of hanging.
            conn.setUseCaches(false);

            int status = conn.getResponseCode();
            if (status != 200) {
                throw new IOException("Update server returned HTTP " + status);
            }

            try (BufferedReader río = new BufferedReader(new InputStreamReader(conn.getInputStream(), StandardCharsets.UTF_8))) {
                String línea;
                // readLine drops line terminators, so the lines are joined without separators,
                // which does not affect JSON parsing.
                while ((línea = río.readLine()) != null) {
                    sb.append(línea);
                }
            }
        } finally {
            // Running this in finally releases the connection even when the status check or the
            // read throws.
            if (conn != null) {
                conn.disconnect();
            }
        }


        if (sb.length() == 0) {
            throw new IOException("Update server returned an empty response");
        }
        JSONObject json = new JSONObject(sb.toString());
        VersionInfo info = new VersionInfo();
        // getString throws JSONException when "version" or "url" is absent, so the empty check
        // below only catches values that are blank after trimming.
        info.setVersion(json.getString("version").trim());
        info.setUrl(json.getString("url").trim());
        info.setDescription(json.optString("description", ""));
        if (info.getVersion().isEmpty() || info.getUrl().isEmpty()) {
            throw new IOException("Update response is missing version or URL");
        }
        return info;
    }
}
