package com.garvavio.rockyfly;

/** String resources of the DJI core (crash handler), taken from the generated R. */
public final class TextRes {
    public static int crash_message = R.string.crash_message;
}
