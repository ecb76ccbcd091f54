/*
 * Splits a placement's ad list into pages shown in a ViewPager2, with a page counter and
 * left/right arrows. update stores the full list and fills the base-class adapter with one
 * TnkPageHolderItem per page. When a page is bound, it takes its share of adListViewItem into its
 * own vertical grid. initView must run before update or the arrows, since it assigns viewPager2
 * and, through pageController, the counter views.
 */
package com.tnkfactory.ad.basic

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.Keep
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.tnkfactory.ad.R
import com.tnkfactory.ad.off.TnkDirection
import com.tnkfactory.ad.style.ITnkOffAdItem
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

class PlacementViewPagerLayout @Keep constructor(val activity: Activity) : PlacementViewLayout(activity) {

    /**
     * Set only by initView and pageController; reading any of these lateinit fields before then
     * throws.
     */
    lateinit var viewPager2: ViewPager2
    lateinit var left: View
    lateinit var right: View
    lateinit var tvIdx: TextView
    lateinit var tvSize: TextView

    private fun onMoreClick(v: View) {
        placementEventListener?.didMoreLinkClicked()
    }

    private fun onPrevClick(v: View) {
        viewPager2.setCurrentItem(viewPager2.currentItem - 1, true)
    }

    private fun onNextClick(v: View) {
        viewPager2.setCurrentItem(viewPager2.currentItem + 1, true)
    }

    override fun initView(viewRoot: ViewGroup): ViewGroup {
        val layout = LayoutInflater.from(activity).inflate(R.layout.com_tnk_ad_placement_feed_layout, viewRoot, true) as ViewGroup

        val tvTitle: TextView = layout.findViewById(R.id.tnk_placement_view_tv_title)
        val tvMore: TextView = layout.findViewById(R.id.com_tnk_offerwall_more)

        tvTitle.text = pubInfo?.title
        viewPager2 = layout.findViewById(R.id.com_tnk_off_vp_popular_list)
        viewPager2.adapter = adapter
        viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                updatePageIdx(position)
            }
        })

        tvMore.text = pubInfo?.more_lbl
        tvMore.setOnClickListener { v: View -> onMoreClick(v) }

        val ll : LinearLayout = layout.findViewById(R.id.com_tnk_off_ll_page_control)

        pageController(ll)

        return layout
    }

    /**
     * Inflates the page-control row into descView and binds its arrows and counter. It reads
     * viewPager2.adapter, so it must follow the adapter assignment in initView.
     */
    fun pageController(descView: ViewGroup) {
        val view = LayoutInflater.from(activity).inflate(R.layout.com_tnk_offerwall_curation_control_cps_primary, descView, true)

        tvIdx = view.findViewById(R.id.tnk_tv_page_position_idx)
        tvSize = view.findViewById(R.id.tnk_tv_page_position_size)
        left = view.findViewById(R.id.com_tnk_off_page_control_left)
        right = view.findViewById(R.id.com_tnk_off_page_control_right)
        left.setOnClickListener { v: View -> onPrevClick(v) }
        right.setOnClickListener { v: View -> onNextClick(v) }

        tvIdx.text = "1"
        // The size shown is the adapter's page count at this moment; updatePageIdx rewrites it on
        // every page selection.
        tvSize.text = " / " + viewPager2.adapter!!.itemCount
    }

    fun updatePageIdx(position: Int) {
        tvIdx.text = "${position + 1}"
        tvSize.text = " / " + viewPager2.adapter!!.itemCount
    }

    /**
     * Full list from the latest update; each page reads its slice from here when bound, not when
     * created.
     */
    var adListViewItem: List<ITnkOffAdItem> = emptyList()
    override fun update(adListViewItem: List<ITnkOffAdItem>) {
        this.adListViewItem = adListViewItem

        // one page per pageSize items, rounded up
        val pageSize = if (pageRowCount == 0) spanCount else pageRowCount
        // For example, 7 ads with pageSize 3 give 7 / 3 = 2, plus 1 for the remainder, so 3 pages.
        val pages = adListViewItem.size / pageSize + (if (adListViewItem.size % pageSize == 0) 0 else 1)

        val items = ArrayList<TnkPageHolderItem>()
        for (i in 0 until pages) {
            items.add(TnkPageHolderItem(i))
        }
        adapter.update(items)
    }

    /**
     * Holds only a page number. Its GroupieAdapter belongs to this page alone and is refilled from
     * the outer adListViewItem on each bind.
     */
    inner class TnkPageHolderItem(val pageNum: Int) : Item<GroupieViewHolder>() {
        val adapter = GroupieAdapter()

        override fun bind(viewHolder: GroupieViewHolder, position: Int) {
            val rvList = viewHolder.root.findViewById<RecyclerView>(R.id.com_tnk_ad_placement_view_page_item_list)
            rvList.adapter = adapter
            rvList.layoutManager = GridLayoutManager(activity, spanCount, GridLayoutManager.VERTICAL, false)

            val pageSize = if (pageRowCount == 0) spanCount else pageRowCount
            var start = pageNum * pageSize
            var end = ((pageNum + 1) * pageSize)
            // Clamps end to the list size: page 2 of 7 ads with pageSize 3 starts at 6, and end 9
            // drops to 7, leaving one ad.
            end = if (adListViewItem.size < end) adListViewItem.size else end
            val list = adListViewItem.subList(start, end)
            // Marks the page's final ad with TnkDirection.BOTTOM; the call acts on the element
            // itself, which subList shares with adListViewItem.
            list.last().setDirection(TnkDirection.BOTTOM)
            adapter.update(list)
        }

        override fun getLayout(): Int {
            return R.layout.com_tnk_ad_placement_view_page_item
        }
    }
}
