// Stand-in for Fabric Loader's ModInitializer, written for this project (Fabric is not served here).
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}
