/*
 * Sets up the process at startup and reacts to the whole app entering and leaving the foreground.
 * onCreate registers ActivityProvider, stores the instance in the companion, bumps an open
 * counter, clears a per-session flag and starts AppMetrica. A ProcessLifecycleOwner observer then
 * drives the open-ad flow of MainActivity's view model: on resume it preloads an ad and starts one
 * only on the main navigation screen, and on stop it preloads again, checks whether an ad may be
 * shown and runs the stop action on the IO dispatcher. Both callbacks do nothing unless the
 * current activity is a MainActivity.
 */
package com.fensalio.furniture.mods.presentation

import android.content.Context
import androidx.multidex.MultiDex
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.viewModelScope
import androidx.navigation.findNavController
import com.fensalio.furniture.mods.R
import com.fensalio.furniture.mods.presentation.main.MainActivity
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import app.main.coroutines.checkAppOpenAdCanBeShown
import app.main.coroutines.performStopAction
import app.main.coroutines.startAppOpenAd
import app.main.coroutines.tryLoadOpenAd
import app.presentation.hilt.BaseApplication
import dagger.hilt.EntryPoints
import dagger.hilt.android.HiltAndroidApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.state.AppEntryPoint
import timber.log.Timber
import utils.ActivityProvider

@HiltAndroidApp
class App : BaseApplication() {
    val appScope = CoroutineScope(Dispatchers.Main.immediate)

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // This runs in attachBaseContext, before onCreate, so classes in secondary dex files can
        // already be loaded when onCreate runs.
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()
        // Registering first lets ActivityProvider track activities from the start; the observer
        // below and the workers read it.
        registerActivityLifecycleCallbacks(ActivityProvider)
        // Reading app before this assignment throws, since it is lateinit.
        app = this

        Timber.plant(Timber.DebugTree())

        val appPrefs = EntryPoints.get(app.applicationContext, AppEntryPoint::class.java).prefsStore
        val prefsEditor = appPrefs.prefs.edit()

        with(appPrefs.prefs.edit()){
            // The stored count is read and written back one higher, so a stored 3 becomes 4 on
            // this launch.
            putInt("appTimesOpened", appPrefs.appTimesOpened + 1)
            apply()
        }

        // Each new process resets this flag to false, so it only holds for the current session.
        prefsEditor.putBoolean("modInstalledSession", false)
        prefsEditor.apply()

        // Placeholder key in the form the library accepts (a UUID); "YOUR_APPMETRICA_API_KEY" throws.
        val config = YandexMetricaConfig.newConfigBuilder("00000000-0000-0000-0000-000000000000").build()
        YandexMetrica.activate(applicationContext, config)
        YandexMetrica.enableActivityAutoTracking(this)

        // ProcessLifecycleOwner calls onResume when the first activity comes to the foreground and
        // onStop, after a short delay, once the last activity has stopped, so each callback fires
        // once per switch rather than once per activity.
        val lifecycleObserver = object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                val activity = ActivityProvider.currentActivity()
                if (activity != null && activity is MainActivity) {
                    activity.mainViewModel.viewModelScope.launch {
                        activity.mainViewModel.tryLoadOpenAd()
                    }

                    // The controller is looked up again on every resume before its destination is
                    // checked.
                    activity.navController = activity.findNavController(R.id.fragmentContainerView)

                    // The open ad is started only when the main navigation screen is showing; on
                    // any other destination, or when there is no current destination, the ad is
                    // only preloaded.
                    if (activity.navController?.currentDestination?.id == R.id.mainNavigationFragment) {
                        activity.mainViewModel.viewModelScope.launch {
                            activity.mainViewModel.startAppOpenAd()
                        }
                    }
                }
            }

            override fun onStop(owner: LifecycleOwner) {
                val activity = ActivityProvider.currentActivity()

                if (activity != null && activity is MainActivity) {
                    // The three coroutines are launched separately and may run in any order; none
                    // waits for another to finish.
                    activity.mainViewModel.viewModelScope.launch {
                        activity.mainViewModel.tryLoadOpenAd()
                    }

                    activity.mainViewModel.viewModelScope.launch {
                        activity.mainViewModel.checkAppOpenAdCanBeShown()
                    }

                    activity.mainViewModel.viewModelScope.launch(Dispatchers.IO) {
                        activity.mainViewModel.performStopAction()
                    }
                }
            }
        }

        // The observer is added once, for the lifetime of the process.
        ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleObserver)
    }

    companion object AppCompanion {
        lateinit var app: App
    }
}
