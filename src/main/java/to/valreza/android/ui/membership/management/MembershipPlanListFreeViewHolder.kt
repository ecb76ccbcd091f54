package to.valreza.android.ui.membership.management

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.databinding.ItemMembershipPlanListFreeBinding
import to.valreza.android.R
import to.valreza.android.model.AuthUser
import to.valreza.android.model.DmCondition
import to.valreza.android.model.MembershipPlanListItem
import to.valreza.android.model.MembershipPlanMenuItem
import to.valreza.android.ui.profile.RelationshipListType
import to.valreza.android.utils.IntentUtils
import to.valreza.android.utils.ValrezaPopupMenu
import to.valreza.android.utils.valrezaLaunch

/**
 * Row for the free membership plan; bind fills the chat-benefit line from the item's DM condition
 * and the follower count from the view model, then wires the follower and options clicks.
 */
@StabilityInferred(parameters = 0)
class MembershipPlanListFreeViewHolder(
    lifecycleOwner: LifecycleOwner,
    private val binding: ItemMembershipPlanListFreeBinding
) : MembershipPlanListBaseViewHolder<MembershipPlanListItem.FreePlan>(
    lifecycleOwner,
    binding.root
) {
    fun bind(
        vm: MembershipManagementHomeViewModel,
        item: MembershipPlanListItem.FreePlan,
        eventListener: MembershipPlanListener
    ) {
        val ctx = binding.root.context
        // The when covers all three DM conditions; only NotAllowed hides the benefit row, while
        // Paid and Free each set their text and make the row visible again, undoing a GONE left by
        // an earlier bind.
        when (val dmCondition = item.dmCondition) {
            is DmCondition.Paid -> {
                binding.chatBenefitText.text =
                    ctx.getString(R.string.mem_plan_list_item_benefit_paid_chat)
                binding.chatBenefitLayout.visibility = View.VISIBLE
            }
            is DmCondition.Free -> {
                binding.chatBenefitText.text =
                    ctx.getString(R.string.mem_plan_list_item_benefit_free_chat)
                binding.chatBenefitLayout.visibility = View.VISIBLE
            }
            is DmCondition.NotAllowed -> {
                // No benefit display
                binding.chatBenefitLayout.visibility = View.GONE
            }
        }

        // The holder itself is passed as lifecycle owner, so the text is rebuilt whenever the
        // count changes while that owner is active.
        vm.followersCount.observe(this) { count: Int? ->
            val followerCount = count?.toString() ?: ctx.getString(R.string.text_empty_symbol)
            val str =
                SpannableStringBuilder(followerCount + " " + resources.getString(R.string.mem_plan_list_item_followers_count_label))
            // The underline spans the whole text and the bold only the number: for a count of 12
            // the text is "12 " plus the label, all underlined, with characters 0 to 2 bold.
            str.setSpan(UnderlineSpan(), 0, str.length, 0)
            str.setSpan(
                StyleSpan(Typeface.BOLD), 0, followerCount.length, 0
            )
            binding.followersCount.text = str
        }

        // Opens the follower list of the signed-in user.
        binding.followersCount.setOnClickListener {
            openFollowerChat(vm, ctx, it)
        }

        binding.optionsButton.setOnClickListener {
            onOptionsClick(ctx, eventListener, it)
        }
    }

    private fun onOptionsClick(
        ctx: Context,
        eventListener: MembershipPlanListener,
        view: View
    ) = lifecycleScope.valrezaLaunch {
        val popupMenu = ValrezaPopupMenu(
            ctx,
            this@MembershipPlanListFreeViewHolder,
            listOf(
                MembershipPlanMenuItem.Edit.build(ctx),
            ),
            binding.optionsButton
        )
        popupMenu.show()
        val event = popupMenu.awaitSelection()
        // Edit is the only entry, so any non-null result calls onAddPlanRequested; a null result
        // does nothing.
        if (event != null) {
            eventListener.onAddPlanRequested()
        }
    }

    companion object {
        /**
         * Does nothing when no auth user is loaded or its uid is null; otherwise it starts the
         * relationship list for that uid.
         */
        private fun openFollowerChat(
            vm: MembershipManagementHomeViewModel,
            ctx: Context,
            it: View
        ) = vm.authUserLiveData.value?.let { authUser: AuthUser ->
            authUser.uid?.let { uid: String ->
                val intent =
                    IntentUtils.getInstance().getRelationshipListIntent(
                        ctx, RelationshipListType.FOLLOWER_CHAT_BTN, uid
                    )
                ctx.startActivity(intent)
            }
        }
    }
}
