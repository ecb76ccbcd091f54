/*
 * Asks the user to confirm ending the subscription to one creator. The sheet shows the creator's
 * profile image and the sentence UnsubscriptionConfirmDialogViewModel builds from the name and the
 * expiry date. The unsubscribe button answers true and cancel answers false; swiping the sheet away
 * answers false as well. showDialog opens one sheet at a time and returns null while one is up.
 */
package to.valreza.android.ui.subscription

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.content.DialogInterface
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.databinding.DialogFragmentUnsubscriptionConfirmBinding
import org.threeten.bp.Instant
import to.valreza.android.R
import to.valreza.android.ui.dialog.ValrezaBottomSheetDialogFragment
import to.valreza.android.utils.ValrezaGlide

class UnsubscriptionConfirmDialogFragment : ValrezaBottomSheetDialogFragment<Boolean>(false) {

    /**
     * Holds the view binding only between onCreateView and onDestroyView; the binding getter
     * throws a NullPointerException if it is read outside that window, so only view callbacks may
     * touch it.
     */
    private var _binding: DialogFragmentUnsubscriptionConfirmBinding? = null
    private val binding get() = _binding!!

    /**
     * Built lazily on first access from the arguments that showDialog sets. requireArguments
     * throws if the fragment was made without them. A missing uid becomes an empty string, and a
     * missing or non-Instant expiry becomes null.
     */
    private val viewModel by viewModels<UnsubscriptionConfirmDialogViewModel> {
        viewModelFactory {
            initializer {
                val args = requireArguments()
                UnsubscriptionConfirmDialogViewModel(
                    requireActivity().application,
                    args.getString(ARG_TARGET_UID).orEmpty(),
                    @Suppress("DEPRECATION") (args.getSerializable(ARG_EXPIRES_ON) as? Instant),
                )
            }
        }
    }

    /**
     * Suspends until the base class delivers a result. The buttons submit true or false, and the
     * nullable type is passed through from awaitResult unchanged.
     */
    suspend fun awaitConfirmation(): Boolean? = awaitResult()

    override fun getTheme() = R.style.BottomSheetDialogTheme

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogFragmentUnsubscriptionConfirmBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observers are tied to viewLifecycleOwner, so they stop before onDestroyView clears
        // the binding. A null profile hands a null URL to the image loader.
        viewModel.profile.observe(viewLifecycleOwner) { profile ->
            ValrezaGlide.loadProfileImage(binding.profileImage, profile?.profileUrl)
        }
        viewModel.description.observe(viewLifecycleOwner) { description ->
            binding.description.text = description
        }
        binding.unsubscribeButton.setOnClickListener { submitResult(true) }
        binding.cancelButton.setOnClickListener { submitResult(false) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here keeps the fragment from holding the destroyed view hierarchy
        // while it stays in the back stack.
        _binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Every way of closing the sheet (button, swipe, back) ends here, so clearing the flag
        // lets the next showDialog open a new sheet.
        isShowing = false
    }

    companion object {
        private const val TAG = "UnsubsConfirmDialog"
        private const val ARG_TARGET_UID = "$TAG.targetUid"
        private const val ARG_EXPIRES_ON = "$TAG.expiresOn"

        /**
         * Lives in the companion object, so one flag is shared by every instance and every caller
         * of showDialog.
         */
        private var isShowing = false

        fun showDialog(
            fragmentManager: FragmentManager,
            targetUid: String,
            expiresOn: Instant?,
        ): UnsubscriptionConfirmDialogFragment? = synchronized(this) {
            // synchronized on the companion stops two callers from both reading false and opening
            // two sheets.
            if (isShowing) return null
            isShowing = true
            UnsubscriptionConfirmDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_TARGET_UID, targetUid)
                    // The threetenbp Instant is Serializable, and a null expiry is stored as null.
                    putSerializable(ARG_EXPIRES_ON, expiresOn)
                }
                show(fragmentManager, TAG)
            }
        }
    }
}
