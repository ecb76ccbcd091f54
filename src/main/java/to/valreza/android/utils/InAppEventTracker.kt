/*
 * Builds analytics event names and structured events and sends them to Firebase Analytics, with
 * almost everything living in the companion object. Screens either pick a fixed name constant,
 * build a name from a role prefix ("star" or "fan") plus a suffix, or build an InAppEvent that
 * carries a page id, an optional button and many optional parameters. The three track methods take
 * a lambda whose receiver is the companion, evaluate it, skip a null result, send the rest and
 * swallow any exception. A single tracker instance holds a Context and must be created with
 * createInstance before the context property is read. The companion also produces referral invite
 * links through the AppsFlyer share helper.
 */
package to.valreza.android.utils

import android.content.Context

import androidx.fragment.app.Fragment

import com.appsflyer.CreateOneLinkHttpTask
import com.appsflyer.share.ShareInviteHelper
import com.google.firebase.analytics.ktx.ParametersBuilder
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import java.util.Locale

import analytics.EventDispatcher
import analytics.EventRegistry
import analytics.InAppEventBuilder

import to.valreza.android.model.AuthUser
import to.valreza.android.model.Category
import to.valreza.android.model.Profile
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.ui.billing.chargeDialog.ChargeDialogLaunchSourceType

/**
 * The constructor is private, so createInstance is the only way to make an instance, and the
 * instance holds nothing but the Context it was given.
 */
class InAppEventTracker private constructor(private val context: Context) {

    // The explore events, for blocks run with the tracker instance as receiver.
    fun explore(): ExploreEvents = ExploreEvents

    fun exploreEvents(): ExploreEvents = ExploreEvents

