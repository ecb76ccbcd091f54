/*
 * Runs the home screen: a category tab bar over a ViewPager2 of category pages, a fan list and a
 * collapsible app bar, all wired to HomeViewModel. onCreateView inflates the binding and gives it
 * the view model as both data source and UI intent listener. onViewCreated then attaches the
 * toolbar and swipe-refresh listeners and calls the setup helpers, which all read the binding.
 * Data comes in from the view model through LiveData and through flows collected per lifecycle.
 * Page changes, app bar offsets and filter results go back through view model setters. The binding
 * is cleared in onDestroyView, so any callback that uses requireBinding must run only while the
 * view exists.
 */
package to.valreza.android.ui.home

import analytics.AnalyticsTracker
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import dagger.hilt.android.AndroidEntryPoint
import com.google.android.material.tabs.TabLayoutMediator
import app.databinding.HomeFragmentBinding
import events.ClickCelebWallBottomSubscribeEvent
import to.valreza.android.MainViewModel
import to.valreza.android.R
import to.valreza.android.model.BucketList
import to.valreza.android.model.ExploreFanListingFilterConfig
import to.valreza.android.ui.home.category.ExploreCategoryPagerAdapter
import to.valreza.android.ui.home.dialog.HomeFanListingFilterDialog
import to.valreza.android.ui.model.explore.HomeUiEvent
import to.valreza.android.ui.model.explore.HomeUiIntentListener
import to.valreza.android.ui.model.main.MainTab
import to.valreza.android.utils.InAppEventTracker
import to.valreza.android.utils.IntentUtils
import to.valreza.android.utils.ValrezaGlide
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.ValrezaTransformations
import to.valreza.android.utils.GradientTextSpan
import to.valreza.android.utils.Log
import to.valreza.android.utils.SystemUiHelper
import to.valreza.android.utils.valrezaLaunch
import to.valreza.android.utils.navigateSafe
import to.valreza.android.utils.isAppBarExpanded
import to.valreza.android.utils.ignoreNull
import to.valreza.android.utils.onChanged

@AndroidEntryPoint
class HomeFragment : HomeFragmentBase() {

    companion object {
        const val TAG = "HomeFragment"
    }

    /**
     * Non-null only between onCreateView and onDestroyView, so the view hierarchy is not held
     * after the view is destroyed.
     */
    private var binding: HomeFragmentBinding? = null
    /**
     * Throws if read outside that window, so every helper below assumes a live view.
     */
    private val requireBinding get() = binding!!
    /**
     * Scoped to the activity and shared with it; here it is used only for the explore tab badge.
     */
    internal val mainViewModel by activityViewModels<MainViewModel>()
    internal val homeViewModel by viewModels<HomeViewModel>()
    /**
     * Same instance as homeViewModel, reached through the intent interface so calls from the view
     * go through that contract.
     */
    private val intentListener: HomeUiIntentListener by lazy { homeViewModel }

    private fun openProfile(otherUid: String, isCeleb: Boolean) {
        startActivity(
            IntentUtils.getInstance()
                .getProfileIntentForUser(requireContext(), isCeleb, otherUid)
        )
    }

    private fun openSearch() {
        findNavController().navigateSafe(HomeFragmentDirections.actionToSearchHome())
    }

    /**
     * Reports every app bar offset change: only an offset of exactly 0 counts as expanded, so an
     * offset of -12 sends false.
     */
    private fun bindAppBarListener() {
        requireBinding.appBarLayout.addOnOffsetChangedListener { _, verticalOffset ->
            // app bar offset 0 means expanded
            intentListener.setAppBarLayoutExpanded(verticalOffset == 0)
        }
    }

