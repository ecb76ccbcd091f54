/*
 * The whole creator onboarding checklist: a new creator opens the checklist from my page
 * and goes through its four steps. The profile editor takes a picture from the album, cropped, and
 * a bio; the post editor a photo and a text (a double tap on submit posts once); the welcome
 * message editor a message; the plan generator drafts a plan from the chosen options; the
 * editor's popular-creator chip lists another creator, the plan's title is edited, its price typed
 * key by key from a leading zero ("05.5" is 5.5), and the slider publishes it (on the 360x740dp
 * screen the slider lies above the bottom navigation, uncovered).
 * After each step the backend holds it done; the last leads to the closing screen. Thirteen photos
 * from the picker show the post editor's error snackbar, with its icon before the text.
 */
package to.valreza.android.creator

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import to.valreza.android.R
import to.valreza.android.Reach
import to.valreza.android.awaitMain
import to.valreza.android.chat.ChatScreens
import to.valreza.android.repo.SubscriptionRepository
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.settings.SettingsFlow
import to.valreza.android.ui.quareLin.completeAll.QuareLinCompleteAllFragment
import to.valreza.android.ui.quareLin.creatorProfileEditor.QuareLinProfileEditorFragment
import to.valreza.android.ui.quareLin.home.QuareLinHomeFragment
import to.valreza.android.ui.quareLin.membershipPlanGenerator.QuareLinMembershipPlanGeneratorFragment
import to.valreza.android.ui.quareLin.postEdtior.QuareLinPostEditorFragment
import to.valreza.android.ui.quareLin.welcomeMessageEditor.QuareLinWelcomeMessageEditorFragment
import to.valreza.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class QuareLinChecklistTest {
    /** Whether the backend's checklist state holds the step done. */
    private fun done(step: String): Boolean = SettingsFlow.call("GET", "user/onboarding/state",
        ValrezaRepository.getInstance().tokenFlow.value?.accessToken, null).second.contains("\"$step\":true")

    @Test
    fun newCreatorGoesThroughEveryStep() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        val store = BackendServer.shared().store
        val popular = store.createUser("quarelin-popular@example.test", "secret123", "fan")
        store.makeCreator(popular.uid)
        popular.name = "Popular Pia"
        popular.displayName = popular.name
        val creator = SettingsFlow.signInCreator("quarelin-all@example.test")
        var (main, home) = QuareLinFlow.openHome()
        assertEquals(listOf(false, false, false, false), listOf("profile", "post", "welcomeMessage", "membershipPlan").map { done(it) })

        // Profile: a picture from the album, cropped, and a bio
        QuareLinFlow.clickNode(home.requireView(), main.getString(R.string.creator_setting_home_profile_button_title))
        val profile = awaitMain { SettingsFlow.settle(); SettingsFlow.screenOf(main) as? QuareLinProfileEditorFragment }
        QuareLinFlow.clickPictureButton(profile.requireView())
        QuareLinFlow.clickNode(profile.requireView(), main.getString(R.string.media_select_dialog_menu_album))
        QuareLinFlow.pickAndCrop(main)
        QuareLinFlow.type(profile.requireView(), "I post every week")
        QuareLinFlow.clickNode(profile.requireView(), main.getString(R.string.setting_profile_edit_submit_button))
        home = QuareLinFlow.backHome(main)
        assertEquals("I post every week", creator.description)
        assertEquals(true, done("profile"))

        // First post: a photo from the picker and a text
        QuareLinFlow.clickNode(home.requireView(), main.getString(R.string.creator_setting_home_post_button_title))
        val post = awaitMain { SettingsFlow.settle(); SettingsFlow.screenOf(main) as? QuareLinPostEditorFragment }
        QuareLinFlow.clickPictureButton(post.requireView())
        QuareLinFlow.clickNode(post.requireView(), main.getString(R.string.media_type_select_dialog_menu_image))
        val picker = awaitMain { SettingsFlow.settle(); shadowOf(main).nextStartedActivityForResult }
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK,
            Intent().putParcelableArrayListExtra("EXTRA_SELECTED_URI_LIST", arrayListOf(QuareLinFlow.photo(app))))
        QuareLinFlow.type(post.requireView(), "My first post")
        // a double tap on submit posts once
        QuareLinFlow.clickNode(post.requireView(), main.getString(R.string.setting_profile_edit_submit_button), taps = 2)
        home = QuareLinFlow.backHome(main)
        val posts = store.posts.values.filter { it.author == creator.uid }
        assertEquals(listOf("My first post" to 1), posts.map { it.content to it.attachments.size })
        assertEquals(true, done("post"))

        // Welcome message
        QuareLinFlow.clickNode(home.requireView(), main.getString(R.string.creator_setting_home_welcome_message_button_title))
        val welcome = awaitMain { SettingsFlow.settle(); SettingsFlow.screenOf(main) as? QuareLinWelcomeMessageEditorFragment }
        QuareLinFlow.type(welcome.requireView(), "Welcome!")
        QuareLinFlow.clickNode(welcome.requireView(), main.getString(R.string.setting_welcome_message_submit_button))
        home = QuareLinFlow.backHome(main)
        assertEquals(true, done("welcomeMessage"))

        // Membership plan: the options, the drafted plan with its title edited, then the slider
        QuareLinFlow.clickNode(home.requireView(), main.getString(R.string.creator_setting_home_membership_plan_button_title))
        val plan = awaitMain { SettingsFlow.settle(); SettingsFlow.screenOf(main) as? QuareLinMembershipPlanGeneratorFragment }
        QuareLinFlow.clickNode(plan.requireView(), main.getString(R.string.creator_setting_reward_options_next_button))
        QuareLinFlow.clickNode(plan.requireView(), main.getString(R.string.creator_setting_post_options_submit_button))
        QuareLinFlow.type(plan.requireView(), "Weekly Fans", shown = "Membership")
        // the price typed key by key, a leading zero first: "05.5" keeps its fraction and the cursor, 5.5
        fun price() = awaitMain { SettingsFlow.settle(); QuareLinFlow.nodes(plan.requireView()).filter { it.config.getOrNull(SemanticsActions.SetText) != null }.getOrNull(1) }
        price().config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(""))
        "05.5".forEach { key -> price().config[SemanticsActions.InsertTextAtCursor].action!!.invoke(AnnotatedString("$key")) }
        // the editor's popular-creator chip lists another creator; back returns to the editor
        QuareLinFlow.clickNode(plan.requireView(), main.getString(R.string.creator_setting_post_options_chip_popular_creator))
        awaitMain { SettingsFlow.settle(); ChatScreens.texts(plan.requireView()).firstOrNull { it == "Popular Pia" } }
        main.onBackPressedDispatcher.onBackPressed()
        QuareLinFlow.clickNode(plan.requireView(), main.getString(R.string.creator_setting_membership_plan_editor_next_button))
        val hint = main.getString(R.string.creator_setting_membership_plan_publish_slide_to_unlock_start_text)
        val slider = awaitMain { SettingsFlow.settle(); QuareLinFlow.nodes(plan.requireView()).firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == hint } == true } }
        Reach.reachable(slider, plan.requireView())
        QuareLinFlow.slide(plan.requireView(), hint)
        awaitMain { SettingsFlow.settle(); SettingsFlow.screenOf(main) as? QuareLinCompleteAllFragment }
        val plans = runBlocking { SubscriptionRepository.getInstance().getMembershipPlans(uid = creator.uid) }
        assertEquals(listOf("Weekly Fans" to 5.5), plans.map { it.title to it.priceInFiat.usd.amount })
        assertEquals(true, done("membershipPlan"))
    }

    @Test
    fun tooManyPhotosShowTheErrorSnackbar() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        SettingsFlow.signInCreator("quarelin-many@example.test")
        val (main, home) = QuareLinFlow.openHome()
        QuareLinFlow.clickNode(home.requireView(), main.getString(R.string.creator_setting_home_post_button_title))
        val post = awaitMain { SettingsFlow.settle(); SettingsFlow.screenOf(main) as? QuareLinPostEditorFragment }
        QuareLinFlow.clickPictureButton(post.requireView())
        QuareLinFlow.clickNode(post.requireView(), main.getString(R.string.media_type_select_dialog_menu_image))
        val picker = awaitMain { SettingsFlow.settle(); shadowOf(main).nextStartedActivityForResult }
        val photo = QuareLinFlow.photo(app)
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK,
            Intent().putParcelableArrayListExtra("EXTRA_SELECTED_URI_LIST", ArrayList(List(13) { photo })))
        val alert = main.getString(R.string.post_write_post_error_excessive_media_v2, "12")
        val text = awaitMain {
            SettingsFlow.settle()
            ((post.requireView() as ViewGroup).getChildAt(0) as ViewRootForTest).measureAndLayoutForTest()
            QuareLinFlow.nodes(post.requireView()).firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == alert } == true }
        }
        // the error icon stands before the text, which the plain snackbar starts at 40dp (its card's, row's and own paddings)
        assertTrue("${text.boundsInRoot}", text.boundsInRoot.left > 48 * main.resources.displayMetrics.density)
        main.onBackPressedDispatcher.onBackPressed()
        awaitMain { SettingsFlow.settle(); SettingsFlow.screenOf(main) as? QuareLinHomeFragment }
    }
}
