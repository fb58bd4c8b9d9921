// Stand-in for a shrunk SDK internal (a post-message service connection, custom-tabs style) that
// app.ui.DispatchTask names: it holds the callback told when the message channel is ready.
package messaging

import android.os.Bundle

class MessageChannelHolder(@JvmField val callback: Callback) {

    fun interface Callback {
        fun onMessageChannelReady(extras: Bundle)
    }
}
