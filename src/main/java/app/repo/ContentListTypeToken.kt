/*
 * Carries the List<ContentEntity> type so Gson can parse JSON arrays.
 */
package app.repo

import app.ads.ContentEntity
import com.google.gson.reflect.TypeToken

class ContentListTypeToken: TypeToken<List<ContentEntity>>()
