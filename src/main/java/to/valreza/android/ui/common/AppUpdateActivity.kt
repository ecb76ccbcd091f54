/*
 * Screen that asks the user to update the app. The layout is bound to the activity so it can call
 * showUpdatePrompt, which opens the app store. The shared update repository is marked active from
 * onResume until onStop.
 */
package to.valreza.android.ui.common

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.DataBindingUtil
import app.databinding.AppUpdateActivityBinding
import to.valreza.android.R
import to.valreza.android.repo.AppUpdateRepository

@StabilityInferred(parameters = 0)
class AppUpdateActivity : AppCompatActivity() {
    lateinit var binding: AppUpdateActivityBinding
    private val repository = AppUpdateRepository.getInstance()

    fun showUpdatePrompt() {
        openAppStore()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_app_update)
        // Must follow setContentView, which creates the binding the layout uses to reach this
        // activity.
        binding.activity = this
    }

    override fun onResume() {
        super.onResume()
        repository.setActive(true)
    }

    override fun onStop() {
        super.onStop()
        repository.setActive(false)
    }
}
