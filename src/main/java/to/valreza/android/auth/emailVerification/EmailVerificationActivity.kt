/*
 * Opens the email verification flow. It reads an EmailVerificationLoginInfo from the launching
 * intent and inflates the bound layout. It then starts the email_verification navigation graph at
 * verificationRequired, with that info as the arguments. If the login info is missing or
 * unreadable, or the nav host is not found, the activity finishes instead.
 */
package to.valreza.android.auth.emailVerification

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import app.databinding.ActivityEmailVerificationBinding
import to.valreza.android.ValrezaActivity
import to.valreza.android.R
import to.valreza.android.model.EmailVerificationLoginInfo
import to.valreza.android.utils.Log

class EmailVerificationActivity: ValrezaActivity() {
    private lateinit var data: EmailVerificationLoginInfo

    private lateinit var binding: ActivityEmailVerificationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        try {
            // A failure is logged and the activity finishes and returns, so no code below runs
            // while data is still uninitialized.
            data = intent.getParcelableExtra(EXTRA_LOGIN_INFO) ?: throw IllegalArgumentException("invalid auth info")
        } catch (e: Exception) {
            Log.errorWithThrowable(TAG, "invalid auth info", e)
            finish()
            return
        }

        binding = ActivityEmailVerificationBinding.inflate(layoutInflater)
        // Setting the lifecycle owner lets observable values bound in the layout update with this
        // activity's lifecycle.
        binding.lifecycleOwner = this
        setContentView(binding.root)

        // This lookup works only after setContentView, because the nav host fragment comes from
        // the inflated layout.
        val nav = (supportFragmentManager.findFragmentById(R.id.navHostFragment) as? NavHostFragment)?.navController
            ?: return finish()

        val args = EmailVerificationRequiredArgs(data).toBundle()

        // The start destination is fixed here, so the login info bundle always reaches
        // verificationRequired, whatever default the graph file declares.
        nav.setGraph(
            nav.navInflater
                .inflate(R.navigation.email_verification)
                .apply { setStartDestination(R.id.verificationRequired) },
            args
        )
    }

    companion object {
        const val TAG = "EmailVerification"

        /**
         * Callers must put the login info under this key, or onCreate finishes at once.
         */
        const val EXTRA_LOGIN_INFO = "emailLoginInfo"
    }
}
