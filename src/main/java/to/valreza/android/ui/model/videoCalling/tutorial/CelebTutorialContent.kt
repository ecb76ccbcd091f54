/*
 * Defines the four-page creator-side live call tutorial, each page pairing an image with title and
 * description string resources; declaration order sets ordinal and values() order.
 */
package to.valreza.android.ui.model.videoCalling.tutorial

import to.valreza.android.R

/**
 * Page resources are reached through liveCallTutorialPageContent rather than the enum constant
 * itself.
 */
enum class CelebTutorialContent(val liveCallTutorialPageContent: LiveCallTutorialPageContent) {
    Page1(LiveCallTutorialPageContent(R.drawable.live_call_tutorial_creator_img_01, R.string.live_call_tutorial_celeb_page1_title, R.string.live_call_tutorial_celeb_page1_desc)),
    Page2(LiveCallTutorialPageContent(R.drawable.live_call_tutorial_creator_img_02, R.string.live_call_tutorial_celeb_page2_title, R.string.live_call_tutorial_celeb_page2_desc)),
    Page3(LiveCallTutorialPageContent(R.drawable.live_call_tutorial_creator_img_03, R.string.live_call_tutorial_celeb_page3_title, R.string.live_call_tutorial_celeb_page3_desc)),
    Page4(LiveCallTutorialPageContent(R.drawable.live_call_tutorial_creator_img_04, R.string.live_call_tutorial_celeb_page4_title, R.string.live_call_tutorial_celeb_page4_desc))
}
