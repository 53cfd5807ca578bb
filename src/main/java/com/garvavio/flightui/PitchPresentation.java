/*
 * Two pitch conventions with their own limits and offsets: DJI allows -60 to 30, applies a
 * 90-degree gimbal offset and flips sign, while NATIVE allows -30 to 60 with a 30-degree offset
 * and no flip.
 */
package com.garvavio.flightui;

public enum PitchPresentation {
    DJI, NATIVE;
    public float clampPitch(float pitch){ return Math.max(minimumPitch(),Math.min(this==DJI?30:60,pitch)); }
    public float addUpOffset(float gimbal){ return gimbal+(this==DJI?90:30); }
    public float negateForward(float pitch){ return this==DJI?-pitch:pitch; }
    public float subtractUpOffset(float gimbal){ return gimbal-(this==DJI?90:30); }
    public float negateBackward(float pitch){ return this==DJI?-pitch:pitch; }
    public float addDjiOffset(float gimbal){ return this==DJI?gimbal+90:gimbal; }
    public float minimumPitch(){ return this==DJI?-60:-30; }
    public float subtractDjiOffset(float pitch){ return this==DJI?pitch-90:pitch; }
    /**
     * DJI checks a fixed -90 to 30 inclusive; NATIVE checks 0 up to, but not including, the given
     * bound.
     */
    public boolean isInRange(float value,float upperBound){ return this==DJI?value>=-90&&value<=30:value>=0&&value<upperBound; }
    public boolean isValidPitch(float pitch){ return pitch>=minimumPitch()&&pitch<=(this==DJI?30:60); }
}
