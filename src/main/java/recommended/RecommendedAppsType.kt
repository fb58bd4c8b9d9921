package recommended

import com.google.gson.reflect.TypeToken
import mini.moon.recommendation.ItemRecommendedApp

/** The Gson type of a recommended-apps list. */
class RecommendedAppsType : TypeToken<List<ItemRecommendedApp>>()
