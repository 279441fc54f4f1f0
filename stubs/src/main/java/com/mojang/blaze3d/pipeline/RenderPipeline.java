// Stand-in for Minecraft's RenderPipeline: a named way of drawing (shader and state), here only its name.
package com.mojang.blaze3d.pipeline;

import net.minecraft.resources.Identifier;

public record RenderPipeline(Identifier location) {}
