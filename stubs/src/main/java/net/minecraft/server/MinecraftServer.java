// Stand-in for Minecraft's server (MinecraftServer), written for this project (Minecraft is not served here).
package net.minecraft.server;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The server thread: runs the tasks handed to it one after another.
 */
public class MinecraftServer implements Executor {
    private final ExecutorService thread = Executors.newSingleThreadExecutor(task -> {
        Thread serverThread = new Thread(task, "Server thread");
        serverThread.setDaemon(true);
        return serverThread;
    });

    @Override
    public void execute(Runnable task) {
        thread.execute(task);
    }
}
