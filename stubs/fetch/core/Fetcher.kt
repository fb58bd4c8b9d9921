// Stand-in for androidx.datastore.core.CorruptionHandler under the name fetch.FunctionFetcher and
// fetch.RethrowingFetcher implement: given the failure of a read, produce data to use instead (or throw).
package fetch.core

interface Fetcher<T> {
    fun fetch(fetchException: FetchException): T
}
