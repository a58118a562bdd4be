package app.init

import app.chat.packet.ChatMessage
import com.google.protobuf.ByteString

/**
 * Base of the classes that send backend requests: wraps an inner message in the request envelope.
 */
open class BaseLoader {

    fun buildRequest(command: Int, body: ByteArray): ChatMessage {
        return ChatMessage.newBuilder()
            .setCommand(command)
            .setBody(ByteString.copyFrom(body))
            .build()
    }
}
