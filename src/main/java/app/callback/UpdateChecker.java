/*
 * Fetches a JSON version document with an HTTP GET from updateUrl and turns its version, url and
 * description keys into a VersionInfo. Response lines are joined without separators. Network
 * errors are printed and leave the response empty. JSON errors are swallowed and leave fields
 * null.
 */
package app.callback;

import android.content.Context;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateChecker {

    public Context context;

    /** Where the version file is read; a setting so that tests can point it at loopback. */
    public static String updateUrl = "https://cloud.vendor.example/gs/gs_update.php";

    public UpdateChecker(Context context) {
        this.context = context;
    }

    /**
     * Always returns a VersionInfo object. A failed request gives an empty response that fails to
     * parse, so all three fields stay null. A missing key stops parsing at that key: with no url,
     * the version is set but url and description stay null.
     */
    public VersionInfo fetchVersionInfo() throws Exception {
        VersionInfo versionInfo = null;
        StringBuffer urlResponse = new StringBuffer();
        BufferedReader reader = null;
        try {
            URL versionFileURL = new URL(updateUrl);
            HttpURLConnection httpConnection = (HttpURLConnection) versionFileURL.openConnection();
            httpConnection.setDoInput(true);
            httpConnection.setDoOutput(true);
            httpConnection.setRequestMethod("GET");
            httpConnection.setUseCaches(false);
            reader = new BufferedReader(new InputStreamReader(
                    httpConnection.getInputStream()));
            String lineStr = null;
            // readLine removes line breaks, so a document spread over several lines is parsed as
            // one line.
            while ((lineStr = reader.readLine()) != null) {
                urlResponse.append(lineStr);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The reader is closed whether reading succeeded or not, and an error while closing is
            // only printed.
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if (urlResponse != null) {
            versionInfo = new VersionInfo();
            try {
                JSONObject jObject = new JSONObject(urlResponse.toString());
                versionInfo.setVersion(jObject.getString("version"));
                versionInfo.setUrl(jObject.getString("url"));
                versionInfo.setDescription(jObject.getString("description"));
            } catch (JSONException e) {
            }
        }
        return versionInfo;
    }
}
