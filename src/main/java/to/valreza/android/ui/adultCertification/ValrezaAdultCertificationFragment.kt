/*
 * Gates an action behind adult certification for a target creator, for fragments that extend this
 * class. A suspend check reads the creator's profile and the signed-in user. When sensual content
 * needs certifying, it either asks users outside "KR" to confirm and checks with the repository,
 * or shows a certification sheet and launches the certification activity. The caller's callback
 * waits in a single slot until onActivityResult sees a successful result, so a check and its
 * activity result must pair up one at a time.
 */
package to.valreza.android.ui.adultCertification

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import to.valreza.android.R
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.ui.dialog.ConfirmBottomSheetDialogFragment
import to.valreza.android.ui.dialog.ConfirmDialogResultType
import to.valreza.android.ui.model.adultCertification.AdultCertificationActivityTarget
import to.valreza.android.utils.IntentUtils
import to.valreza.android.utils.InAppEventTracker
import to.valreza.android.utils.ValrezaInAppEventButtonNameParamValue
import to.valreza.android.utils.Log
import to.valreza.android.utils.LocaleUtil

abstract class ValrezaAdultCertificationFragment : Fragment() {
    companion object {
        const val TAG = "ValrezaAdultCertFrag"
        const val REQUEST_CODE = 1011
    }

    /**
     * Holds the callback between startActivityForResult and onActivityResult. A second check
     * overwrites it, and onActivityResult always clears it, so it runs at most once.
     */
    private var pendingCallback: (() -> Unit)? = null

    /**
     * Calls callback only when access is granted. It returns without calling it when a dialog is
     * declined or dismissed. It throws IllegalStateException when the profile, user or country is
     * missing unless isBypass is true.
     */
    suspend fun checkCertified(
        isBypass: Boolean,
        targetCelebUid: String,
        callback: (() -> Unit)? = null) {
        val country: String
        val isSexualCeleb: Boolean
        val sensualContentsAllowed: Boolean

        if (isBypass) {
            Log.verbose(TAG, "isBypass: $isBypass")
            callback?.invoke()
            return
        } else {
            val repo = ValrezaRepository.getInstance()
            val profile = repo.profileRepository.getProfileSuspend(targetCelebUid)

            if (profile != null) {
                isSexualCeleb = profile.isSexualCeleb
            } else {
                // Missing profile data is thrown rather than treated as non-sensual, so callers
                // must catch it.
                throw IllegalStateException("invalid isSexualCeleb")
            }

            val user = repo.authUserLiveData.value
            if (user != null) {
                // A null allowance counts as not allowed.
                sensualContentsAllowed = user.sensualContentsAllowed ?: false
            } else {
                throw IllegalStateException("invalid user")
            }

            // The user's country wins. The device region is used only when it is null, and the
            // method throws only if both are null.
            val defaultCountry = LocaleUtil.getDefaultRegionCode()
            country = user.country ?: defaultCountry
                ?: throw IllegalStateException("invalid user country")
        }

        Log.verbose(TAG, "country: $country, isSexualCeleb: $isSexualCeleb, sensualContentsAllowed: $sensualContentsAllowed")

        // For example, a non-sexual creator, or a user already allowed, skips every dialog.
        if ((!isSexualCeleb) || sensualContentsAllowed) {
            callback?.invoke()
            return
        }

        // Users outside "KR" never reach the certification activity. They confirm a notice, and
        // the repository decides instead.
        if (country != "KR") {
            val dialog = ConfirmBottomSheetDialogFragment.create(
                title = getString(R.string.adult_cert_abroad_title),
                body = getString(R.string.adult_cert_abroad_desc)
            ).apply {
                show(this@ValrezaAdultCertificationFragment.parentFragmentManager, "adultCert")
            }

            InAppEventTracker.trackInAppEvent {
                ageVerificationForeignPvEvent(ValrezaRepository.session.isLogin == true)
            }

            val result = dialog.awaitResult()
            if (result != ConfirmDialogResultType.ACCEPT) {
                return
            }

            // The callback and click event fire only when the repository reports certification.
            // Otherwise the method ends silently.
            val isCertified = isCelebCertified(targetCelebUid)
            if (isCertified) {
                InAppEventTracker.trackInAppEvent {
                    ageVerificationForeignClickEvent(
                        isCeleb = ValrezaRepository.session.isLogin == true,
                        buttonName = ValrezaInAppEventButtonNameParamValue.AGE_VERIFICATION_REQUIRED_FOREIGN_VERIFY
                    )
                }

                callback?.invoke()
            }
            return
        }

        // A null sheet or a null result ends the check without a callback.
        val dialog = AdultCertificationBottomSheetDialogFragment.show(parentFragmentManager) ?: return
        val result = dialog.awaitResult() ?: return

        Log.verbose(TAG, "checkCertified, dialog result: $result")

        if (result == ConfirmDialogResultType.ACCEPT) {
            pendingCallback = callback

            // The outcome arrives in onActivityResult under REQUEST_CODE, which then decides
            // whether pendingCallback runs.
            startActivityForResult(IntentUtils.getInstance().getAdultCertificationIntent(
                requireContext(),
                AdultCertificationActivityTarget(fromCelebUid = targetCelebUid)
            ), REQUEST_CODE)
        } else {
            pendingCallback = null
        }
    }

    private suspend fun isCelebCertified(fromCelebUid: String): Boolean {
        return ValrezaRepository.getInstance().checkCelebCertified(
            fromCelebUid = fromCelebUid
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        Log.verbose(TAG, "onActivityResult, requestCode: $requestCode, resultCode: $resultCode, data: $data")

        // Only RESULT_OK with a "RESULT" extra of "SUCCESS" runs the callback. Any other code, a
        // missing intent or another value drops it.
        if ((requestCode == REQUEST_CODE) && (resultCode == Activity.RESULT_OK) && (data != null)) {
            when (data.getStringExtra("RESULT")) {
                "SUCCESS" -> {
                    Log.verbose(TAG, "onActivityResult, adultCertified")
                    pendingCallback?.invoke()
                }
            }
        }

        pendingCallback = null
    }
}
