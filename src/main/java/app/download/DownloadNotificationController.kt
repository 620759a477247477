/*
 * Builds and posts an indeterminate download-progress notification for a download service. The
 * first post moves the service to the foreground, and later posts update the notification already
 * shown. The handler and service fields are held as Any and cast at each use, so they must hold
 * the expected types before updateNotification runs. isForeground carries state from one call to
 * the next, and periodicUpdate makes each call schedule the next one.
 */
package app.download

import android.app.NotificationManager
import android.os.Handler
import app.notification.NotificationBuilder
import app.platform.BuildInfo
import app.styling.NotificationStyler
import app.timing.Timer
import com.chartboost.sdk.internal.video.repository.exoplayer.VideoRepositoryDownloadService

class DownloadNotificationController {
    var periodicUpdate = false
    var isForeground: Boolean = false
    var notificationId: Int = 0
    var handler: Any = Timer(0)
    var service: Any = Timer(0)

    // -9223372036854775807 marks an unset interval.
    var updateIntervalMs = -9223372036854775807L

    fun isIdle() = (handler as Timer).isIdle()

    fun updateNotification() {
        val downloadService = service as VideoRepositoryDownloadService
        val downloadManager = downloadService.g
        val downloads = downloadManager.internalHandler.downloads

        val notificationHelper = downloadService.m
        val builder = notificationHelper.builder as NotificationBuilder
        builder.notification.icon = android.R.drawable.stat_sys_download
        builder.contentTitle = NotificationBuilder.limitLength(null)
        builder.contentIntent = null
        builder.setStyle(null)
        // Indeterminate progress bar.
        builder.progressMax = 100
        builder.progress = 0
        builder.progressIndeterminate = true
        builder.addFlag(2)
        builder.showWhen = false
        if (BuildInfo.sdkInt >= 31) {
            NotificationStyler.applyForegroundBehavior(builder)
        }
        val notification = builder.build()

        // Only the first call goes through startForeground. Later calls reuse the same
        // notificationId, so the system replaces the shown notification instead of adding another.
        if (!isForeground) {
            downloadService.startForeground(notificationId, notification)
            isForeground = true
        } else {
            (downloadService.getSystemService("notification") as NotificationManager)
                .notify(notificationId, notification)
        }
        // Clearing everything pending on the handler before posting leaves at most one scheduled
        // refresh, so repeated calls do not pile up.
        if (periodicUpdate) {
            (handler as Handler).removeCallbacksAndMessages(null)
            (handler as Handler).postDelayed({ updateNotification() }, updateIntervalMs)
        }
    }
}
