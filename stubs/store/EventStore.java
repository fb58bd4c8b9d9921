// Stand-in for the data-transport event store, under the name the app's merged classes use: only what they name.
package store;

import transport.TransportContext;

public interface EventStore {
    Iterable<TransportContext> loadContexts();
}
