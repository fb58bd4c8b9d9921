// Stand-in for androidx.datastore.core.CorruptionException under the name the fetch package uses:
// the failure of reading stored data.
package fetch.core

import java.io.IOException

class FetchException(message: String, cause: Throwable? = null) : IOException(message, cause)
