// Stand-in for Fabric Loader's EnvType, written for this project (Fabric is not served here).
package net.fabricmc.api;

public enum EnvType {
    CLIENT,
    SERVER
}
