package com.garvavio.rockygs;

public class ByteUtil {
    /**
     * The first four bytes as a little-endian int.
     */
    public static int byteToInt(byte[] b) {
        return (b[0] & 0xff) | (b[1] & 0xff) << 8 | (b[2] & 0xff) << 16 | (b[3] & 0xff) << 24;
    }
}
