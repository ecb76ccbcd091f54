package to.valreza.android.ui.alarm

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import app.databinding.ItemAlarmListBinding
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import to.valreza.android.R
import to.valreza.android.api.model.Alarm
import to.valreza.android.api.model.AlarmFeedMentionedOnCommentData
import to.valreza.android.api.model.AlarmFeedNewPostData
import to.valreza.android.api.model.AlarmFeedPostLikeData
import to.valreza.android.api.model.AlarmFeedPostRepliedData
import to.valreza.android.api.model.AlarmGeneralTextData
import to.valreza.android.api.model.AlarmGiftDmReceivedData
import to.valreza.android.api.model.AlarmMembershipDeletedData
import to.valreza.android.api.model.AlarmNewStoreProductData
import to.valreza.android.api.model.AlarmNewSubscriptionData
import to.valreza.android.api.model.AlarmPurchaseMediaChatData
import to.valreza.android.api.model.AlarmPurchasePayPostData
import to.valreza.android.api.model.AlarmPurchaseStoreProductData
import to.valreza.android.api.model.AlarmRenewSubscriptionData
import to.valreza.android.api.model.AlarmSubscriptionExpirationNoticedData
import to.valreza.android.api.model.AlarmSubscriptionExpiredData
import to.valreza.android.api.model.AlarmType
import to.valreza.android.model.MainActivityReservedAction
import to.valreza.android.model.Profile
import to.valreza.android.model.SettingActivityTarget
import to.valreza.android.repo.GiftRepository
import to.valreza.android.repo.ProfileRepository
import to.valreza.android.ui.model.main.MainTab
import to.valreza.android.ui.model.post.wall.PostListTab
import to.valreza.android.utils.IntentUtils
import to.valreza.android.utils.JsonUtils
import to.valreza.android.utils.LifecycleViewHolder
import to.valreza.android.utils.ValrezaGlide
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.ValrezaTransformations
import to.valreza.android.utils.ValrezaUrl
import to.valreza.android.utils.Log
import to.valreza.android.utils.DateUtils
import to.valreza.android.utils.getHtmlImageGetter
import to.valreza.android.utils.getTag
import to.valreza.android.utils.valrezaLaunch

/**
 * Binds one row of the alarm list. bindItem clears every view, then picks a binder by the alarm's
 * type string. Each binder parses the type-specific JSON in item.data and falls back to the
 * unsupported row when required fields are missing. It then fills the avatar, an HTML description
 * whose sender name is a tappable span, the relative time, and an optional thumbnail or badge.
 * Profile and gift data arrive later through LiveData or a coroutine, so those parts of the row
 * fill in after bindItem returns.
 */
