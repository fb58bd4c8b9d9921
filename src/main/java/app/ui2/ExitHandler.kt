/*
 * Adds exit preparation and a back-allowed check to a dialog-capable host.
 */
package app.ui2

interface ExitHandler : DialogHost {
    fun prepareExit()
    fun isBackAllowed(): Boolean
}
