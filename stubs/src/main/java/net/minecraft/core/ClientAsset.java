// Stand-in for Minecraft's ClientAsset: a texture the client draws, by its path.
package net.minecraft.core;

import net.minecraft.resources.Identifier;

public interface ClientAsset {
    interface Texture {
        Identifier texturePath();
    }

    record ResourceTexture(Identifier texturePath) implements Texture {}
}
