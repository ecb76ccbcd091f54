/*
 * Maps each feed tab to the PostCtaFrom value recorded as that tab's tracking source.
 */
package to.valreza.android.ui.feed

import postcta.PostCtaFrom

enum class FeedTab {
    ALL,
    SUBSCRIPTION;

    val tabType: PostCtaFrom
        get() = when (this) {
            ALL -> PostCtaFrom.HomeFollowingFrom
            SUBSCRIPTION -> PostCtaFrom.HomeSubsFrom
        }
}
