/*
 * Sends the app's analytics events to Mixpanel. One tracker serves the whole process; the
 * application hands it a Context and the project token once at start-up, and events tracked
 * before that are dropped. Each event goes out under its name with its property map. The
 * companion also turns the app's flags into the type values the events record.
 */
package analytics

import android.content.Context
import com.mixpanel.android.mpmetrics.MixpanelAPI
import to.valreza.android.inAppEvent.ClickGroupMessageEvent
import to.valreza.android.inAppEvent.MixpanelEvent
import to.valreza.android.model.MembershipPlan

/** The fan profile screen's name for the one Mixpanel tracker. */
typealias MixpanelTracker = AnalyticsTracker

/**
 * All instances read the one client held in the companion, so a tracker built with the public
 * constructor sends through the same Mixpanel client as the shared one, and only after initialize.
 */
class AnalyticsTracker {

    /**
     * The application context is handed over so the client does not hold an Activity; calling this
     * again replaces the shared client for every instance.
     */
    fun initialize(context: Context, token: String) {
        mixpanel = MixpanelAPI.getInstance(context.applicationContext, token, false)
    }

    /**
     * Until initialize has set the shared client the null-safe call skips Mixpanel, so an event
     * tracked this early is lost: nothing queues it for later.
     */
    fun track(event: MixpanelEvent) {
        mixpanel?.trackMap(event.eventName, event.eventProperties)
    }

    /**
     * Another name for track(event), with the same drop-before-initialize behaviour.
     */
    fun logEvent(event: MixpanelEvent) = track(event)

    /** The logged-in user's uid becomes the Mixpanel distinct id. */
    fun setUserId(uid: String) {
        // From here on, events are tied to this uid and no longer to the anonymous id; reset
        // undoes that.
        mixpanel?.identify(uid)
    }

    fun reset() {
        // Mixpanel's reset clears the identify id and the registered super properties, so
        // target_group and user_type must be registered again after it.
        mixpanel?.reset()
    }

    /**
     * Null before initialize; after identify it is the uid passed to setUserId.
     */
    fun getTrackingId(): String? = mixpanel?.distinctId

    /**
     * The id Mixpanel gives the device before any identify; null before initialize.
     */
    val deviceId: String?
        get() = mixpanel?.anonymousId

    /** Every later event carries the audience of the notice room being viewed. */
    fun setTargetGroup(targetGroup: MixpanelEvent.TargetGroup) {
        // Only the target_group key is registered, so a user_type set by setUserType stays; a
        // later call overwrites this value.
        mixpanel?.registerSuperPropertiesMap(mapOf("target_group" to targetGroup.id))
    }

    /** A tap on a notice (group) room: its audience becomes the target group, then the click is sent. */
    fun track(targetGroup: MixpanelEvent.TargetGroup) {
        // Registering first makes the click event below already carry target_group.
        setTargetGroup(targetGroup)
        track(ClickGroupMessageEvent())
    }

    fun logScreenView() = send("Enter Login")

    fun logHomeScreenView() = send("Enter Home")

    fun logNotificationButtonClick() = send("Click Home Notification")

    fun trackSearchButtonClick() = send("Click Search")

    fun trackFeedShowAllClick() = send("Click Feed Show All")

    /**
     * The profile's uid is sent as celeb_id, the key the celeb events use for a creator.
     */
    fun logProfileClick(uid: String) = send("Click Search Recommendation Profile", "celeb_id" to uid)

    fun logCategoryClick(categoryId: String, categoryName: String) =
        send("Click Explore Category", "category_id" to categoryId, "category_name" to categoryName)

    fun logCategorySelect(categoryId: String, categoryName: String) =
        send("Select Explore Category", "category_id" to categoryId, "category_name" to categoryName)

    fun logClickPostTab(celebUid: String, celebType: MixpanelEvent.CelebType) =
        send("Click Celeb Post Tab", "celeb_id" to celebUid, "celeb_type" to celebType.id)

