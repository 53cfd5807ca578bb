package com.garvavio.rockygs;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * The data part of an exported mission (the bytes after the RockyGS header that
 * MissionPlan.importMission receives). UTF-8 text, one item a line; blank lines and lines starting
 * with '#' are skipped:
 * <pre>
 * [name]                   starts the mission called name; the import reads the one it is given
 * type=0 mode=1 height=120 speed=5   settings (any of them, on one or more lines)
 * 1,lat,lon,alt,pitch,dir,radius,action,param,pathmode   a waypoint, the columns of routine_N
 * </pre>
 * Waypoints go to route number (first column); a file without [name] lines is one mission.
 */
class MissionFile {
    int type = -1, mode = -1;
    float height = -1, speed = -1;
    final ArrayList<ArrayList<RockyWayPoint>> routes = new ArrayList<ArrayList<RockyWayPoint>>();

    static MissionFile parse(byte[] data, String name) {
        MissionFile mf = new MissionFile();
        boolean reading = true;
        for (String raw : new String(data, StandardCharsets.UTF_8).split("\r?\n")) {
            String line = raw.trim();
            if (line.isEmpty() || line.startsWith("#"))
                continue;
            if (line.startsWith("[") && line.endsWith("]")) {
                reading = line.substring(1, line.length() - 1).trim().equals(name);
                continue;
            }
            if (!reading)
                continue;
            if (line.contains("=")) {
                for (String kv : line.split("\\s+")) {
                    String[] p = kv.split("=", 2);
                    if (p.length < 2) continue;
                    if (p[0].equals("type")) mf.type = Integer.parseInt(p[1]);
                    else if (p[0].equals("mode")) mf.mode = Integer.parseInt(p[1]);
                    else if (p[0].equals("height")) mf.height = Float.parseFloat(p[1]);
                    else if (p[0].equals("speed")) mf.speed = Float.parseFloat(p[1]);
                }
                continue;
            }
            String[] t = line.split(",");
            if (t.length < 9)
                throw new IllegalArgumentException("Bad waypoint line: " + line);
            int route = Integer.parseInt(t[0].trim());
            RockyWayPoint rp = new RockyWayPoint(Double.parseDouble(t[1]), Double.parseDouble(t[2]), Double.parseDouble(t[3]));
            rp.pitch = Double.parseDouble(t[4]);
            rp.direction = Double.parseDouble(t[5]);
            rp.radius = Double.parseDouble(t[6]);
            rp.action = Integer.parseInt(t[7].trim());
            rp.param = Float.parseFloat(t[8]);
            if (t.length > 9) rp.pathmode = Integer.parseInt(t[9].trim());
            if (route < 1)
                throw new IllegalArgumentException("Bad route number: " + line);
            while (mf.routes.size() < route)
                mf.routes.add(new ArrayList<RockyWayPoint>());
            mf.routes.get(route - 1).add(rp);
        }
        return mf;
    }
}
