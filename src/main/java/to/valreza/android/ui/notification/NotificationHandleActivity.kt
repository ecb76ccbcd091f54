/*
 * Handles a tapped push notification: it reads the payload map from the launching intent, clears
 * shown notifications, reports the open to the server and analytics, then starts the matching
 * screen stacked over the main activity and finishes itself. The destination is chosen by the
 * payload's "type" first, then by the resolved "path" URI, then the home screen. Each destination
 * reads its own ids from the same map. When an id is missing or invalid, the exception is logged
 * and the home screen opens instead. The target field is set in onCreate before the other methods
 * run, and they all read it.
 */
package to.valreza.android.ui.notification

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import javax.inject.Inject
import dagger.hilt.android.AndroidEntryPoint
import app.di.factory.ApplicationScope
import base.BaseActivity as ValrezaBaseActivity
import androidx.core.app.NotificationManagerCompat as SystemNotificationManager
import to.valreza.android.ValrezaActivity
import to.valreza.android.R
import to.valreza.android.api.ValrezaApi
import to.valreza.android.api.ValrezaApiErrorException
import to.valreza.android.api.model.notification.AppPushOpenType
import to.valreza.android.api.model.notification.OpenAppPushRequest
import to.valreza.android.api.model.notification.OpenAppPushRequestData
import to.valreza.android.model.Cid
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.repo.ProfileRepository
import to.valreza.android.service.MessagingService
import to.valreza.android.ui.model.main.MainTab
import to.valreza.android.ui.model.notification.NotificationHandlerTarget
import to.valreza.android.utils.IntentUtils
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.Log
import to.valreza.android.utils.MatchedUriCode
import to.valreza.android.utils.ZendeskHelper
import to.valreza.android.utils.getTag
import to.valreza.android.utils.valrezaLaunch
import to.valreza.android.utils.resolveValrezaUri
import to.valreza.android.utils.stackWithMainActivity
import analytics.AnalyticsTracker
import app.analytics.event.LivestreamPushAlarmAction
import app.analytics.event.RecommendationPushAlarmAction

@AndroidEntryPoint
class NotificationHandleActivity : Hilt_NotificationHandleActivity() {
    /**
     * Application-wide scope, used so the open-tracking request can keep running after this
     * activity calls finish().
     */
    @Inject
    @ApplicationScope
    lateinit var appScope: CoroutineScope

    companion object {
        /**
         * Intent extra key under which the launcher passes the NotificationHandlerTarget
         * parcelable.
         */
        const val EXTRA_TARGET = "target"
    }

    /**
     * Holds the notification payload; assigned in onCreate before any method that reads
     * target.data is called.
     */
    private lateinit var target: NotificationHandlerTarget
    private val valrezaRepo by lazy { ValrezaRepository.getInstance() }
    private val api by lazy { ValrezaApi.getInstance() }
    private val profileRepo by lazy { ProfileRepository.getInstance() }
    private val intentUtils by lazy { IntentUtils.getInstance() }

