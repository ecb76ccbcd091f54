/*
 * Binds one post row of a feed wall list: text with collapse and expand, a translation toggle,
 * like state, reply previews, lock and adult-certification overlays, price, attachment counters, a
 * horizontal media carousel and a link preview. bind is the entry point. It works out once whether
 * the post's media is accessible and passes that flag to each bind helper, so locked posts show
 * counters instead of media. Several helpers observe LiveData from the view model or profile
 * repository with this holder as lifecycle owner, so callback classes apply updates after bind
 * returns. The only mutable field is the snap scroll listener for multi-attachment carousels,
 * which clearScrollListener detaches; translation, likes, link previews and URL taps run in
 * lifecycleScope coroutines.
 */
package to.valreza.android.ui.feed.wall.postList

import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.PostListItemBinding
import to.valreza.android.R
import to.valreza.android.model.Post
import to.valreza.android.model.PostAccessTier
import to.valreza.android.model.PostAttachment
import to.valreza.android.model.PostAttachmentType
import to.valreza.android.model.PostListItem
import to.valreza.android.model.PostMediaListItem
import to.valreza.android.model.Profile
import to.valreza.android.model.TranslationStatus
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.ui.common.TextViewConsumer
import to.valreza.android.ui.common.UrlListener
import to.valreza.android.ui.feed.PostListViewHolder
import to.valreza.android.ui.feed.PostListViewModel
import to.valreza.android.ui.feed.PostMediaListAdapter
import to.valreza.android.ui.feed.MediaLayoutHelper
import to.valreza.android.ui.model.post.options.PostActionOptionMenuItem
import to.valreza.android.ui.model.post.wall.PostListItemUi
import to.valreza.android.ui.model.post.wall.PostListUiIntent
import to.valreza.android.ui.model.post.wall.PostListUnlockUiIntentListener
import to.valreza.android.ui.post.options.PostActionOptionPopupMenu
import to.valreza.android.utils.IntentUtils
import to.valreza.android.utils.ValrezaTransformations
import to.valreza.android.utils.Log
import to.valreza.android.utils.SnapOnScrollListener
import to.valreza.android.utils.Toaster
import to.valreza.android.utils.TextBannerView
import to.valreza.android.utils.ExternalBrowserHelper
import to.valreza.android.utils.RecyclerSnapUtils
import to.valreza.android.utils.PositionCallback
import to.valreza.android.utils.joinLiveData
import to.valreza.android.utils.valrezaLaunch
import to.valreza.android.utils.show
import to.valreza.android.utils.formatMillisClock

/**
 * Row holder for a post item; it also acts as the UrlListener for every link-aware text view it
 * binds, so URL taps in content and replies all end up in onUrlSelected.
 */
