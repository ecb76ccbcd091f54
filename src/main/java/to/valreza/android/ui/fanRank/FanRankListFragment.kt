/*
 * One page of the fan ranking: the paged list of a creator's fans for one range (weekly, monthly
 * or all time), for the creator or for the creator's AI twin. newInstance writes the range, the
 * creator uid and the AI-twin flag into the arguments, and the page's view model is built from
 * them. The layout binds the loading spinner and the empty text to the view model.
 */
package to.valreza.android.ui.fanRank

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.databinding.FragmentMyPageFanRankBinding

class FanRankListFragment : Fragment() {
    companion object {
        private const val ARG_RANGE = "FanRankListFragment.range"
        private const val ARG_CELEB_UID = "FanRankListFragment.celebUid"
        private const val ARG_FOR_MISA_TO = "FanRankListFragment.forMisaTo"

        fun newInstance(range: FanRankRangeType, celebUid: String, isForMisaTo: Boolean) =
            FanRankListFragment().apply {
                arguments = bundleOf(
                    ARG_RANGE to range.name,
                    ARG_CELEB_UID to celebUid,
                    ARG_FOR_MISA_TO to isForMisaTo,
                )
            }
    }

    private val vm: FanRankListViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val args = requireArguments()
                return FanRankListViewModel(
                    requireActivity().application,
                    args.getString(ARG_CELEB_UID)!!,
                    FanRankRangeType.valueOf(args.getString(ARG_RANGE)!!),
                    args.getBoolean(ARG_FOR_MISA_TO),
                ) as T
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentMyPageFanRankBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(vm)

        val adapter = FanRankListAdapter(viewLifecycleOwner, vm)
        binding.rankList.adapter = adapter
        vm.rankList.observe(viewLifecycleOwner) { adapter.submitList(it) }
        return binding.root
    }
}
