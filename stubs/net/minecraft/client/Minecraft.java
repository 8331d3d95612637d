// Stand-in for Minecraft's client: the singleton holding the client world, player, screen and the recording font, particles and buffers.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.RenderBuffers;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public class Minecraft {
    private static Minecraft instance;

    public ParticleEngine f_91061_ = new ParticleEngine();
    public Font f_91062_ = new Font();
    public GameRenderer f_91063_ = new GameRenderer();
    public ClientLevel f_91073_;
    public LocalPlayer f_91074_;
    public Entity f_91076_;
    public Screen screen;
    public ServerLevel serverLevel;
    public ServerPlayer serverPlayer;
    /** Host: whether the client's level is ticking, where no server can be reached. */
    public boolean ticksClient;
    private final Window window = new Window(854, 480);
    private RenderBuffers renderBuffers = new RenderBuffers();

    public static Minecraft m_91087_() {
        // Made lazily on first call here; Minecraft sets its instance once, at startup.
        if (instance == null) {
            instance = new Minecraft();
        }
        return instance;
    }

    /**
     * Never calls removed() on the old screen, unlike Minecraft's setScreen.
     */
    public void m_91152_(Screen screen) {
        this.screen = screen;
        if (screen != null) {
            screen.init(this, window.m_85445_(), window.m_85446_());
        }
    }

    public Window m_91268_() {
        return window;
    }

    public RenderBuffers m_91269_() {
        return renderBuffers;
    }

    /** Host: a fresh server level and client level (its mirror), each with its player under one id and UUID. */
    public void startWorld() {
        f_91061_ = new ParticleEngine();
        f_91062_ = new Font();
        f_91063_ = new GameRenderer();
        renderBuffers = new RenderBuffers();
        screen = null;
        f_91076_ = null;
        serverLevel = new ServerLevel();
        serverPlayer = new ServerPlayer(serverLevel);
        serverLevel.m_7967_(serverPlayer);
        f_91073_ = new ClientLevel();
        f_91074_ = new LocalPlayer(f_91073_);
        f_91074_.setId(serverPlayer.m_19879_());
        f_91074_.setUUID(serverPlayer.m_20148_());
        f_91073_.m_7967_(f_91074_);
        serverLevel.mirror = f_91073_;
    }

    /** Host: one game tick of the server level, then of the client's. */
    public void tick() {
        serverLevel.tick();
        ticksClient = true;
        try {
            f_91073_.tick();
        } finally {
            ticksClient = false;
        }
    }
}
