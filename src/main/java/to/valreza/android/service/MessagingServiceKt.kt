/*
 * Builds the two system notifications for a live call invitation: a low-priority notice for a
 * missed call, and a high-priority heads-up view with accept and reject buttons. Both functions
 * turn the invitation's ids into activity or broadcast intents and wrap them in PendingIntents.
 * They pass these, with the caller's name and call text, to a notification builder. The reject
 * button reaches VideoChatActionReceiver, which stores the rejected id in its shared
 * pendingCallId. buildLiveCallAbsenceNotification reads that id, so a call rejected first never
 * yields an absence notice.
 */
package to.valreza.android.service

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.TypedValue
import android.widget.RemoteViews
import org.threeten.bp.Instant
import androidx.core.app.NotificationCompat
import to.valreza.android.R
import to.valreza.android.api.model.videoCall.LiveCallInvitation
import to.valreza.android.utils.IntentUtils

suspend fun buildLiveCallAbsenceNotification(context: Context, liveCallInvitation: LiveCallInvitation): Notification {
    // Throwing here means a call already rejected from the incoming call notification produces no
    // absence notice; the exception reaches the caller instead of a Notification.
    if (VideoChatActionReceiver.pendingCallId == liveCallInvitation.callId) {
        throw Exception("this call is rejected")
    }
    val notificationIntent = IntentUtils.getInstance().getDmChatRoomIntent(
        context,
        liveCallInvitation.callerId,
        liveCallInvitation.calleeId
    )
    // The request code is the current epoch milliseconds cut to Int (its low 32 bits), so each
    // absence notice gets its own PendingIntent rather than cancelling an earlier one through
    // FLAG_CANCEL_CURRENT.
    val notificationPendingIntent = PendingIntent.getActivity(
        context,
        Instant.now().toEpochMilli().toInt(),
        notificationIntent,
        PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )

    val profileIcon = NotificationHelper.getProfileBitmap(context, liveCallInvitation.profileUrl)

    val notificationBody =
        context.getString(
            R.string.live_call_absence_notification_body,
            liveCallInvitation.callTypeDes
        )
    return NotificationCompat.Builder(
        context,
        MessagingService.CallNotificationChannelId.LOW.value
    )
        .setCategory("call")
        .setSmallIcon(R.drawable.ic_notification_small)
        .setColor(context.getColor(R.color.colorValrezaRed))
        .setContentTitle(liveCallInvitation.callerName)
        .setContentText(notificationBody)
        .setLargeIcon(profileIcon)
        .setAutoCancel(true)
        .setPriority(0)
        .setContentIntent(notificationPendingIntent)
        .build()
}

/**
 * Scales by the screen's display metrics and drops the fraction: 16 dp at density 2.75 gives 44
 * px, while 10 dp at 2.75 gives 27.5 and becomes 27.
 */
fun Context.dpToPx(dp: Int): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp.toFloat(),
        this.resources.displayMetrics
    ).toInt()
}

suspend fun buildIncomingCallNotification(context: Context, liveCallInvitation: LiveCallInvitation): Notification {

    // This intent and acceptIntent below are built from the same invitation fields and differ only
    // in the last argument.
    val notificationIntent =
        IntentUtils.getInstance().getVideoCallingIntent(
            context,
            liveCallInvitation.callType,
            liveCallInvitation.callerId,
            liveCallInvitation.calleeId,
            liveCallInvitation.callId,
            true
        )

    val acceptIntent =
        IntentUtils.getInstance().getVideoCallingIntent(
            context,
            liveCallInvitation.callType,
            liveCallInvitation.callerId,
            liveCallInvitation.calleeId,
            liveCallInvitation.callId,
            false
        )

    // Fixed request codes 200, 201 and 400 keep the three PendingIntents apart, since intents
    // differing only in extras would otherwise match. With FLAG_CANCEL_CURRENT, a later invitation
    // cancels and replaces these.
    val fullScreenPendingIntent = PendingIntent.getActivity(
        context,
        200,
        acceptIntent,
        PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )

    val acceptPendingIntent = PendingIntent.getActivity(
        context,
        201,
        notificationIntent,
        PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )

    // A reject tap is delivered as a broadcast carrying callId to VideoChatActionReceiver, which
    // posts the rejection and then records the id in pendingCallId.
    val rejectIntent = Intent("VideoChatCall_Action")
    rejectIntent.setClass(context, VideoChatActionReceiver::class.java)
    rejectIntent.putExtra("callId", liveCallInvitation.callId)
    val rejectPendingIntent = PendingIntent.getBroadcast(
        context,
        400,
        rejectIntent,
        PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )

    // The custom heads-up layout shows caller name, call type and per-minute fee, and its accept
    // and reject images fire the PendingIntents built above.
    val remoteViews = RemoteViews(context.packageName, R.layout.heads_up_notification_live_call)
    remoteViews.setTextViewText(R.id.tv_name, liveCallInvitation.callerName)
    remoteViews.setTextViewText(R.id.tv_call_type, liveCallInvitation.callTypeDes)
    remoteViews.setTextViewText(
        R.id.tv_fee,
        context.getString(
            R.string.text_video_chat_price_per_min,
            liveCallInvitation.fee
        )
    )
    remoteViews.setOnClickPendingIntent(R.id.iv_accept, acceptPendingIntent)
    remoteViews.setOnClickPendingIntent(R.id.iv_reject, rejectPendingIntent)

    // From Android 12 (API 31) the system frames custom notification content with its own margins,
    // so the 16 dp padding on rl_root is added only on older versions.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
        val dp = context.dpToPx(16)
        remoteViews.setViewPadding(
            R.id.rl_root,
            dp,
            dp,
            dp,
            dp
        )
    }

    // Uses the HIGH call channel, where the absence notice uses LOW.
    val builder = NotificationCompat.Builder(
        context,
        MessagingService.CallNotificationChannelId.HIGH.value
    )
        .setCategory("call")
        .setDefaults(3)
        .setSmallIcon(R.drawable.ic_notification_small)
        .setColor(context.getColor(R.color.colorValrezaRed))
        .setContentTitle(liveCallInvitation.callerName)
        .setContentText(liveCallInvitation.callTypeDes)
        .setAutoCancel(true)
        .setOngoing(false)
        .setTimeoutAfter(1 * 60 * 1000L)
        .setPriority(1)
        .setCustomHeadsUpContentView(remoteViews)
        .setFullScreenIntent(fullScreenPendingIntent, false)

    return builder.build()
}
