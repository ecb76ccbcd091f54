/*
 * Describes an analytics event as a name plus a property map, and holds the enums that supply the
 * string values put into that map. A caller passes a name and optional properties, and the
 * constructor builds a new map from them with the platform entry added. Each nested enum pairs a
 * constant with the exact string that gets recorded. Their companion functions turn app-side types
 * (bucket, notice target, post CTA, chip, story source) into those constants. The when expressions
 * have no else branch, so each must cover every case of its subject.
 */
package to.valreza.android.inAppEvent

import android.os.Parcelable
import analytics.creator.ChipSource
import analytics.creator.ChipType
import kotlinx.parcelize.Parcelize
import postcta.PostCtaFrom
import postcta.PostCtaType
import to.valreza.android.model.NoticeChannelTarget
import to.valreza.android.ui.model.story.StoryViewerTargetFrom

/**
 * Open so subclasses can fix the name and properties of a specific event. With null properties the
 * map holds only the platform entry. Map plus replaces an existing key, so a caller-supplied
 * "platform" value is overwritten by the pair added last.
 */
open class MixpanelEvent(eventName: String, eventProperties: Map<String, Any>? = null) {
    val eventName: String = eventName
    // Every event carries the platform property.
    val eventProperties: Map<String, Any> = (eventProperties ?: mapOf()) + ("platform" to Platform.Android.id)

    /**
     * Only the id strings reach the property map, so renaming a constant changes nothing recorded,
     * but changing an id changes the recorded value.
     */
    enum class UserType(val id: String) {
        FAN("fan"),
        CELEB("celeb"),
        NOT_LOGIN("notLogin"),
        OFFICIAL("official");
    }

    /**
     * The eventProperties initializer reads this id, so changing it changes the platform value on
     * every event.
     */
    enum class Platform(val id: String) {
        Android("android");
    }

    enum class Pg(val id: String) {
        Playstore("playstore"),
        Stripe("stripe"),
        Iamport("iamport"),
        Hecto("hecto"),
        Payple("payple");
    }

    /**
     * Ids are lowercase ISO 4217 currency codes.
     */
    enum class Currency(val id: String) {
        KRW("krw"),
        USD("usd"),
        TWD("twd");
    }

    enum class CelebType(val id: String) {
        ADULT("adult"),
        NOT_ADULT("notAdult");
    }

    /**
     * Shares its simple name with to.valreza.android.model.BucketType, which is why fromBucketType
     * spells the other type out in full. Its ids are PascalCase, unlike most enums here.
     */
    enum class BucketType(val id: String) {
        BIG_BANNER("BigBanner"),
        IMAGE_BANNER("ImageBanner"),
        NEW_CREATORS("NewCreators"),
        POPULAR_CREATORS("PopularCreators"),
        CREATORS_CURATION("CreatorsCuration"),
        LIVE_STREAM("LiveStream");

        companion object {
            /**
             * Maps one-to-one by constant name; for example, model NEW_CREATORS becomes
             * NEW_CREATORS and is recorded as NewCreators.
             */
            fun fromBucketType(from: to.valreza.android.model.BucketType) = when (from) {
                to.valreza.android.model.BucketType.NEW_CREATORS -> NEW_CREATORS
                to.valreza.android.model.BucketType.POPULAR_CREATORS -> POPULAR_CREATORS
                to.valreza.android.model.BucketType.BIG_BANNER -> BIG_BANNER
                to.valreza.android.model.BucketType.IMAGE_BANNER -> IMAGE_BANNER
                to.valreza.android.model.BucketType.CREATORS_CURATION -> CREATORS_CURATION
                to.valreza.android.model.BucketType.LIVE_STREAM -> LIVE_STREAM
            }
        }
    }

    enum class ImageBannerSize(val id: String) {
        IMAGE_BANNER_SMALL("S"),
        IMAGE_BANNER_LARGE("L");
    }

    /**
     * Being Parcelable lets this enum go into a Bundle or Intent extra; the other enums here are
     * not Parcelable.
     */
    @Parcelize
    enum class MediaType(val id: String) : Parcelable {
        IMAGE("image"),
        VIDEO("video"),
        AUDIO("audio");
    }

    enum class TargetGroup(val id: String) {
        ALL_FOLLOWERS("all_followers"),
        NON_SUBSCRIBERS("non_subscribers"),
        SUBSCRIBERS("subscribers"),
        SUBSCRIBERS_WILL_BE_EXPIRED("subs_expiring"),
        VIP("vip");

        companion object {
            /**
             * Renames audience tiers. For example, NoticeChannelTarget.FREE becomes
             * NON_SUBSCRIBERS, recorded as non_subscribers, and SUBSCRIBER_WILL_BE_EXPIRED is
             * recorded as subs_expiring.
             */
            fun fromNoticeTarget(target: NoticeChannelTarget) = when (target) {
                NoticeChannelTarget.ALL -> ALL_FOLLOWERS
                NoticeChannelTarget.FREE -> NON_SUBSCRIBERS
                NoticeChannelTarget.VIP -> VIP
                NoticeChannelTarget.SUBSCRIBER -> SUBSCRIBERS
                NoticeChannelTarget.SUBSCRIBER_WILL_BE_EXPIRED -> SUBSCRIBERS_WILL_BE_EXPIRED
            }
        }
    }

    /**
     * This enum and the next two name their string property type instead of id, so callers read
     * .type.
     */
    enum class LiveStreamUserType(val type: String) {
        VIEWER("viewer"),
        OBSERVER("observer"),
        NOT_LOGIN("notLogin");
    }

