// Stand-in for Minecraft's Player: inventory, menus, cooldowns, hunger and reach.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;

import java.util.OptionalInt;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Avatar;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.Vec3;

public abstract class Player extends Avatar {
    private final GameProfile gameProfile;
    private final Inventory inventory;
    public final InventoryMenu inventoryMenu;
    public AbstractContainerMenu containerMenu;
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    private final FoodData foodData = new FoodData();
    protected boolean creative;

    protected Player(Level level, GameProfile profile) {
        super(EntityType.PLAYER, level);
        this.gameProfile = profile;
        this.uuid = profile.id();
        this.inventory = new Inventory(this);
        this.inventoryMenu = new InventoryMenu(inventory, !level.isClientSide(), this);
        this.containerMenu = inventoryMenu;
    }

    public GameProfile getGameProfile() { return gameProfile; }
    public Inventory getInventory() { return inventory; }
    public ItemCooldowns getCooldowns() { return cooldowns; }
    public FoodData getFoodData() { return foodData; }
    public boolean isCreative() { return creative; }
    public void setCreative(boolean creative) { this.creative = creative; }

    @Override public Component getName() { return Component.literal(gameProfile.name()); }

    @Override public ItemStack getItemInHand(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? inventory.getSelectedItem() : inventory.getItem(Inventory.SLOT_OFFHAND);
    }

    @Override public void setItemInHand(InteractionHand hand, ItemStack stack) {
        inventory.setItem(hand == InteractionHand.MAIN_HAND ? inventory.getSelectedSlot() : Inventory.SLOT_OFFHAND, stack);
    }

    public double blockInteractionRange() { return creative ? 5.0 : 4.5; }

    /** True when the block's box is within reach of the eyes, plus the given margin. */
    public boolean canInteractWithBlock(BlockPos pos, double buffer) {
        Vec3 eye = getEyePosition();
        double dx = Math.max(Math.max(pos.getX() - eye.x, 0), eye.x - (pos.getX() + 1));
        double dy = Math.max(Math.max(pos.getY() - eye.y, 0), eye.y - (pos.getY() + 1));
        double dz = Math.max(Math.max(pos.getZ() - eye.z, 0), eye.z - (pos.getZ() + 1));
        double reach = blockInteractionRange() + buffer;
        return dx * dx + dy * dy + dz * dz < reach * reach;
    }

    public void sendOverlayMessage(Component message) {}

    public OptionalInt openMenu(MenuProvider provider) { return OptionalInt.empty(); }

    public void closeContainer() {
        containerMenu.removed(this);
        containerMenu = inventoryMenu;
    }

    /** The inventory by slot, the selected slot, the game mode and hunger. */
    @Override protected void addAdditionalSaveData(ValueOutput output) {
        // Slots are stored as a child keyed by slot number strings here, while Minecraft writes
        // the inventory as a list of stacks that each carry a Slot byte.
        ValueOutput items = output.child("Inventory");
        for (int i = 0; i < inventory.getContainerSize(); i++) {
            if (!inventory.getItem(i).isEmpty()) items.store(Integer.toString(i), ItemStack.CODEC, inventory.getItem(i));
        }
        output.putInt("SelectedItemSlot", inventory.getSelectedSlot());
        // The game mode is saved as a Creative boolean here, while Minecraft stores the player's
        // game type as a number.
        output.putBoolean("Creative", creative);
        output.putInt("foodLevel", foodData.getFoodLevel());
        output.putFloat("foodSaturationLevel", foodData.getSaturationLevel());
    }

    @Override protected void readAdditionalSaveData(ValueInput input) {
        ValueInput items = input.childOrEmpty("Inventory");
        for (int i = 0; i < inventory.getContainerSize(); i++) inventory.setItem(i, items.read(Integer.toString(i), ItemStack.CODEC).orElse(ItemStack.EMPTY));
        inventory.setSelectedSlot(input.getIntOr("SelectedItemSlot", 0));
        creative = input.getBooleanOr("Creative", false);
        foodData.setFoodLevel(input.getIntOr("foodLevel", 20));
        foodData.setSaturation(input.getFloatOr("foodSaturationLevel", 5.0f));
    }

    @Override public void tick() {
        super.tick();
        cooldowns.tick();
    }
}
