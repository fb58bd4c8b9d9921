package app.listing

import app.model.ContentUiModel

/** Holds a content list's state and builds the rows it shows. */
interface ContentListHolder {
    fun buildItems(): List<ContentUiModel>
}