    /**
     * Kept as a field so one callback instance is registered on the pager; it keeps the view
     * model's selected index in step with swipes and tab taps.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            homeViewModel.setSelectedTabIndex(position)
        }
    }

    /**
     * Connects the page adapter, the tab mediator and the category observer. The mediator is
     * attached before any categories arrive, so each later submitList gets titled tabs.
     */
    private fun setupCategoryPager() {
        val adapter = ExploreCategoryPagerAdapter(
            childFragmentManager,
            lifecycle
        )

        requireBinding.creatorCategoryContent.adapter = adapter
        requireBinding.creatorCategoryContent.isUserInputEnabled = true

        // Tab titles come from the view model by position, and a missing entry throws, so the view
        // model's tab info must cover every page the adapter reports.
        TabLayoutMediator(
            requireBinding.categoryTabLayout,
            requireBinding.creatorCategoryContent
        ) { tab, position ->
            val categoryTabInfo = homeViewModel.getCategoryTabInfo(position)
                ?: throw IllegalStateException("categoryName not available: $position")
            val categoryName = categoryTabInfo.name
            if (categoryTabInfo.highlight == true) {
                val spannable: Spannable = SpannableString.valueOf(categoryName)
                // The gradient span covers the whole title: a five-letter name gets the span from
                // index 0 to 5, blending the two live colors.
                spannable.setSpan(
                    GradientTextSpan(
                        categoryName,
                        requireContext().getColor(R.color.liveGradientRed),
                        requireContext().getColor(R.color.liveGradientPink)
                    ),
                    0,
                    categoryName.length,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
                tab.text = spannable
            } else {
                tab.text = categoryName
            }
        }.attach()

        val enabledCategories = with(ValrezaTransformations) {
            homeViewModel.enabledCategories.ignoreNull().onChanged()
        }
        // Each emission rebuilds the page list and reselects the tab whose category id matches the
        // remembered query, falling back to the first tab.
        enabledCategories.observe(viewLifecycleOwner) { categories ->
            val currentQuery = homeViewModel.currentQuery
            var newTabIndex = -1
            var updateCurrentTab = false
            // If the current query is "b" and the categories are a, b, c, newTabIndex becomes 1.
            // With no match it stays -1 and index 0 is used instead.
            val categoryList = categories.mapIndexed { index, category ->
                if (category.id == currentQuery) {
                    newTabIndex = index
                    updateCurrentTab = true
                }
                BucketList(
                    category.id,
                    category.name,
                    category.buckets
                )
            }

            adapter.submitList(categoryList)

            val (currentTab, newTabIndexValue) = if (updateCurrentTab && newTabIndex > -1) {
                requireBinding.categoryTabLayout.getTabAt(newTabIndex) to newTabIndex
            } else {
                requireBinding.categoryTabLayout.getTabAt(0) to 0
            }

            // The tab selection and the pager move are both posted to the view's queue, so they
            // run after this observer returns and after the submitted list has been applied.
            with(requireBinding.categoryTabLayout) {
                post {
                    selectTab(currentTab)
                }
            }

            with(requireBinding.creatorCategoryContent) {
                post {
                    setCurrentItem(newTabIndexValue)
                }
            }

            // attach click listener
            val mainMenu = requireBinding.categoryTabLayout.getChildAt(0) as ViewGroup
            // The first child of the TabLayout is its tab strip, and its children follow the
            // category order, so child i pairs with categories[i]. Only the first tab gets a 5dp
            // start margin.
            mainMenu.children.forEachIndexed { i, v ->
                if (i == 0) {
                    val lp = v.layoutParams as LinearLayout.LayoutParams
                    lp.marginStart = ValrezaGlide.dpToPx(requireContext(), 5f).toInt()
                    v.layoutParams = lp
                }
                // Logs the category at this position to analytics, the debug log and the in-app
                // tracker when its tab view is clicked.
                v.setOnClickListener { _ ->
                    categories[i].let { category ->
                        AnalyticsTracker.getInstance().logCategoryClick(category.id, category.name)
                        AnalyticsTracker.getInstance().logCategorySelect(category.id, category.name)
                        Log.debug(TAG, "view clicked: $i ${category.name} ${category.id}")
                        InAppEventTracker.track { categoryClickLog(category) }
                    }
                }
            }

            // re draw tab layout
            requireBinding.categoryTabLayout.requestLayout()
        }

        // From here on, pager page changes are written into the view model through
        // pageChangeCallback.
        requireBinding.creatorCategoryContent.registerOnPageChangeCallback(pageChangeCallback)

        // Mirrors the view model's current category id into currentQuery, which the
        // categories observer reads to choose which tab to restore.
        homeViewModel.currentCategoryId.observe(viewLifecycleOwner) {
            Log.debug(TAG, "currentCategoryId: $it")
            homeViewModel.currentQuery = it
        }

        // Collects expand requests only while the fragment is at least STARTED, animating the app
        // bar to each requested state.
        viewLifecycleOwner.lifecycleScope.valrezaLaunch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                homeViewModel.uiState.collect {
                    requireBinding.appBarLayout.setExpanded(it.isAppBarExpanded, true)
                }
            }
        }
    }

    private fun setupFanList() {
        // The adapter gets the view lifecycle owner and the view model directly.
        val fanAdapter = ExploreFanListAdapter(viewLifecycleOwner, homeViewModel)
        requireBinding.fanList.adapter = fanAdapter

        // Collection follows the view lifecycle from CREATED on, so the fan list keeps updating
        // while the fragment is stopped.
        viewLifecycleOwner.lifecycleScope.valrezaLaunch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                homeViewModel.fanListingPages.collect {
                    fanAdapter.submitList(it)
                }
            }
        }
    }

    /**
     * Runs whenever the explore tab badge LiveData emits, and treats each emission as a reselect
     * of the bottom tab.
     */
    private fun observeTabReselect() {
        mainViewModel.getTabBadge(MainTab.EXPLORE).observe(viewLifecycleOwner) {
            try {
                val adapter =
                    requireBinding.creatorCategoryContent.adapter as ExploreCategoryPagerAdapter
                // If the view model says the list cannot scroll vertically and the app bar is
                // expanded, the next category is selected, wrapping from the last page to 0. With
                // 4 pages, page 3 goes to 0. Otherwise the page is asked to go to the top and the
                // app bar expands.
                val isCreatorListScrolled = homeViewModel.canScrollVertically.value == false
                if (isCreatorListScrolled && binding?.appBarLayout?.isAppBarExpanded() == true) {
                    var nextIndex =
                        requireBinding.creatorCategoryContent.currentItem
                    if (nextIndex < adapter.itemCount - 1) {
                        nextIndex += 1
                    } else {
                        nextIndex = 0
                    }
                    val nextTab = requireBinding.categoryTabLayout.getTabAt(nextIndex)
                    requireBinding.categoryTabLayout.selectTab(nextTab)
                } else {
                    homeViewModel.setGoToTop(true)
                    requireBinding.appBarLayout.setExpanded(true)
                }
            } catch (e: Exception) {
                // Any exception in this handler is reported to Sentry instead of ending the
                // observer.
                ValrezaSentry.capture(e)
            }
        }
    }

    /**
     * Events are handled only while the view is at least STARTED. Event types not listed are
     * ignored.
     */
    private fun observeUiState() {
        viewLifecycleOwner.lifecycleScope.valrezaLaunch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                homeViewModel.uiEvents.collect { event ->
                    when (event) {
                        is HomeUiEvent.GoToProfileActivity -> openProfile(event.otherUid, event.isCeleb)
                        is HomeUiEvent.GoToSearchHome -> openSearch()
                        is HomeUiEvent.OpenFanFilterDialog -> openFanFilterDialog(event.config)
                        else -> Unit
                    }
                }
            }
        }
    }

    /**
     * The dialog result is awaited in a coroutine. If show or the awaited result gives null, the
     * current fan list config stays as it is.
     */
    private fun openFanFilterDialog(config: ExploreFanListingFilterConfig) {
        lifecycleScope.valrezaLaunch {
            val newConfig =
                HomeFanListingFilterDialog.show(
                    parentFragmentManager,
                    config
                )
                    ?.awaitResult()
            newConfig?.let {
                // Logs only the regions of the selected filter items, together with the chosen
                // order type, before the new config is applied.
                ClickCelebWallBottomSubscribeEvent.logFanFilterApply(
                    it.filterItems.filter { item -> item.isSelected }.map { item -> item.region },
                    it.orderType
                )
                homeViewModel.updateFanListingFilterConfig(it)
            }
        }
    }

    /**
     * Reloads the buckets of the selected category page and stops the refresh indicator.
     */
    private fun refreshCurrentBuckets() {
        val adapter =
            requireBinding.creatorCategoryContent.adapter as ExploreCategoryPagerAdapter
        // Skipped when no pages have been submitted yet, because there is no current bucket list
        // to read. The refresh indicator is cleared either way.
        if (adapter.itemCount > 0) {
            val bucketList =
                adapter.getBucketList(requireBinding.creatorCategoryContent.currentItem)
            homeViewModel.refreshBuckets(bucketList.bucketList)
        }

        requireBinding.creatorListSwipeLayout.isRefreshing = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = HomeFragmentBinding.inflate(inflater).apply {
            // Gives the binding the view lifecycle owner, so its LiveData bindings follow the view
            // and not the fragment.
            lifecycleOwner = viewLifecycleOwner
            viewModel = homeViewModel
            uiIntentListener = homeViewModel
        }
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here makes any later requireBinding read throw instead of touching
        // a destroyed view.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // Reapplied on every start, so the light status bar is in place whenever this screen
        // becomes visible again.
        activity?.window?.let { SystemUiHelper.setLightStatusBar(it, true) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        AnalyticsTracker.getInstance().logHomeScreenView()

        // A one-shot listener: it logs the first global layout and then removes itself. The
        // binding?. chain covers the case where the view is already gone.
        requireBinding.root.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {

                InAppEventTracker.track { globalLayoutLog() }

                binding?.root?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
            }
        })

        // Each refresh signal reloads the current page's buckets, checks alarms and syncs the live
        // stream list, in that order.
        homeViewModel.refreshSignal.observe(viewLifecycleOwner) {
            refreshCurrentBuckets()
            homeViewModel.hasAlarms()
            homeViewModel.syncActiveLiveStreamList()
        }

        // toolbar
        requireBinding.toolBarNotificationButton.setOnClickListener {
            AnalyticsTracker.getInstance().logNotificationButtonClick()
            startActivity(IntentUtils.getInstance().getAlarmListIntent(requireContext()))
        }

        // Pull-to-refresh on the fan list only calls hasAlarms.
        requireBinding.fanListSwipeLayout.setOnRefreshListener {
            homeViewModel.hasAlarms()
        }

        requireBinding.creatorListSwipeLayout.setOnRefreshListener {
            refreshCurrentBuckets()
        }

        requireBinding.toolBarSearchButton.setOnClickListener {
            // The search button selects the CREATOR list tab through the view model instead of
            // navigating here.
            homeViewModel.selectTab(ExploreListTab.CREATOR)
        }

        requireBinding.toolbarTitleFan.setOnClickListener {
            ClickCelebWallBottomSubscribeEvent.logFanTabClick()
            homeViewModel.selectTab(ExploreListTab.FAN)
        }

        requireBinding.categoryConfigButton.setOnClickListener {
            InAppEventTracker.track { categoryConfigClickLog() }

            // The config is built at click time, before the coroutine that applies it starts.
            val configValue = homeViewModel.buildCategoryConfig()
            lifecycleScope.valrezaLaunch {
                homeViewModel.updateCategoryConfig(configValue)
            }
        }

        // app bar & category
        bindAppBarListener()
        // The setup helpers run after all the listeners above, and each depends on the binding
        // created in onCreateView.
        setupCategoryPager()

        setupFanList()

        observeTabReselect()

        observeUiState()
    }

}
