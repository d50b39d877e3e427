package com.seltanix.photomanager.base;

import com.squareup.otto.Bus;

/**
 * The app's one event bus (main thread).
 */
public class AppBus extends Bus {
    private static final AppBus instance = new AppBus();

    public static AppBus getInstance() {
        return instance;
    }
}
