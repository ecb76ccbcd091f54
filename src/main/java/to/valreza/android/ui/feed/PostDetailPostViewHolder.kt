/*
 * Renders one post on the post-detail screen: author background, body text and its translation, a
 * horizontal media carousel, a link preview, locked-content and unlock prompts, price badges,
 * dates and the like button. bind registers observers on the PostDetailViewModel LiveData with the
 * holder as lifecycle owner, so each section redraws whenever its sources emit. Joined LiveData
 * let one section react to several sources at once. The post's access tier decides whether real
 * media and the like count are shown or replaced by per-type counts and the locked layout.
 * Coroutines on the holder's lifecycleScope run likes, translation, link-preview loading, popup
 * selection and link opening, while the carousel's snap listener is kept in a field so it can be
 * detached later.
 */
package to.valreza.android.ui.feed

import android.net.Uri
import android.view.View

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.graphics.toColorInt
import androidx.core.text.HtmlCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.plus

import to.valreza.android.R
import to.valreza.android.model.Post
import to.valreza.android.model.PostAccessTier
import to.valreza.android.model.PostAttachment
import to.valreza.android.model.PostAttachmentType
import to.valreza.android.model.PostDetailItem
import to.valreza.android.model.PostMediaListItem
import to.valreza.android.model.Profile
import to.valreza.android.model.TranslationStatus
import to.valreza.android.ui.common.UrlListener
import to.valreza.android.ui.model.post.detail.PostDetailIntentListener
import to.valreza.android.ui.model.post.detail.PostDetailPostUi
import to.valreza.android.ui.model.post.detail.PostDetailUiIntent
import to.valreza.android.ui.model.post.detail.PostDetailUnlockUiIntentListener
import to.valreza.android.ui.model.post.options.PostActionOptionMenuItem
import to.valreza.android.ui.post.options.PostActionOptionPopupMenu
import to.valreza.android.utils.DateUtils
import to.valreza.android.utils.ExternalBrowserHelper
import to.valreza.android.utils.IntentUtils
import to.valreza.android.utils.ValrezaPopupMenu
import to.valreza.android.utils.ValrezaTransformations
import to.valreza.android.utils.Log
import to.valreza.android.utils.PositionCallback
import to.valreza.android.utils.RecyclerSnapUtils
import to.valreza.android.utils.SnapOnScrollListener
import to.valreza.android.utils.TextBannerView
import to.valreza.android.utils.Toaster
import to.valreza.android.utils.formatPrice
import to.valreza.android.utils.getTag
import to.valreza.android.utils.getHtmlImageGetter
import to.valreza.android.utils.ignoreNull
import to.valreza.android.utils.joinLiveData
import to.valreza.android.utils.valrezaLaunch
import to.valreza.android.utils.valrezaLaunchIn
import app.databinding.ItemPostBinding
import to.valreza.android.utils.formatMillisClock

/**
 * The holder passes itself as the owner to every observe call and launches its coroutines in its
 * own lifecycleScope, so observers and jobs follow the lifecycle given by
 * PostDetailListViewHolder. As UrlListener it receives link taps from both content text views.
 * Popup menu choices are forwarded through onIntent.
 */
