/*
 * Shows chat media full screen in a ViewPager2, either as the media of one message or as a paged
 * album of the chat room. The target is read from the intent extras, and a saved
 * ChatRoomAlbumPositionState is restored from the instance bundle when the activity is recreated.
 * In album mode, after each list is submitted, the pager first jumps to the target media and later
 * restores a saved last position once. onSaveInstanceState records the current album item into
 * the bundle only, so the next instance can resume there.
 */
package to.valreza.android.ui.chatroom

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.PagedList
import androidx.core.os.BundleCompat
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.DmChatRoomAlbumSliderBinding
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.launch
import logging.AppLogger
import to.valreza.android.model.ChatMediaListItem
import to.valreza.android.ui.model.chat.album.ChatRoomAlbumLastPosition
import to.valreza.android.ui.model.chat.album.ChatRoomAlbumPositionState
import to.valreza.android.ui.model.chat.album.ChatRoomAlbumSliderTarget
import to.valreza.android.utils.Log
import to.valreza.android.utils.valrezaLaunch
import to.valreza.android.utils.logThrowable

@AndroidEntryPoint
class DmChatRoomAlbumSliderActivity : DmChatRoomAlbumSliderActivityBase() {

    private val viewModel: DmChatRoomAlbumSliderViewModel by viewModels()

    private lateinit var binding: DmChatRoomAlbumSliderBinding
    private lateinit var target: ChatRoomAlbumSliderTarget

    /**
     * Tracks whether the first jump to the target has happened and which saved position is still
     * waiting to be restored; it is written to the bundle to survive recreation.
     */
    private val positionState = MutableStateFlow(ChatRoomAlbumPositionState())

    companion object {
        const val TAG = "DmChatRoomAlbumSlider"
        const val TARGET_KEY = "target"
        const val POSITION_STATE_KEY = "positionState"
    }

    /**
     * Scans only the loaded items and returns the first index whose msgId and idx both match, or
     * null; for items (a,0),(a,1),(b,0), asking for b and 0 gives 2.
     */
    private fun findItemPosition(list: PagedList<ChatMediaListItem>, msgId: String, idx: Int): Int? {
        list.forEachIndexed { index, item ->
            val media = item.media
            if (media.msgId == msgId && media.idx == idx) {
                AppLogger.tag(TAG).d("findItemPosition, found, messageId: ${media.msgId}, index: ${media.idx}")
                return index
            }
        }
        return null
    }

    private fun initAlbumMediaListAdapter() {
        val pagerAdapter = ChatMediaAlbumAdapter(supportFragmentManager, lifecycle)

        binding.dmChatRoomAlbumSliderViewpager2.adapter = pagerAdapter

        // After recreation, paging starts from the saved message rather than the original target,
        // so the restored item is likely among the loaded pages.
        val lastMessageId = positionState.value.lastPosition?.messageId ?: target.messageId
        viewModel.getPagedMedia(lastMessageId).observe(this) {
            pagerAdapter.submitListWithCallback(it) { list ->
                // The paged LiveData first hands over an empty list, before its first load; the
                // jump waits for a loaded list.
                if (list.isEmpty()) return@submitListWithCallback
                val state = positionState.value
                // On the first submitted list the pager jumps to the target without animation,
                // falling back to 0 when the target is not loaded.
                if (!state.isInitialPositionSet) {
                    val position = findItemPosition(list, target.messageId, target.mediaIndex) ?: 0
                    binding.dmChatRoomAlbumSliderViewpager2.setCurrentItem(position, false)
                    // Setting the flag stops later page loads from pulling the pager back to the
                    // target.
                    positionState.update { current -> current.copy(isInitialPositionSet = true) }
                } else {
                    // Restore the last saved position, if any
                    state.lastPosition
                        ?.apply {
                            val position = findItemPosition(list, messageId, mediaIndex) ?: 0
                            binding.dmChatRoomAlbumSliderViewpager2.setCurrentItem(position, false)
                            // Clearing lastPosition makes the restore happen once; later list
                            // updates leave the current item alone.
                            positionState.update { current -> current.copy(lastPosition = null) }
                        }
                }
            }
        }
    }

    private fun initSingleMessageMediaListAdapter() {
        val pagerAdapter = ViewPagerPagedListAdapter(supportFragmentManager, lifecycle)

        binding.dmChatRoomAlbumSliderViewpager2.adapter = pagerAdapter

        // Collection stops while the activity is below STARTED and resumes after, and
        // collectLatest drops a list that is still being handled when a newer one arrives.
        lifecycleScope.valrezaLaunch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.attachments.collectLatest { list ->
                        pagerAdapter.submitList(list)
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            val targetExtra = intent.getParcelableExtra<ChatRoomAlbumSliderTarget>(TARGET_KEY)
                    ?: throw IllegalArgumentException("invalid target")
            target = targetExtra

            Log.verbose(TAG, "target: $target")

            // With no saved state, the default state is kept, so the first list jumps to the
            // target again.
            if (savedInstanceState != null) {
                val positionState =
                    BundleCompat.getParcelable(
                        savedInstanceState,
                        POSITION_STATE_KEY,
                        ChatRoomAlbumPositionState::class.java,
                    )
                if (positionState != null) {
                    Log.verbose(TAG, "onCreate, get positionState, $positionState")
                    this.positionState.value = positionState
                }
            }
        } catch (e: Exception) {
            // The activity finishes in every failure case, but setup goes on when the target was
            // already read, for example if only the bundle read failed.
            Log.errorWithThrowable(TAG, "onCreate failed", e)
            finish()
            // Without a target there is nothing to show
            if (!::target.isInitialized) return
        }

        binding = DmChatRoomAlbumSliderBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.dmChatRoomAlbumSliderViewpager2.apply {
            // The pager follows the target's direction so that swiping matches right-to-left
            // layouts.
            layoutDirection = if (target.isRtl) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR

            if (target.isSingleMessageMode) {
                initSingleMessageMediaListAdapter()
            } else {
                initAlbumMediaListAdapter()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        val viewPager = binding.dmChatRoomAlbumSliderViewpager2

        // Only the album adapter has items to record, so single-message mode saves no position,
        // and any error while reading the current item is logged instead of thrown.
        runCatching {
            (viewPager.adapter as? ChatMediaAlbumAdapter)
                ?.getItem(viewPager.currentItem)
                ?.media
                ?.also { media ->
                    val state =
                        positionState.value.let { state ->
                            state.copy(
                                lastPosition =
                                    ChatRoomAlbumLastPosition(
                                        messageId = media.msgId,
                                        mediaIndex = media.idx,
                                    ),
                            )
                        }

                    // The saved state keeps isInitialPositionSet, so after recreation the list
                    // callback takes the restore branch instead of jumping to the target.
                    outState.putParcelable(POSITION_STATE_KEY, state)

                    Log.verbose(TAG, "onSaveInstanceState, put lastPosition, positionState: $state")
                }
        }.exceptionOrNull()?.also {
            it.logThrowable(TAG)
        }
    }
}
