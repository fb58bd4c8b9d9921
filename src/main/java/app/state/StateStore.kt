/*
 * Holds keyed values seeded from initialState. Each publish writes the value to the map and pushes
 * it to any flow registered under the same key in flows or mutableFlows.
 */
package app.state

import app.collections.MapUtils
import kotlinx.coroutines.flow.MutableStateFlow as MutableValue

class StateStore(initialState: Map<String, Any?>) {

    val values = MapUtils.toLinkedMap(initialState)
    val states = mutableMapOf<String, Any?>()
    val flows = mutableMapOf<String, MutableValue<Any?>>()
    val mutableFlows = mutableMapOf<String, MutableValue<Any?>>()

    fun publish(
        value: Any?,
        key: String
    ) {
        values[key] = value
        // A key with no registered flow only updates values, and publish never creates a flow.
        flows[key]?.value = value
        mutableFlows[key]?.value = value
    }

    val helper = StateHelper(this)
}
