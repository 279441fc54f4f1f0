// Stand-in for Fabric API's AttachmentType: a kind of data attached to entities.
package net.fabricmc.fabric.api.attachment.v1;

import com.mojang.serialization.Codec;

import java.util.function.Supplier;

import net.minecraft.resources.Identifier;

import org.jetbrains.annotations.Nullable;

public record AttachmentType<A>(Identifier identifier, @Nullable Codec<A> persistenceCodec, @Nullable Supplier<A> initializer,
                                boolean copyOnDeath) {
    public boolean isPersistent() { return persistenceCodec != null; }
}
