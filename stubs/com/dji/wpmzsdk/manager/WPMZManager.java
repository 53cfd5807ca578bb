// Stand-in for the DJI WPMZ SDK WPMZManager: writes a wayline mission as a KMZ (a zip holding
// wpmz/template.kml and wpmz/waylines.wpml, KML with the wpml namespace) from the mission objects, and
// checks a KMZ: it must open, hold both files, and its waylines file at least two waypoints.
package com.dji.wpmzsdk.manager;

import android.content.Context;

import dji.sdk.wpmz.value.mission.WaylineActionGroup;
import dji.sdk.wpmz.value.mission.WaylineActionInfo;
import dji.sdk.wpmz.value.mission.WaylineActionTrigger;
import dji.sdk.wpmz.value.mission.Wayline;
import dji.sdk.wpmz.value.mission.WaylineCheckError;
import dji.sdk.wpmz.value.mission.WaylineCheckErrorMsg;
import dji.sdk.wpmz.value.mission.WaylineExecuteWaypoint;
import dji.sdk.wpmz.value.mission.WaylineMission;
import dji.sdk.wpmz.value.mission.WaylineMissionConfig;
import dji.sdk.wpmz.value.mission.WaylinePayloadInfo;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

public class WPMZManager {
    private static final WPMZManager INSTANCE = new WPMZManager();
    private static final String HEAD = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
            + "<kml xmlns=\"http://www.opengis.net/kml/2.2\" xmlns:wpml=\"http://www.dji.com/wpmz/1.0.2\">\n<Document>\n";
    private Context context;