class AlarmListViewHolder(lifecycleOwner: LifecycleOwner, internal val binding: ItemAlarmListBinding) :
    LifecycleViewHolder(lifecycleOwner, binding.root) {

    /**
     * Absolute date format for subscription expiry dates in the membership-deleted,
     * expiration-notice and expired rows. The createdAt line uses DateUtils' relative format
     * instead.
     */
    private val dateFormatter = DateUtils.getInstance().getFullDateFormatter()

    /**
     * Runs on every bind of this holder, including rebinds of a recycled holder. Only the
     * new-store-product row reads vm.
     */
    fun bindItem(
        vm: AlarmListViewModel,
        item: Alarm,
    ) {
        // The row's own view context supplies the string resources, and every click handler starts
        // activities from it.
        val context = binding.root.context

        // Must run before any binder. Binders only switch on the pieces they need (button,
        // thumbnail, lock icon, external-link badge, root click) and rarely switch them off, so
        // without this a recycled row would keep the previous alarm's thumbnail, badge or click
        // target.
        resetViews(context)

        // The type is compared as its raw string value. Any value not listed here drops to the
        // else branch and shows the unsupported text.
        when (item.type) {
            // The holder passes itself as the LifecycleOwner, so the observers and coroutines each
            // binder starts are scoped to the holder itself.
            AlarmType.GiftDmReceived.string -> bindGiftDmReceivedItem(context, this, item)
            AlarmType.PurchaseMediaChat.string -> bindPurchaseMediaChatItem(context, this, item)
            AlarmType.PostCreated.string -> bindPostCreatedItem(context, this, item)
            AlarmType.PostReplied.string -> bindPostRepliedItem(context, this, item)
            AlarmType.PostLike.string -> bindPostLikeItem(context, this, item)
            AlarmType.MentionedOnComment.string -> bindMentionedOnCommentItem(context, this, item)
            AlarmType.PurchasePayPost.string -> bindPurchasePayPostItem(context, this, item)
            AlarmType.NewSubscription.string -> bindNewSubscriptionItem(context, this, item)
            AlarmType.RenewSubscription.string -> bindRenewSubscriptionItem(context, this, item)
            AlarmType.SubscriptionExpirationNotice.string ->
                bindSubscriptionExpirationNoticeItem(
                    context,
                    this,
                    item,
                )
            AlarmType.SubscriptionExpired.string ->
                bindSubscriptionExpiredItem(
                    context,
                    this,
                    item,
                )
            AlarmType.MembershipDeleted.string ->
                bindMembershipDeletedItem(
                    context,
                    this,
                    item,
                )
            AlarmType.FailedToRenewSubscription.string ->
                bindFailedToRenewSubscriptionItem(
                    context,
                    this,
                    item,
                )
            // Only this branch needs vm: the row joins vm.screeningInfo with the profile and sends
            // its product link through vm when tapped.
            AlarmType.NewStoreProduct.string ->
                bindNewStoreProductItem(
                    context,
                    this,
                    vm,
                    item,
                )
            AlarmType.PurchaseStoreProduct.string ->
                bindPurchaseStoreProductItem(
                    context,
                    this,
                    item,
                )
            AlarmType.GeneralText.string -> bindGeneralTextItem(context, this, item)
            AlarmType.BirthdayAlertCreator.string -> bindBirthdayAlertCreatorItem(context, this, item)
            AlarmType.BirthdayAlertFollower.string -> bindBirthdayAlertFollowerItem(context, this, item)
            AlarmType.BirthdayAlertSetPublic.string -> bindBirthdayAlertSetPublicItem(context, this, item)
            else -> bindUnsupportedItem(context, this, item)
        }
    }

    /**
     * Birthday row for a creator. Unlike the LiveData-based rows, the profile is fetched once in a
     * coroutine. A tap opens the main screen with no tab and no reserved action.
     */
    private fun bindBirthdayAlertCreatorItem(context: Context, lifecycleOwner: LifecycleOwner, item: Alarm) {
        // With no sender this returns early, which leaves the row as resetViews left it: blank
        // text, no image and no click.
        val fromUid = item.fromUid ?: return

        val onClickItem = { _: Context -> openMainTab(context, null, null) }

        // The fetch suspends, so the avatar and description appear only after it returns.
        // createdAt and the root click below are set immediately.
        lifecycleOwner.lifecycleScope.valrezaLaunch {
            val profile = ProfileRepository.getInstance().getProfileSuspend(fromUid)

            // Runs even when the fetch returned null. In that case the avatar gets no URL and its
            // click does nothing.
            bindProfileImage(context, profile)

            if (profile != null) {
                val birthDate = profile.birthDate
                // The name is HTML-escaped because the formatted string is parsed as HTML later.
                // birthDate is inserted as stored on the profile.
                val description = context.getString(R.string.alarm_list_item_desc_birthday_creator, escapeHtml(profile.name),birthDate)
                setProfileClickableDescription(
                    context,
                    binding.description,
                    description,
                    profile,
                    onClick = onClickItem,
                )
            }
        }

        binding.createdAt.text = DateUtils.getInstance().formatRelative(item.createdAt)

        // Tapping anywhere on the row does the same as tapping the description outside the name.
        binding.root.setOnClickListener {
            onClickItem(context)
        }
    }

    /**
     * Birthday row for a follower. The sender's uid is the target, and a tap opens that user's
     * post list on the POST tab.
     */
    private fun bindBirthdayAlertFollowerItem(context: Context, lifecycleOwner: LifecycleOwner, item: Alarm) {
        val targetUid = item.fromUid ?: return

        // The lambda ignores its argument and uses the bind-time context, which is the same
        // context setProfileClickableDescription passes in.
        val onClickItem = { _: Context ->
            openUserPosts(context, targetUid, PostListTab.POST)
        }

        lifecycleOwner.lifecycleScope.valrezaLaunch {
            val profile = ProfileRepository.getInstance().getProfileSuspend(targetUid)

            bindProfileImage(context, profile)

            if(profile != null) {
                val birthDate = profile.birthDate
                val description = context.getString(
                    R.string.alarm_list_item_desc_birthday_follower,
                    escapeHtml(profile.name),
                    birthDate
                )
                setProfileClickableDescription(context, binding.description, description, profile, onClick = onClickItem)
            }
        }

        binding.createdAt.text = DateUtils.getInstance().formatRelative(item.createdAt)

        binding.root.setOnClickListener { onClickItem(context) }
    }

    /**
     * Birthday prompt about making the date public. The sender's name fills the text, and a tap
     * opens the account-edit settings screen.
     */
    private fun bindBirthdayAlertSetPublicItem(context: Context, lifecycleOwner: LifecycleOwner, item: Alarm) {
        val fromUid = item.fromUid ?: return

        val onClickItem = { _: Context ->
            openAccountEdit(context)
        }

        lifecycleOwner.lifecycleScope.valrezaLaunch {
            val profile = ProfileRepository.getInstance().getProfileSuspend(fromUid)

            bindProfileImage(context, profile)

            if(profile != null) {
                val description = context.getString(
                    R.string.alarm_list_item_desc_birthday_set_public,
                    escapeHtml(profile.name)
                )
                setProfileClickableDescription(context, binding.description, description, profile, onClick = onClickItem)
            }
        }

        binding.createdAt.text = DateUtils.getInstance().formatRelative(item.createdAt)

        binding.root.setOnClickListener { onClickItem(context) }
    }

    /**
     * Called from every profile emission, so the avatar URL and its click target always match the
     * latest profile. A null profile passes a null URL and makes taps do nothing; the unsupported
     * row clears the avatar this way too.
     */
    private fun bindProfileImage(context: Context, profile: Profile?) {
        ValrezaGlide.loadProfileImage(binding.profileImage, profile?.profileUrl)

        binding.profileImage.setOnClickListener {
            if (profile == null) return@setOnClickListener

            context.startActivity(IntentUtils.getInstance().getProfileIntent(context, profile))
        }
    }

    /**
     * Renewal-failure row. Only the sender uid is needed, since there is no JSON payload to parse.
     * A tap opens the main feed.
     */
    private fun bindFailedToRenewSubscriptionItem(context: Context, lifecycleOwner: LifecycleOwner, item: Alarm) {
        val fromUid = try {
            // requireNotNull throws IllegalArgumentException on a null uid. The catch turns that
            // into a log entry, a Sentry capture and a null result, which the check below routes
            // to the unsupported row.
            val fromUid = requireNotNull(item.fromUid)
            fromUid
        } catch (e: Exception) {
            Log.errorWithThrowable(getTag(), "failed to get alarmItem data, type: ${item.type}", e)
            ValrezaSentry.capture(e)
            null
        }

        if (fromUid == null) {
            bindUnsupportedItem(context, lifecycleOwner, item)
            return
        }

        val onClickItem = { itemContext: Context ->
            openMainFeed(itemContext)
        }

        // The observer can fire several times as the profile updates. Each emission re-binds the
        // avatar and rebuilds the description, and no description is drawn until a non-null
        // profile arrives.
        ProfileRepository.getInstance().getLiveProfile(fromUid).observe(
            lifecycleOwner,
            { profile ->
                bindProfileImage(context, profile)

                if (profile != null) {
                    val description = context.getString(
                        R.string.alarm_list_item_desc_renew_subs_failed,
                        escapeHtml(profile.name),
                    )
                    setProfileClickableDescription(
                        context,
                        binding.description,
                        description,
                        profile,
                        onClick = onClickItem,
                    )
                }
            },
        )

        binding.createdAt.text = DateUtils.getInstance().formatRelative(item.createdAt)

        binding.root.setOnClickListener {
            onClickItem(context)
        }
    }

    /**
     * Server-written text row. The message is used as HTML as-is, with no escaping and no
     * clickable name. No row click is set, so the listener cleared by resetViews stays cleared.
     */
    private fun bindGeneralTextItem(context: Context, lifecycleOwner: LifecycleOwner, item: Alarm) {
        val fromUid = item.fromUid
        // Unlike most binders, a parse failure here is only logged and not sent to Sentry.
        val data = try {
            JsonUtils.fromJson<AlarmGeneralTextData>(item.data)
        } catch (e: Exception) {
            Log.errorWithThrowable(getTag(), "bindGeneralTextItem failed, parseAlarmItemData", e)
            null
        }

        if (fromUid == null || data == null) {
            bindUnsupportedItem(context, lifecycleOwner, item)
            return
        }

        // The profile is observed only for the avatar; the description does not depend on it.
        ProfileRepository.getInstance().getLiveProfile(fromUid).observe(
            lifecycleOwner,
            { profile ->
                bindProfileImage(context, profile)
            },
        )

        // Set synchronously, so the message shows before the profile arrives.
        binding.description.setDescription(data.message)

        binding.createdAt.text = DateUtils.getInstance().formatRelative(item.createdAt)
    }

    /**
     * Gift-in-DM row. It needs both the sender uid and the gift id from the payload, and a tap
     * opens the sender's profile.
     */
    private fun bindGiftDmReceivedItem(context: Context, lifecycleOwner: LifecycleOwner, item: Alarm) {
        // The null-uid check and the JSON parse share one try block, so either failure yields null
        // to null and the unsupported row.
        val (fromUid, data) = try {
            val fromUid = requireNotNull(item.fromUid)
            val data = JsonUtils.fromJson<AlarmGiftDmReceivedData>(item.data)
            fromUid to data
        } catch (e: Exception) {
            Log.errorWithThrowable(getTag(), "failed to get alarmItem data, type: ${item.type}", e)
            ValrezaSentry.capture(e)
            null to null
        }

        if (fromUid == null || data == null) {
            bindUnsupportedItem(context, lifecycleOwner, item)
            return
        }

        val onClickItem = { itemContext: Context ->
            openProfile(itemContext, fromUid)
        }

        val profileLive = ProfileRepository.getInstance().getLiveProfile(fromUid)
        val giftLive = GiftRepository.getInstance().fetchGiftLive(data.giftId)

        // The profile and the gift come from two LiveData sources. The joined stream hands both to
        // one callback, destructured as (profile, gift), because the description needs the gift's
        // local name as well as the sender.
        ValrezaTransformations.joinLiveData(profileLive, giftLive)
            .observe(
                lifecycleOwner,
                { (profile, gift) ->
                    bindProfileImage(context, profile)

                    if (profile != null) {
                        val description: String = context.getString(
                            R.string.alarm_list_item_desc_gift_dm_received_with_gift_data,
                            escapeHtml(profile.name),
                            gift?.getLocalName(),
                            data.amount.toString(),
                        )
                        setProfileClickableDescription(
                            context,
                            binding.description,
                            description,
                            profile,
                            onClick = onClickItem,
                        )
                    }
                },
            )

        binding.createdAt.text = DateUtils.getInstance().formatRelative(item.createdAt)

        binding.root.setOnClickListener {
            onClickItem(context)
        }
    }

    /**
     * Membership-removed row. The profile shown is the subscription's target, not item.fromUid, so
     * this row needs no sender. A tap opens that user's post list.
     */
    private fun bindMembershipDeletedItem(context: Context, lifecycleOwner: LifecycleOwner, item: Alarm) {
        val data = try {
            JsonUtils.fromJson<AlarmMembershipDeletedData>(item.data)
        } catch (e: Exception) {
            Log.errorWithThrowable(getTag(), "failed to get alarmItem data, type: ${item.type}", e)
            ValrezaSentry.capture(e)
            null
        }

        if (data == null) {
            bindUnsupportedItem(context, lifecycleOwner, item)
            return
        }

        // Read once here and captured by the observer, so every emission formats the same values.
        val targetUid = data.subscription.targetUid
        val membershipTitle = data.membership.title
        val expiresOnString = data.subscription.expiresOn

        val onClickItem = { itemContext: Context ->
            openUserPosts(itemContext, targetUid, PostListTab.POST)
        }

        val profileLive = ProfileRepository.getInstance().getLiveProfile(targetUid)
        profileLive.observe(
            lifecycleOwner,
            { profile ->
                bindProfileImage(context, profile)

                if (profile != null) {
                    // Both the target's name and the membership title are escaped, since the
                    // result is parsed as HTML. When expiresOn is null, the date argument becomes
                    // an empty string.
                    val description: String = context.getString(
                        R.string.alarm_list_item_desc_membership_plan_deleted,
                        escapeHtml(profile.name),
                        escapeHtml(membershipTitle),
                        expiresOnString?.let { dateFormatter.format(it) } ?: "",
                    )
                    setProfileClickableDescription(
                        context,
                        binding.description,
                        description,
                        profile,
                        onClick = onClickItem,
                    )
                }
            },
        )

        binding.createdAt.text = DateUtils.getInstance().formatRelative(item.createdAt)

        binding.root.setOnClickListener {
            onClickItem(context)
        }
    }

    /**
     * Mention row. A tap opens the post detail for data.postId with no reply id, and the row shows
     * a preview of the post.
     */
    private fun bindMentionedOnCommentItem(context: Context, lifecycleOwner: LifecycleOwner, item: Alarm) {
        val (fromUid, data) = try {
            val fromUid = requireNotNull(item.fromUid)
            val data = JsonUtils.fromJson<AlarmFeedMentionedOnCommentData>(item.data)
            fromUid to data
        } catch (e: Exception) {
            Log.errorWithThrowable(getTag(), "failed to get alarmItem data, type: ${item.type}", e)
            ValrezaSentry.capture(e)
            null to null
        }

        if (fromUid == null || data == null) {
            bindUnsupportedItem(context, lifecycleOwner, item)
            return
        }

        val onClickItem = { ownerContext: Context ->
            openComment(ownerContext, data.postId, null)
        }

        ProfileRepository.getInstance().getLiveProfile(fromUid).observe(
            lifecycleOwner,
            { profile ->
                bindProfileImage(context, profile)

                if (profile != null) {
                    val description: String = context.getString(
                        R.string.alarm_list_item_desc_metioned_on_comment,
                        escapeHtml(profile.name),
                    )
                    setProfileClickableDescription(
                        context,
                        binding.description,
                        description,
                        profile,
                        onClick = onClickItem,
                    )
                }
            },
        )

        // A thumbnail URL wins. Without one, hasExternalLink == true shows the link badge, and
        // false or null shows the lock icon. Example: thumbnailUrl null and hasExternalLink null
        // gives the lock icon.
        if (data.thumbnailUrl == null) {
            if (data.hasExternalLink == true) {
                binding.externalLinkLayout.visibility = View.VISIBLE
            } else {
                binding.lockedLayout.visibility = View.VISIBLE
            }
        } else {
            // Every thumbnail in this class uses this same load chain, sized with
            // ValrezaGlide.getProfileSizePx(). The view is made visible afterwards because resetViews hid
            // it.
            Glide.with(context)
                .load(data.thumbnailUrl)
                .override(ValrezaGlide.getProfileSizePx())
                .centerCrop()
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.detailedImage)
            binding.detailedImage.visibility = View.VISIBLE
        }

        binding.createdAt.text = DateUtils.getInstance().formatRelative(item.createdAt)

        binding.root.setOnClickListener {
            onClickItem(context)
        }
    }

    /**
     * New-store-product row. The avatar, the description and the row click are all set inside the
     * joined observer, so the row has no click target until a non-null profile arrives.
     */
    private fun bindNewStoreProductItem(
        context: Context,
        lifecycleOwner: LifecycleOwner,
        vm: AlarmListViewModel,
        item: Alarm,
    ) {
        val fromUid = item.fromUid
        // Parse failures here are logged but not sent to Sentry.
        val data = try {
            JsonUtils.fromJson<AlarmNewStoreProductData>(item.data)
        } catch (e: Exception) {
            Log.errorWithThrowable(getTag(), "failed to get alarmItem data, type: ${item.type}", e)
            null
        }

        if (fromUid == null || data == null) {
            bindUnsupportedItem(context, lifecycleOwner, item)
            return
        }

        val profileLive = ProfileRepository.getInstance().getLiveProfile(fromUid)
        val screeningInfoLive = vm.screeningInfo

        // Emissions come from joining the profile with vm.screeningInfo, and the callback
        // destructures both.
        ValrezaTransformations.joinLiveData(profileLive, screeningInfoLive).observe(
            lifecycleOwner,
            { (profile, screeningInfo) ->
                bindProfileImage(context, profile)

                if (profile != null) {
                    // A tap opens the main screen on the Store tab with the OPEN_NEW_STORE_PRODUCT
                    // reserved action, then hands the product's link to the view model.
                    val onClickItem: (ownerContext: Context) -> Unit = { ownerContext ->
                        openMainTab(ownerContext, MainTab.Store, MainActivityReservedAction.OPEN_NEW_STORE_PRODUCT)

                        updateViewModel(
                            vm,
                            true,
                            data.productId,
                        )
                    }

                    val description = context.getString(
                        R.string.alarm_list_item_desc_new_store_product,
                        escapeHtml(profile.name),
                        escapeHtml(data.productTitle),
                    )
                    setProfileClickableDescription(
                        context,
                        binding.description,
                        description,
                        profile,
                        onClick = onClickItem,
                    )

                    // Set here, not at the end of the binder, because onClickItem exists only once
                    // the profile is known.
                    binding.root.setOnClickListener {
                        onClickItem(context)
                    }
                }
            },
        )

        // The thumbnail shows only when the product has one. Otherwise it is set GONE explicitly,
        // matching the reset state.
        binding.detailedImage.apply {
            if (data.productThumbnailUrl != null) {
                Glide.with(context)
                    .load(data.productThumbnailUrl)
                    .override(ValrezaGlide.getProfileSizePx())
                    .centerCrop()
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(binding.detailedImage)
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }

        binding.createdAt.text = DateUtils.getInstance().formatRelative(item.createdAt)
    }

    /**
     * Builds the product path from productId with ValrezaUrl, turns it into a URL string and passes
     * it to vm.openAuthBridgedLink.
     */
    internal fun updateViewModel(
        vm: AlarmListViewModel,
        isAuthentic: Boolean,
        productId: String,
    ) {
        vm.requestOpenAuthBridgedLink(
            ValrezaUrl.getInstance()
                .buildProductPath(productId)
                .uri()
                .toString(),
        )
    }

    /**
     * New-subscription row. A tap opens the subscriber's profile.
     */
    private fun bindNewSubscriptionItem(context: Context, lifecycleOwner: LifecycleOwner, item: Alarm) {
        val (fromUid, data) = try {
            // item.fromUid is not forced non-null inside the try. A null uid therefore skips the
            // catch and is handled by the check below, with no Sentry capture.
            item.fromUid to JsonUtils.fromJson<AlarmNewSubscriptionData>(item.data)
        } catch (e: Exception) {
            Log.errorWithThrowable(getTag(), "failed to get alarmItem data, type: ${item.type}", e)
            ValrezaSentry.capture(e)
            null to null
        }

        if (fromUid == null || data == null) {
            bindUnsupportedItem(context, lifecycleOwner, item)
            return
        }

        val onClickItem = { ownerContext: Context ->
            openProfile(ownerContext, fromUid)
        }

        ProfileRepository.getInstance().getLiveProfile(fromUid).observe(
            lifecycleOwner,
            { profile ->
                bindProfileImage(context, profile)

                if (profile != null) {
                    // The text depends on whether the payload names a plan. With a title, the _v3
                    // string carries both name and title. When membership or its title is null,
                    // the shorter string carries the name only.
                    val description = data.membership?.title?.let {
                        context.getString(
                            R.string.alarm_list_item_desc_new_subs_with_membership_data_v3,
                            escapeHtml(profile.name),
                            escapeHtml(it),
                        )
                    } ?: context.getString(
                        R.string.alarm_list_item_desc_new_subs,
                        escapeHtml(profile.name),
                    )
                    setProfileClickableDescription(
                        context,
                        binding.description,
                        description,
                        profile,
                        onClick = onClickItem,
                    )
                }
            },
        )

        binding.createdAt.text = DateUtils.getInstance().formatRelative(item.createdAt)

        binding.root.setOnClickListener {
            onClickItem(context)
        }
    }

    /**
     * New-post row. A tap opens the post detail. The text includes the post content, escaped, or
     * an empty string when the post is absent.
     */
    private fun bindPostCreatedItem(context: Context, lifecycleOwner: LifecycleOwner, item: Alarm) {
        val (fromUid, data) = try {
            val fromUid = requireNotNull(item.fromUid)
            val data = JsonUtils.fromJson<AlarmFeedNewPostData>(item.data)
            fromUid to data
        } catch (e: Exception) {
            Log.errorWithThrowable(getTag(), "failed to get alarmItem data, type: ${item.type}", e)
            ValrezaSentry.capture(e)
            null to null
        }

        if (fromUid == null || data == null) {
            bindUnsupportedItem(context, lifecycleOwner, item)
            return
        }

        val onClickItem = { itemContext: Context ->
            openComment(itemContext, data.postId, null)
        }

        ProfileRepository.getInstance().getLiveProfile(fromUid).observe(
            lifecycleOwner,
            { profile ->
                bindProfileImage(context, profile)

                if (profile != null) {
                    val description: String = context.getString(
                        R.string.alarm_list_item_desc_new_post,
                        escapeHtml(profile.name),
                        escapeHtml(data.post?.content ?: ""),
                    )
                    setProfileClickableDescription(
                        context,
                        binding.description,
                        description,
                        profile,
                        onClick = onClickItem,
                    )
                }
            },
        )

        // The order here differs from the mention, like and reply rows. A null thumbnail always
        // shows the lock icon, and the link badge is checked only when a thumbnail exists, in
        // which case the thumbnail is not loaded. Example: thumbnailUrl set and hasExternalLink
        // true shows the badge while detailedImage stays GONE.
        when {
            data.thumbnailUrl == null -> {
                binding.lockedLayout.visibility = View.VISIBLE
            }
            data.hasExternalLink == true -> binding.externalLinkLayout.visibility = View.VISIBLE
            else -> {
                Glide.with(context)
                    .load(data.thumbnailUrl)
                    .override(ValrezaGlide.getProfileSizePx())
                    .centerCrop()
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(binding.detailedImage)
                binding.detailedImage.visibility = View.VISIBLE
            }
        }

        binding.createdAt.text = DateUtils.getInstance().formatRelative(item.createdAt)

        binding.root.setOnClickListener {
            onClickItem(context)
        }
    }

    /**
     * Post-like row. A tap opens the liked post, and the preview follows the same thumbnail,
     * link-badge, lock order as the mention row.
     */
    private fun bindPostLikeItem(context: Context, lifecycleOwner: LifecycleOwner, item: Alarm) {
        val (fromUid, data) = try {
            val fromUid = requireNotNull(item.fromUid)
            val data = JsonUtils.fromJson<AlarmFeedPostLikeData>(item.data)
            fromUid to data
        } catch (e: Exception) {
            Log.errorWithThrowable(getTag(), "failed to get alarmItem data, type: ${item.type}", e)
            ValrezaSentry.capture(e)
            null to null
        }

        if (fromUid == null || data == null) {
            bindUnsupportedItem(context, lifecycleOwner, item)
            return
        }

        val onClickItem = { itemContext: Context ->
            openComment(itemContext, data.postId, null)
        }

        ProfileRepository.getInstance().getLiveProfile(fromUid).observe(
            lifecycleOwner,
            { profile ->
                bindProfileImage(context, profile)

                if (profile != null) {
                    val description: String = context.getString(
                        R.string.alarm_list_item_desc_post_like,
                        escapeHtml(profile.name),
                    )
                    setProfileClickableDescription(
                        context,
                        binding.description,
                        description,
                        profile,
                        onClick = onClickItem,
                    )
                }
            },
        )

        // createdAt does not depend on the preview views, so setting it before them changes
        // nothing.
        binding.createdAt.text = DateUtils.getInstance().formatRelative(item.createdAt)

        if (data.thumbnailUrl == null) {
            if (data.hasExternalLink == true) {
                binding.externalLinkLayout.visibility = View.VISIBLE
            } else {
                binding.lockedLayout.visibility = View.VISIBLE
            }
        } else {
            Glide.with(context)
                .load(data.thumbnailUrl)
                .override(ValrezaGlide.getProfileSizePx())
                .centerCrop()
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.detailedImage)
            binding.detailedImage.visibility = View.VISIBLE
        }

        binding.root.setOnClickListener {
            onClickItem(context)
        }
    }

    /**
     * Reply row. It uses the same layout and preview rules as the like row, with the reply string
     * and a tap that opens the post detail with no reply id.
     */
    private fun bindPostRepliedItem(context: Context, lifecycleOwner: LifecycleOwner, item: Alarm) {
        val (fromUid, data) = try {
            val fromUid = requireNotNull(item.fromUid)
            val data = JsonUtils.fromJson<AlarmFeedPostRepliedData>(item.data)
            fromUid to data
        } catch (e: Exception) {
            Log.errorWithThrowable(getTag(), "failed to get alarmItem data, type: ${item.type}", e)
            ValrezaSentry.capture(e)
            null to null
        }

        if (fromUid == null || data == null) {
            bindUnsupportedItem(context, lifecycleOwner, item)
            return
        }

        val onClickItem = { ownerContext: Context ->
            openComment(ownerContext, data.postId, null)
        }

        ProfileRepository.getInstance().getLiveProfile(fromUid).observe(
            lifecycleOwner,
            { profile ->
                bindProfileImage(context, profile)

                if (profile != null) {
                    val description: String = context.getString(
                        R.string.alarm_list_item_desc_post_replied,
                        escapeHtml(profile.name),
                    )
                    setProfileClickableDescription(
                        context,
                        binding.description,
                        description,
                        profile,
                        onClick = onClickItem,
                    )
                }
            },
        )

        binding.createdAt.text = DateUtils.getInstance().formatRelative(item.createdAt)

        if (data.thumbnailUrl == null) {
            if (data.hasExternalLink == true) {
                binding.externalLinkLayout.visibility = View.VISIBLE
            } else {
                binding.lockedLayout.visibility = View.VISIBLE
            }
        } else {
            Glide.with(context)
                .load(data.thumbnailUrl)
                .override(ValrezaGlide.getProfileSizePx())
                .centerCrop()
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.detailedImage)
            binding.detailedImage.visibility = View.VISIBLE
        }

        binding.root.setOnClickListener {
            onClickItem(context)
        }
    }

    /**
     * Paid media-in-chat row. A tap opens the buyer's profile, and the string used depends on the
     * media kind in data.type.
     */
    private fun bindPurchaseMediaChatItem(context: Context, lifecycleOwner: LifecycleOwner, item: Alarm) {
        val (fromUid, data) = try {
            val fromUid = requireNotNull(item.fromUid)
            val data = JsonUtils.fromJson<AlarmPurchaseMediaChatData>(item.data)
            fromUid to data
        } catch (e: Exception) {
            Log.errorWithThrowable(getTag(), "failed to get alarmItem data, type: ${item.type}", e)
            ValrezaSentry.capture(e)
            null to null
        }

        if (fromUid == null || data == null) {
            bindUnsupportedItem(context, lifecycleOwner, item)
            return
        }

        val onClickItem = { ownerContext: Context ->
            openProfile(ownerContext, fromUid)
        }

        ProfileRepository.getInstance().getLiveProfile(fromUid).observe(
            lifecycleOwner,
            { profile ->
                bindProfileImage(context, profile)

                if (profile != null) {
                    // The known kinds are "image", "video" and "audio". Any other value gets a
                    // generic string formatted without the name, so the name search in
                    // setProfileClickableDescription normally finds nothing and the text has no
                    // profile span.
                    val description = when (data.type) {
                        "image" ->
                            context.getString(
                                R.string.alarm_list_item_desc_purchase_media_chat_image,
                                escapeHtml(profile.name),
                            )
                        "video" ->
                            context.getString(
                                R.string.alarm_list_item_desc_purchase_media_chat_video,
                                escapeHtml(profile.name),
                            )
                        "audio" ->
                            context.getString(
                                R.string.alarm_list_item_desc_purchase_media_chat_audio,
                                escapeHtml(profile.name),
                            )
                        else -> context.getString(R.string.alarm_list_item_desc_purchase_media_chat)
                    }
                    setProfileClickableDescription(
                        context,
                        binding.description,
                        description,
                        profile,
                        onClick = onClickItem,
                    )
                }
            },
        )

        // Shows a thumbnail only when a URL exists. Unlike the post rows there is no lock or link
        // fallback, so a null URL leaves the preview area hidden.
        data.thumbnailUrl?.let {
            Glide.with(context)
                .load(it)
                .override(ValrezaGlide.getProfileSizePx())
                .centerCrop()
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.detailedImage)
            binding.detailedImage.visibility = View.VISIBLE
        }

        binding.createdAt.text = DateUtils.getInstance().formatRelative(item.createdAt)

        binding.root.setOnClickListener {
            onClickItem(context)
        }
    }

    /**
     * Paid-post row. A tap opens the detail of data.post (nothing without it), and the description includes the post content,
     * escaped, or empty.
     */
    private fun bindPurchasePayPostItem(context: Context, lifecycleOwner: LifecycleOwner, item: Alarm) {
        val (fromUid, data) = try {
            val fromUid = requireNotNull(item.fromUid)
            val data = JsonUtils.fromJson<AlarmPurchasePayPostData>(item.data)
            fromUid to data
        } catch (e: Exception) {
            Log.errorWithThrowable(getTag(), "failed to get alarmItem data, type: ${item.type}", e)
            ValrezaSentry.capture(e)
            null to null
        }

        if (fromUid == null || data == null) {
            bindUnsupportedItem(context, lifecycleOwner, item)
            return
        }

        val onClickItem: (Context) -> Unit = { itemContext: Context -> data.post?.id?.let { openComment(itemContext, it, null) } }

        ProfileRepository.getInstance().getLiveProfile(fromUid).observe(
            lifecycleOwner,
            { profile ->
                bindProfileImage(context, profile)

                if (profile != null) {
                    val description: String = context.getString(
                        R.string.alarm_list_item_desc_purchase_pay_post,
                        escapeHtml(profile.name),
                        escapeHtml(data.post?.content ?: ""),
                    )
                    setProfileClickableDescription(
                        context,
                        binding.description,
                        description,
                        profile,
                        onClick = onClickItem,
                    )
                }
            },
        )

        // A post with a media link shows the external-link badge and never loads the thumbnail. A
        // null hasMediaLink or a null post counts as false.
        if (data.post?.hasMediaLink == true) {
            binding.externalLinkLayout.visibility = View.VISIBLE
        } else {
            // The let block ends with an assignment, so it yields Unit for a non-null URL. The
            // apply block after ?: therefore runs only when thumbnailUrl is null, and shows the
            // lock icon.
            data.thumbnailUrl?.let {
                Glide.with(context)
                    .load(it)
                    .override(ValrezaGlide.getProfileSizePx())
                    .centerCrop()
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(binding.detailedImage)
                binding.detailedImage.visibility = View.VISIBLE
            } ?: apply {
                binding.lockedLayout.visibility = View.VISIBLE
            }
        }

        binding.createdAt.text = DateUtils.getInstance().formatRelative(item.createdAt)

        binding.root.setOnClickListener {
            onClickItem(context)
        }
    }

    /**
     * Store-product purchase row. It shows the sender name, the product title and an optional
     * product thumbnail, and a tap runs openSettings.
     */
    private fun bindPurchaseStoreProductItem(
        context: Context,
        lifecycleOwner: LifecycleOwner,
        item: Alarm,
    ) {
        val fromUid = item.fromUid
        // Parse failures are logged here without a Sentry capture.
        val data = try {
            JsonUtils.fromJson<AlarmPurchaseStoreProductData>(item.data)
        } catch (e: Exception) {
            Log.errorWithThrowable(getTag(), "failed to get alarmItem data, type: ${item.type}", e)
            null
        }

        if (fromUid == null || data == null) {
            bindUnsupportedItem(context, lifecycleOwner, item)
            return
        }

        val onClickItem = { ownerContext: Context ->
            openSettings(ownerContext)
        }

        ProfileRepository.getInstance().getLiveProfile(fromUid).observe(
            lifecycleOwner,
            { profile ->
                bindProfileImage(context, profile)

                if (profile != null) {
                    val description: String = context.getString(
                        R.string.alarm_list_item_desc_purchase_store_product,
                        escapeHtml(profile.name),
                        escapeHtml(data.productTitle),
                    )
                    setProfileClickableDescription(
                        context,
                        binding.description,
                        description,
                        profile,
                        onClick = onClickItem,
                    )
                }
            },
        )

        binding.detailedImage.apply {
            if (data.productThumbnailUrl != null) {
                Glide.with(context)
                    .load(data.productThumbnailUrl)
                    .override(ValrezaGlide.getProfileSizePx())
                    .centerCrop()
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(binding.detailedImage)
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }

        binding.createdAt.text = DateUtils.getInstance().formatRelative(item.createdAt)

        binding.root.setOnClickListener {
            onClickItem(context)
        }
    }

    /**
     * Renewal row. It mirrors the new-subscription row, choosing between the renew string with a
     * plan title and the plain renew string.
     */
    private fun bindRenewSubscriptionItem(context: Context, lifecycleOwner: LifecycleOwner, item: Alarm) {
        val (fromUid, data) = try {
            // A null fromUid does not throw here. It reaches the null check below and shows the
            // unsupported row without a Sentry capture.
            item.fromUid to JsonUtils.fromJson<AlarmRenewSubscriptionData>(item.data)
        } catch (e: Exception) {
            Log.errorWithThrowable(getTag(), "failed to get alarmItem data, type: ${item.type}", e)
            ValrezaSentry.capture(e)
            null to null
        }

        if (fromUid == null || data == null) {
            bindUnsupportedItem(context, lifecycleOwner, item)
            return
        }

        val onClickItem = { ownerContext: Context ->
            openProfile(ownerContext, fromUid)
        }

        ProfileRepository.getInstance().getLiveProfile(fromUid).observe(
            lifecycleOwner,
            { profile ->
                bindProfileImage(context, profile)

                if (profile != null) {
                    val description = data.membership?.title?.let {
                        context.getString(
                            R.string.alarm_list_item_desc_renew_subs_with_membership_data_v3,
                            escapeHtml(profile.name),
                            escapeHtml(it),
                        )
                    } ?: context.getString(
                        R.string.alarm_list_item_desc_renew_subs,
                        escapeHtml(profile.name),
                    )
                    setProfileClickableDescription(
                        context,
                        binding.description,
                        description,
                        profile,
                        onClick = onClickItem,
                    )
                }
            },
        )

        binding.createdAt.text = DateUtils.getInstance().formatRelative(item.createdAt)

        binding.root.setOnClickListener {
            onClickItem(context)
        }
    }

    /**
     * Expiry-warning row. The profile and the tap target come from the subscription's target, and
     * this row also shows the action button.
     */
    private fun bindSubscriptionExpirationNoticeItem(
        context: Context,
        lifecycleOwner: LifecycleOwner,
        item: Alarm,
    ) {
        val data = try {
            JsonUtils.fromJson<AlarmSubscriptionExpirationNoticedData>(item.data)
        } catch (e: Exception) {
            Log.errorWithThrowable(getTag(), "failed to get alarmItem data, type: ${item.type}", e)
            ValrezaSentry.capture(e)
            null
        }

        if (data == null) {
            bindUnsupportedItem(context, lifecycleOwner, item)
            return
        }

        val expiresOn = data.subscription.expiresOn
        val targetUid = data.subscription.targetUid
        val onClickItem = { itemContext: Context ->
            openUserPosts(itemContext, targetUid, PostListTab.POST)
        }

        val profileLive = ProfileRepository.getInstance().getLiveProfile(targetUid)
        profileLive.observe(
            lifecycleOwner,
            { profile ->
                bindProfileImage(context, profile)

                if (profile != null) {
                    // When expiresOn is null, the date argument becomes an empty string and the
                    // rest of the sentence still renders.
                    val description: String = context.getString(
                        R.string.alarm_list_item_desc_subs_expiration_notice,
                        escapeHtml(profile.name),
                        expiresOn?.let { dateFormatter.format(it) } ?: "",
                    )
                    setProfileClickableDescription(
                        context,
                        binding.description,
                        description,
                        profile,
                        onClick = onClickItem,
                    )
                }
            },
        )

        binding.createdAt.text = DateUtils.getInstance().formatRelative(item.createdAt)

        // Only this row and the expired row show the button; resetViews hides it again on the next
        // bind.
        binding.apply {
            button.visibility = View.VISIBLE
            // The row and the button get the same listener, so tapping either opens the target's
            // POST tab.
            listOf(root, button).forEach {
                it?.setOnClickListener {
                    onClickItem(context)
                }
            }
        }
    }

    /**
     * Expired-subscription row. Unlike the others, a tap opens the target's MEMBERSHIP tab.
     */
    private fun bindSubscriptionExpiredItem(context: Context, lifecycleOwner: LifecycleOwner, item: Alarm) {
        // On a parse failure this returns without the unsupported text, so the row stays in its
        // reset state: blank and not clickable.
        val data = try {
            JsonUtils.fromJson<AlarmSubscriptionExpiredData>(item.data)
        } catch (e: Exception) {
            Log.errorWithThrowable(getTag(), "failed to get alarmItem data, type: ${item.type}", e)
            ValrezaSentry.capture(e)
            null
        } ?: return

        // The date is required here. A subscription with no expiresOn also returns early and
        // leaves the row blank.
        val expiresOn = data.subscription.expiresOn ?: return

        val targetUid = data.subscription.targetUid
        val onClickItem = { itemContext: Context ->
            openUserPosts(itemContext, targetUid, PostListTab.MEMBERSHIP)
        }

        val profileLive = ProfileRepository.getInstance().getLiveProfile(targetUid)
        profileLive.observe(
            lifecycleOwner,
            { profile ->
                bindProfileImage(context, profile)

                if (profile != null) {
                    // Uses the non-null date guaranteed by the early return above, so no
                    // empty-string fallback is needed.
                    val description: String = context.getString(
                        R.string.alarm_list_item_desc_subs_expired,
                        escapeHtml(profile.name),
                        dateFormatter.format(expiresOn),
                    )
                    setProfileClickableDescription(
                        context,
                        binding.description,
                        description,
                        profile,
                        onClick = onClickItem,
                    )
                }
            },
        )

        binding.createdAt.text = DateUtils.getInstance().formatRelative(item.createdAt)

        binding.apply {
            button.visibility = View.VISIBLE
            listOf(root, button).forEach {
                it?.setOnClickListener {
                    onClickItem(context)
                }
            }
        }
    }

    /**
     * Fallback for unknown types and bad payloads. It clears the avatar through bindProfileImage
     * with no profile and shows the generic unsupported text as HTML. No row click is set, so the
     * row stays unclickable after resetViews.
     */
    private fun bindUnsupportedItem(context: Context, lifecycleOwner: LifecycleOwner, item: Alarm) {
        bindProfileImage(context, null)

        val description: String = context.getString(R.string.text_chat_item_unsupported)
        binding.description.setDescription(description)
    }

    /**
     * Opens a profile by uid alone, whereas bindProfileImage passes the whole Profile to
     * getProfileIntent.
     */
    private fun openProfile(context: Context, targetUid: String) {
        context.startActivity(IntentUtils.getInstance().getUserProfileIntent(context, targetUid))
    }

    /**
     * Both tab and reserved action may be null. The birthday-creator row passes null for both, and
     * the store row passes Store with OPEN_NEW_STORE_PRODUCT.
     */
    private fun openMainTab(context: Context, targetTab: MainTab?, reservedAction: MainActivityReservedAction?) {
        context.startActivity(IntentUtils.getInstance().getMainIntent(context, targetTab, reservedAction))
    }

    /**
     * Target of the renewal-failure row.
     */
    private fun openMainFeed(context: Context) {
        context.startActivity(IntentUtils.getInstance().getMainIntent(context, MainTab.HOME))
    }

    /**
     * targetId is a post id, and every caller here passes null for replyId.
     */
    private fun openComment(context: Context, targetId: String, replyId: String?) {
        context.startActivity(IntentUtils.getInstance().getPostDetailIntent(context, targetId, replyId))
    }

    /**
     * Post detail without a reply target; PurchasePayPostClickHandler opens the bought post here.
     */
    internal fun openPostDetail(context: Context, postId: String) {
        openComment(context, postId, null)
    }

    /**
     * tab picks which post-list tab opens: POST for the birthday-follower, membership-deleted and
     * expiry-notice rows, MEMBERSHIP for the expired row.
     */
    private fun openUserPosts(context: Context, targetUid: String, tab: PostListTab) {
        context.startActivity(IntentUtils.getInstance().getPostListIntent(context, targetUid, tab))
    }

    /**
     * Used only by the birthday set-public row.
     */
    private fun openAccountEdit(context: Context) {
        context.startActivity(IntentUtils.getInstance().getSettingIntent(context, SettingActivityTarget.AccountEdit))
    }

    /**
     * Starts the activity built by getWithdrawIntent. Only the store-product purchase row uses it.
     */
    private fun openSettings(context: Context) {
        context.startActivity(IntentUtils.getInstance().getWithdrawIntent(context))
    }

    /**
     * Returns the row to a blank state before each bind. It resets the text, button, thumbnail,
     * lock icon, link badge and root click. The description's own click listener and movement
     * method are not touched here; setProfileClickableDescription sets them.
     */
    private fun resetViews(context: Context) {
        binding.apply {
            description.text = ""
            createdAt.text = ""

            button.visibility = View.GONE

            // Glide.clear cancels any load still pending for these views, so an image requested
            // for the previous alarm cannot land in this row after a rebind.
            Glide.with(context).clear(profileImage)
            Glide.with(context).clear(detailedImage)
            detailedImage.visibility = View.GONE

            lockedLayout.visibility = View.GONE

            externalLinkLayout.visibility = View.GONE

            root.setOnClickListener(null)
        }
    }

    /**
     * TextUtils.htmlEncode escapes <, >, &, ' and " so user text shows literally inside the HTML
     * templates. Example: the name "a&b" becomes "a&amp;b", and fromHtml turns it back into "a&b",
     * which is why setProfileClickableDescription can still find profile.name in the rendered
     * text. A null input returns null.
     */
    private fun escapeHtml(text: String?): String? = text?.let { TextUtils.htmlEncode(it) }

    /**
     * Renders the string as legacy-mode HTML. The view's getHtmlImageGetter resolves <img> tags,
     * and there is no custom tag handler.
     */
    private fun TextView.setDescription(description: String) {
        this.text = HtmlCompat.fromHtml(description, HtmlCompat.FROM_HTML_MODE_LEGACY, this.getHtmlImageGetter(), null)
    }

    // Entry points for the birthday-alert binders kept in their own files.
    internal fun bindProfileImageFrom(context: Context, profile: Profile?) = bindProfileImage(context, profile)

    internal fun setDescriptionFrom(view: TextView, description: String) = view.setDescription(description)

    /**
     * Shared description builder. It renders the HTML, makes the first occurrence of the profile's
     * name a ProfileClickableSpan, and sends other taps on the text to onClick. onClickProfile
     * defaults to opening the profile screen for the given Profile, and no caller here overrides
     * it.
     */
    private fun setProfileClickableDescription(
        context: Context,
        textView: TextView,
        description: String,
        profile: Profile,
        onClickProfile: (ownerContext: Context, profile: Profile) -> Unit = { ownerContext, profile ->
            ownerContext.startActivity(IntentUtils.getInstance().getProfileIntent(ownerContext, profile))
        },
        onClick: (ownerContext: Context) -> Unit,
    ) {
        // Same rendering as setDescription. The span indices below are found in this rendered
        // text, not in the HTML source.
        val text = HtmlCompat.fromHtml(description, HtmlCompat.FROM_HTML_MODE_LEGACY, textView.getHtmlImageGetter(), null)

        val spannableText = SpannableString(text)

        // indexOf returns -1 when the name is absent, and takeIf turns that into null so no span
        // is added. Example: the name "abc" in "abc liked your post" gives start 0 and end 3. Only
        // the first match gets a span, so a later copy of the name stays plain text.
        val start = spannableText.indexOf(profile.name).takeIf { it >= 0 }
        val end = start?.plus(profile.name.length)
        if (start != null && end != null) {
            // EXCLUSIVE_INCLUSIVE matters only if text were inserted at the span's end, and this
            // text is not edited afterwards.
            spannableText.setSpan(
                ProfileClickableSpan(onClickProfile, context, profile),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE,
            )
        }

        // Replaces whatever an earlier emission drew, so repeated profile updates never stack
        // spans.
        textView.text = spannableText

        // LinkMovementMethod lets taps reach clickable spans in the text; without it the name
        // would not respond separately from the rest.
        textView.movementMethod = LinkMovementMethod.getInstance()
        // Each call replaces the listener from the previous call on this view. onClick receives
        // the bind-time context.
        textView.setOnClickListener {
            // Only treat the click as an item click when it did not hit the profile span
            if (textView.selectionStart == -1 && textView.selectionEnd == -1) {
                onClick(context)
            }
        }
    }

    companion object {
        const val TAG = "AlarmListVH"
    }
}
