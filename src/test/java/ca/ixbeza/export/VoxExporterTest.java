/*
 * Exports regions of the stub Game's world through /vox export and reads the .vox files back. It
 * checks sizes, voxel counts, palette ranges per material, colors and splitting. Commands run on
 * the server thread, but the export finishes later, so export() waits for the completion message
 * before read() parses the chunks.
 */
package ca.ixbeza.export;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ca.ixbeza.color.TeardownMaterial;

import host.Game;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.minecraft.class_2338;
import net.minecraft.class_2680;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/** In name order: the first test begins before any region is marked. */
@TestMethodOrder(MethodOrderer.MethodName.class)
class VoxExporterTest {
    /**
     * Built once in start() and shared by every test, so a region marked in one test stays until
     * the next marks its own.
     */
    private static Game game;

    @BeforeAll
    static void start() throws Exception {
        game = new Game();
    }

    @Test
    void exportWritesTheRegionAsVox() throws Exception {
        Path file = Path.of("vox_exports", "part.vox");
        Files.deleteIfExists(file);
        game.run("/vox export part");
        assertEquals("Please set pos1 and pos2 first.", game.player.messages.get(game.player.messages.size() - 1));
        assertFalse(Files.exists(file));

        game.run("/vox pos1 12 5 4");
        game.run("/vox pos2 2 3 1");
        // A glass's _alpha reads the same in every language.
        Locale.setDefault(Locale.GERMANY);
        Map<String, List<ByteBuffer>> chunks = export("part", file);

        ByteBuffer size = chunks.get("SIZE").get(0);
        // The region spans x 2..12, y 3..5 and z 1..4, so 11 by 3 by 4 blocks; SIZE holds x, then
        // z, then y, giving 11, 4, 3.
        assertEquals(List.of(11, 4, 3), List.of(size.getInt(), size.getInt(), size.getInt()));
        ByteBuffer xyzi = chunks.get("XYZI").get(0);
        int count = xyzi.getInt();
        // Air is not written: the grass layer at y 3 gives 11 × 4 = 44 voxels, and the structure
        // at y 4, z 2 adds its 11 blocks, 55 in all.
        assertEquals(11 * 4 + Game.STRUCTURE.length, count);
        for (int i = 0; i < count; i++) {
            // Bytes come as x, z, y offsets from the region's low corner, then a 1-based palette
            // byte, masked to read unsigned before the 1 is taken off.
            int x = xyzi.get(), z = xyzi.get(), y = xyzi.get(), index = (xyzi.get() & 0xFF) - 1;
            class_2680 state = game.world.method_8320(new class_2338(2 + x, 3 + y, 1 + z));
            TeardownMaterial material = TeardownMaterial.getMaterial(state);
            assertTrue(index >= material.startIndex && index <= material.endIndex, state + " at " + index);
        }
        assertEquals(1024, chunks.get("RGBA").get(0).remaining());
        assertEquals(8, chunks.get("MATL").size());
        // The four bytes before "0.80" are the little-endian length 4 of the value, so the alpha
        // must be written with a dot even under the German default locale.
        assertTrue(new String(Files.readAllBytes(file), StandardCharsets.US_ASCII).contains("_alpha\4\0\0\0" + "0.80"));
    }

    @Test
    void regionWiderThan256IsSplitIntoParts() throws Exception {
        game.run("/vox pos 0 3 0 256 3 0");
        Path first = Path.of("vox_exports", "wide", "wide_0_0_0.vox");
        Path second = Path.of("vox_exports", "wide", "wide_1_0_0.vox");
        Files.deleteIfExists(second);
        ByteBuffer size = export("wide", first).get("SIZE").get(0);
        // x 0..256 is 257 blocks wide: the first part takes 256, and the second, with part index 1
        // on x, holds the one grass block left over.
        assertEquals(256, size.getInt());
        assertEquals(1, read(second).get("XYZI").get(0).getInt());
    }

    @Test
    void metalBlocksKeepTheirOwnColors() throws Exception {
        game.run("/vox pos 7 4 2 9 4 2");
        Map<String, List<ByteBuffer>> chunks = export("metal", Path.of("vox_exports", "metal.vox"));
        ByteBuffer xyzi = chunks.get("XYZI").get(0);
        // Read big-endian, each entry's R, G, B, A bytes form 0xRRGGBBAA, and shifting out the low
        // byte leaves the RGB to compare with the map color.
        ByteBuffer rgba = chunks.get("RGBA").get(0).order(ByteOrder.BIG_ENDIAN);
        for (int i = xyzi.getInt(); i > 0; i--) {
            int x = xyzi.get();
            xyzi.position(xyzi.position() + 2);
            int index = (xyzi.get() & 0xFF) - 1;
            // x runs 0..2 over blocks 7..9, which are STRUCTURE entries 5..7 because the structure
            // starts at x 2.
            assertEquals(Game.STRUCTURE[5 + x].mapColor.field_16011, rgba.getInt(index * 4) >>> 8);
        }
    }

    /** Runs the export as the player, waits for it to complete and reads the file back. */
    static Map<String, List<ByteBuffer>> export(String name, Path file) throws Exception {
        Files.deleteIfExists(file);
        // Messages from before this command are skipped, so an earlier export's completion does
        // not count; the wait gives up after 300 tries of 100 ms.
        int seen = game.player.messages.size();
        game.run("/vox export " + name);
        for (int tries = 0; game.player.messages.stream().skip(seen).noneMatch(m -> m.startsWith("Export completed!")); tries++) {
            assertTrue(tries < 300, "no \"Export completed!\" in " + game.player.messages);
            Thread.sleep(100);
        }
        return read(file);
    }

    /** The chunks of a .vox file by id, each as its content; MAIN's children must fill the file. */
    static Map<String, List<ByteBuffer>> read(Path file) throws Exception {
        ByteBuffer bytes = ByteBuffer.wrap(Files.readAllBytes(file)).order(ByteOrder.LITTLE_ENDIAN);
        assertEquals("VOX ", id(bytes));
        // After the "VOX " magic and version 150, MAIN must have no content of its own and a
        // children size equal to the rest of the file.
        assertEquals(150, bytes.getInt());
        assertEquals("MAIN", id(bytes));
        assertEquals(0, bytes.getInt());
        assertEquals(bytes.remaining() - 4, bytes.getInt());
        Map<String, List<ByteBuffer>> chunks = new HashMap<>();
        while (bytes.hasRemaining()) {
            String id = id(bytes);
            int length = bytes.getInt();
            // Each child's children size is skipped; its content is sliced by the content length,
            // and the position moves past it.
            bytes.getInt();
            chunks.computeIfAbsent(id, k -> new ArrayList<>()).add(bytes.slice(bytes.position(), length).order(ByteOrder.LITTLE_ENDIAN));
            bytes.position(bytes.position() + length);
        }
        return chunks;
    }

    private static String id(ByteBuffer bytes) {
        byte[] id = new byte[4];
        bytes.get(id);
        return new String(id, StandardCharsets.US_ASCII);
    }
}
