/*
 * Binds one feed post into a reused list row: the author header, the like state and count, the
 * post text with truncation and optional translation, the locked-content panels, the price area,
 * the media icons, a horizontal attachment pager and a link preview. bind works out once whether
 * the viewer may open the post and passes that flag to each helper. Each helper resets its views
 * before applying the new item, because the row is reused. Several helpers observe joined LiveData
 * from FeedViewModel with this holder as lifecycle owner. Translation, link loading, liking and
 * the options menu run in lifecycleScope, and the expanded or truncated text state of each post is
 * kept in vm.newPostNoticeFlags so it survives rebinding.
 */
package to.valreza.android.ui.feed

import to.valreza.android.ui.feed.wall.postList.BindRepliesLambda
import android.content.Context
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.PostListItemBinding
import to.valreza.android.R
import to.valreza.android.model.FeedListItem
import to.valreza.android.model.Post
import to.valreza.android.model.PostAttachment
import to.valreza.android.model.PostAttachmentType
import to.valreza.android.model.PostMediaListItem
import to.valreza.android.model.Profile
import to.valreza.android.model.TranslationStatus
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.ui.common.TextViewConsumer
import to.valreza.android.ui.common.UrlListener
import to.valreza.android.ui.model.post.feed.FeedItemUi
import to.valreza.android.ui.model.post.feed.FeedUiIntent
import to.valreza.android.ui.model.post.feed.FeedUnlockUiIntentListener
import to.valreza.android.ui.model.post.options.PostActionOptionMenuItem
import to.valreza.android.ui.post.options.PostActionOptionPopupMenu
import to.valreza.android.utils.ExternalBrowserHelper
import to.valreza.android.utils.IntentUtils
import to.valreza.android.utils.ValrezaTransformations
import to.valreza.android.utils.Log
import to.valreza.android.utils.ValrezaPopupMenu
import to.valreza.android.utils.PositionCallback
import to.valreza.android.utils.RecyclerSnapUtils
import to.valreza.android.utils.SnapOnScrollListener
import to.valreza.android.utils.LocaleUtil
import to.valreza.android.utils.getTag
import to.valreza.android.utils.joinLiveData
import to.valreza.android.utils.valrezaLaunch
import to.valreza.android.utils.formatMillisClock

/**
 * 피드용 포스트 아이템 뷰 홀더
 */
