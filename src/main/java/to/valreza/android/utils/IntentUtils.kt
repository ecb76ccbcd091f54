/*
 * Builds the Android Intents that open each screen and turns incoming deep-link URIs into those
 * Intents in two stages. getIntentActionType first rewrites a URI into the canonical https form on
 * the deeplink.example host, matches its path against a shared UriMatcher, and fetches whatever
 * owner uid it needs from the API. It then returns a NavigationAction. toIntentWithParams maps
 * that action to a concrete Intent, plus optional tracking parameters, using the same builder
 * methods that other screens call directly. The class is a process-wide singleton:
 * getOrCreateInstance must run before getInstance, and every instance method reads the current
 * user through the ValrezaRepository it was created with.
 */
package to.valreza.android.utils

import timber.log.Timber
import android.content.Context
import android.content.Intent
import android.content.UriMatcher
import android.net.Uri
import androidx.navigation.NavDeepLinkBuilder
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.profile.mapper.ProfileMapper
import to.valreza.android.R
import to.valreza.android.MainActivity
import to.valreza.android.api.model.videoCall.CallType
import to.valreza.android.auth.AuthActivity
import to.valreza.android.auth.accountStatus.AccountStatusActivity
import to.valreza.android.auth.emailVerification.EmailVerificationActivity
import to.valreza.android.data.model.ShortenLinkRedirectLocation
import to.valreza.android.data.model.account.AccountBlockStateDetailed
import to.valreza.android.data.model.deepLink.NoticeChatRoomDeepLinkFromQueryValue
import to.valreza.android.data.model.roulette.RouletteInfo
import to.valreza.android.model.AccountStatusActivityTarget
import to.valreza.android.model.AdditionalDataInputActivityTarget
import to.valreza.android.model.ChatRoomReservedAction
import to.valreza.android.model.Cid
import to.valreza.android.model.EmailVerificationLoginInfo
import to.valreza.android.model.LiveTarget
import to.valreza.android.model.MainActivityReservedAction
import to.valreza.android.model.MembershipManagementActivityTarget
import to.valreza.android.model.MembershipPlanDesignMode
import to.valreza.android.model.NoticeChannelTarget
import to.valreza.android.model.PaymentManagementActivityTarget
import to.valreza.android.model.PostActivityTarget
import to.valreza.android.model.PostDetailFrom
import to.valreza.android.model.PostEditorMode
import to.valreza.android.model.PostLinkTypeMediaPlayerData
import to.valreza.android.model.Profile
import to.valreza.android.model.SettingActivityTarget
import to.valreza.android.model.SubscriptionCheckoutTarget
import to.valreza.android.model.TargetBucket
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.repo.ProfileRepository
import to.valreza.android.repo.RouletteRepository
import to.valreza.android.ui.adultCertification.AdultCertificationActivity
import to.valreza.android.ui.alarm.AlarmListActivity
import to.valreza.android.ui.audio.AudioRecordActivity
import to.valreza.android.ui.billing.PaymentManagementActivity
import to.valreza.android.ui.chatroom.ChatRoomActivity
import to.valreza.android.ui.chatroom.DmChatRoomAlbumActivity
import to.valreza.android.ui.chatroom.DmChatRoomAlbumSliderActivity
import to.valreza.android.ui.chatroom.sendMedia.SendMediaConfigActivity
import to.valreza.android.ui.devTools.DevToolsActivity
import to.valreza.android.ui.fanRank.FanRankActivity
import to.valreza.android.ui.feed.PostActivity
import to.valreza.android.ui.feed.PostLinkTypeMediaPlayerActivity
import to.valreza.android.ui.feed.PostMediaSliderActivity
import to.valreza.android.ui.feed.editor.PostEditorActivity
import to.valreza.android.ui.home.category.ExploreCategoryShowMoreActivity
import to.valreza.android.ui.live.LiveAgoraActivity
import to.valreza.android.ui.live.LiveCastActivity
import to.valreza.android.ui.live.LiveStreamService
import to.valreza.android.ui.membership.MembershipActivity
import to.valreza.android.ui.membership.additionaldatainput.AdditionalDataInputActivity
import to.valreza.android.ui.membership.management.MembershipManagementActivity
import to.valreza.android.ui.model.adultCertification.AdultCertificationActivityTarget
import to.valreza.android.ui.model.chat.album.ChatRoomAlbumSliderTarget
import to.valreza.android.ui.model.chat.chatRoom.ChatRoomTarget
import to.valreza.android.ui.model.main.MainTab
import to.valreza.android.ui.model.post.wall.PostListTab
import to.valreza.android.ui.model.roulette.RouletteTarget
import to.valreza.android.ui.model.sendMediaConfig.SendMediaActivityInput
import to.valreza.android.ui.model.story.StoryViewerTarget
import to.valreza.android.ui.model.story.StoryViewerTargetFrom
import to.valreza.android.ui.model.subscription.membershipDetail.MembershipActivityTarget
import to.valreza.android.ui.myPage.purchasedItems.PurchasedItemsActivity
import to.valreza.android.ui.profile.ProfileFanActivity
import to.valreza.android.ui.profile.ProfileImageViewPagerActivity
import to.valreza.android.ui.profile.RelationshipListActivity
import to.valreza.android.ui.profile.RelationshipListType
import to.valreza.android.ui.roulette.RouletteActivity
import to.valreza.android.ui.setting.SettingActivity
import to.valreza.android.ui.story.viewer.StoryViewerFragmentArgs
import to.valreza.android.ui.subscription.SubscriberListActivity
import to.valreza.android.ui.subscription.SubscriptionListActivity
import to.valreza.android.ui.subscription.checkout.SubscriptionCheckoutActivity
import to.valreza.android.ui.videoCalling.VideoCallingActivity
import to.valreza.android.ui.withdraw.WithdrawActivity

/**
 * Every builder puts its target under a string extra key that the receiving activity reads back.
 * Renaming or respelling a key, even one that looks misspelled, breaks that screen silently
 * because the extra is simply missing.
 */
