/*
 * Notification helpers: a high-importance channel named after the app, and a tap intent that opens
 * MainActivity.
 */
package utils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import com.fensalio.furniture.mods.R
import com.fensalio.furniture.mods.presentation.main.MainActivity

/** Opens MainActivity from a notification. */
fun createContentIntent(context: Context): PendingIntent {
    val intent = Intent(context, MainActivity::class.java)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    // Request code 0 and an equal intent make every call return a matching PendingIntent;
    // FLAG_IMMUTABLE keeps the receiver from altering it.
    return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)
}

/** Creates the "minecraftMods" channel the workers post on (Android 8 and later). */
fun createNotificationChannel(context: Context) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val channel = NotificationChannel("minecraftMods", context.getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH)
        context.getSystemService(NotificationManager::class.java).createNotificationChannel(channel)
    }
}
