package app.ads

import com.google.gson.annotations.JsonAdapter
import mini.tools.mcpemods.data.typeadapter.HomeMenuItemTypeAdapter

/**
 * Kind of a home menu entry; value is its name in the remote "home_menu_items" JSON. The home
 * screen acts by ordinal: in-app content, open a link, an app's store page, nothing.
 */
enum class HomeType(val value: String) {
    FUNCTION("function"),
    LINK("link"),
    APP("app"),
    UNSUPPORTED("unsupported")
}

/** One entry of the remote home menu; an unknown type string reads as UNSUPPORTED. */
data class MenuItem(
    @JsonAdapter(HomeMenuItemTypeAdapter::class)
    val type: HomeType,
    val title: String,
    val image: String,
    val data: String?,
    val showAds: Boolean?
)
