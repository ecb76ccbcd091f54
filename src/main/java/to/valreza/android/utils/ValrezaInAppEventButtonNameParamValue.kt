/*
 * Lists the button names that a click event can carry as a parameter value, and each constant
 * holds in id the exact string that is sent. A constant name pairs a screen with a control, but id
 * names only the control, so one id often serves several screens. Enum name and valueOf work on
 * the constant, never on id.
 */
package to.valreza.android.utils

/**
 * id is sent as written, with no case or separator normalisation: most ids are snake_case, but
 * CREATOR_ONBOARDING_ITEMS sends onboardingItems and INBOX_DM sends INBOX_DM.
 */
enum class ValrezaInAppEventButtonNameParamValue(val id: String) {
    CELEB_WALL_BOTTOM_SUBSCRIBE("bottom_subscribe"),
    CELEB_WALL_POST_TAB("post_tab"),
    CELEB_WALL_MEMBERSHIP_TAB("membership_tab"),
    CELEB_WALL_STORE_TAB("store_tab"),
    CELEB_WALL_POST_UNLOCK("post_unlock"),
    CELEB_WALL_PLAN_ITEM_SUBSCRIBE("plan_item_subscribe"),
    CELEB_WALL_FOLLOW("profile_follow"),
    CELEB_WALL_UNFOLLOW("profile_unfollow"),
    CELEB_WALL_MESSAGE("profile_message"),
    CELEB_WALL_ALBUM("profile_album"),
    CELEB_WALL_RANKING("profile_ranking"),
    CELEB_WALL_CREATE_PRODUCT("create_product"),
    CELEB_WALL_PRODUCT_ITEM("product_item"),
    ALBUM_ITEM("album_item"),
    /**
     * Both age verification buttons send verify, so the KR and foreign cases differ only in the
     * constant.
     */
    AGE_VERIFICATION_REQUIRED_KR_VERIFY("verify"),
    AGE_VERIFICATION_REQUIRED_FOREIGN_VERIFY("verify"),
    NAVIGATION_FEED("feed"),
    NAVIGATION_EXPLORE("explore"),
    NAVIGATION_MESSAGE("message"),
    NAVIGATION_MY_PAGE("my_page"),
    /**
     * The home and explore search buttons both send search.
     */
    NAV_HOME_SEARCH("search"),
    NAV_EXPLORE_SEARCH("search"),
    CHAT_ROOM_DM_ALBUM("chat_album"),
    CHAT_ROOM_DM_VIDEO_CALL("chat_videocall"),
    CHAT_ROOM_DM_DRAWER_MENU("drawer_menu"),
    CHAT_ROOM_DM_DRAWER_MENU_ALBUM("drawer_menu_album"),
    CHAT_ROOM_DM_LOCKED_MEDIA_CHAT_BUBBLE("locked_media_chat_bubble"),
    /**
     * Both purchase buttons send buy.
     */
    MEDIA_DETAIL_PURCHASE("buy"),
    MEDIA_PURCHASE_CONFIRM_PURCHASE("buy"),
    BOOKMARK_MANAGEMENT_BOTTOM_CONFIRM("bottom_confirm"),
    CELEB_CREATE_SHEET_POST("post"),
    CELEB_CREATE_SHEET_ALBUM("album"),
    CELEB_CREATE_SHEET_PRODUCT("product"),
    PRODUCT_DETAIL_BOTTOM_PURCHASE("bottom_purchase"),
    PRODUCT_DETAIL_CREATOR_TAG("creator_tag"),
    PRODUCT_DETAIL_SHARE("share"),
    /**
     * creator_profile is shared by the product detail, product download, feed, post detail and
     * wheel game entries. An id-to-constant lookup such as entries.first { it.id ==
     * "creator_profile" } would always return PRODUCT_DETAIL_CREATOR_PROFILE, the first one
     * declared.
     */
    PRODUCT_DETAIL_CREATOR_PROFILE("creator_profile"),
    PRODUCT_DOWNLOAD("download"),
    PRODUCT_DOWNLOAD_CREATOR_PROFILE("creator_profile"),
    PURCHASED_SELECT_ITEMS_MEDIA("media"),
    PURCHASED_SELECT_ITEMS_POST("posts"),
    PURCHASED_SELECT_ITEMS_PRODUCT("products"),
    /**
     * product_item repeats CELEB_WALL_PRODUCT_ITEM, and the next line's bottom_confirm repeats
     * BOOKMARK_MANAGEMENT_BOTTOM_CONFIRM.
     */
    PURCHASED_PRODUCT_ITEM("product_item"),
    PAYMENT_COMPLETED("bottom_confirm"),
    FEED_UNLOCK_POST("post_unlock"),
    FEED_CREATOR_PROFILE("creator_profile"),
    FEED_LIKE("like"),
    FEED_COMMENT("comment"),
    FEED_MORE("more"),
    FEED_VIEW_ALL_COMMENTS("view_all_comments"),
    FEED_RECOMMENDED_CREATOR_VIEW_ALL("view_all_recommended"),
    /**
     * Recommended-creator ids carry a _recommended suffix, which keeps them apart from the plain
     * creator_profile id.
     */
    FEED_RECOMMENDED_CREATOR_PROFILE("creator_profile_recommended"),
    FEED_RECOMMENDED_CREATOR_FOLLOW("follow_recommended"),
    POST_DETAIL_CREATOR_PROFILE("creator_profile"),
    POST_DETAIL_LIKE("like"),
    POST_DETAIL_COMMENT("comment"),
    POST_DETAIL_COMMENT_SEND("send_comment"),
    POST_DETAIL_MORE("more"),
    /**
     * confirm and cancel are reused by the purchase, screenshot, social auth, edit and wheel game
     * dialogs, so only the constant name tells them apart.
     */
    POST_PURCHASE_CONFIRM("confirm"),
    POST_PURCHASE_CANCEL("cancel"),
    POST_PURCHASE_HEARTS_CONFIRM("confirm"),
    POST_PURCHASE_HEARTS_CANCEL("cancel"),
    EXPLORE_BIG_BANNER("big_banner"),
    EXPLORE_CREATOR_PROFILE_TRENDING("creator_profile_trending"),
    EXPLORE_EVENT_BANNER("event_banner"),
    EXPLORE_CATEGORY("category"),
    EXPLORE_CATEGORY_CREATOR_ITEM("creator_profile_category"),
    MYPAGE_SHARE("share"),
    MYPAGE_SETTINGS("settings"),
    MYPAGE_EDIT_PROFILE("edit_profile"),
    /**
     * My page menu ids share a menu_ prefix, but the suffix need not match the constant name:
     * MYPAGE_EDIT_HASHTAG sends menu_hashtags and MYPAGE_MANAGE_PAYMENT sends menu_payment.
     */
    MYPAGE_EDIT_HASHTAG("menu_hashtags"),
    MYPAGE_MY_PROFILE("menu_my_profile"),
    MYPAGE_SUBSCRIBERS("menu_subscribers"),
    MYPAGE_EDIT_VIP("menu_edit_vip"),
    MYPAGE_MANAGE_MEMBERSHIP("menu_manage_membership"),
    MYPAGE_CREATOR_STUDIO("menu_creator_studio"),
    MYPAGE_FOLLOWERS("menu_followers"),
    MYPAGE_FOLLOWINGS("menu_followings"),
    MYPAGE_FAN_RANKING("menu_fan_ranking"),
    MYPAGE_MY_MEMBERSHIP("menu_my_membership"),
    MYPAGE_REVENUE("menu_revenue"),
    MYPAGE_MANAGE_PAYMENT("menu_payment"),
    MYPAGE_ACHIEVEMENTS("menu_achievement"),
    MYPAGE_SWITCH_TO_CREATOR("menu_switch_to_creator"),
    MYPAGE_HEARTS("menu_hearts"),
    MYPAGE_PURCHASED_ITEMS("menu_purchased_item"),
    NO_SCREENSHOT_WARNING_CONFIRM("confirm"),
    IMPROPER_USAGE_SCREENSHOT_SUBMIT("submit"),
    SWITCH_TO_CELEB_SNS_AUTH_ITEMS("auth_item"),
    SWITCH_TO_CELEB_SNS_AUTH_CONFIRM("confirm"),
    SWITCH_TO_CELEB_SNS_AUTH_INPUT_CONFIRM("confirm"),
    SWITCH_TO_CELEB_SNS_AUTH_INPUT_CANCEL("cancel"),
    SETTINGS_SNS_AUTH_ITEMS("auth_item"),
    SETTINGS_SNS_AUTH_INPUT_CONFIRM("confirm"),
    SETTINGS_SNS_AUTH_INPUT_CANCEL("cancel"),
    CREATOR_ONBOARDING_ITEMS("onboardingItems"),
    EDIT_PROFILE_CONFIRM("confirm"),
    EDIT_WELCOME_MSG_CONFIRM("confirm"),
    EDIT_PLAN_CONFIRM("confirm"),
    CREATE_POST_CONFIRM("confirm"),
    INBOX_DM("INBOX_DM"),
    INBOX_CREATOR_PROFILE_RECOMMENDED("creator_profile_recommended"),
    INBOX_CHAT_RECOMMENDED("chat_recommended"),
    /**
     * floating_create and create tell the floating button apart from the navigation entry.
     */
    FLOATING_BUTTON_CREATE("floating_create"),
    NAVIGATION_CREATE("create"),
    VIDEO_CALL_CAMERA_OFF("camera_off"),
    VIDEO_CALL_CAMERA_ON("camera_on"),
    VIDEO_CALL_SWITCH_CAMERA("switch_camera"),
    VIDEO_CALL_HIDE_SCREEN("hide_screen"),
    VIDEO_CALL_SHOW_SCREEN("show_screen"),
    WHEEL_GAME_PLAY("play_wheel_game"),
    WHEEL_GAME_CHARGE_HEART("charge_heart"),
    WHEEL_GAME_HISTORY("history_wheel_game"),
    /**
     * share is the same id as PRODUCT_DETAIL_SHARE and MYPAGE_SHARE, and both wheel game close
     * buttons below send close.
     */
    WHEEL_GAME_SHARE("share"),
    WHEEL_GAME_VIEW_MORE("view_more"),
    WHEEL_GAME_CLOSE("close"),
    WHEEL_GAME_CREATOR_PROFILE("creator_profile"),
    WHEEL_GAME_REWARDS_CLOSE("close"),
    WHEEL_GAME_REWARDS_CONFIRM("confirm"),
    /**
     * These explore ids put the click action into the id itself, while the edit category cancel
     * and confirm ids leave out the click_ prefix.
     */
    CLICK_EXPLORE_BUCKET_VIEW_MORE("click_explore_bucket_view_more"),
    CLICK_EXPLORE_CATEGORY("click_explore_category"),
    CLICK_EXPLORE_CREATOR("click_explore_creator"),
    CLICK_EXPLORE_EDIT_CATEGORY("click_explore_edit_category"),
    CLICK_EXPLORE_EDIT_CATEGORY_CANCEL("explore_edit_category_cancel"),
    CLICK_EXPLORE_EDIT_CATEGORY_CONFIRM("explore_edit_category_confirm");
}
