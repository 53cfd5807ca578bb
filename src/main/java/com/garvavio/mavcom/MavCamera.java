/*
 * Reads and writes the camera component's settings through the current MavlinkSession and supplies
 * each setting's option list from the camera definition XML. get and set act only once the session
 * has seen a camera heartbeat. options fetches the definition on a separate thread, waits up to 10
 * seconds and caches the name-to-options map until the session changes. load asks for
 * CAMERA_INFORMATION, downloads the URI it carries and gathers the option elements under each
 * parameter element.
 */
package com.garvavio.mavcom;

import android.util.Log;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import io.dronefleet.mavlink.common.CameraInformation;
import io.dronefleet.mavlink.common.MavCmd;

/**
 * The vehicle's camera (component MAV_COMP_ID_CAMERA): its settings are parameters of that
 * component, and their option lists come from the camera definition file (MAVLink camera
 * protocol) whose address CAMERA_INFORMATION gives.
 */
class MavCamera {
    /**
     * MavlinkSession.dispatch sets cameraSeen when a non-autopilot heartbeat comes from this
     * component.
     */
    static final int COMPONENT = 100;
    private final UavManager uav;
    /**
     * Options per parameter name, valid only for optionsSession; null until the first successful
     * load.
     */
    private Map<String, List<CameraOption>> options;
    private MavlinkSession optionsSession;

    MavCamera(UavManager uav) {
        this.uav = uav;
    }

    float get(String name) {
        MavlinkSession s = uav.session();
        // No camera yet and an unanswered read (NaN from readParam) both come back as 0.
        float value = s == null || !s.cameraSeen ? Float.NaN : s.readParam(COMPONENT, name);
        return Float.isNaN(value) ? 0 : value;
    }

    void set(String name, float value) {
        MavlinkSession s = uav.session();
        if (s != null && s.cameraSeen) {
            s.writeParam(COMPONENT, name, value);
        }
    }

    /** The options of one setting; empty without a camera or when the camera lists none. */
    synchronized List<CameraOption> options(String name) {
        final MavlinkSession s = uav.session();
        if (s == null || !s.cameraSeen) {
            return new ArrayList<>();
        }
        // A new session means a possibly different camera, so the map is fetched again.
        if (options == null || optionsSession != s) {
            // Off the caller's thread, which may be the main thread.
            FutureTask<Map<String, List<CameraOption>>> load = new FutureTask<>(() -> load(s));
            new Thread(load, "camera-definition").start();
            try {
                // On a timeout or load failure, options and optionsSession keep their old values,
                // so the next call tries again.
                options = load.get(10, TimeUnit.SECONDS);
                optionsSession = s;
            } catch (Exception e) {
                Log.w("MavCamera", "no camera definition", e);
                return new ArrayList<>();
            }
        }
        List<CameraOption> list = options.get(name);
        // A copy, so callers can change the list without touching the cache.
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    private static Map<String, List<CameraOption>> load(MavlinkSession s) throws Exception {
        // Up to 3 sends of MAV_CMD_REQUEST_CAMERA_INFORMATION, each waiting REPLY_TIMEOUT_MS for
        // the reply.
        CameraInformation info = s.exchange(s.commandLong(COMPONENT, MavCmd.MAV_CMD_REQUEST_CAMERA_INFORMATION, 1),
                o -> o instanceof CameraInformation, 3);
        if (info == null) {
            throw new IllegalStateException("camera does not answer");
        }
        String uri = info.camDefinitionUri().trim();
        Map<String, List<CameraOption>> map = new HashMap<>();
        HttpURLConnection http = (HttpURLConnection) new URL(uri).openConnection();
        http.setConnectTimeout(5000);
        http.setReadTimeout(5000);
        try (InputStream in = http.getInputStream()) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, null);
            List<CameraOption> current = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                // Each parameter element starts a new list that later option elements fill.
                // Options before any parameter are dropped, and a repeated parameter name replaces
                // the earlier list.
                if ("parameter".equals(parser.getName())) {
                    current = new ArrayList<>();
                    map.put(parser.getAttributeValue(null, "name"), current);
                } else if ("option".equals(parser.getName()) && current != null) {
                    // A missing or non-numeric value attribute makes parseFloat throw, which fails
                    // the whole load.
                    current.add(new CameraOption(parser.getAttributeValue(null, "name"),
                            Float.parseFloat(parser.getAttributeValue(null, "value"))));
                }
            }
        } finally {
            http.disconnect();
        }
        return map;
    }
}
