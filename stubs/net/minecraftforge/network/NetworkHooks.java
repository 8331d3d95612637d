// Stand-in for Forge's NetworkHooks: opens a menu on the server and its screen on the local client.
package net.minecraftforge.network;

import java.util.function.Consumer;

import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public class NetworkHooks {
    private static int nextContainerId;

    public static void openScreen(ServerPlayer player, MenuProvider provider, BlockPos pos) {
        openScreen(player, provider, buf -> buf.m_130064_(pos));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void openScreen(ServerPlayer player, MenuProvider provider, Consumer<FriendlyByteBuf> extraData) {
        int id = ++nextContainerId;
        AbstractContainerMenu menu = provider.m_7208_(id, player.m_150109_(), player);
        if (menu == null)
            return;
        player.containerMenu = menu;
        // Forge sends the menu id and extra data to that player's client as a packet; this stub
        // builds the client menu and screen straight on the local player, whichever player was
        // passed.
        Minecraft minecraft = Minecraft.m_91087_();
        LocalPlayer local = minecraft.f_91074_;
        if (local == null)
            return;
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        extraData.accept(buf);
        MenuType type = menu.getType();
        AbstractContainerMenu clientMenu = type.create(id, local.m_150109_(), buf);
        local.containerMenu = clientMenu;
        menu.syncTo(clientMenu);
        Screen screen = MenuScreens.create(type, clientMenu, local.m_150109_(), provider.m_5446_());
        if (screen != null)
            minecraft.m_91152_(screen);
    }
}
