/*
 * Editing a creator's profile: the creator profile editor, opened through the
 * settings intent the creator's own wall uses, shows the name the backend holds; a new name typed
 * into its first field and saved with the toolbar's complete button is what the backend then holds.
 */
package to.valreza.android.settings

import android.app.Application
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import to.valreza.android.R
import to.valreza.android.awaitMain
import to.valreza.android.chat.ChatScreens
import to.valreza.android.model.SettingActivityTarget
import to.valreza.android.ui.setting.SettingActivity
import to.valreza.android.utils.IntentUtils

@RunWith(RobolectricTestRunner::class)
class CreatorProfileEditTest {
    @Test
    fun savesTheTypedName() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val creator = SettingsFlow.signInCreator("creator-editor@example.test")
        val intent = IntentUtils.getInstance().getSettingIntent(app, SettingActivityTarget.ProfileEditCeleb)
        val settings = Robolectric.buildActivity(SettingActivity::class.java, intent).setup().get()
        val root = settings.window.decorView
        ChatScreens.showingOnFailure(root) {
            val name = awaitMain {
                ChatScreens.frames(100)
                ChatScreens.semanticsNodes(root).firstOrNull {
                    it.config.getOrNull(SemanticsProperties.EditableText)?.text == creator.name
                }
            }
            name.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Renamed Creator"))
            val save = app.getString(R.string.setting_profile_edit_submit_button)
            ChatScreens.click(awaitMain {
                ChatScreens.frames(100)
                ChatScreens.semanticsNodes(root).lastOrNull { it.config.contains(SemanticsActions.OnClick) && ChatScreens.shows(it, save) }
            })
            awaitMain { ChatScreens.frames(100); creator.name.takeIf { it == "Renamed Creator" } }
        }
    }
}
