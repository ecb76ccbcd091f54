/*
 * Turns incoming push messages into notifications for the signed-in account and keeps the
 * service's notification channels in place. A message passes an account check and a
 * sender-screening lookup in onMessageReceived, then the gates in sendNotification, and is then
 * split two ways. Live-call messages are fetched into an invitation with a timed cancel, while
 * every other type is built by notificationBuilder and buildGroupSummaryNotification. The
 * companion notificationQueue persists across messages, while isActivityVisible is refreshed
 * before each build, and that refresh must come first because the skip rules and the heads-up
 * layout both read it.
 */
package to.valreza.android.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.RemoteViews
import androidx.core.graphics.drawable.IconCompat
import androidx.work.Data
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import io.ably.lib.push.ActivationContext
import io.ably.lib.types.RegistrationToken
import timber.log.Timber
import java.util.concurrent.ArrayBlockingQueue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.threeten.bp.Instant
import androidx.core.app.NotificationCompat
import androidx.core.app.Person
import androidx.core.app.NotificationManagerCompat
import to.valreza.android.ValrezaActivity
import to.valreza.android.R
import to.valreza.android.api.ValrezaApi
import to.valreza.android.api.model.notification.AppPushOpenType
import to.valreza.android.api.model.notification.OpenAppPushRequest
import to.valreza.android.api.model.videoCall.CallType
import to.valreza.android.api.model.videoCall.LiveCallInvitation
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.repo.LiveCallRepository
import to.valreza.android.service.liveCall.LiveCallNotificationCancelWorker
import to.valreza.android.ui.delegate.chatRoom.ActiveChatRoomChecker
import to.valreza.android.ui.model.notification.NotificationHandlerTarget
import to.valreza.android.ui.videoCalling.toPrettyJson
import to.valreza.android.utils.CidUtils
import to.valreza.android.utils.JsonUtils
import to.valreza.android.utils.Log
import to.valreza.android.utils.NotificationIntents
import to.valreza.android.utils.await
import to.valreza.android.utils.createScope
import to.valreza.android.utils.valrezaLaunchWithStart
import to.valreza.android.utils.logResult
import to.valreza.android.utils.parseWebUri
import androidx.core.content.ContextCompat

/**
 * Handles push callbacks on its own. Apart from the two lateinit fields, all of its state is read
 * from the repositories or kept in the companion queue.
 */
@dagger.hilt.android.AndroidEntryPoint
class MessagingService : MessagingServiceBase() {

    /**
     * Set from outside the class before any live-call message arrives; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @javax.inject.Inject
    lateinit var liveCallRepository: LiveCallRepository

    /**
     * Used only for chat types while the app is in the foreground, to tell whether the message's
     * chat room is already open.
     */
    @javax.inject.Inject
    lateinit var getIsActiveChatRoomDelegate: ActiveChatRoomChecker

    /**
     * Created lazily from this service on first use, which is after the Service has a Context.
     */
    private val notificationManager: NotificationManagerCompat by lazy { NotificationManagerCompat.from(this) }

    /**
     * Holds the visibility read for the most recent message. It is rewritten just before each
     * sendNotification, so the builders see the value from that message's own check.
     */
    private var isActivityVisible: Boolean = false

    /**
     * Assigned in onCreate, which always runs before any message callback, so onMessageReceived
     * can read it without a guard.
     */
    private lateinit var valrezaRepo: ValrezaRepository

    private val defaultChannelId = "default"

