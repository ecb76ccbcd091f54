/*
 * Explore image layouts: a big banner, large and small image banners, and a rectangular profile.
 */
package to.valreza.android.model

enum class ExploreImageType {
    BIG_BANNER,
    IMAGE_BANNER_LARGE,
    IMAGE_BANNER_SMALL,
    PROFILE_RECT;
}
