package app.repo

import app.ads.ContentEntity
import app.ads.ModType
import app.ads.PackItem
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

/** Reads every bundled category list of the mod ("<folder>/<category>.json") into list, in parallel,
 * and returns once every one is read. */
internal class ContentsForModFlow(
    private val mod: ModType,
    private val repo: MainRepoImpl,
    private val list: MutableList<ContentEntity>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        PackItem.valuesofMod(mod).map { category ->
            scope.launch(Dispatchers.IO) {
                val items: List<ContentEntity> = Gson().fromJson(repo.readModJson(mod, category.value), ContentListTypeToken().type)
                synchronized(list) { list.addAll(items) }
            }
        }.joinAll()
    }
}
