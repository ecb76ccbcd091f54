/*
 * Gates an action behind adult certification when the target profile is flagged isSexualCeleb.
 * checkCertified reads the profile, the signed-in user and the user's country, then either runs
 * the callback at once, asks through a bottom sheet, or launches a certification screen. On the KR
 * route the callback is parked in adultCertification and only runs later, from onActivityResult,
 * when that screen returns RESULT_OK with a RESULT extra of "SUCCESS". checkCertified suspends
 * while it waits on dialog results, so it must be called from a coroutine.
 */
package to.valreza.android.ui.adultCertification

import android.app.Activity
import android.content.Intent
import to.valreza.android.ValrezaActivity
import to.valreza.android.R
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.ui.dialog.ConfirmBottomSheetDialogFragment
import to.valreza.android.ui.dialog.ConfirmDialogResultType
import to.valreza.android.ui.model.adultCertification.AdultCertificationActivityTarget
import to.valreza.android.utils.InAppEventTracker
import to.valreza.android.utils.IntentUtils
import to.valreza.android.utils.ValrezaInAppEventButtonNameParamValue
import to.valreza.android.utils.Log
import to.valreza.android.utils.LocaleUtil

abstract class ValrezaAdultCertificationActivity : ValrezaActivity() {
    companion object {
        const val TAG = "ValrezaAdultCertActivity"
        const val ADULT_CERT_REQUEST_CODE = 1011
    }

    /**
     * Pending callback kept between startActivityForResult and onActivityResult; null means no
     * certification is pending.
     */
    private var adultCertification: (() -> Unit)? = null

    suspend fun checkCertified(
        isBypass: Boolean,
        targetCelebUid: String,
        callback: () -> Unit
    ) {
        // With isBypass set, the callback runs without any certification check.
        if (isBypass) {
            Log.verbose(TAG, "isBypass: $isBypass")
            callback()
        } else {
            val repo = ValrezaRepository.getInstance()
            // Throws IllegalStateException when the profile can't be loaded or its flag is null,
            // so callers must be ready to catch it.
            val isSexualCeleb =
                repo.profileRepository.getProfile(targetCelebUid)?.isSexualCeleb ?: throw IllegalStateException("invalid isSexualCeleb")
            val authUser =
                repo.authUserLiveData.value ?: throw IllegalStateException("invalid user")
            // A null sensualContentsAllowed counts as not adult.
            val isAdult =
                authUser.sensualContentsAllowed ?: false
            val defaultRegionCode = LocaleUtil.getDefaultRegionCode()
            // The user's stored country wins, and the device's default region is used only when it
            // is null; if both are null this throws.
            val country =
                authUser.country ?: (defaultRegionCode
                    ?: throw IllegalStateException("invalid user country"))

            Log.info(TAG, "country: $country, isSexualCeleb: $isSexualCeleb, sensualContentsAllowed: $isAdult")

            // Example: an unflagged profile runs the callback whatever the user's age; a flagged
            // profile runs it straight away only for a user whose sensualContentsAllowed is true.
            if (!isSexualCeleb || isAdult) {
                callback()
            } else {
                var confirmDialogResultType: ConfirmDialogResultType? = null
                if (country == "KR") {
                    // If show returns null, nothing is awaited, the result type stays null, and
                    // the method ends without running the callback.
                    AdultCertificationBottomSheetDialogFragment.show(supportFragmentManager)?.let {
                        confirmDialogResultType = it.awaitResult()
                    }
                    confirmDialogResultType?.let { type ->
                        Log.verbose(
                            TAG,
                            "checkCertified, dialog result: $type"
                        )
                        when (type) {
                            ConfirmDialogResultType.ACCEPT -> {
                                // Stored before launching so that onActivityResult can invoke it
                                // after a successful certification.
                                adultCertification = callback
                                val intent = IntentUtils.getInstance().getAdultCertificationIntent(
                                    this@ValrezaAdultCertificationActivity,
                                    AdultCertificationActivityTarget(fromCelebUid = targetCelebUid)
                                )
                                startActivityForResult(intent, ADULT_CERT_REQUEST_CODE)
                            }
                            else -> {
                                // Any result other than ACCEPT drops a callback left pending by an
                                // earlier call.
                                adultCertification = null
                            }
                        }
                    }
                } else {
                    val dialog = ConfirmBottomSheetDialogFragment.create(
                        getString(R.string.adult_cert_abroad_title),
                        getString(R.string.adult_cert_abroad_desc)
                    )
                    dialog.show(supportFragmentManager, "adultCert")

                    InAppEventTracker.trackInAppEvent {
                        ageVerificationForeignPvEvent(
                            ValrezaRepository.getSession().isLoggedIn() == true
                        )
                    }
                    // Suspends until the user answers the dialog; any answer other than ACCEPT
                    // returns without running the callback.
                    confirmDialogResultType = dialog.awaitResult()
                    if (confirmDialogResultType != ConfirmDialogResultType.ACCEPT) {
                        return
                    }
                    // Accepting the dialog is not enough: the repository must also confirm
                    // certification for this profile, otherwise the callback and the click event
                    // are both skipped with no feedback.
                    if (isCertifiedFromCeleb(targetCelebUid)) {
                        InAppEventTracker.trackInAppEvent {
                            ageVerificationForeignClickEvent(
                                ValrezaRepository.getSession().isLoggedIn() == true,
                                ValrezaInAppEventButtonNameParamValue.AGE_VERIFICATION_REQUIRED_FOREIGN_VERIFY
                            )
                        }
                        callback()
                    }
                }
            }
        }
    }

    /**
     * Suspends on the repository's checkAdultCertified for the given profile and returns its
     * answer as is.
     */
    suspend fun isCertifiedFromCeleb(fromCelebUid: String): Boolean {
        val repo = ValrezaRepository.getInstance()
        return repo.checkAdultCertified(fromCelebUid = fromCelebUid)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.verbose(
            TAG,
            "onActivityResult, requestCode: $requestCode, resultCode: $resultCode, data: $data"
        )

        // Only the request code used by checkCertified is acted on; every other code falls through
        // to the reset below.
        when (requestCode) {
            ADULT_CERT_REQUEST_CODE -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        // A missing data intent, a missing RESULT extra, or any value other than
                        // "SUCCESS" leaves the callback unrun.
                        data?.getStringExtra("RESULT")?.let {
                            when (it) {
                                "SUCCESS" -> {
                                    Log.verbose(
                                        TAG,
                                        "onActivityResult, adultCertified"
                                    )
                                    adultCertification?.invoke()
                                }
                                else -> {
                                }
                            }
                        }
                    }
                    else -> {
                    }
                }
            }
            else -> {
            }
        }
        // Runs for every request code and result, so a stored callback is invoked at most once,
        // and a cancelled or failed certification discards it.
        adultCertification = null
    }
}
