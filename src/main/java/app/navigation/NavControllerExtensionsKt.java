/*
 * Navigation helpers that apply one shared set of enter, exit, pop-enter and pop-exit animations,
 * with one variant that navigates only while the controller is still on a given source
 * destination.
 */
package app.navigation;

import com.fensalio.furniture.mods.R;
import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavOptions;

import kotlin.jvm.internal.Intrinsics;

public final class NavControllerExtensionsKt {
    /**
     * A new NavOptions is built on each call, and both navigation helpers use it, so forward and
     * back transitions share the same four animations.
     */
    public static final NavOptions defaultNavOptions() {
        return new NavOptions.Builder().setEnterAnim(R.anim.nav_enter).setExitAnim(R.anim.nav_exit).setPopEnterAnim(R.anim.nav_pop_enter).setPopExitAnim(R.anim.nav_pop_exit).build();
    }

    /**
     * resId may name a destination or an action; bundle is passed through unchanged to
     * NavController.navigate.
     */
    public static final void navigateWithAnimation(NavController navController, @IdRes int resId, Bundle bundle) {
        Intrinsics.checkNotNullParameter(navController, "<this>");
        navController.navigate(resId, bundle, defaultNavOptions());
    }

    /**
     * Guards against double navigation: with fromDestId A, the first tap moves away from A, so a
     * second tap finds another current destination and is skipped.
     */
    public static final void navigateFromDestination(NavController navController, @IdRes int fromDestId, @IdRes int resId, Bundle bundle) {
        Intrinsics.checkNotNullParameter(navController, "<this>");
        NavDestination currentDestination = navController.getCurrentDestination();
        boolean atSource = false;
        // If the current destination is null or is not fromDestId, this call does nothing, so a second tap
        // after the screen has already left fromDestId is ignored.
        if (currentDestination != null && currentDestination.getId() == fromDestId) {
            atSource = true;
        }
        if (atSource) {
            navController.navigate(resId, bundle, defaultNavOptions());
        }
    }
}