    enum class LiveStreamType(val type: String) {
        PUBLIC("public"),
        MEMBERSHIP("membership");
    }

    enum class FanFilterOrderType(val type: String) {
        RECOMMENDATION("recommendation"),
        NEW("new");
    }

    enum class MixpanelPropertyPostCtaType(val id: String) {
        VERIFICATION("verification"),
        UNLOCK_HEART("unlock_heart"),
        UNLOCK_SUBS("unlock_subs"),
        UNLOCK_PAID("unlock_paid");

        companion object {
            /**
             * Matches PostCtaType subclasses with is, so any UnlockHeartCta instance maps to
             * UNLOCK_HEART, recorded as unlock_heart, whatever data it holds.
             */
            fun fromCtaType(type: PostCtaType) = when (type) {
                is PostCtaType.VerificationCta -> VERIFICATION
                is PostCtaType.UnlockHeartCta -> UNLOCK_HEART
                is PostCtaType.UnlockSubsCta -> UNLOCK_SUBS
                is PostCtaType.UnlockPaidCta -> UNLOCK_PAID
            }
        }
    }

    enum class MixpanelPropertyPostCtaFrom(val id: String) {
        HOME_FOLLOWING_TAB("feed_following"),
        HOME_SUBS_TAB("feed_subs"),
        CREATOR_WALL("celeb_wall"),
        POST_DETAIL("post_detail"),
        EXPLORE_POST_DETAIL("search_detail");

        companion object {
            /**
             * PostDetailFrom2 maps to POST_DETAIL. Explore post detail is recorded as
             * search_detail and the creator wall as celeb_wall.
             */
            fun fromPostCtaFrom(from: PostCtaFrom) = when (from) {
                is PostCtaFrom.HomeFollowingFrom -> HOME_FOLLOWING_TAB
                is PostCtaFrom.HomeSubsFrom -> HOME_SUBS_TAB
                is PostCtaFrom.CreatorWallFrom -> CREATOR_WALL
                is PostCtaFrom.PostDetailFrom2 -> POST_DETAIL
                is PostCtaFrom.ExplorePostDetailFrom -> EXPLORE_POST_DETAIL
            }
        }
    }

    /**
     * Has only image and video, unlike MediaType, which also has audio and is Parcelable.
     */
    enum class MixpanelPropertyExplorePostMediaType(val id: String) {
        IMAGE("image"),
        VIDEO("video");
    }

    enum class MixpanelPropertyQuareLinChipFrom(val id: String) {
        MEMBERSHIP_REWARD_OPTION_SCREEN("membership_onboarding_benefit"),
        MEMBERSHIP_POST_OPTION_SCREEN("membership_onboarding_post_count"),
        MEMBERSHIP_EDITOR_SCREEN("membership_onboarding_edit_info"),
        MEMBERSHIP_MANAGEMENT_HOME_SCREEN("manage_membership");

        companion object {
            /**
             * Each ChipSource subtype maps to one screen id. For example, MembershipEditor is
             * recorded as membership_onboarding_edit_info and MembershipManagementHome as
             * manage_membership.
             */
            fun fromChipFrom(from: ChipSource) = when (from) {
                is ChipSource.MembershipRewardOption -> MEMBERSHIP_REWARD_OPTION_SCREEN
                is ChipSource.MembershipPostOption -> MEMBERSHIP_POST_OPTION_SCREEN
                is ChipSource.MembershipEditor -> MEMBERSHIP_EDITOR_SCREEN
                is ChipSource.MembershipManagementHome -> MEMBERSHIP_MANAGEMENT_HOME_SCREEN
            }
        }
    }

    enum class MixpanelPropertyQuareLinChipType(val id: String) {
        POPULAR_CREATOR("creator_example"),
        POST_GUIDE("post_example"),
        MEMBERSHIP_PLAN_GUIDE("plan_example"),
        ACTIVITY_GUIDE("creator_activity"),
        CONTENT_GUIDELINE("content_guideline"),
        WITHDRAW_GUIDE("payout");

        companion object {
            /**
             * Ids differ from constant names: PostGuide is recorded as post_example, ActivityGuide
             * as creator_activity, and WithdrawGuide as payout.
             */
            fun fromChipType(type: ChipType) = when (type) {
                is ChipType.PopularCreator -> POPULAR_CREATOR
                is ChipType.PostGuide -> POST_GUIDE
                is ChipType.MembershipPlanGuide -> MEMBERSHIP_PLAN_GUIDE
                is ChipType.ActivityGuide -> ACTIVITY_GUIDE
                is ChipType.ContentGuideline -> CONTENT_GUIDELINE
                is ChipType.WithdrawGuide -> WITHDRAW_GUIDE
            }
        }
    }

    enum class MixpanelPropertyStoryEnterFrom(val id: String) {
        DEEP_LINK("UTM"),
        FEED("home"),
        WALL("celeb_wall");

        companion object {
            /**
             * Collapses viewer sources into entry points: ACTIVE_MEDIA_LIST reports home,
             * ACTIVE_MEDIA_BY_UID reports celeb_wall, and DEEP_LINK reports UTM.
             */
            fun fromStoryFrom(from: StoryViewerTargetFrom) = when (from) {
                StoryViewerTargetFrom.ACTIVE_MEDIA_LIST -> FEED
                StoryViewerTargetFrom.ACTIVE_MEDIA_BY_UID -> WALL
                StoryViewerTargetFrom.DEEP_LINK -> DEEP_LINK
            }
        }
    }
}