class IntentUtils(private val valrezaRepo: ValrezaRepository) {
    companion object {
        /**
         * Tag used for the warning logged when no matcher code maps to a MatchedUriCode.
         */
        const val logTag = "IntentUtils"

        /**
         * Query key on DM deep links. getIntentActionType only checks that the key is present, so
         * "?subRenewNoti=" with an empty value still sets the flag.
         */
        const val subRenewNotiQueryKey = "subRenewNoti"

        /**
         * Throws until getOrCreateInstance has run once, so application start-up must create the
         * instance before any caller uses this accessor.
         */
        fun getInstance() = instance ?: throw IllegalStateException("IntentUtils Not Initialized")

        private val uriMatcher = UriMatcher(UriMatcher.NO_MATCH).apply {
            // Only URIs whose authority is deeplink.example can match. Other hosts are rewritten
            // onto this one in getIntentActionType before matching.
            addURI("deeplink.example", "home", MatchedUriCode.URI_CODE_HOME.ordinal)
            addURI("deeplink.example", "chat", MatchedUriCode.URI_CODE_CHAT_LIST.ordinal)
            addURI("deeplink.example", "notifications", MatchedUriCode.URI_CODE_NOTIFICATIONS.ordinal)
            addURI("deeplink.example", "revenue", MatchedUriCode.URI_CODE_REVENUE.ordinal)
            // The "*" token accepts any single segment. For "chat/notice/abc" the segment "abc" is
            // later read back as pathSegments[2].
            addURI("deeplink.example", "chat/notice/*", MatchedUriCode.URI_CODE_NOTICE_CHAT_ROOM.ordinal)
            addURI("deeplink.example", "chat/dm/*", MatchedUriCode.URI_CODE_DM_CHAT_ROOM.ordinal)
            addURI("deeplink.example", "chat/twin-dm/*", MatchedUriCode.URI_CODE_DM_CHAT_ROOM_AI_TWIN.ordinal)
            // The longer pattern first: the matcher takes the first child that matches a segment, so
            // "*" added before it would take "dm".
            addURI("deeplink.example", "chat/album/dm/*", MatchedUriCode.URI_CODE_CHAT_ALBUM.ordinal)
            addURI("deeplink.example", "chat/album/*", MatchedUriCode.URI_CODE_CHAT_ALBUM_V2.ordinal)
            addURI("deeplink.example", "post/create", MatchedUriCode.URI_CODE_POST_EDITOR.ordinal)
            addURI("deeplink.example", "post/*", MatchedUriCode.URI_CODE_POST_DETAIL.ordinal)
            addURI("deeplink.example", "store/product/*", MatchedUriCode.URI_CODE_STORE_PRODUCT.ordinal)
            addURI("deeplink.example", "story/*/*", MatchedUriCode.URI_CODE_STORY_VIEWER.ordinal)
            addURI("deeplink.example", "deposit/charge/select-item", MatchedUriCode.URI_CODE_CHARGE.ordinal)
            addURI("deeplink.example", "roulette/*", MatchedUriCode.URI_CODE_ROULETTE.ordinal)
            addURI("deeplink.example", "live/*", MatchedUriCode.URI_CODE_LIVE_STREAM.ordinal)
            // Short "m/<planId>" form. The plan id is read from pathSegments[1].
            addURI("deeplink.example", "m/*", MatchedUriCode.URI_CODE_MEMBERSHIP_PLAN_DETAIL.ordinal)
            // Path segments are category/explore/<categoryId>/bucket/<bucketId>, so the ids sit at
            // indexes 2 and 4.
            addURI(
                "deeplink.example",
                "category/explore/*/bucket/*",
                MatchedUriCode.URI_CODE_EXPLORE_BUCKET.ordinal
            )
            addURI("deeplink.example", "category/explore/*", MatchedUriCode.URI_CODE_EXPLORE_CATEGORY.ordinal)
            addURI("deeplink.example", "s/*", MatchedUriCode.URI_CODE_SHORTEN_URL.ordinal)
            addURI("deeplink.example", "offerwall/tnk", MatchedUriCode.URI_CODE_OFFERWALL_TNK.ordinal)
            addURI("deeplink.example", "memberships", MatchedUriCode.URI_CODE_MEMBERSHIP.ordinal)
            addURI("deeplink.example", "*", MatchedUriCode.URI_CODE_USER_WALL.ordinal)
            // Shares the "*" node with the line above, so "alice/wall" adds a "wall" child under
            // it and both forms lead to the user wall.
            addURI("deeplink.example", "*/wall", MatchedUriCode.URI_CODE_USER_WALL_LEGACY.ordinal)
        }

        /**
         * Converts the matcher's integer result back to the enum by comparing ordinals. UriMatcher
         * returns NO_MATCH (-1) both for unknown paths and for intermediate nodes such as
         * "chat/notice" with no id. No ordinal equals -1, so the result is null and a warning is
         * logged.
         */
        fun findMatchedUriCode(uri: Uri): MatchedUriCode? {
            val matchedUriCodeOrdinal = uriMatcher.match(uri)

            // Linear scan over the enum values. It is enough here because each ordinal appears at
            // most once.
            val matchedUriCode = MatchedUriCode.values().firstOrNull { uriCode ->
                uriCode.ordinal == matchedUriCodeOrdinal
            }

            if (matchedUriCode == null) {
                Log.warn(logTag, "findMatchedUriCode failed, matchedUriCodeOrdinal: $matchedUriCodeOrdinal")
            }

            return matchedUriCode
        }

        @Volatile
        internal var instance: IntentUtils? = null
        /**
         * Double-checked creation: the first null check avoids locking once the instance exists,
         * and the second check inside the lock stops two racing threads from both constructing
         * one. A later call with a different repository still returns the first instance.
         */
        fun getOrCreateInstance(valrezaRepo: ValrezaRepository) =
            instance ?: synchronized(this) {
                instance ?: IntentUtils(valrezaRepo).also { instance = it }
            }

        /**
         * Accepts only ACTION_VIEW intents whose data scheme is http, https or exampleapp. The
         * scheme is lowercased with Locale.ENGLISH, so "HTTPS" passes. The host is not checked
         * here, so unrelated https links are returned too and are rejected later by
         * getIntentActionType.
         */
        fun getDeepLinkUri(intent: Intent?): Uri? {
            if (intent?.action != Intent.ACTION_VIEW) {
                return null
            }

            // Custom scheme links are accepted here and later rewritten onto the https deeplink
            // host.
            val validSchemas = listOf("https", "http", "exampleapp")

            return if (validSchemas.contains(intent?.data?.scheme?.lowercase(Locale.ENGLISH))) {
                intent?.data
            } else {
                null
            }
        }
    }

    /**
     * Converts the user payloads fetched in getIntentActionType into Profile objects, whose uid is
     * then used to build targets.
     */
    private val cache = ProfileMapper()

    /**
     * Turns a raw cid string into a chat room Intent. reservedAction is kept only for DM cids,
     * because notice targets are built without it.
     */
    fun getChatRoomIntentForCid(
        context: Context,
        cid: String,
        reservedAction: ChatRoomReservedAction? = null
    ): Intent {
        // CidUtils.parseCid yields either a NoticeCid or a DmCid, and the when below covers both.
        val parsedCid = CidUtils.parseCid(cid)
        val target = when (parsedCid) {
            is Cid.NoticeCid -> ChatRoomTarget.Notice(parsedCid)
            is Cid.DmCid -> ChatRoomTarget.Dm(parsedCid, reservedAction)
        }

        // Passes through getChatRoomIntent, so a DM cid whose uids are both or neither the current
        // user does not open ChatRoomActivity.
        return getChatRoomIntent(context, target)
    }

    /**
     * Starts the call screen directly. getVideoCallingIntent adds FLAG_ACTIVITY_NEW_TASK, which
     * lets a non-activity context, such as an application or service context, launch it.
     */
    fun startVideoCall(
        context: Context,
        callType: CallType?,
        initiatorUid: String? = null,
        calleeUid: String? = null,
        callId: String? = null,
        hasAccepted: Boolean = false,
        fee: Int? = null,
    ) {
        context.startActivity(
            getVideoCallingIntent(
                context = context,
                callType = callType,
                initiatorUid = initiatorUid,
                calleeUid = calleeUid,
                callId = callId,
                hasAccepted = hasAccepted,
                fee = fee
            )
        )
    }

    /**
     * The slider target travels as a single extra under the key "target".
     */
    fun getDmChatRoomAlbumSliderIntent(context: Context, target: ChatRoomAlbumSliderTarget): Intent {
        return Intent(context, DmChatRoomAlbumSliderActivity::class.java).apply {
            putExtra("target", target)
        }
    }

