// Stand-in (compatibility shim): the served Orbit MVI (12.0.0) has no org.orbitmvi.orbit.syntax.simple package any more
// (intent/reduce/postSideEffect became members). These forwarders keep the old imports compiling.
package org.orbitmvi.orbit.syntax.simple

import kotlinx.coroutines.Job
import org.orbitmvi.orbit.OrbitContainerHost
import org.orbitmvi.orbit.syntax.IntentContext
import org.orbitmvi.orbit.syntax.Syntax

typealias SimpleSyntax<S, SE> = Syntax<S, SE>
typealias SimpleContext<S> = IntentContext<S>

fun <S : Any, SE : Any> OrbitContainerHost<S, S, SE>.intent(
    registerIdling: Boolean = true,
    transformer: suspend Syntax<S, SE>.() -> Unit,
): Job = this.intent(registerIdling, transformer)

suspend fun <S : Any, SE : Any> Syntax<S, SE>.reduce(reducer: IntentContext<S>.() -> S) = this.reduce(reducer)

suspend fun <S : Any, SE : Any> Syntax<S, SE>.postSideEffect(sideEffect: SE) = this.postSideEffect(sideEffect)
