/*
 * The creator onboarding checklist: a new creator taps the checklist banner on the
 * creator's my page; the checklist home shows the welcome message step open. The creator opens
 * that step, types a message, adds a picture from the album and submits it; the complete screen
 * shows and closes, the home shows the step done and the backend holds the message. The done step
 * opens the settings' editor, with the picture in it; a new fan who follows the creator finds the
 * welcome message with its picture in their DM room. A step already done opens the settings'
 * editor instead, with the stored message in it. When it is the last step left, the closing
 * screen shows, and its button leads on to the creator's own wall. The feed's checklist banner
 * opens the checklist too.
 */
package to.valreza.android.creator

import android.Manifest
import android.app.Application
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import to.valreza.android.MainActivity
import to.valreza.android.R
import to.valreza.android.StartHost
import to.valreza.android.api.model.CreateMembershipPlanRequest
import to.valreza.android.api.model.FollowUserRequest
import to.valreza.android.api.model.MembershipPlanOptionsPayload
import to.valreza.android.api.model.MembershipPlanStateCode
import to.valreza.android.awaitMain
import to.valreza.android.chat.ChatScreens
import to.valreza.android.model.Cid
import to.valreza.android.model.WelcomeMessageMediaConfig
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.repo.SubscriptionRepository
import to.valreza.android.settings.SettingsFlow
import to.valreza.android.ui.model.quareLin.home.QuareLinHomeMenu
import to.valreza.android.ui.feed.PostListFragment
import to.valreza.android.ui.feed.PostListFragmentArgs
import to.valreza.android.ui.quareLin.complete.QuareLinCompleteFragment
import to.valreza.android.ui.quareLin.completeAll.QuareLinCompleteAllFragment
import to.valreza.android.ui.quareLin.home.QuareLinHomeFragment
import to.valreza.android.ui.quareLin.home.QuareLinHomeViewModel
import to.valreza.android.ui.quareLin.welcomeMessageEditor.QuareLinWelcomeMessageEditorFragment
import to.valreza.android.ui.setting.SettingActivity
import to.valreza.android.ui.setting.chatSetting.welcomeMessage.SettingWelcomeMessageEditorFragment
import to.valreza.android.ui.setting.chatSetting.welcomeMessage.SettingWelcomeMessageEditorViewModel
import to.valreza.backend.BackendServer
import to.valreza.backend.Store

