/*
 * Adapts a function to Fetcher: each fetch passes the exception to produceNewData and returns the
 * result.
 */
package fetch

import fetch.core.FetchException
import fetch.core.Fetcher

class FunctionFetcher<T>(val produceNewData: (FetchException) -> T) : Fetcher<T> {
    override fun fetch(fetchException: FetchException): T = produceNewData(fetchException)
}
