// Stand-in for kotlinx.coroutines.internal.Symbol (internal to kotlinx-coroutines-core) under the name
// app.semaphore uses: a named marker value compared by identity.
package concurrency

class Marker(val symbol: String) {
    override fun toString(): String = "<$symbol>"
}
