/*
 * Shared helpers for the Robolectric tests and the launcher. They start the app against a local
 * API server chosen through the mods.server system property, advance the main looper until the app
 * is quiet, and read or act on what is shown. Reading server is what starts it, so every entry
 * point touches it first. settle underlies launch and run, and the query helpers walk views
 * through roots: the activity window first, dialogs after.
 */
package com.fensalio.furniture.mods

import android.app.Dialog
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.startup.InitializationProvider
import com.fensalio.furniture.mods.presentation.main.MainActivity
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import modsapi.ModsApiServer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.net.ServerSocket
import java.nio.file.Files
import java.nio.file.Paths
import java.time.Duration

/** Starts the app as its host does here: the API replacement, androidx.startup, MainActivity; then lets it run. */
object AppTestSupport {
    /** The local replacement of the app's API server; the app is pointed at it through the `mods.server` setting. */
    val server: ModsApiServer by lazy {
        // Starting the server and setting the property together, inside lazy, happens once per
        // process.
        ModsApiServer.start(Paths.get("stubs/modsapi/data")).also { System.setProperty("mods.server", it.baseUrl()) }
    }

    /** Points the app's `mods.server` setting at the API replacement again. */
    fun online() {
        System.setProperty("mods.server", server.baseUrl())
    }

    /** Points the app's `mods.server` setting at a closed port, as when the network is gone. */
    fun offline() {
        // Port 0 asks for a free port; use closes the socket at once, so connections there are
        // refused.
        System.setProperty("mods.server", ServerSocket(0).use { "http://127.0.0.1:${it.localPort}/" })
    }

    /**
     * Serves a copy of the replacement's data whose config has these [values] (and whatever [change] makes), points
     * the app at it and returns its server.
     */
    fun serveConfig(vararg values: Pair<String, Any>, change: (JsonObject) -> Unit = {}): ModsApiServer {
        // Starts the main server first; if it were touched later, its lazy start would point
        // mods.server back at itself.
        server
        val dir = Files.createTempDirectory("modsapi")
        File("stubs/modsapi/data").copyRecursively(dir.toFile())
        val config = dir.resolve("config130.json")
        val json = JsonParser.parseString(Files.readString(config)).asJsonObject
        // Each value replaces that key with Gson's JSON tree of it, e.g. 3 becomes the number 3
        // and a list becomes a JSON array.
        values.forEach { (key, value) -> json.add(key, Gson().toJsonTree(value)) }
        change(json)
        Files.writeString(config, json.toString())
        // The new server runs alongside the main one.
        return ModsApiServer.start(dir).also { System.setProperty("mods.server", it.baseUrl()) }
    }

    /**
     * Runs the manifest's InitializationProvider (Robolectric starts no providers) and launches MainActivity;
     * [host] runs just before the provider, for what the device itself sets up.
     */
    internal fun launch(host: () -> Unit = {}): ActivityController<MainActivity> {
        server
        // Each test's app has new storage folders, while FileProvider keeps the ones it first saw for the whole process.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        // A device names the app's process after its package; Robolectric leaves it unset for this manifest, and
        // WorkManager then takes the app for a secondary process and never runs its work.
        RuntimeEnvironment.getApplication().applicationInfo.run { if (processName == null) processName = packageName }
        host()
        // The authority InitializationProvider is registered under: the package plus
        // .androidx-startup.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${RuntimeEnvironment.getApplication().packageName}.androidx-startup")
        // setup moves the activity through create, start and resume and makes it visible.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        settle()
        return controller
    }

