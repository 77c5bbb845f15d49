/*
 * Replaces the year-selected flag in AgeState and carries over the current privacyChecked value
 * unchanged.
 */
package app.splash.age

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

class SetYearSelected(private val yearSelected: Boolean) {
    suspend operator fun invoke(syntax: SimpleSyntax<AgeState, AgeEvent>) = syntax.reduce { AgeState(state.privacyChecked, yearSelected) }
}
