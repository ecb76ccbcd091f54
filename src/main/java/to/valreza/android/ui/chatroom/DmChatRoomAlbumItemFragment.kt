/*
 * Shows one item of a chat media album (image, video or audio) with its caption, watermark, price
 * and purchase controls. newInstance packs the item as JSON, plus an optional watermark, into the
 * arguments. onCreateView decodes them, and on every signed-in user emission from the view model
 * it decides whether the media is available to this user before binding price info, payment UI and
 * media content. The activity-scoped view model, resolved in onViewCreated, drives the overlay
 * visibility and the slide-up state, which pause and resume the media controller. Lifecycle
 * callbacks pause, resume and release the image view or the controller by media type, and keep the
 * screen orientation in step with the system auto-rotate setting.
 */
package to.valreza.android.ui.chatroom

import misato.MisaToApi
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.content.res.Resources
import android.database.ContentObserver
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.DisplayMetrics
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.compose.material.MaterialTheme
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.github.piasy.biv.loader.ImageLoader
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.DmChatRoomAlbumViewpagerBinding
import com.github.piasy.biv.view.GlideImageViewFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.withContext
import media.AudioPlayer
import org.threeten.bp.Instant
import to.valreza.android.R
import to.valreza.android.model.AudioData
import to.valreza.android.model.ChatAttachment
import to.valreza.android.model.ChatMediaItem
import to.valreza.android.model.ChatMediaItemJson
import to.valreza.android.model.ChatMediaListItem
import to.valreza.android.model.Cid
import to.valreza.android.model.ImageData
import to.valreza.android.model.MediaSetData
import to.valreza.android.model.Profile
import to.valreza.android.model.VideoData
import to.valreza.android.model.Watermark
import to.valreza.android.model.WatermarkSize
import to.valreza.android.repo.BlockedAccountRepository
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.ui.chatroom.item.setMentionTags
import to.valreza.android.ui.common.Refreshable
import to.valreza.android.ui.delegate.ui.SendCustomToastDelegate
import to.valreza.android.ui.dialog.AlertDialogFragment
import to.valreza.android.ui.media.OnMediaStateChangedListener
import to.valreza.android.ui.model.component.CustomToast
import to.valreza.android.ui.myPage.PurchasedMediaListViewModel
import to.valreza.android.utils.CidUtils
import to.valreza.android.utils.DateUtils
import to.valreza.android.utils.InAppEventTracker
import to.valreza.android.utils.JsonUtils
import to.valreza.android.utils.LayoutParamsCalculator
import to.valreza.android.utils.ValrezaGlide
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.Log
import to.valreza.android.utils.Toaster
import to.valreza.android.utils.valrezaLaunch
import to.valreza.android.utils.valrezaLaunchIn
import to.valreza.android.utils.parseUri
import java.io.File
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@AndroidEntryPoint
class DmChatRoomAlbumItemFragment : DmChatRoomAlbumItemFragmentBase(), Refreshable {
    companion object {
        /**
         * newInstance writes these keys and onCreateView reads them, so both sides must use the
         * same names.
         */
        const val KEY_POSITION = "dm_chatroom_album_item.fragment.position"
        const val KEY_CHAT_MEDIA_ITEM = "dm_chatroom_album_item.fragment.chat_media_item"
        const val LOG_TAG = "DmChatRoomAlbumItem"
        const val KEY_WATERMARK = "DmChatRoomAlbumItem.watermark"

        @JvmStatic
        fun newInstance(position: Int, media: ChatMediaListItem?): DmChatRoomAlbumItemFragment {
            val fragment = DmChatRoomAlbumItemFragment()
            val args = Bundle()
            args.putInt(KEY_POSITION, position)
            val mediaItem = media?.media
            when (mediaItem) {
                is ChatAttachment -> {
                    val json = JsonUtils.moshi.adapter(ChatAttachment::class.java).toJson(mediaItem)
                    args.putString(KEY_CHAT_MEDIA_ITEM, json)
                }
                is ChatMediaItemJson -> {
                    val json = JsonUtils.moshi.adapter(ChatMediaItemJson::class.java).toJson(mediaItem)
                    args.putString(KEY_CHAT_MEDIA_ITEM, json)
                }
            }
            media?.watermark?.let {
                args.putParcelable(KEY_WATERMARK, it)
            }
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Custom toasts are sent through this channel by sendCustomToastDelegate. Channel() with no
     * capacity is a rendezvous channel, so a plain send waits for a receiver.
     */
    internal val toastChannel = Channel<CustomToast>()
    private val updateIntervalMs = 3000L
    /**
     * Passed to CaptionAuthor when the author line is shown in the purchased-media list.
     */
    private val dateFormatter = DateUtils.getInstance().getFullDateFormatter()

    /**
     * The factory builds this fragment-scoped model from this fragment. It supplies authUser, the
     * caption translator, player state and the play and pause button visibility.
     */
    private val vm: DmChatRoomAlbumItemViewModel by viewModels {
        DmChatRoomAlbumItemViewModelFactory(this)
    }
    /**
     * Assigned in onViewCreated to either DmChatRoomAlbumViewModel or PurchasedMediaListViewModel,
     * and several branches test which one it is. Reading it before that assignment throws, which
     * is why resumeVideoIfReady checks isInitialized first.
     */
    private lateinit var activityVm: SendMediaViewModel
    internal lateinit var binding: DmChatRoomAlbumViewpagerBinding
    /**
     * Runs on the main looper so syncScreenOrientation can touch the activity. It is registered in
     * onResume and unregistered in onPause, so it only reacts while the fragment is resumed.
     */
    private val contentObserver = object : ContentObserver(Handler(Looper.getMainLooper())) {
        override fun onChange(selfChange: Boolean) {
            syncScreenOrientation()
        }
    }
    private var position: Int = 0
    /**
     * Decoded once from the arguments in onCreateView. It stays null when the JSON matches neither
     * model type.
     */
    private var chatMediaItem: ChatMediaItem? = null

    /** The decoded item, for the view model factory; throws before onCreateView has decoded it. */
    internal fun requireChatMediaItem(): ChatMediaItem = checkNotNull(chatMediaItem) { "invalid chatMediaItem" }
    private var watermark: Watermark? = null
    private var isFragmentVisible: Boolean = false
    /**
     * Filled by the second authUser observer. While it is null, onResume skips refreshing the
     * block state.
     */
    private var currentUid: String? = null

    @Inject
    lateinit var misaToEnabledRepo: MisaToApi

    @Inject
    lateinit var sendCustomToastDelegate: SendCustomToastDelegate

    /**
     * Returns true only for a non-null time that is not after now. A null expiry never counts as
     * expired, and a time equal to now counts as expired.
     */
    private fun isExpired(expiresOn: Instant?): Boolean =
        expiresOn?.isAfter(Instant.now()) == false

    /**
     * Rewrites target once per second with the time left, then calls onExpired once and stops when
     * now passes expiresOn. The loop runs in the view lifecycle scope, so it is cancelled when the
     * view is destroyed.
     */
    private fun launchValidTimeUpdate(target: TextView, expiresOn: Instant, onExpired: () -> Unit) {
        viewLifecycleOwner.lifecycleScope.valrezaLaunch {
            while (true) {
                val now = Instant.now()
                if (!now.isAfter(expiresOn)) {
                    val diff = expiresOn.toEpochMilli() - now.toEpochMilli()
                    // Whole days are split out and shown first. For example, diff = 90,061,000
                    // ms gives day 1, hour 25−24=1, min 1501−1440−60=1 and sec
                    // 90061−86400−3600−60=1, and the text reads "1d 1h 1m 1s".
                    val day = TimeUnit.MILLISECONDS.toDays(diff)
                    val hour = TimeUnit.MILLISECONDS.toHours(diff) - TimeUnit.DAYS.toHours(day)
                    val min = TimeUnit.MILLISECONDS.toMinutes(diff) - TimeUnit.DAYS.toMinutes(day) -
                            TimeUnit.HOURS.toMinutes(hour)
                    val sec = TimeUnit.MILLISECONDS.toSeconds(diff) -
                            TimeUnit.DAYS.toSeconds(day) - TimeUnit.HOURS.toSeconds(hour) -
                            TimeUnit.MINUTES.toSeconds(min)
                    val remainingTime = if (day > 0) "${day}d ${hour}h ${min}m ${sec}s" else "${hour}h ${min}m ${sec}s"
                    target.text = remainingTime
                    delay(1000L)
                    continue
                }
                onExpired()
                break
            }
        }
    }

    /**
     * The callback runs only when the status is exactly "done". In every other case the alert is
     * shown, its result is awaited, and the activity goes back, so the callback never runs. Any
     * exception in that flow is logged and dropped.
     */
    private fun checkVideoEncoded(chatMediaItem: ChatMediaItem, callback: () -> Unit) {
        if (chatMediaItem.status == "done") {
            callback()
        } else {
            lifecycleScope.valrezaLaunch {
                try {
                    val notEncodedAlert = AlertDialogFragment.createFromStrings(
                        body = getString(R.string.not_encoded_alert)
                    )
                    notEncodedAlert.show(parentFragmentManager, "videoNotEncodedAlert")
                    notEncodedAlert.awaitResult()
                    this@DmChatRoomAlbumItemFragment.activity?.onBackPressed()
                } catch (e: Exception) {
                    Log.error(LOG_TAG, "failed to show notEncodedAlert")
                }
            }
        }
    }

    /**
     * Chooses the binder from the mediaType string. A type other than video, image or audio binds
     * nothing.
     */
    private fun bindMediaContent(chatMediaItem: ChatMediaItem, isMediaAvailable: Boolean) {
        when (chatMediaItem.mediaType) {
            "video" -> setVideoChatOnlineContent(chatMediaItem, isMediaAvailable)
            "image" -> setImageChatOnlineContent(chatMediaItem, isMediaAvailable)
            "audio" -> setAudioChatOnlineContent(chatMediaItem, isMediaAvailable)
        }
    }

    private fun bindMediaSetInfo(chatMediaItem: ChatMediaItem, isMyChatMedia: Boolean) {
        // A parse failure becomes null, which every check below treats as not a media set.
        val mediaSetData: MediaSetData? = try {
            JsonUtils.fromJson2(chatMediaItem.data.rawData, MediaSetData::class.java)
        } catch (e: Exception) {
            Log.error(LOG_TAG, "failed to parse chat_attachment data")
            null
        }
        // Only the sender sees the divider, the price and the unlocked icon. For a media set the
        // shown price is mediaSetPrice; otherwise it is the item's own price.
        if (isMyChatMedia) {
            binding.dmChatRoomAlbumDivider.visibility = View.VISIBLE
            binding.dmChatRoomAlbumPriceCeleb.text = if (mediaSetData?.isMediaSet == true) {
                mediaSetData.mediaSetPrice.toString()
            } else {
                chatMediaItem.price.toString()
            }
            if (chatMediaItem.available) {
                binding.dmChatRoomAlbumIcLockCeleb.setImageResource(R.drawable
                    .ic_lock_no_key_hole_unlocked)
            }
            // Shows the delete icon for the sender's own locked items. onCreateView does the same
            // for the same condition.
            if (vm.isLockedForUser(chatMediaItem)) {
                setDeleteAction()
            }
        } else {
            binding.dmChatRoomAlbumDivider.visibility = View.GONE
        }
        // A media set shows the summed single prices struck through next to the set price.
        // Assigning paintFlags replaces any flags the view already had.
        if (mediaSetData?.isMediaSet == true) {
            binding.dmChatRoomAlbumPriceBeforeCeleb.visibility = View.VISIBLE
            binding.dmChatRoomAlbumPriceBeforeCeleb.text = mediaSetData.sumPrice.toString()
            binding.dmChatRoomAlbumPriceBeforeCeleb.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            binding.dmChatRoomAlbumPriceBeforeCeleb.visibility = View.GONE
        }

        // Each media type parses its own data class only to read the caption. A null record leaves
        // the caption untouched.
        when (chatMediaItem.mediaType) {
            "video" -> {
                val record = JsonUtils.fromJson2 (
                    chatMediaItem.data.rawData, VideoData::class.java)
                record?.let {
                    setCaption(chatMediaItem, it.caption)
                }
            }
            "image" -> {
                // Images hide the bottom container that holds the playback UI.
                binding.dmChatRoomAlbumBottomUiContainer.visibility = View.GONE
                val record = JsonUtils.fromJson2(
                    chatMediaItem.data.rawData, ImageData::class.java
                )
                record?.let {
                    setCaption(chatMediaItem, it.caption)
                }
            }
            "audio" -> {
                val record = JsonUtils.fromJson2 (
                    chatMediaItem.data.rawData, AudioData::class.java
                )
                record?.let {
                    setCaption(chatMediaItem, it.caption)
                }
            }
        }
    }

    /**
     * Sets the caption text now and again whenever the translated caption emits. Media-set items
     * get an extra caption string passed to buildCaption.
     */
    private fun setCaption(chatMediaItem: ChatMediaItem, caption: String?) {
        val mediaSetData: MediaSetData? = try {
            JsonUtils.fromJson2(chatMediaItem.data.rawData, MediaSetData::class.java)
        } catch (e: Exception) {
            null
        }
        val mediaSetCaption = if (mediaSetData?.isMediaSet == true) {
            resources.getString(R.string.caption_mediaSet)
        } else {
            ""
        }
        // A null total falls back to −42, which fails "> 1", so text is set only for multi-item
        // albums or when a caption exists. For example, total 3 with a null caption still builds a
        // caption from total and idx.
        if ((chatMediaItem.total ?: -42) > 1 || caption != null) {
            binding.itemDmChatRoomAlbumCaption.text = vm.translator.prefixCaption(caption,
                chatMediaItem.total, chatMediaItem.idx, mediaSetCaption)
        }
        val translatedCaption = vm.translator.translatedCaption(chatMediaItem.cid, chatMediaItem.msgId, caption)
        Log.verbose(LOG_TAG, "caption is $caption")
        // Uses the translation when it is non-null and the original caption otherwise.
        translatedCaption.observe(viewLifecycleOwner) { translated ->
            binding.itemDmChatRoomAlbumCaption.text = vm.translator.prefixCaption(translated ?: caption,
                chatMediaItem.total, chatMediaItem.idx, mediaSetCaption)
        }
        binding.itemDmChatRoomAlbumCaption.setMentionTags()
        // Only the purchased-media list shows the author line. The profile is fetched on the IO
        // dispatcher and then rendered as Compose content on the main thread.
        if (activityVm is PurchasedMediaListViewModel) {
            binding.itemDmChatRoomAlbumCaptionLayout.visibility = View.VISIBLE
            binding.itemDmChatRoomAlbumCaptionAuthor.visibility = View.VISIBLE
            lifecycleScope.valrezaLaunch(Dispatchers.Main) {
                val fromUserProfile: Profile? = withContext(Dispatchers.IO) {
                    ValrezaRepository.getInstance().profileRepository.getProfile(chatMediaItem.fromUid)
                }
                binding.itemDmChatRoomAlbumCaptionAuthor.setContent {
                    CaptionAuthor(fromUserProfile, chatMediaItem, dateFormatter)
                }
            }
        }
    }

    /**
     * Sets up the zoomable image view and shows the image, watermarked when possible. A null parse
     * result binds nothing.
     */
    private fun setImageChatOnlineContent(chatMediaItem: ChatMediaItem, isMediaAvailable: Boolean) {
        val content = JsonUtils.fromJson2(
            chatMediaItem.data.rawData, ImageData::class.java
        )
        content?.let {
            Log.verbose(LOG_TAG, "content.caption is ${content.caption}")
            Log.verbose(LOG_TAG, "chatMediaItem.idx is ${chatMediaItem.idx}")
            Log.verbose(LOG_TAG, "chatMediaItem.total is ${chatMediaItem.total}")

            val metrics = DisplayMetrics()
            requireActivity().windowManager.defaultDisplay.getMetrics(metrics)
            // Lets the user zoom to four times the scale at which the image width fills the
            // screen, never below 1. For example, screen 1080 and image 2160 give 2.0; image 8640
            // gives 0.5, clamped to 1.0.
            val maxScale = maxOf(metrics.widthPixels.toFloat() / content.width * 4f, 1.0f)
            vm.isMediaSet.value = true
            binding.albumMediaImage?.let { valrezaImageView ->
                valrezaImageView.setImageViewFactory(GlideImageViewFactory())
                valrezaImageView.setInitScaleType(2)
                valrezaImageView.setImageLoaderCallback(object : ImageLoader.Callback {
                    override fun onCacheHit(imageType: Int, image: File?) {}

                    override fun onCacheMiss(imageType: Int, image: File?) {}

                    override fun onStart() {}

                    override fun onProgress(progress: Int) {}

                    override fun onFinish() {}

                    // The max scale is applied only after the image has loaded successfully.
                    override fun onSuccess(image: File?) {
                        valrezaImageView.ssiv?.maxScale = maxScale
                    }

                    override fun onFail(error: Exception?) {
                        Log.error(LOG_TAG, "failed to display image $error")
                    }
                })
                // Tapping the image toggles the activity's overlay visibility.
                valrezaImageView.setOnClickListener(::onImageClick)
            }

            viewLifecycleOwner.lifecycleScope.valrezaLaunch {
                try {
                    val watermark = this@DmChatRoomAlbumItemFragment.watermark
                    val fullSize = if (content.width > 0 && content.height > 0)
                        Size(content.width, content.height) else null
                    // The plain URL is shown when there is no watermark, when the media is not
                    // available to this user, or when the size is unknown (either side 0 or less).
                    if (watermark == null || !isMediaAvailable || fullSize == null) {
                        binding.albumMediaImage.showImage(Uri.parse(content.url))
                        return@valrezaLaunch
                    }
                    // Large images are scaled down before the watermark is drawn
                    val limitedSize = ValrezaGlide.scaleDownToFit(fullSize, Size(3840, 3840))
                    // The watermark padding is scaled by the ratio of drawn width to on-screen
                    // width so it looks like the default padding on screen. For example, a
                    // 3840-wide image fitted to 1080 multiplies the padding by about 3.56.
                    val fitSize = ValrezaGlide.calcFitSize(limitedSize, ValrezaGlide.getScreenSize())
                    val watermarkSizeOption = WatermarkSize(
                        ValrezaGlide.defaultPaddingPx(requireContext()) *
                                (limitedSize.width.toFloat() / fitSize.width)
                    )
                    val watermarkedFile = ValrezaGlide.getWatermarkedImageFile(
                        requireContext(), content.url, watermark, watermarkSizeOption,
                        if (fullSize != limitedSize) limitedSize else null
                    )
                    binding.albumMediaImage.showImage(Uri.fromFile(watermarkedFile))
                } catch (e: Exception) {
                    // Failures are logged and reported to Sentry.
                    Log.errorWithThrowable(LOG_TAG, "failed to show watermarkedImage on BIV", e)
                    ValrezaSentry.capture(e)
                }
            }
            if (chatMediaItem.available) {
                binding.dmChatRoomAlbumIcLockCeleb.setImageResource(R.drawable
                    .ic_lock_no_key_hole_unlocked)
            }
        }
    }

    /**
     * Binds duration, thumbnail, watermark and player. Only available media is prepared for
     * playback; the rest shows just the thumbnail.
     */
    private fun setVideoChatOnlineContent(chatMediaItem: ChatMediaItem, isMediaAvailable: Boolean) {
        val content = JsonUtils.fromJson2(
                    chatMediaItem.data.rawData, VideoData::class.java
                )
        Log.verbose(LOG_TAG, "isMediaAvailable: $isMediaAvailable")
        content?.let { content ->
            binding.mediaControllerAlbum.setDuration(content.duration)

            Glide.with(requireContext()).load(content.thumbnailUrl).override(ValrezaGlide.getFitSizePx())
                .placeholder(R.drawable.bg_photo_loading).into(binding.albumMediaVideoThumbnail)
            // The watermark overlay is drawn only on media the user may play.
            if (isMediaAvailable) {
                setVideoWatermark(content)
            }
            binding.mediaControllerAlbum.setOnStateChangedListener(object : OnMediaStateChangedListener {
                override fun onPrepared() {
                    // The thumbnail covers the player until it is prepared. onPause makes it
                    // visible again.
                    if (isMediaAvailable) {
                        binding.albumMediaVideoThumbnail.visibility = View.GONE
                    }
                }
                override fun onPlayPauseClicked() {}
                fun onProgressChanged(position: Long) {}
            })
            if (isMediaAvailable) {
                binding.mediaControllerAlbum.prepareVideo(binding.itemDmChatRoomAlbumViewpagerVideo, Uri.parse(content.url))
                if (chatMediaItem.available) {
                    binding.dmChatRoomAlbumIcLockCeleb.setImageResource(R.drawable.ic_lock_no_key_hole_unlocked)
                }
            }
            // The info and video views appear only once the video is encoded. Otherwise
            // checkVideoEncoded shows the alert and goes back, and unavailable media keeps the
            // video view hidden.
            if (isMediaAvailable) {
                checkVideoEncoded(chatMediaItem) {
                    binding.itemDmChatRoomAlbumInfo.visibility = View.VISIBLE
                    binding.itemDmChatRoomAlbumViewpagerVideo.visibility = View.VISIBLE
                }
            } else {
                binding.itemDmChatRoomAlbumViewpagerVideo.visibility = View.GONE
            }
            // Tapping the video area toggles the activity's overlay visibility.
            binding.albumMediaVideoLayout.setOnClickListener(::onVideoLayoutClick)
        }
    }

    /**
     * Binds the audio thumbnail and lock icon. Playback is prepared only when the media is
     * available and the URL parses.
     */
    private fun setAudioChatOnlineContent(chatMediaItem: ChatMediaItem, isMediaAvailable: Boolean) {
        val content = JsonUtils.fromJson2(
                    chatMediaItem.data.rawData, AudioData::class.java
                )
        Log.verbose(LOG_TAG, "isMediaAvailable: $isMediaAvailable")
        content?.let {
            binding.mediaControllerAlbum.setDuration(content.duration)

            // A missing or blank thumbnail URL falls back to the bundled voice-message background.
            if (content.thumbnailUrl.isNullOrBlank()) {
                Glide.with(requireContext()).load(R.drawable.bg_voice_message)
                    .override(ValrezaGlide.getFitSizePx()).placeholder(R.drawable.ic_mic_audio_background)
                    .into(binding.albumMediaAudioThumbnail)
            } else {
                val watermark = this@DmChatRoomAlbumItemFragment.watermark
                val fullSize = if (
                    content.thumbnailWidth > 0 && content.thumbnailHeight > 0) {
                    Size(content.thumbnailWidth, content.thumbnailHeight)
                } else {
                    // Unknown thumbnail dimensions fall back to a 16:9 box of full width. With
                    // integer division, a width of 1080 gives 1080*9/16 = 607.
                    Size(ValrezaGlide.getFullWidthPx(), ValrezaGlide.getFullWidthPx() * 9 / 16)
                }
                val fitSize = ValrezaGlide.calcFitSize(fullSize, ValrezaGlide.getScreenSize())

                // The padding scales the same way as for images: drawn width divided by fitted
                // width.
                val watermarkSizeOption = WatermarkSize(
                    ValrezaGlide.defaultPaddingPx(requireContext()) *
                            (fullSize.width.toFloat() / fitSize.width)
                )

                ValrezaGlide.loadWatermarkedImage(binding.albumMediaAudioThumbnail, content.thumbnailUrl, fitSize,
                    watermark, watermarkSizeOption)
            }
            if (chatMediaItem.available) {
                binding.dmChatRoomAlbumIcLockCeleb.setImageResource(R.drawable
                    .ic_lock_no_key_hole_unlocked)
            }
            binding.mediaControllerAlbum.setOnStateChangedListener(object : OnMediaStateChangedListener {
                override fun onPrepared() {}
                override fun onPlayPauseClicked() {}
                fun onProgressChanged(position: Long) {}
            })
            val uri = content.url?.parseUri()
            if (isMediaAvailable && uri != null) {
                binding.mediaControllerAlbum.prepareAudio(audioPlayer, uri)
            }
            binding.albumMediaAudioLayout.setOnClickListener(::onAudioLayoutClick)
        }
    }

    /**
     * One player per fragment instance, handed to the media controller in
     * setAudioChatOnlineContent.
     */
    private var audioPlayer = AudioPlayer()

    /**
     * ACCELEROMETER_ROTATION is the standard system auto-rotate setting. When it is 1, the screen
     * follows the sensor; any other value, or the default 0, locks portrait.
     */
    private fun syncScreenOrientation() {
        val isRotateAvailable = Settings.System.getInt(requireActivity().contentResolver, Settings.System.ACCELEROMETER_ROTATION, 0) == 1
        requireActivity().requestedOrientation = if (isRotateAvailable) {
            ActivityInfo.SCREEN_ORIENTATION_SENSOR
        } else {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    /**
     * Draws the watermark over the video view at the video's size. Without a watermark or with
     * unknown dimensions, it clears any earlier Glide load on that view instead.
     */
    private fun setVideoWatermark(content: VideoData) {
        val watermark = this.watermark
        val fullSize = if (content.width > 0 && content.height > 0)
            Size(content.width, content.height) else null
        if (watermark == null || fullSize == null) {
            Glide.with(requireContext()).clear(binding.videoWatermark)
            return
        }
        val fitSize = ValrezaGlide.calcFitSize(
            fullSize, ValrezaGlide.getScreenSize()
        )
        val watermarkSizeOption = WatermarkSize(
            ValrezaGlide.defaultPaddingPx(requireContext()) *
                    (fullSize.width.toFloat() / fitSize.width)
        )
        ValrezaGlide.loadBlankWatermark(binding.videoWatermark, fullSize, watermark, watermarkSizeOption)
    }

    /**
     * Set true once slide-up turns false. A later slide-up then also marks the controller as
     * prepared.
     */
    private var isMediaReady: Boolean = false
    /**
     * Recomputed on every authUser emission and read by resumeVideoIfReady.
     */
    private var isMediaAvailable: Boolean = false
    private var isMediaPrepared: Boolean = false
    private var isCeleb: Boolean = false

    /**
     * Resizes the video view for the new orientation.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateVideoLayout()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.verbose(LOG_TAG, "onCreate")
    }

    /**
     * The arguments are decoded before any observer is registered, so the observers always see the
     * decoded item and watermark.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        Log.verbose(LOG_TAG, "onCreateView")
        val args = requireArguments()
        position = args.getInt(KEY_POSITION)
        val data = args.getString(KEY_CHAT_MEDIA_ITEM)
        // ChatAttachment is tried first, then ChatMediaItemJson, matching newInstance. Any
        // exception, including casting a null parse result to the non-null type, moves on to the
        // next try or yields null.
        chatMediaItem = data?.let {
            try {
                JsonUtils.fromJson2(it, ChatAttachment::class.java) as ChatMediaItem
            } catch (e: Exception) {
                null
            } ?: try {
                JsonUtils.fromJson2(it, ChatMediaItemJson::class.java) as ChatMediaItem
            } catch (e: Exception) {
                null
            }
        }
        // A failed read is logged and reported, and the item is shown without a watermark.
        watermark = try {
            args.getParcelable<Watermark>(KEY_WATERMARK)
        } catch (e: Exception) {
            Log.errorWithThrowable(LOG_TAG, "getWatermark failed", e)
            ValrezaSentry.capture(e)
            null
        }
        binding = DmChatRoomAlbumViewpagerBinding.inflate(layoutInflater)
        // Data-binding expressions observe LiveData through the view lifecycle.
        binding.lifecycleOwner = this@DmChatRoomAlbumItemFragment.viewLifecycleOwner
        binding.viewModel = vm
        binding.closeButtonAlbum.setOnClickListener(::onBackClick)
        // Runs on every user emission and rebinds price, payment UI and content each time, so
        // binding must tolerate repeats.
        vm.authUser.observe(viewLifecycleOwner) {
            Log.verbose(LOG_TAG, "isCeleb ${it.isCeleb}")
            Log.verbose(LOG_TAG, "vm.user.value!!.uid is ${it.uid}")
            Log.verbose(LOG_TAG, "chatMediaItem?.fromUid is ${chatMediaItem?.fromUid}")
            isCeleb = it.isCeleb
            val isMyChatMediaItem = it.uid == chatMediaItem?.fromUid
            Log.verbose(LOG_TAG, "isMyChatMediaItem is $isMyChatMediaItem")
            if (isMyChatMediaItem && vm.isLockedForUser(chatMediaItem)) {
                setDeleteAction()
            }
            // A celeb may always open their own item. Anyone may open purchased or free items. For
            // example, a non-celeb viewing an unpurchased item with price 0 still gets
            // isMediaAvailable true.
            isMediaAvailable = if (isCeleb) {
                isMyChatMediaItem || (chatMediaItem?.available ?: false) || chatMediaItem?.price == 0
            } else {
                (chatMediaItem?.available ?: false) || chatMediaItem?.price == 0
            }
            vm.setPauseFlag(isMediaAvailable)
            resumeVideoIfReady()
            chatMediaItem?.let {
                Log.verbose(LOG_TAG, "chatMediaItem is $chatMediaItem")
                bindMediaSetInfo(it, isMyChatMediaItem)
                setPaymentUi(it, isCeleb, isMyChatMediaItem, isMediaAvailable)
                bindMediaContent(it, isMediaAvailable)
            }
        }
        // Caches the uid so onResume can refresh the block state for it.
        vm.authUser.observe(viewLifecycleOwner) { currentUid = it.uid }
        vm.pauseButtonVisibility.observe(viewLifecycleOwner) {
            binding.pauseButton.isVisible = it
        }
        binding.pauseButton.setOnClickListener(::onPauseButtonClick)
        vm.playButtonVisibility.observe(viewLifecycleOwner) {
            binding.playButton.isVisible = it
        }
        binding.playButton.setOnClickListener(::onPlayButtonClick)
        // The toast area is a Compose view wrapped in MaterialTheme.
        binding.cvToast.setContent {
            MaterialTheme {
                ToastContent()
            }
        }
        Log.verbose(LOG_TAG, "onCreateView, position is $position")
        return binding.root
    }

    /**
     * Image items cancel loading and recycle the zoom view's bitmap; every other type releases the
     * media controller. binding still refers to the inflated views here because it is a lateinit
     * property.
     */
    override fun onDestroyView() {
        Log.verbose(LOG_TAG, "onDestroyView, position: $position")
        super.onDestroyView()
        chatMediaItem?.let {
            if (it.mediaType == "image") {
                binding.albumMediaImage.cancel()
                binding.albumMediaImage.ssiv?.recycle()
            } else {
                binding.mediaControllerAlbum.release()
            }
        }
    }

    override fun onDetach() {
        Log.verbose(LOG_TAG, "onDetach, position $position")
        super.onDetach()
    }

    /**
     * The thumbnail is shown again so it covers the paused player until onPrepared hides it. The
     * observer is unregistered here to pair with the registration in onResume.
     */
    override fun onPause() {
        Log.verbose(LOG_TAG, "onPause, position $position")
        super.onPause()
        chatMediaItem?.let {
            if (it.mediaType == "image") {
                binding.albumMediaImage.pause()
            } else {
                binding.mediaControllerAlbum.pauseView()
            }
        }
        binding.albumMediaVideoThumbnail.visibility = View.VISIBLE
        requireActivity().contentResolver.unregisterContentObserver(contentObserver)
    }

    /**
     * The AI twin toast check is relaunched on each resume. Orientation is synced before the video
     * layout is computed, so the layout uses the new orientation.
     */
    override fun onResume() {
        Log.verbose(LOG_TAG, "onResume")
        super.onResume()
        sendMisaToDisabledToastMsg()
        chatMediaItem?.let {
            if (it.mediaType == "image") {
                binding.albumMediaImage.also {
                    // Sets this fragment as the image view's callback before the view resumes.
                    it.setCallback(this)
                    it.resume()
                }
            } else {
                // Restores playback from the state the view model kept.
                binding.mediaControllerAlbum.resumeView(vm.playerState())
            }
        }
        syncScreenOrientation()
        updateVideoLayout()
        requireActivity().contentResolver.registerContentObserver(
            Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION),
            true,
            contentObserver
        )
        // Skipped until authUser has supplied a uid.
        currentUid?.let { BlockedAccountRepository.getInstance().update(it) }
        resumeVideoIfReady()
    }

    override fun onStop() {
        Log.verbose(LOG_TAG, "onStop, position: $position")
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.verbose(LOG_TAG, "onViewCreated is called")
        super.onViewCreated(view, savedInstanceState)
        try {
            // The purchased-list model is tried only if getting the album model threw and left
            // activityVm unassigned. The observe calls below need one of the two to have
            // succeeded.
            if (!this::activityVm.isInitialized) {
                activityVm = ViewModelProvider(requireActivity()).get(DmChatRoomAlbumViewModel::class.java)
            }
        } catch (e: Exception) {
            Log.verbose(LOG_TAG, "DmChatRoomAlbumViewModel error")
        }
        try {
            if(!this::activityVm.isInitialized) {
                activityVm = ViewModelProvider(requireActivity()).get(PurchasedMediaListViewModel::class.java)
            }
        } catch (e: Exception) {
            Log.verbose(LOG_TAG, "PurchasedMediaListViewModel error")
        }
        // Sliding up restores the player state. Sliding down pauses playback, shows the hidden
        // overlay for playable media, and marks the media ready.
        activityVm.slideUpState.observe(viewLifecycleOwner) { isSlideUp ->
            Log.verbose(LOG_TAG, "isSlideUp $isSlideUp")
            if (isSlideUp) {
                binding.mediaControllerAlbum.resumeView(vm.playerState())
                if (isMediaReady) {
                    binding.mediaControllerAlbum.setMediaPrepared(true)
                }
            } else {
                resumeVideoIfReady()
                binding.mediaControllerAlbum.pauseView()
                isMediaReady = true
            }
        }
        // The purchased-media list keeps the caption layout visible even when the overlay is
        // hidden. Elsewhere the layout shows only when the overlay is visible and a caption
        // exists.
        activityVm.visible.observe(viewLifecycleOwner) { isUiVisible ->
            binding.itemDmChatRoomAlbumCaptionLayout.visibility = when (isUiVisible) {
                true -> if (binding.itemDmChatRoomAlbumCaption.text.isNullOrEmpty()) {
                    if (activityVm is PurchasedMediaListViewModel) View.VISIBLE else View.GONE
                } else {
                    binding.itemDmChatRoomAlbumCaption.visibility = View.VISIBLE
                    View.VISIBLE
                }
                false -> if (activityVm is PurchasedMediaListViewModel) View.VISIBLE else View.GONE
            }
            binding.dmChatRoomAlbumTopUiContainer.visibility = if (isUiVisible) View.VISIBLE else View.GONE
        }
        InAppEventTracker.trackInAppEvent {
            // Returning null records no event when there is no item. The event id is msgId@idx,
            // and the last argument is true for locked items.
            val item = chatMediaItem ?: return@trackInAppEvent null
            mediaDetailPvEvent(ValrezaRepository.getInstance().isCeleb.value == true, item.fromUid, "${item.msgId}@${item.idx}", item.mediaType, !item.available)
        }
    }

    /**
     * For playable video or audio, shows the activity overlay if it is hidden. It does nothing
     * until activityVm is assigned and an item exists.
     */
    private fun resumeVideoIfReady() {
        val item = chatMediaItem
        if (this::activityVm.isInitialized && item != null) {
            when (item.mediaType) {
                "video", "audio" -> {
                    if (isMediaAvailable) {
                        if(activityVm.visible.value == false) {
                            activityVm.show()
                        }
                    }
                }
            }
        }
    }

    override fun refresh() {
        // Reloads the image through the Refreshable contract.
        binding.albumMediaImage.reloadImage()
    }

    private fun getStatusBarHeight(): Int {
        var result = 0
        val resourceId =
            resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            result = resources.getDimensionPixelSize(resourceId)
        }
        return result
    }

    /**
     * Reveals the trash icon and wires it to onDeleteClick.
     */
    private fun setDeleteAction() {
        binding.dmChatRoomAlbumIcTrash.visibility = View.VISIBLE
        binding.dmChatRoomAlbumIcTrash.setOnClickListener(::onDeleteClick)
    }

    /**
     * Tapping the audio area toggles the activity's overlay visibility, like the image and video
     * taps.
     */
    private fun onAudioLayoutClick(view: View) {
        Log.verbose(LOG_TAG, "audioLayoutClicked")
        activityVm.toggleVisible()
    }

    private fun onImageClick(view: View) {
        Log.verbose(LOG_TAG, "imageClicked")
        activityVm.toggleVisible()
    }

    private fun onVideoLayoutClick(view: View) {
        Log.verbose(LOG_TAG, "videoLayoutClicked")
        activityVm.toggleVisible()
    }

    private fun onDeleteClick(view: View) {
        requireActivity().lifecycleScope.valrezaLaunch {
        }
    }

    private fun showToast(msg: String) {
        Toaster.makeToastWithDuration(msg, Toast.LENGTH_SHORT).show()
    }

    private fun onBackClick(view: View) {
        requireActivity().onBackPressed()
    }

    private fun onPauseButtonClick(view: View) {
        binding.mediaControllerAlbum.togglePlaybackIfPrepared()
    }

    private fun onPlayButtonClick(view: View) {
        binding.mediaControllerAlbum.togglePlaybackIfPrepared()
    }

    /**
     * Records the purchase click, including whether it was a media set, before starting the
     * purchase checks.
     */
    private fun onPaymentClick(chatMediaItem: ChatMediaItem, mediaSetData: MediaSetData?, view: View) {
        InAppEventTracker.trackInAppEvent {
            purchaseButtonClicked(chatMediaItem.fromUid, chatMediaItem.mediaType, mediaSetData?.isMediaSet == true)
        }
        onPurchaseRequested(chatMediaItem)
    }

    /**
     * Shows the price, expiry countdown and purchase cover for the item. If the media-set data
     * fails to parse, the price views keep their layout defaults.
     */
    private fun setPaymentUi(
        chatMediaItem: ChatMediaItem,
        isCeleb: Boolean,
        isMyChatMediaItem: Boolean,
        isMediaAvailable: Boolean
    ) {
        val mediaSetData: MediaSetData? = try {
            JsonUtils.fromJson2(chatMediaItem.data.rawData, MediaSetData::class.java)
        } catch (e: Exception) {
            Log.error(LOG_TAG, "failed to parse chat_attachment data")
            null
        }
        mediaSetData?.let {
            if (it.isMediaSet) {
                binding.dmAlbumViewpagerPurchaseMediaSetCount.visibility = View.VISIBLE
                // The set count uses the item's total, so a null total is formatted as "null".
                binding.dmAlbumViewpagerPurchaseMediaSetCount.text = resources.getString(R.string.mediaSetTotalCount, chatMediaItem.total.toString())
                binding.dmAlbumViewpagerPurchasePriceBefore.visibility = View.VISIBLE
                binding.dmAlbumViewpagerPurchasePriceBefore.text = mediaSetData.sumPrice.toString()
                binding.dmAlbumViewpagerPurchasePriceBefore.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
                binding.dmAlbumViewpagerPurchasePriceFinal.text = mediaSetData.mediaSetPrice.toString()
            } else {
                binding.dmAlbumViewpagerPurchaseMediaSetCount.visibility = View.GONE
                binding.dmAlbumViewpagerPurchasePriceBefore.visibility = View.GONE
                binding.dmAlbumViewpagerPurchasePriceFinal.text = chatMediaItem.price.toString()
            }
        }

        // The expiry row is hidden for the sender's own items and for items the user may already
        // open.
        if (isMyChatMediaItem || isMediaAvailable)  {
            binding.dmAlbumViewpagerPurchaseExpirationTitle.visibility = View.GONE
            binding.dmAlbumViewpagerPurchaseExpiration.visibility = View.GONE
        } else {
            chatMediaItem.expiresOn?.let { expiresOn ->
                binding.dmAlbumViewpagerPurchaseExpirationTitle.visibility = View.VISIBLE
                binding.dmAlbumViewpagerPurchaseExpiration.visibility = View.VISIBLE
                // An already expired item shows EXPIRED and disables the purchase button.
                // Otherwise the countdown starts and does the same when it runs out.
                if (!expiresOn.isAfter(Instant.now())) {
                    binding.dmAlbumViewpagerPurchaseExpirationTitle.visibility = View.GONE
                    binding.dmAlbumViewpagerPurchaseExpiration.text = "EXPIRED"
                    binding.dmAlbumViewpagerPurchaseButtonLayout.isEnabled = false
                } else {
                    launchValidTimeUpdate(binding.dmAlbumViewpagerPurchaseExpiration, expiresOn) {
                        binding.dmAlbumViewpagerPurchaseExpirationTitle.visibility = View.GONE
                        binding.dmAlbumViewpagerPurchaseExpiration.text = "EXPIRED"
                        binding.dmAlbumViewpagerPurchaseButtonLayout.isEnabled = false
                    }
                    binding.dmAlbumViewpagerPurchaseButtonLayout.isEnabled = true
                }
            }
        }

        // Packs three flags into bits: celeb in bit 2, own item in bit 1, available or free in bit
        // 0. For example, a non-celeb viewing their own locked item gives 0b010, so the cover
        // stays visible; a celeb's own locked item gives 0b110, so it is hidden.
        val mask = ((if (isCeleb) 1 else 0) shl 2) or
                ((if (isMyChatMediaItem) 1 else 0) shl 1) or
                (if (isMediaAvailable || chatMediaItem.price == 0) 1 else 0)
        Log.verbose(LOG_TAG, "mask is $mask")
        when (mask) {
            // The cover shows only when the item is neither available nor free, and it is not a
            // celeb viewing their own item.
            0b010, 0b100, 0b000 -> {
                binding.dmAlbumViewpagerPurchaseCover.visibility = View.VISIBLE
            }
            0b111, 0b101, 0b011, 0b001, 0b110 -> {
                binding.dmAlbumViewpagerPurchaseCover.visibility = View.GONE
            }
        }
        binding.dmAlbumViewpagerPurchaseButtonLayout.setOnClickListener {
            onPaymentClick(
                chatMediaItem, mediaSetData, it
            )
        }
    }

    /**
     * Checks run in order: blocked sender (AI twin chats skip this check), then expiry. Only then
     * does the view model update the item.
     */
    private fun onPurchaseItem(chatMediaItem: ChatMediaItem) {
        val isMisaTo = CidUtils.parseCid(chatMediaItem.cid).isMisaTo()

        val isBlocked = BlockedAccountRepository.getInstance().isBlocked(chatMediaItem.fromUid)

        if (!isMisaTo && isBlocked) {
            showToast(resources.getString(R.string.text_warn_account_blocked))
            return
        }

        if (isExpired(chatMediaItem.expiresOn)) {
            showToast(resources.getString(R.string.text_chat_item_expired_content))
            return
        }

        lifecycleScope.valrezaLaunch {
            purchaseItem(isMisaTo, chatMediaItem)
        }
    }

    /**
     * A video must be encoded before purchase. If it is not, the alert is shown and the screen
     * goes back without purchasing.
     */
    private fun onPurchaseRequested(chatMediaItem: ChatMediaItem) {
        if (chatMediaItem.mediaType == "video") checkVideoEncoded(chatMediaItem) {
            onPurchaseItem(chatMediaItem)
        } else {
            onPurchaseItem(chatMediaItem)
        }
    }

    // The player listeners' ways in: the item's player status and a purchase request for the item.
    internal val activityViewModel: DmChatRoomAlbumItemViewModel get() = vm

    internal fun callRequestPurchase(chatMediaItem: ChatMediaItem) = onPurchaseRequested(chatMediaItem)

    /**
     * Parses the item as VideoData whatever its type and sizes the video view from the system
     * display metrics and orientation. A null parse result or null params leave the layout
     * unchanged.
     */
    private fun updateVideoLayout() {
        chatMediaItem?.let {
            val content = JsonUtils.fromJson2(
                it.data.rawData, VideoData::class.java
            )
            content?.let {
                val metrics = Resources.getSystem().displayMetrics
                val layoutParams = LayoutParamsCalculator.calculateLayoutParams(
                    it.width,
                    it.height,
                    metrics.widthPixels,
                    metrics.heightPixels,
                    Resources.getSystem().configuration.orientation
                )
                layoutParams?.let { params ->
                    binding.itemDmChatRoomAlbumViewpagerVideo.apply {
                        this.layoutParams.width = params.widthLayoutParams
                        this.layoutParams.height = params.heightLayoutParams
                        requestLayout()
                    }
                }
            }
        }
    }

    /**
     * Only for DM chats whose cid carries an AI twin uid. The toast is sent on the first false
     * value of misaToEnabledState, and take(1) limits it to once per launch. It is relaunched on
     * each resume and tied to the view lifecycle scope.
     */
    private fun sendMisaToDisabledToastMsg() {
        chatMediaItem?.cid?.let { cid ->
            if ((CidUtils.parseCid(cid) as? Cid.DmCid)?.misaToUserUid != null) {
                val toastFlow = vm.misaToEnabledState.filter { it == false }.onEach {
                    val toast = CustomToast(
                        msg = getString(R.string.ai_twin_disabled_toast_msg),
                        leadingIcon = R.drawable.ic_error_circle_light_red
                    )
                    sendCustomToastDelegate.emitToast(toast, toastChannel)
                }.take(1)
                toastFlow.valrezaLaunchIn(viewLifecycleOwner.lifecycleScope)
            }
        }
    }
}
