package com.garvavio.flightui;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import common.FlightUiOwner;

/** Stands where the backend's capture screen will: hosts the maps and the flight layout with a test host. */
public class HostActivity extends FragmentActivity implements FlightUiOwner {
    static FlightUiHost nextHost;
    private final FlightUiHost host = nextHost;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(com.google.android.material.R.style.Theme_MaterialComponents_NoActionBar);
        super.onCreate(savedInstanceState);
    }

    @Override
    public FlightUiHost getHost() {
        return host;
    }
}
