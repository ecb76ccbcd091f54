/*
 * Chat settings: a creator opens the settings from the creator's my page, then chat
 * settings and the chat room notice; the notice is switched on and typed, and the complete button
 * saves it on the backend and closes the screen. Then the welcome message editor: the message is
 * typed and submitted, and the backend holds it.
 */
package to.valreza.android.settings

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import android.widget.EditText
import android.widget.Switch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import to.valreza.android.R
import to.valreza.android.awaitMain
import to.valreza.android.ui.setting.chatSetting.ChatSettingFragment
import to.valreza.android.ui.setting.chatSetting.ChatroomNoticeFragment
import to.valreza.android.ui.setting.chatSetting.welcomeMessage.SettingWelcomeMessageEditorFragment

@RunWith(RobolectricTestRunner::class)
class ChatNoticeSettingTest {
    @Test
    fun creatorSavesChatNotice() {
        // Keeps the backend user so that its saved notice and welcome message can be read
        // directly.
        val creator = SettingsFlow.signInCreator("notice-creator@example.test")
        val settings = SettingsFlow.openCreatorSettings()
        assertTrue(SettingsFlow.openRow(settings, R.id.chatSettingContainer) is ChatSettingFragment)
        val notice = SettingsFlow.openRow(settings, R.id.chatRoomNoticeSettingMenu)
        assertTrue(notice is ChatroomNoticeFragment)

        val switch = notice.requireView().findViewById<Switch>(R.id.chatNoticeSwitch)
        // A new creator's notice starts switched off, so a single click turns it on.
        assertEquals(false, switch.isChecked)
        switch.performClick()
        notice.requireView().findViewById<EditText>(R.id.chatNoticeEditText).setText("Replies within a day")
        SettingsFlow.settle()
        settings.findViewById<View>(R.id.setting_toolbar_end_text).performClick()

        // Waits for the chat settings screen to be shown again, meaning the notice screen closed
        // after its save.
        awaitMain { SettingsFlow.settle(); SettingsFlow.screenOf(settings) as? ChatSettingFragment }
        // The saved notice must equal this exact map, with nothing more and nothing less.
        assertEquals(mapOf("enabled" to true, "text" to "Replies within a day"), creator.chatNotice)

        val editor = SettingsFlow.openRow(settings, R.id.welcomeMessageSettingMenu)
        assertTrue(editor is SettingWelcomeMessageEditorFragment)
        // The first node with a SetText action is taken as the message field; the wait repeats
        // until the editor has composed it.
        val field = awaitMain { SettingsFlow.settle(); nodes(editor.requireView()).firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null } }
        // SetText replaces the field's whole text, as typing it would.
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Welcome to my room!"))
        SettingsFlow.settle()
        val submit = settings.getString(R.string.setting_welcome_message_submit_button)
        // The submit button is found as the node that shows the submit label and also has a click
        // action.
        nodes(editor.requireView()).first {
            it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == submit } == true && it.config.getOrNull(SemanticsActions.OnClick) != null
        }.config[SemanticsActions.OnClick].action!!.invoke()
        awaitMain { SettingsFlow.settle(); SettingsFlow.screenOf(settings) as? ChatSettingFragment }
        // The stored texts map must hold exactly one value, the typed message; the !! fails the
        // test if no welcome message was saved.
        assertEquals(listOf("Welcome to my room!"), (creator.welcomeMsg!!["texts"] as Map<*, *>).values.toList())
    }

    /**
     * Assumes the editor's root view is a ViewGroup whose first child is the Compose root, and
     * flattens its semantics tree with each node before its children.
     */
    private fun nodes(view: View): List<SemanticsNode> {
        val root = ((view as ViewGroup).getChildAt(0) as ViewRootForTest).semanticsOwner.rootSemanticsNode
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        return all(root)
    }
}
