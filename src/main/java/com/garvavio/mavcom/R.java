package com.garvavio.mavcom;

public final class R {
    private R() {}
}
