/*
 * Shows a full-height, non-draggable bottom sheet with a date-time picker. It reports the chosen
 * Instant through submitResult, or null on back, cancel or failed setup. show packs the optional
 * default, minimum and date-only flag into arguments. onCreate unpacks them, defaulting to now,
 * and onCreateView configures the picker. A companion-level isShowing flag, set by show and
 * cleared in onDismiss, makes further show calls return null while any picker is open.
 */
package to.valreza.android.ui.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.databinding.DialogDateTimePickerBinding
import org.threeten.bp.DateTimeUtils
import org.threeten.bp.Instant
import to.valreza.android.R
import to.valreza.android.utils.DateUtils
import to.valreza.android.utils.Log
import java.text.SimpleDateFormat

class DateTimePickerDialogFragment : ValrezaBottomSheetDialogFragment<Instant>() {


    private var _binding: DialogDateTimePickerBinding? = null

    private val binding: DialogDateTimePickerBinding
        get() = _binding!!

    private lateinit var defaultDateTime: Instant

    private var minDateTime: Instant? = null

    private var isDateOnly: Boolean = false


    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        submitResult(null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The safe cast yields null for a missing or wrong-typed argument, and the current instant
        // is used instead.
        defaultDateTime = (arguments?.getSerializable(ARG_DEFAULT_DATE_TIME) as? Instant) ?: Instant.now()
        minDateTime = arguments?.getSerializable(ARG_MIN_DATE_TIME) as? Instant
        arguments?.let {
            // getBoolean gives false when show left the key out because isDateOnly was null.
            isDateOnly = it.getBoolean(ARG_IS_DATE_ONLY)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme) {
            /**
             * Back submits null directly instead of cancelling, so onCancel is not reached this
             * way.
             */
            override fun onBackPressed() = submitResult(null)
        }.apply {
            setOnShowListener { onShowSetupBottomSheet(this@DateTimePickerDialogFragment, it) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return DialogDateTimePickerBinding.inflate(inflater, container, false).also {
            _binding = it
            // _binding must be assigned first, because setupPicker reaches the picker through
            // binding.
            setupPicker(defaultDateTime, minDateTime, isDateOnly)
            it.confirmButton.setOnClickListener { view -> onConfirmClicked(this@DateTimePickerDialogFragment, view) }
            it.cancelButton.setOnClickListener { view -> onCancelClicked(this@DateTimePickerDialogFragment, view) }
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        isShowing = false
    }

    override fun onStart() {
        super.onStart()
        // The window fills the screen; the sheet's own height is fixed later in
        // onShowSetupBottomSheet.
        requireDialog().window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    private fun setupPicker(defaultDateTime: Instant? = null, minDateTime: Instant? = null, isDateOnly: Boolean) {
        val defaultDate = DateTimeUtils.toDate(defaultDateTime ?: Instant.now())
        val minDate = minDateTime?.run { DateTimeUtils.toDate(this) }
        binding.dateTimePicker.run {
            setDayFormatter(SimpleDateFormat(DateUtils.getDatePattern(requireContext())))
            setDefaultDate(defaultDate)
            minDate?.let {
                setMinDate(it)
            }
            setTypeface(Typeface.DEFAULT_BOLD)
            // Date-only mode hides the combined day column along with hours and minutes. It shows
            // separate day-of-month, month and year columns instead.
            if (isDateOnly) {
                setDisplayMinutes(false)
                setDisplayHours(false)
                setDisplayDays(false)

                setDisplayDaysOfMonth(true)
                setDisplayMonths(true)
                setDisplayYears(true)
            }
        }
    }

    companion object {

        const val TAG = "DateTimePicker"
        private var isShowing = false

        private fun onShowSetupBottomSheet(fragment: DateTimePickerDialogFragment, dialog: DialogInterface) {
            // This runs after the content view was measured. A null view leaves nothing to size
            // against, so the picker closes with a null result.
            val height = fragment.view?.measuredHeight
            if (height == null) {
                Log.error(TAG, "failed to measure dialog height")
                fragment.submitResult(null)
                return
            }
            (dialog as BottomSheetDialog).apply {
                findViewById<View>(R.id.design_bottom_sheet)?.run {
                    // Peek height and layout height both equal the content height, so the sheet
                    // opens fully at its content size and stays there.
                    behavior.isDraggable = false
                    behavior.peekHeight = height
                    layoutParams.height = height
                    requestLayout()
                }
            }
        }

        @Suppress("UNUSED_PARAMETER")
        private fun onConfirmClicked(fragment: DateTimePickerDialogFragment, view: View) {
            DateTimeUtils.toInstant(fragment.binding.dateTimePicker.date).run(fragment::submitResult)
        }

        @Suppress("UNUSED_PARAMETER")
        private fun onCancelClicked(fragment: DateTimePickerDialogFragment, view: View) {
            fragment.submitResult(null)
        }

        private const val ARG_DEFAULT_DATE_TIME = "$TAG.defaultDateTime"

        private const val ARG_MIN_DATE_TIME = "$TAG.minDateTime"

        private const val ARG_IS_DATE_ONLY = "$TAG.isDateOnly"

        fun show(
            fragmentManager: FragmentManager,
            defaultDateTime: Instant? = null,
            minDateTime: Instant? = null,
            isDateOnly: Boolean? = null,
        ): DateTimePickerDialogFragment? {
            synchronized(this) {
                Log.verbose(TAG, "dialog isShowing: $isShowing")
                // Returns null without creating a fragment while another picker is open.
                if (isShowing) {
                    return null
                }
            }
            return DateTimePickerDialogFragment().also {
                it.arguments = Bundle().apply {
                    defaultDateTime?.run {
                        putSerializable(ARG_DEFAULT_DATE_TIME, this)
                    }
                    minDateTime?.run {
                        putSerializable(ARG_MIN_DATE_TIME, this)
                    }
                    // Only non-null options are written; onCreate falls back to now, no minimum
                    // and false for absent keys.
                    isDateOnly?.run {
                        putBoolean(ARG_IS_DATE_ONLY, this)
                    }
                }
            }.also {
                it.show(fragmentManager, TAG)
                isShowing = true
            }
        }
    }
}