    fun logClickMembershipTab(celebUid: String, celebType: MixpanelEvent.CelebType) =
        send("Click Celeb Membership Tab", "celeb_id" to celebUid, "celeb_type" to celebType.id)

    fun logClickStoreTab(celebUid: String, celebType: MixpanelEvent.CelebType) =
        send("Click Celeb Store Tab", "celeb_id" to celebUid, "celeb_type" to celebType.id)

    fun logViewStoreTab(celebUid: String, celebType: MixpanelEvent.CelebType) =
        send("Enter Celeb Store", "celeb_id" to celebUid, "celeb_type" to celebType.id)

    fun trackBlockClick(userType: MixpanelEvent.UserType, otherId: String) =
        send("Click Message Room Block", "other_user_type" to userType.id, "other_id" to otherId)

    fun trackLeaveClick(userType: MixpanelEvent.UserType, otherId: String) =
        send("Click Message Room Exit", "other_user_type" to userType.id, "other_id" to otherId)

    fun trackChargeItemClick(itemId: String, hearts: Int) =
        send("Click Heart Charge Item", "product_id" to itemId, "heart_amount" to hearts)

    fun trackBillingItemClick(itemId: String, hearts: Int) =
        send("Click Heart Billing Item", "product_id" to itemId, "heart_amount" to hearts)

    /**
     * Each price goes through send, so a null currency drops its key: with only KRW = 1000 the
     * event carries price_krw = 1000 and neither price_usd nor price_twd.
     */
    fun trackProductPurchase(
        creatorId: String,
        locale: MixpanelEvent.CelebType,
        productId: String,
        KRW: Number?,
        USD: Number?,
        TWD: Number?,
    ) = send(
        "Click Celeb Store Product Purchase",
        "celeb_id" to creatorId,
        "celeb_type" to locale.id,
        "product_id" to productId,
        "price_krw" to KRW,
        "price_usd" to USD,
        "price_twd" to TWD,
    )

    /**
     * A null or false isSexualCeleb becomes NOT_ADULT through celebTypeOf, and a null utmMedium
     * leaves utm_medium out.
     */
    fun trackCreatorFollowState(
        celebUid: String,
        isSexualCeleb: Boolean?,
        utmMedium: String?,
        userType: MixpanelEvent.UserType,
    ) = send(
        "Click Celeb Message",
        "celeb_id" to celebUid,
        "celeb_type" to celebTypeOf(isSexualCeleb).id,
        "utm_medium" to utmMedium,
        "user_type" to userType.id,
    )

    /**
     * The plan is recorded by its id only.
     */
    fun trackMembershipPurchase(plan: MembershipPlan, celebType: MixpanelEvent.CelebType) =
        send("Click Celeb Membership Purchase", "membership_plan_id" to plan.id, "celeb_type" to celebType.id)

    fun trackTargetGroupSelect(celebUid: String, celebType: MixpanelEvent.CelebType) =
        send("Enter Celeb Membership", "celeb_id" to celebUid, "celeb_type" to celebType.id)

    fun trackProfileShare(celebUid: String, celebType: MixpanelEvent.CelebType) =
        send("Click Celeb Profile Share", "celeb_id" to celebUid, "celeb_type" to celebType.id)

    /** A creator opens the live cast screen; the stream has no id yet. */
    fun trackLiveStreamStart() = send("Start Livestream")

    /**
     * Each live-stream method below sends livestream_id and celeb_id through sendLive, and they
     * differ only in event name.
     */
    fun trackLiveStreamJoin(liveId: String, celebUid: String) = sendLive("Join Livestream", liveId, celebUid)

    fun trackLiveStreamLeave(liveId: String, celebUid: String) = sendLive("Leave Livestream", liveId, celebUid)

    /**
     * Shares its event name with the no-argument trackLiveStreamStart; this one also carries the
     * stream and creator ids.
     */
    fun trackLiveStreamStart(liveId: String, celebUid: String) = sendLive("Start Livestream", liveId, celebUid)

    fun trackLiveStreamEnd(liveId: String, celebUid: String) = sendLive("End Livestream", liveId, celebUid)

