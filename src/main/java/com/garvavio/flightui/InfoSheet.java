package com.garvavio.flightui;

import android.view.View;

/** An open information sheet over the flight screen; closing hides it. */
public class InfoSheet {
    private final View sheet;

    public InfoSheet(View sheet) {
        this.sheet = sheet;
    }

    public void close() {
        sheet.setVisibility(View.GONE);
    }
}
