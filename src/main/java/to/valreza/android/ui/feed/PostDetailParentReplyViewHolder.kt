/*
 * Binds one ancestor reply row in the post-detail reply list. bind fills the author-styled text,
 * time and avatar, then registers LiveData observers with this holder as their lifecycle owner:
 * one for delete-button visibility and the avatar click, one for the access tier behind the reply
 * and delete buttons, and one in initTranslationLayout that switches between original and
 * translated text. Links tapped inside either content view come back through onUrlSelected,
 * which tries an in-app deep link first and falls back to the external browser.
 */
package to.valreza.android.ui.feed

import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.map
import androidx.lifecycle.lifecycleScope
import app.databinding.ReplyAncestorBinding
import to.valreza.android.R
import to.valreza.android.model.PostAccessTier
import to.valreza.android.model.ReplyListItem
import to.valreza.android.model.TranslationState
import to.valreza.android.ui.common.UrlListener
import to.valreza.android.utils.ExternalBrowserHelper
import to.valreza.android.utils.IntentUtils
import to.valreza.android.utils.ValrezaGlide
import to.valreza.android.utils.ValrezaTransformations
import to.valreza.android.utils.LocaleUtil
import to.valreza.android.utils.Log
import to.valreza.android.utils.TextBannerView
import to.valreza.android.utils.Toaster
import to.valreza.android.utils.DateUtils
import to.valreza.android.utils.getTag
import to.valreza.android.utils.joinLiveData
import to.valreza.android.utils.valrezaLaunch
import to.valreza.android.utils.show

/**
 * Acts as the UrlListener for its own two content views, so link taps never leave the holder.
 */
