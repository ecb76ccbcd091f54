/*
 * Maps each certification request variant to the extra the certification activity reads, and turns
 * the activity's reply into a typed result. Callers register it as an activity result contract.
 * createIntent runs on launch, and parseResult runs on the returned code and intent. The string
 * extras "RESULT", "BIRTH" and "GENDER" must match what the activity sets.
 */
package to.valreza.android.ui.adultCertification

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import to.valreza.android.ui.model.adultCertification.AdultCertificationActivityInput
import to.valreza.android.ui.model.adultCertification.AdultCertificationActivityResult
import to.valreza.android.ui.model.adultCertification.AdultCertificationActivityTarget
import to.valreza.android.ui.model.adultCertification.AdultCertificationPurpose

class AdultCertificationActivityContract : ActivityResultContract<AdultCertificationActivityInput, AdultCertificationActivityResult>() {
    override fun createIntent(context: Context, input: AdultCertificationActivityInput): Intent {
        return Intent(context, AdultCertificationActivity::class.java).apply {
            // Only sensual-content requests set mustAdult to true, and KYC sets it to false.
            // Switching user type sends a purpose with no creator uid and leaves mustAdult at its
            // default.
            putExtra("AdultCertification.target", when (input) {
                is AdultCertificationActivityInput.NotAllowedSensualContentsRequest ->
                    AdultCertificationActivityTarget(
                        purpose = null,
                        fromCelebUid = input.fromCreatorUid,
                        sensualContentAllowed = true
                    )
                is AdultCertificationActivityInput.KycVerification ->
                    AdultCertificationActivityTarget(
                        purpose = null,
                        fromCelebUid = input.fromCreatorUid,
                        sensualContentAllowed = false
                    )
                is AdultCertificationActivityInput.SwitchUserTypeVerification ->
                    AdultCertificationActivityTarget(
                        purpose = AdultCertificationPurpose.SWITCH_USERTYPE,
                        fromCelebUid = null
                    )
            })
        }
    }

    /**
     * Traced cases: RESULT_OK with "SUCCESS" gives Success with birth and gender, which may each
     * be null. RESULT_OK with any other value gives Failed, and so does RESULT_OK with no intent
     * or no "RESULT". RESULT_CANCELED gives Canceled whatever the extras. Any other code gives
     * Failed.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): AdultCertificationActivityResult {
        val result = intent?.getStringExtra("RESULT")
        return if ((resultCode == Activity.RESULT_OK) && (result != null)) {
            when (result) {
                "SUCCESS" -> {
                    val birth = intent.getStringExtra("BIRTH")
                    val gender = intent.getStringExtra("GENDER")
                    AdultCertificationActivityResult.Success(birth, gender)
                }
                else -> {
                    AdultCertificationActivityResult.Failed()
                }
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            // Canceled is a shared instance, while Failed is built anew on each call.
            AdultCertificationActivityResult.Canceled
        } else {
            AdultCertificationActivityResult.Failed()
        }
    }
}