    /**
     * Never returns null. Every missing-field or lookup failure inside the try falls back to a
     * one-element array holding the home intent. The return inside the also block returns from
     * this function, so the block's value is unused.
     */
    private suspend fun decideTargetIntents(data: Map<String, String>): Array<Intent> {
        data["type"].also { type ->
            val fromUid = data["fromUid"]
            val uid = data["uid"]
            val path = data["path"]
            val uri = path?.resolveValrezaUri()

            Log.info(
                getTag(),
                "handleNotificationIntent: type: $type, fromUid: $fromUid, uid: $uid, path: $path, uri: $uri",
            )
            return try {
                // The subject-less when tests each boolean branch in order and takes the first one
                // that is true. A null or unknown type reaches else and yields null, which hands
                // the choice to the URI.
                val uriCode = when {
                    type == MessagingService.MessageType.CHAT.value -> {
                        MatchedUriCode.URI_CODE_DM_CHAT_ROOM
                    }
                    type == MessagingService.MessageType.CHAT_AI_TWIN.value -> {
                        MatchedUriCode.URI_CODE_DM_CHAT_ROOM_AI_TWIN
                    }
                    // These activity types all open the direct-message room between uid and
                    // fromUid, so they share the chat-room code.
                    type == MessagingService.MessageType.GIFT.value ||
                        type == MessagingService.MessageType.PURCHASE_MEDIA.value ||
                        type == MessagingService.MessageType.FOLLOW.value ||
                        type == MessagingService.MessageType.NEW_SUBSCRIPTION.value ||
                        type == MessagingService.MessageType.RENEW_SUBSCRIPTION.value -> {
                        MatchedUriCode.URI_CODE_DM_CHAT_ROOM
                    }

                    type == MessagingService.MessageType.POST_CREATED.value ||
                        type == MessagingService.MessageType.POST_LIKE.value ||
                        type == MessagingService.MessageType.POST_REPLIED.value -> {
                        MatchedUriCode.URI_CODE_POST_DETAIL
                    }

                    type == MessagingService.MessageType.SUBSCRIPTION_EXPIRATION_NOTICE.value ||
                        type == MessagingService.MessageType.SUBSCRIPTION_EXPIRED.value ||
                        type == MessagingService.MessageType.MEMBERSHIP_DELETED.value ||
                        type == MessagingService.MessageType.STAR_RECOMMEND.value -> {
                        MatchedUriCode.URI_CODE_USER_WALL
                    }

                    type == MessagingService.MessageType.NEW_STORE_PRODUCT.value -> {
                        MatchedUriCode.URI_CODE_STORE_PRODUCT
                    }

                    type == MessagingService.MessageType.RENEW_SUBSCRIPTION_FAILED.value -> {
                        MatchedUriCode.URI_CODE_PAYMENT_MANAGEMENT
                    }

                    type == MessagingService.MessageType.ZENDESK_SUPPORT_TICKET.value -> {
                        MatchedUriCode.URI_CODE_ZENDESK_SUPPORT_TICKET
                    }

                    else -> {
                        null
                    }
                }
                    ?: uri?.let {
                        IntentUtils.findMatchedUriCode(it)
                    }
                    ?: MatchedUriCode.URI_CODE_HOME
                when (uriCode) {
                    MatchedUriCode.URI_CODE_DM_CHAT_ROOM -> {
                        // uid is the recipient and fromUid the sender. Either being null throws
                        // IllegalArgumentException, which the catch turns into the home intent.
                        requireNotNull(uid) { "invalid toUid" }
                        requireNotNull(fromUid) { "invalid fromUid" }
                        intentUtils.getDmChatRoomIntent(this, uid, fromUid).stackWithMainActivity(
                            this,
                            MainTab.CHAT,
                        )
                    }

                    MatchedUriCode.URI_CODE_DM_CHAT_ROOM_AI_TWIN -> {
                        // checkNotNull throws IllegalStateException when no user is signed in. It
                        // is still an Exception, so the fallback applies.
                        val myUid = checkNotNull(valrezaRepo.currentUid) { "invalid myUid" }
                        requireNotNull(fromUid) { "invalid fromUid" }
                        intentUtils.getChatRoomIntentForCid(
                            this@NotificationHandleActivity,
                            Cid.DmCid(myUid, fromUid, fromUid).id,
                        ).stackWithMainActivity(
                            this,
                            MainTab.CHAT,
                        )
                    }

                    MatchedUriCode.URI_CODE_POST_DETAIL -> {
                        val postId = data["postId"] ?: throw IllegalArgumentException("invalid postId")
                        intentUtils.getPostIntent(this, postId, fromNotification = true).stackWithMainActivity(
                            this,
                            MainTab.EXPLORE,
                        )
                    }

                    // The legacy user-wall code can only come from URI matching, because no type
                    // maps to it.
                    MatchedUriCode.URI_CODE_USER_WALL,
                    MatchedUriCode.URI_CODE_USER_WALL_LEGACY,
                    -> {
                        requireNotNull(fromUid) { "invalid fromUid" }
                        // The profile is fetched on the IO dispatcher. The profile screen opens
                        // only when the profile exists and isCeleb() is true; otherwise the throw
                        // sends the user home.
                        withContext(Dispatchers.IO) {
                            profileRepo.getProfileSuspend(fromUid)
                        }?.takeIf { it.isCeleb }?.let {
                            intentUtils.getProfileIntent(this, it).stackWithMainActivity(
                                this,
                                MainTab.EXPLORE,
                            )
                        } ?: throw IllegalArgumentException("invalid targetUid, fan")
                    }

                    MatchedUriCode.URI_CODE_STORE_PRODUCT -> {
                        requireNotNull(fromUid) { "invalid fromUid" }
                        val productId = data["productId"] ?: throw IllegalArgumentException("invalid productId")
                        intentUtils.getStoreProductDetailIntent(this, fromUid, productId).stackWithMainActivity(
                            this,
                            MainTab.EXPLORE,
                        )
                    }

                    MatchedUriCode.URI_CODE_PAYMENT_MANAGEMENT -> {
                        intentUtils.getPaymentManagementIntent(this).stackWithMainActivity(
                            this,
                            valrezaRepo.staticHolder.flag?.let {
                                if (it) MainTab.MYPAGE_CELEB else MainTab.MYPAGE_FAN
                            },
                        )
                    }

                    // No type maps here, so this branch is reached only when the path URI matches
                    // the live-stream code.
                    MatchedUriCode.URI_CODE_LIVE_STREAM -> {
                        requireNotNull(fromUid) { "invalid fromUid" }
                        val liveId = data["liveId"] ?: throw IllegalArgumentException("invalid liveId")
                        intentUtils.getLiveAgoraIntent(this, fromUid, liveId).stackWithMainActivity(this, MainTab.HOME)
                    }

                    MatchedUriCode.URI_CODE_ZENDESK_SUPPORT_TICKET -> {
                        val ticketId = data["ticketId"] ?: throw IllegalArgumentException("invalid ticketId")
                        ZendeskHelper.getInstance().getRequestIntent(this, ticketId).stackWithMainActivity(
                            this,
                            valrezaRepo.staticHolder.flag?.let {
                                if (it) MainTab.MYPAGE_CELEB else MainTab.MYPAGE_FAN
                            },
                        )
                    }

                    else -> {
                        // Codes with no branch, home included, yield null, and the trailing elvis
                        // then supplies the home intent.
                        null
                    }
                }?.intents
            } catch (e: Exception) {
                // Any failure in the routing is logged and reported to the error tracker, never
                // rethrown. The null result then falls through to the home intent.
                Log.errorWithThrowable(
                    getTag(),
                    "handleNotificationIntent failed",
                    e,
                )
                ValrezaSentry.capture(e)
                null
            } ?: arrayOf(intentUtils.getMainIntent(this))
        }
    }

