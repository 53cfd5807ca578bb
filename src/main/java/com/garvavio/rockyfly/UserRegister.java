package com.garvavio.rockyfly;

import drone.DroneController;
import app.mission.AppNavigator;

import com.garvavio.flightui.SharedUserRegister;

/**
 * 账号注册页面
 */
public class UserRegister extends SharedUserRegister {

    @Override
    public DroneController getDroneController() {
        // Same shared controller instance as the login and reset screens.
        return AppNavigator.INSTANCE;
    }
}
