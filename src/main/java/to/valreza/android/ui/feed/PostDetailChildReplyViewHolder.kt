/*
 * Renders one child reply in a post's reply list and wires its clicks. `bind` fills the author
 * image, author-prefixed text and relative time, then observes view-model LiveData: profile and
 * auth user set the delete button and profile click, the access tier sets the reply and delete
 * clicks, and auth user plus translation state switch between original and translated text. Links
 * inside the text come back through `onUrlSelected` because the holder registers itself as
 * the `UrlListener` of both text views.
 */
package to.valreza.android.ui.feed

import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.map
import app.databinding.ItemReplyChildBinding
import to.valreza.android.R
import to.valreza.android.model.PostAccessTier
import to.valreza.android.model.ReplyListItem
import to.valreza.android.model.TranslationState
import to.valreza.android.ui.common.UrlListener
import to.valreza.android.utils.DateUtils
import to.valreza.android.utils.ExternalBrowserHelper
import to.valreza.android.utils.IntentUtils
import to.valreza.android.utils.ValrezaGlide
import to.valreza.android.utils.ValrezaTransformations
import to.valreza.android.utils.LocaleUtil
import to.valreza.android.utils.Log
import to.valreza.android.utils.SnackbarController
import to.valreza.android.utils.TextBannerView
import to.valreza.android.utils.Toaster
import to.valreza.android.utils.joinLiveData
import to.valreza.android.utils.valrezaLaunch

