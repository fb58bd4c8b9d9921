/*
 * Wraps the folder lookup and throws NullPointerException for unknown folder names.
 */
package app.ads

object ModTypes {
    @JvmStatic
    fun modTypeOf(folderName: String): ModType {
        return ModType.findByFolder(folderName)!!
    }
}