class PostDetailParentReplyViewHolder(
    lifecycleOwner: LifecycleOwner,
    adapter: ReplyListAdapter,
    private val binding: ReplyAncestorBinding,
) : PostDetailReplyListViewHolder(lifecycleOwner, adapter, binding.root), UrlListener {

    /**
     * Runs in a coroutine on lifecycleScope via valrezaLaunch, and any exception from parsing,
     * resolving or starting the deep link sends the same url to the external browser instead.
     */
    override fun onUrlSelected(url: String) {
        lifecycleScope.valrezaLaunch {
            val context = binding.root.context
            try {
                val deeplinkResult = IntentUtils.getInstance()
                    .handleIntentUri(context, Uri.parse(url))
                // Only the first element of the resolved pair, the intent, is used.
                context.startActivity(deeplinkResult.first)
            } catch (e: java.lang.Exception) {
                Log.errorWithThrowable(getTag(this), "invalid deeplink url", e)
                ExternalBrowserHelper.openExternalBrowserUrl(context, url)
            }
        }
    }

    /**
     * Each call re-registers listeners and observers, so the latest bound item's values replace
     * earlier click handlers.
     */
    override fun bindReplyItem(vm: PostDetailViewModel, item: ReplyListItem, position: Int, eventListener: FeedReplyListener) {
        val context = binding.root.context
        val reply = item.reply
        val authorProfile = item.authorProfile

        // Both text views report link taps to this holder, keeping translated and original content
        // behaving the same.
        binding.content.setEventListener(this)
        binding.content.setUrlTextColor(context.getColor(R.color.postUrlFilteredTextColor))
        binding.contentTranslated.setEventListener(this)
        binding.contentTranslated.setUrlTextColor(context.getColor(R.color.postUrlFilteredTextColor))

        // A null profile url skips the load, leaving the image view as it was.
        val profileUrl = authorProfile?.profileUrl
        if (profileUrl != null) {
            ValrezaGlide.loadImage(binding.profileImage, profileUrl)
        }

        // content
        binding.content.setText(
            FeedSpannableBuilder.buildAuthorSpannable(
                context,
                item.authorProfile?.name,
                item.authorProfile?.isCeleb,
                item.mentionedProfile?.name,
                reply.content
            ), TextView.BufferType.SPANNABLE
        )

        // time
        binding.createdAt.text = DateUtils.getInstance().formatRelative(reply.createdAt, true)

        // delete button visibility and profile click
        ValrezaTransformations.joinLiveData(vm.profileLive, vm.authUserLive).observe(this) { (profile, user) ->
            val viewerUid = profile?.uid
            val authorUid = reply.authorUid
            val userUid = user.uid
            // Shown when the signed-in uid matches either the view model's profile uid or the
            // reply's author uid; for example, author "a" with signed-in user "a" gives VISIBLE.
            binding.deleteButton.visibility = if (viewerUid == userUid || authorUid == userUid) View.VISIBLE else View.GONE

            // The avatar click is wired only for an existing, non-deleted author.
            if (authorProfile != null && !authorProfile.deleted) {
                binding.profileImage.setOnClickListener {
                    val profileIntent = IntentUtils.getInstance().getProfileIntent(context, authorProfile)
                    context.startActivity(profileIntent)
                }
            } else {
                binding.profileImage.setOnClickListener(null)
            }
        }

        // action listener buttons
        vm.postAccessTierLive.observe(this) { accessTier ->
            binding.replyButton.setOnClickListener {
                // Accessible opens the reply flow and NotAccessible closes. Any other tier goes
                // through applyAccessTier with an empty action, so only its error message appears.
                when (accessTier) {
                    is PostAccessTier.Accessible -> eventListener.onReplyClick(item)
                    is PostAccessTier.NotAccessible -> eventListener.onClose()
                    else -> applyAccessTier(accessTier) {}
                }
            }
            // The tier is captured per emission, and a new emission replaces this listener with
            // one holding the new tier.
            binding.deleteButton.setOnClickListener {
                applyAccessTier(accessTier) { eventListener.onReplyLike(item) }
            }
        }

        // translation
        initTranslationLayout(vm, item)
    }

    /**
     * Accessible and NotAccessible both run the action, while Deleted shows a banner and Blocked
     * shows a toast; the when covers these four cases.
     */
    fun applyAccessTier(accessTier: PostAccessTier, action: () -> Unit) {
        when (accessTier) {
            is PostAccessTier.Accessible -> { action() }
            is PostAccessTier.NotAccessible -> { action() }
            is PostAccessTier.Deleted -> showDeletedPostError()
            is PostAccessTier.Blocked -> showProhibitedActionError()
        }
    }

    /**
     * Needs the reply id for the per-reply translation state and the original content to request a
     * translation.
     */
    private fun initTranslationLayout(
        vm: PostDetailViewModel, item: ReplyListItem
    ) {
        val context = binding.root.context
        val reply = item.reply
        val authorProfile = item.authorProfile

        // translatable when the viewer is not the author and both languages are known and differ
        val liveTranslatable = vm.authUserLive.map {
            // Stays false when the author profile is null.
            var translatable = false
            if (authorProfile != null) {
                val authUserLang =
                    it.locale?.let { lang -> LocaleUtil.parseLocale(lang) }?.languageCode
                val targetLang =
                    authorProfile.locale?.let { lang -> LocaleUtil.parseLocale(lang) }?.languageCode
                // Example: viewer locale parses to "en", author to "ko", and the uids differ, so
                // the result is true; the same language or a missing locale on either side gives
                // false.
                translatable =
                    it.uid != authorProfile.uid && (authUserLang != null && targetLang != null && authUserLang != targetLang)
            }
            translatable
        }
        // The state is kept in the view model per reply id, so it outlives this holder's binding.
        val translationState = vm.getTranslationState(reply.id)
        ValrezaTransformations.joinLiveData(liveTranslatable, translationState).observe(this) { (isTranslatable, translationState) ->
            binding.translationLayout.visibility =
                if (isTranslatable) View.VISIBLE else View.GONE
            // At most one of translate, translating and show-original is visible, chosen by the
            // current state.
            binding.translateButton.visibility =
                if (isTranslatable && translationState is TranslationState.NotTranslated) View.VISIBLE else View.GONE
            binding.translatingStatus.visibility =
                if (isTranslatable && translationState is TranslationState.Translating) View.VISIBLE else View.GONE
            binding.showOriginalTextButton.visibility =
                if (isTranslatable && translationState is TranslationState.Translated) View.VISIBLE else View.GONE

            // Only the translated state hides the original text; every other case restores it.
            if (isTranslatable && translationState is TranslationState.Translated) {
                // A null translated content renders as an empty styled body rather than failing.
                val translatedContent = (translationState as TranslationState.Translated).content
                binding.content.visibility = View.GONE
                binding.contentTranslated.apply {
                    setText(FeedSpannableBuilder.buildAuthorSpannable(
                        context,
                        item.authorProfile?.name,
                        item.authorProfile?.isCeleb,
                        item.mentionedProfile?.name,
                        translatedContent ?: ""
                    ), TextView.BufferType.SPANNABLE)
                    visibility = View.VISIBLE
                }
            } else {
                binding.content.visibility = View.VISIBLE
                binding.contentTranslated.visibility = View.GONE
            }
        }

        // translate interaction
        binding.translateButton.setOnClickListener {
            // The resulting state changes reach the joined observer above, which updates the
            // buttons and text.
            vm.translate(reply.id, reply.content)
        }
        binding.showOriginalTextButton.setOnClickListener {
            // Resetting the state makes the observer show the original content again.
            vm.resetTranslation(reply.id) }
    }

    private fun showProhibitedActionError() {
        // Reports a Blocked tier.
        Toaster.show(itemView.context.getString(R.string.error_msg_prohibited_action))
    }

    private fun showDeletedPostError() {
        // The banner is attached to this row's root view and reports a Deleted tier.
        TextBannerView.create(binding.root, binding.root.context.getString(R.string.post_deleted)).show()
    }
}
