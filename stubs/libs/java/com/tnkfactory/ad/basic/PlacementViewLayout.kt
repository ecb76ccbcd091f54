/*
 * Stand-in for the TNK offerwall SDK's placement layouts and rows: PlacementViewLayout is the base
 * a placement draws its ads into (PlacementFeedViewLayout: a plain grid), TnkAdListItemNormal shows
 * one ad's title and points, TnkAdListNoExist the empty-list row, and TnkAdMyMenu the SDK's menu
 * screen base.
 */
package com.tnkfactory.ad.basic

import android.app.Activity
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tnkfactory.ad.PlacementEventListener
import com.tnkfactory.ad.R
import com.tnkfactory.ad.TnkContext
import com.tnkfactory.ad.off.TnkOffNavi
import com.tnkfactory.ad.off.data.AdListVo
import com.tnkfactory.ad.off.data.PlacementPubInfo
import com.tnkfactory.ad.style.ITnkOffAdItem
import com.tnkfactory.ad.style.TnkViewHolder
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.GroupieViewHolder

abstract class PlacementViewLayout(activity: Activity) {
    val adapter = GroupieAdapter()
    var pubInfo: PlacementPubInfo? = null
    var placementEventListener: PlacementEventListener? = null
    var spanCount: Int = 1
    var pageRowCount: Int = 0

    abstract fun initView(viewRoot: ViewGroup): ViewGroup

    abstract fun update(adListViewItem: List<ITnkOffAdItem>)
}

class PlacementFeedViewLayout(val activity: Activity) : PlacementViewLayout(activity) {
    override fun initView(viewRoot: ViewGroup): ViewGroup {
        val list = RecyclerView(activity)
        list.layoutManager = GridLayoutManager(activity, spanCount)
        list.adapter = adapter
        viewRoot.addView(list)
        return viewRoot
    }

    override fun update(adListViewItem: List<ITnkOffAdItem>) {
        adapter.update(adListViewItem)
    }
}

class TnkAdListItemNormal(tnkContext: TnkContext, adItem: AdListVo) : ITnkOffAdItem(tnkContext, adItem) {
    override fun getLayout() = R.layout.com_tnk_off_ad_item_normal

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        viewHolder.root.findViewById<TextView>(R.id.com_tnk_off_tv_title).text = adItem.title
        viewHolder.root.findViewById<TextView>(R.id.com_tnk_off_tv_point).text = "${adItem.pointAmount} ${adItem.pointUnit}"
        viewHolder.root.setOnClickListener {
            tnkContext.eventHandler.onItemSelected(adItem) { _, _ -> }
        }
    }
}

class TnkAdListNoExist(private val spanSize: Int) : TnkViewHolder() {
    override fun getLayout() = R.layout.com_tnk_off_ad_list_empty

    override fun getSpanSize(spanCount: Int, position: Int) = spanSize

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {}
}

abstract class TnkAdMyMenu : Fragment() {
    var tnkNavi: TnkOffNavi? = null
}
