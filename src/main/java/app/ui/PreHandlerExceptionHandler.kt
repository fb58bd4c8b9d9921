/*
 * Coroutine exception handler that, on API 26 and 27 only, passes each exception to the thread's
 * uncaught-exception pre-handler, found by reflection. On other versions it does nothing.
 */
package app.ui

import android.os.Build
import kotlin.coroutines.AbstractCoroutineContextElement as AbstractExceptionHandler
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler as CoroutineExceptionHandlerHolder
import java.lang.reflect.Method
import java.lang.reflect.Modifier

class PreHandlerExceptionHandler : AbstractExceptionHandler(CoroutineExceptionHandlerHolder.Key),
    CoroutineExceptionHandlerHolder {

    // Método ya resuelto; "this" indica que todavía no se ha buscado
    @Volatile
    private var _preHandler: Any? = this

    override fun handleException(e: CoroutineContext, throwable: Throwable) {
        if (Build.VERSION.SDK_INT in 26..27) {
            val handler = _preHandler
            val method = if (handler !== this) {
                handler as Method?
            } else {
                // The method is accepted only if it is public and static, because it is invoked
                // with a null receiver; any lookup failure gives null.
                val found = try {
                    Thread::class.java.getDeclaredMethod("getUncaughtExceptionPreHandler").takeIf { method ->
                        Modifier.isPublic(method.modifiers) && Modifier.isStatic(method.modifiers)
                    }
                } catch (e: Throwable) {
                    null
                }
                // Null is cached too, so a failed lookup is not repeated, and later calls go
                // straight to doing nothing.
                _preHandler = found
                found
            }
            (method?.invoke(null) as? Thread.UncaughtExceptionHandler)
                ?.uncaughtException(Thread.currentThread(), throwable)
        }
    }
}
