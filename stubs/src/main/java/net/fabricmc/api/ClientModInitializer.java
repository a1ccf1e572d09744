// Stand-in for Fabric Loader's ClientModInitializer, written for this project (Fabric is not served here).
package net.fabricmc.api;

public interface ClientModInitializer {
    void onInitializeClient();
}
