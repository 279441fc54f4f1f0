// Stand-in for Fabric API's ExtendedScreenHandlerType: a menu type whose client menu is built from data the server sends.
package net.fabricmc.fabric.api.screenhandler.v1;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public class ExtendedScreenHandlerType<T extends AbstractContainerMenu, D> extends MenuType<T> {
    private final ExtendedFactory<T, D> factory;
    private final StreamCodec<? super RegistryFriendlyByteBuf, D> packetCodec;

    /** Plain create(int, Inventory) throws: these menus need the opening data. */
    public ExtendedScreenHandlerType(ExtendedFactory<T, D> factory, StreamCodec<? super RegistryFriendlyByteBuf, D> packetCodec) {
        super((containerId, inventory) -> {
            throw new UnsupportedOperationException("An extended menu type needs its opening data; use createFromPacket");
        });
        this.factory = factory;
        this.packetCodec = packetCodec;
    }

    /**
     * Vanilla MenuType has no such hook, and in Fabric API the opening data is written by its own
     * menu-opening code rather than by this type.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void writeOpeningData(MenuProvider provider, ServerPlayer player, RegistryFriendlyByteBuf buf) {
        packetCodec.encode(buf, ((ExtendedScreenHandlerFactory<D>) provider).getScreenOpeningData(player));
    }

    @Override
    public T createFromPacket(int containerId, Inventory inventory, RegistryFriendlyByteBuf buf) {
        return factory.create(containerId, inventory, packetCodec.decode(buf));
    }

    @FunctionalInterface
    public interface ExtendedFactory<T extends AbstractContainerMenu, D> {
        T create(int syncId, Inventory inventory, D data);
    }
}
