package com.fensalio.furniture.mods

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import com.fensalio.furniture.mods.AppTestSupport.controllers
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

/**
 * The start command (mvn -q -Plauncher test): the host's part and no more. Starts the API replacement, the app and
 * MainActivity, then reads commands from standard input (or -Dlauncher.input=<file>):
 * tap <visible text> | back | wait <seconds> | open <destination id> | screen | quit.
 * After each it prints the navigation destination, the visible texts, toasts and the intents sent to other apps,
 * and writes target/screenshots/launcher-N.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {
    @Test fun run() {
        val app = RuntimeEnvironment.getApplication()
        // A device with the game installed: the game is a host program, here a plain package that views files.
        val game = "com.mojang.minecraftpe"
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = game })
        val gameActivity = ComponentName(game, "$game.MainActivity")
        shadowOf(app.packageManager).addActivityIfNotPresent(gameActivity)
        shadowOf(app.packageManager).addIntentFilterForActivity(gameActivity,
            IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        // The app opens the game's launch intent as a VIEW of the file; Robolectric resolves it through the filters.
        shadowOf(app.packageManager).addIntentFilterForActivity(gameActivity,
            IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_LAUNCHER); addDataScheme("content") })
        shadowOf(app).checkActivities(true)

        val activity = AppTestSupport.launch().get()
        val input = System.getProperty("launcher.input")?.let { FileInputStream(it) } ?: System.`in`
        val reader = BufferedReader(InputStreamReader(input))
        var shot = 0
        var toasts = 0
        println("LAUNCHER READY")
        while (true) {
            val cmd = (reader.readLine() ?: break).trim()
            val arg = cmd.substringAfter(' ', "").trim()
            when {
                cmd == "quit" -> break
                cmd == "back" -> activity.onBackPressedDispatcher.onBackPressed()
                cmd.startsWith("tap ") -> if (!AppTestSupport.tap(activity, arg)) println("no view shows '$arg'")
                cmd.startsWith("wait") -> AppTestSupport.run(arg.toDoubleOrNull() ?: 1.0)
                cmd.startsWith("open ") -> {
                    val id = activity.resources.getIdentifier(arg, "id", activity.packageName)
                    val controller = controllers(activity).lastOrNull { it.graph.findNode(id) != null }
                    if (id == 0 || controller == null) println("no destination '$arg'") else controller.navigate(id)
                }
                cmd == "screen" || cmd.isEmpty() -> {}
                else -> println("unknown command: $cmd")
            }
            AppTestSupport.settle()
            println("> $cmd")
            println("destination: ${AppTestSupport.destination(activity)}")
            println("visible: ${AppTestSupport.texts(activity)}")
            val shown = ShadowToast.shownToastCount()
            if (shown > toasts) { println("toast: ${ShadowToast.getTextOfLatestToast()}"); toasts = shown }
            while (true) {
                val sent = shadowOf(app).nextStartedActivity ?: break
                if (sent.component?.packageName != app.packageName) println("intent to another app: $sent (data ${sent.data})")
            }
            val root = activity.window.decorView
            val bmp = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bmp))
            val file = File("target/screenshots/launcher-${shot++}.png").apply { parentFile.mkdirs() }
            FileOutputStream(file).use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("screenshot: ${file.path}")
            System.out.flush()
        }
        AppTestSupport.server.stop()
    }
}
