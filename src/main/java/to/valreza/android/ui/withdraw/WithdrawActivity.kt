/*
 * Hosts the creator's withdraw flow (gold history, balance, Korean bank or PayPal input, PayPal
 * upload) in the withdraw_nav graph that the layout's nav host declares. The screens share the
 * activity-scoped WithdrawViewModel; once it reports a completed withdraw request (its finish
 * event) the flow is done and the activity closes. Saved payout details are the balance screen's to
 * hear (paymentCompletion), which reloads.
 */
package to.valreza.android.ui.withdraw

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.databinding.ActivityWithdrawBinding

class WithdrawActivity : WithdrawBaseActivity() {
    lateinit var binding: ActivityWithdrawBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWithdrawBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val withdrawVm = ViewModelProvider(this).get(WithdrawViewModel::class.java)
        withdrawVm.finishEventLive.observe(this) {
            finish()
        }
    }
}
