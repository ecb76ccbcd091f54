/*
 * Adapts the subscription checkout screen to the Activity Result API. createIntent turns the
 * caller's input into the checkout intent, and parseResult turns the returned code and intent back
 * into a result holding the target. A result that lacks its target is treated as a failure: it is
 * logged, reported and returned to the caller as null rather than thrown.
 */
package to.valreza.android.ui.subscription.checkout

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.internal.StabilityInferred
import to.valreza.android.model.SubscriptionCheckoutActivityInput
import to.valreza.android.model.SubscriptionCheckoutActivityResult
import to.valreza.android.model.SubscriptionCheckoutTarget
import to.valreza.android.utils.IntentUtils
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.Log

@StabilityInferred(parameters = 0)
internal class SubscriptionCheckoutContract :
    ActivityResultContract<SubscriptionCheckoutActivityInput, SubscriptionCheckoutActivityResult?>() {

    companion object {
        const val TAG = "SubsCheckoutRC"
    }

    override fun createIntent(
        context: Context,
        input: SubscriptionCheckoutActivityInput
    ): Intent {
        return IntentUtils.getInstance()
            .getSubscriptionCheckoutIntent(
                context = context,
                target = input.target
            )
    }

    override fun parseResult(
        resultCode: Int,
        intent: Intent?
    ): SubscriptionCheckoutActivityResult?{
        return try {
            // A null intent or a missing extra gives null here, and the when below turns that into
            // an IllegalArgumentException so it lands in the catch block.
            val target = intent?.getParcelableExtra<SubscriptionCheckoutTarget>(
                "MembershipCheckout.resultExtra.target"
            ).let { target ->
                when(target){
                    is SubscriptionCheckoutTarget -> target
                    else -> throw IllegalArgumentException("invalid target")
                }
            }
            when{
                // Only RESULT_OK counts as done. RESULT_CANCELED or any other code still returns
                // the target, with done set to false.
                resultCode == Activity.RESULT_OK -> SubscriptionCheckoutActivityResult(
                    target = target,
                    isSuccessful = true
                )
                else -> SubscriptionCheckoutActivityResult(
                    target = target,
                    isSuccessful = false
                )
            }
        } catch (error: Exception){
            Log.errorWithThrowable(
                tag = TAG,
                msg = "failed to parseResult",
                tr = error
            )
            ValrezaSentry.capture(error)
            null
        }
    }
}
