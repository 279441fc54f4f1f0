// Stand-in for Fabric API's AttachmentTarget: what entities gain to hold attachments.
package net.fabricmc.fabric.api.attachment.v1;

public interface AttachmentTarget {
    <A> A getAttachedOrCreate(AttachmentType<A> type);
}
