/*
 * Shows a full-screen dialog that lists ads from TnkCore.offRepository in a two-column grid, with
 * a horizontal strip of category filters and four sort buttons above it. When the dialog is
 * created, showDummyItem wires both adapters, builds the filter strip and loads the first list.
 * Every filter or sort click calls showItems again. showItems reads the shared selectedFilter and
 * sortByPoint fields and rebuilds itemAdapter from scratch, so the latest filter and the latest
 * sort always apply together.
 */
package com.tnkfactory.ad.basic

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tnkfactory.ad.R
import com.tnkfactory.ad.TnkAdAnalytics
import com.tnkfactory.ad.TnkAdConfig
import com.tnkfactory.ad.TnkContext
import com.tnkfactory.ad.off.TnkDirection
import com.tnkfactory.ad.off.TnkOffNavi
import com.tnkfactory.ad.off.data.AdListVo
import com.tnkfactory.ad.rwd.TnkCore
import com.tnkfactory.ad.rwd.data.layout.TnkLayoutType
import com.tnkfactory.ad.rwd.data.view.Filter
import com.tnkfactory.ad.style.ITnkOffAdItem
import com.tnkfactory.ad.style.TnkViewHolder
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.GroupieViewHolder
import java.util.HashMap

/**
 * The context must be a FragmentActivity, because init casts it and would throw a
 * ClassCastException otherwise.
 */
class TnkAdCpsFilterDialog constructor(context: Context, tab: Int) : Dialog(context, R.style.tnk_full_screen_dialog)  {
    val appCompatActivity: FragmentActivity
    val tnkNavi: TnkOffNavi

    /**
     * Holds the filterId last passed to showItems, so that sort clicks and window attachment
     * reload the same filter.
     */
    var selectedFilter = 0
    /**
     * Sort mode read by showItems: 0 sorts by pointAmount, 1 by discount percentage, 2 by
     * prd_price, and 3 keeps the repository order.
     */
    var sortByPoint = 0

    init {
        window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        appCompatActivity = context as FragmentActivity
        tnkNavi = TnkOffNavi(appCompatActivity)
    }

    /**
     * Each view getter calls findViewById on every access, so it is valid only after
     * setContentView in onCreate.
     */
    val rvFilterItems: RecyclerView
        get() = findViewById<View>(R.id.com_tnk_off_rv_filter_items) as RecyclerView

    /**
     * Null when the layout has no RecyclerView under this id, which is why callers use safe calls.
     */
    val rvFilter: RecyclerView?
        get() {
            return when (val view = findViewById<View>(R.id.com_tnk_off_rv_filter)) {
                is RecyclerView -> view
                else -> null
            }
        }

    val sortSuggest: TextView
        get() = findViewById<View>(R.id.com_tnk_off_tv_filter_suggest) as TextView

    val sortAmt: TextView
        get() = findViewById<View>(R.id.com_tnk_off_tv_filter_amt) as TextView

    val sortPoint: TextView
        get() = findViewById<View>(R.id.com_tnk_off_tv_filter_point) as TextView

    val sortDate: TextView
        get() = findViewById<View>(R.id.com_tnk_off_tv_filter_date) as TextView


    /**
     * Reloads the grid for the current filter each time the window attaches.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        showItems(selectedFilter)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.com_tnk_offerwall_cps_filter)

        showDummyItem()

        sortSuggest.setOnClickListener {
            sortByPoint = 0

            sortSuggest.isSelected = true
            sortAmt.isSelected = false
            sortPoint.isSelected = false
            sortDate.isSelected = false
            showItems(selectedFilter)
        }
        sortAmt.setOnClickListener {
            sortByPoint = 1

            sortSuggest.isSelected = false
            sortAmt.isSelected = true
            sortPoint.isSelected = false
            sortDate.isSelected = false
            showItems(selectedFilter)
        }
        sortPoint.setOnClickListener {
            sortByPoint = 2

            sortSuggest.isSelected = false
            sortAmt.isSelected = false
            sortPoint.isSelected = true
            sortDate.isSelected = false
            showItems(selectedFilter)
        }
        sortDate.setOnClickListener {
            sortByPoint = 3

            sortSuggest.isSelected = false
            sortAmt.isSelected = false
            sortPoint.isSelected = false
            sortDate.isSelected = true
            showItems(selectedFilter)
        }

    }

    /**
     * The caller must pass a non-empty list, because last() throws on an empty one. showItems
     * guarantees at least one entry.
     */
    fun filterAdItem(processedList: List<AdListVo>): List<ITnkOffAdItem> {
        // Every row uses the view class configured for AD_LIST_CPS_NORMAL.
        val getViewClass = TnkAdConfig.getLayoutInfo(TnkLayoutType.AD_LIST_CPS_NORMAL).viewClass
        val listAdItem = mutableListOf<ITnkOffAdItem>()
        for (alVo in processedList) {
            listAdItem.add(ITnkOffAdItem.newInstance(TnkContext(appCompatActivity), getViewClass, alVo))
        }
        // Only the final row is marked BOTTOM.
        listAdItem.last().direction = TnkDirection.BOTTOM

        return listAdItem
    }