class FeedPagedListPostViewHolder : FeedPagedListViewHolder<FeedItemUi.Post>,
    UrlListener {

    /**
     * Generated binding for the row layout; every helper reads and writes views only through it.
     */
    val binding: PostListItemBinding
    /**
     * Receives taps on either unlock control together with the bound FeedListItem.PostItem.
     */
    val unlockUiIntentListener: FeedUnlockUiIntentListener
    /**
     * Sink for UI intents; the options menu sends the selected option through it.
     */
    val onIntent: (FeedUiIntent) -> Unit

    /**
     * Set only when bindMediaList attaches a snap helper for two or more attachments, and read by
     * unbind to detach it.
     */
    var snapScrollListener: SnapOnScrollListener? = null

    /**
     * Taken from the repository singleton when the holder is created; setReplyVisibility uses it
     * to look up reply authors.
     */
    val profileRepository = ValrezaRepository.getInstance()
        .profileRepository

    /**
     * Passes binding.root to the base holder as the item view and keeps the binding and both
     * callbacks for the later bind calls.
     */
    constructor(
        lifecycleOwner: LifecycleOwner,
        adapter: FeedAdapter,
        binding: PostListItemBinding,
        unlockUiIntentListener: FeedUnlockUiIntentListener,
        onIntent: (FeedUiIntent) -> Unit,
    ) : super(lifecycleOwner, adapter, binding.root) {
        this.binding = binding
        this.unlockUiIntentListener = unlockUiIntentListener
        this.onIntent = onIntent
    }

    /**
     * Entry point for each (re)bind. The order matters: setTranslation runs before setContent, so
     * setContent can hide the translation layout for hidden posts, and bindMediaButtons runs
     * before bindMediaList, whose bindMediaDuration call then overrides the video and audio icons
     * for accessible posts.
     */
    fun bind(
        vm: FeedViewModel,
        itemUi: FeedItemUi.Post,
        eventListener: PostFeedActionListener
    ) {
        val context = binding.root.context
        val item = itemUi.item
        val post = item.post

        // filtered textviews
        binding.postText.setEventListener(this)
        // Both the original and the translated text views report URL taps back to this holder
        // through onUrlSelected.
        binding.postText.setUrlTextColor(context.getColor(R.color.postUrlFilteredTextColor))
        binding.translatedPostText.setEventListener(this)
        binding.translatedPostText.setUrlTextColor(context.getColor(R.color.postUrlFilteredTextColor))

        // Web URL filtering is applied only when the post allows all links; otherwise the views
        // keep whatever filtering they already have.
        if (post.allowAllLink) {
            binding.postText.applyWebUrlFilter()
            binding.translatedPostText.applyWebUrlFilter()
        }

        // 더보기 버튼
        binding.moreButton.setOnClickListener {
            // The option list comes from the UI model, so the menu shows only what FeedItemUi.Post
            // carries for this post.
            showPostActionOptionPopupMenu(post.id, itemUi.actionOptions, onIntent)
        }

        // stats
        val likedCount = post.likedCount
        // The count shown here is the server value at bind time, and the same value is handed to
        // the screening observer as the starting point for later like taps.
        setLikeCount(likedCount)
        val liked: Boolean = item.isLiked

        // 라이크버튼
        binding.likeCheckBox.isChecked = liked

        // translation
        setTranslation(vm, post, item.profile)

        binding.authorName.text = item.profile.getSafeName(context)
        binding.authorUsername.text = context.getString(R.string.usernameFormat, item.profile.username)

        // 프로필 이미지
        binding.profileImage.setContent {
            AuthorProfileImageV2(
                ProfileImageDecoration.from(item = item),
                if (item.isSelectingMembership) AuthorProfileImageBorderStyle.NONE else AuthorProfileImageBorderStyle.ROUND_RECT
            )
        }
        binding.profileImage.setOnClickListener {
            eventListener.openProfile(post.authorUid)
        }

        // processing status가 변경되면 열람권/광고열람권의 클릭 가능 여부가 변경된다.
        vm.processingStatus
            .observe(this) { disabled ->
                val enabled = !disabled
                // The observed value means "processing"; for example true disables both the inline
                // unlock area and the unlock button so that no second unlock can start while one
                // is running.
                binding.unlockAuthentic.isEnabled = enabled
                binding.unlockAuthenticButton.isEnabled = enabled
            }

        // The inline unlock area and the button share one handler, so both report the same item to
        // the unlock listener.
        listOf(
            binding.unlockAuthentic,
            binding.unlockAuthenticButton,
        ).forEach {
            it.setOnClickListener {
                unlockUiIntentListener.onClickUnlock(item)
            }
        }

        binding.adultCertButton.setOnClickListener {
            eventListener.openAuthorPost(postId = post.id, authorUid = post.authorUid)
        }

        // Access requires at least one base condition and no adult certification requirement. For
        // example, purchased=true with subscribed=false, a non-public post and no certification
        // needed gives true; the same post with certification needed gives false. Null
        // subscription or purchase flags count as not met.
        val isAccessible = item.run {
            val isAccButController = isAdultCertificationNeededToAccess

            // 기본 접근 조건
            val baseAccessible = isSubscribed == true || isPurchased == true || post.isPublic

            when {
                // 접근 불가능: 기본 조건 불충족 또는 성인 인증 필요
                !baseAccessible || isAccButController -> false
                // 접근 가능: 그 외 모든 경우
                else -> true
            }
        }

        // 답글 수
        binding.replyCount.text = post.replyCount.toString()

        // Re-evaluated whenever either the screening info or the signed-in user changes; the
        // observer gets the access flag and the initial like values computed above.
        ValrezaTransformations.joinLiveData(vm.screeningInfo, vm.authUser)
            .observe(this, ScreeningUserStateObserver(
                binding = binding,
                lifecycleOwner = this,
                isAccessible = isAccessible,
                vm = vm,
                item = item,
                liked = liked,
                likedCount = likedCount,
                eventListener = eventListener,
                context = context,
                post = post
            ))

        // Replies are always requested as visible from bind.
        setReplyVisibility(post, true)

        setNotAccessible(vm, item, isAccessible)

        setMembershipNotice(item)

        setContent(isAccessible, post, vm)

        setPriceLayout(vm, item, isAccessible)

        bindMediaButtons(isAccessible, item)

        bindMediaList(item, isAccessible)

        bindLinkPreview(vm, item, isAccessible, eventListener)
    }

    /**
     * Both reply slots are hidden and rewired on every call so that a reused row never shows
     * another post's replies; with isVisible false the method stops after this reset.
     */
    fun setReplyVisibility(
        post: Post,
        isVisible: Boolean,
    ) {
        val context = binding.root.context
        val t = binding

        t.replySlot0.visibility = View.GONE
        t.replySlot1.visibility = View.GONE

        t.replySlot0.setEventListener(this)
        t.replySlot0.setUrlTextColor(context.getColor(R.color.postUrlFilteredTextColor))
        t.replySlot1.setEventListener(this)
        t.replySlot1.setUrlTextColor(context.getColor(R.color.postUrlFilteredTextColor))

        if (!isVisible) return

        // Tapping either reply slot opens the detail screen of the parent post, not of the reply.
        listOf(t.replySlot1, t.replySlot0).forEach { v ->
            v.setOnClickListener { openPostDetail(context, post.id) }
        }

        // Author uids are collected into a set, so several replies by one author cause a single
        // profile lookup, and the observer fills the slots once the profiles arrive.
        post.replies.let { replyPost -> replyPost.map { it.authorUid } }
            .let { profileRepository.getProfileLiveMap(it.toSet()) }
            .observe(this, BindRepliesLambda(post, t, context))
    }

    /**
     * Per-post text state: null means not yet judged, false means shown truncated with the
     * show-more label, and true means expanded or exempt from truncation.
     */
    fun getNewPostNotice(vm: FeedViewModel, postId: String): Boolean? {
        return vm.newPostNoticeFlags[postId]
    }

    /**
     * Starts the post detail screen built by IntentUtils from the context of the row.
     */
    fun openPostDetail(context: Context, postId: String) {
        context.startActivity(
            IntentUtils.getInstance().getPostDetailIntent(context = context, postId = postId)
        )
    }

    /**
     * 멤버쉽 미생성 안내 문구 설정
     */
    fun setMembershipNotice(item: FeedListItem.PostItem) {
        // Only an explicit true shows the notice; null and false both hide it.
        val visibility = if (item.post.isAvailableMembershipNotExistForAllUser == true) View.VISIBLE else View.GONE
        binding.disabledMembershipInfoLayout.visibility = visibility
    }

    /**
     * The thumbnail ratio, image, play controls, labels, summary and text are reset first, because
     * the row may still show a previous post's link.
     */
    fun bindLinkPreview(
        vm: FeedViewModel,
        item: FeedListItem.PostItem,
        isAccessible: Boolean,
        eventListener: PostFeedActionListener,
    ) {
        val context = binding.root.context
        val post = item.post

        val ratio = MediaLayoutHelper.WIDE_RATIO
        binding.linkThumbnail.apply {
            MediaLayoutHelper.applyDimensionRatio(this, ratio)
        }
        binding.linkThumbnail.setImageDrawable(null)

        binding.linkPlayLayout.visibility = View.GONE
        binding.linkPlayButton.setOnClickListener(null)
        binding.clickToPlayLabel.visibility = View.GONE
        binding.invalidLinkLayout.visibility = View.GONE
        binding.linkSummary.visibility = View.GONE
        binding.linkTitle.text = ""
        binding.linkAddress.text = ""

        // Posts with a media link always show the preview frame, but the preview is loaded and the
        // summary shown only for viewers with access.
        if (item.hasMediaLink) {
            if (isAccessible) {
                lifecycleScope.valrezaLaunch(block = LinkPreviewRoutine(
                    post = post,
                    vm = vm,
                    holder = this,
                    context = context,
                    eventListener = eventListener
                ))
                binding.linkSummary.visibility = View.VISIBLE
            }

            binding.linkPreviewLayout.visibility = View.VISIBLE
        } else {
            binding.linkPreviewLayout.visibility = View.GONE
        }
    }

    /**
     * Locked posts show counts of each attachment type. For example, three images, no video and
     * one audio show "3" on the image icon, hide the video icon and show the audio icon with empty
     * text. For accessible posts the image, video and audio icons are hidden here, and bindMediaDuration later
     * sets the video and audio icons for the visible page.
     */
    fun bindMediaButtons(isAccessible: Boolean, item: FeedListItem.PostItem) {

        val post = item.post

        ///////////////// Images ///////////////////////////
        if (isAccessible) {
            binding.imageIcon.visibility = View.GONE
            binding.videoIcon.visibility = View.GONE
            binding.audioIcon.visibility = View.GONE
        } else {
            val count = post.attachments.count { it.type == PostAttachmentType.IMAGE }
            binding.imageIcon.text = count.toString()
            binding.imageIcon.visibility =
                if (count > 0 && !isAccessible) View.VISIBLE
                else View.GONE

            val videoCount = post.attachments.count { it.type == PostAttachmentType.VIDEO }
            binding.videoIcon.text = videoCount.toString()
            binding.videoIcon.visibility =
                if (videoCount > 0) View.VISIBLE
                else View.GONE

            val audioCount = post.attachments.count { it.type == PostAttachmentType.AUDIO }
            binding.audioIcon.visibility =
                if (audioCount > 0) View.VISIBLE
                else View.GONE
            binding.audioIcon.text = ""
        }

        // The link icon depends only on whether the post carries a media link, not on access.
        binding.linkIcon.visibility = if (item.hasMediaLink) View.VISIBLE else View.GONE

        // The icon row is always shown; each icon manages its own visibility.
        binding.mediaIconLayout.visibility = View.VISIBLE
    }

    /**
     * MediaList children:
     * - attachments: PostAttachment 아이템들이 출력된다.
     * - Link: 포스트 자체가 미디어 링크 중 하나.
     */
    fun bindMediaList(item: FeedListItem.PostItem, isAccessible: Boolean) {

        // A post shows either its attachment pager or its link preview, never both, so a media
        // link hides this list completely.
        val post = item.post

        // 1. attachments, link:
        // 미디어 리스트와 링크는 공존하지 않는다.
        if (item.hasMediaLink) {
            binding.mediaListLayout.visibility = View.GONE
        } else {
            // 이미지 리스트 & Pager Indicator
            val ratio = if (isAccessible) {
                // With access, the frame takes a ratio derived from the attachments; locked posts
                // use the fixed wide ratio, and their list stays empty.
                MediaLayoutHelper.ratioOfAttachments(post.attachments)
            } else MediaLayoutHelper.WIDE_RATIO
            binding.mediaListRecyclerView.apply {
                MediaLayoutHelper.applyDimensionRatio(this, ratio)
            }
            val itemList =
                if (isAccessible) post.attachments.map {
                    // The ratio of each attachment is width over height, for example 1080x1920
                    // gives 0.5625, and is null when the size is unknown; scaleTypeFor compares it
                    // with the frame ratio.
                    val attachRatio = it.size?.run { width.toFloat() / height }
                    PostMediaListItem(
                        postId = post.id,
                        media = it,
                        scaleType = MediaLayoutHelper.scaleTypeFor(ratio, attachRatio),
                        watermark = item.watermark
                    )
                } else emptyList()

            // A new adapter and a horizontal layout manager are created on every bind, so no list
            // state carries over between posts.
            val adapter = PostMediaListAdapter(this)
            val manager = LinearLayoutManager(binding.root.context)
            manager.orientation = LinearLayoutManager.HORIZONTAL
            binding.mediaListRecyclerView.adapter = adapter
            binding.mediaListRecyclerView.layoutManager = manager

            if (!item.hasMediaLink && isAccessible) {
                var handled = false

                // attachment이 단일이고, 첫번째 attachment가 오디오일 경우 레이어 스타일을 audio용으로 변경
                if (post.attachments.size == 1 &&
                    post.attachments.firstOrNull()?.type == PostAttachmentType.AUDIO
                ) {
                    // 레이아웃 변경: dimension ratio : 16:9
                    ConstraintSet().let {
                        it.clone(binding.mediaListLayout)
                        it.setDimensionRatio(binding.mediaListRecyclerView.id, "16:9")
                        it.applyTo(binding.mediaListLayout)
                    }

                    handled = true
                }


                // attachment이 2개 이상일 경우 Snaphelper를 붙여서 다음 Attachment로 넘어갈 수 있게 한다.
                if (!handled && post.attachments.size > 1) {
                    val recycler = binding.root.context.let {
                        binding.mediaListRecyclerView.let { r ->
                            RecyclerSnapUtils.attachSnapHelper(it,
                                r,
                                object : PositionCallback {
                                    override fun onPosition(pos: Int) {
                                        binding.mediaListRecyclerView.scrollToPosition(pos)

                                        bindMediaDuration(post.attachments, pos)
                                    }
                                })
                        }
                    }
                    // Kept so that unbind can detach the same listener later.
                    snapScrollListener = recycler
                }

                // The icons start out describing the first attachment; for an empty list getOrNull
                // yields null and all three icons are hidden.
                bindMediaDuration(post.attachments, 0)
            }

            // Locked posts submit an empty list, so the frame keeps the wide ratio but shows no
            // media.
            adapter.submitList(itemList)

            binding.mediaListLayout.visibility = View.VISIBLE
        }

        val indicator = binding.pagerIndicator

        // indicator
        if (!item.hasMediaLink && isAccessible && post.attachments.size > 1) {
            indicator.attachToRecyclerView(binding.mediaListRecyclerView)
            indicator.visibility = View.VISIBLE
        } else {
            indicator.attachToRecyclerView(null)
            indicator.visibility = View.GONE
        }
    }

    /**
     * Accessible posts only hide the locked panel. Locked posts show either the adult
     * certification panel or the unlock panel, never both.
     */
    fun setNotAccessible(
        vm: FeedViewModel,
        item: FeedListItem.PostItem,
        isAccessible: Boolean,
    ) {
        val context = binding.root.context
        val post = item.post

        if (isAccessible) {
            binding.notAccessibleLayout.visibility = View.GONE
            return
        }

        binding.notAccessibleLayout.visibility = View.VISIBLE

        val adultCertNecessary = item.isAdultCertificationNeededToAccess

        if (adultCertNecessary) {
            binding.adultCertLayout.visibility = View.VISIBLE
            binding.unlockLayout.visibility = View.GONE
        } else {
            binding.adultCertLayout.visibility = View.GONE
            binding.unlockLayout.visibility = View.VISIBLE

            // The unlock panel is refreshed whenever the user, the payment method or the screening
            // info changes.
            ValrezaTransformations.joinLiveData(vm.authUser, vm.paymentMethod, vm.screeningInfo)
                .observe(this, NotAccessibleStateObserver(post = post, item = item, holder = this, context = context))
        }
    }

    fun setTranslation(
        vm: FeedViewModel,
        post: Post,
        authorProfile: Profile,
    ) {
        val t = binding

        // The translation area is hidden and set back to the ready state first, so a reused row
        // never shows a previous post's translation.
        t.postTranslationLayout.visibility = View.GONE

        setTranslationStatus(TranslationStatus.READY_TO_TRANSLATION)

        // The translating state is shown before the content check; the routine then receives the
        // non-null content and this holder.
        t.postTranslationButton.setOnClickListener {
            setTranslationStatus(TranslationStatus.TRANSLATING)
            val content = post.content ?: return@setOnClickListener
            lifecycleScope.valrezaLaunch(block = PostTranslationRoutine(
                t = t,
                vm = vm,
                content = content,
                holder = this,
                post = post
            ))
        }

        // Dismissing a translation returns to the ready state and hides the translated text.
        t.postTranslatedButton.setOnClickListener {
            setTranslationStatus(TranslationStatus.READY_TO_TRANSLATION)
        }

        val authorLanguageKey = authorProfile.locale?.run {
            LocaleUtil.parseLocale(this)?.languageCode
        }

        // Translation is offered only for non-blank content whose author locale maps to a known
        // language key that differs from vm.storedKey. For example, author key "ko" with stored
        // key "en" gives true, while an unknown author locale or blank content gives false.
        val needTranslation = post.content?.takeIf {
            it.isNotBlank() && authorLanguageKey?.let {
                vm.storedKey != it
            } ?: false
        } != null

        t.postTranslationLayout.visibility =
            if (needTranslation) View.VISIBLE
            else View.GONE
    }

    fun setPriceLayout(
        vm: FeedViewModel,
        item: FeedListItem.PostItem,
        isAccessible: Boolean
    ) {
        val context = binding.root.context
        val post = item.post

        // Both the user and the payment method feed the price area, so it updates when either
        // changes.
        ValrezaTransformations.joinLiveData(vm.authUser, vm.paymentMethod)
            .observe(this, PriceStateObserver(post = post, isAccessible = isAccessible, item = item, holder = this, context = context))
    }

    fun onLikeClickedAccessible(
        vm: FeedViewModel,
        postUid: String,
        isLikedInitial: Boolean,
        likeCountInitial: Int
    ) {
        // Both like controls are disabled while the routine runs, so repeated taps cannot start
        // overlapping requests.
        binding.likeCheckBox.isEnabled = false
        binding.likeCount.isEnabled = false

        // The routine gets the checkbox state after the tap together with the liked state and
        // count from bind time.
        lifecycleScope.valrezaLaunch(block = LikeAccessibleRoutine(
            vm = vm,
            postUid = postUid,
            isCheckedAccessible = binding.likeCheckBox.isChecked,
            holder = this,
            isLikedInitial = isLikedInitial,
            likeCountInitial = likeCountInitial
        ))
    }

    fun setLikeCount(likeCount: Int) {
        binding.likeCount.text = likeCount.toString()
    }

    fun setContent(
        isAccessible: Boolean,
        post: Post,
        vm: FeedViewModel,
    ) {
        val t = binding
        val content = post.content

        // Null or blank content clears and hides the text view; the click and layout handlers are
        // set only when there is text.
        if (content.isNullOrBlank()) {
            t.postText.text = ""
            t.postText.visibility = View.GONE
        } else {
            // An expanded post (flag true) starts unlimited; all others start at three lines until
            // the layout listener measures them.
            t.postText.maxLines = if (getNewPostNotice(vm, post.id) == true) Int.MAX_VALUE else 3
            t.postText.text = content
            t.postText.visibility = View.VISIBLE
            t.postText.setOnLayoutListener(object : TextViewConsumer {
                override fun configure(view: TextView) {
                    // Runs after layout. Text of four or more lines that is not marked expanded is
                    // cut so that the show-more label ends the third line. For example, if the
                    // third line ends at 120 and the label is 4 characters, the text keeps
                    // characters up to 116 and the label fills 116 to 120; if the cut would fall
                    // before the start of the first line, it falls one character before the end of
                    // the third line instead.
                    if (view.lineCount >= 4 && getNewPostNotice(vm, post.id) != true) {
                        val mContext = t.root.context
                        val maxLines = 3
                        val textViewHeight =
                            t.postText.layout.getLineStart(0)
                        // 세 번째 줄의 끝 위치
                        val tailPos =
                            t.postText.layout.getLineEnd(maxLines - 1)

                        // "더보기" 문구 준비
                        val more =
                            mContext.getString(R.string.post_content_show_more)
                        val moreLength: Int = more.length
                        var showMoreStart = tailPos - more.length
                        if (showMoreStart < textViewHeight)
                            showMoreStart = tailPos - 1

                        // "더보기" 문구가 들어갈 수 있도록 본문을 자른다.
                        val shortText: String =
                            t.postText.getText().toString().substring(textViewHeight, showMoreStart)
                        val shortTextLength: Int = shortText.length
                        val shortMore = SpannableString(shortText + more)
                        // Only the appended label is colored, from the end of the shortened text
                        // to the end of the label.
                        shortMore.setSpan(
                            ForegroundColorSpan(mContext.getColor(R.color.gray70)),
                            shortTextLength,
                            shortTextLength + moreLength,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        t.postText.maxLines = maxLines
                        t.postText.text = shortMore

                        // Marks the post as truncated, so a later tap on the text expands it
                        // instead of opening the detail screen.
                        vm.newPostNoticeFlags[post.id] = false
                    } else {
                        // Short texts and expanded posts are shown in full.
                        t.postText.maxLines = Int.MAX_VALUE
                        t.postText.text = content
                    }

                }
            })
            t.postText.setOnClickListener {
                onPostTextClicked(t, vm, post, content)
            }
        }

        // For locked posts, an explicit hideContent true replaces the text and the translation
        // area with the hidden-content notice; false shows the text, and null leaves the notice as
        // it was.
        if (isAccessible) {
            t.contentHideDesc.visibility = View.GONE
        } else {
            val hideContent: Boolean? = post.hideContent
            hideContent?.let { isHide ->
                if (isHide) {
                    t.postText.visibility = View.GONE
                    t.postTranslationLayout.visibility = View.GONE
                    t.contentHideDesc.visibility = View.VISIBLE
                } else {
                    t.contentHideDesc.visibility = View.GONE
                }
            }
        }
    }

    private fun onPostTextClicked(
        t: PostListItemBinding,
        vm: FeedViewModel,
        post: Post,
        content: String,
    ) {
        // A selection start or end other than -1 means a text selection is active, and the tap is
        // ignored so that selecting text does not navigate.
        if (t.postText.selectionStart != -1 || t.postText.selectionEnd != -1) return
        val b = getNewPostNotice(vm, post.id)
        // A null or true flag opens the detail screen; false, which the layout listener sets after
        // truncating, expands the text in place and records true so that the next bind keeps it
        // expanded.
        if (b == null || b) {
            val mContext = t.root.context
            // 새로운 게시물 노티스 보기 클릭 처리
            openPostDetail(mContext, post.id)
        } else {
            // 본문 더보기 클릭
            t.postText.maxLines = Int.MAX_VALUE
            t.postText.text = content
            vm.newPostNoticeFlags[post.id] = true
        }
    }

    /**
     * URL taps from the filtered text views arrive here. The URL is first resolved as an app deep
     * link; any exception during resolving or starting the activity is logged and the URL opens in
     * an external browser instead.
     */
    override fun onUrlSelected(url: String) {
        lifecycleScope.valrezaLaunch {
            val context = binding.root.context
            try {
                val (intent, _) = IntentUtils.getInstance()
                    .handleIntentUri(context, Uri.parse(url))
                context.startActivity(intent)
            } catch (e: Exception) {
                Log.errorWithThrowable(this.getTag(), "invalid deeplink url", e)
                ExternalBrowserHelper.openExternalBrowserUrl(
                    context,
                    url
                )
            }
        }
    }

    /**
     * Each status shows exactly one of the translate button, the translating indicator and the
     * translated pair (text plus dismiss button), and hides the rest.
     */
    fun setTranslationStatus(s: TranslationStatus) {
        val t = binding
        when (s) {
            TranslationStatus.READY_TO_TRANSLATION -> {
                t.translatedPostText.visibility = View.GONE
                t.postTranslationButton.visibility = View.VISIBLE
                t.postTranslating.visibility = View.GONE
                t.postTranslatedButton.visibility = View.GONE
            }
            TranslationStatus.TRANSLATING -> {
                t.translatedPostText.visibility = View.GONE
                t.postTranslationButton.visibility = View.GONE
                t.postTranslating.visibility = View.VISIBLE
                t.postTranslatedButton.visibility = View.GONE
            }
            TranslationStatus.TRANSLATED -> {
                t.translatedPostText.visibility = View.VISIBLE
                t.postTranslationButton.visibility = View.GONE
                t.postTranslating.visibility = View.GONE
                t.postTranslatedButton.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Shows the menu anchored to the more button and suspends until it closes; a null selection,
     * as when the menu is dismissed, sends no intent.
     */
    fun showPostActionOptionPopupMenu(
        postId: String,
        options: List<PostActionOptionMenuItem>,
        onIntent: (FeedUiIntent) -> Unit
    ) {
        lifecycleScope.valrezaLaunch {
            val selected = PostActionOptionPopupMenu(
                lifecycleOwner = this@FeedPagedListPostViewHolder,
                anchor = binding.moreButton,
                items = options,
            ).also(ValrezaPopupMenu<PostActionOptionMenuItem>::show).awaitSelection()

            selected?.run {
                onIntent(FeedUiIntent.OnClickPostActionOption(postId = postId, item = this))
            }
        }
    }

    /**
     * Sets the video and audio icons to describe only the attachment at pos. A video shows its
     * duration only when it is positive and hides the icon otherwise. An audio always shows its
     * icon, with empty text when there is no positive duration. A position out of range or a
     * missing type hides the image, video and audio icons.
     */
    fun bindMediaDuration(
        mediaList: List<PostAttachment>,
        pos: Int
    ) {
        val item = mediaList.getOrNull(pos)
        val type = item?.type
        val duration = item?.duration
        with(binding) {
            when(type) {
                PostAttachmentType.IMAGE -> {
                    videoIcon.visibility = View.GONE
                    audioIcon.visibility = View.GONE
                }
                PostAttachmentType.VIDEO -> {
                    videoIcon.run {
                        if (duration != null && duration > 0) {
                            visibility = View.VISIBLE
                            text = duration.formatMillisClock()
                        } else visibility = View.GONE
                    }
                    audioIcon.visibility = View.GONE
                }
                PostAttachmentType.AUDIO -> {
                    videoIcon.visibility = View.GONE
                    audioIcon.run {
                        visibility = View.VISIBLE
                        text = if (duration != null && duration > 0) duration.formatMillisClock() else ""
                    }
                }
                else -> {
                    imageIcon.visibility = View.GONE
                    videoIcon.visibility = View.GONE
                    audioIcon.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Detaches the snap helper when one was attached, so the recycled list does not keep paging
     * for a previous post.
     */
    override fun unbind() {
        snapScrollListener?.let {
            RecyclerSnapUtils.detachSnapHelper(binding.mediaListRecyclerView, it)
        }
    }

    companion object {
        const val TAG = "FeedPostVH"
    }
}
