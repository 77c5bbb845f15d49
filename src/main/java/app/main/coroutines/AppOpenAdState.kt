/*
 * Both cases are objects with no data, so every post of Show or Start is the same instance.
 */
package app.main.coroutines

import com.fensalio.furniture.mods.presentation.main.MainSideEffect

/** App-open ad side effects of MainViewModel (MainActivity.handle leaves them to the ad manager). */
sealed interface AppOpenAdState : MainSideEffect {
    object Show : AppOpenAdState
    object Start : AppOpenAdState
}
