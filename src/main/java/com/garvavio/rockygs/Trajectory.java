/*
 * Keeps a bounded trail of GPS points, adding a point only after it has moved far enough from the
 * previous one and passing each accepted point to an optional callback. The list is guarded by
 * lockPoints, but lastPoint, which drives the movement test, is not. get returns an array
 * snapshot, and clear resets lastPoint so the next add is treated as the first point.
 */
package com.garvavio.rockygs;

import java.util.LinkedList;
import java.util.concurrent.locks.ReentrantLock;

public class Trajectory
{
	private LinkedList<Point3D> points = new LinkedList<Point3D>();
	private ReentrantLock      lockPoints = new ReentrantLock();
	private final int MAX_TRACE_NUM;
	private Point3D lastPoint;
	
	private static final double ONE_METER_OFFSET = 0.00000899322; 
	public interface CallbackWithPoint3D
	{
		void addPoint(Point3D p);
	}

	public Trajectory(int maxNum)
	{
		MAX_TRACE_NUM = maxNum;
	}
	
	public void add(double latitude,double longitude,double altitude,CallbackWithPoint3D callbackAdd)
	{
		// 坐标有效性检测
		if(AMapUtil.checkGpsCoordinate(latitude,longitude) == false)
			return;

		if(lastPoint != null)
		{
			double lastLatitude = lastPoint.latitude;
			double lastLongitude = lastPoint.longitude;
			double lastAltitude = lastPoint.altitude;

			// A point is accepted when its latitude or longitude differs by more than
			// ONE_METER_OFFSET, or its altitude by more than 1.
			if(Math.abs(lastLatitude - latitude) > ONE_METER_OFFSET ||
					Math.abs(lastLongitude - longitude) > ONE_METER_OFFSET ||
					Math.abs(lastAltitude - altitude) > 1)
			{
				lockPoints.lock();
				// The oldest point is evicted first, so a full trail of MAX_TRACE_NUM points stays
				// at that size.
				if(points.size() >= MAX_TRACE_NUM)
				{
					points.removeFirst();
				}
				points.add(new Point3D(latitude,longitude,altitude));
				lastPoint = new Point3D(latitude,longitude,altitude);
				
				if(callbackAdd != null)
					callbackAdd.addPoint(new Point3D(latitude,longitude,altitude));
				
				lockPoints.unlock();
			}
		}
		else
		{
			if(callbackAdd != null)
				callbackAdd.addPoint(new Point3D(latitude,longitude,altitude));
				
			lockPoints.lock();
			points.add(new Point3D(latitude,longitude,altitude));
			lockPoints.unlock();
			
			// 如果之前不存在
			lastPoint = new Point3D(latitude,longitude,altitude);
		}
	}

	public void clear()
	{
		lockPoints.lock();
		points.clear();
		lockPoints.unlock();
		
		lastPoint = null;
	}

	public Point3D[] get()
	{
		Point3D[] ps;

		lockPoints.lock();
		ps = new Point3D[points.size()];
		points.toArray(ps);
		lockPoints.unlock();

		return ps;
	}

	public int size()
	{
		return points.size();
	}
}
