/*
 * Hosts every settings screen in the setting_nav graph. The "settingTarget" extra picks the start
 * destination (the settings home when it is missing). The activity-wide SettingViewModel follows
 * the current destination, which hides the toolbar on the screens that draw their own, and its
 * loading flag drives the progress bar. Fragments set the toolbar title and an optional right text
 * button through the methods below.
 */
package to.valreza.android.ui.setting

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.NavHostFragment
import app.databinding.ActivitySettingBinding
import to.valreza.android.R
import to.valreza.android.model.SettingActivityTarget

class SettingActivity : HiltSettingActivity() {
    lateinit var binding: ActivitySettingBinding

    private val viewModel: SettingViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingBinding.inflate(layoutInflater)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        setContentView(binding.root)

        binding.settingToolbar.setNavigationIcon(R.drawable.ic_toolbar_back)
        binding.settingToolbar.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        refreshToolbar()

        val navController =
            (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        val target = intent.getParcelableExtra<SettingActivityTarget>(TARGET_EXTRA_KEY)
            ?: SettingActivityTarget.SettingHome
        val startDestination = when (target) {
            SettingActivityTarget.SettingHome -> R.id.settingHomeFragment
            SettingActivityTarget.VideoChat -> R.id.videoChatSettingFragment
            SettingActivityTarget.ProfileEditCeleb -> R.id.settingCreatorProfileEditor
            SettingActivityTarget.ProfileEditFan -> R.id.settingProfileFanFragment
            SettingActivityTarget.InconvienceReport -> R.id.settingInconvenienceReportFragment
            SettingActivityTarget.WelcomeMessageConfig -> R.id.settingWelcomeMessageEditor
            SettingActivityTarget.FollowMessageSetting -> R.id.settingFollowMessageFragment
            SettingActivityTarget.AccountEdit -> R.id.accountInfoEditFragment
        }
        navController.graph = navController.navInflater.inflate(R.navigation.setting_nav).apply {
            setStartDestination(startDestination)
        }
        // Every new screen starts without the right button; the screen then sets its own title and
        // button.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            refreshToolbar()
            viewModel.setDestination(destination.id)
        }
    }

    fun setToolbarTitle(title: String) {
        binding.settingToolbarCenterText.text = title
    }

    fun showToolbar() {
        binding.settingToolbar.visibility = View.VISIBLE
    }

    fun setToolbarButton(text: String, onClick: () -> Unit) {
        binding.settingToolbarEndText.apply {
            this.text = text
            visibility = View.VISIBLE
            setOnClickListener { onClick() }
        }
    }

    fun enableToolbarButton(color: Int) {
        binding.settingToolbarEndText.isEnabled = true
        binding.settingToolbarEndText.setTextColor(ContextCompat.getColor(this, color))
    }

    fun disableToolbarButton(color: Int) {
        binding.settingToolbarEndText.isEnabled = false
        binding.settingToolbarEndText.setTextColor(ContextCompat.getColor(this, color))
    }

    // Hides the right button; the title stays as set.
    fun refreshToolbar() {
        binding.settingToolbarEndText.apply {
            text = ""
            visibility = View.GONE
            setOnClickListener(null)
        }
    }

    companion object {
        const val TARGET_EXTRA_KEY = "settingTarget"
    }
}
