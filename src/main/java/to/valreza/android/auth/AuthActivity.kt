/*
 * Hosts the sign-in and sign-up screens of a new user (auth_nav, set on the layout's
 * nav_host_fragment, starting at the login screen). The screens share the activity-scoped
 * AuthViewModel, and once it reports the user ready to proceed, the activity forwards to the
 * intent that sent the user here ("from", e.g. a deep link) or to the main screen, and finishes.
 * The screens run their sign-in flows through runAuthAction, one at a time.
 */
package to.valreza.android.auth

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.databinding.ActivityAuthBinding
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import to.valreza.android.ValrezaActivity
import to.valreza.android.utils.IntentUtils
import to.valreza.android.utils.Log

class AuthActivity : ValrezaActivity() {

    companion object {
        const val TAG = "AuthActivity"
        const val EXTRA_FROM = "from"
    }

    private lateinit var binding: ActivityAuthBinding

    private lateinit var authViewModel: AuthViewModel

    /**
     * Held while a sign-in flow runs, so a second tap waits instead of starting another flow.
     */
    private val authMutex = Mutex()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAuthBinding.inflateBinding(layoutInflater)
        setContentView(binding.root)

        authViewModel = ViewModelProvider(this).get(AuthViewModel::class.java)
        authViewModel.readyToProceedLiveData.observe(this) { ready ->
            if (ready == true) proceed()
        }
    }

    private fun proceed() {
        if (isFinishing) return
        val from = intent.getParcelableExtra<Intent>(EXTRA_FROM)
        Log.info(TAG, "signed in, forwarding to ${from ?: "main"}")
        startActivity(from ?: IntentUtils.getInstance().getMainIntent(this))
        finish()
    }

    suspend fun runAuthAction(block: suspend () -> Unit) {
        authMutex.withLock { block() }
    }

    suspend fun runInAuthBlock(block: suspend () -> Unit) = runAuthAction(block)
}
