/*
 * Hosts the payment management screens (saved card and payment history, card update for Stripe or
 * the Korean Payple flow, update result, pending purchase confirmation) in the
 * payment_management_nav graph that the layout's nav host declares. The only target,
 * PaymentManagementHome, is that graph's start. The activity-scoped PaymentManagementViewModel is
 * shared by the screens, and its messages are shown in the snackbar of the layout's ComposeView.
 */
package to.valreza.android.ui.billing

import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.databinding.ActivityPaymentManagementBinding
import to.valreza.android.ui.component.event.DefaultUiMessageEventHandler

class PaymentManagementActivity : BasePaymentManagementActivity() {
    lateinit var binding: ActivityPaymentManagementBinding

    private val viewModel: PaymentManagementViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPaymentManagementBinding.inflate(layoutInflater)
        binding.lifecycleOwner = this
        setContentView(binding.root)

        binding.composeView.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val snackbarHostState = remember { SnackbarHostState() }
                SnackbarHost(hostState = snackbarHostState)
                DefaultUiMessageEventHandler(
                    snackbarHostState = snackbarHostState,
                    messageEventState = viewModel.uiMessageEventState,
                )
            }
        }
    }

    companion object {
        const val TARGET_EXTRA_KEY = "payment_management_target"
    }
}
