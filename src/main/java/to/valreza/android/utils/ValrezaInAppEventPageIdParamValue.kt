/*
 * Lists the page ids that name the screen an event came from, and each constant holds in id the
 * exact string that is sent. The ids mix camelCase and snake_case and are sent as written.
 */
package to.valreza.android.utils

enum class ValrezaInAppEventPageIdParamValue(val id: String) {
    CELEB_WALL("brinoVik"),
    CELEB_WALL_POST("brinoVikPost"),
    CELEB_WALL_MEMBERSHIP("brinoVikMembership"),
    CELEB_WALL_STORE("brinoVikStore"),
    LOGIN("login"),
    SIGNUP_USER_INFO("signup_user_info"),
    SIGNUP_HASHTAG_SELECT("hashtagSelect"),
    SIGNUP_FOLLOW_RECOMMEND("followRecommendation"),
    AGE_VERIFICATION_REQUIRED_KR("krAgeVerificationRequired"),
    AGE_VERIFICATION_REQUIRED_FOREIGN("foreignAgeVerificationRequired"),
    AGE_VERIFICATION_KR("krAgeVerification"),
    RECOMMENDED_CELEB_LIST("recommendedCeleb"),
    POPULAR_CELEB_LIST("trendingCeleb"),
    SEARCH("search"),
    ALBUM("album"),
    NAVIGATION("navigation"),
    NAV_HOME("home"),
    NAV_EXPLORE("explore"),
    NAV_MESSAGE("message"),
    /**
     * NAV_MY_PAGE and NAV_MYPAGE are separate constants with different ids, my_page and myPage, so
     * the choice between them changes the value that is sent.
     */
    NAV_MY_PAGE("my_page"),
    NAV_MYPAGE("myPage"),
    CHAT_ROOM_DM("dm"),
    MEDIA_DETAIL("mediaDetails"),
    MEDIA_PURCHASE_CONFIRM("mediaBuyConfirmPopup"),
    /**
     * BOOKMARK_MANAGEMENT sends editVip, not a bookmark-based id.
     */
    BOOKMARK_MANAGEMENT("editVip"),
    CELEB_CREATE_SHEET("create_sheet"),
    PRODUCT_DETAIL("productDetails"),
    PRODUCT_DOWNLOAD("downloadProducts"),
    /**
     * PRODUCT_PURCHASED and PURCHASED_PRODUCTS both send purchasedProducts, so the two constants
     * cannot be told apart once sent.
     */
    PRODUCT_PURCHASED("purchasedProducts"),
    PURCHASED_SELECT_ITEMS("selectPurchasedItems"),
    PURCHASED_PRODUCTS("purchasedProducts"),
    PAYMENT_COMPLETED("paymentCompleted"),
    FEED("feed"),
    FEED_SUBS("feedSubs"),
    POST_DETAIL("postDetails"),
    POST_PURCHASE("purchasePost"),
    POST_PURCHASE_HEARTS("purchasePostHearts"),
    ACCOUNT_BLOCKED("suspensionInfo"),
    IMPROPER_USAGE_SCREENSHOT("screenshotWarning"),
    NO_SCREENSHOT_WARNING("screenshotPolicy"),
    SWITCH_TO_CELEB_SNS_AUTH("socialMediaAuth"),
    SWITCH_TO_CELEB_SNS_AUTH_INPUT("socialMediaAuthInput"),
    SETTINGS_SNS_AUTH("settingsSocialMediaAuth"),
    SETTINGS_SNS_AUTH_INPUT("settingsSocialMediaAuthInput"),
    EDIT_PROFILE("editProfile"),
    EDIT_WELCOME_MSG("editWelcomeMsg"),
    EDIT_PLAN("editPlan"),
    CREATE_POST("createPost"),
    INBOX("inbox"),
    VIDEO_CALL("videoCall"),
    WHEEL_GAME("wheelGame"),
    WHEEL_GAME_REWARDS("wheelGameRewards"),
    CHARGE_HEART("chargeHeart"),
    /**
     * The explore page ids carry a pageview_ prefix, unlike the other pages, in the same way as
     * the click_ explore ids in ValrezaInAppEventButtonNameParamValue.
     */
    PAGEVIEW_EXPLORE("pageview_explore"),
    PAGEVIEW_EXPLORE_EDIT_CATEGORY("pageview_explore_edit_category");
}
