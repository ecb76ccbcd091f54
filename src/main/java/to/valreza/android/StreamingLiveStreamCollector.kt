/*
 * Turns each emitted live-stream info into a StreamingLiveStreamUiState. Before passing it
 * downstream, it looks up the profile for the stream's uid through the view model's profile
 * repository.
 */
package to.valreza.android

import kotlinx.coroutines.flow.FlowCollector
import to.valreza.android.model.LiveStreamInfoBase
import to.valreza.android.model.StreamingLiveStreamUiState

class StreamingLiveStreamCollector(
    private val collector: FlowCollector<StreamingLiveStreamUiState>,
    private val viewModel: MainViewModel
) : FlowCollector<LiveStreamInfoBase?> {
    override suspend fun emit(value: LiveStreamInfoBase?) {
        // A null stream skips the lookup and is emitted with a null profile.
        val profile = value?.let {
            // Emission waits until this suspending lookup returns.
            viewModel.profileRepository.getProfileSuspend(it.uid)
        }
        collector.emit(StreamingLiveStreamUiState(value, profile))
    }
}