    fun showDummyItem() {
        rvFilterItems.layoutManager = GridLayoutManager(context, 2)
        rvFilterItems.adapter = itemAdapter

        rvFilter?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        rvFilter?.adapter = filterAdapter

        // This requires a non-null categorySet that contains a category with a non-empty catUrl,
        // and that category must have a filterList. Any of these being null or missing throws.
        val rwdFilterList = TnkCore.offRepository.rwdFilter.categorySet!!
        val rwdFilter = rwdFilterList.find { !TextUtils.isEmpty(it.catUrl) }!!
        rwdFilter.filterList!!.forEach {
            arrCpsFilterItem.add(CpsFilterItem(it, false) { filterId ->

                showItems(filterId)
                // Marks only the clicked filter as selected, then redraws the strip so bind
                // reapplies the selected styles.
                for (item in arrCpsFilterItem) item.selected = item.filter.filterId == filterId
                filterAdapter.onDataSetInvalidated()
            })
            filterAdapter.update(arrCpsFilterItem)
        }
        // The first load uses the catId of the first category in the set, which may not be the
        // category whose filters were just listed.
        showItems(rwdFilterList.first().catId.toInt())
    }

    fun showItems(filterId: Int) {
        itemAdapter.clear()
        selectedFilter = filterId
        // filterId 0 takes all ads with adType 4. Any other id takes ads whose filterId matches.
        var filteredAdList: List<AdListVo> = when (filterId) {
            0 -> {
                // 전체보기일 때는 adType 4 광고만 보여줌
                TnkCore.offRepository.adList.filter { it.adType == 4 }
            }
            else -> TnkCore.offRepository.adList.filter { it.filterId == filterId }
        }

        when {
            (filteredAdList.isEmpty()) -> {
                // No matches shows a single empty-state item instead of the grid and
                // skips sorting.
                itemAdapter.add(TnkAdListNoExist(2))
                return
            }
        }

        val processedList = when (sortByPoint) {
            0 -> filteredAdList.sortedByDescending { it.pointAmount }
            // Discount percentage, truncated to an integer. For example, org_price 20000 and
            // prd_price 15000 give 100 - 0.005*15000 = 25.
            1 -> filteredAdList.sortedByDescending { ((100 - (100f / it.org_price) * it.prd_price)).toInt() }
            2 -> filteredAdList.sortedByDescending { it.prd_price }
            else -> filteredAdList
        }
        val filteredList = filterAdItem(processedList)

        itemAdapter.addAll(filteredList)
    }

    val arrCpsFilterItem = arrayListOf<CpsFilterItem>()
    val filterAdapter = GroupieAdapter()
    inner class CpsFilterItem(val filter: Filter, var selected: Boolean, val onItemClick: (Int) -> Unit) : TnkViewHolder() {
        override fun getLayout() = R.layout.com_tnk_offerwall_header_type_item

        lateinit var tvName: TextView
        override fun bind(viewHolder: GroupieViewHolder, position: Int) {

            tvName = viewHolder.root.findViewById<TextView>(R.id.tv_menu_name).apply {
                isSelected = selected
                try {
                    // The text style follows the selected state. Any failure is swallowed and
                    // leaves the default style.
                    TextViewCompat.setTextAppearance(this, if (isSelected) R.style.tnk_header_filter_selected else R.style.tnk_header_filter)
                } catch (e: Exception) { }
                text = filter.filterNm

                setOnClickListener(::onItemClicked)
            }
        }

        // Logs the filter's id and name as an analytics event first. A logging failure is ignored
        // so the click callback still runs.
        private fun onItemClicked(view: View) {
            try {
                TnkAdAnalytics.logEvent("tnk_ev_filter", HashMap<String, String>().apply {
                    put("item_id", "${filter.filterId}")
                    put("item_name", "${filter.filterNm}")
                })
            } catch (e: Exception) { }
            onItemClick(filter.filterId)
        }

    }

    val itemAdapter = GroupieAdapter()
    var selectTab = tab
    /**
     * Shows or hides the navigation loading indicator.
     */
    fun loadDlg(show: Boolean) {
        tnkNavi.showLoading(show)
    }
}