    /**
     * Creates channels only on API 26 and above, because NotificationChannel does not exist below
     * that. Older devices rely on the priority set on each builder instead.
     */
    override fun onCreate() {
        super.onCreate()
        valrezaRepo = ValrezaRepository.getInstance()

        // Create notification channel on Oreo or later
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.deleteNotificationChannel(
                getString(R.string.default_notification_channel_id)
            )

            // GROUPING gets default importance so the group summary stays quiet. MESSAGE and
            // ACTIVITY get high importance so they can show as heads-up alerts.
            PushNotificationChannelId.values().forEach {
                val channel = NotificationChannel(
                    it.value,
                    when (it) {
                        PushNotificationChannelId.ACTIVITY -> getString(R.string.activity_notification_channel_name)
                        PushNotificationChannelId.MESSAGE -> getString(R.string.message_notification_channel_name)
                        PushNotificationChannelId.GROUPING -> getString(R.string.grouping_notification_channel_name)
                    },
                    if (it == PushNotificationChannelId.GROUPING) NotificationManager.IMPORTANCE_DEFAULT else NotificationManager.IMPORTANCE_HIGH
                )
                notificationManager.createNotificationChannel(channel)
            }
            // Both call channels share one display name and differ only in importance: HIGH is
            // high and LOW is default.
            CallNotificationChannelId.values().forEach {
                val channel = NotificationChannel(
                    it.value,
                    getString(R.string.call_notification_channel_name),
                    if (it == CallNotificationChannelId.HIGH) NotificationManager.IMPORTANCE_HIGH else NotificationManager.IMPORTANCE_DEFAULT
                )
                notificationManager.createNotificationChannel(channel)
            }
            Log.verbose(TAG, "create notification channels")
        }
    }

    /**
     * A message goes on only when someone is signed in and the payload's uid is either missing or
     * equal to that account. Any other uid, or no signed-in account, just logs and stops.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.verbose(TAG, "From: ${remoteMessage.from}")
        Log.verbose(TAG, "MessageId: ${remoteMessage.messageId}")

        Log.verbose(TAG, "Message data payload: " + remoteMessage.data)

        val uid: String? = remoteMessage.data[KEY_UID]
        val fromUid: String? = remoteMessage.data[KEY_FROM_UID]
        val currentUid = valrezaRepo.currentUid
        if (currentUid != null) {
            if (uid == null || uid == currentUid) {
                // Shows notification after checking if the uid in the message is blocked by current account.
                createScope(Dispatchers.Main).valrezaLaunchWithStart {
                    /** check if to should be screened **/
                    val shouldScreen = withContext(Dispatchers.IO) {
                        // With no sender uid there is nothing to look up, so the message is never
                        // screened.
                        if (fromUid == null) return@withContext false

                        // Runs on the IO dispatcher. The message is dropped when the screening
                        // lookup for the sender returns an empty list.
                        valrezaRepo.screeningRepository.screening(listOf(fromUid)).isEmpty()
                    }

                    if (shouldScreen) {
                        Log.verbose(TAG, "screen notification")
                        return@valrezaLaunchWithStart
                    }

                    onDismissed()
                    // Read after screening and before sendNotification, because
                    // shouldSkipNotification and notificationBuilder both branch on this field.
                    isActivityVisible = ValrezaActivity.isActivityVisible()
                    Log.verbose(TAG, "isActivityVisible: $isActivityVisible")
                    sendNotification(remoteMessage)
                }

                // Check if message contains a notification payload.
                remoteMessage.notification?.let {
                    Log.verbose(TAG, "Message Notification Body: ${it.body}")
                }
            } else {
                Log.verbose(TAG, "skip notification to other uid")
            }
        } else {
            Log.verbose(TAG, "skip notification to other uid")
        }
    }

    /**
     * Hands the new token to sendRegistrationTokenToServer and then to Ably's ActivationContext,
     * tagged as an FCM registration token.
     */
    override fun onNewToken(token: String) {
        Log.verbose(TAG, "Refreshed token")

        sendRegistrationTokenToServer(token)
        ActivationContext.getActivationContext(this).onNewRegistrationToken(RegistrationToken.Type.FCM, token)
    }

    private fun onDismissed() {
    }

    /**
     * The gates run in order: the foreground skip rules, then an active broadcast, then routing of
     * live-call messages. Only messages that pass all three reach the grouped-notification path.
     */
    private fun sendNotification(remoteMessage: RemoteMessage) {
        if (shouldSkipNotification(remoteMessage)) {
            Log.verbose(TAG, "skip notification $remoteMessage")
            return
        }

        if (valrezaRepo.liveRepository.hasLiveStream()) {
            Log.verbose(TAG, "skip notification, liveStreamBroadcasting")
            return
        }

        if (remoteMessage.data[KEY_TYPE] == MessageType.LIVE_CALL.value) {
            onLiveCallMessageReceived(remoteMessage)
            return
        }

        CoroutineScope(Dispatchers.Main).valrezaLaunchWithStart {
            // The epoch milliseconds are cut to Int, keeping only the low 32 bits, so the id can
            // be negative. Two messages in the same millisecond get the same id.
            var currentId = Instant.now().toEpochMilli().toInt()

            val notificationBuilder = notificationBuilder(remoteMessage)
            val groupedNotificationBuilder = buildGroupSummaryNotification(remoteMessage)

            Log.verbose(TAG, "notify start. " + currentId + " " + Instant.now())
            Log.verbose(TAG, "remoteMessage data: " + remoteMessage.data)

            var stackedCount = 1
            val queue = notificationQueue
            Log.verbose(TAG, "queue.size: ${queue.size}")
            //remove extra notification
            if (queue.size >= notificationLimit) {
                val removedNotificationPair = queue.poll()
                removedNotificationPair?.let {
                    currentId = it.first
                    stackedCount += removedNotificationPair.second
                }
            }
            // Every message adds one pair, and the branch above removes one once the limit is
            // reached, so the queue stays at 20 pairs or fewer.
            queue.add(Pair(currentId, stackedCount))

            // The per-message notification uses the id chosen above, with stackedCount passed to
            // the builder. The summary always uses the fixed id 0.
            notificationManager.notify(currentId, notificationBuilder.setNumber(stackedCount).build())
            Log.verbose(TAG, "notify summary " + currentId)
            notificationManager.notify(0, groupedNotificationBuilder.build())
            Log.verbose(TAG, "notify end. " + currentId + " " + Instant.now())
            // A foreground receipt is reported only when the push uuid and the FCM token are both
            // present. Any exception is logged and swallowed, so the notifications already posted
            // remain.
            if (isActivityVisible) {
                withContext(Dispatchers.IO) {
                    try {
                        val pushUid = remoteMessage.data[KEY_UUID]
                        val token = FirebaseMessaging.getInstance().token.await()
                        if (pushUid != null && token != null) {
                            ValrezaApi.getInstance().openAppPush(
                                pushUid,
                                OpenAppPushRequest(
                                    AppPushOpenType.ReceivedForeground,
                                    token
                                )
                            )
                        } else {
                            Log.warn(
                                tag = TAG,
                                msg = "invalid openAppPush data, pushUuid: $pushUid, hasFcmToken: ${token != null}"
                            )
                        }
                    } catch (e: Exception) {
                        Log.errorWithThrowable(
                            tag = TAG,
                            msg = "openAppPush failed",
                            tr = e
                        )
                    }
                }
            }
        }
    }

    private fun sendRegistrationTokenToServer(token: String) {
        Log.verbose(TAG, "sendRegistrationTokenToServer()")
    }

    /**
     * Never skips while the app is in the background. In the foreground, a chat-type message is
     * skipped only when its path's cid is the open chat room. Any other type is skipped when it is
     * not in skipMessages, so a null or unknown type is skipped, while "follow" is shown.
     */
    private fun shouldSkipNotification(remoteMessage: RemoteMessage): Boolean {
        val messageType = remoteMessage.data[KEY_TYPE]

        return when {
            isActivityVisible && (messageType == MessageType.CHAT.value || messageType == MessageType.CHAT_AI_TWIN.value) -> {
                val path = remoteMessage.data[KEY_PATH]
                val path2cid = path?.let { it.parseWebUri() }?.getQueryParameter("cid")
                // If the path is missing, parseWebUri yields null, or the URI has no cid, the
                // result is false and the chat notification is shown.
                path2cid?.let { getIsActiveChatRoomDelegate.isActiveChatRoom(it) } ?: false
            }
            isActivityVisible -> {
                val skipMessages = listOf(
                    MessageType.GIFT.value,
                    MessageType.PURCHASE_MEDIA.value,
                    MessageType.FOLLOW.value,
                    MessageType.STAR_RECOMMEND.value,
                    MessageType.VIDEO_CHAT.value,
                    MessageType.POST_CREATED.value,
                    MessageType.POST_LIKE.value,
                    MessageType.POST_REPLIED.value,
                    MessageType.PURCHASE_PAY_POST.value,
                    MessageType.NEW_SUBSCRIPTION.value,
                    MessageType.RENEW_SUBSCRIPTION.value,
                    MessageType.RENEW_SUBSCRIPTION_FAILED.value,
                    MessageType.SUBSCRIPTION_EXPIRATION_NOTICE.value,
                    MessageType.SUBSCRIPTION_EXPIRED.value,
                    MessageType.MEMBERSHIP_DELETED.value,
                    MessageType.NEW_STORE_PRODUCT.value,
                    MessageType.PURCHASE_STORE_PRODUCT.value,
                    MessageType.LIVE_STREAM_STARTED.value,
                    MessageType.ZENDESK_SUPPORT_TICKET.value,
                    MessageType.LIVE_CALL.value,
                )
                messageType !in skipMessages
            }
            else -> false
        }
    }

    private fun buildGroupSummaryNotification(remoteMessage: RemoteMessage): NotificationCompat.Builder {
        val channelId = PushNotificationChannelId.GROUPING.value
        // The +1 keeps this request code apart from the per-message PendingIntent, which is built
        // from the same clock in the same millisecond. Different request codes yield separate
        // PendingIntents.
        val pendingIntentId = Instant.now().toEpochMilli().toInt() + 1
        val pendingIntent = PendingIntent.getActivity(
            this,
            pendingIntentId,
            NotificationIntents.createIntent(
                context = this,
                target = NotificationHandlerTarget(remoteMessage.data)
            ),
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_CANCEL_CURRENT or
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        return NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.ic_notification_icon)
            .setColor(resources.getColor(R.color.colorValrezaRed))
            .setContentIntent(pendingIntent)
            .setContentTitle(remoteMessage.data[KEY_TITLE])
            .setContentText(remoteMessage.data[KEY_MESSAGE])
            .setPriority(Notification.PRIORITY_LOW)
            .setGroup(defaultChannelId)
            .setGroupSummary(true)
    }

    /**
     * Suspends while images are fetched. It also enqueues a chat log as a side effect before
     * choosing the channel.
     */
    private suspend fun notificationBuilder(remoteMessage: RemoteMessage): NotificationCompat.Builder {
        val messageType = remoteMessage.data[KEY_TYPE]
        val fromUid: String? = remoteMessage.data[KEY_FROM_UID]
        val uid: String? = remoteMessage.data[KEY_UID]

        // add chat logs to queue
        if (messageType == MessageType.CHAT.value || messageType == MessageType.CHAT_AI_TWIN.value) {
            try {
                val item = Uri.parse("https://dummy%s".format(remoteMessage.data[KEY_PATH]))
                    .getQueryParameter(QUERY_PARAM_ITEM)
                // Logs are enqueued only when sender, recipient and item are all known. A parse
                // failure is logged and swallowed, so the notification is still built.
                if (fromUid != null && uid != null && item != null) {
                    CidUtils.enqueueChatLog(fromUid, uid)
                }
            } catch (e: Exception) {
                Log.errorWithThrowable(TAG, "failed to enqueue chatlog", e)
            }
        }

        // Chats, gifts and media purchases go to the MESSAGE channel; every other type, including
        // a missing one, goes to ACTIVITY.
        val channelId = if (messageType == MessageType.CHAT.value || messageType == MessageType.CHAT_AI_TWIN.value || messageType == MessageType.GIFT.value || messageType == MessageType.PURCHASE_MEDIA.value ) {
            PushNotificationChannelId.MESSAGE.value
        } else {
            PushNotificationChannelId.ACTIVITY.value
        }
        // This id is used only as the PendingIntent request code; the posted id is chosen
        // separately in sendNotification.
        val currentId = Instant.now().toEpochMilli().toInt()

        val pendingIntent = PendingIntent.getActivity(
            this,
            currentId,
            NotificationIntents.createIntent(
                context = this,
                target = NotificationHandlerTarget(remoteMessage.data)
            ),
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_CANCEL_CURRENT or
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // Missing title or body become empty strings, so the person, style and heads-up text never
        // receive null.
        val remoteMessageTitle = remoteMessage.data[KEY_TITLE].orEmpty()
        val remoteMessageBody = remoteMessage.data[KEY_MESSAGE].orEmpty()

        // create largeIcon bitmap
        val profileIcon: IconCompat? = NotificationHelper.getProfileBitmap(this, remoteMessage.data[KEY_PROFILE_URL])
            ?.let { bitmap -> IconCompat.createWithBitmap(bitmap) }

        val appIcon: IconCompat?
        val appIconCompat = IconCompat.createWithResource(this, R.drawable.ic_app_logo)
        appIcon = appIconCompat

        // The person's icon is the sender's profile bitmap when one loads, and the app logo
        // otherwise.
        val person = Person.Builder()
            .setName(remoteMessageTitle)
            .apply {
                profileIcon?.let { this.setIcon(profileIcon) }
                    ?: this.setIcon(IconCompat.createWithResource(this@MessagingService, R.drawable.ic_app_logo))
            }
            .build()

        // The single message carries the push's sentTime, so it shows when the server sent it
        // rather than when it arrived.
        val style = NotificationCompat.MessagingStyle(person)
            .setGroupConversation(true)
            .addMessage(
                NotificationCompat.MessagingStyle.Message(
                    remoteMessageBody,
                    remoteMessage.sentTime,
                    person
                )
            )

        val builder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(appIcon)
            .setColor(ContextCompat.getColor(this, R.color.newColorRed))
            .setStyle(style)
            .setContentTitle(remoteMessageTitle)
            .setContentText(remoteMessageBody)
            .setContentIntent(pendingIntent)
            .setGroup(defaultChannelId)
            .setDefaults(Notification.DEFAULT_SOUND or Notification.DEFAULT_VIBRATE)
            .setPriority(Notification.PRIORITY_HIGH)
            .setAutoCancel(true)

        // Custom heads-up content while the app is in the foreground
        if (isActivityVisible) {
            // In the foreground the builder gets the custom view with profile and extra images. In
            // the background it gets the icon bitmap, and only when one loads.
            val (profile, extraImage) = NotificationHelper.getBitmapsForRemoteView(this, remoteMessage)
            val views: RemoteViews = createRemoteViews(
                title = remoteMessageTitle,
                body = remoteMessageBody,
                profileBitmap = profile,
                extraImageBitmap = extraImage
            )
            builder.setCustomHeadsUpContentView(views)
        } else {
            val iconBitmap = NotificationHelper.getIconBitmap(this, remoteMessage)
            iconBitmap?.let {
                builder.setLargeIcon(iconBitmap)
            }
        }

        return builder
    }

    private fun logShortLivedTaskDone() {
        Log.verbose(TAG, "Short lived task is done.")
    }

    /**
     * profileImage is shown or hidden depending on its bitmap. extraImage is only ever made
     * visible here, so with a null bitmap it keeps whatever visibility the layout sets.
     */
    private fun createRemoteViews(
        title: String,
        body: String,
        profileBitmap: Bitmap? = null,
        extraImageBitmap: Bitmap? = null,
    ): RemoteViews {
        val views = RemoteViews(packageName, R.layout.heads_up_notification_default).apply {
            setTextViewText(R.id.title, title)
            setTextViewText(R.id.description, body)
            val visibility = if (profileBitmap == null) {
                View.GONE
            } else {
                View.VISIBLE
            }
            setImageViewBitmap(R.id.profileImage, profileBitmap)
            setViewVisibility(R.id.profileImage, visibility)

            if (extraImageBitmap != null) {
                setImageViewBitmap(R.id.extraImage, extraImageBitmap)
                setViewVisibility(R.id.extraImage, View.VISIBLE)
            }
        }
        return views
    }

    /**
     * Each value is the exact string expected in the payload's type field. Unmatched strings fall
     * through to the ACTIVITY channel and the foreground skip rule.
     */
    enum class MessageType(val value: String) {
        CHAT("chat"),
        CHAT_AI_TWIN("chat-ai-twin"),
        GIFT("gift"),
        PURCHASE_MEDIA("purchase-mediachat"),
        FOLLOW("follow"),
        STAR_RECOMMEND("star-recommend"),
        VIDEO_CHAT("video-chat"),
        LIVE_CALL("live-call"),
        POST_CREATED("post"),
        POST_LIKE("post-like"),
        POST_REPLIED("reply"),
        PURCHASE_PAY_POST("purchase-charged-post"),
        NEW_SUBSCRIPTION("new-subscription"),
        RENEW_SUBSCRIPTION("renew-subscription"),
        RENEW_SUBSCRIPTION_FAILED("failed-renew-subscription"),
        SUBSCRIPTION_EXPIRATION_NOTICE("expiration-notice"),
        SUBSCRIPTION_EXPIRED("subscription-expired"),
        MEMBERSHIP_DELETED("membership-deleted"),
        PURCHASE_STORE_PRODUCT("purchase-store-product"),
        NEW_STORE_PRODUCT("new-store-product"),
        LIVE_STREAM_STARTED("livestream"),
        ZENDESK_SUPPORT_TICKET("zendesk-support-ticket");
    }

    /**
     * These strings are the channel ids registered in onCreate and passed to the builders.
     */
    enum class PushNotificationChannelId(val value: String) {
        MESSAGE("1_message"),
        ACTIVITY("2_activity"),
        GROUPING("3_grouping"),
        ;
    }

    enum class CallNotificationChannelId(val value: String) {
        HIGH("1_call_high"),
        LOW("2_call_low"),
        ;
    }

    companion object {
        const val TAG = "MessagingService"
        /**
         * One fixed id is shared by every incoming-call notification rather than giving each call
         * its own.
         */
        const val LIVE_CALL_NOTIFICATION_ID = 828282
        const val ONE_MINUTE_MILLIS = 60000L

        const val KEY_UUID = "uuid"
        const val KEY_TYPE = "type"
        const val KEY_FROM_UID = "fromUid"
        const val KEY_UID = "uid"
        const val KEY_PATH = "path"

        private const val KEY_TITLE = "title"
        private const val KEY_MESSAGE = "body"
        private const val KEY_PROFILE_URL = "profileUrl"
        private const val QUERY_PARAM_ITEM = "item"

        /**
         * The queue can hold 50 pairs, but sendNotification trims it at this limit first. Because
         * it lives in the companion, the stack survives between messages for as long as the
         * process lives.
         */
        private const val notificationLimit = 20
        val notificationQueue = ArrayBlockingQueue<Pair<Int, Int>>(50)
    }

    /**
     * Everything that can fail sits inside runCatching: a missing callId or fee, a non-numeric fee
     * such as "abc", or a session callType matching no CallType. Any of these yields no
     * notification, and the raw message is handed off as pretty JSON under the tag
     * "liveCallRemoteMessage".
     */
    fun onLiveCallMessageReceived(remoteMessage: RemoteMessage) {
        CoroutineScope(Dispatchers.Main).valrezaLaunchWithStart {
            val result = runCatching {
                val session = liveCallRepository.getLiveCallSession(remoteMessage.data["callId"]!!).session
                LiveCallInvitation(
                    callId = remoteMessage.data["callId"]!!,
                    callType = CallType.values().find { it.id == session.callType }!!,
                    profileUrl = remoteMessage.data["profileUrl"],
                    callerName = remoteMessage.data["title"] ?: "",
                    callTypeDes = remoteMessage.data["body"] ?: "",
                    fee = remoteMessage.data["fee"]!!.toInt(),
                    callerId = session.callerUid,
                    calleeId = session.calleeUid,
                ).also {
                    // The cancel is scheduled only after the invitation is built, so a failed
                    // parse never enqueues a worker.
                    scheduleLiveCallNotificationCancel(it)
                }
            }

            val content = result.getOrNull()

            // Show notification if content is not null.
            if (content != null) {
                val notification = buildIncomingCallNotification(
                    context = applicationContext,
                    liveCallInvitation = content,
                )
                // No notification is posted when the invitation is for the call already in
                // progress.
                if (liveCallRepository.getCurrentCallId() != content.callId) {
                    notificationManager.notify(
                        LIVE_CALL_NOTIFICATION_ID,
                        notification
                    )
                }
            }

            if (result.isFailure) {
                Timber.tag("liveCallRemoteMessage").d(remoteMessage.toPrettyJson())
            }

            result.logResult()
        }
    }

    /**
     * The whole invitation travels to the worker as a JSON string under "liveCallInvitation".
     * WorkManager caps input Data at 10 KB, so the serialized invitation has to stay below that.
     * No initial delay is set on this request.
     */
    private fun scheduleLiveCallNotificationCancel(invitation: LiveCallInvitation) {
        val data = Data.Builder()
            .putString(
                "liveCallInvitation",
                JsonUtils.moshi.adapter(LiveCallInvitation::class.java).toJson(invitation)
            )
            .build()

        val request = OneTimeWorkRequestBuilder<LiveCallNotificationCancelWorker>()
            .setInputData(data)
            .build()

        WorkManager.getInstance(this).enqueue(request)
    }

}
