/*
 * Hosts the app's navigation and turns MainViewModel side effects into moves between destinations.
 * Back pops the stack only while the installation fragment is shown. Navigate opens the
 * installation fragment unless it or the addon fragment is already current. While navController is
 * null, both effects do nothing.
 */
package com.fensalio.furniture.mods.presentation.main

import android.os.Bundle
import androidx.activity.viewModels
import androidx.navigation.NavController
import com.fensalio.furniture.mods.R
import dagger.hilt.android.AndroidEntryPoint
import org.orbitmvi.orbit.viewmodel.observe

@AndroidEntryPoint
internal class MainActivity : BaseActivity() {
    private val viewModelDelegate = viewModels<MainViewModel>()

    internal val mainViewModel: MainViewModel get() = viewModelDelegate.value

    internal var navController: NavController? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_main)

        // The observation is tied to this activity's lifecycle, so side effects are only handled
        // while it is active.
        mainViewModel.observe(lifecycleOwner = this, sideEffect = ::handle)
    }

    override fun onDestroy() {
        // Dropping the controller reference means it is not held past this activity.
        navController = null

        super.onDestroy()
    }

    private fun handle(sideEffect: MainSideEffect) {
        when {
            sideEffect == MainSideEffect.Back -> {
                when (navController?.currentDestination?.id) {
                    R.id.fragment_installation -> {
                        navController?.popBackStack()
                    }

                    else -> Unit
                }
            }

            sideEffect == MainSideEffect.Navigate -> {
                when (navController?.currentDestination?.id) {
                    // A null destination means there is no controller or no current destination,
                    // so nothing is navigated.
                    R.id.fragment_installation, R.id.addonFragment, null -> Unit
                    else -> {
                        navController?.navigate(R.id.fragment_installation)
                    }
                }
            }

            else -> Unit
        }
    }
}