    /**
     * Lets [seconds] of the app's clock pass in 50 ms steps (longer ones past 2000 steps), while its background work
     * goes on in real time.
     */
    fun run(seconds: Double) {
        // About 20 steps a second, capped at 2000: 1 s gives 20 steps of 50 ms, 0.01 s one step
        // raised to 50 ms, and 200 s 2000 steps of 100 ms.
        val steps = (seconds * 20).toInt().coerceIn(1, 2000)
        repeat(steps) {
            // A short real sleep gives background threads time between looper steps.
            Thread.sleep(5)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((seconds * 1000 / steps).toLong().coerceAtLeast(50)))
        }
        settle()
    }

    /** Runs the main looper until it has had nothing to do for [quietMs] of real time (10 s at most). */
    fun settle(quietMs: Long = 300) {
        val looper = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + 10_000
        var quiet = 0L
        // Any work found resets the quiet time; e.g. with 300 ms, fifteen idle 20 ms polls in a
        // row end the loop.
        while (quiet < quietMs && System.currentTimeMillis() < end) {
            if (looper.isIdle) { Thread.sleep(20); quiet += 20 } else { looper.idle(); quiet = 0 }
        }
    }

    /** The activity's NavController, and the one of the NavHostFragment it shows (the mods graph), if any. */
    fun controllers(activity: FragmentActivity): List<NavController> {
        // The cast throws when the container holds no NavHostFragment.
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment
        val inner = host.childFragmentManager.primaryNavigationFragment as? NavHostFragment
        // The inner controller counts only once its fragment is added and has a view.
        return listOfNotNull(host.navController, inner?.takeIf { it.isAdded && it.view != null }?.navController)
    }

    /** The current destinations' names, outermost first, e.g. "mainNavigationFragment/modsFragment". */
    fun destination(activity: FragmentActivity): String = controllers(activity).mapNotNull { c ->
        c.currentDestination?.id?.let { activity.resources.getResourceEntryName(it) }
    }.joinToString("/")

    /** The dialogs shown now, in the order they were shown (the top one last). */
    fun dialogs(): List<Dialog> = ShadowDialog.getShownDialogs().filter { it.isShowing }

    /** The roots shown now: the activity's window, then each shown dialog's. */
    fun roots(activity: FragmentActivity): List<View> = listOf(activity.window.decorView) + dialogs().map { it.window!!.decorView }

    /**
     * Depth-first, each group before its children, starting with v itself.
     */
    fun views(v: View): List<View> =
        if (v is ViewGroup) listOf(v) + (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else listOf(v)

    /** The texts shown now, dialogs included. */
    fun texts(activity: FragmentActivity): List<String> = texts(roots(activity))

    /** The texts the shown dialogs show. */
    fun dialogTexts(): List<String> = texts(dialogs().map { it.window!!.decorView })

    /**
     * Only shown TextViews with non-empty text, in view-tree order.
     */
    private fun texts(roots: List<View>): List<String> = roots.flatMap { views(it) }
        .filterIsInstance<TextView>().filter { it.isShown && it.text.isNotEmpty() }.map { it.text.toString() }

    /** The view's id name, as `@+id/<name>` gives it; null when it has none. */
    fun idName(activity: FragmentActivity, view: View): String? =
        if (view.id == View.NO_ID) null else runCatching { activity.resources.getResourceEntryName(view.id) }.getOrNull()

    /**
     * Clicks the first shown view with this text (the top dialog first), else the link with this text inside a shown
     * text; `#<id name> [n]` clicks the n-th shown view with that id. False when none shows it.
     */
    fun tap(activity: FragmentActivity, text: String): Boolean {
        // Only views that are shown, so a hidden copy of a text is never clicked.
        val shown = roots(activity).reversed().flatMap { views(it) }.filter { it.isShown }
        val view = if (text.startsWith("#")) {
            // e.g. #btn 2 gives btn and 2; a missing or non-numeric count gives 1.
            val (name, n) = text.substring(1).split(' ').let { it[0] to (it.getOrNull(1)?.toIntOrNull() ?: 1) }
            shown.filter { idName(activity, it) == name }.getOrNull(n - 1)
        } else {
            // Case-insensitive and trimmed on both sides, so ok matches OK followed by a space.
            shown.firstOrNull { it is TextView && it.text.toString().trim().equals(text.trim(), true) }
        }
        if (view == null) {
            for (textView in shown.filterIsInstance<TextView>()) {
                // Plain text has no spans to search.
                val spanned = textView.text as? Spanned ?: continue
                val link = spanned.getSpans(0, spanned.length, ClickableSpan::class.java).firstOrNull {
                    // The span's own text must match, not the whole TextView's text.
                    spanned.substring(spanned.getSpanStart(it), spanned.getSpanEnd(it)).trim().equals(text.trim(), true)
                } ?: continue
                link.onClick(textView)
                return true
            }
            return false
        }
        var clickable: View? = view
        // Climbs to the nearest ancestor with a click listener, since the text may sit inside a
        // clickable container.
        while (clickable != null && !clickable.hasOnClickListeners()) clickable = clickable.parent as? View
        (clickable ?: view).performClick()
        return true
    }
}
