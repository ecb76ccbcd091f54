/*
 * Shows a host-only bottom-sheet dialog that lists a live stream's audience in two tabs backed by
 * a ViewPager2. The companion show() packs the live ID, stream target, counts and optional
 * starting tab into arguments, and onCreate unpacks them into lateinit fields before any view work
 * runs. onCreateView then inflates the binding and creates the ViewModel from liveId, and
 * onViewCreated wires the pager, tabs and error snackbars. A companion flag, set in show() and
 * cleared in onDismiss, is shared by all instances and stops a second sheet from opening while one
 * is up.
 */
package to.valreza.android.ui.live.viewerList

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.databinding.LiveViewerListDialogBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import to.valreza.android.R
import to.valreza.android.model.LiveStreamCount
import to.valreza.android.model.LiveStreamTarget
import to.valreza.android.ui.dialog.AlertDialogResultType
import to.valreza.android.ui.dialog.ValrezaBottomSheetDialogFragment
import to.valreza.android.utils.DefaultSnackbars
import to.valreza.android.utils.ValrezaGlide
import to.valreza.android.utils.Log
import to.valreza.android.utils.valrezaLaunch

/**
 * 시청자 정보
 */
class LiveViewerListForHostDialogFragment : ValrezaBottomSheetDialogFragment<AlertDialogResultType>(null) {

    /**
     * 생방송 ID
     */
    private lateinit var liveId: String
    /**
     * 라이브 송출 사용자 구분
     */
    private lateinit var target: LiveStreamTarget
    /**
     * 시청자 정보
     */
    private lateinit var viewerCount: LiveStreamCount
    /**
     * 초기 선택 리스트 타입
     */
    private var initialSelectedListType: LiveViewerListForHostType? = null
    /**
     * 뷰바인딩
     */
    private var binding: LiveViewerListDialogBinding? = null
    /**
     * Throws IllegalStateException if read before onCreateView or after onDestroyView, when
     * binding is null.
     */
    private val requireBinding: LiveViewerListDialogBinding
        get() = checkNotNull(binding)
    /**
     * ViewModel
     */
    private val viewModel: LiveViewerListForHostViewModel by viewModels {
        // The factory is evaluated lazily on first access, so the ViewModel must not be touched
        // before onCreate has assigned liveId.
        LiveViewerListForHostViewModel.Factory(requireActivity().application, liveId)
    }
    /**
     * 시청자/관전자 리스트 타입
     */
    private val watcherTabTypes = listOf(
        LiveViewerListForHostType.WATCHER,
        LiveViewerListForHostType.OBSERVER
    )
    /**
     * 구독자/미구독자 리스트 타입
     */
    private val subscriberTabTypes = listOf(
        LiveViewerListForHostType.SUBSCRIBER,
        LiveViewerListForHostType.UNSUBSCRIBER
    )


    /**
     * 탭 제목 설정: 왼쪽부터 시청중인 인원, 관전자 인원
     */
    private fun setTabTitle(tab: TabLayout.Tab, position: Int) {
        // The target picks which list drives the titles: ALL uses the watcher/observer pair, and
        // every other target uses the subscriber/unsubscriber pair. The position indexes that
        // list, and the adapter is built from the same two-element list.
        val titleText = when (target) {
            LiveStreamTarget.ALL -> {
                when (watcherTabTypes[position]) {
                    LiveViewerListForHostType.WATCHER -> {
                        // In both modes the left tab shows viewerCount.joined and the right tab
                        // shows viewerCount.observing, taken from the counts passed in and not
                        // refreshed here.
                        getString(R.string.live_viewer_list_for_host_watcher_title, viewerCount.joined.toString())
                    }
                    LiveViewerListForHostType.OBSERVER -> {
                        getString(R.string.live_viewer_list_for_host_observer_title, viewerCount.observing.toString())
                    }
                    else -> null
                }
            }
            else -> {
                when (subscriberTabTypes[position]) {
                    LiveViewerListForHostType.SUBSCRIBER -> {
                        getString(R.string.live_viewer_list_for_host_subscriber_title, viewerCount.joined.toString())
                    }
                    LiveViewerListForHostType.UNSUBSCRIBER -> {
                        getString(R.string.live_viewer_list_for_host_unsubscriber_title, viewerCount.observing.toString())
                    }
                    else -> null
                }
            }
        }

        tab.text = titleText
        // Clearing the tooltip stops the tab view from showing its own tooltip on long press.
        tab.view.tooltipText = null
    }

    /**
     * 바텀시트 자식뷰 최대 높이 등 설정
     */
    private fun configureBottomSheet(di: DialogInterface) {
        // Runs from the show listener because the sheet's design_bottom_sheet view is only
        // reachable once the dialog is shown.
        val sheet = di as BottomSheetDialog

        // SHEET_HEIGHT_DP is converted to pixels here, and the same pixel value is used below for
        // both the behavior call and the view's layout height.
        val sheetHeight = ValrezaGlide.dpToPx(requireContext(), SHEET_HEIGHT_DP).toInt()

        val bottomSheet = sheet.findViewById<View>(R.id.design_bottom_sheet)

        if (bottomSheet != null) {
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.peekHeight = sheetHeight
            // The sheet opens fully expanded rather than peeking.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.skipCollapsed = true
            behavior.isHideable = false

            // Forcing the layout height to the same value fixes the sheet at that size, and
            // requestLayout applies it.
            bottomSheet.layoutParams.height = sheetHeight
            bottomSheet.requestLayout()
        }
    }

