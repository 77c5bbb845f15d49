package app.util

import kotlinx.coroutines.Job
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.Syntax

/** Runs [block] as an Orbit intent of this container host. */
fun <S : Any, SE : Any> ContainerHost<S, SE>.doInCoroutine(block: suspend Syntax<S, SE>.() -> Unit): Job = intent(transformer = block)

/** Posts [effect] as a side effect from inside an intent. */
suspend fun <S : Any, SE : Any> Syntax<S, SE>.postEffect(effect: SE) = postSideEffect(effect)
