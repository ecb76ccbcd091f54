/*
 * Shows a confirm bottom sheet asking the user to verify adult age, with fixed title, body, button
 * texts and icon, and logs in-app events when the view appears and when confirm is pressed. The
 * companion's show keeps a flag so only one instance is displayed at a time, and onDismiss clears
 * it so a later call can show again.
 */
package to.valreza.android.ui.adultCertification

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import to.valreza.android.R
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.ui.dialog.ConfirmBottomSheetDialogFragment
import to.valreza.android.utils.InAppEventTracker
import to.valreza.android.utils.ValrezaInAppEventButtonNameParamValue

class AdultCertificationBottomSheetDialogFragment : ConfirmBottomSheetDialogFragment() {

    override fun onAccept() {
        super.onAccept()

        InAppEventTracker.trackInAppEvent {
            // Because of the == true comparison, a null result from the repository counts as not
            // enabled.
            ageVerificationKrClickEvent(
                isCeleb = ValrezaRepository.getInstance().isAgeVerificationKrOneClickEnabled() == true,
                buttonName = ValrezaInAppEventButtonNameParamValue.AGE_VERIFICATION_REQUIRED_KR_VERIFY
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The content is handed to the base class before its own onCreate runs.
        super.title = getString(R.string.adult_cert_dialog_title_v2)
        super.body = getString(R.string.adult_cert_dialog_content_v2)
        super.positiveText = getString(R.string.adult_cert_dialog_request_button)
        super.negativeText = getString(R.string.adult_cert_dialog_cancel_button)
        super.icon = R.drawable.ic_adult
        super.onCreate(savedInstanceState)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // Without this reset, show would return null on every call after the first dialog closed.
        isDialogShown = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        InAppEventTracker.trackInAppEvent {
            // The page-view event is sent each time the view is created.
            ageVerificationKrRequiredPvEvent(isCeleb = ValrezaRepository.getInstance().isAgeVerificationKrOneClickEnabled() == true)
        }
    }

    companion object {
        const val DIALOG_TAG = "AdultCertDialog"

        /**
         * Synchronizing keeps the check and set of isDialogShown together when two threads call at
         * once; null means one is already showing.
         */
        @Synchronized
        fun show(fragmentManager: FragmentManager): AdultCertificationBottomSheetDialogFragment? {

            if (!isDialogShown) {
                val fragment = AdultCertificationBottomSheetDialogFragment()
                fragment.show(fragmentManager, DIALOG_TAG)

                isDialogShown = true
                return fragment
            }
            return null
        }

        // Keeps a second instance from being shown while one is already visible.
        private var isDialogShown = false
    }
}
