/*
 * Replaces the privacy flag in AgeState and keeps the current yearSelected value; the caller
 * supplies the intent syntax.
 */
package app.splash.age

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

class SetPrivacyCheck(private val privacyChecked: Boolean) {
    suspend operator fun invoke(syntax: SimpleSyntax<AgeState, AgeEvent>) = syntax.reduce { AgeState(privacyChecked, state.yearSelected) }
}
