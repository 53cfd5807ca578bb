package com.garvavio.mavcom;

/**
 * One camera frame from the vehicle: its type (0 a compressed image, else raw), size and bytes.
 */
public class ImageData {
    public int type;
    public int width;
    public int height;
    public byte[] data;

    public ImageData(int type, int width, int height, byte[] data) {
        this.type = type;
        this.width = width;
        this.height = height;
        this.data = data;
    }
}
