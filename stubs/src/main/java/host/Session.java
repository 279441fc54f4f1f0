// Part of the stand-in host: one launch of the game with the mod (an integrated server and its client in one process), driven by a script of player actions.
package host;

import com.mojang.authlib.GameProfile;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Consumer;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.UUIDUtil;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.TagParser;
import net.minecraft.resources.Identifier;
import net.minecraft.server.Bootstrap;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public final class Session {
    /** The world starts as a stone floor at y 63 from -16 to 16. */
    private static final int FLOOR_Y = 63, FLOOR_RADIUS = 16;

    final Minecraft minecraft;
    final ClientPacketListener clientListener;
    MinecraftServer server;
    ServerPlayer localPlayer;
    final Map<String, ServerPlayer> players = new LinkedHashMap<>();
    final Input input = new Input(this);
    final Saves saves = new Saves(this);

    private Session() {
        Bootstrap.bootStrap();
        minecraft = new Minecraft();
        clientListener = new ClientPacketListener(minecraft);
    }

    /** Called by host.boot.Main inside the game's class loader. */
    public static List<String> run(List<String> script, Map<String, List<String>> entrypoints, String gameDir, Consumer<String> sink) throws Exception {
        System.setProperty("wots.gameDir", gameDir);
        List<String> out = new ArrayList<>();
        Trace.setSink(line -> { out.add(line); sink.accept(line); });
        Session session = new Session();
        session.startServer();
        for (String name : entrypoints.getOrDefault("main", List.of())) ((ModInitializer) newInstance(name)).onInitialize();
        for (String name : entrypoints.getOrDefault("client", List.of())) ((ClientModInitializer) newInstance(name)).onInitializeClient();
        Trace.line("[host] started " + gameDir + " with " + BuiltInRegistries.BLOCK.values().size() + " blocks and "
                + BuiltInRegistries.ITEM.values().size() + " items registered");
        int lineNo = 0;
        for (String raw : script) {
            lineNo++;
            String line = raw.strip();
            if (line.isEmpty() || line.startsWith("#")) continue;
            Trace.line("> " + line);
            try {
                session.perform(line);
            } catch (RuntimeException e) {
                Trace.line("[host] line " + lineNo + " failed: " + e);
            }
        }
        return out;
    }

    private static Object newInstance(String className) throws Exception {
        return Class.forName(className, true, Session.class.getClassLoader()).getDeclaredConstructor().newInstance();
    }

    void startServer() {
        server = new MinecraftServer();
        minecraft.setSingleplayerServer(server);
        ServerLevel level = server.overworld();
        for (int x = -FLOOR_RADIUS; x <= FLOOR_RADIUS; x++)
            for (int z = -FLOOR_RADIUS; z <= FLOOR_RADIUS; z++) level.setBlock(new BlockPos(x, FLOOR_Y, z), Blocks.STONE.defaultBlockState(), 0);
        minecraft.level = new ClientLevel();
        minecraft.player = null;
        minecraft.gameMode = new MultiPlayerGameMode(click -> {
            if (localPlayer.containerMenu.containerId == click[0]) {
                localPlayer.containerMenu.clicked(click[1], click[2], ClickType.values()[click[3]], localPlayer);
            }
        });
        players.clear();
        localPlayer = null;
    }

    ServerLevel level() { return server.overworld(); }

    ServerPlayer player(String name) {
        ServerPlayer p = players.get(name);
        if (p == null) throw new IllegalArgumentException("no player " + name);
        return p;
    }

    /** The client's copy of an entity, or null when the player is not the local one. */
    Player clientSide(ServerPlayer p) { return p == localPlayer ? minecraft.player : null; }

    private void perform(String line) {
        String[] a = line.split("\\s+");
        Map<String, String> before = inventories();
        switch (a[0]) {
            case "join" -> join(a[1], d(a[2]), d(a[3]), d(a[4]), a.length > 5 ? f(a[5]) : 0, a.length > 6 ? f(a[6]) : 0, null);
            case "give" -> give(player(a[1]), a[2], a.length > 3 ? Integer.parseInt(a[3]) : 1, a.length > 4 ? line.substring(line.indexOf('{')) : null);
            case "select" -> player(a[1]).getInventory().setSelectedSlot(Integer.parseInt(a[2]));
            case "gamemode" -> {
                player(a[1]).setGameMode(GameType.valueOf(a[2].toUpperCase(Locale.ROOT)));
                if (clientSide(player(a[1])) != null) clientSide(player(a[1])).setCreative(player(a[1]).isCreative());
            }
            case "look", "tp" -> {
                for (Player p : new Player[] {player(a[1]), clientSide(player(a[1]))}) {
                    if (p == null) continue;
                    if (a[0].equals("tp")) p.setPos(d(a[2]), d(a[3]), d(a[4]));
                    else { p.setYRot(f(a[2])); p.setXRot(f(a[3])); }
                }
            }
            case "sneak" -> input.sneak(player(a[1]), a[2].equals("on"));
            case "food" -> player(a[1]).getFoodData().setFoodLevel(Integer.parseInt(a[2]));
            case "place", "use" -> use(player(a[1]), pos(a, 2));
            case "break" -> breakBlock(player(a[1]), pos(a, 2));
            case "pick" -> pick(player(a[1]), pos(a, 2));
            case "useon" -> useOn(player(a[1]), player(a[2]));
            case "eat" -> eat(player(a[1]));
            case "die" -> die(player(a[1]));
            case "tick" -> { for (int i = a.length > 1 ? Integer.parseInt(a[1]) : 1; i > 0; i--) tick(); }
            case "print" -> print(player(a[1]));
            case "save" -> saves.save();
            case "load" -> saves.load();
            case "render" -> input.render();
            default -> input.perform(a, line);
        }
        server.runAllTasks();
        syncClientInventory();
        reportInventoryChanges(before);
    }

    // ----- players

    ServerPlayer join(String name, double x, double y, double z, float yaw, float pitch, ServerPlayer restored) {
        GameProfile profile = new GameProfile(UUIDUtil.createOfflinePlayerUUID(name), name);
        MojangServices.register(profile);
        ServerPlayer sp = restored != null ? restored : new ServerPlayer(level(), profile);
        if (restored == null) {
            sp.setPos(x, y, z);
            sp.setYRot(yaw);
            sp.setXRot(pitch);
        }
        boolean local = localPlayer == null;
        if (local) {
            LocalPlayer lp = new LocalPlayer(minecraft.level, profile);
            lp.setId(sp.getId());
            lp.setPos(sp.position());
            lp.setYRot(sp.getYRot());
            lp.setXRot(sp.getXRot());
            lp.setCreative(sp.isCreative());
            minecraft.player = lp;
            minecraft.level.addFreshEntity(lp);
            localPlayer = sp;
        }
        sp.connection = new ServerGamePacketListenerImpl(sp, local ? clientListener : null);
        players.put(name, sp);
        Trace.line(String.format(java.util.Locale.ROOT, "[host] %s joined at %s facing yaw %.1f%s", name, sp.position(), sp.getYRot(), local ? " (local client)" : ""));
        server.getPlayerList().placeNewPlayer(sp);
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(sp.connection, payload -> {}, server);
        return sp;
    }

    private void give(ServerPlayer p, String itemId, int count, String snbt) {
        Item item = BuiltInRegistries.ITEM.getValue(Identifier.parse(itemId));
        if (item == null) throw new IllegalArgumentException("unknown item " + itemId);
        ItemStack stack = new ItemStack(item, count);
        if (snbt != null) stack.set(DataComponents.CUSTOM_DATA, CustomData.of(TagParser.parseCompoundFully(snbt)));
        p.getInventory().add(stack);
    }

    /** A right click on a block: the client tries it first, then the server does the same. */
    private void use(ServerPlayer p, BlockPos pos) {
        Player client = clientSide(p);
        String what = name(p) + " uses " + p.getMainHandItem() + " on " + level().getBlockState(pos) + " at " + pos;
        String clientResult = client == null ? "-" : useItemOn(client, minecraft.level, pos).name();
        InteractionResult serverResult = useItemOn(p, level(), pos);
        Trace.line("[host] " + what + ": client " + clientResult + ", server " + serverResult);
    }

    /** As the game does: a sneaking player holding something skips the block's own use. */
    static InteractionResult useItemOn(Player player, Level level, BlockPos pos) {
        BlockHitResult hit = new BlockHitResult(Vec3.atCenterOf(pos), pos);
        ItemStack stack = player.getMainHandItem();
        boolean skipBlock = player.isShiftKeyDown() && (!stack.isEmpty() || !player.getItemInHand(InteractionHand.OFF_HAND).isEmpty());
        BlockState state = level.getBlockState(pos);
        if (!skipBlock) {
            InteractionResult result = state.useItemOn(stack, level, player, InteractionHand.MAIN_HAND, hit);
            if (result.consumesAction()) return result;
            if (result == InteractionResult.TRY_WITH_EMPTY_HAND) {
                result = state.useWithoutItem(level, player, hit);
                if (result.consumesAction()) return result;
            }
        }
        if (stack.isEmpty()) return InteractionResult.PASS;
        // The game also tries the off hand when the main hand passes, and in creative it puts the
        // stack's count back after useOn. Here only the main hand is tried, and the count is not
        // restored.
        return stack.getItem().useOn(new UseOnContext(level, player, InteractionHand.MAIN_HAND, stack, hit));
    }

    private void breakBlock(ServerPlayer p, BlockPos pos) {
        Player client = clientSide(p);
        if (client != null) {
            BlockState state = minecraft.level.getBlockState(pos);
            state.getBlock().playerWillDestroy(minecraft.level, pos, state, client);
            minecraft.level.removeBlock(pos, false);
        }
        ServerLevel level = level();
        BlockState state = level.getBlockState(pos);
        BlockEntity be = level.getBlockEntity(pos);
        Trace.line("[host] " + name(p) + " breaks " + state + " at " + pos);
        BlockState adjusted = state.getBlock().playerWillDestroy(level, pos, state, p);
        // The game drops resources only when the held tool is right for a block that needs one,
        // and it wears the tool down. Here drops do not depend on the tool, and the tool takes no
        // damage.
        if (level.removeBlock(pos, false) && !p.isCreative()) Block.dropResources(adjusted, level, pos, be, p, p.getMainHandItem());
    }

    /** Creative pick-block with data: the block's item goes into the selected hotbar slot. */
    private void pick(ServerPlayer p, BlockPos pos) {
        ItemStack stack = level().getBlockState(pos).getCloneItemStack(level(), pos, true);
        Trace.line("[host] " + name(p) + " picks " + stack + " from " + pos);
        // In survival the game picks by selecting a matching stack already in the inventory. Here
        // survival players get nothing.
        if (p.isCreative() && !stack.isEmpty()) p.getInventory().setItem(p.getInventory().getSelectedSlot(), stack);
    }

    private void useOn(ServerPlayer p, ServerPlayer target) {
        Player client = clientSide(p);
        String what = name(p) + " uses " + p.getMainHandItem() + " on " + name(target);
        String clientResult = "-";
        if (client != null) {
            Entity targetCopy = minecraft.level.getEntity(target.getId());
            clientResult = targetCopy == null ? "no target" : UseEntityCallback.EVENT.invoker()
                    .interact(client, minecraft.level, InteractionHand.MAIN_HAND, targetCopy, null).name();
        }
        // Only the Fabric callback runs here. In the game a PASS result goes on to the player's
        // own interaction with the entity, and that step never happens here.
        InteractionResult serverResult = UseEntityCallback.EVENT.invoker().interact(p, level(), InteractionHand.MAIN_HAND, target, null);
        Trace.line("[host] " + what + ": client " + clientResult + ", server " + serverResult);
    }

    /** Eating the held item: its use starts eating where the player may eat, and eating runs to the end on both sides. */
    private void eat(ServerPlayer p) {
        InteractionResult result = p.getMainHandItem().getItem().use(level(), p, InteractionHand.MAIN_HAND);
        if (!result.consumesAction()) {
            Trace.line("[host] " + name(p) + " cannot eat " + p.getMainHandItem() + ": " + result);
            return;
        }
        Player client = clientSide(p);
        // The game finishes eating only after the use has been held for the item's use duration.
        // Here both sides finish at once, in the same action.
        if (client != null) client.setItemInHand(InteractionHand.MAIN_HAND, client.getMainHandItem().getItem()
                .finishUsingItem(client.getMainHandItem(), minecraft.level, client));
        ItemStack held = p.getMainHandItem();
        Trace.line("[host] " + name(p) + " finishes eating " + held);
        p.setItemInHand(InteractionHand.MAIN_HAND, held.getItem().finishUsingItem(held, level(), p));
    }

    /** The player dies where they stand, drops their inventory, and respawns at the world spawn. */
    private void die(ServerPlayer p) {
        Trace.line("[host] " + name(p) + " died");
        // The game keeps everything under the keepInventory rule and destroys curse-of-vanishing
        // items before dropping. Here every stack drops, through popResource at the player's block
        // position.
        for (int i = 0; i < p.getInventory().getContainerSize(); i++) {
            ItemStack s = p.getInventory().removeItem(i, Integer.MAX_VALUE);
            if (!s.isEmpty()) Block.popResource(level(), p.blockPosition(), s);
        }
        server.getPlayerList().remove(p);
        ServerPlayer reborn = new ServerPlayer(level(), p.getGameProfile());
        reborn.restoreFrom(p, false);
        // The game respawns a player at their bed or respawn point when one is set, else at the
        // world spawn. Here it always uses the point just above the floor's centre.
        reborn.setPos(0, FLOOR_Y + 1, 0);
        reborn.setGameMode(p.isCreative() ? GameType.CREATIVE : GameType.SURVIVAL);
        players.remove(name(p));
        if (p == localPlayer) {
            minecraft.level.removeEntity(minecraft.player);
            localPlayer = null;
        }
        join(name(p), 0, FLOOR_Y + 1, 0, 0, 0, reborn);
    }

    /** One game tick: the server, its end-of-tick listeners, then the client. */
    void tick() {
        server.tickServer();
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(server);
        minecraft.level.setGameTime(level().getGameTime() - 1);
        minecraft.level.tick();
        if (minecraft.screen != null) minecraft.screen.tick();
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(minecraft);
        server.runAllTasks();
    }

    private void print(ServerPlayer p) {
        StringBuilder inv = new StringBuilder();
        for (int i = 0; i < p.getInventory().getContainerSize(); i++) {
            if (!p.getInventory().getItem(i).isEmpty()) inv.append(inv.length() > 0 ? " | " : "").append(i).append(": ").append(p.getInventory().getItem(i));
        }
        Trace.line("[print] " + name(p) + " inventory: " + (inv.length() == 0 ? "empty" : inv) + "; selected slot " + p.getInventory().getSelectedSlot()
                + "; inventory menu has " + p.inventoryMenu.slots.size() + " slots, the last " + p.inventoryMenu.slots.get(p.inventoryMenu.slots.size() - 1).getClass().getSimpleName());
        p.getAttachments().forEach((type, value) -> Trace.line("[print] " + name(p) + " attachment " + type.identifier() + ": " + value));
        ItemStack held = p.getMainHandItem();
        if (!held.isEmpty()) {
            List<String> tooltip = new ArrayList<>();
            for (var c : held.getTooltipLines(Item.TooltipContext.EMPTY, p, net.minecraft.world.item.TooltipFlag.NORMAL)) tooltip.add(c.toString());
            Trace.line("[print] " + name(p) + " holds \"" + held.getHoverName().getString() + "\"; tooltip: " + String.join(" | ", tooltip));
        }
        Trace.line("[print] " + name(p) + " food " + p.getFoodData().getFoodLevel() + " saturation " + p.getFoodData().getSaturationLevel()
                + "; effects: " + p.getActiveEffectsMap().values());
    }

    // ----- bookkeeping

    static String name(Player p) { return p.getGameProfile().name(); }

    /** The client's copy of its player's inventory menu follows the server's slot by slot, as the game's slot packets keep it. */
    private void syncClientInventory() {
        if (localPlayer == null || minecraft.player == null) return;
        // A menu the client closed is closed on the server too, as the client's close packet does.
        if (minecraft.player.containerMenu == minecraft.player.inventoryMenu && localPlayer.containerMenu != localPlayer.inventoryMenu) {
            localPlayer.closeContainer();
        }
        for (int i = 0; i < localPlayer.inventoryMenu.slots.size(); i++) {
            ItemStack s = localPlayer.inventoryMenu.slots.get(i).getItem();
            Slot slot = minecraft.player.inventoryMenu.slots.get(i);
            if (!ItemStack.matches(s, slot.getItem())) slot.set(s.copy());
        }
        minecraft.player.getInventory().setSelectedSlot(localPlayer.getInventory().getSelectedSlot());
    }

    private Map<String, String> inventories() {
        Map<String, String> out = new LinkedHashMap<>();
        for (ServerPlayer p : players.values()) {
            for (int i = 0; i < p.getInventory().getContainerSize(); i++) out.put(name(p) + " slot " + i, p.getInventory().getItem(i).toString());
            p.getAttachments().forEach((type, v) -> out.put(name(p) + " " + type.identifier(), v.toString()));
        }
        return out;
    }

    private void reportInventoryChanges(Map<String, String> before) {
        inventories().forEach((key, now) -> {
            String was = before.get(key);
            // An attachment made empty on first use is no change.
            if (was == null && now.matches("\\[(empty(, )?)*\\]")) return;
            String old = was == null ? "empty" : was;
            if (!now.equals(old)) Trace.line("[inventory] " + key + ": " + old + " -> " + now);
        });
    }

    static BlockPos pos(String[] a, int i) { return new BlockPos(Integer.parseInt(a[i]), Integer.parseInt(a[i + 1]), Integer.parseInt(a[i + 2])); }
    static double d(String s) { return Double.parseDouble(s); }
    static float f(String s) { return Float.parseFloat(s); }
}
