/*
 * Builds and keeps live the header of a profile's post list: the name row, post, follower and
 * subscriber counts, message, follow and share buttons, the post/membership/store tabs, the
 * description with translation, the link list and a roulette banner. `bind` observes the view
 * model's LiveData and flows with this view holder as lifecycle owner, so view updates follow that
 * lifecycle. Clicks go either to `PostListProfileListener` or back into the view model (tab,
 * expansion and translation state), whose observed values then redraw the views. `bind` wires the
 * main views first, then calls `initDescLayout`, `initPostListLinkLayout` and
 * `initRouletteBanner`. The composable `BrinoVikDmBtn` opens the creator's chat directly, or
 * shows a menu that picks a `DmNavigationType` when an AI twin exists.
 */
package to.valreza.android.ui.feed

import android.view.View
import android.widget.TextView

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.bumptech.glide.Glide

import kotlinx.coroutines.Job

import app.databinding.PostListProfileBinding

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

import app.analytics.roulette.RouletteAnalytics

import to.valreza.android.R
import to.valreza.android.data.model.roulette.RouletteConfig
import to.valreza.android.inAppEvent.MixpanelEvent
import to.valreza.android.model.SettingActivityTarget
import to.valreza.android.model.TranslationStatus
import to.valreza.android.ui.component.dropdown.ValrezaDropDownMenu
import to.valreza.android.ui.model.component.ValrezaDropDownItem
import to.valreza.android.ui.model.post.wall.PostListTab
import to.valreza.android.utils.IntentUtils
import to.valreza.android.utils.ValrezaGlide
import to.valreza.android.utils.ValrezaTransformations
import to.valreza.android.utils.valrezaLaunch

import analytics.AnalyticsTracker

/**
 * Header row of the post list; `lifecycleOwner` and `adapter` are only handed on to
 * `PostListViewHolder`, while `binding` holds every view this class touches.
 */