class PostDetailChildReplyViewHolder(
    lifecycleOwner: LifecycleOwner,
    adapter: ReplyListAdapter,
    private val binding: ItemReplyChildBinding,
) : PostDetailReplyListViewHolder(lifecycleOwner, adapter, binding.root), UrlListener {

    /**
     * Tries the URL as an in-app intent first; any exception while resolving or starting it falls
     * back to opening the URL in an external browser.
     */
    override fun onUrlSelected(url: String) {
        lifecycleScope.valrezaLaunch {
            val context = binding.root.context
            try {
                val (intent, _) = IntentUtils.getInstance().handleIntentUri(context, Uri.parse(url))
                context.startActivity(intent)
            } catch (e: Exception) {
                Log.errorWithThrowable("ListGroupVH", "invalid deeplink url", e)
                ExternalBrowserHelper.openExternalBrowserUrl(context, url)
            }
        }
    }

    /**
     * Called once per item binding. The view-model observers below are registered with this holder
     * as owner, and their callbacks install the click listeners, so those listeners exist only
     * after the LiveData emits.
     */
    override fun bindReplyItem(
        vm: PostDetailViewModel,
        item: ReplyListItem,
        position: Int,
        eventListener: FeedReplyListener
    ) {
        val context = binding.root.context
        val reply = item.reply
        val replyAuthorProfile = item.authorProfile

        with(binding) {
            // Both text views get the same listener and link colour so links behave alike in
            // original and translated text.
            content.setEventListener(this@PostDetailChildReplyViewHolder)
            content.setUrlTextColor(context.getColor(R.color.postUrlFilteredTextColor))
            contentTranslated.setEventListener(this@PostDetailChildReplyViewHolder)
            contentTranslated.setUrlTextColor(context.getColor(R.color.postUrlFilteredTextColor))
            // When the author or its image URL is null, no image load is started.
            replyAuthorProfile?.profileUrl?.let {
                ValrezaGlide.loadImage(profileImage, it)
            }

            // Builds the reply body as a spannable headed by the author name, celeb flag and
            // mentioned name; the translation path rebuilds it the same way with translated
            // content.
            val authorSpannable = FeedSpannableBuilder.buildAuthorSpannable(
                context,
                replyAuthorProfile?.name,
                replyAuthorProfile?.isCeleb,
                item.mentionedProfile?.name,
                reply.content,
            )
            content.setText(authorSpannable, TextView.BufferType.SPANNABLE)
            createdAt.text = DateUtils.getInstance().formatRelative(reply.createdAt, true)
        }

        // Joined LiveData emits a pair each time either source changes, so both visibility and the
        // profile click are recomputed.
        ValrezaTransformations.joinLiveData(vm.profileLive, vm.authUserLive).observe(this) { (profile, authUser) ->
            val aUid = profile?.uid
            val rUid = reply.authorUid
            val eUid = authUser.uid

            // Shown only when the current user matches the profile or wrote the reply
            binding.deleteButton.visibility = if (aUid == eUid || rUid == eUid) {
                View.VISIBLE
            } else {
                View.GONE
            }

            // Deleted or missing authors get no profile click listener here.
            if (replyAuthorProfile != null && !replyAuthorProfile.deleted) {
                binding.profileImage.setOnClickListener {
                    context.startActivity(
                        IntentUtils.getInstance().getProfileIntent(context, replyAuthorProfile)
                    )
                }
            } else {
                binding.profileImage.setOnClickListener(null)
            }
        }

        // Listeners are reinstalled on every tier emission so each click acts on the latest tier.
        vm.postAccessTierLive.observe(this) { accessTier ->
            binding.replyButton.setOnClickListener {
                // Deleted and Blocked reach `handleAccessTier` with an empty action, so only the
                // message is shown.
                when (accessTier) {
                    is PostAccessTier.Accessible -> eventListener.onReplyClick(item)
                    is PostAccessTier.NotAccessible -> eventListener.onClose()
                    else -> handleAccessTier(accessTier) { /* no action */ }
                }
            }

            binding.deleteButton.setOnClickListener {
                handleAccessTier(accessTier) { eventListener.onReplyLike(item) }
            }
        }

        initTranslationLayout(vm, item)
    }

    /**
     * Accessible and NotAccessible both run `action`. Deleted shows a snackbar banner and Blocked
     * shows a toast, and neither runs `action`.
     */
    private fun handleAccessTier(tier: PostAccessTier, action: () -> Unit) {
        when (tier) {
            is PostAccessTier.Accessible -> {
                action()
            }

            is PostAccessTier.NotAccessible -> {
                action()
            }

            is PostAccessTier.Deleted -> {
                showDeletedMessage()
            }

            is PostAccessTier.Blocked -> {
                showProhibitedMessage()
            }
        }
    }

    private fun initTranslationLayout(vm: PostDetailViewModel, item: ReplyListItem) {
        val context = binding.root.context
        val reply = item.reply
        val replyAuthorProfile = item.authorProfile

        // Translatable when the reply is someone else's and written in another language
        val translatable = vm.authUserLive.map { user ->
            replyAuthorProfile?.let {
                val userLocale = user.locale?.let { LocaleUtil.parseLocale(it)?.languageCode }
                val profileLocale =
                    replyAuthorProfile.locale?.let { LocaleUtil.parseLocale(it)?.languageCode }

                user.uid != replyAuthorProfile.uid && userLocale != null && profileLocale != null && userLocale != profileLocale
            } ?: false
        }

        // Reacts to both the auth user and this reply's translation state, which is looked up by
        // reply id.
        ValrezaTransformations.joinLiveData(
            translatable,
            vm.getTranslationState(reply.id)
        ).observe(this) { (isTranslatable, translationState) ->
            with(binding) {
                translationLayout.visibility = if (isTranslatable) View.VISIBLE else View.GONE
                // Under a translatable reply, at most one of translate, translating and
                // show-original is visible, chosen by the state type.
                translateButton.visibility = if (isTranslatable
                    && translationState is TranslationState.NotTranslated
                ) View.VISIBLE else View.GONE
                translatingStatus.visibility = if (isTranslatable
                    && translationState is TranslationState.Translating
                ) View.VISIBLE else View.GONE
                showOriginalTextButton.visibility = if (isTranslatable
                    && translationState is TranslationState.Translated
                ) View.VISIBLE else View.GONE

                // A Translated state with null content shows an empty body after the author
                // prefix.
                if (isTranslatable && translationState is TranslationState.Translated) {
                    val authorSpannable = FeedSpannableBuilder.buildAuthorSpannable(
                        context,
                        item.authorProfile?.name,
                        item.authorProfile?.isCeleb,
                        item.mentionedProfile?.name,
                        translationState.content ?: ""
                    )
                    content.visibility = View.GONE
                    contentTranslated.setText(authorSpannable, TextView.BufferType.SPANNABLE)
                    contentTranslated.visibility = View.VISIBLE
                } else {
                    content.visibility = View.VISIBLE
                    contentTranslated.visibility = View.GONE
                }
            }
        }

        with(binding) {
            // These calls only change view-model state, and the observer above redraws the layout
            // when `getTranslationState` emits.
            translateButton.setOnClickListener { vm.translate(reply.id, reply.content) }
            showOriginalTextButton.setOnClickListener { vm.resetTranslation(reply.id) }
        }
    }

    private fun showProhibitedMessage() {
        Toaster.show(itemView.context.getString(R.string.error_msg_prohibited_action))
    }

    /**
     * The banner is attached to this item's root view.
     */
    private fun showDeletedMessage() {
        TextBannerView.create(binding.root, binding.root.context.getString(R.string.post_deleted)).show()
    }
}
