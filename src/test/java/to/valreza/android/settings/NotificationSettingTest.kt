/*
 * Notification settings: from the settings home, the notifications row opens the
 * notification menu, its push row opens the fan's push settings with the switches the backend
 * gives; turning the first two (messages, new followers) off in a row and leaving the screen saves
 * both on the backend.
 * Back on the menu, its email row opens the email settings, whose one switch (emailNotiOn, off
 * after sign-up) turned on and left is saved on the backend.
 */
package to.valreza.android.settings

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SwitchCompat
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import to.valreza.android.R
import to.valreza.android.awaitMain
import to.valreza.android.ui.setting.NotificationSettingHomeFragment
import to.valreza.android.ui.setting.SettingActivity
import to.valreza.android.ui.setting.notification.NotificationSettingEmailFragment
import to.valreza.android.ui.setting.notification.NotificationSettingPushFanFragment

@RunWith(RobolectricTestRunner::class)
class NotificationSettingTest {
    @Test
    fun turnsMessagePushOff() {
        val user = SettingsFlow.signIn("notisetting@example.test")
        val myPage = SettingsFlow.openMyPage()
        val settings = SettingsFlow.clickAndFollow(
            myPage.requireView().findViewById(R.id.toolBarSettingButton), SettingActivity::class.java)
        SettingsFlow.screenOf(settings)!!.requireView().findViewById<View>(R.id.alarmSettingContainer).performClick()
        SettingsFlow.settle()
        val menu = SettingsFlow.screenOf(settings)
        assertTrue(menu is NotificationSettingHomeFragment)

        openRow(menu!!, settings.getString(R.string.setting_notification_home_push_title))
        val push = SettingsFlow.screenOf(settings)
        assertTrue(push is NotificationSettingPushFanFragment)

        val pushSwitches = awaitMain { switches(push!!.requireView()).takeIf { it.size > 1 } }
        assertTrue(pushSwitches[0].isChecked && pushSwitches[1].isChecked)
        // Messages, then new followers, turned off in a row before the screen's main thread catches up.
        pushSwitches[0].performClick()
        Thread.sleep(200)
        pushSwitches[1].performClick()
        Thread.sleep(200)
        SettingsFlow.settle()
        settings.onBackPressedDispatcher.onBackPressed()
        SettingsFlow.settle()
        awaitMain { user.settings["appMsgNotiOn"] }.let { assertEquals(false, it) }
        assertEquals(false, user.settings["appFollowNotiOn"])

        openRow(SettingsFlow.screenOf(settings)!!, settings.getString(R.string.setting_notification_home_email_title))
        val email = SettingsFlow.screenOf(settings)
        assertTrue(email is NotificationSettingEmailFragment)
        val emailSwitch = awaitMain { switches(email!!.requireView()).singleOrNull() }
        assertFalse(emailSwitch.isChecked)
        emailSwitch.performClick()
        SettingsFlow.settle()
        settings.onBackPressedDispatcher.onBackPressed()
        SettingsFlow.settle()
        awaitMain { user.emailNotiOn.takeIf { it } }
        assertEquals(false, user.settings["appMsgNotiOn"])
    }

    private fun openRow(menu: Fragment, title: String) {
        val row = nodes(composeRoot(menu.requireView())).first {
            it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == title } == true &&
                it.config.getOrNull(SemanticsActions.OnClick) != null
        }
        row.config[SemanticsActions.OnClick].action!!.invoke()
        SettingsFlow.settle()
    }

    private fun composeRoot(view: View): SemanticsNode {
        val compose = if (view is ComposeView) view else (view as ViewGroup).let { g ->
            (0 until g.childCount).map { g.getChildAt(it) }.first { it is ComposeView } }
        return ((compose as ViewGroup).getChildAt(0) as ViewRootForTest).semanticsOwner.rootSemanticsNode
    }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    private fun switches(view: View): List<SwitchCompat> = when (view) {
        is SwitchCompat -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { switches(view.getChildAt(it)) }
        else -> emptyList()
    }
}
