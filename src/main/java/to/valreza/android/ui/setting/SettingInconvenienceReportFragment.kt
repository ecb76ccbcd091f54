/*
 * The inconvenience report form. The data-binding layout shows InconvenienceReportViewModel's ui
 * state and report text; the two spinners take the view model's spinner data (a hint row first),
 * the radio buttons set whether it just happened, and the submit button sends the report. Exit
 * and a sent report close the screen (the start destination finishes the activity); errors show
 * as a toast.
 */
package to.valreza.android.ui.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.databinding.FragmentInconvenienceReportBinding
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import to.valreza.android.R
import to.valreza.android.ui.model.setting.InconvenienceReportUiEvent
import to.valreza.android.ui.setting.complainReport.InconvenienceFrequencySpinnerAdapter
import to.valreza.android.ui.setting.complainReport.InconvenienceReportViewModel
import to.valreza.android.ui.setting.complainReport.InconvenienceTypeAdapter
import to.valreza.android.utils.Toaster

/**
 * Every view reference goes through binding, which throws if used before onCreateView or after
 * onDestroyView.
 */
class SettingInconvenienceReportFragment : Fragment() {
    private var _binding: FragmentInconvenienceReportBinding? = null
    private val binding get() = _binding!!

    private val viewModel: InconvenienceReportViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentInconvenienceReportBinding.inflate(inflater, container, false)
        // The view lifecycle owner lets the layout's bound LiveData update the views, and stops
        // that when the view is destroyed rather than the fragment.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any checked id other than the yes button counts as false, including the no button and
        // the -1 a cleared group reports.
        binding.isRecentRadioGroup.setOnCheckedChangeListener { _, id ->
            viewModel.setInconvenienceRecent(id == R.id.isInconvenienceRecentYesRadioButton)
        }
        binding.submitButton.setOnClickListener { viewModel.onSubmitButtonClicked() }
        // Null emissions are skipped. Each later value rebuilds both adapters and rebinds both
        // listeners, so the listeners always index the list they were built with.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.spinnerData.filterNotNull().collect { data ->
                binding.typeSpinner.adapter =
                    InconvenienceTypeAdapter(requireContext(), R.layout.item_inconvenience_report_spinner, data.typeList)
                // The spinner position is used directly as an index into data.typeList, so the
                // adapter's rows must match that list one to one, hint row included. A Spinner
                // reports its first selection after layout, so the type of row 0 also reaches the
                // view model once.
                binding.typeSpinner.onItemSelectedListener = onSelected { viewModel.setSelectedInconvenienceType(data.typeList[it].type) }
                binding.frequencySpinner.adapter =
                    InconvenienceFrequencySpinnerAdapter(requireContext(), R.layout.item_inconvenience_report_spinner, data.frequencyList)
                // Same position-to-index rule as the type spinner, here for data.frequencyList.
                binding.frequencySpinner.onItemSelectedListener = onSelected { viewModel.setSelectedFrequency(data.frequencyList[it].type) }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // The event is cleared before it is handled, so a value that is still held is not
            // acted on a second time.
            viewModel.event.filterNotNull().collect { event ->
                viewModel.clearError()
                when (event) {
                    is InconvenienceReportUiEvent.ShowErrorMessage -> Toaster.showError(event.message)
                    InconvenienceReportUiEvent.ShowSubmitSuccessMessage -> {
                        // The toast is shown before close(), which may finish the activity.
                        Toaster.show(getString(R.string.report_succeed))
                        close()
                    }
                    InconvenienceReportUiEvent.Exit -> close()
                }
            }
        }
    }

    private fun close() {
        // popBackStack returns false when there is nothing to pop, which is the case when this
        // screen is the start destination. The activity is then finished instead.
        if (!findNavController().popBackStack()) requireActivity().finish()
    }

    /**
     * onSelected adapts a position callback to the spinner listener. onNothingSelected does
     * nothing, so the view model keeps its last selection.
     */
    private fun onSelected(select: (Int) -> Unit) = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) = select(position)
        override fun onNothingSelected(parent: AdapterView<*>?) = Unit
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is dropped here because the fragment can outlive its view.
        _binding = null
    }
}
