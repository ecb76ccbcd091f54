/*
 * Lets the user choose which kind of purchased item to browse: chat media, paid posts, store
 * products or the collection. A screen-view event is logged when the fragment is created. The
 * media, post and store choices each log a button event before leaving. Media opens a separate
 * activity, while the other choices move through the navigation graph. The toolbar's back arrow
 * and the system back button share one path: they pop the nav stack, or close the activity when
 * nothing is left to pop.
 */
package to.valreza.android.ui.myPage.purchasedItems

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController
import androidx.fragment.app.Fragment
import app.databinding.PurchasedItemsHomeBinding
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.ui.myPage.PurchasedMediaListActivity
import to.valreza.android.utils.InAppEventTracker
import to.valreza.android.utils.ValrezaInAppEventButtonNameParamValue
import to.valreza.android.utils.navigateSafe

/**
 * 구매한 항목들을 처리할 리스트를 고른다.
 */
class PurchasedItemsHomeFragment : Fragment() {
    private lateinit var binding: PurchasedItemsHomeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        InAppEventTracker.trackEventObject {
            // The comparison with true treats a null result as false.
            screenViewEvents.viewPurchasedItems(ValrezaRepository.state().isEnabled() == true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = PurchasedItemsHomeBinding
            .inflate(inflater)
            .apply {
                lifecycleOwner = viewLifecycleOwner
            }

        // Bound to viewLifecycleOwner, so the callback is removed with the view and is not
        // registered twice when the view is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            popBackOrFinish()
        }

        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener {
            popBackOrFinish()
        }

        binding.chatMediaLayout.setOnClickListener {
            trackButtonClick(ValrezaInAppEventButtonNameParamValue.PURCHASED_SELECT_ITEMS_MEDIA)
            // Starts its own activity instead of a navigation destination, so this fragment stays
            // underneath it.
            startActivity(Intent(context, PurchasedMediaListActivity::class.java))
        }

        binding.payPostLayout.setOnClickListener {
            trackButtonClick(ValrezaInAppEventButtonNameParamValue.PURCHASED_SELECT_ITEMS_POST)
            navigateToPostList()
        }

        binding.storeLayout.setOnClickListener {
            trackButtonClick(ValrezaInAppEventButtonNameParamValue.PURCHASED_SELECT_ITEMS_PRODUCT)
            navigateToProductList()
        }

        binding.rouletteLayout.setOnClickListener {
            navigateToCollection()
        }
    }

    /**
     * 리스트 창으로 넘어간다.
     */
    private fun navigateToPostList() {
        val direction =
            PurchasedItemsDirections
                .actionToPayPostList()
        findNavController().navigateSafe(direction)
    }

    private fun navigateToProductList() {
        val direction =
            PurchasedItemsDirections
                .actionToProductList()
        findNavController().navigateSafe(direction)
    }

    private fun navigateToCollection() {
        val direction =
            PurchasedItemsDirections
                .actionToCollection()
        findNavController().navigateSafe(direction)
    }

    /**
     * Every tracked choice sends the same event type; only the given button name tells them apart.
     */
    private fun trackButtonClick(buttonNameParamValue: ValrezaInAppEventButtonNameParamValue) {
        InAppEventTracker.trackEventObject {
            buttonClickEvents.clickPurchasedItemsButton(isRepositoryFlagEnabled, buttonNameParamValue)
        }
    }

    /**
     * popBackStack returns false when this is the first destination, and the activity is then
     * finished so back still leaves the screen.
     */
    private fun popBackOrFinish() {
        if (!findNavController().popBackStack()) {
            requireActivity().finish()
        }
    }

    private companion object {
        private const val TAG = "PurchasedItemsHome"
    }
}
