package mini.moon.rating

/**
 * Click handler picked by [kind]:
 * - 3: a guide step's action button. A step's action holds only its title and icon, so there is
 *   nothing more to run.
 */
class ClickActionHandler(private val item: Any?, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(view: Any?): Any? = Unit
}
