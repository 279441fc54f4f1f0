// Stand-in for Fabric API's AttachmentTarget: what entities gain to hold attachments.
package net.fabricmc.fabric.api.attachment.v1;

import org.jetbrains.annotations.Nullable;

public interface AttachmentTarget {
    @Nullable <A> A getAttached(AttachmentType<A> type);

    <A> A getAttachedOrCreate(AttachmentType<A> type);

    @Nullable <A> A setAttached(AttachmentType<A> type, @Nullable A value);
}
