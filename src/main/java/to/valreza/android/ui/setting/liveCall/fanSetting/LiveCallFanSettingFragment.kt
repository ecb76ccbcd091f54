/*
 * Shows a full-screen list with one switch row for the live call preview setting, built by the
 * shared menuItem helper. The screen holds no state: the caller supplies whether the switch is on
 * and receives each toggle through onCheckedChange. LiveCallFanSettingFragment hosts it with
 * LiveCallFanSettingViewModel's value and posts each toggle as available or unavailable.
 */
package to.valreza.android.ui.setting.liveCall.fanSetting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import app.databinding.LiveCallFanSettingBinding
import androidx.compose.ui.res.stringResource
import to.valreza.android.R
import to.valreza.android.api.model.videoCall.StateType
import to.valreza.android.ui.setting.notification.MenuItem

@Composable
private fun LiveCallFanSettingScreen(enabled: Boolean, onCheckedChange: (Boolean) -> Unit) {
    Scaffold(modifier = Modifier.fillMaxSize()) {
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            item {
                MenuItem(
                    title = stringResource(id = R.string.title_live_call_preview),
                    desc = stringResource(id = R.string.desc_live_call_preview),
                    enabled = enabled,
                    onCheckedChange = onCheckedChange
                )
            }
        }
    }
}

class LiveCallFanSettingFragment : LiveCallFanSettingFragmentBase() {
    private val viewModel: LiveCallFanSettingViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LiveCallFanSettingBinding.inflate(inflater, container, false).apply {
            composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            composeView.setContent {
                val enabled by viewModel.enabled.collectAsState()
                LiveCallFanSettingScreen(enabled) { checked ->
                    viewModel.postState(if (checked) StateType.AVAILABLE else StateType.UNAVAILABLE)
                }
            }
        }.root
}
