/*
 * Shows a chart comparing flight altitude with terrain height along the host's current route, plus
 * a text summary of altitude figures. One pass over the waypoints adds up route distance, samples
 * the mission's elevation tile at each point and tracks highest and lowest altitude and lowest
 * terrain. Those extremes set the left axis range, both series are filled down to the axis
 * minimum, and the summary combines them with the host's home altitude values. When aircraft and
 * home positions are valid, the summary instead uses the highest terrain inside the area spanned
 * by aircraft, home and waypoints.
 */
package com.garvavio.flightui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IFillFormatter;
import chart.data.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.garvavio.rockygs.AMapUtil;
import com.garvavio.rockygs.DEMTile;
import com.garvavio.rockygs.FlightRecorder;
import com.garvavio.rockygs.MissionPlan;
import com.garvavio.rockygs.RockyWayPoint;

import java.util.ArrayList;
import java.util.List;

import res.Id;
import res.Layout;
import res.ResourceIdsSetOne;
import res.ResourceIdsSetTwo;

public class ElevationProfileDialog extends FlightDialogFragment {
    public LineChart chart;
    public TextView summary;
    public float maxHeight = 111194.875f;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Context context = getActivity();
        final View view = LayoutInflater.from(context).inflate(Layout.dialog_elevation_profile, null);

        chart = view.findViewById(Id.elevation_chart);
        summary = view.findViewById(Id.elevation_summary);


        MissionPlan mission = host.mission();
        // Waypoints of the route currently selected in the host.
        ArrayList<RockyWayPoint> points = mission.getCurrentMission(host.currentRoute());
        DEMTile dem = mission.getDemTile();
        ArrayList<Entry> missionCurve = new ArrayList<>();
        ArrayList<Entry> heightCurve = new ArrayList<>();

        // Flight altitude and terrain height along the cumulative route distance
        float maxA = 0, minA = 0, minH = 0;
        // Running distance is the shared x value, so both curves have one entry per waypoint at
        // the same position; legs of 100 and 250 give x values 0, 100 and 350.
        double dist = 0;
        for (int i = 0; i < points.size(); i++) {
            RockyWayPoint p = points.get(i);
            if (i > 0) {
                dist += RockyWayPoint.dist2(points.get(i - 1), points.get(i));
            }
            float h = dem.getHeight(p.latitude, p.longitude);
            missionCurve.add(new Entry((float) dist, (float) p.altitude));
            heightCurve.add(new Entry((float) dist, h));

            // The first point seeds the extremes; left at their zero starting values, the minimums
            // would stay 0 whenever all values are positive.
            if (i == 0) {
                maxA = (float) p.altitude;
                minA = (float) p.altitude;
                minH = (float) h;
            } else {
                if (maxA < p.altitude) maxA = (float) p.altitude;
                if (minA > p.altitude) minA = (float) p.altitude;

                // Only the lowest terrain is tracked; the axis top uses the highest flight
                // altitude.
                if (minH > h) minH = (float) h;
            }
        }

        XAxis xAxis = chart.getXAxis();
        xAxis.enableGridDashedLine(10, 10, 0);
        xAxis.setTextColor(Color.WHITE);

        YAxis yAxis = chart.getAxisLeft();
        YAxis rightxAxis = chart.getAxisRight();
        rightxAxis.setEnabled(false);
        yAxis.enableGridDashedLine(10, 10, 0);
        // The axis spans 10 below the lowest terrain to 10 above the highest altitude; maxA 120
        // and minH 35 give 25 to 130.
        yAxis.setAxisMaximum(maxA + 10);
        yAxis.setAxisMinimum(minH - 10);
        yAxis.setTextColor(Color.WHITE);

        Legend l = chart.getLegend();
        l.setTextColor(Color.WHITE);
        l.setForm(Legend.LegendForm.CIRCLE);
        chart.setBackgroundColor(0xFF17212A);
        chart.setNoDataTextColor(0xFFACBBC8);
        chart.setDrawBorders(true);

        Description description = chart.getDescription();
        description.setTextColor(Color.LTGRAY);
        description.setText("http://www.flightvendor.example");

