/*
 * Registers the vox command tree through Fabric's CommandRegistrationCallback. pos1 and pos2 each
 * store one corner, pos stores both, and export checks the stored corners and hands them to
 * VoxExporter.exportAsync. Corners live in RegionManager keyed by the executing player's UUID, so
 * each player's selection is separate and export uses only that player's corners.
 */
package ca.ixbeza.command;

import ca.ixbeza.export.VoxExporter;

import com.mojang.brigadier.arguments.StringArgumentType;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_2170;
import net.minecraft.class_2262;

public class VoxCommand {
    /**
     * Only adds a listener; the command tree is built each time the callback fires, not here.
     */
    public static void register() {
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            dispatcher.register(class_2170.method_9247("vox")
                    .then(class_2170.method_9247("pos1")
                            .executes(context -> setPos(context.getSource(), 1, context.getSource().method_9207().method_24515())) // current pos
                            .then(class_2170.method_9244("pos", class_2262.method_9698())
                                    .executes(context -> setPos(context.getSource(), 1, class_2262.method_9696(context, "pos")))))
                    .then(class_2170.method_9247("pos2")
                            .executes(context -> setPos(context.getSource(), 2, context.getSource().method_9207().method_24515())) // current pos
                            .then(class_2170.method_9244("pos", class_2262.method_9698())
                                    .executes(context -> setPos(context.getSource(), 2, class_2262.method_9696(context, "pos")))))
                    .then(class_2170.method_9247("pos")
                            .then(class_2170.method_9244("p1", class_2262.method_9698())
                                    .then(class_2170.method_9244("p2", class_2262.method_9698())
                                            .executes(context -> {
                                                // Both arguments are parsed first, then corner 1 is
                                                // stored before corner 2, so the player gets two
                                                // confirmation messages in that order.
                                                net.minecraft.class_2338 p1 = class_2262.method_9696(context, "p1");
                                                net.minecraft.class_2338 p2 = class_2262.method_9696(context, "p2");
                                                setPos(context.getSource(), 1, p1);
                                                setPos(context.getSource(), 2, p2);
                                                return 1;
                                            }))))
                    .then(class_2170.method_9247("export")
                            .then(class_2170.method_9244("filename", StringArgumentType.word())
                                    .executes(context -> {
                                        net.minecraft.class_2168 source = context.getSource();
                                        net.minecraft.class_3222 player = source.method_9207();
                                        // StringArgumentType.word() takes a single unquoted token,
                                        // so the name has no spaces; the exporter appends ".vox"
                                        // itself.
                                        String filename = StringArgumentType.getString(context, "filename");
                                        
                                        RegionManager.Region region = RegionManager.getRegion(player.method_5667());
                                        // getRegion returns null until the player has set a
                                        // corner, and an incomplete Region until both are set;
                                        // either case returns 0 with a hint.
                                        if (region == null || !region.isComplete()) {
                                            source.method_45068(net.minecraft.class_2561.method_43470("Please set pos1 and pos2 first."));
                                            return 0;
                                        }

                                        source.method_45068(net.minecraft.class_2561.method_43470("Starting export to " + filename + ".vox..."));
                                        // Returns without waiting, so success here only means the
                                        // export was started; its outcome reaches the player later
                                        // as messages.
                                        VoxExporter.exportAsync(player, region, filename);
                                        return 1;
                                    }))));
        });
    }

    /**
     * Shared by the pos1, pos2 and pos branches: index 1 sets pos1 and any other value sets pos2,
     * then the stored value is echoed; returning 1 tells Brigadier the command succeeded.
     */
    private static int setPos(net.minecraft.class_2168 source, int index, net.minecraft.class_2338 pos) throws com.mojang.brigadier.exceptions.CommandSyntaxException {
        net.minecraft.class_3222 player = source.method_9207();
        if (index == 1) {
            RegionManager.setPos1(player.method_5667(), pos);
        } else {
            RegionManager.setPos2(player.method_5667(), pos);
        }
        source.method_45068(net.minecraft.class_2561.method_43470("Set pos" + index + " to " + pos.method_23854()));
        return 1;
    }
}
