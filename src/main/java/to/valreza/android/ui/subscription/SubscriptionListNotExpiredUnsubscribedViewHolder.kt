/*
 * Binds one list row for a subscription that has not expired and offers a subscribe-again button,
 * along with the target's profile, plan title, paid price and expiry date. Each screening-info
 * emission launches a coroutine on this holder's lifecycle scope that fetches the block status
 * from BlockRepository and reduces it to a BlockState. The coroutine then wires the button's click
 * to handleBlockClick, which either shows a toast or forwards the subscribe request. A separate
 * observer on processingState enables or disables the button.
 */
package to.valreza.android.ui.subscription

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import android.content.Context
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.databinding.SubscriptionListNotExpiredUnsubscribedBinding
import to.valreza.android.R
import to.valreza.android.model.MembershipPlanCurrency
import to.valreza.android.model.MembershipPlanPrice
import to.valreza.android.model.ScreeningInfo
import to.valreza.android.model.SubscriptionListItem
import to.valreza.android.repo.BlockRepository
import to.valreza.android.utils.IntentUtils
import to.valreza.android.utils.ValrezaGlide
import to.valreza.android.utils.Toaster
import to.valreza.android.utils.valrezaLaunch

@StabilityInferred(parameters = 0)
class SubscriptionListNotExpiredUnsubscribedViewHolder(
    lifecycleOwner: LifecycleOwner,
    private val binding: SubscriptionListNotExpiredUnsubscribedBinding
) : SubscriptionPagedListViewHolder(lifecycleOwner, binding.root) {

    override fun bind(
        vm: SubscriptionListViewModel,
        item: SubscriptionListItem,
        position: Int,
        eventListener: SubscriptionListEventListener
    ) {
        val context = binding.root.context

        vm.screeningInfo.observe(this) { screeningInfo ->
            binding.subscribeAgainButton.apply {
                // `lifecycleScope` resolves to the holder's own scope here, because the button
                // inside `apply` is not a LifecycleOwner.
                lifecycleScope.valrezaLaunch(Dispatchers.Default) {
                    val block = BlockRepository.getInstance().getBlock(item.targetUid)
                    // Blocking is tested before blocked, so when both flags are true the state is
                    // IS_BLOCKING.
                    val blockState = when {
                        block.isBlocking -> BlockState.IS_BLOCKING
                        block.isBlocked -> BlockState.IS_BLOCKED
                        else -> BlockState.NONE
                    }
                    withContext(Dispatchers.Main) {
                        // The listener captures this fetch's blockState and screeningInfo. A later
                        // screening emission launches another fetch that replaces the listener.
                        setOnClickListener {
                            handleBlockClick(
                                screeningInfo = screeningInfo,
                                blockState = blockState,
                                context = context,
                                eventListener = eventListener,
                                item = item,
                                view = it
                            )
                        }
                        visibility = if (screeningInfo.isAuthentic) View.VISIBLE else View.GONE
                        // The disabled-button overlay is hidden only when neither side blocks. For
                        // either block state, this code leaves the overlay's visibility unchanged.
                        if (blockState == BlockState.NONE) {
                            binding.disabledButtonLayout.visibility = View.GONE
                        }
                    }
                }
            }
        }
        // The button is disabled whenever processingState emits true and re-enabled when it emits
        // false.
        vm.getProcessingState().observe(this) {
            binding.subscribeAgainButton.isEnabled = !it
        }

        ValrezaGlide.loadImage(binding.profileImage, item.targetProfileUrl)
        binding.name.text = item.targetName
        binding.username.text =
            context.resources.getString(R.string.usernameFormat, item.targetUsername)
        binding.profileLayout.setOnClickListener {
            openTargetProfile(item, context, it)
        }

        binding.planName.text = item.membershipPlan.title
        // When of() returns null for the stored currency, the fee is shown in USD.
        val subscribedCurrency =
            MembershipPlanCurrency.of(item.subscribedCurrency) ?: MembershipPlanCurrency.USD
        val subscriptionFee = MembershipPlanPrice(
            subscribedCurrency,
            item.subscribedFee
        )
        binding.planPrice.text = subscriptionFee.toFormattedString(context, true)

        binding.renewDate.text = dateFormatter.format(item.expiresOn)

        binding.chatButton.setOnClickListener {
            openTargetChat(context, item, it)
        }
    }

    /**
     * Maps the fetched block record: IS_BLOCKING when isBlocking is true, IS_BLOCKED when only
     * isBlocked is true, and NONE otherwise.
     */
    enum class BlockState {
        IS_BLOCKING,
        IS_BLOCKED,
        NONE
    }

    companion object {
        const val TAG = "SubsListNotExpiredUnsubsVH"

        private fun openTargetProfile(
            item: SubscriptionListItem,
            context: Context,
            view: View
        ) {
            val isTargetCeleb = item.isTargetCeleb()
            if (isTargetCeleb != null) {
                context.startActivity(
                    IntentUtils.getInstance().getProfileIntentForUser(
                        context,
                        isTargetCeleb,
                        item.targetUid
                    )
                )
            }
        }

        private fun openTargetChat(
            context: Context,
            item: SubscriptionListItem,
            view: View
        ) {
            context.startActivity(
                IntentUtils.getInstance().getChatIntent(
                    context,
                    item.targetUid
                )
            )
        }

        private fun handleBlockClick(
            screeningInfo: ScreeningInfo,
            blockState: BlockState,
            context: Context,
            eventListener: SubscriptionListEventListener,
            item: SubscriptionListItem,
            view: View
        ) {
            // When screening info is not authentic, the tap does nothing, and the button is also
            // hidden in that case. Only NONE reaches onSubscribeClick with the target uid and plan
            // id. Each block state shows its own toast instead.
            if (screeningInfo.isAuthentic) {
                when (blockState) {
                    BlockState.IS_BLOCKING -> {
                        Toaster.show(context.getString(R.string.text_user_is_blocked))
                    }
                    BlockState.IS_BLOCKED -> {
                        Toaster.show(context.getString(R.string.text_user_is_blocking))
                    }
                    else -> {
                        eventListener.onSubscribeClick(item.targetUid, item.membershipPlanId)
                    }
                }
            }
        }
    }
}
