/*
 * Shows one attachment of a post's media slider (an image, a video or an audio clip), picked by
 * the type of the parcelable item passed in the fragment arguments. newInstance packs the item,
 * and onCreateView unpacks it, binds two view models and dispatches to showImage, showVideo or
 * showAudio. Player events from mediaController are turned into MediaStatus updates on the item
 * view model, whose LiveData then drives the play and pause buttons. Lifecycle callbacks pause and
 * resume the media or the image callbacks. While the fragment is resumed, an observer on the
 * system auto-rotate setting keeps the activity's requested orientation in step with it.
 */
package to.valreza.android.ui.feed

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.content.res.Resources
import android.database.ContentObserver
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import app.databinding.FragmentItemPostMediaSliderBinding
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import kotlin.math.max
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import media.AudioPlayer
import to.valreza.android.ui.media.OnMediaStateChangedListener
import to.valreza.android.model.PostAttachmentType
import to.valreza.android.model.PostMediaSliderListItem
import to.valreza.android.model.WatermarkSize
import to.valreza.android.ui.common.Refreshable
import to.valreza.android.ui.media.MediaStatus
import to.valreza.android.utils.LayoutParamsCalculator
import to.valreza.android.utils.ValrezaGlide
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.Log
import to.valreza.android.utils.getTag
import to.valreza.android.utils.valrezaLaunch
import com.github.piasy.biv.view.GlideImageViewFactory

class PostMediaSliderItemFragment : Fragment(), Refreshable {
    companion object {
        const val TAG = "PostMediaSliderItem"
        const val ARG_POST_MEDIA_LIST_ITEM = "$TAG.postMediaListItem"

        /**
         * The item travels as a parcelable under ARG_POST_MEDIA_LIST_ITEM so that it survives
         * fragment recreation; onCreateView throws IllegalArgumentException when it is absent.
         */
        fun newInstance(item: PostMediaSliderListItem) =
            PostMediaSliderItemFragment().apply {
                arguments = Bundle().apply {
                    Log.verbose(getTag(this), "item: $item")

                    putParcelable(ARG_POST_MEDIA_LIST_ITEM, item)
                }
            }
    }

    /**
     * Assigned at the start of onCreateView; the lifecycle methods and the slider view model
     * factory all read it, so touching any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var postMediaSliderListItem: PostMediaSliderListItem

    /**
     * Activity-scoped, so every slider page in the activity shares one instance and its caption
     * expand and collapse state; the factory runs only when no instance exists yet, so the postId
     * comes from whichever page accessed it first.
     */
    private val sliderViewModelLazy: Lazy<PostMediaSliderViewModel> = activityViewModels<
            PostMediaSliderViewModel>(
        factoryProducer = {
            PostMediaSliderViewModel.Factory(requireActivity().application, postMediaSliderListItem.postId)
        }
    )
    private val sliderViewModel: PostMediaSliderViewModel get() = sliderViewModelLazy.value

    /**
     * Fragment-scoped state for this page alone: playback status, saved audio or video progress
     * and button visibility.
     */
    private val itemViewModelLazy: Lazy<PostMediaSliderItemViewModel> = viewModels(
        factoryProducer = { PostMediaSliderItemViewModelFactory(this) },
    )
    private val itemViewModel: PostMediaSliderItemViewModel get() = itemViewModelLazy.value
    private lateinit var binding: FragmentItemPostMediaSliderBinding

    /**
     * Assigned only in the prepared callback set up by playVideo; pauseVideo and resumeVideo
     * return at once while it is null.
     */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * VideoView position in milliseconds, saved on pause and used to seek on resume; completion
     * resets it to 0 so the next resume starts from the beginning.
     */
    private var savedVideoPosition = 0
    /**
     * Pending caption collapse started by resumeVideo; it is cancelled on pause or before a new
     * one starts, so at most one is ever waiting.
     */
    private var resumeJob: Job? = null

