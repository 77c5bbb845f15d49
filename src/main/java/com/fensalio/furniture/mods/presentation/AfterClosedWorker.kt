/*
 * Posts a notification from a background WorkManager job, but only while no activity is started.
 * When ActivityProvider reports a started activity the job returns failure and posts nothing.
 * Otherwise it picks one of two texts at random, decodes the launcher icon as the large icon,
 * builds a high-priority auto-cancelling notification on the "minecraftMods" channel, ensures the
 * channel, posts the notification and reports success.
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
import utils.ActivityProvider
import utils.createContentIntent
import utils.createNotificationChannel

class AfterClosedWorker(private val context: Context, workerParameters: WorkerParameters) : Worker(context, workerParameters) {
    override fun doWork(): Result {
        val activity = ActivityProvider.startedActivity()
        // A started activity means the app is in view, so the reminder is dropped and no
        // notification is built.
        return if (activity != null) {
            Result.failure()
        } else {
            context.let {ctx ->
                val notificationText = when ((1..2).random()) {
                    1 -> ctx.getString(R.string.after_app_closed)
                    2 -> ctx.getString(R.string.after_app_closed2)
                    else -> ctx.getString(R.string.after_app_closed)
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

                // The channel is ensured before notify because on Android 8 and later a
                // notification posted to a channel that does not exist is not shown.
                createNotificationChannel(ctx)

                with(NotificationManagerCompat.from(ctx)) {
                    // The id is drawn from 0 to 999; if it matches a notification that is still
                    // shown, that one is replaced instead of a second being added.
                    notify(Random.nextInt(1000), builder.build())
                }
            }

            Result.success()
        }
    }
}