    public static WPMZManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context;
    }

    public void generateKMZFile(String kmzPath, WaylineMission mission, WaylineMissionConfig config, Wayline wayline) {
        StringBuilder template = new StringBuilder(HEAD);
        tag(template, "wpml:author", mission.getAuthor());
        tag(template, "wpml:createTime", (long) (double) mission.getCreateTime());
        tag(template, "wpml:updateTime", (long) (double) mission.getUpdateTime());
        missionConfig(template, config);
        template.append("<Folder>\n");
        tag(template, "wpml:templateId", wayline.getTemplateId());
        tag(template, "wpml:autoFlightSpeed", wayline.getAutoFlightSpeed());
        for (WaylineExecuteWaypoint p : wayline.getWaypoints()) placemark(template, p, null);
        template.append("</Folder>\n</Document>\n</kml>\n");

        StringBuilder waylines = new StringBuilder(HEAD);
        missionConfig(waylines, config);
        waylines.append("<Folder>\n");
        tag(waylines, "wpml:templateId", wayline.getTemplateId());
        tag(waylines, "wpml:waylineId", wayline.getWaylineId());
        tag(waylines, "wpml:executeHeightMode", wayline.getMode());
        tag(waylines, "wpml:distance", wayline.getDistance());
        tag(waylines, "wpml:duration", wayline.getDuration());
        tag(waylines, "wpml:autoFlightSpeed", wayline.getAutoFlightSpeed());
        for (WaylineExecuteWaypoint p : wayline.getWaypoints()) placemark(waylines, p, wayline.getActionGroups());
        waylines.append("</Folder>\n</Document>\n</kml>\n");

        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(kmzPath))) {
            zip.putNextEntry(new ZipEntry("wpmz/template.kml"));
            zip.write(template.toString().getBytes(StandardCharsets.UTF_8));
            zip.putNextEntry(new ZipEntry("wpmz/waylines.wpml"));
            zip.write(waylines.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public WaylineCheckErrorMsg checkValidation(String kmzPath) {
        try (ZipFile zip = new ZipFile(kmzPath)) {
            ZipEntry template = zip.getEntry("wpmz/template.kml");
            ZipEntry waylines = zip.getEntry("wpmz/waylines.wpml");
            if (template == null || waylines == null) return new WaylineCheckErrorMsg(Collections.singletonList(WaylineCheckError.BadFile));
            String text;
            try (InputStream in = zip.getInputStream(waylines)) {
                text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            // Placemarks are counted as occurrences of the literal text "<Placemark>", without
            // parsing the XML, so a malformed waylines file with two such tags still passes as
            // NoError.
            int count = text.split("<Placemark>", -1).length - 1;
            return new WaylineCheckErrorMsg(Collections.singletonList(count >= 2 ? WaylineCheckError.NoError : WaylineCheckError.NotEnoughWaypoints));
        } catch (IOException e) {
            return new WaylineCheckErrorMsg(Collections.singletonList(WaylineCheckError.BadFile));
        }
    }

    private static void tag(StringBuilder out, String name, Object value) {
        if (value != null) out.append('<').append(name).append('>').append(value).append("</").append(name).append(">\n");
    }

    private static void missionConfig(StringBuilder out, WaylineMissionConfig c) {
        out.append("<wpml:missionConfig>\n");
        tag(out, "wpml:flyToWaylineMode", c.getFlyToWaylineMode());
        tag(out, "wpml:finishAction", c.getFinishAction());
        tag(out, "wpml:exitOnRCLost", c.getExitOnRCLostBehavior());
        tag(out, "wpml:executeRCLostAction", c.getExitOnRCLostType());
        if (Boolean.TRUE.equals(c.getIsSecurityTakeOffHeightSet())) tag(out, "wpml:takeOffSecurityHeight", c.getSecurityTakeOffHeight());
        tag(out, "wpml:globalTransitionalSpeed", c.getGlobalTransitionalSpeed());
        if (c.getDroneInfo() != null) {
            out.append("<wpml:droneInfo>\n");
            tag(out, "wpml:droneEnumValue", c.getDroneInfo().getDroneType().value());
            tag(out, "wpml:droneSubEnumValue", c.getDroneInfo().getDroneSubType());
            out.append("</wpml:droneInfo>\n");
        }
        for (WaylinePayloadInfo p : c.getPayloadInfo() == null ? new ArrayList<WaylinePayloadInfo>() : c.getPayloadInfo()) {
            out.append("<wpml:payloadInfo>\n");
            tag(out, "wpml:payloadEnumValue", p.getPayloadType().value());
            tag(out, "wpml:payloadSubEnumValue", p.getPayloadSubType());
            tag(out, "wpml:payloadPositionIndex", p.getPayloadPositionIndex());
            out.append("</wpml:payloadInfo>\n");
        }
        out.append("</wpml:missionConfig>\n");
    }

    private static void placemark(StringBuilder out, WaylineExecuteWaypoint p, List<WaylineActionGroup> groups) {
        out.append("<Placemark>\n<Point><coordinates>")
                .append(String.format(Locale.US, "%.8f,%.8f", p.getLocation().getLongitude(), p.getLocation().getLatitude()))
                .append("</coordinates></Point>\n");
        tag(out, "wpml:index", p.getWaypointIndex());
        tag(out, "wpml:executeHeight", p.getExecuteHeight());
        tag(out, "wpml:waypointSpeed", p.getSpeed());
        if (p.getYawParam() != null) {
            out.append("<wpml:waypointHeadingParam>\n");
            tag(out, "wpml:waypointHeadingMode", p.getYawParam().getYawMode());
            if (Boolean.TRUE.equals(p.getYawParam().getEnableYawAngle())) tag(out, "wpml:waypointHeadingAngle", p.getYawParam().getYawAngle());
            out.append("</wpml:waypointHeadingParam>\n");
        }
        if (p.getTurnParam() != null) {
            out.append("<wpml:waypointTurnParam>\n");
            tag(out, "wpml:waypointTurnMode", p.getTurnParam().getTurnMode());
            tag(out, "wpml:waypointTurnDampingDist", p.getTurnParam().getTurnDampingDistance());
            out.append("</wpml:waypointTurnParam>\n");
        }
        tag(out, "wpml:useStraightLine", Boolean.TRUE.equals(p.getUseStraightLine()) ? 1 : 0);
        if (groups != null) {
            for (WaylineActionGroup g : groups) {
                if (g.getStartIndex() != (int) p.getWaypointIndex()) continue;
                out.append("<wpml:actionGroup>\n");
                tag(out, "wpml:actionGroupId", g.getGroupId());
                tag(out, "wpml:actionGroupStartIndex", g.getStartIndex());
                tag(out, "wpml:actionGroupEndIndex", g.getEndIndex());
                WaylineActionTrigger t = g.getTrigger();
                out.append("<wpml:actionTrigger>\n");
                tag(out, "wpml:actionTriggerType", t.getTriggerType());
                if (t.getTimeInterval() != null && t.getTimeInterval() > 0) tag(out, "wpml:actionTriggerParam", t.getTimeInterval());
                if (t.getDistanceInterval() != null && t.getDistanceInterval() > 0) tag(out, "wpml:actionTriggerParam", t.getDistanceInterval());
                out.append("</wpml:actionTrigger>\n");
                for (WaylineActionInfo a : g.getActions()) {
                    out.append("<wpml:action>\n");
                    tag(out, "wpml:actionId", a.getActionId());
                    tag(out, "wpml:actionActuatorFunc", a.getActionType());
                    if (a.getGimbalRotateParam() != null) tag(out, "wpml:gimbalPitchRotateAngle", a.getGimbalRotateParam().getPitch());
                    out.append("</wpml:action>\n");
                }
                out.append("</wpml:actionGroup>\n");
            }
        }
        out.append("</Placemark>\n");
    }
}
