/*
 * Builds the navigation action to the message detail and passes the message HTML under the
 * argument key "Html", which the detail screen must read with the same key.
 */
package app.messages.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import sk.alsato.sksapa.R

/**
 * Navigation from the message list to one message.
 */
class MessageDirections {
    companion object {
        fun actionShowMessage(html: String): NavDirections = object : NavDirections {
            override fun getActionId() = R.id.action_nav_message_to_nav_message_detail
            override fun getArguments() = Bundle().apply { putString("Html", html) }
        }
    }
}