        LineDataSet altitudeLine = new LineDataSet(missionCurve, context.getString(ResourceIdsSetOne.label_flight_altitude));
        altitudeLine.setDrawIcons(false);
        altitudeLine.enableDashedLine(10, 5, 0);
        altitudeLine.setColor(Color.WHITE);
        altitudeLine.setCircleColor(Color.WHITE);
        altitudeLine.setValueTextColor(Color.LTGRAY);
        altitudeLine.setLineWidth(1f);
        altitudeLine.setCircleRadius(3f);
        altitudeLine.setDrawCircleHole(false);
        altitudeLine.setFormLineWidth(1f);
        altitudeLine.setFormLineDashEffect(new DashPathEffect(new float[]{10,5},0));
        altitudeLine.setFormSize(15f);
        altitudeLine.setValueTextSize(8f);
        altitudeLine.enableDashedHighlightLine(10,5,0);
        altitudeLine.setDrawFilled(true);
        // Filling to the current axis minimum shades each curve's area down to the bottom of the
        // chart.
        altitudeLine.setFillFormatter(new IFillFormatter() {
            @Override
            public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                return chart.getAxisLeft().getAxisMinimum();
            }
        });
        altitudeLine.setFillColor(Color.WHITE);

        LineDataSet heightLine = new LineDataSet(heightCurve, context.getString(ResourceIdsSetOne.label_terrain_height));
        heightLine.setDrawIcons(false);
        heightLine.enableDashedLine(10, 5, 0);
        heightLine.setColor(Color.WHITE);
        heightLine.setCircleColor(Color.WHITE);
        heightLine.setValueTextColor(Color.LTGRAY);
        heightLine.setLineWidth(1f);
        heightLine.setCircleRadius(1f);
        heightLine.setDrawCircleHole(false);
        heightLine.setFormLineWidth(1f);
        heightLine.setFormLineDashEffect(new DashPathEffect(new float[]{10,5},0));
        heightLine.setFormSize(15f);
        heightLine.setValueTextSize(8f);
        heightLine.enableDashedHighlightLine(10,5,0);
        heightLine.setDrawFilled(true);
        heightLine.setFillFormatter(new IFillFormatter() {
            @Override
            public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                return chart.getAxisLeft().getAxisMinimum();
            }
        });
        heightLine.setFillColor(Color.WHITE);

        List<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(altitudeLine);
        dataSets.add(heightLine);

        LineData lineData = new LineData(dataSets);
        chart.setData(lineData);

        // Home altitude is refreshed before the two home values are read.
        host.updateHomeAltitude();
        double asl = host.homeAltitude();
        double agl = host.homeAboveGround();
        FlightRecorder.FlightStatus status = host.flightStatus();
        // Fallback figure: highest altitude minus both home values; maxA 150, asl 40 and agl 2
        // give 108.
        double maxRelativeHeight = maxA - asl - agl;
        // With valid aircraft and home positions, use the highest terrain in the hull of aircraft, home and waypoints
        if (AMapUtil.checkGpsCoordinate(status.latitude, status.longitude) &&
                AMapUtil.checkGpsCoordinate(status.homeLatitude, status.homeLongitude)) {
            // Flat latitude/longitude pairs: aircraft first, home second, then each waypoint;
            // three waypoints make 10 entries, with waypoint i at index (i + 2) * 2.
            double[] polygon = new double[(points.size() + 2) * 2];
            polygon[0] = status.latitude;
            polygon[1] = status.longitude;
            polygon[2] = status.homeLatitude;
            polygon[3] = status.homeLongitude;
            for (int i = 0; i < points.size(); i++) {
                RockyWayPoint p = points.get(i);
                polygon[(i + 2) * 2] = p.latitude;
                polygon[(i + 2) * 2 + 1] = p.longitude;
            }
            // Replaces the fallback with the highest terrain in the convex area plus the mission's
            // flight height, minus both home values.
            maxRelativeHeight = dem.getMaxHeightConvex(polygon) + mission.getFlightHeight() - asl - agl;
        }

        String filter = context.getString(ResourceIdsSetOne.elevation_summary_format);
        // Argument order must match the placeholders in the format string resource.
        summary.setText(String.format(filter, maxA, minA, asl, agl, maxRelativeHeight));

        AlertDialog.Builder builder = new AlertDialog.Builder(context, ResourceIdsSetTwo.dialog_theme);
        builder.setView(view);
        builder.setTitle(getString(ResourceIdsSetOne.elevation_profile_title));
        return builder.create();
    }


}
