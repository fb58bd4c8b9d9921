/*
 * A Fetcher that never yields a value: every fetch rethrows the exception it is given.
 */
package fetch

import fetch.core.FetchException
import fetch.core.Fetcher

class RethrowingFetcher<T> : Fetcher<T> {
    override fun fetch(fetchException: FetchException): T {
        throw fetchException
    }
}