    fun trackLiveStreamFollow(liveId: String, celebUid: String) = sendLive("Click Livestream Follow", liveId, celebUid)

    fun trackLiveStreamLike(liveId: String, celebUid: String) = sendLive("Click Livestream Like", liveId, celebUid)

    fun trackLiveStreamRecord(liveId: String, celebUid: String) = sendLive("Click Livestream Record", liveId, celebUid)

    fun trackLiveStreamInvite(liveId: String, celebUid: String) = sendLive("Click Livestream Invite", liveId, celebUid)

    /**
     * The live-stream type is recorded through its type property, not an id.
     */
    fun trackLiveStreamType(
        userType: MixpanelEvent.UserType,
        liveStreamType: MixpanelEvent.LiveStreamType,
        liveId: String,
        celebUid: String,
    ) = send(
        "Enter Livestream Type",
        "user_type" to userType.id,
        "livestream_type" to liveStreamType.type,
        "livestream_id" to liveId,
        "celeb_id" to celebUid,
    )

    /**
     * is_following is a non-null Boolean, so it is always present, false included.
     */
    fun trackLiveStreamUser(
        isFollowing: Boolean,
        userType: MixpanelEvent.LiveStreamUserType,
        liveId: String,
        celebUid: String,
    ) = send(
        "Enter Livestream User",
        "is_following" to isFollowing,
        "user_type" to userType.type,
        "livestream_id" to liveId,
        "celeb_id" to celebUid,
    )

    /**
     * Sends the bucket-item click event; the three trailing parameters default to null, so callers
     * that skip them send no celeb_type, celeb_id or item_url.
     */
    fun trackBannerImpression(
        bucketId: String,
        bucketType: MixpanelEvent.BucketType?,
        imageBannerSize: MixpanelEvent.ImageBannerSize?,
        categoryId: String?,
        categoryName: String?,
        celebType: MixpanelEvent.CelebType? = null,
        celebId: String? = null,
        targetUrl: String? = null,
    ) = send(
        "Click Explore Bucket Item",
        "bucket_id" to bucketId,
        "bucket_type" to bucketType?.id,
        "image_banner_size" to imageBannerSize?.id,
        "category_id" to categoryId,
        "category_name" to categoryName,
        "celeb_type" to celebType?.id,
        "celeb_id" to celebId,
        "item_url" to targetUrl,
    )

    /**
     * celeb_type is taken as a ready string here, for example one made by adultTargetValue, and
     * not as an enum.
     */
    fun trackCelebCategory(
        bucketId: String,
        bucketType: MixpanelEvent.BucketType?,
        celebCategoryId: String?,
        celebCategoryName: String?,
        targetAdult: String,
        streamerId: String,
    ) = send(
        "Click Explore Bucket View More Item",
        "bucket_id" to bucketId,
        "bucket_type" to bucketType?.id,
        "category_id" to celebCategoryId,
        "category_name" to celebCategoryName,
        "celeb_type" to targetAdult,
        "celeb_id" to streamerId,
    )

    /**
     * Same properties as trackBucketView; only the event name differs, entering the view-more
     * screen as opposed to tapping it.
     */
    fun trackBucketBanner(
        bucketId: String,
        bucketType: MixpanelEvent.BucketType?,
        imageBannerSize: MixpanelEvent.ImageBannerSize?,
        parentCategoryId: String?,
        parentCategoryName: String?,
    ) = send(
        "Enter Explore Bucket View More",
        "bucket_id" to bucketId,
        "bucket_type" to bucketType?.id,
        "image_banner_size" to imageBannerSize?.id,
        "category_id" to parentCategoryId,
        "category_name" to parentCategoryName,
    )

    /**
     * Null bucket type, banner size or category values leave their keys out of the event.
     */
    fun trackBucketView(
        bucketId: String,
        bucketType: MixpanelEvent.BucketType?,
        imageBannerSize: MixpanelEvent.ImageBannerSize?,
        parentCategoryId: String?,
        parentCategoryName: String?,
    ) = send(
        "Click Explore Bucket View More",
        "bucket_id" to bucketId,
        "bucket_type" to bucketType?.id,
        "image_banner_size" to imageBannerSize?.id,
        "category_id" to parentCategoryId,
        "category_name" to parentCategoryName,
    )

