// Stand-in (stubs/) for the host game: not the real Minecraft or Forge, just enough to run the mod.
package com.mojang.blaze3d.systems;

import java.util.function.Supplier;

import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.resources.ResourceLocation;

/** No renderer: the shader state is only kept. */
public class RenderSystem {
    private static final ResourceLocation[] shaderTextures = new ResourceLocation[12];
    private static Supplier<ShaderInstance> shader;

    public static void setShader(Supplier<ShaderInstance> supplier) {
        shader = supplier;
    }

    public static void setShaderColor(float r, float g, float b, float a) {
    }

    public static void setShaderTexture(int unit, ResourceLocation texture) {
        shaderTextures[unit] = texture;
    }
}
