/*
 * Client entry point: registers the model manager and runs SpearClientState.tick at the end of
 * every client tick, which drives all charge and jab cooldown state.
 */
package com.dorletra.zorospearbridge;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

@Environment(EnvType.CLIENT)
public final class ZoroSpearBridgeClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        SpearModelManager.register();
        ClientTickEvents.END_CLIENT_TICK.register(SpearClientState::tick);
    }
}
