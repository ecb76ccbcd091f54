/*
 * Hosts LiveCallCelebSettingMenuScreen with the video and audio call rows of
 * LiveCallCelebSettingMenuViewModel and opens the chosen settings screen.
 */
package to.valreza.android.ui.setting.liveCall.celebSetting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.databinding.LiveCallCelebSettingMenuBinding
import to.valreza.android.ui.model.Screen
import to.valreza.android.utils.navigateSafe

class LiveCallCelebSettingMenuFragment : LiveCallCelebSettingMenuFragmentBase() {
	private val viewModel: LiveCallCelebSettingMenuViewModel by viewModels()

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
		LiveCallCelebSettingMenuBinding.inflate(inflater, container, false).apply {
			// The composition is disposed with the view tree's lifecycle, so it ends when this
			// view is destroyed.
			composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
			composeView.setContent {
				// collectAsState recomposes the menu whenever the view model's list of items
				// changes.
				val items by viewModel.settingMenuItems.collectAsState()
				LiveCallCelebSettingMenuScreen(items) { screen ->
					findNavController().navigateSafe(
						when (screen) {
							Screen.CelebVideoCallSetting -> LiveCallCelebSettingMenuFragmentDirections.toVideoChatSetting()
							Screen.CelebAudioCallSetting -> LiveCallCelebSettingMenuFragmentDirections.toCelebAudioCallSetting()
						}
					)
				}
			}
		}.root
}
