/*
 * Chat settings (job 67): a creator opens the settings from the creator's my page, then chat
 * settings and the chat room notice; the notice is switched on and typed, and the complete button
 * saves it on the backend and closes the screen.
 */
package to.valreza.android.settings

import android.view.View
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

@RunWith(RobolectricTestRunner::class)
class ChatNoticeSettingTest {
    @Test
    fun creatorSavesChatNotice() {
        val creator = SettingsFlow.signInCreator("notice-creator@example.test")
        val settings = SettingsFlow.openCreatorSettings()
        assertTrue(SettingsFlow.openRow(settings, R.id.chatSettingContainer) is ChatSettingFragment)
        val notice = SettingsFlow.openRow(settings, R.id.chatRoomNoticeSettingMenu)
        assertTrue(notice is ChatroomNoticeFragment)

        val switch = notice.requireView().findViewById<Switch>(R.id.chatNoticeSwitch)
        assertEquals(false, switch.isChecked)
        switch.performClick()
        notice.requireView().findViewById<EditText>(R.id.chatNoticeEditText).setText("Replies within a day")
        SettingsFlow.settle()
        settings.findViewById<View>(R.id.setting_toolbar_end_text).performClick()

        awaitMain { SettingsFlow.settle(); SettingsFlow.screenOf(settings) as? ChatSettingFragment }
        assertEquals(mapOf("enabled" to true, "text" to "Replies within a day"), creator.chatNotice)
    }
}
