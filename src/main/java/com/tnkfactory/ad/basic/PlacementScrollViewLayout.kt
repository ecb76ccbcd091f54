/*
 * Shows a titled placement whose ads scroll sideways in one RecyclerView grid, with a more label
 * that forwards taps to placementEventListener. initView inflates the layout into the given root
 * and attaches the base-class adapter. update hands each new ad list straight to that adapter, so
 * initView must run first for the list to appear.
 */
package com.tnkfactory.ad.basic

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.Keep
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tnkfactory.ad.R
import com.tnkfactory.ad.style.ITnkOffAdItem

class PlacementScrollViewLayout @Keep constructor(val activity: Activity) : PlacementViewLayout(activity) {

    private fun onMoreClick(v: View) {
        placementEventListener?.didMoreLinkClicked()
    }

    override fun initView(viewRoot: ViewGroup): ViewGroup {
        val layout = LayoutInflater.from(activity).inflate(R.layout.com_tnk_ad_placement_scroll_layout, viewRoot, true) as ViewGroup

        val tvTitle: TextView = layout.findViewById(R.id.tnk_placement_view_tv_title)
        val tvMore: TextView = layout.findViewById(R.id.com_tnk_offerwall_more)
        val rvList: RecyclerView = layout.findViewById(R.id.com_tnk_off_vp_popular_list)

        tvTitle.text = pubInfo?.title
        // A horizontal GridLayoutManager uses spanCount as the number of rows. Items fill each
        // column top to bottom before moving right.
        rvList.setLayoutManager(GridLayoutManager(activity, spanCount, GridLayoutManager.HORIZONTAL, false))
        rvList.setAdapter(adapter)

        tvMore.text = pubInfo?.more_lbl
        tvMore.setOnClickListener { v: View -> onMoreClick(v) }

        return layout
    }

    override fun update(adListViewItem: List<ITnkOffAdItem>) {
        adapter.update(adListViewItem)
    }
}
