/*
 * Posts a notification from a WorkManager job on every run, whether or not the app is in view. It
 * picks one of two everyday texts at random, decodes the launcher icon, builds a high-priority,
 * auto-cancelling notification on the "minecraftMods" channel that opens the content intent,
 * ensures the channel exists, posts it and reports success.
 */
package com.fensalio.furniture.mods.presentation

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.fensalio.furniture.mods.R
import kotlin.random.Random
import utils.createContentIntent
import utils.createNotificationChannel

class EverydayWorker(private val context: Context, workerParameters: WorkerParameters) : Worker(context, workerParameters) {
    override fun doWork(): Result {
        context.let {ctx ->
            val notificationText = when ((1..2).random()) {
                1 -> ctx.getString(R.string.everyday)
                2 -> ctx.getString(R.string.everyday2)
                else -> ctx.getString(R.string.everyday)
            }

            val bitmapOptions: BitmapFactory.Options = BitmapFactory.Options()
            val largeIcon: Bitmap =
                BitmapFactory.decodeResource(ctx.resources, R.drawable.ic_launcher, bitmapOptions)

            val builder = NotificationCompat.Builder(ctx, "minecraftMods")
                .setSmallIcon(R.drawable.notification_icon)
                .setStyle(NotificationCompat.InboxStyle().addLine(notificationText))
                .setLargeIcon(largeIcon)
                .setColor(Color.rgb(63, 140, 55))
                .setContentTitle(ctx.getString(R.string.app_name))
                .setContentText(notificationText)
                .setContentIntent(createContentIntent(ctx))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setAutoCancel(true)

            // The channel must exist before notify, because on Android 8 and later a notification
            // on a missing channel is dropped.
            createNotificationChannel(ctx)

            with(NotificationManagerCompat.from(ctx)) {
                // Ids fall in 0 to 999, so a new post can replace an earlier one that is still
                // shown.
                notify(Random.nextInt(1000), builder.build())
            }
        }

        return Result.success()
    }
}
