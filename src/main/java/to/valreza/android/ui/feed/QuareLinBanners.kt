/*
 * Decides which feed banners to show; for now only the creator-setting progress banner. The banner
 * appears only when screening is explicitly false and the setup tasks are not all done.
 */
package to.valreza.android.ui.feed

import to.valreza.android.data.model.quareLin.QuareLinState
import to.valreza.android.model.ScreeningInfo
import to.valreza.android.ui.model.post.feed.banners.FeedBannerItem

fun buildBanners(
  info: ScreeningInfo?,
  state: QuareLinState?
): List<FeedBannerItem> {
  return buildQuareLinBanners(info, state)
}

fun buildQuareLinBanners(
  screeningInfo: ScreeningInfo?,
  quareLinState: QuareLinState?
): List<FeedBannerItem> {
  val banners = mutableListOf<FeedBannerItem>()

  // `!= false` returns early when the info is null, when isScreened is true, or when isScreened is
  // null; only an explicit false goes on.
  if (screeningInfo?.isScreened != false) {
    return banners
  }

  quareLinState ?: return banners

  val tasks = listOf(
    quareLinState.isProfileEditFinished,
    quareLinState.isWelcomeMessageCreated,
    quareLinState.isMembershipPlanCreated,
    quareLinState.isPostCreated
  )

  val taskSize = tasks.size
  val finishedTaskSize = tasks.count { it }

  if (finishedTaskSize != taskSize) {
    // The progress is a fraction from 0.0 up to but not including 1.0. With 3 of 4 tasks done, 3.0
    // / 4.0 gives 0.75. With all 4 done, no banner is added at all.
    val progress = finishedTaskSize.toDouble() / taskSize.toDouble()
    banners.add(FeedBannerItem.QuareLinBanner(progress))
  }

  return banners
}
