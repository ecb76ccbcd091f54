/*
 * Withdrawing without payout details: a creator with earnings but no saved payout
 * details reaches the balance screen; it asks for the details, and its details button opens the
 * PayPal details form, the payout type the backend names. No payout is requested. A name and a
 * valid PayPal address typed into the form lead on with Next to the ID upload step, where an ID photo
 * picked from the gallery and cropped is uploaded, submit saves the details in the backend, and the
 * balance screen finds them saved.
 */
package to.valreza.android.creator

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.theartofdev.edmodo.cropper.CropImage
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import to.valreza.android.R
import to.valreza.android.StartHost
import to.valreza.android.awaitMain
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.ui.common.SelectImageOptionDialogFragment
import to.valreza.android.model.WithdrawPersonalInfoValidity
import to.valreza.android.ui.withdraw.WithdrawActivity
import to.valreza.android.ui.withdraw.WithdrawBalanceFragment
import to.valreza.android.ui.withdraw.WithdrawInputBankPaypalFragment
import to.valreza.android.ui.withdraw.WithdrawPaypalSharedViewModel
import to.valreza.android.ui.withdraw.WithdrawUploadBankPaypalFragment
import to.valreza.android.utils.IntentUtils
import to.valreza.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class WithdrawNeedsPayoutDetailsTest {
    /** The clickable Compose node (merged semantics) whose texts include the text. */
    private fun composeButton(view: View, text: String): SemanticsNode? {
        fun find(node: SemanticsNode): SemanticsNode? {
            val texts = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
            if (text in texts && node.config.getOrNull(SemanticsActions.OnClick) != null) return node
            return node.children.firstNotNullOfOrNull { find(it) }
        }
        if (view is ViewRootForTest) find(view.semanticsOwner.rootSemanticsNode)?.let { return it }
        if (view is ViewGroup) for (i in 0 until view.childCount) composeButton(view.getChildAt(i), text)?.let { return it }
        return null
    }

    @Test
    fun balanceAsksForPayoutDetailsAndTheyAreSaved() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val store = BackendServer.shared().store
        val creator = store.createUser("nodetails-creator@example.test", "secret123", "creator")
        store.makeCreator(creator.uid)
        creator.hearts = 300
        runBlocking { ValrezaRepository.getInstance().logInByEmail("nodetails-creator@example.test", "secret123") }
        StartHost.settle()

        val activity = Robolectric.buildActivity(WithdrawActivity::class.java, IntentUtils.getInstance().getWithdrawIntent(app))
            .setup().get()
        val withdrawLabel = app.getString(R.string.celebrity_wallet_withdraw_label)
        awaitMain { composeButton(activity.window.decorView, withdrawLabel) }.config[SemanticsActions.OnClick].action!!.invoke()

        // The balance screen learns that the payout details are missing, and for which payout type
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val balance = awaitMain { host.childFragmentManager.primaryNavigationFragment as? WithdrawBalanceFragment }
        awaitMain { balance.viewModel.personalInfoValidity.value as? WithdrawPersonalInfoValidity.Invalid }
        activity.findViewById<View>(R.id.updatePersonalInfoButton).performClick()
        val form = awaitMain { host.childFragmentManager.primaryNavigationFragment as? WithdrawInputBankPaypalFragment }
        assertTrue(store.withdrawals.none { it["uid"] == creator.uid })

        // The form's name and PayPal address, then Next: the ID upload step follows
        form.requireView().findViewById<EditText>(R.id.paypalNameField).setText("Nora Details")
        form.requireView().findViewById<EditText>(R.id.paypalIdField).setText("nora@paypal.example")
        form.requireView().findViewById<View>(R.id.nextButton).performClick()
        val upload = awaitMain { host.childFragmentManager.primaryNavigationFragment as? WithdrawUploadBankPaypalFragment }

        // The ID photo: upload, "select photo", a picture from the gallery, the cropper's OK, then submit
        upload.requireView().findViewById<View>(R.id.uploadButton).performClick()
        val sheet = awaitMain { host.childFragmentManager.findFragmentByTag(SelectImageOptionDialogFragment.TAG)?.view }
        sheet.findViewById<View>(R.id.selectPhotoButton).performClick()
        val pick = awaitMain { shadowOf(activity).nextStartedActivityForResult }
        assertEquals(app.getString(R.string.pick_gallery_intent_chooser_title), pick.intent.getStringExtra(Intent.EXTRA_TITLE))
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(photo(app)))
        val crop = awaitMain { shadowOf(activity).nextStartedActivityForResult }
        val cropper = Robolectric.buildActivity(CropImage.CropImageActivity::class.java, crop.intent).setup().get()
        cropper.findViewById<ViewGroup>(android.R.id.content).let { (it.getChildAt(0) as ViewGroup).getChildAt(1) }.performClick()
        shadowOf(activity).receiveResult(crop.intent, shadowOf(cropper).resultCode, shadowOf(cropper).resultIntent)
        val shared = ViewModelProvider(host.navController.getViewModelStoreOwner(R.id.withdrawNavGraph))[WithdrawPaypalSharedViewModel::class.java]
        awaitMain { shared.idCard.value }
        upload.requireView().findViewById<View>(R.id.submitButton).performClick()
        val info = awaitMain { store.withdrawInfo[creator.uid] }
        assertEquals("Nora Details", info["accountName"])
        assertEquals("nora@paypal.example", info["account"])
        assertEquals("image/jpeg", (info["idCardMedia"] as Map<*, *>)["fileType"]) // the cropper's JPEG of the PNG picked
        // Back on the balance screen, which now finds the details saved
        val back = awaitMain { host.childFragmentManager.primaryNavigationFragment as? WithdrawBalanceFragment }
        awaitMain { back.viewModel.personalInfoValidity.value as? WithdrawPersonalInfoValidity.Valid }
    }

    /** A small picture in the app's files, as the gallery hands back. */
    private fun photo(app: Application): Uri {
        val file = File(app.cacheDir, "id-card.png")
        val bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }
}