class PostDetailPostViewHolder(
    lifecycleOwner: LifecycleOwner,
    adapter: PostDetailAdapter,
    internal val binding: ItemPostBinding,
    intentListener: PostDetailIntentListener,
    internal val unlockUiIntentListener: PostDetailUnlockUiIntentListener,
    internal val onIntent: (PostDetailUiIntent) -> Unit,
) : PostDetailListViewHolder(lifecycleOwner, adapter, binding.root), UrlListener {

    /**
     * Set only when an accessible post with more than one attachment is bound, and stays null
     * otherwise. It is kept so that releaseMediaSnapListener can detach the snap helper from the
     * media RecyclerView.
     */
    private var snapScrollListener: SnapOnScrollListener? = null

    private var linkPreviewGeneration = 0
    private var unlockPriceJob: Job? = null
    private var badgePriceJob: Job? = null

    init {
        // Set once at construction instead of in bind, so rebinding never stacks listeners. The
        // profile observer only switches isClickable to turn the tap on or off.
        binding.profileImage.setOnClickListener { intentListener.onProfileClick() }
    }

    /**
     * Each call registers a fresh set of observers, and each then fires with the current LiveData
     * values. The order is: text listeners, author and like-state observers, the locked and price
     * sections, the combined content observer, and finally the Compose views.
     */
    fun bind(
        vm: PostDetailViewModel,
        postUi: PostDetailPostUi,
        eventListener: PostMediaActionListener,
    ) = with(binding) {
        val cxt = root.context

        // attach url listener
        postText.setEventListener(this@PostDetailPostViewHolder)
        // Both the original and the translated text show links in the same filtered color, and
        // both report link taps back to this holder.
        postText.setUrlTextColor(cxt.getColor(R.color.postUrlFilteredTextColor))
        translatedPostText.setEventListener(this@PostDetailPostViewHolder)
        translatedPostText.setUrlTextColor(cxt.getColor(R.color.postUrlFilteredTextColor))

        // init media adapter
        val mediaAdapter = PostMediaListAdapter(this@PostDetailPostViewHolder)
        // This adapter stays in place only until bindMediaList runs from the content observer,
        // which installs its own adapter each time.
        mediaListRecyclerView.adapter = mediaAdapter

        // bind author profile
        ValrezaTransformations.ignoreNull(vm.profileLive).observe(this@PostDetailPostViewHolder) { profile ->
            root.setBackgroundColor(
                profile?.user?.postBackgroundColor?.toColorInt() ?: cxt.getColor(R.color.post_background)
            )
            profile?.let(ProfileNameBinder(binding, cxt))
        }

        // bind profile layout
        ValrezaTransformations.joinLiveData(vm.isOwnerLive, vm.profileLive)
            .observe(this@PostDetailPostViewHolder) { (isOwner, profile) ->
                if (profile == null) return@observe
                // Owners viewing their own post get a non-clickable author header, so the
                // profile-click listener from init has no effect for them.
                profileImage.isClickable = !isOwner
            }

        // While the view model reports processing, both like controls are disabled so a second
        // like request cannot start.
        vm.processingLive.observe(this@PostDetailPostViewHolder) { processing ->
            likeCheckBox.isEnabled = !processing
            likeCount.isEnabled = !processing
        }

        // Runs again for every new item. The click listeners of the item are set by
        // PostDetailAccessStateBinder below.
        vm.postItemLive.observe(this@PostDetailPostViewHolder) { item ->
            if (item == null) return@observe

            likeCheckBox.isChecked = item.isLiked

            // These three helpers only touch views driven by this item, so they stay correct when
            // the same holder is rebound.
            bindMembershipVisibility(item)

            // bind pinned icon
            bindPinnedBadge(item)

            // bind translation button
            initPostTranslation(vm, item.post, vm.profileLive)
        }

        // Every value of the reply input, including the current one delivered on registration, is
        // passed back to the view model.
        vm.replyInputMutable.observe(this@PostDetailPostViewHolder) { input ->
            vm.onReplyInputChanged(input)
        }

        // Both helpers register their own observers: one for the locked/unlock layout and one for
        // price badges and dates.
        initNotAccessibleLayout(vm)
        initPriceLayout(vm)

        // Five sources are joined so the content redraws when any of them changes. The screening
        // info and owner values are not used in the lambda, but their emissions still trigger a
        // redraw.
        ValrezaTransformations.joinLiveData(
            vm.initializingLive,
            vm.postItemLive,
            vm.postAccessTierLive,
            vm.screeningInfoLive,
            vm.isOwnerLive
        ).observe(this@PostDetailPostViewHolder) { (initializing, item, tier, _, _) ->
            if (initializing == true || item == null || tier == null) return@observe

            // Only Accessible counts as accessible here. NotAccessible, Deleted and Blocked all
            // get the locked media treatment.
            val isPostMediaAccessible = tier is PostAccessTier.Accessible

            bindPostContent(isPostMediaAccessible, item.post)

            // bind media views
            bindAttachmentButtons(isPostMediaAccessible, item)
            bindMediaList(item, isPostMediaAccessible)

            // bind link meta description
            initLinkPreview(vm, item, isPostMediaAccessible, eventListener)

            // The like count is written only for accessible posts. For any other tier the text
            // keeps whatever it last held.
            if (tier is PostAccessTier.Accessible) {
                setLikeCountText(item.displayFavoriteCount)
            }
        }

        // bind the item's click listeners and its item/empty/loading layouts
        ValrezaTransformations.joinLiveData(
            vm.initializingLive,
            vm.postItemLive,
            vm.postAccessTierLive,
            vm.screeningInfoLive,
            vm.isOwnerLive
        ).observe(this@PostDetailPostViewHolder,
            PostDetailAccessStateBinder(binding, this@PostDetailPostViewHolder, eventListener, vm, postUi))

        // Content is set again on every bind. Setting it replaces any earlier composition content.
        initComposeView(vm)
    }

    /**
     * Accessible and NotAccessible both run the action.
     * Deleted posts show a snackbar and blocked posts show a toast instead.
     */
    private fun gateByAccessTier(tier: PostAccessTier, action: () -> Unit) {
        when (tier) {
            is PostAccessTier.Accessible -> action()
            is PostAccessTier.NotAccessible -> action()
            is PostAccessTier.Deleted -> showDeletedPostMessage()
            is PostAccessTier.Blocked -> showProhibitedActionError()
        }
    }

    private fun bindMembershipVisibility(item: PostDetailItem) {
        // Only an exact true shows the label. Every other value hides it through the else branch.
        when (item.post.isAvailableMembershipNotExistForAllUser) {
            true -> binding.disabledMembershipInfoLayout.visibility = View.VISIBLE
            else -> binding.disabledMembershipInfoLayout.visibility = View.GONE
        }
    }

    private fun initComposeView(vm: PostDetailViewModel) {
        // With DisposeOnLifecycleDestroyed, each composition is disposed when this holder's
        // lifecycle is destroyed, not on window detach.
        binding.postComposeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(lifecycle))
        binding.postComposeView.setContent { RenderContent(vm) }
        binding.profileImage.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(lifecycle))
        binding.profileImage.setContent { RenderContent(vm) }
    }

    /**
     * The view is fully reset first because the holder is reused and this runs on every content
     * emission. The preview data itself then loads asynchronously.
     */
    private fun initLinkPreview(
        vm: PostDetailViewModel,
        item: PostDetailItem,
        isPostMediaAccessible: Boolean,
        eventListener: PostMediaActionListener
    ) = with(binding) {
        val post = item.post

        // set default height
        MediaLayoutHelper.applyDimensionRatio(linkThumbnail, MediaLayoutHelper.WIDE_RATIO)

        // Clears the thumbnail, click handler, play icon and texts left over from an earlier post
        // before deciding what to show.
        linkThumbnail.setImageDrawable(null)
        invalidLinkLayout.visibility = View.GONE
        linkPreviewLayout.setOnClickListener(null)
        linkPlayLayout.visibility = View.GONE

        clickToPlayLabel.visibility = View.GONE
        linkSummary.visibility = View.GONE

        linkTitle.text = ""
        linkAddress.text = ""
        val generation = ++linkPreviewGeneration

        // Any post with a media link shows the preview layout. The title, description and click
        // target appear only when the post is accessible, so a locked post shows just the empty
        // wide-ratio card.
        if (item.hasMediaLink) {
            if (isPostMediaAccessible) {
                // A null preview returns early, leaving the cleared fields. The content block is
                // made visible right away, so it stays empty until the load finishes.
                lifecycleScope.valrezaLaunch {
                    val linkPreview = vm.loadLinkPreview(post) ?: return@valrezaLaunch
                    if (generation != linkPreviewGeneration) return@valrezaLaunch
                    linkTitle.text = linkPreview.title
                    linkAddress.text = linkPreview.urlHost
                    linkPreviewLayout.setOnClickListener { eventListener.onLinkClick(linkPreview.link) }
                }
                linkSummary.visibility = View.VISIBLE
            }
            linkPreviewLayout.visibility = View.VISIBLE
        } else {
            linkPreviewLayout.visibility = View.GONE
        }
    }

    /**
     * For locked posts, the buttons count attachments by type. For example, 3 images, 1 video and
     * 2 audio files give "3", "1" and an audio button with no text.
     */
    private fun bindAttachmentButtons(
        isPostMediaAccessible: Boolean,
        item: PostDetailItem) = with(binding) {
        if (isPostMediaAccessible) {
            // For accessible posts only the image count is hidden here. The video and audio
            // buttons are later driven by updateMediaDuration for the current carousel page.
            imageIcon.visibility = View.GONE
        } else {
            val post = item.post

            val irc = post.attachments.count { it.type == PostAttachmentType.IMAGE }
            imageIcon.text = "$irc"
            imageIcon.visibility = if (0 < irc && !isPostMediaAccessible) View.VISIBLE else View.GONE

            val vrc = post.attachments.count { it.type == PostAttachmentType.VIDEO }
            videoIcon.text = "$vrc"
            videoIcon.visibility = if (0 < vrc) View.VISIBLE else View.GONE

            val arc = post.attachments.count { it.type == PostAttachmentType.AUDIO }
            audioIcon.visibility = if (0 < arc) View.VISIBLE else View.GONE
            // The audio button appears as an icon only; no number is shown for audio.
            audioIcon.text = ""
        }
        linkIcon.visibility = if (item.hasMediaLink) View.VISIBLE else View.GONE
        // The count row is always made visible; its individual buttons decide what actually shows.
        mediaIconLayout.visibility = View.VISIBLE
    }

    private fun bindMediaList(
        item: PostDetailItem,
        isPostMediaAccessible: Boolean) = with(binding) {
        // Link posts hide the media container entirely and rely on the link preview. All other
        // posts get the carousel, which is empty when the post is locked.
        val post = item.post
        releaseMediaSnapListener()
        snapScrollListener = null

        // post media and action container
        if (item.hasMediaLink) {
            mediaListLayout.visibility = View.GONE
        } else {
            // Accessible posts are sized from their attachments. Locked posts use the wide ratio
            // as a fixed placeholder height.
            val ratio = if (isPostMediaAccessible) {
                MediaLayoutHelper.ratioOfAttachments(post.attachments)
            } else {
                MediaLayoutHelper.WIDE_RATIO
            }

            // set default height
            MediaLayoutHelper.applyDimensionRatio(mediaListRecyclerView, ratio)

            val mediaList = if (isPostMediaAccessible) {
                post.attachments.map { attachment ->
                    val ar = attachment.size?.let {
                        // Aspect ratio is width over height, so 1080x1920 gives 0.5625. An
                        // attachment without a size passes null to scaleTypeFor.
                        it.width.toFloat() / it.height
                    }
                    PostMediaListItem(
                        post.id,
                        attachment,
                        MediaLayoutHelper.scaleTypeFor(ratio, ar),
                        item.watermark)
                }
            } else {
                emptyList()
            }

            // A new adapter and a horizontal LinearLayoutManager are installed on every call,
            // replacing the previous ones on the RecyclerView.
            val mediaAdapter = PostMediaListAdapter(this@PostDetailPostViewHolder)
            mediaListRecyclerView.adapter = mediaAdapter
            val layoutManager = LinearLayoutManager(root.context)
            layoutManager.orientation = LinearLayoutManager.HORIZONTAL
            mediaListRecyclerView.layoutManager = layoutManager

            // The link check is always true inside this branch, so in practice only accessibility
            // decides whether these steps run.
            if (!item.hasMediaLink && isPostMediaAccessible) {
                // a single audio attachment is shown in 16:9
                if (post.attachments.size == 1 &&
                    post.attachments.firstOrNull()?.type == PostAttachmentType.AUDIO) {
                    // The ConstraintSet is cloned from the current container and applied back,
                    // which overrides the ratio set by applyDimensionRatio for this single-audio
                    // case.
                    val cs = ConstraintSet()
                    cs.clone(mediaListLayout)
                    cs.setDimensionRatio(mediaListRecyclerView.id, "16:9")
                    cs.applyTo(mediaListLayout)
                }
                if (post.attachments.size > 1) {
                    // Snapping is attached only when there is more than one attachment to page
                    // through.
                    snapScrollListener = RecyclerSnapUtils.attachSnapHelper(
                        root.context,
                        mediaListRecyclerView,
                        object : PositionCallback {
                            override fun onPosition(pos: Int) {
                                // On each snapped page the list scrolls to it and the duration
                                // badge is updated for that attachment.
                                mediaListRecyclerView.scrollToPosition(pos)
                                updateMediaDuration(post.attachments, pos)
                            }
                        }
                    )
                }
                // Sets the badge for the first attachment before the user swipes at all.
                updateMediaDuration(post.attachments, 0)
            }

            // Locked posts submit an empty list, so the container shows only a sized empty area.
            mediaAdapter.submitList(mediaList)

            mediaListLayout.visibility = View.VISIBLE
        }

        // indicator
        if (!item.hasMediaLink && isPostMediaAccessible && post.attachments.size > 1) {
            // The indicator is attached only for multi-item accessible carousels. Otherwise it is
            // detached with null so a reused holder does not keep tracking an old list.
            pagerIndicator.attachToRecyclerView(mediaListRecyclerView)
            pagerIndicator.visibility = View.VISIBLE
        } else {
            pagerIndicator.attachToRecyclerView(null)
            pagerIndicator.visibility = View.GONE
        }
    }

    /**
     * A post counts as accessible when it is subscribed, purchased or public and needs no adult
     * certification. The == true checks treat null as false.
     */
    private fun initNotAccessibleLayout(vm: PostDetailViewModel) = with(binding) {
        val cxt = root.context

        ValrezaTransformations.joinLiveData(vm.postItemLive, vm.screeningInfoLive)
            .observe(this@PostDetailPostViewHolder) { (item, screeningInfo) ->
                unlockPriceJob?.cancel()
                if (null == item) return@observe

                val post = item.post

                // Accessible posts hide the whole locked layout, so none of the unlock logic below
                // runs.
                if ((item.isSubscribed == true || item.isPurchased == true || post.isPublic)
                    && !item.isAdultCertificationNeededToAccess) {
                    // accessible
                    notAccessibleLayout.visibility = View.GONE
                    return@observe
                }

                // not accessible
                notAccessibleLayout.visibility = View.VISIBLE

                // Adult certification takes precedence: it replaces the unlock prompt even when a
                // membership or price exists.
                if (item.isAdultCertificationNeededToAccess) {
                    adultCertLayout.visibility = View.VISIBLE
                    unlockLayout.visibility = View.GONE
                    return@observe
                }

                adultCertLayout.visibility = View.GONE
                unlockLayout.visibility = View.VISIBLE

                // Null when the post has no price. That leaves only the membership path for the
                // unlock prompt.
                val price: String? = post.price?.let { formatPrice(it) }

                // Every run of the observer cancels the previous collection and starts a new one.
                // Each emitted display price overwrites the label and button text with the
                // membership wording.
                val unlockPriceScope = lifecycleScope + Job(lifecycleScope.coroutineContext[Job]).also { unlockPriceJob = it }
                item.availableLowerLimitMembership
                    ?.getDisplayPriceV2(unlockPriceScope)
                    ?.onEach { displayPrice ->
                        unlockAuthenticDesc.text = cxt.getString(R.string.post_label_join_the_membership)
                        unlockAuthenticButtonText.text = displayPrice.toFormattedString(cxt, true)
                    }
                    ?.valrezaLaunchIn(unlockPriceScope)

                // without a membership the post can only be bought
                if (item.availableLowerLimitMembership == null && price != null) {
                    unlockAuthenticDesc.text = cxt.getString(R.string.post_label_buy_this_post)
                    val text = cxt.getString(R.string.post_button_buy_this_post, price)
                    // The button string embeds the formatted price as HTML. Flag 0 is legacy mode,
                    // and any inline images are resolved through the button's htmlImageGetter.
                    unlockAuthenticButtonText.text = HtmlCompat.fromHtml(text, 0,
                        unlockAuthenticButtonText.getHtmlImageGetter(), null)
                }

                // The authentic button appears for authentic screening or for posts that can only
                // be bought. For example, a membership without authentic screening shows the
                // membership button instead.
                val showAuthenticButton = screeningInfo.isAuthentic ||
                        (item.availableLowerLimitMembership == null && price != null)
                unlockAuthenticButton.visibility = if (showAuthenticButton) View.VISIBLE else View.GONE
                unlockMembershipButton.visibility = if (showAuthenticButton) View.GONE else View.VISIBLE
            }
    }

    private fun bindPinnedBadge(item: PostDetailItem) {
        // Only an exact true shows the pin; any other value hides it.
        binding.pinnedPostLayout.visibility = when (item.isPinned) {
            true -> View.VISIBLE
            else -> View.GONE
        }
    }

    /**
     * The translation row stays hidden until the author profile says the post is translatable. The
     * state is reset to untranslated on every item emission.
     */
    private fun initPostTranslation(vm: PostDetailViewModel, post: Post, authorProfile: LiveData<Profile?>) = with(binding) {
        postTranslationLayout.visibility = View.GONE

        // reset
        applyTranslationState(TranslationStatus.READY_TO_TRANSLATION)

        postTranslationButton.setOnClickListener {
            // The click moves to the progress state, then requests the translation for the post
            // content in a coroutine.
            applyTranslationState(TranslationStatus.TRANSLATING)
            val content = post.content ?: return@setOnClickListener
            lifecycleScope.valrezaLaunch {
                val translated = vm.translate(content)
                // A null result returns to the untranslated state, so the translate button can be
                // tapped again.
                if (translated == null) {
                    applyTranslationState(TranslationStatus.READY_TO_TRANSLATION)
                } else {
                    translatedPostText.text = translated
                    applyTranslationState(TranslationStatus.TRANSLATED)
                }
            }
        }
        // This only switches visibility back. The translated text stays in the view, hidden, until
        // the next translation replaces it.
        postTranslatedButton.setOnClickListener { applyTranslationState(TranslationStatus.READY_TO_TRANSLATION) }

        // show the translation entry only when the post can be translated for this author
        ValrezaTransformations.ignoreNull(authorProfile).observe(this@PostDetailPostViewHolder) { profile ->
            postTranslationLayout.visibility =
                if (vm.isTranslatable(post, profile)) View.VISIBLE else View.GONE
        }
    }

    /**
     * Binds the price badges and the created/reserved date of the post.
     */
    private fun initPriceLayout(vm: PostDetailViewModel) = with(binding) {
        // Owners always see the badges for a priced or membership post. Non-owners with access see
        // no badges.
        val cxt = root.context

        ValrezaTransformations.joinLiveData(vm.postItemLive, vm.isOwnerLive)
            .observe(this@PostDetailPostViewHolder) { (item, isOwner) ->
                badgePriceJob?.cancel()
                if (null == item) return@observe

                val post = item.post

                // This is the same access rule as the locked layout, except that owners always
                // fall into the badge branch.
                if ((item.isSubscribed == true || item.isPurchased == true || post.isPublic)
                    && !item.isAdultCertificationNeededToAccess && !isOwner) {
                    subscriptionPriceLabel.visibility = View.GONE
                    heartPriceLabel.visibility = View.GONE
                } else {
                    val badgePriceScope = lifecycleScope + Job(lifecycleScope.coroutineContext[Job]).also { badgePriceJob = it }
                    item.availableLowerLimitMembership
                        ?.getDisplayPriceV2(badgePriceScope)
                        ?.onEach { displayPrice ->
                            subscriptionPriceLabel.text = displayPrice.toFormattedString(cxt, true)
                        }
                        ?.valrezaLaunchIn(badgePriceScope)
                    subscriptionPriceLabel.visibility = if (item.availableLowerLimitMembership != null) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                    // Owners see their actual formatted price, while others see a generic buy
                    // label. Either way, the badge is hidden when the post has no price.
                    heartPriceLabel.text = if (isOwner) {
                        post.price?.let { formatPrice(it) } ?: ""
                    } else {
                        cxt.getString(R.string.post_badge_buy_this_post)
                    }
                    heartPriceLabel.visibility = if (post.price != null) View.VISIBLE else View.GONE
                }

                // For owners, a reserved post shows its reserved time in smart format, and an
                // unreserved one shows a relative creation date. Non-owners see the elapsed time
                // unless the post is pinned, in which case the date row is hidden.
                if (isOwner) {
                    if (item.isReserved) {
                        createdTime.visibility = View.GONE
                        createdTime.text = ""
                        reservedAtLayout.visibility = View.VISIBLE
                        reservedAt.text = cxt.getString(R.string.post_reserved_at,
                            DateUtils.getInstance().formatSmart(post.createdAt))
                    } else {
                        createdTime.visibility = View.VISIBLE
                        createdTime.text = DateUtils.getInstance().formatRelative(post.createdAt)
                        reservedAtLayout.visibility = View.GONE
                        reservedAt.text = ""
                    }
                } else {
                    reservedAtLayout.visibility = View.GONE
                    reservedAt.text = ""
                    if (item.isPinned) {
                        createdAtLayout.visibility = View.GONE
                        createdTime.visibility = View.GONE
                        createdTime.text = ""
                    } else {
                        createdAtLayout.visibility = View.VISIBLE
                        createdTime.visibility = View.VISIBLE
                        createdTime.text = DateUtils.getInstance().formatElapsed(post.createdAt)
                    }
                }
            }
    }

    /**
     * Both like controls are disabled, and the button's checked state at click time is sent to
     * likePost. The returned count is then shown before the controls are re-enabled.
     */
    private fun onLikeClickedAccessible(vm: PostDetailViewModel, postUid: String) {
        binding.likeCheckBox.isEnabled = false
        binding.likeCount.isEnabled = false
        val checked = binding.likeCheckBox.isChecked
        lifecycleScope.valrezaLaunch {
            val count = vm.likePost(postUid, checked)
            setLikeCountText(count)
            binding.likeCheckBox.isEnabled = true
            binding.likeCount.isEnabled = true
        }
    }

    /**
     * Does nothing when no snap helper was attached for this holder.
     */
    fun releaseMediaSnapListener() {
        snapScrollListener?.let {
            RecyclerSnapUtils.detachSnapHelper(binding.mediaListRecyclerView, it)
        }
    }

    private fun setLikeCountText(count: Int) {
        binding.likeCount.text = "$count"
    }

    // Entry points DetailItemBinder binds a detail item through, in the order it calls them.
    internal fun initPostTranslationEntry(vm: PostDetailViewModel, post: Post, authorProfile: LiveData<Profile?>) =
        initPostTranslation(vm, post, authorProfile)

    internal fun setLikeCountEntry(count: Int) = setLikeCountText(count)

    internal fun bindMembershipVisibilityEntry(item: PostDetailItem) = bindMembershipVisibility(item)

    internal fun bindPostContentEntry(isPostAccessible: Boolean, post: Post) = bindPostContent(isPostAccessible, post)

    internal fun bindAttachmentButtonsEntry(isPostMediaAccessible: Boolean, item: PostDetailItem) =
        bindAttachmentButtons(isPostMediaAccessible, item)

    internal fun bindPinnedEntry(item: PostDetailItem) = bindPinnedBadge(item)

    // Entry points PostDetailAccessStateBinder's click handlers call.
    internal fun dispatchAccessTierEntry(tier: PostAccessTier, action: () -> Unit) = gateByAccessTier(tier, action)

    internal fun handleLikeClickEntry(vm: PostDetailViewModel, postUid: String) = onLikeClickedAccessible(vm, postUid)

    internal fun bindMediaListEntry(item: PostDetailItem, isPostMediaAccessible: Boolean) =
        bindMediaList(item, isPostMediaAccessible)

    internal fun bindLinkPreviewEntry(
        vm: PostDetailViewModel,
        item: PostDetailItem,
        isPostMediaAccessible: Boolean,
        eventListener: PostMediaActionListener
    ) = initLinkPreview(vm, item, isPostMediaAccessible, eventListener)

    /**
     * A blank or deleted body hides the text. For locked posts, hideContent true also hides the
     * text and translation row behind the hidden-content layout, false hides that layout, and null
     * leaves all three untouched.
     */
    private fun bindPostContent(isPostAccessible: Boolean, post: Post) = with(binding) {
        when {
            post.content.isNullOrBlank() ||
                    post.isDeleted -> {
                postText.text = ""
                postText.visibility = View.GONE
            }
            else -> {
                postText.text = post.content
                postText.visibility = View.VISIBLE
            }
        }
        when {
            isPostAccessible -> contentHideDesc.visibility = View.GONE
            else -> {
                when (post.hideContent) {
                    true -> {
                        postText.visibility = View.GONE
                        postTranslationLayout.visibility = View.GONE
                        contentHideDesc.visibility = View.VISIBLE
                    }
                    false -> {
                        contentHideDesc.visibility = View.GONE
                    }
                    null -> Unit
                }
            }
        }
    }

    /**
     * Maps each translation status onto four views. Any other status leaves them unchanged.
     */
    internal fun applyTranslationState(status: TranslationStatus) = with(binding) {
        when (status) {
            TranslationStatus.READY_TO_TRANSLATION -> {
                translatedPostText.visibility = View.GONE
                postTranslationButton.visibility = View.VISIBLE
                postTranslating.visibility = View.GONE
                postTranslatedButton.visibility = View.GONE
            }
            TranslationStatus.TRANSLATING -> {
                translatedPostText.visibility = View.GONE
                postTranslationButton.visibility = View.GONE
                postTranslating.visibility = View.VISIBLE
                postTranslatedButton.visibility = View.GONE
            }
            TranslationStatus.TRANSLATED -> {
                translatedPostText.visibility = View.VISIBLE
                postTranslationButton.visibility = View.GONE
                postTranslating.visibility = View.GONE
                postTranslatedButton.visibility = View.VISIBLE
            }
            else -> Unit
        }
    }

    /**
     * The URL is first resolved into an app intent by IntentUtils and started. Any exception, such
     * as a bad URI or no activity to handle it, is logged and the URL opens in the external
     * browser.
     */
    override fun onUrlSelected(url: String) {
        lifecycleScope.valrezaLaunch {
            val cxt = binding.root.context
            try {
                val uri = Uri.parse(url)
                val intentResult = IntentUtils.getInstance().handleIntentUri(cxt, uri)
                cxt.startActivity(intentResult.first)
            } catch (ex: Exception) {
                Log.errorWithThrowable(getTag(), "invalid deeplink url", ex)
                ExternalBrowserHelper.openExternalBrowserUrl(cxt, url)
            }
        }
    }

    private fun showProhibitedActionError() {
        Toaster.show(binding.root.context.getString(R.string.error_msg_prohibited_action))
    }

    /**
     * The deleted notice appears as a text banner snackbar created on the root view.
     */
    private fun showDeletedPostMessage() {
        val root = binding.root
        val message = binding.root.context.getString(R.string.post_deleted)
        TextBannerView.create(root, message).show()
    }

    /**
     * The coroutine suspends until the user picks an option or dismisses the menu. A null
     * selection sends no intent.
     */
    internal fun showPostActionOptionPopupMenu(
        options: List<PostActionOptionMenuItem>,
        onIntent: (PostDetailUiIntent) -> Unit
    ) {
        lifecycleScope.valrezaLaunch {
            val popup: ValrezaPopupMenu<PostActionOptionMenuItem> =
                PostActionOptionPopupMenu(this@PostDetailPostViewHolder, binding.moreButton, options)
            // show popup menu
            popup.show()
            // wait for selection
            popup.awaitSelection()?.let {
                onIntent(PostDetailUiIntent.OnClickPostActionOption(it))
            }
        }
    }

    /**
     * An out-of-range pos gives null media, which falls into the else branch and hides all three
     * buttons. An image page hides only the video and audio buttons.
     */
    private fun updateMediaDuration(attachments: List<PostAttachment>, pos: Int) = with(binding) {
        val media = attachments.getOrNull(pos)
        val duration = media?.duration
        val attachmentType = media?.type

        when (attachmentType) {
            PostAttachmentType.IMAGE -> {
                videoIcon.visibility = View.GONE
                audioIcon.visibility = View.GONE
            }
            PostAttachmentType.VIDEO -> {
                when {
                    // A video with a positive duration such as 95000 ms shows the badge, with the
                    // text from formatMillisClock. A missing or zero duration hides it.
                    duration != null && 0 < duration -> {
                        videoIcon.visibility = View.VISIBLE
                        videoIcon.text = duration.formatMillisClock()
                    }
                    else -> {
                        videoIcon.visibility = View.GONE
                    }
                }
                audioIcon.visibility = View.GONE
            }
            PostAttachmentType.AUDIO -> {
                videoIcon.visibility = View.GONE
                when {
                    duration != null && 0 < duration -> {
                        audioIcon.visibility = View.VISIBLE
                        audioIcon.text = duration.formatMillisClock()
                    }
                    else -> {
                        audioIcon.visibility = View.GONE
                    }
                }
            }
            else -> {
                imageIcon.visibility = View.GONE
                videoIcon.visibility = View.GONE
                audioIcon.visibility = View.GONE
            }
        }
    }

    /** The author's small profile image, drawn from the view model's profile. */
    @Composable
    private fun RenderContent(vm: PostDetailViewModel) = ComposeViewContent(vm).Content()

    companion object {
        const val TAG: String = "PostDetailPostVH"
    }
}
