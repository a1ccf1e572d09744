// Stand-in for Fabric Loader's @Environment, written for this project (Fabric is not served here).
package net.fabricmc.api;

public @interface Environment {
    EnvType value();
}
