/*
 * Provides the entries for the live-call settings menu: a single-emission flow builds the video
 * and audio entries, with titles read from the app's string resources, and exposes them as a
 * StateFlow.
 */
package to.valreza.android.ui.setting.liveCall.celebSetting

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import to.valreza.android.R
import to.valreza.android.ui.model.Screen
import to.valreza.android.ui.model.setting.SettingMenuUiItem

@HiltViewModel
class LiveCallCelebSettingMenuViewModel @Inject constructor(private val app: Application) :
	ViewModel() {

	/**
	 * The value starts as an empty list until a collector subscribes. WhileSubscribed stops the
	 * flow once no collectors remain, and the next subscriber runs it again, which emits the same
	 * two entries.
	 */
	val settingMenuItems: StateFlow<List<SettingMenuUiItem>> = flow<List<SettingMenuUiItem>> {
		emit(
			listOf(
				SettingMenuUiItem(
					app.getString(R.string.live_call_video),
					Screen.CelebVideoCallSetting
				),
				SettingMenuUiItem(
					app.getString(R.string.live_call_audio),
					Screen.CelebAudioCallSetting
				)
			)
		)
	}.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), listOf())

}
