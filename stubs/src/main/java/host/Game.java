// Stand-in launcher, written for this project: it plays the game's part (the mod loader, the server
// and the client's frames) so that the mod can be started and used from a terminal. Not Minecraft.
package host;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CompletableFuture;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_1959;
import net.minecraft.class_2168;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_3213;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_746;
import net.minecraft.server.MinecraftServer;

/**
 * Reads lines from standard input: "/..." runs as the player's command on the server thread, "click
 * X Y" clicks on a screen. After each line one frame is rendered and what it drew is printed.
 */
public class Game {
    /** Built at x 2..12, y 4, z 2, on grass at y 3. */
    public static final class_2248[] STRUCTURE = {class_2246.field_10340, class_2246.field_10033, class_2246.field_10272,
            class_2246.field_10382, class_2246.field_10164, class_2246.field_10085, class_2246.field_27119,
            class_2246.field_27116, class_2246.field_10104, class_2246.field_10161, class_2246.field_10503};

    public final class_3218 world = new class_3218(new MinecraftServer(), new class_1959(0x3F76E4), new class_2680(class_2246.field_9987),
            new class_2680(class_2246.field_10566), new class_2680(class_2246.field_10566), new class_2680(class_2246.field_10219));
    public final class_3222 player = new class_3222(world, new class_2338(0, 4, 0));
    public final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
    public int mouseX;
    public int mouseY;

    public Game() throws Exception {
        for (int i = 0; i < STRUCTURE.length; i++) world.method_8501(new class_2338(2 + i, 4, 2), new class_2680(STRUCTURE[i]));
        class_310.method_1551().field_1724 = new class_746();
        loadMod();
        for (CommandRegistrationCallback callback : CommandRegistrationCallback.EVENT.listeners()) callback.register(dispatcher, null, null);
    }

    /** As the mod loader does: each "main" entrypoint of fabric.mod.json, then each "client" one. */
    private static void loadMod() throws Exception {
        JsonObject entrypoints;
        try (Reader reader = new InputStreamReader(Game.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            entrypoints = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints");
        }
        for (JsonElement name : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) Class.forName(name.getAsString()).getDeclaredConstructor().newInstance()).onInitialize();
        }
        // Each entry must be a plain class-name string, and both lists must exist. Fabric Loader
        // also accepts objects with an adapter.
        for (JsonElement name : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) Class.forName(name.getAsString()).getDeclaredConstructor().newInstance()).onInitializeClient();
        }
    }

    public void run(String line) {
        if (line.startsWith("/")) {
            CompletableFuture.runAsync(() -> {
                try {
                    dispatcher.execute(line.substring(1), new class_2168(player));
                } catch (CommandSyntaxException e) {
                    System.out.println(e.getMessage());
                }
            }, world.method_8503()).join();
        } else if (line.startsWith("click ")) {
            String[] words = line.split("\\s+");
            click(Integer.parseInt(words[1]), Integer.parseInt(words[2]));
        }
        for (String drawn : frame().drawn) System.out.println("  " + drawn);
        for (class_3213 bar : player.bossBars) System.out.printf("  [Boss bar] %s, %.0f%%%n", bar.name.string(), bar.percent * 100);
    }

    /** Opens a screen if none is open, then renders a frame with the left button down at x, y and one with it up. */
    public void click(int x, int y) {
        class_310 client = class_310.method_1551();
        if (client.field_1755 == null) {
            client.field_1755 = new class_437();
            for (ScreenEvents.BeforeInit listener : ScreenEvents.BEFORE_INIT.listeners()) {
                // Fires only once per new screen here. In Minecraft it also fires whenever a
                // screen is reopened or resized.
                listener.beforeInit(client, client.field_1755, client.method_22683().method_4486(), client.method_22683().method_4502());
            }
        }
        mouseX = x;
        mouseY = y;
        client.field_1729.leftButtonDown = true;
        frame();
        client.field_1729.leftButtonDown = false;
        frame();
    }

    /** One frame: the HUD layer, then the open screen's after-render listeners. */
    public class_332 frame() {
        class_310 client = class_310.method_1551();
        class_332 context = new class_332();
        for (HudRenderCallback listener : HudRenderCallback.EVENT.listeners()) listener.onHudRender(context, 1f);
        if (client.field_1755 != null) {
            for (ScreenEvents.AfterRender listener : ScreenEvents.afterRender(client.field_1755).listeners()) {
                listener.afterRender(client.field_1755, context, mouseX, mouseY, 1f);
            }
        }
        return context;
    }

    public static void main(String[] args) throws Exception {
        Game game = new Game();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) game.run(line.trim());
        // The exporter's threads never end by themselves.
        System.exit(0);
    }
}
