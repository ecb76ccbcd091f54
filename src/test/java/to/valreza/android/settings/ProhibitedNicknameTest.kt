/*
 * Banned words: the profile editor checks the typed nickname against the backend's
 * banned words. A nickname holding one shows the banned-words alert under the field, the use is
 * reported to the backend, and the complete button saves nothing.
 */
package to.valreza.android.settings

import android.view.View
import android.widget.EditText
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import to.valreza.android.R
import to.valreza.android.awaitMain
import to.valreza.android.ui.setting.SettingActivity
import to.valreza.android.ui.setting.editProfile.SettingProfileFanFragment
import to.valreza.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class ProhibitedNicknameTest {
    @Test
    fun bannedWordInNicknameIsCaught() {
        val store = BackendServer.shared().store
        // Stored in lower case while "Big ScamWord Fan" is typed later, so the check must match
        // regardless of case.
        store.bannedWords.add("scamword")
        val user = SettingsFlow.signIn("banned-words@example.test")
        val myPage = SettingsFlow.openMyPage()
        val settings = SettingsFlow.clickAndFollow(
            myPage.requireView().findViewById(R.id.profileEditButton), SettingActivity::class.java)
        val editor = SettingsFlow.screenOf(settings) as SettingProfileFanFragment
        val nickname = editor.requireView().findViewById<EditText>(R.id.nicknameEditText)
        // Waiting for the loaded nickname keeps the load from overwriting the text set below.
        awaitMain { nickname.text.toString().takeIf { it == user.name } }

        nickname.setText("Big ScamWord Fan")
        // Each settle idles the looper 20 × 50 ms, so the two give the check two seconds of looper
        // time.
        SettingsFlow.settle()
        SettingsFlow.settle()
        val alert = editor.requireView().findViewById<TextView>(R.id.nicknameAlertLayout)
        awaitMain { alert.takeIf { it.isShown && it.text.toString() == settings.getString(R.string.text_prohibited_words_exist) } }
        // Each report lists the uid first and the word second; this waits for the user's own.
        awaitMain { store.bannedWordReports.firstOrNull { it[0] == user.uid } }
        // single() also requires exactly one report, holding the word as typed, "ScamWord", not
        // the stored "scamword".
        assertEquals("ScamWord", store.bannedWordReports.single()[1])

        val oldName = user.name
        // The complete button sits in the activity's toolbar, not in the editor's view.
        settings.findViewById<View>(R.id.setting_toolbar_end_text).performClick()
        SettingsFlow.settle()
        // The unchanged name shows the complete button saved nothing.
        assertEquals(oldName, user.name)
    }
}