    /**
     * The Handler on the main looper delivers onChange on the UI thread, so updateAutoRotation can
     * change the activity. It is registered in onResume and unregistered in onPause.
     */
    private val rotationObserver = object : ContentObserver(Handler(Looper.getMainLooper())) {
        override fun onChange(selfChange: Boolean) {
            updateAutoRotation()
        }
    }

    /**
     * The watermark is sized in source-image pixels: with an image 2160 wide and a fit width of
     * 1080, scaleFactor is 2, so the default padding is doubled and looks default-sized once the
     * image is shrunk to fit. With no watermark or no image size, any earlier load into
     * videoWatermark is cleared.
     */
    private fun showWatermark(item: PostMediaSliderListItem) {
        val media = item.media
        val watermark = item.watermark

        val imageSize = media.size
        if (watermark == null || imageSize == null) {
            Glide.with(requireContext()).clear(binding.videoWatermark)
            return
        }

        val fitSize = ValrezaGlide.calcFitSize(imageSize, ValrezaGlide.screenSize)
        // toFloat on the divisor forces floating-point division, so ratios such as 1.5 are not
        // truncated.
        val scaleFactor = imageSize.width / fitSize.width.toFloat()
        val watermarkSize = WatermarkSize(
            ValrezaGlide.defaultPaddingPx(requireContext()) * scaleFactor
        )

        ValrezaGlide.loadBlankWatermark(binding.videoWatermark, imageSize, watermark, watermarkSize)
    }

