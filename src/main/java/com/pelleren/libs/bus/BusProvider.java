package com.pelleren.libs.bus;

import com.squareup.otto.Bus;

/**
 * The one event bus of the app; posters and subscribers must share it.
 */
public final class BusProvider {
    private static final Bus BUS = new Bus();

    private BusProvider() {
    }

    public static Bus getInstance() {
        return BUS;
    }
}