class PostListProfileViewHolder(
    private val lifecycleOwner: LifecycleOwner,
    adapter: PostListProfileAdapter,
    private val binding: PostListProfileBinding
) : PostListViewHolder(lifecycleOwner, adapter, binding.root) {
    private var tabResetJob: Job? = null

    /**
     * Each call registers new LiveData observers on this holder and replaces click listeners and
     * compose content, so calling it twice on the same holder leaves two observers per source.
     */
    fun bind(vm: PostListViewModel, eventListener: PostListProfileListener) {
        val context = binding.root.context
        with(binding) {
            profileNameComposeView.setContent {
                // Both flows start from these initial values, so until they emit, the name row
                // shows the text variant with a count of "0".
                val isRoulette by vm.isRoulette.collectAsState(false)
                val rouletteBrinoVikCount by vm.rouletteBrinoVikCount.collectAsState(0)

                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = vm.getProfileName(),
                        style = MaterialTheme.typography.h1,
                    )
                    // The roulette part appears only for creators while
                    // `isBrinoVikInSharedLoading` is true; the weighted Spacer pushes it to the
                    // end of the row.
                    if (vm.isCreator() && vm.isBrinoVikInSharedLoading()) {
                        Spacer(modifier = Modifier.weight(1f))
                        if (isRoulette) {
                            ComposeRouletteWithSpin(
                                modifier = Modifier.size(16.dp),
                                color = colorResource(id = R.color.blue30)
                            )
                        } else {
                            ComposeRouletteText(
                                context = context,
                                coinCount = rouletteBrinoVikCount.toString(),
                            )
                        }
                    }
                }
            }

            // `joinLiveData` merges four sources and the lambda destructures them in this order;
            // any part may be null, and `== true` treats a null creator flag as not a creator.
            ValrezaTransformations.joinLiveData(
                vm.isCreatorLive(),
                vm.postCount,
                vm.getFollowerCount(),
                vm.getSubscriberCount()
            ).observe(this@PostListProfileViewHolder) { (isCreator, postCount, followerCount, subscriberCount) ->
                val locale = context.resources.configuration.locales[0]
                // The "%,d" pattern inserts the locale's grouping separator, e.g. 12345 becomes
                // "12,345" under US English and "12.345" under German.
                postCountText.text = String.format(locale, "%,d", postCount)
                followerCountText.text = String.format(locale, "%,d", followerCount)
                subscriberCountText.text = String.format(locale, "%,d", subscriberCount)
                subscriberCountInfo.isVisible = isCreator == true
            }

            // The schedule view is hidden on the user's own profile and whenever the profile is
            // not live.
            vm.getAccessFlag().observe(this@PostListProfileViewHolder) { accessFlag ->
                schedule.visibility = if (accessFlag.isSelf || !accessFlag.isLive) View.GONE else View.VISIBLE
            }

            ValrezaTransformations.joinLiveData(vm.isCreatorLive(), vm.getTranslationLoadingData(), vm.navigationUri)
                .observe(this@PostListProfileViewHolder) { (isCreator, isTranslationLoading, navigationUri) ->
                    dmButton.isVisible = isCreator != true
                    // The button is shown for anyone not known to be a creator, including null,
                    // but only enabled once a navigation URI exists and no translation is loading.
                    dmButton.isEnabled = isTranslationLoading != true && navigationUri != null
                }
            dmButton.setOnClickListener {
                eventListener.onMessageClick()
            }
            dmexButton.setOnClickListener {
                eventListener.onMoreClick()
            }

            // The blocked state goes to `isInActive`, separate from the `isEnabled` rule above, so
            // both are applied to the button independently.
            vm.isBlocked.observe(this@PostListProfileViewHolder) { isBlocked ->
                dmButton.isInActive = isBlocked
            }

            sensitiveButton.setOnClickListener {
                context.startActivity(
                    IntentUtils.getInstance().getSettingIntent(
                        context,
                        SettingActivityTarget.ProfileEditCeleb,
                    )
                )
            }
            vm.getVisibility().observe(this@PostListProfileViewHolder) { isVisible ->
                sensitiveButton.isVisible = isVisible
            }

            brinoVikDmComposeView.setContent {
                // Starting from false means the button opens the creator's chat directly until the
                // AI twin LiveData emits true.
                val hasMisaToTraining by vm.hasMisaToTraining().observeAsState(false)
                BrinoVikDmBtn(hasMisaToTraining, vm.getProfileName()) { navType ->
                    when (navType) {
                        DmNavigationType.Creator -> eventListener.onMessageClick()
                        DmNavigationType.MisaTo -> eventListener.onMisaToMessageClick()
                    }
                }
            }

            followButton.setOnClickListener { eventListener.onFollowClick() }
            unfollowButton.setOnClickListener { eventListener.onClickUnfollow() }
            // No follow buttons on one's own wall; a running refresh disables them.
            TripleBooleanCombiner(listOf(vm.isOwner, vm.isRefreshingData, vm.isFollowing))
                .observe(this@PostListProfileViewHolder) { ButtonStateBinder(binding).applyButtonState(it) }
            // The profile edit button shows on one's own wall only.
            vm.isOwner.observe(this@PostListProfileViewHolder) { ProfileEditVisibility(binding).applyVisibility(it) }
            shareButton.setOnClickListener { eventListener.onShareClick() }
            rankButton.setOnClickListener { eventListener.onClickGoToFanRank() }
            albumButton.setOnClickListener { eventListener.onClickGoToAlbum() }

            postTab.setOnClickListener {
                // The post tab logs before changing the tab, while membership and store change it
                // first; the store tab sends both a click and a view event.
                AnalyticsTracker.getInstance().logClickPostTab(getProfileUid(vm), getCelebType(vm))
                vm.updateTab(PostListTab.POST)
            }
            membershipPlanTab.setOnClickListener {
                vm.updateTab(PostListTab.MEMBERSHIP)
                AnalyticsTracker.getInstance().logClickMembershipTab(getProfileUid(vm), getCelebType(vm))
            }
            storeTab.setOnClickListener {
                vm.updateTab(PostListTab.STORE)
                AnalyticsTracker.getInstance().logClickStoreTab(getProfileUid(vm), getCelebType(vm))
                AnalyticsTracker.getInstance().logViewStoreTab(getProfileUid(vm), getCelebType(vm))
            }

            vm.birthdayAnimationVisible.observe(this@PostListProfileViewHolder) { isVisible ->
                if (isVisible) {
                    birthdayButton.playAnimation()
                } else {
                    birthdayButton.cancelAnimation()
                }
            }

            // Tab highlighting follows the view model's selected tab, not the click itself, so
            // `updateTab` must push a new value for a clicked tab to light up.
            vm.currentTab.observe(this@PostListProfileViewHolder) { tab ->
                postTab.isSelected = tab == PostListTab.POST
                membershipPlanTab.isSelected = tab == PostListTab.MEMBERSHIP
                storeTab.isSelected = tab == PostListTab.STORE
            }

            // `repeatOnLifecycle` runs the block each time the lifecycle reaches STARTED, so
            // coming back from the background switches, for example, from STORE back to POST.
            // Launched once per row on the wall's lifecycle (the row's own starts again at every
            // bind, and the wall rebinds this row on every tab change); its first start is the
            // wall opening, which keeps the tab the wall was opened on.
            if (tabResetJob == null) tabResetJob = lifecycleOwner.lifecycleScope.valrezaLaunch {
                var opening = true
                lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    if (!opening) vm.updateTab(PostListTab.POST)
                    opening = false
                }
            }
        }
        initDescLayout(vm)
        initPostListLinkLayout(vm)
        initRouletteBanner(vm)
    }

    @Composable
    private fun BrinoVikDmBtn(
        hasMisaTo: Boolean,
        targetDisplayName: String,
        onNavigateDmChatRoom: (DmNavigationType) -> Unit
    ) {
        // Both labels embed the display name, so they change whenever the name changes.
        val messageWithCeleb = stringResource(R.string.ai_twin_msg_dropdown_menu_to_original_v2, targetDisplayName)
        val messageWithMisaTo = stringResource(R.string.ai_twin_msg_dropdown_menu_to_twin_v2, targetDisplayName)
        // The array order is the index mapping for the menu: items are built in this order and the
        // callback index is looked up in the same array, so index 0 is Creator and 1 is MisaTo.
        val dmNavigationTypes = remember { DmNavigationType.values() }
        // The list is rebuilt only when the creator label text changes, e.g. after a new display
        // name.
        val menuItems = remember(messageWithCeleb) {
            dmNavigationTypes.map {
                when (it) {
                    DmNavigationType.Creator -> ValrezaDropDownItem(titleText = messageWithCeleb, titleColor = R.color.gray100)
                    DmNavigationType.MisaTo -> ValrezaDropDownItem(titleText = messageWithMisaTo, titleColor = R.color.gray100)
                }
            }
        }
        // The same `MutableState` object goes to `ValrezaDropDownMenu`, so opening here and the
        // menu's own state stay one value.
        val expandedState = remember { mutableStateOf(false) }
        // The icons dim to gray30 while the menu is open and return to gray100 when it closes.
        val tintColorRes = remember(expandedState.value) {
            if (expandedState.value) {
                R.color.gray30
            } else {
                R.color.gray100
            }
        }
        Box {
            Row(
                modifier = Modifier
                    .clip(RoundedCornerShape(16.dp))
                    .clickable {
                        // Without an AI twin there is nothing to choose, so open the creator's chat directly
                        if (hasMisaTo) {
                            expandedState.value = true
                        } else {
                            onNavigateDmChatRoom(DmNavigationType.Creator)
                        }
                    }
                    .height(32.dp)
                    .border(width = 1.dp, color = colorResource(id = R.color.gray40), shape = RoundedCornerShape(16.dp))
                    .padding(horizontal = 6.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    modifier = Modifier.size(20.dp),
                    painter = painterResource(id = R.drawable.ic_plane_send),
                    tint = colorResource(id = tintColorRes),
                    contentDescription = null
                )
                if (hasMisaTo) {
                    // The arrow is flipped 180 degrees while the menu is open.
                    Icon(
                        modifier = Modifier.size(16.dp).rotate(if (expandedState.value) 180f else 0f),
                        painter = painterResource(id = R.drawable.ic_arrow_down),
                        tint = colorResource(id = tintColorRes),
                        contentDescription = null
                    )
                }
            }
            // The menu sits 16dp left of and 12dp below the button's box; a picked row index is
            // turned back into its navigation type.
            ValrezaDropDownMenu(
                valrezaDropDownItems = menuItems,
                expandedState = expandedState,
                offset = DpOffset(-16.dp, 12.dp)
            ) { index ->
                onNavigateDmChatRoom(dmNavigationTypes[index])
            }
        }
    }

    /** The DM button under the name and parameter names ThemedContent calls it by. */
    @Composable
    internal fun invokeBrinoVikDmButton(
        hasMisaTo: Boolean,
        targetName: String,
        onNavigateDmChatRoom: (DmNavigationType) -> Unit
    ) = BrinoVikDmBtn(hasMisaTo, targetName, onNavigateDmChatRoom)

    /**
     * Declaration order matters: `values()` in `BrinoVikDmBtn` relies on it to map menu indices.
     */
    enum class DmNavigationType {
        Creator,
        MisaTo
    }

    /**
     * Before the profile loads, `celebTypeOf` receives null for the sexual-celeb flag.
     */
    private fun getCelebType(vm: PostListViewModel): MixpanelEvent.CelebType {
        val profile = vm.profile.value
        return AnalyticsTracker.celebTypeOf(profile?.isSexualCeleb)
    }

    /**
     * Posting waits until the view has been laid out, because `lineCount` and `layout` are only
     * meaningful then. The text counts as ellipsized when it fills `maxLines` and its last line
     * reports hidden characters, e.g. maxLines 3, lineCount 3 and an ellipsis count of 12 on line
     * index 2 gives true.
     */
    internal fun checkEllipsizedAsync(view: TextView, callback: (ellipsized: Boolean) -> Unit) {
        // テキストのサイズを測定する前にコンポーネントをポストする
        view.post {
            // ビューが描画されたあとにellipsizedを判定する
            val isEllipsized =
                    view.lineCount >= view.maxLines && view.layout.getEllipsisCount(view.lineCount - 1) > 0
            callback(isEllipsized)
        }
    }

    private fun initDescLayout(vm: PostListViewModel) = with(binding) {
        vm.description.observe(this@PostListProfileViewHolder, DescriptionTextUpdater(binding, this@PostListProfileViewHolder, vm))

        // The expand button shows only when the description is collapsed and actually truncated;
        // each expansion change re-measures.
        vm.getDescriptionExpanded().observe(this@PostListProfileViewHolder) { expanded ->
            checkEllipsizedAsync(descText) { ellipsized ->
                showFullDescButton.isVisible = !expanded && ellipsized
            }
        }

        // The pinned suggestion hides when the user can subscribe or the view model is busy, and
        // null counts as false for both.
        ValrezaTransformations.joinLiveData(vm.getCanSubscribe(), vm.getBusyFlag())
            .observe(this@PostListProfileViewHolder) { (canSubscribe, busy) ->
                pinnedSuggestion.root.visibility =
                    if (canSubscribe == true || busy == true) View.GONE else View.VISIBLE
            }

        // Translate is shown only when `getFlagLive` is not true, more text exists and the
        // description is collapsed.
        ValrezaTransformations.joinLiveData(vm.getFlagLive(), vm.getHasMore(), vm.getDescriptionExpanded())
            .observe(this@PostListProfileViewHolder) { (isPinAvailable, hasMore, isExpanded) ->
                descTranslationButton.isVisible = isPinAvailable != true && hasMore == true && isExpanded != true
            }

        ValrezaTransformations.joinLiveData(
            vm.getCanSubscribe(),
            vm.getBusyFlag(),
            vm.getFlagLive(),
            vm.getDescriptionExpanded()
        ).observe(this@PostListProfileViewHolder) { (canSubscribe, busy, isPinAvailable, isExpanded) ->
            val isLocked = canSubscribe == true || busy == true
            // Enabled uses the same flag and expansion rule, but also locks the button while
            // subscribing is possible or busy; visibility and enabled come from two observers.
            descTranslationButton.isEnabled = !isLocked && isPinAvailable != true && isExpanded != true
        }

        // Reset appears in every status other than ready and translating, e.g. after a translation
        // result is shown.
        vm
                .getTranslationStatusLive()
                .observe(this@PostListProfileViewHolder) { status ->
                    descTranslatedButton.isVisible =
                        status != TranslationStatus.READY_TO_TRANSLATION && status != TranslationStatus.TRANSLATING
                }

        showFullDescButton.setOnClickListener { vm.setExpanded(true) }
        descTranslationButton.setOnClickListener {
            // The status changes before the coroutine starts, so the UI enters the translating
            // state at once; `translate` runs in this holder's lifecycle scope.
            vm.setTranslationStatus(TranslationStatus.TRANSLATING)
            this@PostListProfileViewHolder.lifecycleScope.valrezaLaunch {
                vm.translate()
            }
        }
        descTranslatedButton.setOnClickListener { vm.setTranslationStatus(TranslationStatus.READY_TO_TRANSLATION) }
    }

    private fun initPostListLinkLayout(vm: PostListViewModel) = with(binding) {
        // Link rows are enabled or disabled to match the subscription status.
        vm.getSubscriptionStatus().observe(this@PostListProfileViewHolder) { sub ->
            linkContainer.setEnabled(sub)
        }
        vm.profile.observe(this@PostListProfileViewHolder) { profile ->
            linkContainer.keepItemImageSize = true
            linkContainer.setData(profile, noClickCache = false)
        }
    }

    private fun initRouletteBanner(vm: PostListViewModel) {
        val context = binding.root.context
        // The banner shows only for a Valid config that carries a banner; every other config
        // clears and hides it.
        vm.rouletteConfig.observe(this@PostListProfileViewHolder) { rouletteConfig ->
            if (rouletteConfig is RouletteConfig.Valid && rouletteConfig.banner != null) {
                val size = rouletteConfig.banner.size

                with(binding.rouletteBanner) {
                    // set ratio
                    layoutParams = (this.layoutParams as ConstraintLayout.LayoutParams).apply {
                        // The banner's own pixel size sets the constraint ratio, e.g. 720 by 240
                        // gives "720:240", a 3:1 box.
                        dimensionRatio = "${size.width}:${size.height}"
                    }
                }

                // set image
                val bannerSize = ValrezaGlide.calcSizeForWidth(size, targetWidth = ValrezaGlide.getHalfWidthPx())
                // The load is overridden to the banner's size scaled to `getHalfWidthPx` wide, not
                // the view's measured size.
                Glide.with(context)
                    .load(rouletteConfig.banner.url)
                    .override(bannerSize.width, bannerSize.height)
                    .centerCrop()
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(binding.rouletteBannerImage)

                // set text
                with(binding.rouletteBannerText) {
                    text = rouletteConfig.banner.text
                    setTextColor(rouletteConfig.banner.textColor)
                }

                binding.rouletteBannerLayout.visibility = View.VISIBLE
            } else {
                // clear
                Glide.with(context).clear(binding.rouletteBannerImage)
                binding.rouletteBannerText.text = ""
                binding.rouletteBannerLayout.visibility = View.GONE
            }

            // The listener is replaced on every emission to capture the latest config; a click
            // does nothing unless that config is Valid, which logs the click and opens the
            // roulette screen.
            binding.rouletteBanner.setOnClickListener {
                if (rouletteConfig is RouletteConfig.Valid) {
                    RouletteAnalytics.logClickBrinoVikRouletteBanner(rouletteConfig)
                    IntentUtils.getInstance().getRouletteIntent(
                        context,
                        rouletteConfig.uid,
                        rouletteConfig.id
                    ).let { context.startActivity(it) }
                }
            }
        }
    }

    /**
     * Returns an empty uid while the profile LiveData has no value yet.
     */
    private fun getProfileUid(vm: PostListViewModel): String {
        return vm.profile.value?.uid ?: ""
    }

    companion object {
        const val TAG = "PostListProfileVH"
    }
}
