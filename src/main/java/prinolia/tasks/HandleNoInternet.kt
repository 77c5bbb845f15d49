/*
 * Posts a single Refresh side effect through the Orbit syntax it receives as its function-type
 * argument.
 */
package prinolia.tasks

import org.orbitmvi.orbit.syntax.Syntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

class HandleNoInternet() : suspend (Syntax<AddonsState, PrinoLiaEvent>) -> Unit {
    override suspend operator fun invoke(collector: Syntax<AddonsState, PrinoLiaEvent>) {
        collector.postSideEffect(PrinoLiaEvent.Refresh.INSTANCE)
    }
}
