/*
 * On initialization it logs a startup line through the shared logger, then registers the mod's
 * command through VoxCommand; MOD_ID also names that logger.
 */
package ca.ixbeza;

import ca.ixbeza.command.VoxCommand;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class VoxMod implements ModInitializer {
    public static final String MOD_ID = "vox-mod";

    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        LOGGER.info("Initializing Vox Mod commands...");
        VoxCommand.register();
    }
}
