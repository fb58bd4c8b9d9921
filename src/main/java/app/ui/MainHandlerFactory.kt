/*
 * Builds a Handler for the main Looper whose messages are asynchronous, and at class load tries to
 * wrap it in a HandlerHolder.
 */
package app.ui

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object MainHandlerFactory {

    @Volatile
    private var choreographer: Choreographer? = null

    // Intenta crear el dispatcher del hilo principal; si falla, queda en null
    init {
        val result = try {
            Result.success(HandlerHolder(createMainHandler(Looper.getMainLooper()), false))
        } catch (th: Throwable) {
            Result.failure(th)
        }
        val mainDispatcher: DelayedMainDispatcher? = result.getOrNull()
    }

    @JvmStatic
    fun createMainHandler(looper: Looper): Handler {
        // From API 28, Handler.createAsync is used. Older versions try the hidden three-argument
        // constructor with async set to true, and fall back to a plain Handler when that
        // constructor is missing.
        return if (Build.VERSION.SDK_INT >= 28) {
            return Handler::class.java.getDeclaredMethod(
                "createAsync",
                Looper::class.java
            ).invoke(null, looper) as Handler
        } else {
            // Other reflection errors are not caught here and reach the caller.
            try {
                return Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType
                ).newInstance(looper, null, true)
            } catch (nsme: NoSuchMethodException) {
                return Handler(looper)
            }
        }
    }
}
