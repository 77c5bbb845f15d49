package qc

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * Suspends until the producer closes or is cancelled, then closes container.a.b.
 */
internal suspend fun ProducerScope<*>.awaitContainerClose(container: RealContainer<Any?, Any?>) { awaitClose { container.a.b.close() } }
