/*
 * Describes the trigger sent with a command call: a type string plus attributes. Message carries a
 * message id and reports type "command"; Manual and Wam are fixed singletons.
 */
package io.channel.plugin.android.model.event

internal interface Trigger {
    val type: String
    val attributes: Attribute

    interface Attribute {
        data class Message(val messageId: String) : Attribute
        object Wam : Attribute
        object Manual : Attribute
    }

    data class Message(override val attributes: Attribute.Message) : Trigger {
        companion object {
            /**
             * Builds the Message attribute from a bare id for callers.
             */
            fun of(messageId: String) = Message(Attribute.Message(messageId))
        }

        override val type: String = "command"
    }

    object Manual : Trigger {
        override val type: String = "manual"
        override val attributes: Attribute = Attribute.Manual
    }

    object Wam : Trigger {
        override val type: String = "wam"
        override val attributes: Attribute = Attribute.Wam
    }
}
