/*
 * An embeddable strip that shows up to five payable offerwall ads from the shared repository and
 * rebuilds itself whenever the repository signals a data change. The view is its own
 * LifecycleOwner so it can observe the repository's LiveData, with its state moved on window
 * attach and detach. The `popular` getter filters and orders the repository ads. `updateItem` caps
 * them at five, wraps each through `getBasicAdItem` and hands the result to the GroupieAdapter.
 */
package com.tnkfactory.ad.basic

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.doOnAttach
import androidx.core.view.doOnDetach
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tnkfactory.ad.R
import com.tnkfactory.ad.TnkAdConfig
import com.tnkfactory.ad.TnkContext
import com.tnkfactory.ad.off.TnkDirection
import com.tnkfactory.ad.off.data.AdListVo
import com.tnkfactory.ad.off.data.hasValidClick
import com.tnkfactory.ad.off.data.isInstallComplete
import com.tnkfactory.ad.off.data.isInstalled
import com.tnkfactory.ad.rwd.TnkCore
import com.tnkfactory.ad.rwd.Utils
import com.tnkfactory.ad.style.ITnkOffAdItem
import com.xwray.groupie.GroupieAdapter

class TnkEmbedAdList(private val tnkContext: TnkContext) : LinearLayout(tnkContext.activity), LifecycleOwner {

    /**
     * Backs `lifecycle`; LiveData delivers to observers registered with this view only while this
     * state is at least STARTED.
     */
    private val lifecycleRegistry: LifecycleRegistry by lazy {
        LifecycleRegistry(this)
    }
    val adapter = GroupieAdapter()
    lateinit var root: ViewGroup
    lateinit var recyclerview: RecyclerView

    init {
        // Inflated without attaching, then added explicitly, so the popular-list layout becomes
        // this LinearLayout's only child.
        root = LayoutInflater.from(tnkContext.activity).inflate(R.layout.com_tnk_offerwall_ad_popular_list, this, false) as ViewGroup
        addView(root)
        recyclerview = root.findViewById(R.id.com_tnk_off_rv_popular_list)
        lifecycleRegistry.currentState = Lifecycle.State.INITIALIZED
        if (this.isAttachedToWindow)
            lifecycleRegistry.currentState = Lifecycle.State.RESUMED
        else doOnAttach { lifecycleRegistry.currentState = Lifecycle.State.RESUMED }
        if (!this.isAttachedToWindow)
            lifecycleRegistry.currentState = Lifecycle.State.CREATED
        else doOnDetach { lifecycleRegistry.currentState = Lifecycle.State.CREATED }
        // Single-row placeholder; `updateItem`, called next, replaces it with a span count matched
        // to the number of ads.
        recyclerview.layoutManager = GridLayoutManager(tnkContext.activity, 1, GridLayoutManager.HORIZONTAL, false)
        recyclerview.adapter = adapter
        updateItem()

        // Bound to this view's own lifecycle, so the subscription follows the attach and detach
        // state changes above; a detach also drops it from the shared repository, so the view is
        // not kept alive, and an attach adds it again.
        val dataObserver = Observer<Boolean> { if (it) updateItem() }
        TnkCore.offRepository.dataChanged.observe(this, dataObserver)
        addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) = TnkCore.offRepository.dataChanged.observe(this@TnkEmbedAdList, dataObserver)
            override fun onViewDetachedFromWindow(v: View) = TnkCore.offRepository.dataChanged.removeObserver(dataObserver)
        })
    }

    // Ads that are still payable for this user, with completed installs sorted first
    val popular: List<AdListVo> get() = TnkCore.offRepository.adList.asSequence()
        .filter {
            // Ads that hide when installed are then dropped if installed without a valid click;
            // the comparator passes o2 before o1, so true sorts ahead of false, and the stable
            // sort keeps repository order among ties.
            Utils.checkTargeting(tnkContext.activity, it)
                    && it.pointAmount > 0L
                    && !it.onError
                    && it.payYn != "Y"
        }
        .filterNot { it.hideInstalled == "Y" && isInstalled(it, tnkContext.activity) && !hasValidClick(it, tnkContext.activity) }
        .sortedWith { o1: AdListVo, o2: AdListVo ->
            compareValues(
                isInstallComplete(o2, tnkContext.activity),
                isInstallComplete(o1, tnkContext.activity)
            )
        }.toList()

    fun getBasicAdItem(adItem: AdListVo): ITnkOffAdItem {
        // adType 4 selects layout type 10 and every other type selects 0; TnkAdConfig maps that to
        // the item's view class.
        val layoutType = if (adItem.adType == 4) 10 else 0
        val layoutInfo = TnkAdConfig.getLayoutInfo(layoutType)
        return ITnkOffAdItem.newInstance(
            tnkContext,
            layoutInfo.viewClass,
            adItem
        )
    }

    fun updateItem() {
        try {
            var item = popular
            // In a horizontal grid the span count is the number of rows, so each ad gets its own
            // row: 8 ads give 5 spans with the first 5 kept, 3 ads give 3 spans, and none give 1,
            // since a grid needs at least one span, so the adapter still empties.
            if (item.size > 5) {
                recyclerview.layoutManager = GridLayoutManager(tnkContext.activity, 5, GridLayoutManager.HORIZONTAL, false)
                item = item.subList(0, 5)
            } else {
                recyclerview.layoutManager = GridLayoutManager(tnkContext.activity, maxOf(item.size, 1), GridLayoutManager.HORIZONTAL, false)
            }
            // `map` is used only for its side effect of adding each wrapped ad.
            val items = ArrayList<ITnkOffAdItem>(item.size).apply {
                item.map { adItem ->
                    add(getBasicAdItem(adItem))
                }
            }
            // Only the final item gets TnkDirection.BOTTOM; the others keep their default
            // direction.
            items.lastOrNull()?.direction = TnkDirection.BOTTOM
            // Replaces the adapter's contents with the rebuilt list on every refresh.
            adapter.update(items)
        } catch (e: Exception) {
        }
    }

    /**
     * Exposes the registry so LiveData can observe this view.
     */
    override val lifecycle: Lifecycle
        get() = lifecycleRegistry
}
