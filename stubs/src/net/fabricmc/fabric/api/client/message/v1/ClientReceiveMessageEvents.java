// Stand-in for Fabric API's ClientReceiveMessageEvents: ALLOW_CHAT may cancel an incoming chat message.
package net.fabricmc.fabric.api.client.message.v1;

import java.time.Instant;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_2561;

public final class ClientReceiveMessageEvents {
    public static final Event<AllowChat> ALLOW_CHAT = new Event<>();

    public interface AllowChat {
        /**
         * Typed Object here; Fabric's listener takes SignedMessage, GameProfile and
         * MessageType.Parameters.
         */
        boolean allowReceiveChatMessage(class_2561 message, Object signedMessage, Object sender, Object params,
                                        Instant receptionTimestamp);
    }
}
