package qc

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Launches every block received from the container's channel, each in its own coroutine,
 * and runs it against the container's plugin context.
 */
internal suspend fun CoroutineScope.dispatchIntents(container: RealContainer<Any?, Any?>) {
    val parentJob = container.a.e
    // With container.a.e set, a SupervisorJob parented to container.b.b's job is added, so one
    // failing block doesn't cancel the others.
    val scopeContext = if (parentJob != null) {
        val ownJob = container.b.b[Job]
        parentJob + SupervisorJob(ownJob)
    } else {
        null
    }
    val launchContext = container.a.d + (scopeContext ?: EmptyCoroutineContext)
    // Loops until container.c closes. Blocks launch in receive order but run concurrently.
    for (block in container.c) {
        launch(launchContext) {
            block(container.j)
        }
    }
}
