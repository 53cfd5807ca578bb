package com.garvavio.rockygs;

import h3.h;
import h3.i_2;

import j3.c_2;
import j3.f_2;
import j3.p_2;
import j3.q_2;

import w2.o;

public class RockyTileFactory implements q_2 {
    public RockyTileFactory() {
    }

    @Override
    public p_2 createTile(o sector, c_2 level, int row, int column) {
        if (sector == null) {
            String message = f_2.d(6, "WmsTileFactory", "createTile", "missingSector");
            throw new IllegalArgumentException(message);
        } else if (level == null) {
            String message = f_2.d(6, "WmsTileFactory", "createTile", "missingLevel");
            throw new IllegalArgumentException(message);
        } else {
            i_2 tile = new i_2(sector, level, row, column);
            tile.n(h.m(this.urlForTile(sector, level.f, level.g)));
            return tile;
        }
    }

    public String urlForTile(o sector, int width, int height) {
        if (sector == null) {
            String message = f_2.d(6, "WmsTileFactory", "urlForTile", "missingSector");
            throw new IllegalArgumentException(message);
        } else if (width >= 1 && height >= 1) {
            // tile size in degrees at level 10
            Double level = 90.0 / Math.pow(2.0, (double) 10);
            level /= 1.0;
            int row = (int) Math.floor(sector.u() / level);
            int column = (int) Math.floor((90.0 - sector.r()) / level);
            return this.getURL(10, column, row);
        } else {
            String message = f_2.d(6, "WmsTileFactory", "urlForTile", "invalidWidthOrHeight");
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * Imagery tile address; {z} is the level, {y} the tile row counted south from 90 degrees north
     * and {x} the column counted east from longitude 0, tiles being 90 / 2^z degrees wide.
     */
    public static String urlTemplate = "http://cloud.example/tiles/{z}/{y}/{x}.jpg";

    private String getURL(int zoom, int latIndex, int lonIndex) {
        return urlTemplate.replace("{z}", String.valueOf(zoom)).replace("{y}", String.valueOf(latIndex))
                .replace("{x}", String.valueOf(lonIndex));
    }
}