    /**
     * Builds the two-property form the live-stream events share.
     */
    private fun sendLive(name: String, liveId: String, celebUid: String) =
        send(name, "livestream_id" to liveId, "celeb_id" to celebUid)

    /** Properties with a null value are left out of the event. */
    private fun send(name: String, vararg properties: Pair<String, Any?>) {
        // Pairs whose value is null are dropped before the map is built: ("a" to 1, "b" to null)
        // gives {a=1}. If a key repeats, toMap keeps the last pair.
        val present = properties.mapNotNull { (key, value) -> value?.let { key to it } }.toMap()
        // Goes through track, so it is also dropped before initialize.
        track(MixpanelEvent(name, present))
    }

    companion object {
        /**
         * The one Mixpanel client for the process; it stays null until initialize assigns it.
         */
        private var mixpanel: MixpanelAPI? = null

        /**
         * Created eagerly with the companion, so every accessor below returns this same object.
         */
        private val tracker = AnalyticsTracker()

        /**
         * JvmStatic lets Java code call AnalyticsTracker.getInstance() without going through
         * Companion.
         */
        @JvmStatic
        fun getInstance() = tracker

        /**
         * This and the accessors down to mixpanelTracker are other names for the same tracker
         * object.
         */
        fun instance() = tracker

        /**
         * Renames the getter's JVM name, which would otherwise be getInstance and clash with the
         * function above.
         */
        @get:JvmName("instanceOf")
        val instance: AnalyticsTracker
            get() = tracker

        val shared: AnalyticsTracker
            get() = tracker

        fun get() = tracker

        fun tracker() = tracker

        fun getTracker() = tracker

        fun mixpanelTracker() = tracker

        /** Every later event carries the viewing user's type (fan, celeb, ...). */
        fun setUserType(userType: MixpanelEvent.UserType) {
            // Reads the shared client directly, so it does nothing before initialize; the value
            // stays until reset or the next call.
            mixpanel?.registerSuperPropertiesMap(mapOf("user_type" to userType.id))
        }

        /** An adult (sexual) celeb is recorded as ADULT, anyone else as NOT_ADULT. */
        fun celebTypeOf(isAdult: Boolean?) =
            if (isAdult == true) MixpanelEvent.CelebType.ADULT else MixpanelEvent.CelebType.NOT_ADULT

        /**
         * celebType, toCelebType and toBucket all return celebTypeOf's result, so null and false
         * both give NOT_ADULT.
         */
        fun celebType(isAdult: Boolean?) = celebTypeOf(isAdult)

        fun toCelebType(isAdult: Boolean?) = celebTypeOf(isAdult)

        fun toBucket(isAdult: Boolean?) = celebTypeOf(isAdult)

        /**
         * Returns only the id: true gives ADULT's id, while null or false give NOT_ADULT's.
         */
        fun adultTargetValue(isAdult: Boolean?) = celebTypeOf(isAdult).id

        /** A celeb is recorded as CELEB, anyone else as FAN. */
        fun userTypeOf(isCeleb: Boolean?) =
            if (isCeleb == true) MixpanelEvent.UserType.CELEB else MixpanelEvent.UserType.FAN

        /**
         * userType and profileTypeOf return userTypeOf's result, so a null flag gives FAN.
         */
        fun userType(isCeleb: Boolean?) = userTypeOf(isCeleb)

        fun profileTypeOf(isCeleb: Boolean?) = userTypeOf(isCeleb)

        /** A viewer's celeb flag as the user type the event records. */
        fun formatFlag(isCeleb: Boolean) = userTypeOf(isCeleb)

        /** An unknown adult flag stays unknown (null) instead of becoming NOT_ADULT. */
        fun formatNullableFlag(isAdult: Boolean?) = isAdult?.let { celebTypeOf(it) }
    }
}