    /**
     * Reports PREPARING at once and then follows the VideoView callbacks: prepared stores the
     * MediaPlayer and reports PREPARED, error reports ERROR, and completion resets the saved
     * position and reports COMPLETED. Nothing here starts playback; resumeVideo does that once
     * mediaPlayer is set.
     */
    private fun playVideo(videoUri: Uri) {
        Log.verbose("${getTag(this)} [video]", "play video")

        itemViewModel.updateStatus(MediaStatus.PREPARING)

        binding.videoView.run VideoView@{
            requestFocus()
            setVideoURI(videoUri)
            setOnPreparedListener { mp ->
                Log.verbose("${getTag(this@VideoView)} [video]", "event: OnPrepared")

                mediaPlayer = mp
                itemViewModel.updateStatus(MediaStatus.PREPARED)
            }
            setOnInfoListener { _, what, _ ->
                if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                    Log.verbose("${getTag(this@VideoView)} [video]", "event: OnVideoRenderingStart")
                }
                // return false as we did not handle the case
                false
            }
            // Because completion follows, an error moves the status to ERROR and then COMPLETED,
            // and savedVideoPosition drops to 0.
            setOnErrorListener { _, what, _ ->
                Log.error("${getTag(this@VideoView)} [video]", "error, $what")
                itemViewModel.updateStatus(MediaStatus.ERROR)

                // return false so that the OnCompletion callback is invoked
                false
            }
            setOnCompletionListener { mp ->
                Log.verbose("${getTag(this@VideoView)} [video]", "event: OnCompletion")
                savedVideoPosition = 0
                itemViewModel.updateStatus(MediaStatus.COMPLETED)
            }
        }
    }

    /**
     * Uses system-wide display metrics and orientation from Resources.getSystem() instead of the
     * activity's resources. A null result from LayoutParamsCalculator leaves the current layout
     * params untouched.
     */
    private fun updateVideoSize() {
        val deviceDisplayMetrics = Resources.getSystem().displayMetrics

        Log.verbose(
            getTag(this),
            "contentWidth: ${postMediaSliderListItem.media.width} contentHeight: ${postMediaSliderListItem.media.height}",
        )
        Log.verbose(
            getTag(this),
            "deviceWidth: ${deviceDisplayMetrics.widthPixels} deviceHeight: ${deviceDisplayMetrics.heightPixels}",
        )

        val deviceOrientation: Int = Resources.getSystem().configuration.orientation
        val calculatedLayoutParams = LayoutParamsCalculator.calculateLayoutParams(
            contentWidth = postMediaSliderListItem.media.width,
            contentHeight = postMediaSliderListItem.media.height,
            deviceWidth = deviceDisplayMetrics.widthPixels,
            deviceHeight = deviceDisplayMetrics.heightPixels,
            deviceOrientation = deviceOrientation,
        )

        // The existing layoutParams object is changed in place, so requestLayout is needed before
        // the new width and height take effect.
        if (calculatedLayoutParams != null) binding.videoView.run {
            Log.verbose("${getTag(this)}", "widthParams: ${calculatedLayoutParams.widthLayoutParams} " +
                "heightParams: ${calculatedLayoutParams.heightLayoutParams}")

            layoutParams.width = calculatedLayoutParams.widthLayoutParams
            layoutParams.height = calculatedLayoutParams.heightLayoutParams

            requestLayout()
        }
    }

    /**
     * The position is read after pause() so that a later resumeVideo continues from the exact
     * frame where playback stopped.
     */
    private fun pauseVideo() {
        if (mediaPlayer == null) {
            return
        }

        binding.videoView.run {
            pause()

            savedVideoPosition = currentPosition
            resumeJob?.run { if (isActive) cancel() }
            itemViewModel.updateStatus(MediaStatus.PAUSED)

            Log.verbose("${getTag(this@PostMediaSliderItemFragment)} [video]", "pause video, t: $savedVideoPosition")
        }
    }

    /**
     * Seeks to the saved position and starts playback. Only when isPlaying is already true does it
     * report PLAYING and schedule the caption to collapse after 3000 ms. That job runs in the
     * fragment's lifecycleScope, so it ends if the fragment is destroyed.
     */
    private fun resumeVideo() {
        if (mediaPlayer == null) {
            return
        }

        Log.verbose("${getTag(this)} [video]", "resume video, t: $savedVideoPosition")

        binding.videoView.run {
            seekTo(savedVideoPosition)
            start()

            if (isPlaying) {
                resumeJob?.run { if (isActive) cancel() }

                resumeJob = lifecycleScope.valrezaLaunch {
                    delay(3000)
                    sliderViewModel.collapseCaption()
                }

                itemViewModel.updateStatus(MediaStatus.PLAYING)
            }
        }
    }

    /**
     * ACCELEROMETER_ROTATION defaults to 0 when unset. A value of 1 (auto-rotate on) follows the
     * sensor; any other value locks the activity to portrait.
     */
    private fun updateAutoRotation() {
        val accelerometerRotation = Settings.System.getInt(
            requireActivity().contentResolver,
            Settings.System.ACCELEROMETER_ROTATION,
            0,
        )
        if (accelerometerRotation == 1) {
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
        } else {
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    /**
     * Without a url it logs and returns, which leaves mediaController hidden and without a
     * listener. A missing thumbnail clears the view so that no stale image remains. Tapping the
     * audio layout toggles the shared caption.
     */
    private fun showAudio(item: PostMediaSliderListItem) {
        val media = item.media

        val url = media.url
        if (url == null) {
            Log.warn(getTag(this), "showPostMedia, invalid audio")
            return
        }

        val thumbnailUrl = media.thumbnailUrl
        if (thumbnailUrl != null)
            Glide.with(requireContext())
                .load(thumbnailUrl)
                .centerCrop()
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.audioThumbnail)
        else
            Glide.with(requireContext()).clear(binding.audioThumbnail)

        binding.mediaController.visibility = View.VISIBLE
        binding.mediaController.setOnStateChangedListener(object : OnMediaStateChangedListener {
            // The saved progress is what onResume later hands to resumeView, so audio continues
            // where it paused.
            override fun onPaused(savedProgress: Int) {
                itemViewModel.updateStatus(MediaStatus.PAUSED)
                itemViewModel.currentPosition = savedProgress
            }
            override fun onPlayPauseClicked() {
                binding.mediaController.togglePlaybackIfPrepared()
            }
            override fun onCompleted() = itemViewModel.updateStatus(MediaStatus.COMPLETED)
            override fun onPrepared() = itemViewModel.updateStatus(MediaStatus.PREPARED)
            override fun onPlaying() = itemViewModel.updateStatus(MediaStatus.PLAYING)
            override fun onError() = itemViewModel.updateStatus(MediaStatus.ERROR)
            override fun onPreparing() = itemViewModel.updateStatus(MediaStatus.PREPARING)
            override fun onInfo(info: Int) { }
        })
        val audioUri = Uri.parse(url)
        // The listener is attached before prepareAudio, so the earliest events, such as
        // onPreparing, already reach the view model.
        binding.mediaController.prepareAudio(AudioPlayer(), audioUri)
        binding.audioLayout.setOnClickListener {
            sliderViewModel.toggleCaptionExpanded()
        }
    }

    /**
     * Returns early when the url, width or height is missing. It configures imageView before
     * launching the load, which runs in the view lifecycle scope and so stops when the view is
     * destroyed.
     */
    private fun showImage(item: PostMediaSliderListItem) {
        val media = item.media

        val url = media.url
        if (url == null) {
            Log.warn(getTag(this), "showPostMedia, invalid image")
            return
        }

        val w = media.width ?: return
        val h = media.height ?: return

        // get scale to resize
        val dm =  DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(dm)
        // The zoom limit is four times the screen-to-image width ratio, but never below 1. For
        // example, a 1080-wide screen and a 540-wide image give 8, while a 10000-wide image gives
        // 0.432, which becomes 1.
        val scale = max(dm.widthPixels.toFloat() / w * 4, 1f)

        itemViewModel.isPlaybackRequested.value = true
        binding.imageView?.run {
            setImageViewFactory(GlideImageViewFactory())
            setInitScaleType(2)
            setImageLoaderCallback(ImageLoaderCallback(this, this@PostMediaSliderItemFragment, scale, media))
            setOnClickListener { sliderViewModel.toggleCaptionExpanded() }
        }

        viewLifecycleOwner.lifecycleScope.valrezaLaunch {
            binding.showPostMediaOfImageType(item, w, h, this@PostMediaSliderItemFragment, media)
        }
    }

    /**
     * Follows the audio path, but the watermark appears only when a thumbnail exists, and
     * prepareVideo drives binding.videoView. With no url the controller stays hidden.
     */
    private fun showVideo(item: PostMediaSliderListItem) {
        val media = item.media

        val url = media.url
        if (url == null) {
            Log.warn(getTag(this), "showPostMedia, invalid video")
            return
        }

        val thumbnailUrl = media.thumbnailUrl
        if (thumbnailUrl != null){
            Glide.with(requireContext())
                .load(thumbnailUrl)
                .override(ValrezaGlide.getFitSizePx())
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.videoThumbnail)

            showWatermark(item)
        } else
            Glide.with(requireContext()).clear(binding.videoThumbnail)

        binding.mediaController.visibility = View.VISIBLE
        binding.mediaController.setOnStateChangedListener(object : OnMediaStateChangedListener {
            override fun onPaused(savedProgress: Int) {
                itemViewModel.updateStatus(MediaStatus.PAUSED)
                itemViewModel.currentPosition = savedProgress
            }
            override fun onPlayPauseClicked() {
                binding.mediaController.togglePlaybackIfPrepared()
            }
            override fun onCompleted() = itemViewModel.updateStatus(MediaStatus.COMPLETED)
            override fun onPrepared() = itemViewModel.updateStatus(MediaStatus.PREPARED)
            override fun onPlaying() = itemViewModel.updateStatus(MediaStatus.PLAYING)
            override fun onError() = itemViewModel.updateStatus(MediaStatus.ERROR)
            override fun onPreparing() = itemViewModel.updateStatus(MediaStatus.PREPARING)
            override fun onInfo(info: Int) { }
        })
        val videoUri = Uri.parse(url)
        binding.mediaController.prepareVideo(binding.videoView, videoUri)
        binding.videoLayout.setOnClickListener {
            sliderViewModel.toggleCaptionExpanded()
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onConfigurationChanged(newConfig: Configuration) {
        Log.verbose(getTag(this), "onConfigurationChanged")

        super.onConfigurationChanged(newConfig)

        // Only video depends on the screen orientation for its size, so other types ignore
        // configuration changes.
        if (postMediaSliderListItem.media.type == PostAttachmentType.VIDEO) {
            updateVideoSize()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        postMediaSliderListItem = requireArguments().getParcelable(ARG_POST_MEDIA_LIST_ITEM)
            ?: throw IllegalArgumentException("invalid postMediaListItem")

        // Setting lifecycleOwner lets the binding's LiveData expressions on both view models
        // update the views.
        binding = FragmentItemPostMediaSliderBinding.inflate(layoutInflater).apply {
            lifecycleOwner = viewLifecycleOwner
            mediaSliderViewModel = sliderViewModel
            mediaSliderItemViewModel = itemViewModel

            closeButton.setOnClickListener { requireActivity().onBackPressed() }
        }

        // A failure in any show method is logged and captured, yet the view is still returned, so
        // the page shows without media instead of crashing.
        try {
            when (postMediaSliderListItem.media.type) {
                PostAttachmentType.IMAGE -> showImage(postMediaSliderListItem)
                PostAttachmentType.VIDEO -> showVideo(postMediaSliderListItem)
                PostAttachmentType.AUDIO -> showAudio(postMediaSliderListItem)
            }
        } catch (e: Exception) {
            Log.errorWithThrowable(getTag(this), "showPostMedia failed", e)
            ValrezaSentry.capture(e)
        }

        // automatically handle the visibility based on the livedata value
        itemViewModel.pauseButtonVisibility.observe(viewLifecycleOwner, { isVisible ->
            binding.pauseButton.visibility = if (isVisible) View.VISIBLE else View.GONE
        })
        // Both buttons perform the same toggle; the status LiveData decides which of them is
        // visible at a time.
        binding.pauseButton.setOnClickListener {
            binding.mediaController.togglePlaybackIfPrepared()
        }

        // automatically handle the visibility based on the livedata value
        itemViewModel.playButtonVisibility.observe(viewLifecycleOwner, { isVisible ->
            binding.playButton.visibility = if (isVisible) View.VISIBLE else View.GONE
        })
        binding.playButton.setOnClickListener {
            binding.mediaController.togglePlaybackIfPrepared()
        }

        return binding.root
    }

    /**
     * Frees the resources of the active media type: the image view cancels and recycles, while
     * video and audio release the controller.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        when (postMediaSliderListItem.media.type) {
            PostAttachmentType.IMAGE -> binding.imageView.run {
                cancel()

                ssiv?.recycle()
            }
            PostAttachmentType.VIDEO, PostAttachmentType.AUDIO -> {
                binding.mediaController.release()
            }
        }
    }

    /**
     * Unregistering here means rotation-setting changes made while the page is off screen do not
     * touch the activity; onResume reapplies the current value.
     */
    override fun onPause() {
        super.onPause()

        when (postMediaSliderListItem.media.type) {
            PostAttachmentType.IMAGE -> binding.imageView.clearCallback()
            PostAttachmentType.VIDEO, PostAttachmentType.AUDIO -> binding.mediaController.pauseView()
        }

        requireActivity().contentResolver.unregisterContentObserver(rotationObserver)
    }

    /**
     * For video and audio it reports PREPARING before resumeView restarts from the stored
     * progress. Unlike onConfigurationChanged, updateVideoSize runs here for every type. The
     * observer is registered with notifyForDescendants set to true.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    override fun onResume() {
        super.onResume()

        when (postMediaSliderListItem.media.type) {
            PostAttachmentType.IMAGE -> binding.imageView.run {
                setCallback(this@PostMediaSliderItemFragment)
                resetScale()
            }
            PostAttachmentType.VIDEO, PostAttachmentType.AUDIO -> {
                itemViewModel.updateStatus(MediaStatus.PREPARING)
                binding.mediaController.resumeView(itemViewModel.currentPosition)
            }
        }

        updateAutoRotation()
        updateVideoSize()

        requireActivity().contentResolver.registerContentObserver(
            Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION),
            true,
            rotationObserver,
        )
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Part of Refreshable: asks imageView to reload, which is independent of the attachment type.
     */
    override fun refresh() {
        binding.imageView.reloadImage()
    }
}
