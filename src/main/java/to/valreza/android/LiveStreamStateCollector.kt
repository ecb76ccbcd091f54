/*
 * Draws the main screen's live stream banner from each emitted state. A non-null stream shows the
 * banner and starts the live label, and a null stream hides the banner and stops the label. The
 * host profile, the border and badge for the stream's target, and the click handlers are set again
 * on every emission, so the banner always matches the latest state.
 */
package to.valreza.android

import android.view.View
import com.bumptech.glide.Glide
import kotlinx.coroutines.flow.FlowCollector
import to.valreza.android.model.LiveStreamInfoBase
import to.valreza.android.model.LiveStreamTarget
import to.valreza.android.model.StreamingLiveStreamUiState
import to.valreza.android.utils.IntentUtils
import to.valreza.android.utils.ValrezaGlide

class LiveStreamStateCollector(private val activity: MainActivity) : FlowCollector<StreamingLiveStreamUiState> {
	override suspend fun emit(state: StreamingLiveStreamUiState) {
		val liveStreamInfo = state.liveStreamInfo
		if (liveStreamInfo != null) {
			// start
			activity.onLiveLabelStartRequested()
		} else {
			// stop
			activity.onLiveLabelStopRequested()
		}
		val binding = activity.binding
		binding.liveStreamStateLayout.visibility = if (liveStreamInfo != null) View.VISIBLE else View.GONE
		binding.liveStreamStateTitle.text = liveStreamInfo?.title ?: ""
		binding.liveStreamStateTitle.isSelected = true
		binding.liveStreamStateDescription.text = state.hostProfile?.getSafeName(activity)
		val hostProfile = state.hostProfile
		if (hostProfile != null) {
			ValrezaGlide.loadImage(
				binding.liveStreamStateProfile,
				hostProfile.safeProfileUrl
			)
		} else {
			// Clearing cancels any pending load, so the previous host's image does not stay on
			// screen.
			Glide.with(activity).clear(binding.liveStreamStateProfile)
		}
		// A null stream, or any other target, keeps the border and badge from the last state that
		// set them.
		when (liveStreamInfo?.target) {
			LiveStreamTarget.ALL -> {
				binding.liveStreamStateProfileBorder.setImageResource(R.drawable.bg_live_profile_image)
				binding.liveStreamStateProfileBadge.background = activity.getDrawable(R.drawable.bg_badge_live_all)
			}
			LiveStreamTarget.SUBSCRIBER -> {
				binding.liveStreamStateProfileBorder.setImageResource(R.drawable.bg_live_profile_image_subscriber)
				binding.liveStreamStateProfileBadge.background = activity.getDrawable(R.drawable.bg_badge_live_subscriber)
			}
			else -> {}
		}
		// These listeners hold this emission's values and replace the ones set for earlier states.
		binding.liveStreamStateLayout.setOnClickListener {
			openLiveStream(liveStreamInfo, activity, it)
		}
		binding.liveStreamStateCloseButton.setOnClickListener {
			leaveLiveStream(state, activity, it)
		}
	}

	companion object {
		/**
		 * Does nothing if the banner is tapped while there is no stream.
		 */
		private fun openLiveStream(liveStreamInfo: LiveStreamInfoBase?, activity: MainActivity, view: View) {
			if (liveStreamInfo != null) {
				activity.startActivity(IntentUtils.getInstance().getLiveAgoraIntent(activity, liveStreamInfo.uid, liveStreamInfo.liveId))
			}
		}

		/**
		 * Leaves by live id, and only when the state held by the listener has a stream.
		 */
		private fun leaveLiveStream(state: StreamingLiveStreamUiState, activity: MainActivity, view: View) {
			val liveId = state.liveStreamInfo?.liveId
			if (liveId != null) {
				activity.mainViewModel.leaveLiveStream(liveId)
			}
		}
	}
}
