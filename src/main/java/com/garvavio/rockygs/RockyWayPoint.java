/*
 * Holds one route waypoint: a geographic position, local east/north offsets, camera pitch and
 * heading, a pass radius, a bit-flagged action with one numeric parameter, and pathmode bits that
 * switch off route-supplied values. Distances are computed from east, north and altitude only, so
 * the east and north offsets must be filled in before dist or dist2 gives a meaningful result.
 */
package com.garvavio.rockygs;

public class RockyWayPoint
{
	public double latitude = 0; 
	public double longitude = 0; 
	public double altitude = 0; // 从海平面上的高度
	
	public double north = 0;
	public double east = 0;
	
	public double pitch = 0; 
	public double direction = 0;
	
	public double radius = 0.2; // 经过此航点的半径
	/**
	 * Each action constant is a distinct power of two, and the comment beside it says what param
	 * holds for that action.
	 */
	public int action = WAYPOINT_ACTION_NONE;	
	final public static int WAYPOINT_ACTION_NONE = 0;
	final public static int WAYPOINT_ACTION_SET_GIMBAL_PITCH = 1; // 参数：角度
	final public static int WAYPOINT_ACTION_SET_DRONE_YAW = 2;    // 参数：角度
	final public static int WAYPOINT_ACTION_AUTO_FOCUS = 4;       // 参数：无
	final public static int WAYPOINT_ACTION_TAKE_ONE_PHOTO = 8;   // 参数：无
	final public static int WAYPOINT_ACTION_INTERVAL_TIME_PHOTO = 16;  // 参数：秒
	final public static int WAYPOINT_ACTION_INTERVAL_DIST_PHOTO = 32;  // 参数：米
	final public static int WAYPOINT_ACTION_START_RECORD = 64;         // 参数：无
	final public static int WAYPOINT_ACTION_END_RECORD = 128;          // 参数：无
	
	public float param = 0;
	
	/**
	 * A set bit means the route value is not used: 1 for height, 2 for direction, 4 for pitch; for
	 * example, pathmode 6 uses only the route height.
	 */
	public int pathmode = 0; //使用哪些是参数路径值。默认为0：全部使用
	
	public boolean getUsingRoutineDirection(){return ((pathmode&2) == 0);} //是否使用路径朝向
	public boolean getUsingRoutineHeight(){return ((pathmode&1) == 0);}    //是否使用路径高度
	public boolean getUsingRoutinePitch(){return ((pathmode&4) == 0);}     //是否使用路径俯仰角
	/**
	 * Clearing ANDs with an 8-bit mask, so any bits above 0xFF are cleared as well.
	 */
	public void setUsingRoutineDirection(boolean bUse){if(bUse == false) pathmode |= 2; else  pathmode &= 0xFD;}
	public void setUsingRoutineHeight(boolean bUse){if(bUse == false) pathmode |= 1; else  pathmode &= 0xFE;}
	public void setUsingRoutinePitch(boolean bUse){if(bUse == false) pathmode |= 4; else  pathmode &= 0xFB;}
	
	public static double dist(RockyWayPoint p1,RockyWayPoint p2)
	{
		double x = (p1.east - p2.east);
		double y = (p1.north - p2.north);
		double z = (p1.altitude - p2.altitude);
		
		return Math.sqrt(x * x + y * y + z * z);
	}
	
	/**
	 * Horizontal distance that ignores altitude.
	 */
	public static double dist2(RockyWayPoint p1,RockyWayPoint p2)
	{
		double x = (p1.east - p2.east);
		double y = (p1.north - p2.north);
		
		return Math.sqrt(x * x + y * y);
	}
	
	public RockyWayPoint()
	{
	}
	
	public RockyWayPoint(double lat,double lon,double alt)
	{
		this.latitude = lat;
		this.longitude = lon;
		this.altitude = alt;
	}
	
	public RockyWayPoint(RockyWayPoint rhs)
	{
		latitude = rhs.latitude;
		longitude = rhs.longitude;
		altitude = rhs.altitude;
		
		pitch = rhs.pitch;
		direction = rhs.direction;
		
		radius = rhs.radius;
		
		action = rhs.action;
		
		east = rhs.east;
		north = rhs.north;
		
		param = rhs.param;
		
		pathmode = rhs.pathmode;
	}
}