    /**
     * Plain explicit Intent with no extras or flags.
     */
    fun getDevToolsIntent(context: Context) = Intent(context, DevToolsActivity::class.java)

    /**
     * Despite taking a single uid, this opens DmChatRoomAlbumActivity for the DM cid between the
     * current user and uid. It is the destination of the DmAlbumActivity navigation action.
     */
    fun getUserProfileIntent(context: Context, uid: String): Intent {
        // Throws IllegalArgumentException when nobody is signed in, before any Intent is built.
        val myUid = valrezaRepo.currentUid ?: throw IllegalArgumentException("invalid myUid")
        // require throws IllegalArgumentException when uid is the current user's own uid, so a DM
        // cid is never built with the same user on both sides.
        require(!CidUtils.getInstance().isMyUid(uid)) { "invalid uid, same as myUid" }

        return getDmChatRoomAlbumIntent(context, CidUtils.buildDmCid(myUid, uid))
    }

    /**
     * Wraps the email in EmailVerificationLoginInfo, so the verification screen gets one
     * parcelable object rather than a bare string.
     */
    fun getEmailVerificationIntent(context: Context, email: String): Intent {
        return Intent(context, EmailVerificationActivity::class.java).apply {
            putExtra(
                "emailLoginInfo",
                EmailVerificationLoginInfo(email = email)
            )
        }
    }

    /**
     * Shared by direct callers and by MainActivity's explore-bucket reserved action, both of which
     * carry a TargetBucket of category and bucket ids.
     */
    fun getExploreCategoryShowMoreIntent(
        context: Context,
        targetBucket: TargetBucket
    ): Intent {
        return Intent(
            context,
            ExploreCategoryShowMoreActivity::class.java
        ).apply {
            putExtra(
                "ExpCatShowMoreActivity.target",
                targetBucket
            )
        }
    }

    /**
     * Uri.parse does not validate the string, so a malformed url still yields an Intent; failure
     * only surfaces when the Intent is started.
     */
    fun getUrlViewIntent(url: String) = Intent(Intent.ACTION_VIEW, Uri.parse(url))

    fun getUriViewIntent(uri: Uri) = Intent(Intent.ACTION_VIEW, uri)

