/*
 * Declares the Retrofit endpoints each server answers, written with import aliases of Retrofit's
 * GET, Headers and Query and of Gson's JsonElement; createModsApi builds one client per server
 * kind from this interface.
 */
package remote

import retrofit2.http.GET as f_2
import retrofit2.http.Headers as k_2
import retrofit2.http.Query as t_2
import app.ads.ContentEntity
import com.google.gson.JsonElement as h_2

interface ModsApi {

    /**
     * ApiServiceProviderImpl takes a non-null body as a sign that the server is live; no-cache
     * keeps that probe from being answered by a cache.
     */
    @f_2("/status.txt")
    @k_2("Cache-Control: no-cache")
    suspend fun fetchStatus(
        @t_2("ver") version: Int,
    ): h_2?

    @f_2("/main/get.php")
    suspend fun fetchMods(
        @t_2("type") type: String,
        @t_2("from") from: Int,
        @t_2("to") to: Int,
        @t_2("strip") strip: Int,
        @t_2("sort") sort: String,
        @t_2("pack") pack: Int?,
        @t_2("ver") versionCode: Int,
        @t_2("support_version") supportVer: String,
        @t_2("nsfw") nsfw: Int,
        @t_2("lang") lang: String,
        @t_2("category") category: String?,
        @t_2("tags") tags: String?,
    ): List<ContentEntity>?

    @k_2("Cache-Control: no-cache")
    @f_2("/main/search.php")
    suspend fun searchMods(
        @t_2("type") type: String,
        @t_2("search") search: String,
        @t_2("from") from: Int,
        @t_2("to") to: Int,
        @t_2("ver") versionCode: Int,
        @t_2("nsfw") nsfw: Int,
        @t_2("lang") lang: String,
    ): List<ContentEntity>?
}
