/*
 * A dialog with a title, a text field showing a hint (and an earlier value when editing) and
 * OK/cancel buttons. EditTextConfirmViewModel checks the text against an optional regex, an optional
 * word limit caps its length, and OK is enabled only for a non-empty text without error. OK returns
 * the typed text as the result; cancel or dismissal returns null.
 */
package to.valreza.android.ui.dialog

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.databinding.DialogEditTextConfirmBinding

/**
 * The result type is String, the text typed into the field.
 */
class EditTextConfirmDialogFragment : ValrezaDialogFragment<String>() {
    private lateinit var binding: DialogEditTextConfirmBinding

    /**
     * Read from the arguments on each access. The key is tested first because getInt returns 0 for
     * a missing key, so an absent limit is null rather than 0.
     */
    private val wordLimit: Int?
        get() = requireArguments().takeIf { it.containsKey(KEY_WORD_LIMIT) }?.getInt(KEY_WORD_LIMIT)

    private val viewModel: EditTextConfirmViewModel by viewModels {
        viewModelFactory {
            // The regex may be null. The view model receives both values when it is first created.
            initializer { EditTextConfirmViewModel(requireActivity().application, requireArguments().getString(KEY_REGEX), wordLimit) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogEditTextConfirmBinding.inflateView(inflater)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setConfirmHandler(viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        binding.textTitle.text = args.getString(KEY_TITLE)
        binding.textBody.visibility = View.GONE
        binding.inputField.hint = args.getString(KEY_HINT)
        // With wordLimit 20, the field refuses the 21st character. Without a limit, the field's
        // filters are left as they are.
        wordLimit?.let { binding.inputField.filters = arrayOf(InputFilter.LengthFilter(it)) }
        // Registered before setText, so the earlier value runs through the same validation and OK
        // is already enabled when editing starts.
        binding.inputField.doOnTextChanged { text, _, _, count -> viewModel.onTextChanged(text ?: "", count) }
        binding.inputField.setText(args.getString(KEY_OLD_VALUE))

        // OK depends on both values, so a change to either one re-evaluates the button.
        viewModel.hasInput.observe(viewLifecycleOwner) { updateOkButton() }
        viewModel.hasError.observe(viewLifecycleOwner) { updateOkButton() }
        // Submits the text exactly as typed, untrimmed, once OK is enabled.
        binding.buttonOk.setOnClickListener { submitResult(binding.inputField.text.toString()) }
        binding.buttonCancel.setOnClickListener { submitResult(null) }
    }

    private fun updateOkButton() {
        // A null hasInput counts as no input and a null hasError counts as no error. OK is enabled
        // only when hasInput is true and hasError is not true.
        binding.buttonOk.isEnabled = viewModel.hasInput.value == true && viewModel.hasError.value != true
    }

    companion object {
        private const val KEY_TITLE = "title"
        private const val KEY_HINT = "hint"
        private const val KEY_REGEX = "regex"
        private const val KEY_WORD_LIMIT = "wordLimit"
        private const val KEY_OLD_VALUE = "oldValue"

        fun newInstance(
            title: String,
            hint: String,
            regex: String? = null,
            wordLimit: Int? = null,
            oldValue: String? = null,
        ) = EditTextConfirmDialogFragment().apply {
            // The limit is added only when given. A null Int put into the bundle would make
            // containsKey true and getInt return 0.
            arguments = bundleOf(KEY_TITLE to title, KEY_HINT to hint, KEY_REGEX to regex, KEY_OLD_VALUE to oldValue).also { bundle ->
                wordLimit?.let { bundle.putInt(KEY_WORD_LIMIT, it) }
            }
        }
    }
}
