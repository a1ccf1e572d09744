/*
 * Registers the mod's commands into a fresh dispatcher through CommandRegistrationCallback. It
 * then runs /vox lines as a stub player standing at 5, 64, 6 and checks the region that
 * RegionManager keeps under player.method_5667().
 */
package ca.ixbeza.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import ca.ixbeza.VoxMod;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_1959;
import net.minecraft.class_2168;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.junit.jupiter.api.Test;

class VoxCommandTest {
    @Test
    void regionCommandsMarkThePlayersRegion() throws Exception {
        new VoxMod().onInitialize();
        CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
        CommandRegistrationCallback.EVENT.listeners().forEach(callback -> callback.register(dispatcher, null, null));
        class_3222 player = new class_3222(new class_3218(null, new class_1959(0)), new class_2338(5, 64, 6));
        class_2168 source = new class_2168(player);

        // Words where numbers belong make parsing fail, and the failed line must store no region
        // at all.
        assertThrows(CommandSyntaxException.class, () -> dispatcher.execute("vox pos1 a b c", source));
        assertNull(RegionManager.getRegion(player.method_5667()));

        dispatcher.execute("vox pos1 1 2 3", source);
        // pos2 with no coordinates takes the player's own position, 5, 64, 6.
        dispatcher.execute("vox pos2", source);
        RegionManager.Region region = RegionManager.getRegion(player.method_5667());
        assertEquals(new class_2338(1, 2, 3), region.pos1);
        assertEquals(new class_2338(5, 64, 6), region.pos2);
        assertEquals("Set pos1 to 1, 2, 3", player.messages.get(0));

        // The asserts below reuse the region fetched earlier, so vox pos must update that same
        // Region object rather than store a new one.
        dispatcher.execute("vox pos 0 0 0 4 4 4", source);
        assertEquals(new class_2338(0, 0, 0), region.pos1);
        assertEquals(new class_2338(4, 4, 4), region.pos2);
    }
}
