package app.home.listeners

/**
 * Observer body picked by [kind]:
 * - 3: the language list of the language screen changed; the rows are shown through the mapped
 *   list (mappedLanguages), so nothing more is done here.
 */
class ReactiveLambda(val target: Any, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            3 -> Unit
            else -> throw IllegalArgumentException("ReactiveLambda kind $kind")
        }
    }
}