class PostPagedListViewHolder(
    lifecycleOwner: LifecycleOwner,
    adapter: PostListAdapter,
    internal val binding: PostListItemBinding,
    internal val unlockUiIntentListener: PostListUnlockUiIntentListener,
    internal val onIntent: (PostListUiIntent) -> Unit,
) : PostListViewHolder(lifecycleOwner, adapter, binding.root), UrlListener {
    /**
     * Shared source for author and reply-author profiles, fetched as LiveData and observed per
     * bind.
     */
    private val profileRepository = ValrezaRepository.getInstance().profileRepository
    /**
     * Alias of this, used as the lifecycle owner inside binding.run blocks where the receiver is
     * the binding rather than the holder.
     */
    private val viewHolder: PostPagedListViewHolder = this
    /**
     * Snap listener attached only when a post has more than one accessible attachment; it stays
     * null for single or locked media.
     */
    private var scrollListener: SnapOnScrollListener? = null

    /**
     * Rebinds every part of the row for a recycled holder. Each helper resets the views it owns
     * before setting them, so no state from a previous post remains.
     */
    fun bind(vm: PostListViewModel, itemUi: PostListItemUi.Post, eventListener: PostListEventListener) {
        val context = binding.root.context
        val item = itemUi.item
        val post = item.post
        // One LiveData shared by the author callback and the translation visibility callback, so
        // both react to the same profile load.
        val authorProfileData = profileRepository.getLiveProfile(item.post.authorUid) as LiveData<Profile>
        binding.run {
            postText.setEventListener(this@PostPagedListViewHolder)
            postText.setUrlTextColor(context.getColor(R.color.postUrlFilteredTextColor))
            translatedPostText.setEventListener(this@PostPagedListViewHolder)
            translatedPostText.setUrlTextColor(context.getColor(R.color.postUrlFilteredTextColor))
            // The URL filter is applied only when the post allows all links; the url color and
            // event listener are set either way.
            if (post.allowAllLink) {
                postText.applyWebUrlFilter()
                translatedPostText.applyWebUrlFilter()
            }
            val likeCount = post.likedCount
            setLikeCount(likeCount)
            val isLiked = item.isLiked
            likeCheckBox.isChecked = isLiked
            val postContent = post.content
            // Null, empty or whitespace-only content hides the text view; bindPostContent later
            // applies the collapse logic over this text.
            if (postContent.isNullOrBlank()) {
                postText.visibility = View.GONE
            } else {
                postText.text = postContent
                postText.visibility = View.VISIBLE
            }
            bindPostTranslation(vm, post, authorProfileData)
            // The author header fills in through BindAuthorCallback whenever the wrapped profile
            // LiveData emits.
            ValrezaTransformations.ignoreNull(authorProfileData).observe(
                viewHolder,
                BindAuthorLambda(this, context),
            )
            // Enabled state follows the view model's birthday visibility flag through
            // UpdateEnabledStateCallback.
            vm.isBirthdayVisible.observe(
                viewHolder,
                UnlockButtonEnabledObserver(this),
            )
            // Four sources are joined so that BindStateCallback re-runs when any of them changes.
            // It receives the like state and count captured at this point, which later serve as
            // the initial values for onLikeClicked.
            PostStateCombiner(
                listOf(
                    vm.isProcessing,
                    vm.isScreened(item),
                    vm.screeningInfo,
                    vm.isCreatorLive,
                )
            ).observe(
                viewHolder,
                PostStateBinder(this, post, eventListener, this@PostPagedListViewHolder, item, vm, isLiked, likeCount, itemUi),
            )
            // A null subscribed or purchased flag counts as false. Example: subscribed but adult
            // certification needed gives false, while a public post with no certification needed
            // gives true.
            val isPostAccessibleWithoutPurchase = (item.isSubscribed == true || item.isPurchased == true || post.isPublic)
                    && !item.isAdultCertificationNeededToAccess
            val isPostMediaAccessible = isPostAccessibleWithoutPurchase
            // Reply previews are always bound here with the accessible flag set to true, so their
            // click handlers and profile observation are always installed.
            bindReplyAuthors(post, true)
            // The helpers below all take the same accessibility flag. bindAttachmentCounts runs
            // before bindMediaList, whose duration-label update then overwrites the video and
            // audio counters for accessible posts.
            bindNotAccessibleLayout(vm, item, isPostMediaAccessible)
            bindMembershipBadge(item)
            bindPostContent(isPostMediaAccessible, post, vm)
            bindPriceLayout(vm, item, isPostMediaAccessible)
            bindAttachmentCounts(isPostMediaAccessible, item)
            bindPinnedIndicator(item)
            bindMediaList(item, isPostMediaAccessible)
            bindLinkPreview(vm, item, isPostMediaAccessible, eventListener)
        }
    }

    /**
     * Deleted posts show a banner and blocked posts show a toast; both other tiers run
     * onAccessible.
     */
    fun handleAccessTier(
        tier: PostAccessTier,
        onAccessible: () -> Unit,
    ) {
        when (tier) {
            is PostAccessTier.Accessible -> onAccessible()
            is PostAccessTier.NotAccessible -> onAccessible()
            is PostAccessTier.Deleted -> showDeletedPostMessage()
            is PostAccessTier.Blocked -> showProhibitedActionError()
        }
    }

    /**
     * Hides both reply previews first, then rewires their link handling, so a recycled row never
     * shows the previous post's replies. BindRepliesCallback decides what becomes visible.
     */
    private fun bindReplyAuthors(
        post: Post,
        isPostAccessible: Boolean,
    ) {
        val context = binding.root.context
        binding.run {
            replySlot0.visibility = View.GONE
            replySlot1.visibility = View.GONE
            replySlot0.setEventListener(this@PostPagedListViewHolder)
            replySlot0.setUrlTextColor(context.getColor(R.color.postUrlFilteredTextColor))
            replySlot1.setEventListener(this@PostPagedListViewHolder)
            replySlot1.setUrlTextColor(context.getColor(R.color.postUrlFilteredTextColor))
            // Returns from the run block only, leaving both previews hidden and without click
            // handlers.
            if (!isPostAccessible) return@run
            listOf(
                replySlot1,
                replySlot0,
            ).forEach { reply ->
                reply.setOnClickListener {
                    // Tapping either reply preview opens the post detail screen for this post's
                    // id.
                    context.startActivity(IntentUtils.getInstance().getPostDetailIntent(context, post.id))
                }
            }
            // Author uids are deduplicated so each profile is requested once; replies by A, B and
            // A request [A, B].
            profileRepository.getProfileLiveMap(post.replies.map { it.authorUid }.distinct()).observe(
                this@PostPagedListViewHolder,
                BindRepliesLambda(post, this, context),
            )
        }
    }

    /**
     * Expansion is kept in the view model's seenMap keyed by post id, so it survives recycling. A
     * missing entry means collapsed.
     */
    fun isPostExpanded(vm: PostListViewModel, postId: String): Boolean = vm.seenMap[postId] ?: false

    /**
     * The badge shows only when the flag is exactly true; false or null hides it.
     */
    private fun bindMembershipBadge(item: PostListItem) {
        binding.disabledMembershipInfoLayout.visibility =
            if (item.post.isAvailableMembershipNotExistForAllUser == true) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    /**
     * Locked posts show how many images, videos and audio attachments are hidden. Example: two
     * images and one video show "2" and "1" and hide the audio counter. Accessible posts hide all
     * three counters and leave the video and audio counters to updateMediaDurationLabels.
     */
    fun bindAttachmentCounts(
        isPostMediaAccessible: Boolean,
        item: PostListItem,
    ) {
        binding.run {
            if (isPostMediaAccessible) {
                imageIcon.visibility = View.GONE
                videoIcon.visibility = View.GONE
                audioIcon.visibility = View.GONE
            } else {
                val post = item.post
                val imageCount =
                    post.attachments
                        .count { it.type == PostAttachmentType.IMAGE }
                imageIcon.run {
                    text = "$imageCount"
                    visibility =
                        if (imageCount > 0 && !isPostMediaAccessible) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                }
                val videoCount =
                    post.attachments
                        .count { it.type == PostAttachmentType.VIDEO }
                videoIcon.run {
                    text = "$videoCount"
                    visibility =
                        if (videoCount > 0) View.VISIBLE else View.GONE
                }
                val audioCount =
                    post.attachments
                        .count { it.type == PostAttachmentType.AUDIO }
                audioIcon.run {
                    visibility =
                        if (audioCount > 0) View.VISIBLE else View.GONE
                    // The audio counter carries no number, only its visibility.
                    text = ""
                }
            }
            // The media-link icon and the info bar are set whether or not the post is locked.
            linkIcon.visibility =
                if (item.hasMediaLink) View.VISIBLE else View.GONE
            mediaIconLayout.visibility =
                View.VISIBLE
        }
    }

    /**
     * Builds the horizontal carousel. Posts with a media link skip it, because bindLinkPreview
     * shows that link instead.
     */
    private fun bindMediaList(
        item: PostListItem,
        isPostMediaAccessible: Boolean,
    ) {
        val post = item.post
        binding.run {
            if (item.hasMediaLink) {
                mediaListLayout.visibility = View.GONE
            } else {
                // Accessible posts size the card from their attachments; locked posts use the
                // default ratio so the placeholder keeps a fixed shape.
                val cardRatio =
                    if (isPostMediaAccessible) {
                        MediaLayoutHelper.ratioOfAttachments(post.attachments)
                    } else {
                        MediaLayoutHelper.defaultRatio()
                    }
                MediaLayoutHelper.applyDimensionRatio(mediaListRecyclerView, cardRatio)
                val mediaItems =
                    if (isPostMediaAccessible) {
                        post.attachments.map { attachment ->
                            val attachmentRatio =
                                attachment.size?.let { it.width.toFloat() / it.height }
                            PostMediaListItem(
                                postId = post.id,
                                media = attachment,
                                scaleType = MediaLayoutHelper.scaleTypeFor(cardRatio, attachmentRatio),
                                watermark = item.watermark,
                            )
                        }
                    } else {
                        // Locked posts submit no items, so the sized carousel stays empty.
                        emptyList()
                    }
                // A fresh adapter and layout manager on each bind keep the previous post's items
                // and scroll position out of this row.
                val adapter = PostMediaListAdapter(this@PostPagedListViewHolder)
                val layoutManager =
                    LinearLayoutManager(root.context).apply {
                        orientation = LinearLayoutManager.HORIZONTAL
                    }
                mediaListRecyclerView.adapter = adapter
                mediaListRecyclerView.layoutManager = layoutManager
                if (!item.hasMediaLink && isPostMediaAccessible) {
                    // A lone audio attachment gets a fixed 16:9 box. ConstraintSet needs clone
                    // before the change and applyTo after it, or the ratio is not applied.
                    if (post.attachments.size == 1 && post.attachments.firstOrNull()?.type == PostAttachmentType.AUDIO) {
                        // Post content audio
                        val params = ConstraintSet()
                        params.clone(mediaListLayout)
                        params.setDimensionRatio(mediaListRecyclerView.id, "16:9")
                        params.applyTo(mediaListLayout)
                    } else if (post.attachments.size > 1) {
                        // Only multi-attachment posts snap page by page. Each settled page scrolls
                        // to its position and refreshes the duration labels for that attachment.
                        scrollListener =
                            RecyclerSnapUtils.attachSnapHelper(
                                root.context,
                                mediaListRecyclerView,
                                onSnapPositionChangedListener =
                                    object :
                                        PositionCallback {
                                        override fun onPosition(pos: Int) {
                                            mediaListRecyclerView.scrollToPosition(pos)
                                            updateMediaDurationLabels(post.attachments, pos)
                                        }
                                    },
                            )
                    }
                    // The labels start on the first attachment, because the carousel opens at
                    // position 0.
                    updateMediaDurationLabels(post.attachments, 0)
                }
                adapter.submitList(mediaItems)
                mediaListLayout.visibility = View.VISIBLE
            }
            // The indicator is detached with null for every other case, so a recycled row does not
            // stay attached to an old carousel.
            pagerIndicator.run {
                if (!item.hasMediaLink && isPostMediaAccessible && post.attachments.size > 1) {
                    attachToRecyclerView(mediaListRecyclerView)
                    visibility = View.VISIBLE
                } else {
                    attachToRecyclerView(null)
                    visibility = View.GONE
                }
            }
        }
    }

    /**
     * Chooses between the adult-certification overlay and the locked overlay for posts whose media
     * is not accessible.
     */
    private fun bindNotAccessibleLayout(
        vm: PostListViewModel,
        item: PostListItem,
        isPostMediaAccessible: Boolean,
    ) {
        binding.run {
            val context = this.root.context
            val post = item.post
            if (!isPostMediaAccessible) {
                notAccessibleLayout.visibility = View.VISIBLE
                if (item.isAdultCertificationNeededToAccess) {
                    // 청소년 미열람
                    adultCertLayout.visibility = View.VISIBLE
                    unlockLayout.visibility = View.GONE
                } else {
                    adultCertLayout.visibility = View.GONE
                    unlockLayout.visibility = View.VISIBLE
                    // Only the locked overlay depends on screening info. PriceLayoutUpdater
                    // fills it in each time that info changes.
                    vm.screeningInfo.observe(
                        this@PostPagedListViewHolder,
                        PriceLayoutUpdater(post, item, this@PostPagedListViewHolder, context),
                    )
                }
            } else {
                notAccessibleLayout.visibility = View.GONE
            }
        }
    }

    private fun bindPinnedIndicator(item: PostListItem) {
        binding.pinnedPostLayout.visibility =
            if (item.isPinned) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    /**
     * Resets translation UI to its ready state, then wires the translate and show-original
     * buttons.
     */
    private fun bindPostTranslation(
        vm: PostListViewModel,
        post: Post,
        authorProfileData: LiveData<Profile>,
    ) {
        binding.run {
            postTranslationLayout.visibility = View.GONE
            showTranslationStatus(TranslationStatus.READY_TO_TRANSLATION)
            postTranslationButton.setOnClickListener {
                // The progress state is shown before the coroutine starts, so the spinner appears
                // immediately on tap.
                showTranslationStatus(TranslationStatus.TRANSLATING)
                val content = post.content ?: return@setOnClickListener
                lifecycleScope.valrezaLaunch {
                    // applyPostTranslation gets the binding and the view model to run the
                    // translation for this content.
                    applyPostTranslation(binding, vm, content, this@PostPagedListViewHolder)
                }
            }
            // Showing the original only switches the visible views back; the translated text view
            // keeps whatever it held.
            postTranslatedButton.setOnClickListener {
                showTranslationStatus(TranslationStatus.READY_TO_TRANSLATION)
            }
            // Whether translate controls apply is decided by UpdateTranslateVisibilityCallback
            // once the author profile is available.
            ValrezaTransformations.ignoreNull(authorProfileData)
                .observe(this@PostPagedListViewHolder, TranslateVisibilityUpdater(post, vm, this))
        }
    }

    /**
     * The price layout is recomputed whenever the viewer's owner flag changes.
     */
    private fun bindPriceLayout(
        vm: PostListViewModel,
        item: PostListItem,
        isPostMediaAccessible: Boolean,
    ) {
        vm.isOwner.observe(
            this,
            UpdatePriceLayoutCallback(isPostMediaAccessible, item, this@PostPagedListViewHolder, binding.root.context, item.post),
        )
    }

    fun onLikeClicked(
        vm: PostListViewModel,
        postUid: String,
        isLikedInitial: Boolean,
        likeCountInitial: Int,
    ) {
        // Both like controls are disabled so repeated taps cannot start overlapping requests while
        // the call runs.
        binding.likeCheckBox.isEnabled = false
        binding.likeCount.isEnabled = false
        // Read after the button has toggled, so this is the requested new state. The bind-time
        // state and count go along as the initial values.
        val isLiked = binding.likeCheckBox.isChecked
        lifecycleScope.valrezaLaunch {
            vm.onLikeClickedAccessible(
                postUid = postUid,
                viewHolder = this@PostPagedListViewHolder,
                isLiked = isLiked,
                isLikedInitial = isLikedInitial,
                likeCountInitial = likeCountInitial,
            )
        }
    }

    /**
     * Does nothing when no snap listener was attached, as with single or locked media.
     */
    fun clearScrollListener() {
        val l = scrollListener
        if (l != null) {
            RecyclerSnapUtils.detachSnapHelper(binding.mediaListRecyclerView, l)
        }
    }

    /**
     * Shows the raw count as text, with no abbreviation.
     */
    fun setLikeCount(likeCount: Int) {
        binding.likeCount.text = "$likeCount"
    }

    /**
     * Collapses long text to three lines ending with a colored show-more suffix, expands it on
     * tap, and hides the text entirely for locked posts that hide content.
     */
    private fun bindPostContent(
        isPostAccessible: Boolean,
        post: Post,
        vm: PostListViewModel,
    ) {
        binding.run {
            val postContent = post.content
            if (!postContent.isNullOrBlank()) {
                postText.run {
                    // Already-expanded posts start unlimited, so they render in full on rebind.
                    maxLines =
                        if (isPostExpanded(vm, post.id)) {
                            Int.MAX_VALUE
                        } else {
                            3
                        }
                    text = postContent
                    visibility = View.VISIBLE
                    // Runs once the text has been laid out, when the real line count is known.
                    setOnLayoutListener(
                        object : TextViewConsumer {
                            override fun configure(view: TextView) {
                                val lineCount =
                                    view.lineCount
                                // Four or more lines means text exists beyond the three kept.
                                // Posts already marked expanded skip the cut.
                                if (lineCount >= 4 && !isPostExpanded(vm, post.id)) {
                                    val context = binding.root.context
                                    val start = view.layout.getLineStart(0)
                                    val end1 = view.layout.getLineEnd(2)
                                    val showMore = context.getString(R.string.post_content_show_more)
                                    // Room is made for the suffix inside the third line's end.
                                    // Example: end1 120 with a 10-char suffix gives 110, so
                                    // characters 0 to 110 plus the suffix are shown.
                                    val end2 = end1 - showMore.length
                                    // If the suffix is longer than the kept text, e.g. end1 8 with
                                    // a 10-char suffix, the cut falls back to end1 - 1, which is
                                    // 7.
                                    val end = if (end2 < start) end1 - 1 else end2
                                    val fixedContent = postText.text.toString().substring(start, end)
                                    val fixedLength = fixedContent.length
                                    val spannableString = SpannableString("$fixedContent$showMore")
                                    // Only the appended suffix is colored, from the end of the
                                    // kept text to the end of the suffix.
                                    spannableString.setSpan(
                                        ForegroundColorSpan(context.getColor(R.color.gray70)),
                                        fixedLength,
                                        fixedLength + showMore.length,
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                                    )
                                    maxLines = 3
                                    text = spannableString
                                } else {
                                    maxLines = Int.MAX_VALUE
                                    text = postContent
                                }
                            }
                        },
                    )
                    // Expand on tap unless the user is selecting text
                    setOnClickListener {
                        // Selection indices of -1 mean no text is selected. Expanding records the
                        // post in seenMap so later binds and layout passes keep it full.
                        if (selectionStart == -1 && selectionEnd == -1 && !isPostExpanded(vm, post.id)) {
                            maxLines = Int.MAX_VALUE
                            text = postContent
                            vm.seenMap[post.id] = true
                        }
                    }
                }
            } else {
                postText.text = ""
                postText.visibility = View.GONE
            }
            // Locked posts hide their text only when hideContent is true. A null flag leaves the
            // visibility set above untouched.
            if (isPostAccessible) {
                contentHideDesc.visibility = View.GONE
            } else {
                when (post.hideContent) {
                    true -> {
                        postText.visibility = View.GONE
                        postTranslationLayout.visibility = View.GONE
                        contentHideDesc.visibility = View.VISIBLE
                    }
                    false -> {
                        contentHideDesc.visibility = View.GONE
                    }
                    null -> {}
                }
            }
        }
    }

    // region Actions
    fun showTranslationStatus(status: TranslationStatus) {
        // Each status sets all four translation views, so switching never leaves a stale
        // combination. Statuses not listed change nothing.
        val t = binding
        when (status) {
            TranslationStatus.READY_TO_TRANSLATION -> {
                t.run {
                    postTranslating.visibility = View.GONE
                    postTranslatedButton.visibility = View.GONE
                    translatedPostText.visibility = View.GONE
                    postTranslationButton.visibility = View.VISIBLE
                }
            }

            TranslationStatus.TRANSLATED,
            -> {
                t.run {
                    postTranslationButton.visibility = View.GONE
                    postTranslating.visibility = View.GONE
                    postTranslatedButton.visibility = View.VISIBLE
                    translatedPostText.visibility = View.VISIBLE
                }
            }

            TranslationStatus.TRANSLATING -> {
                t.run {
                    translatedPostText.visibility = View.GONE
                    postTranslationButton.visibility = View.GONE
                    postTranslatedButton.visibility = View.GONE
                    postTranslating.visibility = View.VISIBLE
                }
            }

            else -> {}
        }
    }

    /**
     * Shown by handleAccessTier for blocked posts.
     */
    internal fun showProhibitedActionError() {
        Toaster.show(itemView.context.getString(R.string.error_msg_prohibited_action))
    }

    /**
     * Clears every link-preview view first so a recycled row shows no old thumbnail, text or click
     * handler.
     */
    private fun bindLinkPreview(
        vm: PostListViewModel,
        item: PostListItem,
        isPostMediaAccessible: Boolean,
        eventListener: PostListEventListener,
    ) {
        val t = binding
        val context = t.root.context
        val post = item.post
        t.run {
            MediaLayoutHelper.applyDimensionRatio(linkThumbnail, MediaLayoutHelper.defaultRatio())
            linkThumbnail.setImageDrawable(null)
            linkPlayLayout.visibility = View.GONE
            linkPreviewLayout.setOnClickListener(null)
            invalidLinkLayout.visibility = View.GONE
            clickToPlayLabel.visibility = View.GONE
            linkSummary.visibility = View.GONE
            linkTitle.text = ""
            linkAddress.text = ""
            if (item.hasMediaLink) {
                if (isPostMediaAccessible) {
                    // Preview data is loaded asynchronously by loadLinkPreview, and only for
                    // accessible posts.
                    lifecycleScope.valrezaLaunch {
                        loadLinkPreview(post, vm, this@PostPagedListViewHolder, context, eventListener)
                    }
                    linkSummary.visibility = View.VISIBLE
                }
                // Locked posts with a media link show the container but not its content.
                linkPreviewLayout.visibility = View.VISIBLE
            } else {
                linkPreviewLayout.visibility = View.GONE
            }
        }
    }

    /**
     * URLs are first resolved as in-app links. Any exception during resolution or launch is logged
     * and the URL opens in an external browser.
     */
    override fun onUrlSelected(url: String) {
        lifecycleScope.valrezaLaunch {
            // try intent link
            val context = binding.root.context
            try {
                val intent =
                    IntentUtils.getInstance().handleIntentUri(context, Uri.parse(url)).first
                context.startActivity(intent)
            } catch (e: Exception) {
                Log.errorWithThrowable(TAG, "invalid deeplink url", e)
                ExternalBrowserHelper.openExternalBrowserUrl(context, url)
            }
        }
    }

    /**
     * The banner is attached to this row's root view.
     */
    fun showDeletedPostMessage() {
        TextBannerView
            .create(
                binding.root,
                binding.root.context.getString(R.string.post_deleted),
            )
            .show()
    }

    /**
     * The onIntent parameter shadows the constructor property of the same name, so selections go
     * to the caller's handler.
     */
    fun showPostActionOptionPopupMenu(
        postId: String,
        options: List<PostActionOptionMenuItem>,
        onIntent: (PostListUiIntent) -> Unit,
    ) {
        lifecycleScope.valrezaLaunch {
            val menu = PostActionOptionPopupMenu(this@PostPagedListViewHolder, binding.moreButton, options)
            menu.show()
            // A null selection, such as a dismissed menu, sends no intent.
            menu.awaitSelection()?.let { item ->
                onIntent(PostListUiIntent.OnClickPostActionOption(postId, item))
            }
        }
    }

    /**
     * Shows the duration of the attachment at index in the video or audio counter and hides the
     * other counter. Example: a video with duration 65000 ms shows 65000.formatMillisClock(). A
     * duration of zero, a missing duration, or an index out of range hides the counters.
     */
    private fun updateMediaDurationLabels(
        mediaList: List<PostAttachment>,
        index: Int,
    ) {
        val cur = mediaList.getOrNull(index)
        val dMs = cur?.duration
        // The image branch leaves the image counter untouched; the fallback branch also hides the
        // image counter.
        when (cur?.type) {
            PostAttachmentType.IMAGE -> {
                binding.videoIcon.visibility = View.GONE
                binding.audioIcon.visibility = View.GONE
            }

            PostAttachmentType.VIDEO -> {
                binding.videoIcon.run {
                    if (dMs != null && dMs > 0) {
                        visibility = View.VISIBLE
                        text = dMs.formatMillisClock()
                    } else visibility = View.GONE
                }
                binding.audioIcon.visibility = View.GONE
            }

            PostAttachmentType.AUDIO -> {
                binding.videoIcon.visibility = View.GONE
                binding.audioIcon.run {
                    if (dMs != null && dMs > 0) {
                        visibility = View.VISIBLE
                        text = dMs.formatMillisClock()
                    } else visibility = View.GONE
                }
            }

            else -> {
                binding.imageIcon.visibility = View.GONE
                binding.videoIcon.visibility = View.GONE
                binding.audioIcon.visibility = View.GONE
            }
        }
    }
    // endregion
    companion object {
        /**
         * Tag for the deep-link failure log in onUrlSelected.
         */
        const val TAG = "PostPagedListVH"
    }
}
