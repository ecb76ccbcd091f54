/*
 * Applying to become a creator, its SNS step through the web sign-in: a fan whose identity
 * check has passed fills in the application's data form and photo, then taps Twitter in the SNS
 * step; the backend's stand-in authorize page is allowed (as in SnsAccountLinkTest) and the row
 * shows the linked account. Sent, the application the backend holds carries the Twitter link.
 */
package to.valreza.android.settings

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import java.io.ByteArrayInputStream
import java.util.function.Supplier
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import to.valreza.android.R
import to.valreza.android.awaitMain
import to.valreza.android.ui.myPage.switchToCeleb.SNSAuthFragment
import to.valreza.android.ui.myPage.switchToCeleb.SwitchToCelebActivity
import to.valreza.android.ui.myPage.switchToCeleb.SwitchToCelebDataFormFragment
import to.valreza.android.ui.myPage.switchToCeleb.SwitchToCelebUploadFragment
import to.valreza.backend.BackendServer

/**
 * Walks the whole application flow in one activity, waiting at each step until the nav host shows
 * that step's fragment.
 */
@RunWith(RobolectricTestRunner::class)
class ApplyWithTwitterTest {
    /**
     * Returns the nav host's current destination fragment; callers cast it with as? and wait until
     * it is the expected step.
     */
    private fun screen(activity: SwitchToCelebActivity): Fragment? =
        (activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    @Test
    fun applicationCarriesTheLinkedTwitterAccount() {
        val fan = SettingsFlow.signIn("apply-twitter@example.test")
        // Set on the backend user before the flow opens, so the fan counts as identified.
        fan.identified = true
        val activity = SettingsFlow.clickAndFollow(
            SettingsFlow.openMyPage().requireView().findViewById(R.id.switchToCelebLayout), SwitchToCelebActivity::class.java)

        val form = awaitMain { screen(activity) as? SwitchToCelebDataFormFragment }.requireView()
        val username = form.findViewById<EditText>(R.id.usernameEditText)
        // Waits until the username field has been filled in from loaded data, so the typed value
        // is entered after that fill.
        awaitMain { username.text.toString().takeIf { it.isNotEmpty() } }
        form.findViewById<EditText>(R.id.nicknameEditText).setText("Tweeter")
        username.setText("tweeter_1")
        form.findViewById<View>(R.id.female_button).performClick()
        form.findViewById<View>(R.id.birthdayEditText).performClick()
        form.findViewById<View>(R.id.isSexualContentIncludedNoButton).performClick()
        form.findViewById<View>(R.id.checkbox).performClick()
        val next = form.findViewById<View>(R.id.next_btn)
        // Next stays disabled until the form is complete, so the click happens only once it is
        // enabled.
        awaitMain { next.isEnabled.takeIf { it } }
        next.performClick()

        val upload = awaitMain { screen(activity) as? SwitchToCelebUploadFragment }.requireView()
        val photo = Uri.parse("content://to.valreza.test.gallery/photo/8")
        // Makes the content Uri readable, returning fixed bytes, so the app can open the chosen
        // photo.
        shadowOf(activity.contentResolver).registerInputStreamSupplier(photo, Supplier { ByteArrayInputStream("a photo".toByteArray()) })
        upload.findViewById<View>(R.id.uploadButton).performClick()
        // The upload button's picker launch; its intent is passed back in receiveResult so the
        // result matches that pending request.
        val pick = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(photo))
        val uploadNext = upload.findViewById<View>(R.id.nextButton)
        awaitMain { uploadNext.isEnabled.takeIf { it } }
        uploadNext.performClick()

        // Twitter, linked through the web sign-in
        val sns = awaitMain { screen(activity) as? SNSAuthFragment }.requireView()
        val list = sns.findViewById<RecyclerView>(R.id.snsList)
        // Taps the list row at position 1, the same row whose profile text is checked below; it
        // waits until the row is laid out.
        awaitMain { list.findViewHolderForAdapterPosition(1)?.itemView }.performClick()
        allowWebSignIn(activity)
        // Done once that row's profile text equals the fan's username, meaning the linked account
        // is shown.
        awaitMain {
            list.findViewHolderForAdapterPosition(1)?.itemView?.findViewById<TextView>(R.id.snsProfile)
                ?.text?.toString()?.takeIf { it == fan.username }
        }
        val done = sns.findViewById<View>(R.id.doneButton)
        awaitMain { done.isEnabled.takeIf { it } }
        done.performClick()
        // The activity finishing after done marks the application as sent, so the backend store
        // can be read next.
        awaitMain { activity.isFinishing.takeIf { it } }

        // Applications are keyed by the applicant's uid; the !! fails the test if no application
        // was stored.
        val application = BackendServer.shared().store.applications[fan.uid]!!
        assertEquals("pending", application["applicationStatus"])
        // The SNS list is checked only through its string form containing twitter.
        assertTrue(application["accSnsList"].toString().contains("twitter"))
    }
}
