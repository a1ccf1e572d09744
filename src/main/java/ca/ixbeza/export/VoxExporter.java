/*
 * Writes the selected box of blocks to one or more .vox files in the background while reporting
 * progress. exportAsync hands the work to a pooled task. export then splits the box into pieces of
 * at most 256 blocks per axis and runs one task per piece on EXECUTOR. Each task reads blocks and
 * colors through the server's executor, keeps the non-empty voxels, builds a palette grouped by
 * TeardownMaterial ranges and calls writeVoxFile. Progress goes to bossEvent and, when found, to
 * static fields of a HUD class looked up by name, and the shared counter processedBlocks ties the
 * piece tasks together.
 */
package ca.ixbeza.export;

import ca.ixbeza.color.BlockColorExtractor;
import ca.ixbeza.color.TeardownMaterial;
import ca.ixbeza.command.RegionManager;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

import net.minecraft.class_1259;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3213;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public class VoxExporter {
    /**
     * Shared by every export; one thread per available processor, so concurrent exports queue
     * their piece tasks on the same threads.
     */
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());

    /**
     * Returns at once. Without an executor argument runAsync uses the common fork-join pool, and
     * any failure from export, including a wrapped piece failure, is sent to the player with the
     * exception text.
     */
    public static void exportAsync(class_3222 player, RegionManager.Region region, String filename) {
        class_3213 bossEvent = new class_3213(class_2561.method_43470("Exporting " + filename), class_1259.class_1260.field_5780, class_1259.class_1261.field_5795);
        bossEvent.method_14088(player);

        CompletableFuture.runAsync(() -> {
            try {
                export(player, region, filename, bossEvent);
            } catch (Exception e) {
                player.method_64398(class_2561.method_43470("Export failed: " + e.getMessage()));
                e.printStackTrace();
            } finally {
                // Runs after both success and failure, so the player is detached from bossEvent in
                // either case.
                bossEvent.method_14089(player);
            }
        });
    }

    /**
     * Coordinates are relative to the piece's minimum corner, so each fits 0..255; color is a
     * packed value whose top byte writeVoxFile emits as alpha.
     */
    private static class Voxel {
        public final byte x, y, z;
        public final int color;
        public final TeardownMaterial material;
        public Voxel(byte x, byte y, byte z, int color, TeardownMaterial material) {
            this.x = x; this.y = y; this.z = z; this.color = color; this.material = material;
        }
    }

    private static void export(class_3222 player, RegionManager.Region region, String filename, class_3213 bossEvent) throws Exception {
        class_3218 world = player.method_51469();
        // Each axis is sorted so the corners may be given in any order; both bounds are inclusive.
        int minX = Math.min(region.pos1.method_10263(), region.pos2.method_10263());
        int minY = Math.min(region.pos1.method_10264(), region.pos2.method_10264());
        int minZ = Math.min(region.pos1.method_10260(), region.pos2.method_10260());
        int maxX = Math.max(region.pos1.method_10263(), region.pos2.method_10263());
        int maxY = Math.max(region.pos1.method_10264(), region.pos2.method_10264());
        int maxZ = Math.max(region.pos1.method_10260(), region.pos2.method_10260());

        // Example: corners at x=10 and x=609 give sizeX 600 and chunksX = ceil(600/256) = 3, while
        // a single block gives one piece.
        final int sizeX = maxX - minX + 1, sizeY = maxY - minY + 1, sizeZ = maxZ - minZ + 1;
        int chunksX = (int) Math.ceil(sizeX / 256.0), chunksY = (int) Math.ceil(sizeY / 256.0), chunksZ = (int) Math.ceil(sizeZ / 256.0);
        int totalChunks = chunksX * chunksY * chunksZ;
        // Kept as a long so large boxes cannot overflow int; it is the denominator for progress.
        long totalBlocks = (long) sizeX * sizeY * sizeZ;
        // Shared by all piece tasks, so progress counts blocks across the whole box rather than
        // per piece.
        AtomicLong processedBlocks = new AtomicLong(0);
        long startTime = System.currentTimeMillis();

        // 更新全局度量指标供 Hud 使用 (通过反射)
        try {
            // Any lookup or set failure is swallowed, so the export runs the same when this class
            // is not loaded.
            Class<?> hudClass = Class.forName("ca.ixbeza.client.ExportMetricsHud");
            hudClass.getField("isExporting").set(null, true);
            hudClass.getField("isMinimized").set(null, false);
            hudClass.getField("currentFile").set(null, filename);
            hudClass.getField("progress").set(null, 0.0f);
            hudClass.getField("blocksPerSec").set(null, 0L);
            hudClass.getField("uniqueColors").set(null, 0);
            hudClass.getField("totalBlocks").set(null, totalBlocks);
        } catch (Exception ignored) {}

        if (totalChunks > 1) player.method_64398(class_2561.method_43470("Region is larger than 256^3. Will split into " + totalChunks + " files."));

        File exportDir = new File("vox_exports");
        if (!exportDir.exists()) exportDir.mkdirs();
        File targetDir = exportDir;
        // Split exports get a subfolder named after filename so their pieces stay together; a
        // single piece goes straight into vox_exports, a path relative to the working directory.
        if (totalChunks > 1) { targetDir = new File(exportDir, filename); if (!targetDir.exists()) targetDir.mkdirs(); }
        final File finalTargetDir = targetDir;

        List<CompletableFuture<Void>> futures = new ArrayList<>();

        for (int cx = 0; cx < chunksX; cx++) {
            for (int cy = 0; cy < chunksY; cy++) {
                for (int cz = 0; cz < chunksZ; cz++) {
                    final int fcx = cx, fcy = cy, fcz = cz;
                    final int cMinX = minX + cx * 256, cMinY = minY + cy * 256, cMinZ = minZ + cz * 256;
                    // Continuing the example: piece cx=2 starts at 10+512 = 522, and cSizeX =
                    // min(256, 609-522+1) = 88.
                    final int cSizeX = Math.min(256, maxX - cMinX + 1), cSizeY = Math.min(256, maxY - cMinY + 1), cSizeZ = Math.min(256, maxZ - cMinZ + 1);

                    // Each piece fills its own voxels list, so only processedBlocks and the HUD
                    // fields are shared between tasks.
                    futures.add(CompletableFuture.runAsync(() -> {
                        List<Voxel> voxels = new ArrayList<>();
                        for (int x = 0; x < cSizeX; x++) {
                            for (int y = 0; y < cSizeY; y++) {
                                for (int z = 0; z < cSizeZ; z++) {
                                    class_2338 pos = new class_2338(cMinX + x, cMinY + y, cMinZ + z);
                                    // The world is read on the server thread only.
                                    class_2680 state = CompletableFuture.supplyAsync(() -> world.method_8320(pos), world.method_8503()).join();
                                    long current = processedBlocks.incrementAndGet();
                                    
                                    // The counter is shared, so exactly one task sees each
                                    // multiple of 20000 and publishes progress for it.
                                    if (current % 20000 == 0) {
                                        float progress = (float)current / totalBlocks;
                                        long elapsed = System.currentTimeMillis() - startTime;
                                        // Rate since the export started: 60000 blocks after 3000
                                        // ms gives 20000 blocks/s; the guard avoids dividing by
                                        // zero in the first millisecond.
                                        long blocksPerSec = elapsed > 0 ? (current * 1000) / elapsed : 0;
                                        
                                        // bossEvent is changed only through the server executor,
                                        // while the HUD fields below are set directly from this
                                        // worker thread.
                                        world.method_8503().execute(() -> {
                                            bossEvent.method_5408(progress);
                                            bossEvent.method_5413(class_2561.method_43470(String.format("Exporting %s (%.0f%%) - %d blocks/s", filename, progress * 100, blocksPerSec)));
                                        });

                                        try {
                                            Class<?> hudClass = Class.forName("ca.ixbeza.client.ExportMetricsHud");
                                            hudClass.getField("progress").set(null, progress);
                                            hudClass.getField("blocksPerSec").set(null, blocksPerSec);
                                        } catch (Exception ignored) {}
                                    }

                                    // Only blocks for which method_26215 is false are sampled, and
                                    // the color lookup also runs on the server executor, like the
                                    // block read.
                                    if (!state.method_26215()) {
                                        int color = CompletableFuture.supplyAsync(() -> BlockColorExtractor.getAverageColor(world, pos, state), world.method_8503()).join();
                                        // Voxels whose color is 0 or exactly 0xFF0000 are left out
                                        // of the file.
                                        if (color != 0 && color != 0xFF0000) {
                                            TeardownMaterial material = TeardownMaterial.getMaterial(state);
                                            // Values 128..255 become negative bytes, but writeByte
                                            // emits the same low eight bits, so 255 is still
                                            // written as 0xFF.
                                            voxels.add(new Voxel((byte) x, (byte) y, (byte) z, color, material));
                                        }
                                    }
                                }
                            }
                        }

                        // A piece with no kept voxels writes no file, so numbered pieces can be
                        // missing and an all-empty box produces no file while still reporting
                        // completion.
                        if (!voxels.isEmpty()) {
                            int[] fullPalette = buildTeardownPalette(voxels);
                            
                            // 更新 Hud 中的颜色统计
                            try {
                                Class<?> hudClass = Class.forName("ca.ixbeza.client.ExportMetricsHud");
                                int uniqueColors = 0;
                                // Counts the filled palette slots of this piece only; with several
                                // pieces the HUD shows whichever piece set it last.
                                for(int p : fullPalette) if(p != 0) uniqueColors++;
                                hudClass.getField("uniqueColors").set(null, uniqueColors);
                            } catch (Exception ignored) {}

                            // Example: filename house with cx=0, cy=1, cz=0 gives house_0_1_0.vox.
                            String outName = totalChunks > 1 ? String.format("%s_%d_%d_%d.vox", filename, fcx, fcy, fcz) : filename + ".vox";
                            File outFile = new File(finalTargetDir, outName);
                            // Checked IO errors are wrapped so this future completes exceptionally
                            // and the join below rethrows the failure.
                            try { writeVoxFile(outFile, voxels, fullPalette, cSizeX, cSizeY, cSizeZ); } catch (Exception e) { throw new CompletionException(e); }
                        }
                    }, EXECUTOR));
                }
            }
        }

        try {
            // If any piece failed, join throws a CompletionException, the completion messages
            // below are skipped and the error reaches exportAsync's catch.
            CompletableFuture.allOf(futures.toArray(new CompletableFuture[0])).join();
        } finally {
            // 重置标志位
            try {
                Class<?> hudClass = Class.forName("ca.ixbeza.client.ExportMetricsHud");
                hudClass.getField("isExporting").set(null, false);
            } catch (Exception ignored) {}
        }

        // Set directly on this thread, unlike the periodic updates, and only after every piece has
        // been written.
        bossEvent.method_5408(1.0f);
        bossEvent.method_5413(class_2561.method_43470("Export complete!"));
        player.method_64398(class_2561.method_43470("Export completed! Saved to " + finalTargetDir.getAbsolutePath()));
    }

    /**
     * Writes one little-endian file: header, MAIN, then SIZE, XYZI, RGBA and one MATL chunk per
     * GLASS slot. MAIN's header carries the total size of its children, so the first loop
     * precomputes the MATL sizes from the same alpha strings the last loop writes.
     */
    private static void writeVoxFile(File outFile, List<Voxel> voxels, int[] fullPalette, int sizeX, int sizeY, int sizeZ) throws Exception {
        List<Integer> glassIndices = new ArrayList<>();
        int totalMatlBytes = 0;
        // Every GLASS slot gets a MATL chunk, filled or not: 12 header bytes, 8 for id and pair
        // count, 4+5+4+6 = 19 for _type/_glass and 4+6+4+len for _alpha; alpha 255 gives "0.00",
        // so 12+8+19+18 = 57 bytes.
        for (int i = TeardownMaterial.GLASS.startIndex; i <= TeardownMaterial.GLASS.endIndex; i++) {
            int alphaInt = (fullPalette[i] >> 24) & 0xFF;
            glassIndices.add(i);
            // Locale.ROOT keeps a dot as the decimal separator, so the length counted here matches
            // the bytes written; the value is one minus the stored alpha fraction.
            String alphaStr = String.format(Locale.ROOT, "%.2f", 1.0f - (alphaInt / 255.0f));
            totalMatlBytes += 12 + 8 + (4 + 5 + 4 + 6) + (4 + 6 + 4 + alphaStr.length());
        }

        try (DataOutputStream dos = new DataOutputStream(new FileOutputStream(outFile))) {
            // DataOutputStream writes big-endian, so each int goes through Integer.reverseBytes to
            // land in little-endian order.
            dos.writeBytes("VOX "); dos.writeInt(Integer.reverseBytes(150));
            dos.writeBytes("MAIN"); dos.writeInt(0);
            // Example with 10 voxels and no MATL bytes: 24 for SIZE, 12+4+40 = 56 for XYZI and
            // 1036 for RGBA give 1116.
            int childrenSize = 12 + 12 + (12 + 4 + voxels.size() * 4) + (12 + 1024) + totalMatlBytes;
            dos.writeInt(Integer.reverseBytes(childrenSize));

            dos.writeBytes("SIZE"); dos.writeInt(Integer.reverseBytes(12)); dos.writeInt(0);
            // World Y goes into the third slot and Z into the second, the same swap the XYZI
            // entries use below.
            dos.writeInt(Integer.reverseBytes(sizeX)); dos.writeInt(Integer.reverseBytes(sizeZ)); dos.writeInt(Integer.reverseBytes(sizeY));

            dos.writeBytes("XYZI"); dos.writeInt(Integer.reverseBytes(4 + voxels.size() * 4)); dos.writeInt(0);
            dos.writeInt(Integer.reverseBytes(voxels.size()));
            for (Voxel v : voxels) {
                dos.writeByte(v.x); dos.writeByte(v.z); dos.writeByte(v.y);
                // Stored indices are one above the palette array slot; the MATL ids use the same
                // idx + 1 shift.
                dos.writeByte(getMappedIndex(v, fullPalette) + 1);
            }

            // Exactly 256 entries of 4 bytes each, or 1024 bytes; each packed value is emitted as
            // R, G, B, then its top byte as A.
            dos.writeBytes("RGBA"); dos.writeInt(Integer.reverseBytes(1024)); dos.writeInt(0);
            for (int i = 0; i < 256; i++) {
                int c = fullPalette[i];
                dos.writeByte((c >> 16) & 0xFF); dos.writeByte((c >> 8) & 0xFF);
                dos.writeByte(c & 0xFF); dos.writeByte((c >> 24) & 0xFF);
            }

            for (int idx : glassIndices) {
                int alphaInt = (fullPalette[idx] >> 24) & 0xFF;
                String alphaStr = String.format(Locale.ROOT, "%.2f", 1.0f - (alphaInt / 255.0f));
                byte[] typeK = "_type".getBytes(), glassV = "_glass".getBytes();
                byte[] alphaK = "_alpha".getBytes(), alphaV = alphaStr.getBytes();
                int contentSize = 8 + (4 + typeK.length + 4 + glassV.length) + (4 + alphaK.length + 4 + alphaV.length);
                dos.writeBytes("MATL"); dos.writeInt(Integer.reverseBytes(contentSize)); dos.writeInt(0);
                dos.writeInt(Integer.reverseBytes(idx + 1)); dos.writeInt(Integer.reverseBytes(2));
                dos.writeInt(Integer.reverseBytes(typeK.length)); dos.write(typeK);
                dos.writeInt(Integer.reverseBytes(glassV.length)); dos.write(glassV);
                dos.writeInt(Integer.reverseBytes(alphaK.length)); dos.write(alphaK);
                dos.writeInt(Integer.reverseBytes(alphaV.length)); dos.write(alphaV);
            }
        }
    }

    private static int calculateChildrenSize(int numVoxels) {
        return 12 + 12 + (12 + 4 + numVoxels * 4) + (12 + 1024);
    }

    /**
     * Gives each TeardownMaterial the most frequent colors among its voxels, placed from
     * startIndex toward endIndex, and unused slots stay 0. Example: a 4-slot range with 6 distinct
     * colors keeps the 4 most common, and getMappedIndex later sends the other 2 to their nearest
     * kept color.
     */
    private static int[] buildTeardownPalette(List<Voxel> voxels) {
        int[] palette = new int[256];
        Map<TeardownMaterial, Map<Integer, Integer>> colorCounts = new ConcurrentHashMap<>();
        // Seeding every material means the lookup below never gets null for a voxel's material.
        for (TeardownMaterial m : TeardownMaterial.values()) colorCounts.put(m, new HashMap<>());
        for (Voxel v : voxels) {
            Map<Integer, Integer> counts = colorCounts.get(v.material);
            counts.put(v.color, counts.getOrDefault(v.color, 0) + 1);
        }
        for (TeardownMaterial m : TeardownMaterial.values()) {
            List<Map.Entry<Integer, Integer>> sorted = new ArrayList<>(colorCounts.get(m).entrySet());
            // Sorted by count, highest first, so the most common color takes startIndex.
            sorted.sort((a, b) -> b.getValue().compareTo(a.getValue()));
            int maxColors = m.endIndex - m.startIndex + 1;
            for (int i = 0; i < Math.min(sorted.size(), maxColors); i++) {
                int color = sorted.get(i).getKey();
                palette[m.startIndex + i] = color;
            }
        }
        return palette;
    }

    /**
     * Searches only the voxel's own material range, so a voxel never takes a color slot belonging
     * to another material.
     */
    private static int getMappedIndex(Voxel v, int[] fullPalette) {
        TeardownMaterial m = v.material;
        int bestIdx = m.startIndex; double bestDist = Double.MAX_VALUE;
        for (int i = m.startIndex; i <= m.endIndex; i++) {
            int p = fullPalette[i];
            // Empty slots are skipped; if every slot in the range is empty, startIndex is
            // returned.
            if (p == 0) continue;
            if (p == v.color) return i;
            int dr = ((p >> 16) & 0xFF) - ((v.color >> 16) & 0xFF), dg = ((p >> 8) & 0xFF) - ((v.color >> 8) & 0xFF), db = (p & 0xFF) - (v.color & 0xFF);
            // Squared distance over red, green and blue only, ignoring alpha; 0x808080 against
            // 0x828080 gives 4.
            double dist = dr*dr + dg*dg + db*db;
            if (dist < bestDist) { bestDist = dist; bestIdx = i; }
        }
        return bestIdx;
    }
}
