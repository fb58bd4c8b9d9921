/*
 * Cancellation callback that removes a still-queued DispatchTask from the holder's Handler.
 */
package app.ui

class RemoveCallbackOnCancel(
    @JvmField val mTarget: HandlerHolder,
    @JvmField val mId: DispatchTask
) : (Throwable?) -> Unit {

    override fun invoke(throwable: Throwable?) {
        mTarget.handler.removeCallbacks(mId)
    }
}
