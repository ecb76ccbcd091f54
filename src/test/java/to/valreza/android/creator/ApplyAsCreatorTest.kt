/*
 * Applying to become a creator: a fan whose identity check has passed taps "switch to
 * creator" on my page; the application screen skips the check, the fan fills in the data form,
 * picks a photo from the gallery, links an Instagram account and sends it. The backend then holds
 * the application, pending review, with the linked account, and the screen closes. On the
 * 360x740dp screen the data form scrolls: each of its controls, Next last, is scrolled into sight
 * and tapped as a finger would, uncovered; the chosen gender's button shows apart from the other.
 * Done stays on screen under the linked accounts' list, within a finger's reach.
 */
package to.valreza.android.creator

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import java.io.ByteArrayInputStream
import java.util.function.Supplier
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import to.valreza.android.R
import to.valreza.android.Reach
import to.valreza.android.awaitMain
import to.valreza.android.settings.SettingsFlow
import to.valreza.android.ui.myPage.switchToCeleb.SNSAuthFragment
import to.valreza.android.ui.myPage.switchToCeleb.SwitchToCelebActivity
import to.valreza.android.ui.myPage.switchToCeleb.SwitchToCelebDataFormFragment
import to.valreza.android.ui.myPage.switchToCeleb.SwitchToCelebUploadFragment
import to.valreza.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class ApplyAsCreatorTest {
    private fun screen(activity: SwitchToCelebActivity): Fragment? =
        (activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    @Test
    fun fanAppliesToBecomeACreator() {
        val fan = SettingsFlow.signIn("applicant@example.test")
        fan.identified = true
        val myPage = SettingsFlow.openMyPage()
        val activity = SettingsFlow.clickAndFollow(
            myPage.requireView().findViewById(R.id.switchToCelebLayout), SwitchToCelebActivity::class.java)

        // The data form, reached without the identity check
        val form = awaitMain { screen(activity) as? SwitchToCelebDataFormFragment }.requireView()
        val username = form.findViewById<EditText>(R.id.usernameEditText)
        awaitMain { username.text.toString().takeIf { it.isNotEmpty() } }
        form.findViewById<EditText>(R.id.nicknameEditText).setText("Applicant")
        username.setText("applicant_1")
        for (id in listOf(R.id.female_button, R.id.birthdayEditText, R.id.isSexualContentIncludedNoButton, R.id.checkbox))
            Reach.tap(form.findViewById(id))
        val shade = { id: Int -> form.findViewById<View>(id).let { ViewCompat.getBackgroundTintList(it)!!.getColorForState(it.drawableState, 0) } }
        assertNotEquals("the chosen gender looks like the other", shade(R.id.male_button), shade(R.id.female_button))
        val next = form.findViewById<View>(R.id.next_btn)
        awaitMain { next.isEnabled.takeIf { it } }
        Reach.tap(next)

        // The photo, picked from the gallery
        val upload = awaitMain { screen(activity) as? SwitchToCelebUploadFragment }.requireView()
        val photo = Uri.parse("content://to.valreza.test.gallery/photo/7")
        shadowOf(activity.contentResolver).registerInputStreamSupplier(photo, Supplier { ByteArrayInputStream("a photo".toByteArray()) })
        upload.findViewById<View>(R.id.uploadButton).performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(photo))
        val uploadNext = upload.findViewById<View>(R.id.nextButton)
        awaitMain { uploadNext.isEnabled.takeIf { it } }
        uploadNext.performClick()

        // Instagram, typed into the dialog of its row, then done
        val sns = awaitMain { screen(activity) as? SNSAuthFragment }.requireView()
        val list = sns.findViewById<RecyclerView>(R.id.snsList)
        awaitMain { list.getChildAt(0) }.performClick()
        val dialog = awaitMain {
            activity.supportFragmentManager.findFragmentByTag(SNSAuthFragment.TAG) as? DialogFragment
        }
        val dialogView = awaitMain { dialog.view }
        dialogView.findViewById<EditText>(R.id.inputField).setText("applicant.insta")
        dialogView.findViewById<View>(R.id.buttonOK).performClick()
        val done = sns.findViewById<View>(R.id.doneButton)
        awaitMain { done.isEnabled.takeIf { it } }
        Reach.tap(done)
        awaitMain { activity.isFinishing.takeIf { it } }

        val application = BackendServer.shared().store.applications[fan.uid]!!
        assertEquals("pending", application["applicationStatus"])
        assertEquals("applicant_1", application["username"])
        assertTrue(application["accSnsList"].toString().contains("applicant.insta"))
    }
}
