/*
 * Defines the five-page fan-side live call tutorial, mirroring the creator enum but with its own
 * images and strings. Declaration order sets ordinal and values() order, so adding, removing or
 * reordering entries changes both.
 */
package to.valreza.android.ui.model.videoCalling.tutorial

import to.valreza.android.R

/**
 * Each entry holds one LiveCallTutorialPageContent; callers read resources from that field.
 */
enum class FanTutorialContent(val liveCallTutorialPageContent: LiveCallTutorialPageContent) {
    Page1(LiveCallTutorialPageContent(R.drawable.live_call_tutorial_fan_img_01, R.string.live_call_tutorial_fan_page1_title, R.string.live_call_tutorial_fan_page1_desc)),
    Page2(LiveCallTutorialPageContent(R.drawable.live_call_tutorial_fan_img_02, R.string.live_call_tutorial_fan_page2_title, R.string.live_call_tutorial_fan_page2_desc)),
    Page3(LiveCallTutorialPageContent(R.drawable.live_call_tutorial_fan_img_03, R.string.live_call_tutorial_fan_page3_title, R.string.live_call_tutorial_fan_page3_desc)),
    Page4(LiveCallTutorialPageContent(R.drawable.live_call_tutorial_fan_img_04, R.string.live_call_tutorial_fan_page4_title, R.string.live_call_tutorial_fan_page4_desc)),
    Page5(LiveCallTutorialPageContent(R.drawable.live_call_tutorial_fan_img_05, R.string.live_call_tutorial_fan_page5_title, R.string.live_call_tutorial_fan_page5_desc))
}
