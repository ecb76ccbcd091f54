/*
 * Lists the in-app event parameter keys, each constant holding its exact key string in id. The
 * string often differs from the constant name (IS_LOCKED is "locked", PURCHASE_POST_CONFIRM_METHOD
 * is "select"), so code that needs the key text must read id rather than name.
 */
package to.valreza.android.utils

enum class ValrezaInAppEventParamKey(val id: String) {
    PAGE_ID("page_id"),
    BUTTON_NAME("button_name"),
    /**
     * The key is "usertype", with no underscore, unlike the other multi-word keys here.
     */
    USER_TYPE("usertype"),
    CELEB_UID("celeb_uid"),
    POST_ID("post_id"),
    PLAN_ID("plan_id"),
    CID("cid"),
    OTHER_UID("other_uid"),
    MEDIA_ID("media_id"),
    MEDIA_TYPE("media_type"),
    IS_LOCKED("locked"),
    MEDIA_PRICE("price"),
    IS_PURCHASED("purchased"),
    PRODUCT_ID("product_id"),
    IS_WEBVIEW("webview"),
    IS_TEST_PAYMENT("test_payment"),
    PRODUCT_DETAILS_ACTION("action"),
    PURCHASE_POST_CONFIRM_METHOD("select"),
    LIST_ORDER("order"),
    BANNER_ID("banner_id"),
    CATEGORY_NANE("category_name"),
    SCROLLED_PAGE_NUMBER("page_number"),
    SOCIAL_MEDIA_TYPE("social_media_type"),
    COUNT_AUTH_ITEM("count_auth_item"),
    CREATOR_ONBOARDING_ITEMS("onboarding_items"),
    CREATOR_ONBOARDING_STEP("onboarding_step"),
    USER_UID("user_uid"),
    BUCKET_ID("bucket_id"),
    BUCKET_TYPE("bucket_type"),
    CATEGORY_ID("category_id"),
    URL("url"),
    CELEB_TYPE("celeb_type");
}
