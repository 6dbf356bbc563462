package com.dorletra.zorospearbridge;

import net.fabricmc.api.ModInitializer;

public final class ZoroSpearBridge implements ModInitializer {
    /**
     * Also the namespace of the spear model ids in SpearModelManager.
     */
    public static final String MOD_ID = "zorospear";

    @Override
    public void onInitialize() {
    }
}
