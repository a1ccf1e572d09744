/*
 * Drives the export HUD through the stub Game's frames. Once ExportMetricsHud's static fields
 * report an export, a frame draws the full panel. Clicking Hide leaves only a Restore button, and
 * clicking Restore brings the panel back. The test then holds the left button across two frames to
 * check that one press acts once, even when the held cursor reaches the other button.
 */
package ca.ixbeza.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.Game;

import java.util.List;

import net.minecraft.class_310;

import org.junit.jupiter.api.Test;

class ExportMetricsHudTest {
    @Test
    void panelHidesToRestoreButtonAndComesBack() throws Exception {
        Game game = new Game();
        assertEquals(List.of(), game.frame().drawn);

        ExportMetricsHud.isExporting = true;
        ExportMetricsHud.currentFile = "demo";
        ExportMetricsHud.progress = 0.5f;
        List<String> panel = game.frame().drawn;
        // At 50% the green fill ends at x 87: half of the 145-pixel track from 15 to 160 is 72.5,
        // and 15 + 72 = 87.
        assertEquals(List.of("fill 5,5..170,95 #DD111111", "text 15,15 #FFAA00 Vox Export Active",
                "fill 135,13..165,25 #FF444444", "text 140,15 #FFFFFF Hide", "text 15,30 #AAAAAA File: demo",
                "text 15,45 #FFFFFF Progress: 50.0%", "fill 15,56..160,60 #FF444444", "fill 15,56..87,60 #FF00FF00",
                "text 15,65 #55FF55 Speed: 0 blk/s", "text 15,78 #55FFFF Palette: 0 / 256 colors"), panel);

        game.click(140, 15);
        assertEquals(List.of("fill 362,210..422,230 #FF444444", "text 374,216 #FFFFFF Restore"), game.frame().drawn);
        game.click(380, 220);
        // The screen is open, so the HUD layer adds no second panel.
        assertEquals(panel, game.frame().drawn);

        // Held from Hide on to where Restore then stands: one click only.
        class_310.method_1551().field_1729.leftButtonDown = true;
        game.mouseX = 140;
        game.mouseY = 15;
        game.frame();
        game.mouseX = 380;
        game.mouseY = 220;
        game.frame();
        assertTrue(ExportMetricsHud.isMinimized);
    }
}
