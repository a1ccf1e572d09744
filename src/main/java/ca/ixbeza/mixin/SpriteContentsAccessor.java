/*
 * Mixin accessor that lets mod code read the originalImage field of class_7764, returned as a
 * class_1011.
 */
package ca.ixbeza.mixin;

import net.minecraft.class_1011;
import net.minecraft.class_7764;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_7764.class)
public interface SpriteContentsAccessor {
    @Accessor
    class_1011 getOriginalImage();
}
