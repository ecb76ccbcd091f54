/*
 * Editing my profile: from my page's edit button the fan's profile editor opens with the
 * nickname the backend holds; each field's title stands just above its field. The editor asks for
 * the camera and gallery; refused, it shows the permission sheet: its title, then the missing
 * permissions, then "go to settings" (whole) and cancel; go to settings opens the app's settings
 * page. A new nickname typed into its field and saved with the toolbar's complete button is what
 * the backend then holds.
 */
package to.valreza.android.settings

import android.app.Application
import android.content.pm.PackageManager
import android.provider.Settings
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import to.valreza.android.R
import to.valreza.android.Reach
import to.valreza.android.awaitMain
import to.valreza.android.ui.dialog.PermissionDialogFragment
import to.valreza.android.ui.setting.SettingActivity
import to.valreza.android.ui.setting.editProfile.SettingProfileFanFragment

// Text is measured as a phone does, so a cut-off button text shows.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
@RunWith(RobolectricTestRunner::class)
class EditProfileTest {
    private fun top(v: View) = IntArray(2).also(v::getLocationInWindow)[1]

    /** Each view is shown and lies wholly above the next. */
    private fun inOrder(what: String, views: List<View>) = assertTrue(what,
        views.zipWithNext().all { (a, b) -> a.isShown && b.isShown && top(a) + a.height <= top(b) })

    @Test
    fun savesTheTypedNickname() {
        val user = SettingsFlow.signIn("editprofile@example.test")
        val myPage = SettingsFlow.openMyPage()
        val settings = SettingsFlow.clickAndFollow(
            myPage.requireView().findViewById(R.id.profileEditButton), SettingActivity::class.java)
        val editor = SettingsFlow.screenOf(settings)
        assertTrue(editor is SettingProfileFanFragment)
        val nickname = editor!!.requireView().findViewById<EditText>(R.id.nicknameEditText)
        awaitMain { nickname.text.toString().takeIf { it == user.name } }
        inOrder("each field's title stands just above its field", listOf(R.id.nicknameTitle, R.id.nicknameEditText,
            R.id.usernameTitle, R.id.usernameEditText, R.id.bioTitle, R.id.bioEditText).map { editor.requireView().findViewById(it) })

        // The user refuses the camera and gallery the editor asked for when it opened.
        val asked = shadowOf(settings).lastRequestedPermission
        settings.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        val sheet = awaitMain { SettingsFlow.settle(); settings.supportFragmentManager.fragments.filterIsInstance<PermissionDialogFragment>().firstOrNull()?.view }
        val app = ApplicationProvider.getApplicationContext<Application>()
        val bullets = sheet.findViewById<RecyclerView>(R.id.bulletList)
        val named = awaitMain { (0 until bullets.childCount).map { bullets.getChildAt(it).findViewById<TextView>(R.id.permission).text.toString() }.takeIf { it.isNotEmpty() } }
        assertEquals(setOf(app.getString(R.string.permission_dialog_camera), app.getString(R.string.permission_dialog_read_images_and_videos)), named.toSet())
        val confirm = sheet.findViewById<TextView>(R.id.confirmButton)
        inOrder("title, the missing permissions, go to settings, cancel", listOf(sheet.findViewById(R.id.titleText), bullets, confirm, sheet.findViewById(R.id.cancelText)))
        assertEquals(app.getString(R.string.permission_dialog_button_go_to_settings), confirm.text.toString())
        val lines = confirm.layout
        assertTrue("go to settings shows whole", (0 until lines.lineCount).all { lines.getEllipsisCount(it) == 0 } &&
            lines.height <= confirm.height - confirm.totalPaddingTop - confirm.totalPaddingBottom)
        while (shadowOf(app).nextStartedActivity != null) Unit
        Reach.tap(confirm)
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(settings).nextStartedActivity?.action)

        nickname.setText("Renamed Fan")
        SettingsFlow.settle()
        settings.findViewById<android.view.View>(R.id.setting_toolbar_end_text).performClick()
        awaitMain { user.name.takeIf { it == "Renamed Fan" } }
    }
}
