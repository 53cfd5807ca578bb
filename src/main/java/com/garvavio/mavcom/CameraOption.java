/*
 * Pairs a name with the float value of one camera setting choice.
 */
package com.garvavio.mavcom;

public class CameraOption {
    public String name;
    public float value;

    public CameraOption(String name, float value) {
        this.name = name;
        this.value = value;
    }
}
