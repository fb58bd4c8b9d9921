package remote

/**
 * Lists a main and a reserve choice for both the API servers and the data servers.
 */
enum class ServerKind { API_MAIN, API_RESERVE, DATA_MAIN, DATA_RESERVE }