    /**
     * Every constant here is an event name that is sent verbatim, so changing its spelling or case
     * produces a separate event in the reports rather than renaming the existing one.
     */
    companion object {
        const val CLICK_STAR_CREATE_UPLOAD_ALBUM = "click_star_create_upload_album"
        const val CLICK_STAR_CREATE_UPLOAD_ALBUM_VOICE = "click_star_create_upload_album_voice"
        const val CLICK_STAR_CREATE_UPLOAD_ALBUM_PIC = "click_star_create_upload_album_pic"
        const val CLICK_STAR_CREATE_UPLOAD_ALBUM_VID = "click_star_create_upload_album_vid"
        const val CLICK_STAR_CREATE_UPLOAD_POST = "click_star_create_upload_post"
        const val CLICK_STAR_CREATE_UPLOAD_STORE = "click_star_create_upload_store"
        const val CLICK_STAR_NOTICE_ALBUM_ADD_BTTN = "click_star_notice_album_add_bttn"
        const val CLICK_STAR_NOTICE_ALBUM_ADD_VOICE = "click_star_notice_album_add_voice"
        const val CLICK_STAR_NOTICE_ALBUM_ADD_PIC = "click_star_notice_album_add_pic"
        const val CLICK_STAR_NOTICE_ALBUM_ADD_VID = "click_star_notice_album_add_vid"
        const val CLICK_STAR_VIP_ALBUM_ADD_BTTN = "click_star_vip_album_add_bttn"
        const val CLICK_STAR_VIP_ALBUM_ADD_VOICE = "click_star_vip_album_add_voice"
        const val CLICK_STAR_VIP_ALBUM_ADD_PIC = "click_star_vip_album_add_pic"
        const val CLICK_STAR_VIP_ALBUM_ADD_VID = "click_star_vip_album_add_vid"
        const val CLICK_STAR_SUBS_ALBUM_ADD_AUDIO = "click_star_subs_album_add_audio"
        const val CLICK_STAR_SUBS_ALBUM_ADD_PHOTO = "click_star_subs_album_add_photo"
        const val CLICK_STAR_SUBS_ALBUM_ADD_VIDEO = "click_star_subs_album_add_video"
        const val CLICK_STAR_FREE_ALBUM_ADD_BTTN = "click_star_free_album_add_bttn"
        const val CLICK_STAR_FREE_ALBUM_ADD_VOICE = "click_star_free_album_add_voice"
        const val CLICK_STAR_FREE_ALBUM_ADD_PIC = "click_star_free_album_add_pic"
        const val CLICK_STAR_FREE_ALBUM_ADD_VID = "click_star_free_album_add_vid"
        const val PV_STAR_BASIC_SUBS_PRICE_SET_LAYER = "pv_star_basic_subs_price_set_layer"
        const val CLICK_STAR_BASIC_SUBS_PRICE_LAYER_CHANGE = "click_star_basic_SubsPrice_layer_change"
        const val CLICK_STAR_BASIC_SUBS_PRICE_LAYER_LATER = "click_star_basic_SubsPrice_layer_later"
        const val PV_STAR_SET_PRICE_PAGE_RECEIVER_SELECTABLE = "pv_star_setPricePage_receiver_selectable"
        const val PV_STAR_NOTICE_SET_PRICE_PAGE = "pv_star_notice_setPricePage"
        const val PV_STAR_VIP_SET_PRICE_PAGE = "pv_star_vip_setPricePage"
        const val CLICK_STAR_SET_PRICE_PAGE_RECEIVER_ALL = "click_star_setPricePage_receiverAll"
        const val CLICK_STAR_SET_PRICE_PAGE_RECEIVER_VIP = "click_star_setPricePage_receiverVIP"
        /**
         * Not an event name: this is the log tag used by the track methods below for their debug
         * and error lines.
         */
        const val ANALYTICS_LOG_TAG = "ValreZaInAppEvent"
        const val CLICK_STAR_NOTICE_SET_PRICE_PAGE_UPLOAD = "click_star_notice_setPricePage_upload"
        const val CLICK_STAR_INBOX_FILTER_VIP = "click_star_inbox_filter_vip"
        const val CLICK_STAR_INBOX_FILTER_PAID = "click_star_inbox_filter_paid"
        const val CLICK_STAR_INBOX_FILTER_ALL = "click_star_inbox_filter_all"
        const val CLICK_STAR_INBOX_NOTICE = "click_star_inbox_notice"
        const val CLICK_STAR_INBOX_FREE = "click_star_inbox_free"
        const val CLICK_STAR_INBOX_VIP = "click_star_inbox_vip"
        const val CLICK_STAR_INBOX_SUBSCRIBER = "click_star_inbox_subscriber"
        const val CLICK_FAN_VIDCALL_SEND_HEART = "click_fan_vidcall_sendHeart"
        const val CLICK_FAN_VIDCALL_SELECT_HEART_COUNT = "click_fan_vidcall_selectHeartCount"
        const val PV_FAN_VIDCALL_AFTER_FAILED_STAR_LAYER = "pv_fan_vidcall_after_failed_star_layer"
        const val PV_FAN_VIDCALL_STAR_LAYER = "pv_fan_vidcall_star_layer"
        const val PV_FAN_VIDCALL_LISTED_STAR_LAYER = "pv_fan_vidcall_listed_star_layer"
        const val CLICK_FAN_VIDCALL_LISTED_STAR_LAYER_CALL = "click_fan_vidcall_listed_star_layer_call"
        const val CLICK_FAN_VIDCALL_STAR_LAYER_CHAT = "click_fan_vidcall_star_layer_chat"
        const val PV_STAR_CREATE_POST_PAGE = "pv_star_createPostPage"
        const val PV_STAR_CREATE_POST_PAGE_POST_BTTN = "pv_star_createPostPage_post_bttn"
        const val PV_STAR_EDIT_SUBS_PRICE_PAGE = "pv_star_editSubsPricePage"
        const val CLICK_STAR_CREATE_BTTN = "click_star_create_bttn"

        /**
         * Volatile so that the outer null check in createInstance, which runs without the lock,
         * sees an instance that another thread published inside the lock.
         */
        @Volatile
        internal var instance: InAppEventTracker? = null

        /**
         * These three helpers are created once, when the companion is first touched, and every
         * caller shares the same objects.
         */
        val eventDispatcher: EventDispatcher = EventDispatcher()

        val inAppEventBuilder: InAppEventBuilder = InAppEventBuilder()

        val eventRegistry: EventRegistry = EventRegistry()

        /**
         * After this call, Firebase attributes the events logged later to the user's uid, until a
         * different id is set.
         */
        fun setAnalyticsUserId(user: AuthUser)  {
            Firebase.analytics.setUserId(user.uid)
        }

        /**
         * This is false unless the repository's cached flag is exactly true, so a null
         * result counts as false as well.
         */
        val isRepositoryFlagEnabled : Boolean
            get() = ValrezaRepository.getCachedState().flag == true

        /** Builds the click event of a settings SNS-auth row, tagged with the platform's id. */
        object EventFactory {
            fun buildEvent(isCeleb: Boolean, snsMediaType: String) = InAppEvent(
                key = ValrezaInAppEventKey.CLICK,
                pageId = ValrezaInAppEventPageIdParamValue.SETTINGS_SNS_AUTH,
                buttonName = ValrezaInAppEventButtonNameParamValue.SETTINGS_SNS_AUTH_ITEMS,
                isCeleb = isCeleb,
                snsMediaType = snsMediaType,
            )
        }

        fun getEventFactory() = EventFactory

        /**
         * Suspends until the AppsFlyer callback fires and then returns the link or null. Callers
         * therefore learn about a failure only through a null result, never through an exception
         * from the error callback.
         */
        suspend fun generateInviteLink(userContext: Context, user: AuthUser) : String? = suspendCoroutine { continuation ->
            val builder = ShareInviteHelper.generateInviteUrl(userContext)
            // The channel is always "copy". The campaign, the referrer name and the deep-link path
            // all use the username, while the customer id is the uid, so the link points back to
            // this user.
            builder.setChannel("copy")
            builder.setCampaign(user.username)
            builder.setReferrerName(user.username)
            builder.setReferrerCustomerId(user.uid)
            builder.setReferrerImageURL(user.profileUrl)
            builder.setDeeplinkPath(user.username)

            // Exactly one of the two listener methods resumes the continuation, and that is what
            // ends the suspension of generateInviteLink.
            builder.generateLink(
                userContext,
                object: CreateOneLinkHttpTask.ResponseListener {
                    override fun onResponse(link: String?) {
                        Log.info(getTag(), "generated link: $link")
                        // Surrounding whitespace is stripped from a successful link. A null link
                        // stays null, because trim is only called through the safe call.
                        continuation.resume(link?.trim())
                    }

                    override fun onResponseError(error: String?) {
                        Log.warn(getTag(), "generate invite link failed, $error")
                        // The error text only goes to the log, so a caller receives the same null
                        // whatever the cause was.
                        continuation.resume(null)
                    }

                }
            )
        }

        // Initializer.
        fun createInstance(context: Context) {
            // Double-checked locking: the first check avoids the lock once an instance exists, and
            // the second check stops two threads that both saw null from each creating one. The
            // first context passed in wins, and later calls are ignored even when they pass a
            // different context.
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = InAppEventTracker(context)
                    }
                }
            }
        }

        /**
         * Reading this before createInstance has run throws IllegalArgumentException, so
         * application start-up has to call createInstance first.
         */
        val context : Context
            get() {
                val tracker = instance ?: throw IllegalArgumentException("valrezaInAppEvent is not initialized")

                return tracker.context
            }

        /**
         * This is the shared prefix choice for the name builders below: true gives "star" and
         * false gives "fan".
         */
        private fun roleName(isCeleb: Boolean): String =
            if (isCeleb) "star"
            else "fan"

        /**
         * Gives the capitalised suffix that is appended directly with no separator, for example
         * "camera" plus "On" makes "cameraOn".
         */
        private fun onOffSuffix(isOn: Boolean): String =
            if (isOn) "On"
            else "Off"

        /**
         * A page-view event with no button. trackInAppEvent turns isCeleb into the user-type
         * parameter, so the only difference between roles is that parameter, not the event name.
         */
        fun ageVerificationForeignPvEvent(isCeleb: Boolean) = InAppEvent (
            key = ValrezaInAppEventKey.PV,
            pageId = ValrezaInAppEventPageIdParamValue.AGE_VERIFICATION_REQUIRED_FOREIGN,
            isCeleb = isCeleb
        )

        /**
         * The same foreign age-verification page as the page-view event, but sent under the click
         * key together with the button that was pressed.
         */
        fun ageVerificationForeignClickEvent(
            isCeleb: Boolean,
            buttonName: ValrezaInAppEventButtonNameParamValue
        ) = InAppEvent (
            key = ValrezaInAppEventKey.CLICK,
            pageId = ValrezaInAppEventPageIdParamValue.AGE_VERIFICATION_REQUIRED_FOREIGN,
            buttonName = buttonName,
            isCeleb = isCeleb
        )

        /**
         * The page-view event for the Korean age-verification page, carrying only the page id and
         * the user type.
         */
        fun ageVerificationKrPvEvent(isCeleb: Boolean) = InAppEvent (
            key = ValrezaInAppEventKey.PV,
            pageId = ValrezaInAppEventPageIdParamValue.AGE_VERIFICATION_KR,
            isCeleb = isCeleb
        )

        /**
         * Takes the button from the caller, so one factory serves every button on this page.
         */
        fun ageVerificationKrClickEvent(
            isCeleb: Boolean,
            buttonName: ValrezaInAppEventButtonNameParamValue
        ) = InAppEvent (
            key = ValrezaInAppEventKey.CLICK,
            pageId = ValrezaInAppEventPageIdParamValue.AGE_VERIFICATION_REQUIRED_KR,
            buttonName = buttonName,
            isCeleb = isCeleb
        )

         /**
          * The page-view event for the page that AGE_VERIFICATION_REQUIRED_KR names, which is a
          * separate page id from the one ageVerificationKrPvEvent sends.
          */
         fun ageVerificationKrRequiredPvEvent(isCeleb: Boolean) = InAppEvent (
             key = ValrezaInAppEventKey.PV,
             pageId = ValrezaInAppEventPageIdParamValue.AGE_VERIFICATION_REQUIRED_KR,
             isCeleb = isCeleb
         )

        /**
         * The name builders from here on return plain strings meant for trackEvent. Each one puts
         * "click_" or "pv_" and the role prefix before a fixed suffix, so isCeleb=false gives
         * "click_fan_inbox_dm".
         */
        fun inboxDmName(isCeleb: Boolean) = "click_${roleName(isCeleb)}_inbox_dm"

        fun pvInboxName(isCeleb: Boolean) = "pv_${roleName(isCeleb)}_inbox"

        fun inboxOnlineStarName(isCeleb: Boolean) = "click_${roleName(isCeleb)}_inbox_online_star"

        fun homeSearchName(isCeleb: Boolean) = "click_${roleName(isCeleb)}_home_search"

        /**
         * The index is zero-padded to two digits, so 3 gives "click_fan_home_trending_star03". An
         * index of 100 or more keeps all of its digits, for example 123 gives "...star123".
         */
        fun homeTrendingStarName(isCeleb: Boolean, trendingIndex: Int) =
            "click_${roleName(isCeleb)}_home_trending_star${String.format(Locale.ROOT, "%02d", trendingIndex)}"

        /**
         * Uses the same padding as the trending name, so banner 7 for a star gives
         * "click_star_home_big_banner07".
         */
        fun homeBigBannerName(isCeleb: Boolean, trendingIndex: Int) =
            "click_${roleName(isCeleb)}_home_big_banner${String.format(Locale.ROOT, "%02d", trendingIndex)}"

        fun homeNewButtonName(isCeleb: Boolean, index: Int) =
            "click_${roleName(isCeleb)}_home_new${String.format(Locale.ROOT, "%02d", index)}"

        fun homeFeaturedName(isCeleb: Boolean, index: Int) =
            "click_${roleName(isCeleb)}_home_featured${String.format(Locale.ROOT, "%02d", index)}"

        fun homeFilterFeaturedName(isCeleb: Boolean) = "click_${roleName(isCeleb)}_home_filter_featured"

        fun homeFilterNewName(isCeleb: Boolean) = "click_${roleName(isCeleb)}_home_filter_new"

        fun starProfileViewName(isCeleb: Boolean) = "pv_${roleName(isCeleb)}_starProfile"

        /** Page view of a post; none once the screen has left or for a deleted author's post. */
        fun postDetailViewed(author: Profile?, fragment: Fragment): String? =
            if (author?.deleted == true || !fragment.isAdded) null
            else "pv_${roleName(ValrezaRepository.getInstance().isCeleb.value == true)}_postDetail"

        fun viewAlbumClickName(isCeleb: Boolean) =  "click_${roleName(isCeleb)}_starProfile_viewAlbum"

        fun startChatClickName(isCeleb: Boolean) = "click_${roleName(isCeleb)}_starProfile_startChat"

        fun chatMenuAlbumTitleName(isCeleb: Boolean) = "click_${roleName(isCeleb)}_chat_menu_album_title"

        fun chatMenuThumbnailName(isCeleb: Boolean) = "click_${roleName(isCeleb)}_chat_menu_thumbnail"

        /**
         * The second role is the opposite of the viewer's role. A star viewer with index 5 gives
         * "click_star_chat_online_fan05", and a fan viewer with index 5 gives
         * "click_fan_chat_online_star05".
         */
        fun chatOnlineName(isCeleb: Boolean, starIndex: Int) =
            "click_${roleName(isCeleb)}_chat_online_${roleName(!isCeleb)}${String.format(Locale.ROOT, "%02d", starIndex)}"

        /**
         * Unlike its neighbours, this name starts with "pv_", so it is logged as a view rather
         * than a click.
         */
        fun chatGiftSendName(isCeleb: Boolean) = "pv_${roleName(isCeleb)}_chat_gift_send"

        fun chatGiftSelectName(isCeleb: Boolean) = "click_${roleName(isCeleb)}_chat_gift_select"

        fun chatChargeLayerYesName(isCeleb: Boolean) = "click_${roleName(isCeleb)}_chat_charge_layer_yes"

        fun chatChargeLayerNoName(isCeleb: Boolean) = "click_${roleName(isCeleb)}_chat_charge_layer_no"

        fun chatChargeLayerName(isCeleb: Boolean) = "click_${roleName(isCeleb)}_chat_charge_layer"

        fun chatGiftIconName(isCeleb: Boolean) = "click_${roleName(isCeleb)}_chat_gift_icon"

        /**
         * The two do-not-disturb names differ only by the trailing "off", so choosing the wrong
         * one silently merges the on and off counts.
         */
        fun chatVidcallDndOffName(isCeleb: Boolean) = "click_${roleName(isCeleb)}_chat_vidcall_DNDoff"

        fun chatVidcallDndName(isCeleb: Boolean) = "click_${roleName(isCeleb)}_chat_vidcall_DND"

        fun chatMenuName(isCeleb: Boolean) = "click_${roleName(isCeleb)}_chat_menu"

        fun chatAlbumFloatingName(isCeleb: Boolean) = "click_${roleName(isCeleb)}_chat_album_floating"

        fun chatSearchName(isCeleb: Boolean) = "click_${roleName(isCeleb)}_chat_search"

        fun signupDoneName(isCeleb: Boolean) = "pv_${roleName(isCeleb)}_signup_done"

        fun willExpRenewClickName(isCeleb: Boolean) = "click_${roleName(isCeleb)}_subs_willExp_noti_renew"

        fun expNotiViewName(isCeleb: Boolean) = "click_${roleName(isCeleb)}_subs_exp_noti_view"

        fun vidcallCancelName(isCeleb: Boolean) = "click_${roleName(isCeleb)}_vidcall_cancel"

        fun vidcallDeclineName(isCeleb: Boolean) = "click_${roleName(isCeleb)}_vidcall_decline"

        fun vidcallAcceptName(isCeleb: Boolean) = "click_${roleName(isCeleb)}_vidcall_accept"

        fun vidcallTopupName(isCeleb: Boolean) = "click_${roleName(isCeleb)}_vidcall_topup_bttn"

        fun vidcallLeaveName(isCeleb: Boolean) = "click_${roleName(isCeleb)}_vidcall_leave"

        /**
         * For example, a fan turning the camera off gives "click_fan_vidcall_cameraOff", and the
         * speaker name below follows the same pattern.
         */
        fun vidcallCameraName(isCeleb: Boolean, isOn: Boolean) =
            "click_${roleName(isCeleb)}_vidcall_camera${onOffSuffix(isOn)}"

        fun vidcallSpeakerName(isCeleb: Boolean, isOn: Boolean) =
            "click_${roleName(isCeleb)}_vidcall_speaker${onOffSuffix(isOn)}"

        fun vidcallFilterName(isCeleb: Boolean) = "click_${roleName(isCeleb)}_vidcall_filter"

        fun vidcallReportName(isCeleb: Boolean) = "click_${roleName(isCeleb)}_vidcall_report"

        /**
         * Has no else branch, so this when expression must cover every constant of
         * ChargeDialogLaunchSourceType. Adding a constant there stops this and the two functions
         * below from compiling until each of them gets a branch.
         */
        fun vidcallChargeHeartName(
            isCeleb: Boolean,
            chargeDialogLaunchSourceType: ChargeDialogLaunchSourceType
        ) = when(chargeDialogLaunchSourceType) {
            ChargeDialogLaunchSourceType.VIDEO_CHAT_INSUFFICIENT_LAYER -> "click_${roleName(isCeleb)}_vidcall_chargeH_org_INSUFH"
            ChargeDialogLaunchSourceType.VIDEO_CHAT_BUTTON -> "click_${roleName(isCeleb)}_vidcall_chargeH_org_topup"
        }

        /**
         * Uses the same origin mapping as vidcallChargeHeartName, but the names start with "pv_"
         * and contain "compl" because they record the completion screen.
         */
        fun vidcallChargeCompletedTopupName(
            isCeleb: Boolean,
            chargeDialogLaunchSourceType: ChargeDialogLaunchSourceType
        ) = when(chargeDialogLaunchSourceType) {
            ChargeDialogLaunchSourceType.VIDEO_CHAT_INSUFFICIENT_LAYER -> "pv_${roleName(isCeleb)}_vidcall_chargeH_compl_org_INSUFH"
            ChargeDialogLaunchSourceType.VIDEO_CHAT_BUTTON -> "pv_${roleName(isCeleb)}_vidcall_chargeH_compl_org_topup"
        }

        /**
         * Uses the origin mapping once more, this time for viewing the charge page itself, so one
         * top-up flow can produce a page-view name, a click name and a completion name.
         */
        fun vidcallChargePageTopupName(
            isCeleb: Boolean,
            chargeDialogLaunchSourceType: ChargeDialogLaunchSourceType
        ) = when(chargeDialogLaunchSourceType) {
            ChargeDialogLaunchSourceType.VIDEO_CHAT_INSUFFICIENT_LAYER -> "pv_${roleName(isCeleb)}_vidcall_chargePage_org_INSUFH"
            ChargeDialogLaunchSourceType.VIDEO_CHAT_BUTTON -> "pv_${roleName(isCeleb)}_vidcall_chargePage_org_topup"
        }

        /**
         * The role is fixed as "star" with no role argument, so for example isOn=true always gives
         * "click_star_vidcall_fanScreenOn".
         */
        fun fanScreenVidcallName(isOn: Boolean) =
            "click_star_vidcall_fanScreen${onOffSuffix(isOn)}"

        /**
         * The role is fixed as "fan" and the amount is appended without padding or separator, so
         * 100 gives "click_fan_vidcall_selectHeart100".
         */
        fun vidcallSelectHeartName(amount: Int) = "click_fan_vidcall_selectHeart$amount"

        fun pvChargeHeartCompletedName(isCeleb: Boolean) =
            "pv_${roleName(isCeleb)}_charge_heart_completed"

        fun chargeHeartClickName(isCeleb: Boolean) = "click_${roleName(isCeleb)}_charge_heart"

        fun pvChargeHeartName(isCeleb: Boolean) = "pv_${roleName(isCeleb)}_charge_heart"

        /**
         * Passes no isCeleb, so this event is sent without a user-type parameter, and the same
         * holds for the other factories that take no isCeleb.
         */
        fun loginPvEvent() = InAppEvent(ValrezaInAppEventKey.PV, ValrezaInAppEventPageIdParamValue.LOGIN)

        fun signupUserInfoPvEvent() = InAppEvent(ValrezaInAppEventKey.PV, ValrezaInAppEventPageIdParamValue.SIGNUP_USER_INFO)

        fun signupHashtagSelectPvEvent(isCeleb: Boolean) =
            InAppEvent(
                key = ValrezaInAppEventKey.PV,
                pageId = ValrezaInAppEventPageIdParamValue.SIGNUP_HASHTAG_SELECT,
                isCeleb = isCeleb
            )

        fun signupFollowRecommendPvEvent() = InAppEvent(ValrezaInAppEventKey.PV, ValrezaInAppEventPageIdParamValue.SIGNUP_FOLLOW_RECOMMEND)

        fun popularCelebListPvEvent(isCeleb: Boolean) = InAppEvent(
            key = ValrezaInAppEventKey.PV,
            pageId = ValrezaInAppEventPageIdParamValue.POPULAR_CELEB_LIST,
            isCeleb = isCeleb
        )

        fun recommendedCelebListPvEvent(isCeleb: Boolean) = InAppEvent(
            key = ValrezaInAppEventKey.PV,
            pageId = ValrezaInAppEventPageIdParamValue.RECOMMENDED_CELEB_LIST,
            isCeleb = isCeleb
        )

        fun searchPvEvent(isCeleb: Boolean) = InAppEvent(
            key = ValrezaInAppEventKey.PV,
            pageId = ValrezaInAppEventPageIdParamValue.SEARCH,
            isCeleb = isCeleb
        )

        /**
         * The lambda runs with the companion as its receiver, so callers can write trackEvent {
         * chatMenuName(isCeleb) } without naming the companion. Returning null skips the event.
         */
        fun trackEvent(key: Companion.() -> String?) {
            try {
                // The lambda is evaluated inside the try, so an exception thrown while the name is
                // being built is logged and swallowed just like a failure in the send itself.
                val eventKey = key()
                if (eventKey != null) {
                    // Sends the event with no parameters, so these events carry only their name.
                    Firebase.analytics.logEvent(eventKey, null)

                    Log.debug(ANALYTICS_LOG_TAG, "track event $eventKey")
                }
            } catch (e: Exception) {
                Log.errorWithThrowable(ANALYTICS_LOG_TAG, "exception caught", e)
            }
        }

        /**
         * Turns an InAppEvent into a single analytics event whose name is the event key's id and
         * whose parameters are the event's non-null fields. A null result from the lambda, or any
         * exception, means nothing is sent and the caller is not told.
         */
        fun track(event: Companion.() -> Any?) {
            // Callers pass either an InAppEvent or an event name; any other result sends nothing.
            when (val result = try { event() } catch (e: Exception) { Log.errorWithThrowable(ANALYTICS_LOG_TAG, "exception caught", e); null }) {
                is InAppEvent -> trackInAppEvent { result }
                is String -> trackEvent { result }
                else -> Unit
            }
        }

        fun trackInAppEvent(event: Companion.() -> InAppEvent?) {
            try {
                val inAppEvent = event()
                if (inAppEvent == null) return

                Firebase.analytics.logEvent(inAppEvent.key.id) {
                    // The page id is the only parameter written on every event, and each optional
                    // field that follows is added only when it is non-null.
                    param(ValrezaInAppEventParamKey.PAGE_ID.id, inAppEvent.pageId.id)

                    inAppEvent.buttonName?.let { param(ValrezaInAppEventParamKey.BUTTON_NAME.id, it.id) }
                    // Both button fields write to the same key, so when both are set the
                    // hard-coded string is written last and replaces the enum value.
                    inAppEvent.hardCodedButtonName?.let { param(ValrezaInAppEventParamKey.BUTTON_NAME.id, it) }
                    // The Boolean is sent as the CELEB or FAN user-type id, not as a Boolean.
                    inAppEvent.isCeleb?.let {
                        param(ValrezaInAppEventParamKey.USER_TYPE.id, if (it) ValrezaInAppEventUserTypeParamValue.CELEB.id else ValrezaInAppEventUserTypeParamValue.FAN.id)
                    }
                    inAppEvent.celebUid?.let { param(ValrezaInAppEventParamKey.CELEB_UID.id, it) }

                    inAppEvent.postId?.let { param(ValrezaInAppEventParamKey.POST_ID.id, it) }
                    inAppEvent.planId?.let { param(ValrezaInAppEventParamKey.PLAN_ID.id, it) }
                    inAppEvent.cid?.let { param(ValrezaInAppEventParamKey.CID.id, it) }
                    inAppEvent.otherUid?.let { param(ValrezaInAppEventParamKey.OTHER_UID.id, it) }

                    inAppEvent.mediaId?.let { param(ValrezaInAppEventParamKey.MEDIA_ID.id, it) }
                    inAppEvent.mediaType?.let { param(ValrezaInAppEventParamKey.MEDIA_TYPE.id, it) }
                    // The price and, below, the list order and auth-item count are written as
                    // integers, while the flag fields are written as Booleans.
                    inAppEvent.price?.let { putInt(ValrezaInAppEventParamKey.MEDIA_PRICE.id, it) }
                    inAppEvent.isLocked?.let { putBoolean(ValrezaInAppEventParamKey.IS_LOCKED.id, it) }

                    inAppEvent.isPurchased?.let { putBoolean(ValrezaInAppEventParamKey.IS_PURCHASED.id, it) }
                    inAppEvent.productId?.let { param(ValrezaInAppEventParamKey.PRODUCT_ID.id, it) }
                    inAppEvent.isWebView?.let { putBoolean(ValrezaInAppEventParamKey.IS_WEBVIEW.id, it) }
                    inAppEvent.isTestPayment?.let { putBoolean(ValrezaInAppEventParamKey.IS_TEST_PAYMENT.id, it) }

                    inAppEvent.productDetailAction?.let { param(ValrezaInAppEventParamKey.PRODUCT_DETAILS_ACTION.id, it.id) }
                    inAppEvent.purchasePostMethod?.let { param(ValrezaInAppEventParamKey.PURCHASE_POST_CONFIRM_METHOD.id, it.id) }
                    inAppEvent.listOrder?.let { putInt(ValrezaInAppEventParamKey.LIST_ORDER.id, it) }

                    inAppEvent.bannerId?.let { param(ValrezaInAppEventParamKey.BANNER_ID.id, it) }
                    inAppEvent.categoryName?.let { param(ValrezaInAppEventParamKey.CATEGORY_NANE.id, it) }
                    // Converted to Double so that it goes through the numeric param overload.
                    inAppEvent.scrolledPageNumber?.let { param(ValrezaInAppEventParamKey.SCROLLED_PAGE_NUMBER.id, it.toDouble()) }
                    inAppEvent.snsMediaType?.let { param(ValrezaInAppEventParamKey.SOCIAL_MEDIA_TYPE.id, it) }

                    inAppEvent.countAuthItem?.let { putInt(ValrezaInAppEventParamKey.COUNT_AUTH_ITEM.id, it) }
                    inAppEvent.creatorOnboardingItems?.let { putBoolean(ValrezaInAppEventParamKey.CREATOR_ONBOARDING_ITEMS.id, it) }
                    inAppEvent.creatorOnboardingStep?.let { param(ValrezaInAppEventParamKey.CREATOR_ONBOARDING_STEP.id, it) }

                    inAppEvent.userUid?.let { param(ValrezaInAppEventParamKey.USER_UID.id, it) }
                    inAppEvent.bucketId?.let { param(ValrezaInAppEventParamKey.BUCKET_ID.id, it) }
                    inAppEvent.bucketType?.let { param(ValrezaInAppEventParamKey.BUCKET_TYPE.id, it) }
                    inAppEvent.categoryId?.let { param(ValrezaInAppEventParamKey.CATEGORY_ID.id, it) }

                    inAppEvent.url?.let { param(ValrezaInAppEventParamKey.URL.id, it) }
                    inAppEvent.celebType?.let { param(ValrezaInAppEventParamKey.CELEB_TYPE.id, it) }
                }

                // Logs the whole event object and only after the send has returned, so a send that
                // throws leaves the error line below instead of this one.
                Log.debug(ANALYTICS_LOG_TAG, "track event $inAppEvent")
            } catch (e: Exception) {
                // Interpolates the lambda itself rather than the event it would have built, so
                // this line does not show the event's fields.
                Log.errorWithThrowable(ANALYTICS_LOG_TAG, "trackEvent failed, event: $event", e)
            }
        }

        /**
         * Like trackEvent, but the caller supplies the parameter block directly. The block runs
         * inside the try, so any exception it throws is logged and swallowed.
         */
        fun trackEventWithParams(key: Companion.() -> String?, block: ParametersBuilder.() -> Unit) {
            try {
                val eventKey = key()
                if (eventKey != null) {
                    // A null key means block is never run, so no parameters are built for a
                    // skipped event.
                    Firebase.analytics.logEvent(eventKey, block)

                    Log.debug(ANALYTICS_LOG_TAG, "track event $eventKey")
                }
            } catch (e: Exception) {
                Log.errorWithThrowable(ANALYTICS_LOG_TAG, "exception caught", e)
            }
        }

        // My page and purchased-items events (MyPageEvents.kt); commonParams and eventContext()
        // give the signed-in user's type they carry. trackEventObject sends like trackInAppEvent.
        val pageViewEvents get() = MyPageEvents.PageView
        val clickEvents get() = MyPageEvents.Click
        fun creatorEvents() = MyPageEvents.Creator
        fun creatorScreenEvents() = MyPageEvents.CreatorScreen
        val screenViewEvents get() = MyPageEvents.PurchasedItems
        val buttonClickEvents get() = MyPageEvents.PurchasedItems
        val commonParams: InAppEventCommonParams get() = InAppEventCommonParams.current()
        fun eventContext() = commonParams
        fun trackEventObject(event: Companion.() -> InAppEvent?) = trackInAppEvent(event)

        // The purchased-product list builds its events through eventBuilder, this companion; the
        // repository flag it passes is the signed-in user's creator flag.
        val eventBuilder: Companion
            get() = this

        fun mediaPurchaseConfirmPvEvent(isAmplitudeEnabled: Boolean, productId: String) = InAppEvent(
            key = ValrezaInAppEventKey.PV,
            pageId = ValrezaInAppEventPageIdParamValue.MEDIA_PURCHASE_CONFIRM,
            isCeleb = isAmplitudeEnabled,
            productId = productId,
        )

        // area: InAppEvent
        // General InAppEvents.
        fun albumPvEvent(isCeleb: Boolean, celebUid: String, cid: String) = InAppEvent(
            key = ValrezaInAppEventKey.PV,
            pageId = ValrezaInAppEventPageIdParamValue.ALBUM,
            isCeleb = isCeleb,
            celebUid = celebUid,
            cid = cid
        )

        /**
         * The feed and post screens build their events through eventFactory, which is this
         * companion itself.
         */
        val eventFactory: Companion
            get() = this

        // The explore page's events, under the three names the explore screens use.
        fun explore(): ExploreEvents = ExploreEvents

        fun exploreEvents(): ExploreEvents = ExploreEvents

        val exploreEvents: ExploreEvents
            get() = ExploreEvents

        // Sends the InAppEvent the block builds, as trackInAppEvent; helper() hands it the explore events.
        fun with(event: Companion.() -> InAppEvent?) = trackInAppEvent(event)

        fun helper(): ExploreEvents = ExploreEvents

        val eventLayer: ExploreEvents
            get() = ExploreEvents

        // The explore home screen: a category tab tapped, the page laid out (its page view) and
        // the edit-category button tapped.
        fun categoryClickLog(category: Category.EnabledCategory) = ExploreEvents.categoryEvent(category.name, category.id)

        fun globalLayoutLog() = InAppEvent(ValrezaInAppEventKey.PV, ValrezaInAppEventPageIdParamValue.PAGEVIEW_EXPLORE)

        // The confirm button of the membership plan editor.
        fun create(isCeleb: Boolean) = InAppEvent(
            key = ValrezaInAppEventKey.CLICK,
            pageId = ValrezaInAppEventPageIdParamValue.EDIT_PLAN,
            buttonName = ValrezaInAppEventButtonNameParamValue.EDIT_PLAN_CONFIRM,
            isCeleb = isCeleb,
        )

        // The store product download screen: its page view, the author's profile tapped and a
        // file download tapped.
        fun storeProductContentsCreate() = InAppEvent(
            key = ValrezaInAppEventKey.PV,
            pageId = ValrezaInAppEventPageIdParamValue.PRODUCT_DOWNLOAD,
        )

        fun storeProductContentsClickedAuthorProfile() = InAppEvent(
            key = ValrezaInAppEventKey.CLICK,
            pageId = ValrezaInAppEventPageIdParamValue.PRODUCT_DOWNLOAD,
            buttonName = ValrezaInAppEventButtonNameParamValue.PRODUCT_DOWNLOAD_CREATOR_PROFILE,
        )

        fun storeProductContents(isCeleb: Boolean, productId: String) = InAppEvent(
            key = ValrezaInAppEventKey.CLICK,
            pageId = ValrezaInAppEventPageIdParamValue.PRODUCT_DOWNLOAD,
            buttonName = ValrezaInAppEventButtonNameParamValue.PRODUCT_DOWNLOAD,
            isCeleb = isCeleb,
            productId = productId,
        )

        // The create-store button of a creator's own empty store tab on the wall.
        fun clickCreateStore() = InAppEvent(
            key = ValrezaInAppEventKey.CLICK,
            pageId = ValrezaInAppEventPageIdParamValue.CELEB_WALL,
            buttonName = ValrezaInAppEventButtonNameParamValue.CELEB_WALL_CREATE_PRODUCT,
        )

        fun categoryConfigClickLog() = InAppEvent(
            key = ValrezaInAppEventKey.CLICK,
            pageId = ValrezaInAppEventPageIdParamValue.PAGEVIEW_EXPLORE,
            buttonName = ValrezaInAppEventButtonNameParamValue.CLICK_EXPLORE_EDIT_CATEGORY,
        )

        // Feed "view all" of the recommended creators; pageId is FEED or FEED_SUBS by the tab.
        fun showAllClickEvent(pageId: ValrezaInAppEventPageIdParamValue, isCeleb: Boolean) = InAppEvent(
            key = ValrezaInAppEventKey.CLICK,
            pageId = pageId,
            buttonName = ValrezaInAppEventButtonNameParamValue.FEED_RECOMMENDED_CREATOR_VIEW_ALL,
            isCeleb = isCeleb
        )

        // A recommended creator's profile tapped in the feed.
        fun celebClickEvent(pageId: ValrezaInAppEventPageIdParamValue, isCeleb: Boolean, targetUid: String) = InAppEvent(
            key = ValrezaInAppEventKey.CLICK,
            pageId = pageId,
            buttonName = ValrezaInAppEventButtonNameParamValue.FEED_RECOMMENDED_CREATOR_PROFILE,
            isCeleb = isCeleb,
            celebUid = targetUid
        )

        // The unlock button of a locked post in the feed.
        fun postLockEvent(isCeleb: Boolean, celebUid: String, postId: String) = InAppEvent(
            key = ValrezaInAppEventKey.CLICK,
            pageId = ValrezaInAppEventPageIdParamValue.FEED,
            buttonName = ValrezaInAppEventButtonNameParamValue.FEED_UNLOCK_POST,
            isCeleb = isCeleb,
            celebUid = celebUid,
            postId = postId
        )

        // The post purchase page shown for a post.
        fun postEvent(isCeleb: Boolean, celebUid: String, postId: String) = InAppEvent(
            key = ValrezaInAppEventKey.PV,
            pageId = ValrezaInAppEventPageIdParamValue.POST_PURCHASE,
            isCeleb = isCeleb,
            celebUid = celebUid,
            postId = postId
        )

        /**
         * Click on the navigation page. The button says which target was chosen, and the role goes
         * out as the user type.
         */
        fun navigationClickEvent(
            buttonName: ValrezaInAppEventButtonNameParamValue,
            isCeleb: Boolean,
        ) = InAppEvent(
            key = ValrezaInAppEventKey.CLICK,
            pageId = ValrezaInAppEventPageIdParamValue.NAVIGATION,
            buttonName = buttonName,
            isCeleb = isCeleb
        )

        /**
         * The general click factory: any page paired with any button, with no further parameters,
         * for screens that have no dedicated factory.
         */
        fun clickEvent(
            isCeleb: Boolean,
            pageId: ValrezaInAppEventPageIdParamValue,
            buttonName: ValrezaInAppEventButtonNameParamValue,
        ) = InAppEvent(
            key = ValrezaInAppEventKey.CLICK,
            pageId = pageId,
            buttonName = buttonName,
            isCeleb = isCeleb
        )

        /**
         * The button is fixed as ALBUM_ITEM, and the celeb uid and cid are sent so that the click
         * can be matched with the album page view built from the same arguments.
         */
        fun albumClickEvent(isCeleb: Boolean, celebUid: String, cid: String) = InAppEvent(
            key = ValrezaInAppEventKey.CLICK,
            pageId = ValrezaInAppEventPageIdParamValue.ALBUM,
            buttonName = ValrezaInAppEventButtonNameParamValue.ALBUM_ITEM,
            isCeleb = isCeleb,
            celebUid = celebUid,
            cid = cid
        )

        /**
         * Records the chat-room page with a fixed locked-media bubble button, plus the other user,
         * the cid and the media id of the bubble that was tapped.
         */
        fun lockedMediaChatBubbleClickEvent(
            isCeleb: Boolean,
            otherUid: String,
            cid: String,
            mediaId: String,
        ) = InAppEvent(
            key = ValrezaInAppEventKey.CLICK,
            pageId = ValrezaInAppEventPageIdParamValue.CHAT_ROOM_DM,
            buttonName = ValrezaInAppEventButtonNameParamValue.CHAT_ROOM_DM_LOCKED_MEDIA_CHAT_BUBBLE,
            isCeleb = isCeleb,
            otherUid = otherUid,
            cid = cid,
            mediaId = mediaId
        )

        /**
         * A page view that also records the media type and id and whether the media was locked
         * when it was shown.
         */
        fun mediaDetailPvEvent(
            isCeleb: Boolean,
            celebUid: String,
            mediaId: String,
            mediaType: String,
            isLocked: Boolean
        ) = InAppEvent(
            key = ValrezaInAppEventKey.PV,
            pageId = ValrezaInAppEventPageIdParamValue.MEDIA_DETAIL,
            isCeleb = isCeleb,
            celebUid = celebUid,
            mediaType = mediaType,
            mediaId = mediaId,
            isLocked = isLocked
        )

        /**
         * Adds the button and the price to the media-detail fields, and the price is sent as an
         * integer parameter.
         */
        fun mediaDetailClickEvent(
            buttonName: ValrezaInAppEventButtonNameParamValue,
            isCeleb: Boolean,
            celebUid: String,
            mediaId: String,
            mediaType: String,
            price: Int
        ) = InAppEvent(
            key = ValrezaInAppEventKey.CLICK,
            pageId = ValrezaInAppEventPageIdParamValue.MEDIA_DETAIL,
            isCeleb = isCeleb,
            celebUid = celebUid,
            mediaType = mediaType,
            mediaId = mediaId,
            buttonName = buttonName,
            price = price
        )

        /**
         * A page view for the purchase confirmation, with the same media fields and price as the
         * detail click that usually leads to it.
         */
        fun mediaPurchaseConfirmPvEvent(
            isCeleb: Boolean,
            celebUid: String,
            mediaId: String,
            mediaType: String,
            price: Int
        ) = InAppEvent(
            key = ValrezaInAppEventKey.PV,
            pageId = ValrezaInAppEventPageIdParamValue.MEDIA_PURCHASE_CONFIRM,
            isCeleb = isCeleb,
            celebUid = celebUid,
            mediaType = mediaType,
            mediaId = mediaId,
            price = price
        )

        /**
         * Uses the same page id and view key as mediaPurchaseConfirmPvEvent, and the only extra
         * field it sends is the button name.
         */
        fun mediaPurchaseConfirmViewEvent(
            buttonName: ValrezaInAppEventButtonNameParamValue,
            isCeleb: Boolean,
            celebUid: String,
            mediaId: String,
            mediaType: String,
            price: Int
        ) = InAppEvent(
            key = ValrezaInAppEventKey.PV,
            pageId = ValrezaInAppEventPageIdParamValue.MEDIA_PURCHASE_CONFIRM,
            isCeleb = isCeleb,
            celebUid = celebUid,
            mediaType = mediaType,
            mediaId = mediaId,
            buttonName = buttonName,
            price = price,
        )

        /**
         * A page view for bookmark management that carries only the page id and the user type.
         */
        fun bookmarkManagementPvEvent(
            isCeleb: Boolean,
        ) = InAppEvent(
            key = ValrezaInAppEventKey.PV,
            pageId = ValrezaInAppEventPageIdParamValue.BOOKMARK_MANAGEMENT,
            isCeleb = isCeleb,
        )

        /**
         * The click counterpart of the bookmark page view, with the pressed button supplied by the
         * caller.
         */
        fun bookmarkManagementClickEvent(
            buttonName: ValrezaInAppEventButtonNameParamValue,
            isCeleb: Boolean,
        ) = InAppEvent(
            key = ValrezaInAppEventKey.CLICK,
            pageId = ValrezaInAppEventPageIdParamValue.BOOKMARK_MANAGEMENT,
            buttonName = buttonName,
            isCeleb = isCeleb,
        )

        /**
         * A chat-room page view that records the other participant's uid and the cid.
         */
        fun chatRoomDmPvEvent(isCeleb: Boolean, otherUid: String, cid: String) = InAppEvent(
            key = ValrezaInAppEventKey.PV,
            pageId = ValrezaInAppEventPageIdParamValue.CHAT_ROOM_DM,
            isCeleb = isCeleb,
            otherUid = otherUid,
            cid = cid
        )

        /**
         * Sends the same other uid and cid as the page view, plus the button, so clicks can be
         * grouped per conversation.
         */
        fun chatRoomDmClickEvent(
            buttonName: ValrezaInAppEventButtonNameParamValue,
            isCeleb: Boolean,
            otherUid: String,
            cid: String
        ) = InAppEvent(
            key = ValrezaInAppEventKey.CLICK,
            pageId = ValrezaInAppEventPageIdParamValue.CHAT_ROOM_DM,
            buttonName = buttonName,
            isCeleb = isCeleb,
            otherUid = otherUid,
            cid = cid
        )

        /**
         * The button is fixed as the plan item's subscribe button, and the plan id says which plan
         * of the celeb was chosen.
         */
        fun brinoVikSubscribeClickEvent(isCeleb: Boolean, celebUid: String, planId: String) = InAppEvent(
            key = ValrezaInAppEventKey.CLICK,
            pageId = ValrezaInAppEventPageIdParamValue.CELEB_WALL,
            buttonName = ValrezaInAppEventButtonNameParamValue.CELEB_WALL_PLAN_ITEM_SUBSCRIBE,
            isCeleb = isCeleb,
            celebUid = celebUid,
            planId = planId
        )
        // end area: InAppEvent
    }
}