    /**
     * TabLayout 과 ViewPager2 연결
     */
    private fun setupViewPager() {
        // The adapter receives the same tab-type list that setTabTitle reads, so page positions
        // and tab titles line up.
        requireBinding.viewPager.adapter = LiveViewerListPagerAdapter(
            childFragmentManager,
            lifecycle,
            liveId,
            if (target == LiveStreamTarget.ALL) watcherTabTypes else subscriberTabTypes,
            target
        )

        // The mediator must attach after the adapter is set, because it builds one tab per adapter
        // page and names each tab through setTabTitle.
        TabLayoutMediator(requireBinding.tabLayout, requireBinding.viewPager) { tab, position ->
            setTabTitle(tab, position)
        }.attach()

        // When no initial type was passed, the first tab stays selected; a type not found in the
        // list gives -1 and is ignored.
        initialSelectedListType?.let {
            val initialIndex = (if (target == LiveStreamTarget.ALL) watcherTabTypes else subscriberTabTypes).indexOf(it)
            if (initialIndex >= 0) {
                val tab = requireBinding.tabLayout.getTabAt(initialIndex)
                requireBinding.tabLayout.selectTab(tab)
            }
        }
    }

    /**
     * 경고 메세지 수집
     */
    private fun collectAlertEvents() {
        // The collector is bound to the view lifecycle, so it stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.valrezaLaunch {
            // Collection restarts each time the view reaches STARTED and is cancelled when it
            // stops.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.errors.collect {
                    // The snackbar is anchored to the dialog window's content view so that it
                    // appears above the sheet; if the dialog or its window is null, the error is
                    // not shown.
                    dialog?.window?.findViewById<View>(android.R.id.content)?.let { decorView ->
                        DefaultSnackbars.create(decorView, it).show()
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        try {
            // A missing live ID, target or count throws here and falls into the catch; the initial
            // list type is optional and becomes null if absent or of another type.
            liveId = requireNotNull(arguments?.getString(ARG_LIVE_ID)) { "invalid liveId" }
            target = requireNotNull(arguments?.getParcelable(ARG_LIVE_TARGET)) { "invalid liveTarget" }
            viewerCount = requireNotNull(arguments?.getParcelable(ARG_WATCHER_COUNT)) { "invalid viewerCount" }
            initialSelectedListType = arguments?.getSerializable(ARG_INITIAL_LIST_TYPE) as? LiveViewerListForHostType
        } catch (e: Exception) {
            Log.errorWithThrowable(TAG, "initialize failed", e)
            // On any failure the dialog reports a null result rather than showing.
            submitResult(null)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = object : BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme) {
            // Back press reports a null result through submitResult instead of relying on the
            // default cancel path.
            override fun onBackPressed() {
                submitResult(null)
            }
        }

        dialog.setOnShowListener {
            configureBottomSheet(it)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The ContextThemeWrapper makes the dialog's views use AppTheme rather than the
        // bottom-sheet dialog theme, and inflation has no parent.
        binding = LiveViewerListDialogBinding.inflate(LayoutInflater.from(ContextThemeWrapper(context, R.style.AppTheme)))
        requireBinding.lifecycleOwner = viewLifecycleOwner
        requireBinding.viewModel = viewModel
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view hierarchy be freed while the fragment instance lives
        // on.
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Clearing the companion flag lets the next show() call create a new sheet.
        isShowing = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViewPager()
        collectAlertEvents()
    }


    companion object {
        /**
         * Tag
         */
        const val TAG = "LiveViewerForHost"
        /**
         * 생방송 ID
         */
        const val ARG_LIVE_ID = "$TAG.liveId"
        /**
         * 라이브 송출 사용자 구분
         */
        const val ARG_LIVE_TARGET = "$TAG.liveTarget"
        /**
         * 시청자 정보
         */
        const val ARG_WATCHER_COUNT = "$TAG.watcherCount"
        /**
         * 초기 선택 리스트 타입
         */
        const val ARG_INITIAL_LIST_TYPE = "$TAG.initialSelectedListType"
        /**
         * 최대 바텀시트 높이값 (dp)
         */
        const val SHEET_HEIGHT_DP = 375f


        /**
         * show 를 다중으로 호출하지 않도록 처리
         */
        private var isShowing: Boolean = false


        /**
         * 팩토리 메서드
         */
        fun show(fragmentManager: FragmentManager, liveId: String, target: LiveStreamTarget, viewerCount: LiveStreamCount, initialSelectedListType: LiveViewerListForHostType?): LiveViewerListForHostDialogFragment? {
            // Locking on the companion makes the check of isShowing and the setting of it a single
            // step for concurrent show() calls.
            return synchronized(this) {
                // While a sheet is already up, show() returns null and creates nothing.
                if (!isShowing) {
                    LiveViewerListForHostDialogFragment().apply {
                        arguments = Bundle().apply {
                            putString(ARG_LIVE_ID, liveId)
                            putParcelable(ARG_LIVE_TARGET, target)
                            putParcelable(ARG_WATCHER_COUNT, viewerCount)
                            initialSelectedListType?.let {
                                putSerializable(ARG_INITIAL_LIST_TYPE, it)
                            }
                        }
                    }.also {
                        it.show(fragmentManager, TAG)
                        // The flag is set only after show() has been requested on the fragment
                        // manager.
                        isShowing = true
                    }
                } else null
            }
        }
    }
}
