package com.garvavio.rockygs;

/**
 * One row of the project list in mission.db: table id, name and creation time.
 */
public class CaptureProject {
    public int id;
    public String name;
    public String t;
    public String title;
}
