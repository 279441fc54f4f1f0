// Stand-in for Minecraft's Minecraft: the client singleton holding the level, player, open screen and options.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

import host.MojangServices;
import host.Trace;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.PlayerSkinRenderCache;
import net.minecraft.client.renderer.item.ItemModelResolver;
import net.minecraft.client.resources.SkinManager;
import net.minecraft.server.MinecraftServer;

import org.jetbrains.annotations.Nullable;

public class Minecraft {
    private static Minecraft instance;

    @Nullable public ClientLevel level;
    @Nullable public LocalPlayer player;
    @Nullable public Screen screen;
    @Nullable public MultiPlayerGameMode gameMode;
    public final Options options = new Options();
    public final Font font = new Font();
    private final Window window = new Window();
    private final DeltaTracker.Timer deltaTracker = new DeltaTracker.Timer();
    private final ItemModelResolver itemModelResolver = new ItemModelResolver();
    private final PlayerSkinRenderCache playerSkinRenderCache = new PlayerSkinRenderCache(new SkinManager(), new MojangServices());
    @Nullable private MinecraftServer singleplayerServer;

    public Minecraft() { instance = this; }

    public static Minecraft getInstance() { return instance; }

    public Window getWindow() { return window; }
    /** A DeltaTracker.Timer, so the host can set each frame's partial tick. */
    public DeltaTracker getDeltaTracker() { return deltaTracker; }
    public ItemModelResolver getItemModelResolver() { return itemModelResolver; }
    public PlayerSkinRenderCache playerSkinRenderCache() { return playerSkinRenderCache; }
    /** The integrated server (a plain MinecraftServer here); the host sets it. */
    @Nullable public MinecraftServer getSingleplayerServer() { return singleplayerServer; }
    public void setSingleplayerServer(@Nullable MinecraftServer server) { this.singleplayerServer = server; }

    /** Replaces the open screen; closing a container screen also closes the player's container. */
    public void setScreen(@Nullable Screen newScreen) {
        Screen old = screen;
        if (old != null) old.removed();
        // Unlike the game, a null screen with no level or a dead player stays null, and no title
        // or death screen replaces it.
        screen = newScreen;
        if (newScreen == null) {
            if (old instanceof AbstractContainerScreen<?> && player != null) player.closeContainer();
            if (old != null) Trace.line("[screen] closed");
            return;
        }
        newScreen.init(window.getGuiScaledWidth(), window.getGuiScaledHeight());
        Trace.line("[screen] opened " + newScreen.getClass().getSimpleName() + " \"" + newScreen.getTitle().getString() + "\"");
    }

    public void setScreenAndShow(@Nullable Screen newScreen) { setScreen(newScreen); }
}
