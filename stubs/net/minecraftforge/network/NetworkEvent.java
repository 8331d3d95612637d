// Stand-in for Forge's NetworkEvent: only its Context, handed to message handlers, is used.
package net.minecraftforge.network;

import java.util.concurrent.CompletableFuture;

import net.minecraft.server.level.ServerPlayer;

public class NetworkEvent {
    public static class Context {
        private final ServerPlayer sender;

        public Context(ServerPlayer sender) {
            this.sender = sender;
        }

        /** The sending player for client-to-server messages, null for server-to-client ones. */
        public ServerPlayer getSender() {
            return sender;
        }

        /** The stand-in delivers each message on the host's one thread, the game's, so the work runs now. */
        public CompletableFuture<Void> enqueueWork(Runnable work) {
            work.run();
            return CompletableFuture.completedFuture(null);
        }

        /** The stand-in hands each message to its handler at once; nothing waits on this. */
        public void setPacketHandled(boolean packetHandled) {
        }
    }
}
