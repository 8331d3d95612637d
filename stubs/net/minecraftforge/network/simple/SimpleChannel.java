// Stand-in for Forge's SimpleChannel: keeps the registered messages and delivers each sent message
// encoded and decoded through a FriendlyByteBuf, as the game's network would.
package net.minecraftforge.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
    private record Message<M>(BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
            BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
    }

    private final ResourceLocation name;
    private final Map<Class<?>, Message<?>> messages = new HashMap<>();

    public SimpleChannel(ResourceLocation name) {
        this.name = name;
    }

    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
            Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        // The index is unused; Forge writes it on the wire as the message's id.
        messages.put(type, new Message<>(encoder, decoder, handler));
    }

    public <M> void sendToServer(M message) {
        deliver(message, Minecraft.m_91087_().serverPlayer);
    }

    /** Delivers to the local player's client when it is within the target point's radius. */
    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        if (Minecraft.m_91087_().ticksClient)
            throw new IllegalStateException("No server on the client to send " + message.getClass().getSimpleName() + " through");
        Player player = Minecraft.m_91087_().f_91074_;
        if (player == null || !(target.target() instanceof PacketDistributor.TargetPoint p))
            return;
        double dx = player.m_20185_() - p.x(), dy = player.m_20186_() - p.y(), dz = player.m_20189_() - p.z();
        // The target point's dimension is not checked, unlike Forge's NEAR, which only reaches
        // players in that dimension.
        if (dx * dx + dy * dy + dz * dz <= p.r2() * p.r2())
            deliver(message, null);
    }

    @SuppressWarnings("unchecked")
    private <M> void deliver(M message, ServerPlayer sender) {
        Message<M> m = (Message<M>) messages.get(message.getClass());
        if (m == null)
            throw new IllegalArgumentException("Unregistered message on " + name + ": " + message.getClass());
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        m.encoder().accept(message, buf);
        M decoded = m.decoder().apply(buf);
        NetworkEvent.Context context = new NetworkEvent.Context(sender);
        m.handler().accept(decoded, () -> context);
    }
}