    private fun handleNotificationIntent() {
        // Runs on the activity's lifecycle scope, so the suspend routing (such as the profile
        // lookup) is cancelled if the activity is destroyed first.
        lifecycleScope.valrezaLaunch {
            startActivities(decideTargetIntents(target.data))
            // Applies the same hold animation to both the entering and exiting transition, so this
            // pass-through activity does not visibly animate.
            overridePendingTransition(R.anim.hold, R.anim.hold)
            // Finishes only after startActivities, so the back stack built by
            // stackWithMainActivity replaces this screen.
            finish()
        }
    }

    private fun trackAppPushOpen() {
        // Visibility is read synchronously before launching. By the time the coroutine runs, the
        // activity state may have changed.
        val isActivityVisibleForNoti = ValrezaActivity.isActivityVisible()
        appScope.valrezaLaunch(Dispatchers.IO) {
            try {
                // Waits for the first uid emission. A null uid or a missing "uuid" entry throws
                // NullPointerException, which the generic catch below logs and reports.
                val uid = valrezaRepo.uidFlow.first()!!
                api.openAppPush(
                    target.data["uuid"]!!,
                    OpenAppPushRequest(
                        openType = if (isActivityVisibleForNoti) {
                            AppPushOpenType.OpenedForeground
                        } else {
                            AppPushOpenType.OpenedBackground
                        },
                        token = uid,
                        pushMessageData = OpenAppPushRequestData(target.data),
                    ),
                )
            } catch (e: ValrezaApiErrorException) {
                // API error responses are only logged. Unlike other failures, they are not sent to
                // the error tracker.
                Log.errorWithThrowable(getTag(), "trackAppPushOpen failed, api", e)
            } catch (e: Exception) {
                Log.errorWithThrowable(getTag(), "trackAppPushOpen failed", e)
                ValrezaSentry.capture(e)
            }
        }
    }

    private fun sendNotificationEvent() {
        val type = target.data["type"]
        val fromUid = target.data["fromUid"]
        // Only live-stream-started and star-recommend types produce an analytics event. Each
        // returns silently when a required id is absent.
        if (type == MessagingService.MessageType.LIVE_STREAM_STARTED.value) {
            val liveId = target.data["liveId"] ?: return
            fromUid ?: return

            AnalyticsTracker.getInstance()
                .track(LivestreamPushAlarmAction(liveId, fromUid).toEvent())
        } else if (type == MessagingService.MessageType.STAR_RECOMMEND.value) {
            fromUid ?: return
            AnalyticsTracker.getInstance()
                .track(RecommendationPushAlarmAction(fromUid).toEvent())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a target parcelable, the activity finishes at once and skips every handler
        // below. Those handlers read the lateinit target and would fail if it were unset.
        intent.getParcelableExtra<NotificationHandlerTarget>(EXTRA_TARGET)?.let {
            target = it
        } ?: kotlin.run {
            Log.debug(getTag(), "invalid target")
            finish()
            return
        }

        // Removes every shown system notification and empties the service's pending queue, not
        // just the tapped notification.
        SystemNotificationManager.from(this).cancelAll()
        MessagingService.notificationQueue.clear()
        trackAppPushOpen()
        sendNotificationEvent()
        // Runs last because it finishes the activity. The two reporting calls above only start
        // asynchronous work or send events, so they are unaffected by the finish.
        handleNotificationIntent()
    }

    /**
     * Lookup cache keyed by view id, filled lazily by findCachedView and emptied by clearViews.
     */
    private val mViewCache = mutableMapOf<Int, View>()

    override fun clearViews() {
        mViewCache.clear()
    }

    override fun findCachedView(id: Int): View? {
        // A cache miss falls back to findViewById and stores only non-null results, so ids that
        // are not found are looked up again on every call.
        return mViewCache[id] ?: run {
            findViewById<View>(id)?.also {
                mViewCache[id] = it
            }
        }
    }
}
