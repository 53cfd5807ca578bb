package com.garvavio.rockyfly;

import drone.DroneController;
import app.mission.AppNavigator;

import com.garvavio.flightui.SharedUserReset;

/**
 * 密码重置页面
 */
public class UserReset extends SharedUserReset {

    @Override
    public DroneController getDroneController() {
        // Same shared controller instance as the login and register screens.
        return AppNavigator.INSTANCE;
    }

}
