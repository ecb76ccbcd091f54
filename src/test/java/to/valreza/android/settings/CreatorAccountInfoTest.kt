/*
 * A creator's account info: from the creator's settings, account info shows the
 * birthday-public and adult-content sections; the creator turns both on with a finger's tap and
 * taps done; the backend keeps them (the creator's contents now ask fans for the adult check), and
 * account info opened again reads both back on.
 */
package to.valreza.android.settings

import android.view.View
import android.widget.CompoundButton
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import to.valreza.android.R
import to.valreza.android.Reach
import to.valreza.android.awaitMain

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class CreatorAccountInfoTest {
    @Test
    fun adultContentAndPublicBirthdayAreKept() {
        val creator = SettingsFlow.signInCreator("adult-setting@example.test")
        val settings = SettingsFlow.openCreatorSettings()
        var info = SettingsFlow.openRow(settings, R.id.accountInfoMenu).requireView()
        Reach.tap(awaitMain { info.findViewById<View>(R.id.birthdayPublicLayout).takeIf { it.isShown } })
        Reach.tap(info.findViewById(R.id.sexualContentIncludedClickable))
        Reach.tap(info.findViewById(R.id.doneButton))
        awaitMain { (creator.sexualCeleb && creator.birthdayAsPublic).takeIf { it } }

        info = SettingsFlow.openRow(settings, R.id.accountInfoMenu).requireView()
        val on = listOf(R.id.birthdayPublicSwitch, R.id.sexualContentIncludedCheckBox).map { info.findViewById<CompoundButton>(it) }
        awaitMain { on.all { it.isChecked }.takeIf { it } }
        assertTrue(on.all { it.isShown })
    }
}