/** What the cases below share; each case is a class of its own, so that each runs in a JVM of its own (pom.xml). */
abstract class QuareLinWelcomeMessageSteps {
    /**
     * Collects every ComposeView in the view tree, depth first. The ComposeView branch has to come
     * before the ViewGroup branch because a ComposeView is itself a ViewGroup. A ComposeView found
     * this way is returned as it is, and its own children are not searched.
     */
    protected fun composeViews(view: View): List<ComposeView> = when (view) {
        is ComposeView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { composeViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * ViewModelProvider(home) returns the QuareLinHomeViewModel already stored in the fragment's
     * ViewModelStore under the default key, if there is one. The menu list is read once, with no
     * waiting. The result is null when the list has no WelcomeMessageCreate entry, so callers poll
     * it inside awaitMain.
     */
    protected fun welcomeStep(home: QuareLinHomeFragment) = ViewModelProvider(home)[QuareLinHomeViewModel::class.java]
        .uiState.value.menuList.filterIsInstance<QuareLinHomeMenu.WelcomeMessageCreate>().firstOrNull()
}

/**
 * The fixed 360x740dp xhdpi screen applies only to this case. The other cases run with
 * Robolectric's default qualifiers.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class QuareLinWelcomeMessageTest : QuareLinWelcomeMessageSteps() {
    @Test
    fun newCreatorSetsTheWelcomeMessageStep() {
        // The media permissions are granted up front, so a permission check on the album path
        // finds them granted.
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        // signInCreator returns the backend's own user record. Its welcomeMsg is read further down
        // to see what the app stored.
        val creator = SettingsFlow.signInCreator("quarelin-creator@example.test")
        val (main, home) = QuareLinFlow.openHome()
        // The comparison is on a nullable value, so a missing step (null) fails here just as a
        // completed step (true) does.
        assertEquals(false, welcomeStep(home)?.isCompleted)
        QuareLinFlow.clickNode(home.requireView(), main.getString(R.string.creator_setting_home_welcome_message_button_title))

        // The editor is polled for, because the tap above only starts the navigation.
        val editor = awaitMain { SettingsFlow.settle(); SettingsFlow.screenOf(main) as? QuareLinWelcomeMessageEditorFragment }
        // The first node with a SetText action is the message field. It is polled for until the
        // editor has composed.
        val field = awaitMain { SettingsFlow.settle(); QuareLinFlow.nodes(editor.requireView()).firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null } }
        // Invoking SetText directly puts the whole string in the field, as typing it would.
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Thanks for following!"))
        SettingsFlow.settle()
        // a picture from the album, cropped
        ChatScreens.semanticsNodes(editor.requireView()) // lays the editor out
        // The picture button is the lowest clickable node with no text and no SetText action. The
        // layout pass on the line above gives the nodes bounds to compare.
        QuareLinFlow.clickPictureButton(editor.requireView())
        // Picking the album entry in the media select dialog makes the app open the gallery.
        // pickAndCrop then answers the gallery and the cropper that follows.
        QuareLinFlow.clickNode(editor.requireView(), main.getString(R.string.media_select_dialog_menu_album))
        QuareLinFlow.pickAndCrop(main)
        QuareLinFlow.clickNode(editor.requireView(), main.getString(R.string.setting_welcome_message_submit_button))

        // The complete screen has to be seen before the home is polled for. Otherwise the home
        // that was shown before the step opened could satisfy the wait.
        awaitMain { SettingsFlow.settle(); SettingsFlow.screenOf(main) as? QuareLinCompleteFragment }
        val back = awaitMain { SettingsFlow.settle(); SettingsFlow.screenOf(main) as? QuareLinHomeFragment }
        // The returned home loads its menu again, so the test waits until the step reports
        // completed rather than reading it once.
        awaitMain { SettingsFlow.settle(); welcomeStep(back)?.takeIf { it.isCompleted } }
        // The stored texts map must hold exactly one value, equal to the typed message. The casts
        // throw if welcomeMsg is missing or its texts entry is not a map.
        assertEquals(listOf("Thanks for following!"), (creator.welcomeMsg!!["texts"] as Map<*, *>).values.toList())

        // The done step opens the settings' editor, which shows the picture.
        while (shadowOf(app).nextStartedActivity != null) Unit
        // The loop above empties Robolectric's queue of started activities, so the search below
        // only sees what this tap starts.
        QuareLinFlow.clickNode(back.requireView(), main.getString(R.string.creator_setting_home_welcome_message_button_title))
        // generateSequence drains queued intents until none are left and keeps the first one for
        // SettingActivity. Intents that don't match are used up. awaitMain retries until the
        // intent appears.
        val intent = awaitMain { generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == SettingActivity::class.java.name } }
        // Robolectric only records a started activity, so SettingActivity is built and set up here
        // from the captured intent.
        val settings = Robolectric.buildActivity(SettingActivity::class.java, intent).setup().get()
        val reopened = awaitMain { SettingsFlow.settle(); SettingsFlow.screenOf(settings) as? SettingWelcomeMessageEditorFragment }
        // media stays null, or another config type, until the editor has loaded the stored
        // message. The test waits until it is a RemoteImage.
        val picture = awaitMain {
            SettingsFlow.settle()
            ViewModelProvider(reopened)[SettingWelcomeMessageEditorViewModel::class.java].state.uiState.value.media as? WelcomeMessageMediaConfig.RemoteImage
        }
        // The editor must show the same URL that the backend holds for the submitted picture.
        assertEquals((creator.welcomeMsg!!["media"] as Map<*, *>)["url"], picture.url)

        // A new fan follows the creator; the fan's DM room shows the welcome message's picture.
        val fan = BackendServer.shared().store.createUser("quarelin-newfan@example.test", "secret123", "fan")
        // From here on the repository acts for the fan. The session is set up by email and
        // password, not through the UI.
        val repository = ValrezaRepository.getInstance()
        runBlocking { repository.logInByEmail(fan.email, "secret123") }
        StartHost.settle()
        // The fan follows the creator through the API directly. The backend then is what puts the
        // welcome message into the DM room.
        runBlocking { repository.api.followUser(FollowUserRequest(listOf(creator.uid))) }
        // The room id is built from the fan's uid first and the creator's second.
        val room = ChatScreens.openRoom(Cid.DmCid(fan.uid, creator.uid).id)
        // The check frames, lays out and looks for a shown mediaImage view until one appears. If
        // it fails, showingOnFailure reports what the room shows.
        ChatScreens.showingOnFailure(room.window.decorView) { awaitMain {
            ChatScreens.frames(50)
            ChatScreens.semanticsNodes(room.window.decorView) // lays the Compose list out
            room.findViewById<View>(R.id.mediaImage)?.takeIf { it.isShown }
        } }
    }
}

@RunWith(RobolectricTestRunner::class)
class QuareLinDoneStepTest : QuareLinWelcomeMessageSteps() {
    @Test
    fun doneStepOpensTheSettingsEditor() {
        val creator = SettingsFlow.signInCreator("quarelin-done@example.test")
        // The stored message has text in one language and no media. It is set before the home
        // opens, so the step loads as already done.
        creator.welcomeMsg = mapOf("texts" to mapOf("en" to "Hello again, fans"))
        val (main, home) = QuareLinFlow.openHome()
        awaitMain { welcomeStep(home)?.takeIf { it.isCompleted } }
        val title = main.getString(R.string.creator_setting_home_welcome_message_button_title)
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The started-activity queue is emptied so that only the intent from the next tap is
        // looked at.
        while (shadowOf(app).nextStartedActivity != null) Unit
        QuareLinFlow.clickNode(home.requireView(), title)
        val intent = awaitMain { generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == SettingActivity::class.java.name } }
        val settings = Robolectric.buildActivity(SettingActivity::class.java, intent).setup().get()
        val editor = awaitMain { SettingsFlow.settle(); SettingsFlow.screenOf(settings) as? SettingWelcomeMessageEditorFragment }
        awaitMain {
            SettingsFlow.settle()
            // The settings editor must show the stored text in an editable field. The test polls
            // until it is composed.
            QuareLinFlow.nodes(editor.requireView()).firstOrNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "Hello again, fans" }
        }
    }
}

@RunWith(RobolectricTestRunner::class)
class QuareLinLastStepTest : QuareLinWelcomeMessageSteps() {
    @Test
    fun lastStepOpensTheClosingScreenThenTheWall() {
        // The profile picture, description, a post and an enabled membership plan are all set up
        // before the home opens. This is the case's setup for the welcome message being the step
        // left.
        val creator = SettingsFlow.signInCreator("quarelin-last@example.test")
        creator.profilePath = "profile/quarelin-last.png"
        creator.description = "I post every week"
        // Inside apply, updatedAt takes the createdAt just assigned, so the two are equal.
        val post = Store.Post().apply {
            id = "quarelinpost"; author = creator.uid; content = "first"; createdAt = System.currentTimeMillis(); updatedAt = createdAt
        }
        BackendServer.shared().store.posts[post.id] = post
        // The plan is created as the signed-in creator: 3.0 usd with timeLimitInDays 0 and allowDm
        // false.
        runBlocking {
            SubscriptionRepository.getInstance().createMembershipPlan(CreateMembershipPlanRequest("Fans", 3.0,
                MembershipPlanStateCode.ENABLED, "Weekly photos", MembershipPlanOptionsPayload(timeLimitInDays = 0, allowDm = false), "usd"))
        }
        val (main, home) = QuareLinFlow.openHome()
        QuareLinFlow.clickNode(home.requireView(), main.getString(R.string.creator_setting_home_welcome_message_button_title))
        // No picture is added this time. Only text is typed before submitting.
        val editor = awaitMain { SettingsFlow.settle(); SettingsFlow.screenOf(main) as? QuareLinWelcomeMessageEditorFragment }
        val field = awaitMain { SettingsFlow.settle(); QuareLinFlow.nodes(editor.requireView()).firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null } }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Welcome!"))
        SettingsFlow.settle()
        QuareLinFlow.clickNode(editor.requireView(), main.getString(R.string.setting_welcome_message_submit_button))

        // In this case the closing screen comes in place of the single-step complete screen.
        val closing = awaitMain { SettingsFlow.settle(); SettingsFlow.screenOf(main) as? QuareLinCompleteAllFragment }
        // The closing screen's button carries the membership plan editor's next-button string.
        QuareLinFlow.clickNode(closing.requireView(), main.getString(R.string.creator_setting_membership_plan_editor_next_button))
        val wall = awaitMain { SettingsFlow.settle(); SettingsFlow.screenOf(main) as? PostListFragment }
        // The wall's navigation arguments must target the creator's own uid.
        assertEquals(creator.uid, PostListFragmentArgs.fromBundle(wall.requireArguments()).target.uid)
    }
}

@RunWith(RobolectricTestRunner::class)
class QuareLinFeedBannerTest : QuareLinWelcomeMessageSteps() {
    @Test
    fun feedBannerOpensTheChecklist() {
        // The checklist home is not opened through openHome here. The test starts from the app's
        // first screen.
        SettingsFlow.signInCreator("quarelin-feed@example.test")
        val main = StartHost.launch() as MainActivity
        val title = main.getString(R.string.feed_creator_setting_banner_title)
        // Every ComposeView in the window is searched for one with a node whose text contains the
        // banner title. The match is on contains, so a title inside a longer text still counts.
        val banner = awaitMain {
            SettingsFlow.settle()
            composeViews(main.window.decorView).firstOrNull { v ->
                QuareLinFlow.nodes(v).any { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text.contains(title) } == true }
            }
        }
        // With a null text, clickNode clicks the first clickable node in the banner's ComposeView.
        QuareLinFlow.clickNode(banner, null)
        awaitMain { SettingsFlow.settle(); SettingsFlow.screenOf(main) as? QuareLinHomeFragment }
    }
}
