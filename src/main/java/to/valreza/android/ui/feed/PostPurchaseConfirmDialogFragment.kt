/*
 * Bottom sheet that asks the user to confirm buying a paid post for its heart price, submitting
 * ACCEPT on confirm and DECLINE on cancel. show puts the price and the author uid into the
 * arguments; the view model loads the viewer's payment method for the author's post. Only one
 * sheet shows at a time: show returns null while one is up, and onDismiss frees the slot.
 */
package to.valreza.android.ui.feed

import android.content.DialogInterface
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.databinding.PostPurchaseConfirmBinding
import to.valreza.android.R
import to.valreza.android.ui.dialog.ConfirmDialogResultType
import to.valreza.android.ui.dialog.ValrezaBottomSheetDialogFragment
import to.valreza.android.utils.Log
import to.valreza.android.utils.formatInt

class PostPurchaseConfirmDialogFragment : ValrezaBottomSheetDialogFragment<ConfirmDialogResultType>(null) {
    private var binding: PostPurchaseConfirmBinding? = null
    private var price = 0
    private var authorUid = ""

    private val viewModel: PostPurchaseConfirmDialogViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                PostPurchaseConfirmDialogViewModel(requireActivity().application, authorUid) as T
        }
    }

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            val args = arguments ?: throw IllegalArgumentException("invalid arguments")
            price = args.getInt(ARG_PRICE)
            authorUid = args.getString(ARG_AUTHOR_UID) ?: throw IllegalArgumentException("invalid authorUid")
        } catch (e: Exception) {
            Log.errorWithThrowable(TAG, "initialize failed", e)
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = PostPurchaseConfirmBinding.inflate(
            LayoutInflater.from(ContextThemeWrapper(context, R.style.AppTheme))
        )
        this.binding = binding
        binding.postPrice.text = price.formatInt()
        binding.description.text = getString(R.string.text_pay_post)
        // The confirm button waits until the payment method has been looked up.
        binding.confirmButton.isEnabled = false
        viewModel.paymentMethodLiveData.observe(viewLifecycleOwner) {
            binding.confirmButton.isEnabled = true
        }
        binding.confirmButton.setOnClickListener { submitResult(ConfirmDialogResultType.ACCEPT) }
        binding.cancelButton.setOnClickListener { submitResult(ConfirmDialogResultType.DECLINE) }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        isShowing = false
    }

    companion object {
        private const val TAG = "PostPurchaseConfirm"
        private const val ARG_PRICE = "$TAG.price"
        private const val ARG_AUTHOR_UID = "$TAG.authorUid"

        private var isShowing: Boolean = false

        fun show(fragmentManager: FragmentManager, price: Int, authorUid: String): PostPurchaseConfirmDialogFragment? =
            synchronized(this) {
                if (isShowing) return null
                val dialog = PostPurchaseConfirmDialogFragment().apply {
                    arguments = Bundle().apply {
                        putInt(ARG_PRICE, price)
                        putString(ARG_AUTHOR_UID, authorUid)
                    }
                }
                dialog.show(fragmentManager, TAG)
                isShowing = true
                dialog
            }
    }
}
