/*
 * The fan ranking screen of one creator, opened with the creator's uid under
 * "FanRankActivity.targetUid". It shows the creator's name and images over two tab and pager
 * pairs, each paging weekly, monthly and all-time rankings: one for the creator's fans and one for
 * the fans of the creator's AI twin. The top tabs that switch between the two pairs (RankTypeTab)
 * appear only when the creator's AI twin is enabled; the binding shows the pair of the selected
 * tab.
 */
package to.valreza.android.ui.fanRank

import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.databinding.ProfileFanRankBinding
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import misato.MisaToApi
import to.valreza.android.R
import to.valreza.android.ui.delegate.user.LocalUserDelegate
import to.valreza.android.utils.ValrezaGlide

@AndroidEntryPoint
class FanRankActivity : FanRankBaseActivity() {
    companion object {
        const val TAG = "FanRankActivity"
        const val EXTRA_TARGET_UID = "FanRankActivity.targetUid"

        private val RANGE_TITLES = listOf("Weekly", "Monthly", "All time")
    }

    @Inject lateinit var misaToEnabledRepo: MisaToApi
    @Inject lateinit var localUserDelegate: LocalUserDelegate

    private lateinit var targetUid: String

    /**
     * Built on first access with the target uid and the injected AI-twin API, so it is read only
     * after onCreate has parsed the uid.
     */
    private val viewModel: FanRankViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                FanRankViewModel(application, targetUid, misaToEnabledRepo) as T
        }
    }

    private lateinit var binding: ProfileFanRankBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        targetUid = intent?.getStringExtra(EXTRA_TARGET_UID) ?: run {
            finish()
            return
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_profile_fan_rank)
        binding.lifecycleOwner = this
        binding.setFanRankViewModel(viewModel)
        binding.profileFanRankToolbar.setNavigationOnClickListener { finish() }

        binding.viewPager.adapter = FanRankPagerAdapter(supportFragmentManager, lifecycle, targetUid)
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = RANGE_TITLES[position]
        }.attach()
        binding.misaToViewPager.adapter = FanRankPagerAdapter(supportFragmentManager, lifecycle, targetUid, isForMisaTo = true)
        TabLayoutMediator(binding.misaToTabLayout, binding.misaToViewPager) { tab, position ->
            tab.text = RANGE_TITLES[position]
        }.attach()

        val userTabName = mutableStateOf(viewModel.profile.value?.getSafeName(this).orEmpty())
        binding.topPagerTabView.setContent {
            val selectedTab by viewModel.selectedTab.collectAsState()
            val misaToEnabled by viewModel.misaToEnabled.collectAsState()
            if (misaToEnabled) {
                Row {
                    RankTypeTab(
                        modifier = Modifier.weight(1f),
                        isSelected = selectedTab == RankWithMisaToSelectedTab.User,
                        tabName = userTabName.value,
                        onClicked = { viewModel.setSelectedTab(RankWithMisaToSelectedTab.User) }
                    )
                    RankTypeTab(
                        modifier = Modifier.weight(1f),
                        isSelected = selectedTab == RankWithMisaToSelectedTab.MisaTo,
                        tabName = stringResource(R.string.ai_twin_fan_rank),
                        onClicked = { viewModel.setSelectedTab(RankWithMisaToSelectedTab.MisaTo) }
                    )
                }
            }
        }

        viewModel.profile.observe(this) { profile ->
            userTabName.value = profile?.getSafeName(this).orEmpty()
            binding.profileDisplayNameText.text = profile?.getSafeName(this)
            binding.profileUsernameText.text = profile?.username?.let { getString(R.string.usernameFormat, it) }
            ValrezaGlide.loadProfileImage(binding.profileImageView, profile?.profileUrl)
        }
        viewModel.backgroundImage.observe(this) { media ->
            ValrezaGlide.loadImage(binding.profileBackgroundImage, media?.url)
        }
    }
}
