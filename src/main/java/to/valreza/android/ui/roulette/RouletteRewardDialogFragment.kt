/*
 * Full-screen dialog listing what a roulette can give out: the roulette's own description first,
 * then one row per reward with its description, policy and, unless the roulette hides them, its
 * chance. The companion show() passes the roulette config as an argument; the close and confirm
 * buttons both dismiss the dialog.
 */
package to.valreza.android.ui.roulette

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.databinding.RouletteRewardDialogBinding
import to.valreza.android.R
import to.valreza.android.data.model.roulette.RouletteConfig
import to.valreza.android.ui.model.roulette.rewardList.RouletteRewardListItem

/**
 * Obtain it through the companion show(), because onViewCreated dismisses the dialog when the
 * config argument is missing.
 */
class RouletteRewardDialogFragment : DialogFragment() {

    /**
     * Non-null only from onCreateView to onDestroyView; it is cleared so the fragment does not
     * hold on to a destroyed view.
     */
    private var binding: RouletteRewardDialogBinding? = null

    override fun onStart() {
        super.onStart()
        // The window exists by onStart, so the full-screen size is set here, and again each time
        // the dialog starts.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = RouletteRewardDialogBinding.inflateView(inflater, container, false)
        this.binding = binding
        // Lets the layout's bindings observe LiveData for as long as the view lives.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireDialog().window?.setWindowAnimations(R.style.FullScreenDialogFragmentSlideAnimation)
        val binding = checkNotNull(binding)
        // The config is null when the fragment was created without show() or without arguments.
        val config = arguments?.getParcelable<RouletteConfig.Valid>(ARG_CONFIG)
        if (config == null) {
            // With no config nothing is built or bound; the dialog just closes.
            dismiss()
            return
        }

        val adapter = RouletteRewardListAdapter(viewLifecycleOwner)
        binding.rewardList.adapter = adapter
        adapter.submitList(buildItems(config))

        binding.closeButton.setOnClickListener { dismiss() }
        binding.confirmButton.setOnClickListener { dismiss() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * The roulette description row always comes first, even when description is null (then its
     * title and content are null). One row per reward follows in config order, so three rewards
     * give four rows. Every reward row carries the same hideRewardRatio from the config.
     */
    private fun buildItems(config: RouletteConfig.Valid): List<RouletteRewardListItem> =
        listOf(
            RouletteRewardListItem.RouletteDesc(
                title = config.description?.title,
                content = config.description?.content,
            )
        ) + config.rewards.map { reward ->
            RouletteRewardListItem.RewardDesc(
                title = reward.title,
                type = reward.type,
                description = reward.rewardDesc,
                policy = reward.rewardPolicy,
                chance = reward.chance,
                hideRewardRatio = config.hideRewardRatio,
                isSoldout = reward.isSoldout,
            )
        }

    companion object {
        const val TAG = "RouletteRewardDialog"
        /**
         * Prefixing the key with TAG keeps it apart from other argument keys.
         */
        private const val ARG_CONFIG = "$TAG.config"

        /**
         * Creates the dialog, attaches the config and shows it under TAG. It returns the instance
         * so the caller can keep a reference to it.
         */
        fun show(fragmentManager: FragmentManager, config: RouletteConfig.Valid): RouletteRewardDialogFragment =
            RouletteRewardDialogFragment().apply {
                arguments = Bundle().apply { putParcelable(ARG_CONFIG, config) }
            }.also { it.show(fragmentManager, TAG) }
    }
}
