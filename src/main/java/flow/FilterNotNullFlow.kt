/*
 * Wraps an upstream flow so each collector receives only its non-null values, in upstream order,
 * by routing every emission through a collector that drops nulls.
 */
package flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilterNotNullFlow(private val upstream: Flow<Any?>) : Flow<Any> {

    class FilterNotNullCollector(
        private val downstream: FlowCollector<Any>,
    ) : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            if (value != null) {
                downstream.emit(value)
            }
        }
    }

    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect(FilterNotNullCollector(collector))
    }
}
