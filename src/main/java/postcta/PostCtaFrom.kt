/*
 * Where a post call-to-action was tapped: the home following or subscription tab, a creator's
 * wall, a post detail, or a post detail opened from explore. Analytics records it as
 * MixpanelPropertyPostCtaFrom.
 */
package postcta

sealed class PostCtaFrom {
    object HomeFollowingFrom : PostCtaFrom()
    object HomeSubsFrom : PostCtaFrom()
    object CreatorWallFrom : PostCtaFrom()
    object PostDetailFrom2 : PostCtaFrom()
    object ExplorePostDetailFrom : PostCtaFrom()
}