    /**
     * Opens the user's mail app (its inbox, where the verification mail to email arrives), letting
     * the user choose when several are installed.
     */
    fun createMailAppIntent(context: Context, email: String): Intent =
        Intent.createChooser(
            Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_EMAIL),
            email
        )

    /**
     * The target uid travels under "FanRankActivity.targetUid".
     */
    fun getFanRankIntent(context: Context, targetUid: String): Intent =
        Intent(context, FanRankActivity::class.java).apply {
            putExtra("FanRankActivity.targetUid", targetUid)
        }

    /**
     * Builds the live viewer Intent. The broadcaster uid and live id are packed together into one
     * LiveTarget extra.
     */
    fun getLiveAgoraIntent(
        context: Context,
        targetUid: String,
        liveId: String
    ) = Intent(
        context,
        LiveAgoraActivity::class.java
    ).apply {
        putExtra("LiveAgora.target", LiveTarget(targetUid, liveId))
    }

    /**
     * Opens the broadcasting screen with no extras.
     */
    fun getLiveCastIntent(context: Context) =
        Intent(context, LiveCastActivity::class.java)

    /**
     * Assigning flags replaces any earlier flags. FLAG_ACTIVITY_CLEAR_TOP makes an existing
     * MainActivity in the task come to the front with the activities above it finished, rather
     * than stacking a second copy. The tab and reserved action are added only when non-null, so
     * the receiver sees them absent rather than null.
     */
    fun getMainIntent(
        context: Context,
        tab: MainTab? = null,
        reservedAction: MainActivityReservedAction? = null
    ): Intent = Intent(context, MainActivity::class.java).apply {
        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        if (tab != null) {
            putExtra("mainTab", tab)
        }
        if (reservedAction != null) {
            putExtra("MainActivity.reservedAction", reservedAction)
        }
    }

    /**
     * Private entry point shared by the public membership builders. Each builder wraps its choice
     * in a MembershipActivityTarget.
     */
    private fun getMembershipIntent(
        context: Context,
        target: MembershipActivityTarget
    ): Intent {
        return Intent(
            context,
            MembershipActivity::class.java
        ).apply {
            putExtra(
                "membership.target",
                target
            )
        }
    }

    /**
     * Opens the management screen directly on the free-plan design step.
     */
    fun getFreeMembershipPlanDesignIntent(
        context: Context
    ): Intent {
        return getMembershipManagementIntent(
            context = context,
            target = MembershipManagementActivityTarget.MembershipFreePlanDesign
        )
    }

    /**
     * All membership management screens share MembershipManagementActivity and differ only in the
     * target extra.
     */
    private fun getMembershipManagementIntent(
        context: Context,
        target: MembershipManagementActivityTarget
    ): Intent {
        return Intent(
            context,
            MembershipManagementActivity::class.java
        ).apply {
            putExtra("membershipManagement.target", target)
        }
    }

    /**
     * Design step with a caller-chosen MembershipPlanDesignMode.
     */
    fun getMembershipPlanDesignIntent(
        context: Context,
        mode: MembershipPlanDesignMode
    ): Intent {
        return getMembershipManagementIntent(
            context = context,
            target = MembershipManagementActivityTarget.MembershipPlanDesign(mode = mode)
        )
    }

    /**
     * Also reached from the "m/<planId>" deep link through
     * MembershipActivityMembershipDetailFragment.
     */
    fun getMembershipDetailIntent(
        context: Context,
        membershipPlanId: String
    ): Intent {
        return getMembershipIntent(
            context = context,
            target = MembershipActivityTarget.MembershipDetail(membershipPlanId = membershipPlanId)
        )
    }

    /**
     * Management screen showing the list of plans.
     */
    fun getMembershipPlanListIntent(
        context: Context
    ): Intent {
        return getMembershipManagementIntent(
            context = context,
            target = MembershipManagementActivityTarget.MembershipPlanList
        )
    }

    /**
     * Picks the my-page tab from the stored celeb flag: true gives MYPAGE_CELEB and false gives
     * MYPAGE_FAN. Any other result leaves the tab null, so MainActivity receives no mainTab extra.
     */
    fun getMyPageIntent(context: Context): Intent {
        val isCeleb = valrezaRepo.staticHolder.flag == true

        val myPageTab = when (isCeleb) {
            true -> MainTab.MYPAGE_CELEB
            false -> MainTab.MYPAGE_FAN
            else -> null
        }

        return getMainIntent(
            context = context,
            tab = myPageTab
        )
    }

    /**
     * Builds the notice cid from the signed-in uid and opens DmChatRoomAlbumActivity with it, not
     * ChatRoomActivity. It throws IllegalArgumentException when no user is signed in.
     */
    fun getNoticeChatRoomIntent(
        context: Context,
        target: NoticeChannelTarget
    ): Intent {
        val cid = Cid.NoticeCid(
            channelOwnerUid = valrezaRepo.currentUid ?: throw IllegalArgumentException("invalid myUid"),
            target = target
        )
        return getDmChatRoomAlbumIntent(context, cid.id)
    }

    /**
     * Reached from the "notifications" deep link through the Refresh action.
     */
    fun getAlarmListIntent(context: Context) =
        Intent(context, AlarmListActivity::class.java)

    /**
     * The target extra is optional. Without it the activity gets no "payment_management_target"
     * key and chooses its own default screen.
     */
    fun getPaymentManagementIntent(
        context: Context,
        target: PaymentManagementActivityTarget? = null
    ): Intent {
        return Intent(
            context,
            PaymentManagementActivity::class.java
        ).apply {
            if (target != null) {
                putExtra(
                    "payment_management_target",
                    target
                )
            }
        }
    }

    /**
     * Every PostActivity destination (detail, list, store product) travels as one
     * PostActivityTarget under "postNavTarget".
     */
    internal fun getPostIntent(
        context: Context,
        target: PostActivityTarget
    ): Intent {
        return Intent(
            context,
            PostActivity::class.java
        ).apply {
            putExtra(
                "postNavTarget",
                target
            )
        }
    }

    /**
     * replyId and from may be null. The deep-link path always passes
     * isBackPressedDestinationPostList = true, so back from a linked post goes to the post list.
     */
    fun getPostDetailIntent(
        context: Context,
        postId: String,
        replyId: String? = null,
        isBackPressedDestinationPostList: Boolean = false,
        from: PostDetailFrom? = null
    ): Intent = getPostIntent(
        context = context,
        target = PostActivityTarget.PostDetail(
            postId,
            replyId,
            isBackPressedDestinationPostList = isBackPressedDestinationPostList,
            from = from
        )
    )

    /**
     * Also used by the "post/create" deep link with PostEditorMode.Create.
     */
    fun getPostEditorIntent(context: Context, mode: PostEditorMode) = Intent(
        context,
        PostEditorActivity::class.java
    ).apply {
        putExtra("PostEditor.mode", mode)
    }

    /**
     * The media data travels as one extra under "linkPlayerData".
     */
    fun getPostLinkTypeMediaPlayerIntent(
        context: Context,
        data: PostLinkTypeMediaPlayerData
    ) = Intent(
        context,
        PostLinkTypeMediaPlayerActivity::class.java
    ).apply {
        putExtra("linkPlayerData", data)
    }

    /**
     * Service Intent, not an activity Intent. It carries the same kind of LiveTarget as
     * getLiveAgoraIntent, under its own key.
     */
    fun getLiveStreamServiceIntent(
        context: Context,
        targetUid: String,
        liveId: String
    ): Intent {
        return Intent(
            context,
            LiveStreamService::class.java
        ).apply {
            putExtra("LiveStreamService.target", LiveTarget(targetUid, liveId))
        }
    }

    /**
     * targetTab defaults to POST. The deep-link path never overrides it.
     */
    fun getPostListIntent(
        context: Context,
        targetUid: String,
        targetTab: PostListTab = PostListTab.POST
    ): Intent {
        return getPostIntent(
            context = context,
            target = PostActivityTarget.PostList(
                targetUid = targetUid,
                targetTab = targetTab
            )
        )
    }

    /**
     * A creator's wall is their post list.
     */
    fun getWallIntent(context: Context, targetUid: String): Intent =
        getPostListIntent(context, targetUid)

    fun getAudioPickerIntent(): Intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
        type = "audio/*"
        addCategory(Intent.CATEGORY_OPENABLE)
    }.let { chooseIntent -> Intent.createChooser(chooseIntent, "Choose") }

    /**
     * Central chat Intent builder. DM targets are checked against the current user first and can
     * be redirected elsewhere; notice targets always open ChatRoomActivity.
     */
    internal fun getChatRoomIntent(
        context: Context,
        target: ChatRoomTarget,
        flags: Int? = null
    ): Intent {
        // Only DM targets carry two uids to check. Notice targets skip this block.
        if (target is ChatRoomTarget.Dm) {
            val cidUtils = CidUtils.getInstance()
            // When both sides are the current user, the result is a profile Intent for that uid.
            // The isCeleb argument is the current value of getNeedsEmailVerifyLive, and the !!
            // throws if that LiveData has no value yet.
            if (cidUtils.isMyUid(target.cid.uidA) && cidUtils.isMyUid(target.cid.uidB)) {
                return getProfileIntentForUser(
                    context,
                    isCeleb = valrezaRepo.isCeleb.value!!,
                    uid = target.cid.uidA
                )
            } else if (!cidUtils.isMyUid(target.cid.uidA) && !cidUtils.isMyUid(target.cid.uidB)) {
                // A DM between two other users returns the plain main screen rather than a chat
                // room.
                return getMainIntent(context)
            }
        }

        // Reached for notice targets and for DMs where exactly one side is the current user.
        return Intent(context, ChatRoomActivity::class.java).apply {
            putExtra("ChatRoomActivity.target", target)
            // A caller-supplied flags value replaces CLEAR_TOP entirely instead of being combined
            // with it.
            this.flags = flags ?: Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
    }

    /**
     * position is the index of the first media item shown. It defaults to 0, the first item.
     */
    fun getPostMediaSliderIntent(
        context: Context,
        postId: String,
        position: Int = 0
    ) = Intent(
        context,
        PostMediaSliderActivity::class.java
    ).apply {
        putExtra("PostMediaSlider.postId", postId)
        putExtra("PostMediaSlider.position", position)
    }

    /**
     * Suspends because resolving the action can fetch users, products, live streams, roulettes or
     * shortened links from the API. The returned map is non-null only for DM chat and post list
     * links.
     */
    suspend fun handleIntentUri(context: Context, uri: Uri): Pair<Intent, Map<String, String>?> {
        val type = getIntentActionType(uri)

        return toIntentWithParams(context, type)
    }

    /**
     * Resolves a URI to a NavigationAction, calling itself recursively after each rewrite: custom
     * scheme, legacy host, shortened link, af_dp parameter or page link. Each step ends in a
     * canonical deeplink.example URI or an exception. Failures surface as IllegalStateException,
     * InvalidIntentUriException, NoMatchedIntentUriCodeException, InvalidUriForIntentActionType or
     * API errors, so callers must catch them.
     */
    suspend fun getIntentActionType(uri: Uri): NavigationAction {
        val logKey = getTag(this) + ", getIntentActionType"

        Timber.tag(logKey).d("scheme: ${uri.scheme}, host: ${uri.host}, pathSegments: ${uri.pathSegments}")
        val url = uri.toString()
        if (uri.scheme?.contains("exampleapp") == true) {
            Log.info(logKey, "handle deeplink by scheme: $url")
            return getIntentActionType(Uri.parse("https://deeplink.example/${uri.host}${uri.path}" + (uri.encodedQuery?.let { "?$it" } ?: "")))
        }

        // Legacy links keep their scheme, path and query; only the authority is swapped before
        // matching again.
        if (uri.host == "legacy.example") {
            Log.info(logKey, "handle deeplink by old")
            return getIntentActionType(uri.buildUpon().authority("deeplink.example").build())
        }

        // From here on, a deeplink.example URI either returns an action or throws, so the checks
        // after this block only ever see other hosts.
        if (uri.host == "deeplink.example" && uri.pathSegments != null) {
            val matchedUriCode = findMatchedUriCode(uri)

            Log.info(
                logKey,
                "handle deeplink by host: $url, pathSegment: ${uri.pathSegments}, matchedUriCode: $matchedUriCode"
            )

            return when (matchedUriCode) {
                MatchedUriCode.URI_CODE_HOME -> {
                    NavigationAction.Dismiss
                }

                MatchedUriCode.URI_CODE_CHAT_LIST -> {
                    NavigationAction.Close
                }

                MatchedUriCode.URI_CODE_NOTIFICATIONS -> {
                    NavigationAction.Refresh
                }

                MatchedUriCode.URI_CODE_REVENUE -> {
                    NavigationAction.Reload
                }

                // Path is chat/notice/<targetId>. The optional "from" query gives true only when
                // its value maps to REGULAR_DM_NOTI, false for any other value, and null when the
                // parameter is absent.
                MatchedUriCode.URI_CODE_NOTICE_CHAT_ROOM -> {
                    val myUid = valrezaRepo.currentUid ?: throw IllegalStateException("invalid myUid")

                    val fromDM = uri.getQueryParameter("from")?.let { fromQueryValue ->
                        NoticeChatRoomDeepLinkFromQueryValue.of(
                            fromQueryValue
                        ) == NoticeChatRoomDeepLinkFromQueryValue.REGULAR_DM_NOTI
                    }
                    // Both a missing segment and an id that NoticeChannelTarget.of cannot map end
                    // in the same IllegalStateException.
                    val noticeTargetId = uri.pathSegments.getOrNull(2)
                    val target = noticeTargetId?.let {
                        NoticeChannelTarget.of(it)
                    } ?: throw IllegalStateException("invalid NoticeChannelTarget, id: $noticeTargetId")

                    val cid = Cid.NoticeCid(myUid, target)
                    NavigationAction.ChatActivityNoticeChatRoom(
                        ChatRoomTarget.Notice(
                            cid,
                            fromRegularDmNotification = fromDM
                        )
                    )
                }

                // Path is chat/dm/<uidOrUsername>. The segment may be either form, so the user is
                // fetched to obtain the real uid that goes into the DmCid.
                MatchedUriCode.URI_CODE_DM_CHAT_ROOM -> {
                    val myUid = valrezaRepo.currentUid ?: throw IllegalStateException("invalid myUid")
                    val targetUidOrUsername = uri.pathSegments.getOrNull(2) ?: throw IllegalStateException("invalid targetUidOrUsername")
                    val subscriberRenewalNotification = uri.getQueryParameter(
                        subRenewNotiQueryKey
                    ) != null
                    // The fetch runs on Dispatchers.IO, while the surrounding coroutine's
                    // dispatcher is restored for building the action.
                    val user = withContext(Dispatchers.IO) {
                        cache.toProfile(valrezaRepo.api.fetchUser(uidOrUsername = targetUidOrUsername).user)
                    }

                    // The utm map (utmSource "chat_link", utmMedium the target uid) is passed back
                    // to the caller as the second element of toIntentWithParams' result.
                    NavigationAction.ChatActivityDmChatRoom(
                        ChatRoomTarget.Dm(Cid.DmCid(myUid, user.uid), fromSubscriptionRenewNotification = subscriberRenewalNotification),
                        mapOf("utmSource" to "chat_link", "utmMedium" to user.uid)
                    )
                }

                // Twin DM links resolve the twin's uid from the API like normal DM links, but no
                // subRenewNoti flag is read for them.
                MatchedUriCode.URI_CODE_DM_CHAT_ROOM_AI_TWIN -> {
                    // 뷰어 사용자 UID
                    val myUid = valrezaRepo.currentUid ?: throw IllegalStateException("invalid myUid")

                    // 트윈 사용자 ID
                    val twinTargetId = uri.pathSegments.getOrNull(2) ?: throw IllegalStateException("invalid targetUidOrUsername")

                    val twinUser = withContext(Dispatchers.IO) {
                        valrezaRepo.api.fetchUser(twinTargetId)
                    }.user

                    NavigationAction.ChatActivityDmChatRoom(
                        ChatRoomTarget.Dm(
                            Cid.DmCid(
                                uidA = myUid,
                                uidB = twinUser.uid,
                                misaToUserUid = twinUser.uid // Twin uses same ID for Twin ID & AI Model ID
                            )
                        ),
                        mapOf("utmSource" to "chat_link", "utmMedium" to twinUser.uid)
                    )
                }

                // Path is chat/album/dm/<uidOrUsername>, so the user is at index 3. The resolved
                // uid later becomes a DM cid with the current user in getUserProfileIntent.
                MatchedUriCode.URI_CODE_CHAT_ALBUM -> {
                    val targetUidOrUsername = uri.pathSegments.getOrNull(3) ?: throw IllegalStateException("invalid targetUidOrUsername")

                    val user = withContext(Dispatchers.IO) {
                        cache.toProfile(valrezaRepo.api.fetchUser(uidOrUsername = targetUidOrUsername).user)
                    }

                    NavigationAction.DmAlbumActivity(user.uid)
                }

                // Path is chat/album/<cid>. The raw cid string is passed on without parsing or a
                // network call.
                MatchedUriCode.URI_CODE_CHAT_ALBUM_V2 -> {
                    val cid = uri.pathSegments.getOrNull(2) ?: throw IllegalStateException("invalid cid")

                    NavigationAction.DmAlbumActivityV2(cid = cid)
                }

                // Opens the post editor in create mode through the Back action.
                MatchedUriCode.URI_CODE_POST_EDITOR -> {
                    NavigationAction.Back
                }

                // Path is post/<postId>. Only the id is read; the matcher already routed
                // "post/create" to the editor.
                MatchedUriCode.URI_CODE_POST_DETAIL -> {
                    val postId = uri.pathSegments.getOrNull(1) ?: throw IllegalStateException("invalid postId")

                    NavigationAction.PostDetailActivity(postId)
                }

                // Both "/<name>" and "/<name>/wall" carry the user at index 0.
                MatchedUriCode.URI_CODE_USER_WALL,
                MatchedUriCode.URI_CODE_USER_WALL_LEGACY -> {
                    val targetUidOrUsername = uri.pathSegments.getOrNull(0) ?: throw IllegalStateException("invalid targetUidOrUsername")

                    val user = withContext(Dispatchers.IO) {
                        cache.toProfile(valrezaRepo.api.fetchUser(uidOrUsername = targetUidOrUsername).user)
                    }

                    // A wall link that resolves to a fan account is rejected with
                    // InvalidIntentUriException, so no post list opens for it.
                    if (user.isFan) {
                        throw InvalidIntentUriException("invalid uri, invalid post list target, fan, uri: $uri")
                    }

                    NavigationAction.PostListActivity(
                        user.uid,
                        mapOf("utmSource" to "wall_link", "utmMedium" to user.uid)
                    )
                }

                // No path data is needed; MainActivity opens the charge dialog through its
                // reserved action.
                MatchedUriCode.URI_CODE_CHARGE -> {
                    NavigationAction.MainActivityChargeDialog(
                        MainActivityReservedAction.OpenChargeDialog
                    )
                }

                // Path is store/product/<productId>. The product is fetched only to learn its
                // owner uid, which PostActivity needs together with the id.
                MatchedUriCode.URI_CODE_STORE_PRODUCT -> {
                    val productId = uri.pathSegments.getOrNull(2) ?: throw IllegalStateException("invalid productId")

                    val model = withContext(Dispatchers.IO) {
                        valrezaRepo.api.fetchProduct(productId = productId)
                    }.product

                    NavigationAction.PostActivityStoreDetailFragment(
                        targetUid = model.uid,
                        productId = productId
                    )
                }

                // Path is roulette/<rouletteId>. Any RouletteInfo other than Valid throws, and the
                // is-check smart-casts rouletteInfo so its uid can be read below.
                MatchedUriCode.URI_CODE_ROULETTE -> {
                    val rouletteId = uri.pathSegments.getOrNull(1) ?: throw IllegalStateException("invalid rouletteId")

                    val rouletteInfo =
                        RouletteRepository.getInstance().getRouletteInfo(rouletteId)
                    if (rouletteInfo !is RouletteInfo.Valid) {
                        throw IllegalStateException("invalid rouletteInfo")
                    }

                    NavigationAction.RouletteActivity(
                        rouletteId = rouletteId,
                        targetUid = rouletteInfo.uid
                    )
                }

                // Path is live/<liveId>. The stream info is fetched to learn the broadcaster uid
                // for the LiveTarget.
                MatchedUriCode.URI_CODE_LIVE_STREAM -> {
                    val liveId = uri.pathSegments.getOrNull(1) ?: throw IllegalStateException("invalid liveId")

                    val liveStream = withContext(Dispatchers.IO) {
                        valrezaRepo.api.getLiveStreamInfo(liveId)
                    }

                    NavigationAction.LiveAgoraActivity(
                        liveId = liveId,
                        targetUid = liveStream.livestream.uid
                    )
                }

                MatchedUriCode.URI_CODE_MEMBERSHIP_PLAN_DETAIL -> {
                    val membershipPlanId = uri.pathSegments.getOrNull(1) ?: throw IllegalStateException("invalid membershipPlanId")

                    NavigationAction.MembershipActivityMembershipDetailFragment(
                        membershipPlanId
                    )
                }

                // Path is category/explore/<categoryId>. The id is handed to MainActivity as an
                // explore reserved action.
                MatchedUriCode.URI_CODE_EXPLORE_CATEGORY -> {
                    val categoryId = uri.pathSegments.getOrNull(2) ?: throw IllegalStateException("invalid categoryId")

                    NavigationAction.MainActivityExploreTab(
                        MainActivityReservedAction.OpenExploreCategory(categoryId)
                    )
                }

                // Path is category/explore/<categoryId>/bucket/<bucketId>, so index 2 is the
                // category and index 4 is the bucket.
                MatchedUriCode.URI_CODE_EXPLORE_BUCKET -> {
                    val categoryId = uri.pathSegments.getOrNull(2) ?: throw IllegalStateException("invalid categoryId")
                    val bucketId = uri.pathSegments.getOrNull(4) ?: throw IllegalStateException("invalid bucketId")

                    NavigationAction.MainActivityExploreTabBucket(
                        MainActivityReservedAction.OpenExploreBucket(
                            TargetBucket(
                                categoryId = categoryId,
                                bucketId = bucketId
                            )
                        )
                    )
                }

                // The whole link string, not just the trailing id, is sent to the redirect lookup.
                // The redirect target is then resolved recursively.
                MatchedUriCode.URI_CODE_SHORTEN_URL -> {
                    try {
                        val response =
                            valrezaRepo.api.fetchShortenLinkRedirectLocation(
                                link = url
                            )
                        val redirectLocation = ShortenLinkRedirectLocation.from(response!!)
                        // A shortened link that points at another shortened link recurses again;
                        // there is no depth limit.
                        getIntentActionType(redirectLocation.uri)
                    } catch (e: Exception) {
                        // The catch covers the API call and the recursive resolution alike, so any
                        // failure falls back to opening the short link in an external browser.
                        Log.errorWithThrowable(getTag(this), "getShortenLinkRedirectLocation failed", e)
                        NavigationAction.ExternalBrowserShortenUrl(uri)
                    }
                }

                // Throws when nobody is signed in. toIntentWithParams sends this action to the
                // main screen with the charge dialog.
                MatchedUriCode.URI_CODE_OFFERWALL_TNK -> {
                    NavigationAction.TnkOfferwall(
                        myUid = valrezaRepo.currentUid ?: throw IllegalStateException("invalid myUid")
                    )
                }

                // "?state=expired" selects tab 1 and anything else, including no state, selects
                // tab 0. The value becomes the "targetTab" extra of the subscription list.
                MatchedUriCode.URI_CODE_MEMBERSHIP -> {
                    NavigationAction.Membership(
                        targetTab = if (uri.getQueryParameter("state") == "expired") {
                            1
                        } else {
                            0
                        }
                    )
                }

                // Path is story/<usernameOrUid>/<storyId>. The owner segment must be present,
                // though only the story id is used.
                MatchedUriCode.URI_CODE_STORY_VIEWER -> {
                    uri.pathSegments.getOrNull(1) ?: throw IllegalStateException("invalid usernameOrUid")
                    val storyId = uri.pathSegments.getOrNull(2) ?: throw IllegalStateException("invalid storyId")

                    NavigationAction.StoryViewer(storyId)
                }

                else -> {
                    throw NoMatchedIntentUriCodeException("noMatchedUriCode, uri: $uri")
                }
            }
        }

        // For the onelink form, the real deep link travels in the af_dp query parameter and is
        // resolved recursively. Without it the link is rejected.
        if (url.contains("onelink.example/TEMPLATE_ID")) {
            val deepLinkValue = uri.getQueryParameter("af_dp")

            Log.info(logKey, "handle appsflyer link $url, af_dp: $deepLinkValue")
            return if (deepLinkValue != null) {
                getIntentActionType(Uri.parse(deepLinkValue))
            } else {
                throw InvalidUriForIntentActionType("Invalid intent uri, appsflyer: $uri")
            }
        }

        // Page links are turned into deeplink.example links by text replacement on the whole
        // string, keeping the remaining path and query.
        if (url.contains("pagelink.example/LINK_ID")) {
            return getIntentActionType(Uri.parse(url.replace("pagelink.example/LINK_ID", "deeplink.example")))
        }

        // Reached for any host none of the rules above recognize.
        throw InvalidUriForIntentActionType("Invalid intent uri: $uri")
    }

    /**
     * Chooses between post list and fan profile using the profile's own celeb flag.
     */
    fun getProfileIntent(
        context: Context,
        profile: Profile
    ) = getProfileIntentForUser(context, isCeleb = profile.isCeleb, uid = profile.uid)

    /**
     * By uid alone: the stored (or fetched) profile's celeb flag chooses, and an unknown user gets
     * the fan profile.
     */
    @Suppress("DEPRECATION")
    fun getProfileIntent(
        context: Context,
        uid: String
    ) = getProfileIntentForUser(context, isCeleb = ProfileRepository.getInstance().getProfile(uid)?.isCeleb == true, uid = uid)

    /**
     * Maps each NavigationAction to one Intent. Because this when is used as a value and has no
     * else, adding a NavigationAction subtype requires a branch here. Only ChatActivityDmChatRoom
     * and PostListActivity return their extra map; every other branch pairs the Intent with null.
     */
    fun toIntentWithParams(
        context: Context,
        type: NavigationAction
    ): Pair<Intent, Map<String, String>?> {
        // Local helper that pairs an Intent with no tracking parameters.
        fun withoutParams(intent: Intent) = Pair(intent, null)
        return when (type) {
            is NavigationAction.Dismiss -> withoutParams(
                getMainIntent(
                    context = context,
                    tab = MainTab.HOME
                )
            )

            is NavigationAction.Close -> withoutParams(
                getMainIntent(
                    context = context,
                    tab = MainTab.CHAT
                )
            )

            is NavigationAction.MainActivityChargeDialog -> withoutParams(
                getMainIntent(
                    context = context,
                    reservedAction = type.reservedAction
                )
            )

            is NavigationAction.MainActivityExploreTab -> withoutParams(
                getMainIntent(
                    context = context,
                    tab = MainTab.EXPLORE,
                    reservedAction = type.reservedAction
                )
            )

            is NavigationAction.MainActivityExploreTabBucket -> withoutParams(
                getMainIntent(
                    context = context,
                    tab = MainTab.EXPLORE,
                    reservedAction = type.reservedAction
                )
            )

            is NavigationAction.ChatActivityNoticeChatRoom -> withoutParams(
                getChatRoomIntent(
                    context = context,
                    target = type.target
                )
            )

            is NavigationAction.ChatActivityDmChatRoom -> {
                // DM chat Intents carry the utm map built in getIntentActionType.
                Pair(
                    getChatRoomIntent(
                        context = context,
                        target = type.target
                    ),
                    type.extraArgument
                )
            }

            is NavigationAction.PostActivityStoreDetailFragment -> withoutParams(
                getStoreProductDetailIntent(
                    context = context,
                    targetUid = type.targetUid,
                    productId = type.productId
                )
            )

            is NavigationAction.MembershipActivityMembershipDetailFragment -> withoutParams(
                getMembershipDetailIntent(
                    context = context,
                    membershipPlanId = type.memPlanId
                )
            )

            is NavigationAction.Refresh -> withoutParams(
                getAlarmListIntent(
                    context = context
                )
            )

            is NavigationAction.Reload -> withoutParams(
                getWithdrawIntent(
                    context = context
                )
            )

            is NavigationAction.DmAlbumActivity -> withoutParams(
                getUserProfileIntent(
                    context = context, uid = type.targetUid
                )
            )

            is NavigationAction.DmAlbumActivityV2 -> withoutParams(
                getDmChatRoomAlbumIntent(
                    context = context,
                    cid = type.cid
                )
            )

            // Back is matched by equality rather than with is, which works because it is compared
            // as a single object.
            NavigationAction.Back -> withoutParams(
                getPostEditorIntent(
                    context = context,
                    mode = PostEditorMode.Create
                )
            )

            is NavigationAction.PostDetailActivity -> withoutParams(
                getPostDetailIntent(
                    context = context,
                    postId = type.postId,
                    isBackPressedDestinationPostList = true
                )
            )

            is NavigationAction.PostListActivity -> {
                // Post list Intents carry the "wall_link" utm map.
                Pair(
                    getPostListIntent(
                        context = context,
                        targetUid = type.uid
                    ),
                    type.extraArgument
                )
            }

            is NavigationAction.RouletteActivity -> withoutParams(
                getRouletteIntent(
                    context = context,
                    targetUid = type.targetUid,
                    rouletteId = type.rouletteId
                )
            )

            is NavigationAction.LiveAgoraActivity -> withoutParams(
                getLiveAgoraIntent(
                    context = context,
                    targetUid = type.targetUid,
                    liveId = type.liveId
                )
            )

            is NavigationAction.ExternalBrowserShortenUrl -> withoutParams(
                ExternalBrowserHelper.getExternalBrowserIntent(
                    context = context,
                    uri = type.uri
                )
            )

            is NavigationAction.TnkOfferwall -> withoutParams(
                getMainIntent(
                    context = context,
                    reservedAction = MainActivityReservedAction.OpenChargeDialog
                )
            )

            is NavigationAction.Membership -> withoutParams(
                getSubscriptionListIntent(
                    context = context,
                    targetTab = type.targetTab
                )
            )

            is NavigationAction.StoryViewer -> {
                // Builds the story viewer through the navigation graph, targeting the storyViewer
                // destination of main_nav in MainActivity with a DEEP_LINK-sourced UserStory.
                // createTaskStackBuilder can produce a synthetic back stack, so its intents are
                // inspected.
                val intents = NavDeepLinkBuilder(context)
                    .setGraph(R.navigation.main_nav)
                    .setDestination(
                        R.id.storyViewer,
                        StoryViewerFragmentArgs(
                            StoryViewerTarget.UserStory(
                                type.storyId,
                                StoryViewerTargetFrom.DEEP_LINK
                            )
                        ).toBundle()
                    )
                    .setComponentName(MainActivity::class.java)
                    .createTaskStackBuilder()
                    .intents
                // Only one Intent can be returned, so more than one throws. single() also throws
                // if the list is empty.
                if (intents.size > 1) {
                    throw IllegalStateException("should handle multiple intents, type: $type")
                } else {
                    withoutParams(intent = intents.single())
                }
            }
        }
    }

    /**
     * Celebs get their post list and everyone else gets the fan profile screen.
     */
    fun getProfileIntentForUser(
        context: Context,
        isCeleb: Boolean,
        uid: String
    ) = when (isCeleb) {
        true -> getPostListIntent(
            context = context,
            targetUid = uid
        )

        false -> getFanProfileIntent(
            context = context,
            uid = uid
        )
    }

    /**
     * Every value, including the nulls and the nullable fee, is written as an extra, so the key is
     * always present. FLAG_ACTIVITY_NEW_TASK lets callers start it from a non-activity context.
     */
    fun getVideoCallingIntent(
        context: Context,
        callType: CallType?,
        initiatorUid: String?,
        calleeUid: String?,
        callId: String?,
        hasAccepted: Boolean,
        fee: Int? = null
    ): Intent {
        return Intent(context, VideoCallingActivity::class.java).apply {
            putExtra("callType", callType)
            putExtra("initiator", initiatorUid)
            putExtra("calleeUid", calleeUid)
            putExtra("callId", callId)
            putExtra("hasAccepted", hasAccepted)
            putExtra("fee", fee)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
    }

    /**
     * SINGLE_TOP reuses a fan profile already at the top of the stack, and NO_ANIMATION suppresses
     * the transition. Assigning flags drops any set earlier.
     */
    fun getFanProfileIntent(
        context: Context,
        uid: String
    ) = Intent(
        context,
        ProfileFanActivity::class.java
    ).putExtra(ProfileFanActivity.EXTRA_UID, uid)
        .apply {
            flags =
                Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NO_ANIMATION
        }

    /**
     * initialIndex is written only when given, so the pager falls back to its own default when the
     * key is absent.
     */
    fun getProfileImageViewPagerIntent(
        context: Context,
        targetUid: String,
        index: Int? = null
    ) = Intent(context, ProfileImageViewPagerActivity::class.java).apply {
        putExtra("targetUid", targetUid)
        if (index != null) {
            putExtra("initialIndex", index)
        }
    }

    /**
     * Opens SubscriberListActivity when getNeedsEmailVerifyLive currently holds true, and
     * SubscriptionListActivity for false or no value. Both receive the same two extras.
     */
    fun getSubscriptionListIntent(context: Context, targetTab: Int): Intent {
        // Null when no auth user is loaded, in which case a null targetUid extra is written.
        val targetUid = valrezaRepo.authUserLiveData.value?.uid

        return if (valrezaRepo.isCeleb.value == true) {
            Intent(context, SubscriberListActivity::class.java)
        } else {
            Intent(context, SubscriptionListActivity::class.java)
        }.apply {
            putExtra("SubscriberList.targetUid", targetUid)
            putExtra("targetTab", targetTab)
        }
    }

    /**
     * The originating Intent is nested as the "from" extra only when given, for the auth screen to
     * use after sign-in.
     */
    fun getAuthIntent(context: Context, from: Intent? = null) =
        Intent(context, AuthActivity::class.java).apply {
            if (from != null) {
                putExtra("from", from)
            }
        }

    fun getPurchasedItemsIntent(context: Context): Intent {
        return Intent(context, PurchasedItemsActivity::class.java)
    }

    /**
     * The list type travels as its getString() value rather than as the enum.
     */
    internal fun getRelationshipListIntent(
        context: Context,
        type: RelationshipListType,
        targetUid: String
    ): Intent {
        return Intent(context, RelationshipListActivity::class.java).apply {
            putExtra("RelationshipList.type", type.getString())
            putExtra("RelationshipList.targetUid", targetUid)
        }
    }

    /**
     * NEW_TASK plus CLEAR_TASK finishes the existing task, so AuthActivity becomes its only
     * activity and back cannot return to signed-in screens.
     */
    fun getAuthClearTaskIntent(context: Context) =
        Intent(context, AuthActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }

    /**
     * Owner uid and roulette id are packed into one RouletteTarget extra.
     */
    fun getRouletteIntent(context: Context, targetUid: String, rouletteId: String) =
        Intent(context, RouletteActivity::class.java).apply {
            putExtra("roulette.target", RouletteTarget(targetUid, rouletteId))
        }

    /**
     * Like getAuthClearTaskIntent, it clears the task, so the status screen for a blocked account
     * is the only thing left on the stack.
     */
    fun getAccountStatusIntent(context: Context, blockState: AccountBlockStateDetailed.Blocked) =
        Intent(context, AccountStatusActivity::class.java).apply {
            putExtra("AccountStatus.target", AccountStatusActivityTarget(blockState))
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }

    /**
     * The media input travels as one extra under "SendMediaConfigActivity.data".
     */
    fun getSendMediaConfigIntent(
        context: Context,
        data: SendMediaActivityInput
    ): Intent =
        Intent(context, SendMediaConfigActivity::class.java).apply {
            putExtra("SendMediaConfigActivity.data", data)
        }

    fun getAdditionalDataInputIntent(
        context: Context,
        target: AdditionalDataInputActivityTarget
    ): Intent =
        Intent(context, AdditionalDataInputActivity::class.java).apply {
            // The key must match the one AdditionalDataInputActivity reads, exactly as spelled.
            putExtra("addtionalDataInputNavTarget", target)
        }

    /**
     * Defaults to the settings home screen when no target is given.
     */
    /** A one-to-one inquiry: the help centre's new-request page in the browser. */
    fun getInquiryIntent(context: Context): Intent =
        ExternalBrowserHelper.getExternalBrowserIntent(context, Uri.parse("${ZendeskHelper.helpCenterOrigin}/hc/requests/new"))

    fun getSettingIntent(
        context: Context,
        target: SettingActivityTarget = SettingActivityTarget.SettingHome
    ): Intent =
        Intent(context, SettingActivity::class.java).apply {
            putExtra("settingTarget", target)
        }

    /**
     * The target travels under "AdultCertification.target".
     */
    fun getAdultCertificationIntent(
        context: Context,
        target: AdultCertificationActivityTarget
    ): Intent =
        Intent(context, AdultCertificationActivity::class.java).apply {
            putExtra("AdultCertification.target", target)
        }

    /**
     * Takes the cid as a raw string. CLEAR_TOP returns to an existing album screen instead of
     * stacking another.
     */
    fun getDmChatRoomAlbumIntent(
        context: Context,
        cid: String
    ): Intent =
        Intent(context, DmChatRoomAlbumActivity::class.java).apply {
            putExtra("cid", cid)
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        }

    /**
     * Store product pages are a PostActivity destination and need both the owner uid and the
     * product id.
     */
    fun getStoreProductDetailIntent(
        context: Context,
        targetUid: String,
        productId: String
    ): Intent =
        getPostIntent(
            context = context,
            target = PostActivityTarget.StoreProductDetail(
                targetUid = targetUid,
                productId = productId
            )
        )

    /**
     * Opens the recorder with no extras.
     */
    fun getAudioRecordIntent(
        context: Context
    ): Intent =
        Intent(context, AudioRecordActivity::class.java)

    /**
     * Unlike getSubscriptionListIntent, this always opens SubscriberListActivity for the given
     * uid.
     */
    fun getSubscriberListIntent(
        context: Context,
        targetUid: String
    ): Intent =
        Intent(context, SubscriberListActivity::class.java).apply {
            putExtra("SubscriberList.targetUid", targetUid)
        }

    /**
     * The same main Intent that the "chat" deep link produces through the Close action.
     */
    fun getChatListIntent(
        context: Context
    ): Intent =
        getMainIntent(
            context = context,
            tab = MainTab.CHAT
        )

    /**
     * The target travels under "MembershipCheckout.target".
     */
    fun getSubscriptionCheckoutIntent(
        context: Context,
        target: SubscriptionCheckoutTarget
    ): Intent {
        return Intent(
            context,
            SubscriptionCheckoutActivity::class.java
        ).apply {
            putExtra("MembershipCheckout.target", target)
        }
    }

    /**
     * Goes through getChatRoomIntent, so uid1 and uid2 must include the current user exactly once
     * to reach ChatRoomActivity. flags, when given, replaces the default CLEAR_TOP.
     */
    fun getDmChatRoomIntent(
        context: Context,
        uid1: String,
        uid2: String,
        reservedAction: ChatRoomReservedAction? = null,
        flags: Int? = null
    ): Intent =
        getChatRoomIntent(
            context = context,
            target = ChatRoomTarget.Dm(
                Cid.DmCid(uid1, uid2),
                reservedAction = reservedAction
            ),
            flags = flags
        )

    /**
     * Opens the subscription list without any target uid or tab extras.
     */
    fun getSubscriptionsIntent(
        context: Context
    ): Intent =
        Intent(context, SubscriptionListActivity::class.java)

    /**
     * The !! throws NullPointerException when nobody is signed in.
     */
    fun getDmChatRoomIntentForMe(
        context: Context,
        uid: String,
        reservedAction: ChatRoomReservedAction? = null
    ) =
        getDmChatRoomIntent(
            context = context,
            uid1 = valrezaRepo.currentUid!!,
            uid2 = uid,
            reservedAction = reservedAction
        )

    /**
     * Opens the system notification settings screen for this app.
     */
    fun getAppNotificationSettingsIntent(context: Context): Intent {
        return Intent().apply {
            action = "android.settings.APP_NOTIFICATION_SETTINGS"
            putExtra("app_package", context.packageName)
            putExtra("app_uid", context.applicationInfo.uid)
            // Newer Android releases read this provider extra, while older releases read
            // app_package and app_uid, so all three are set.
            putExtra("android.provider.extra.APP_PACKAGE", context.packageName)
        }
    }

    /**
     * Reached from the "revenue" deep link through the Reload action.
     */
    fun getWithdrawIntent(
        context: Context
    ) = Intent(context, WithdrawActivity::class.java)
}
