// Stand-in for androidx.lifecycle's internal SynchronizedObject (androidx.lifecycle.viewmodel.internal,
// not public in the served library), under the name app.scope.CloseableRegistry uses: a plain lock object.
package sync

open class LockObject
