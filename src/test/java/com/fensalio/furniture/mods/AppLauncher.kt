/*
 * Drives the whole app from text commands: it sets up a device with a game and a browser, launches
 * MainActivity with WorkManager on a usable clock, then loops reading one command per line. After
 * each command it lets the app settle and prints what a user would see and what left the app. It
 * also saves a screenshot that composites the dialogs over the activity. scroll and pick are the
 * only helpers; they send real touch events and step a NumberPicker through its change path.
 */
package com.fensalio.furniture.mods

import android.app.Notification
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebView
import android.widget.NumberPicker
import androidx.lifecycle.Lifecycle
import androidx.startup.AppInitializer
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.WorkManagerInitializer
import com.fensalio.furniture.mods.AppTestSupport.controllers
import com.fensalio.furniture.mods.presentation.main.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStreamReader
import java.time.Duration

/**
 * The start command (mvn -q -Plauncher test): the host's part and no more. Starts the API replacement, the app and
 * MainActivity, then reads commands from standard input (or -Dlauncher.input=<file>):
 * tap <visible text | link text | #id [n]> | pick <text> | scroll [#id] | back | wait <seconds> |
 * open <destination id> | offline | online | home | reopen | screen | quit.
 * After each it prints the navigation destination, the visible texts, the shown page's address, toasts, the intents
 * sent to other apps and the notifications posted, and writes target/screenshots/launcher-N.png (the activity's window
 * with each shown dialog's window over it).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {
    /**
     * One long test: it ends only at quit or at the end of input, then stops the server.
     */
    @Test fun run() {
        val app = RuntimeEnvironment.getApplication()
        /** Another app on the device: a plain package whose one activity takes intents through these filters. */
        fun install(activity: ComponentName, vararg filters: IntentFilter) {
            shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = activity.packageName })
            shadowOf(app.packageManager).addActivityIfNotPresent(activity)
            filters.forEach { shadowOf(app.packageManager).addIntentFilterForActivity(activity, it) }
        }
        // A device with the game installed: the game is a host program, here a plain package that views files. The app
        // opens the game's launch intent as a VIEW of the file; Robolectric resolves it through the filters.
        install(ComponentName("com.mojang.minecraftpe", "com.mojang.minecraftpe.MainActivity"),
            IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) },
            IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_LAUNCHER); addDataScheme("content") })
        // A device has a browser: a plain package that views web addresses, for the app's links to other apps and pages.
        install(ComponentName("com.android.browser", "com.android.browser.BrowserActivity"), IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT); addCategory(Intent.CATEGORY_BROWSABLE); addDataScheme("http"); addDataScheme("https")
        })
        // Makes startActivity throw when no installed activity matches an intent, as on a device,
        // instead of recording it silently.
        shadowOf(app).checkActivities(true)

        val controller = AppTestSupport.launch {
            // The device's clock runs WorkManager's delays; Robolectric moves SystemClock only, and WorkManager reads the
            // wall clock, so here it is given the wall clock at start plus the looper's time since, and androidx.startup
            // finds it started, as for an app that starts WorkManager itself.
            val base = System.currentTimeMillis() - SystemClock.uptimeMillis()
            WorkManager.initialize(app, Configuration.Builder().setClock { base + SystemClock.uptimeMillis() }.build())
            @Suppress("UNCHECKED_CAST")
            (AppInitializer::class.java.getDeclaredField("mInitialized").apply { isAccessible = true }
                .get(AppInitializer.getInstance(app)) as MutableMap<Class<*>, Any>)[WorkManagerInitializer::class.java] = WorkManager.getInstance(app)
        }
        val activity = controller.get()
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // Notifications already printed, so each is reported once across commands.
        val posted = mutableSetOf<Notification>()
        // A -Dlauncher.input file replaces standard input, e.g. for a scripted run.
        val input = System.getProperty("launcher.input")?.let { FileInputStream(it) } ?: System.`in`
        val reader = BufferedReader(InputStreamReader(input))
        var shot = 0
        var toasts = 0
        // Marks the point where commands start being read, for a program driving this one.
        println("LAUNCHER READY")
        while (true) {
            // The end of input ends the loop like quit.
            val cmd = (reader.readLine() ?: break).trim()
            // Everything after the first space, trimmed; empty when the command has no argument.
            val arg = cmd.substringAfter(' ', "").trim()
            // Read before the command runs, so home and reopen act on the state the user saw.
            val shown = activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
            println("> $cmd")
            when {
                cmd == "quit" -> break
                // The back key goes to the top dialog first, as on a device.
                cmd == "back" -> AppTestSupport.dialogs().lastOrNull()?.let { dialog ->
                    listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { dialog.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) }
                } ?: activity.onBackPressedDispatcher.onBackPressed()
                cmd.startsWith("tap ") -> if (!AppTestSupport.tap(activity, arg)) println("no view shows '$arg'")
                cmd.startsWith("pick ") -> if (!pick(activity, arg)) println("no picker shows '$arg'")
                cmd == "scroll" || cmd.startsWith("scroll ") ->
                    if (!scroll(activity, arg)) println(if (arg.isEmpty()) "nothing shown can scroll on" else "'$arg' can't scroll on")
                // A missing or non-numeric argument waits one second.
                cmd.startsWith("wait") -> AppTestSupport.run(arg.toDoubleOrNull() ?: 1.0)
                cmd.startsWith("open ") -> {
                    // getIdentifier returns 0 when no id of that name exists.
                    val id = activity.resources.getIdentifier(arg, "id", activity.packageName)
                    // Takes the last controller whose graph holds the id, so the inner mods graph
                    // wins over the outer one when both do.
                    val navController = controllers(activity).lastOrNull { it.graph.findNode(id) != null }
                    if (id == 0 || navController == null) println("no destination '$arg'") else navController.navigate(id)
                }
                // The network goes away: the API setting points at a closed port until `online`.
                cmd == "offline" -> AppTestSupport.offline()
                cmd == "online" -> AppTestSupport.online()
                // home moves a shown app through pause and stop; reopen brings it back through
                // restart and resume.
                cmd == "home" -> if (shown) controller.pause().stop() else println("the app is in the background")
                cmd == "reopen" -> if (shown) println("the app is in the foreground") else controller.restart().resume()
                // An empty line or screen only reports the current state.
                cmd == "screen" || cmd.isEmpty() -> {}
                else -> println("unknown command: $cmd")
            }
            AppTestSupport.settle()
            println("destination: ${AppTestSupport.destination(activity)}")
            println("visible: ${AppTestSupport.texts(activity)}")
            AppTestSupport.roots(activity).flatMap { AppTestSupport.views(it) }.filterIsInstance<WebView>()
                .filter { it.isShown }.forEach { println("page: ${shadowOf(it).lastLoadedUrl}") }
            val toastCount = ShadowToast.shownToastCount()
            // Only the latest toast text is printed, even if several were shown since the last
            // command.
            if (toastCount > toasts) { println("toast: ${ShadowToast.getTextOfLatestToast()}"); toasts = toastCount }
            while (true) {
                // Drains the queue of started intents; those to the app's own package are dropped
                // silently.
                val sent = shadowOf(app).nextStartedActivity ?: break
                if (sent.component?.packageName != app.packageName) println("intent to another app: $sent (data ${sent.data})")
            }
            // add returns true only for a notification not seen before.
            notifications.allNotifications.filter { posted.add(it) }.forEach {
                println("notification on ${it.channelId}: ${it.extras.getCharSequence(Notification.EXTRA_TITLE)}: ${it.extras.getCharSequence(Notification.EXTRA_TEXT)}")
            }
            val root = activity.window.decorView
            // At least 1 by 1, since createBitmap rejects a zero size before the window is laid
            // out.
            val bmp = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bmp)
            root.draw(canvas)
            // Each shown dialog's window over the activity's, where its window stands (its gravity and offsets in the
            // screen), with the screen dimmed behind it when the window asks for that.
            AppTestSupport.dialogs().forEach { dialog ->
                val attrs = dialog.window!!.attributes
                val decor = dialog.window!!.decorView
                if (attrs.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0) {
                    // dimAmount 0.6 gives alpha 153, a black layer over what is drawn so far.
                    canvas.drawColor(Color.argb((attrs.dimAmount * 255).toInt(), 0, 0, 0))
                }
                val place = Rect()
                // Places the dialog's size inside the screen rect by its gravity and offsets; e.g.
                // CENTER, a 600 by 400 dialog and a 1080 by 1920 screen give left 240 and top 760.
                Gravity.apply(attrs.gravity, decor.width, decor.height, Rect(0, 0, bmp.width, bmp.height), attrs.x, attrs.y, place)
                // save and restore keep the translation from carrying over to the next dialog.
                canvas.save()
                canvas.translate(place.left.toFloat(), place.top.toFloat())
                decor.draw(canvas)
                canvas.restore()
            }
            // Numbered from 0 on each run, overwriting the files of an earlier run.
            val file = File("target/screenshots/launcher-${shot++}.png").apply { parentFile.mkdirs() }
            FileOutputStream(file).use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("screenshot: ${file.path}")
            // Flushes so that a reader on the other end of the pipe sees the report before sending
            // the next command.
            System.out.flush()
        }
        AppTestSupport.server.stop()
    }

    /**
     * Swipes the shown list, pager or scroll view `#<id name>`, else the largest shown one that can still move on, in the
     * top window, on by one screen as a finger does: down, a drag of its size past the touch slop, a still hold so that
     * it doesn't fling, up; then lets its settling run. Vertical views move down, horizontal ones to the next page.
     */
    private fun scroll(activity: MainActivity, arg: String): Boolean {
        // The year wheel turns with `pick`.
        fun movable(view: View) = view is ViewGroup && view !is NumberPicker && view.isShown &&
            (view.canScrollVertically(1) || view.canScrollHorizontally(1)) &&
            (arg.isEmpty() || AppTestSupport.idName(activity, view) == arg.removePrefix("#"))
        // A finger reaches the top window only: the top dialog's while one shows, else the activity's.
        val root = AppTestSupport.roots(activity).last()
        // Largest by area, so a full-screen list wins over a small carousel inside it when no id
        // is given.
        val view = AppTestSupport.views(root).filter(::movable).maxByOrNull { it.width * it.height } ?: return false
        // A view that can move both ways is treated as vertical.
        val vertical = view.canScrollVertically(1)
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        // The content height or width, so one drag moves by one screen of content.
        val size = if (vertical) view.height - view.paddingTop - view.paddingBottom else view.width - view.paddingLeft - view.paddingRight
        // The first touch-slop pixels only start the drag and move nothing; e.g. 1000 pixels of
        // content and a slop of 8 give a drag of 1008.
        val distance = size + ViewConfiguration.get(activity).scaledTouchSlop
        // The finger starts at the far edge (bottom or right) in the middle of the other axis.
        val startX = at[0] + if (vertical) view.width / 2f else view.width - 1f
        // One pixel in from the edge keeps the down event inside the view.
        val startY = at[1] + if (vertical) view.height - 1f else view.height / 2f
        val looper = shadowOf(Looper.getMainLooper())
        // Every event of the gesture shares this down time, as one finger's events do.
        val down = SystemClock.uptimeMillis()
        fun send(action: Int, moved: Float) {
            val event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action,
                startX - if (vertical) 0f else moved, startY - if (vertical) moved else 0f, 0)
            // Sent to the window root so that parents can intercept, as with a real touch.
            root.dispatchTouchEvent(event)
            event.recycle()
        }
        send(MotionEvent.ACTION_DOWN, 0f)
        // Ten moves 16 ms apart, about one frame each, spread the drag evenly.
        for (step in 1..10) {
            looper.idleFor(Duration.ofMillis(16))
            send(MotionEvent.ACTION_MOVE, distance * step / 10f)
        }
        // A 300 ms hold with a final move at the same point leaves the velocity near zero, so the
        // release does not fling.
        looper.idleFor(Duration.ofMillis(300))
        send(MotionEvent.ACTION_MOVE, distance.toFloat())
        send(MotionEvent.ACTION_UP, distance.toFloat())
        // One second for the view's settling or page snap to finish.
        AppTestSupport.run(1.0)
        return true
    }

    /** Scrolls the shown year wheel to the value showing [text], one value at a time through its own change path. */
    private fun pick(activity: MainActivity, text: String): Boolean {
        // The last shown picker across all windows, i.e. the top dialog's.
        val picker = AppTestSupport.roots(activity).flatMap { AppTestSupport.views(it) }
            .filterIsInstance<NumberPicker>().lastOrNull { it.isShown } ?: return false
        // The index into displayedValues is offset by minValue; e.g. minValue 2000 and no
        // displayed values match text 2005 to value 2005.
        val target = (picker.minValue..picker.maxValue).firstOrNull {
            (picker.displayedValues?.getOrNull(it - picker.minValue) ?: it.toString()) == text
        } ?: return false
        // Private NumberPicker methods, reached by reflection so that the change and scroll
        // listeners fire as they would for a user's swipe.
        val scrollState = NumberPicker::class.java.getDeclaredMethod("onScrollStateChange", Int::class.java).apply { isAccessible = true }
        val setValue = NumberPicker::class.java.getDeclaredMethod("setValueInternal", Int::class.java, Boolean::class.java).apply { isAccessible = true }
        // A touch scroll begins, then each one-step change notifies listeners, then the scroll
        // ends idle, so code waiting for IDLE reacts once.
        scrollState.invoke(picker, NumberPicker.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL)
        while (picker.value != target) setValue.invoke(picker, picker.value + if (target > picker.value) 1 else -1, true)
        scrollState.invoke(picker, NumberPicker.OnScrollListener.SCROLL_STATE_IDLE)
        return true
    }
}
