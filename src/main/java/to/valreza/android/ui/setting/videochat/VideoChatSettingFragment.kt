/*
 * Shows a celeb's video chat settings as a stateless Compose screen: a scrolling column with a
 * banner, a per-minute price section, a base-duration section, an on/off switch and a link to
 * notice settings. Every value comes in as a parameter and every change goes out through a
 * callback. The caller therefore owns the state and must recompose the screen with new values for
 * anything to change. VideoChatSettingFragment hosts it with VideoChatSettingViewModel's values;
 * the activity's complete button, enabled while the values differ from the saved ones, posts them.
 */
package to.valreza.android.ui.setting.videochat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.launch
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import to.valreza.android.R
import to.valreza.android.ui.component.navigation.clickableMenuItem
import to.valreza.android.ui.setting.liveCall.celebSetting.AudioCallDefaultTimeSettingSection
import to.valreza.android.ui.setting.liveCall.celebSetting.AudioCallPriceSettingSection
import to.valreza.android.ui.setting.SettingActivity
import to.valreza.android.ui.setting.notification.MenuItem
import to.valreza.android.utils.navigateSafe

/**
 * pricePerMin goes to both the price section and the base-duration section, so a new price shows
 * in both only after the caller passes it back in.
 */
@Composable
private fun CelebVideoCallSettingScreen(
    pricePerMin: Int,
    minMinutes: Int,
    enabled: Boolean,
    onValueChanged: (Int) -> Unit,
    onDefaultTimeItemClick: (Int) -> Unit,
    onCheckedChange: (Boolean) -> Unit,
    onNoticeSettingMenuClick: () -> Unit
) {
    Scaffold(
        modifier = Modifier.fillMaxSize()
    ) {
        // Each row sits in its own item block, so they are composed as separate entries in the
        // listed order. The vertical 16.dp padding adds space above the banner and below the last
        // row.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(vertical = 16.dp)
        ) {
            item {
                AnimatedBannerIcon(
                    modifier = Modifier
                        .padding(top = 16.dp, bottom = 16.dp),
                    resource = R.drawable.top_setting_livechat_icon,
                    backColor = colorResource(id = R.color.main_blue),
                )
            }
            item {
                // The title and description use video-chat strings, while the subtitle uses the
                // live-call price-range string.
                AudioCallPriceSettingSection(
                    title = stringResource(R.string.text_setting_video_chat_price_per_minute),
                    priceDesc = stringResource(R.string.text_setting_video_chat_price_per_minute_desc),
                    priceRange = stringResource(R.string.text_setting_live_call_price_range),
                    pricePerMin = pricePerMin,
                    onValueChanged = onValueChanged
                )
            }
            item {
                // Gets both pricePerMin and minMinutes. The Int chosen here is reported through
                // onDefaultTimeItemClick.
                AudioCallDefaultTimeSettingSection(
                    title = stringResource(R.string.text_setting_video_chat_base_duration),
                    basePriceDesc = stringResource(R.string.setting_video_chat_base_price_desc),
                    pricePerMin = pricePerMin,
                    minMinutes = minMinutes,
                    onDefaultTimeItemClick = onDefaultTimeItemClick
                )
            }
            item {
                // Divider line above the on/off switch
                Spacer(
                    modifier = Modifier
                        .background(color = colorResource(R.color.gray30))
                        .fillMaxWidth()
                        .height(1.dp)
                )
                // The switch's checked state comes only from enabled, and toggling only calls
                // onCheckedChange. It stays where it was unless the caller passes the new value
                // back.
                MenuItem(
                    title = stringResource(R.string.text_turn_on_video_chat),
                    desc = stringResource(R.string.text_accept_video_chat),
                    enabled = enabled,
                    onCheckedChange = onCheckedChange
                )

            }
            item {
                // Only calls onNoticeSettingMenuClick, so any navigation is up to the caller.
                clickableMenuItem(
                    title = stringResource(R.string.title_video_chat_notice_setting),
                    onItemClick = onNoticeSettingMenuClick)

            }
        }

    }
}

@Composable
@Preview
private fun CelebVideoCallSettingScreenPreview() {
    // Uses 10 for both price and minutes with the switch off. Because the lambdas are empty,
    // interacting with the preview changes nothing.
    CelebVideoCallSettingScreen(
        pricePerMin = 10,
        minMinutes = 10,
        enabled = false,
        onValueChanged = {},
        onDefaultTimeItemClick = {},
        onCheckedChange = { },
        onNoticeSettingMenuClick = {}
    )
}

class VideoChatSettingFragment : VideoChatSettingFragmentBase() {
    private val viewModel: VideoChatSettingViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val fee by viewModel.feeState.collectAsState()
                val minMinutes by viewModel.minMinutesState.collectAsState()
                val available by viewModel.availableState.collectAsState()
                CelebVideoCallSettingScreen(
                    pricePerMin = fee,
                    minMinutes = minMinutes,
                    enabled = available,
                    onValueChanged = viewModel::setFee,
                    onDefaultTimeItemClick = viewModel::setMinMinutes,
                    onCheckedChange = viewModel::setAvailable,
                    onNoticeSettingMenuClick = {
                        findNavController().navigateSafe(VideoChatSettingFragmentDirections.toVideoChatNoticeSetting())
                    }
                )
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = activity as? SettingActivity ?: return
        activity.setToolbarButton(getString(R.string.complete)) {
            viewModel.complete { findNavController().popBackStack() }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.isSameSetting.collect { same ->
                if (same) activity.disableToolbarButton(R.color.gray50) else activity.enableToolbarButton(R.color.primaryRed)
            }
        }
    }
}
