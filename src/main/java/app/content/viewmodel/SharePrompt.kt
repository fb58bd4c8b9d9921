package app.content.viewmodel

/** A screen that asks to share the app and tells its listener when the user agrees (DeferredSwitchAction kind 7). */
interface SharePrompt {

    fun listener(): Listener

    interface Listener {
        fun onConfirm()
    }
}
