package remote

/**
 * Lists a main and a reserve choice for both the API servers and the data servers.
 */
enum class ServerKind { API_MAIN, API_RESERVE, DATA_MAIN, DATA_RESERVE }

/**
 * The setting that points the servers at another host: the system property "mcpemods.server"
 * (a base URL ending in "/", for example http://127.0.0.1:8080/) for every server, or
 * "mcpemods.server.<KIND>" for one. Without it each server keeps the host the code names.
 */
fun serverUrl(kind: ServerKind, host: String): String =
    System.getProperty("mcpemods.server.${kind.name}") ?: System.getProperty("mcpemods.server") ?: host

/** The API servers answer on the same two hosts as the data servers: main on srv1, reserve on www. */
fun ServerKind.baseUrl(): String = when (this) {
    ServerKind.API_MAIN, ServerKind.DATA_MAIN -> serverUrl(this, "https://srv1.mods-mirror.example/")
    ServerKind.API_RESERVE, ServerKind.DATA_RESERVE -> serverUrl(this, "https://www.mods-mirror.example/")
}

/**
 * The Retrofit client of one server (ServiceFactory's retrofitModule defines main = API_MAIN,
 * reserve = API_RESERVE and data = DATA_RESERVE). Replies are JSON read by Gson.
 */
fun createModsApi(kind: ServerKind, client: okhttp3.OkHttpClient): ModsApi =
    retrofit2.Retrofit.Builder()
        .baseUrl(kind.baseUrl())
        .client(client)
        .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
        .build()
        .create(ModsApi::class.java)
