/*
 * Shows a horizontally scrolling strip of news-list offers, built as a LinearLayout that is also
 * its own LifecycleOwner so coroutines and LiveData observation follow window attachment.
 * Construction inflates the layout, attaches a GroupieAdapter to the RecyclerView, then either
 * fills it from the repository's cached news list or loads that list on the IO dispatcher and
 * fills it on success.
 */
package com.tnkfactory.ad.basic

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tnkfactory.ad.R
import com.tnkfactory.ad.TnkAdConfig
import com.tnkfactory.ad.TnkContext
import com.tnkfactory.ad.off.data.AdListVo
import com.tnkfactory.ad.off.data.hasValidClick
import com.tnkfactory.ad.off.data.isInstallComplete
import com.tnkfactory.ad.off.data.isInstalled
import com.tnkfactory.ad.rwd.TnkCore
import com.tnkfactory.ad.rwd.Utils
import com.tnkfactory.ad.rwd.data.layout.TnkLayoutType
import com.tnkfactory.ad.style.ITnkOffAdItem
import com.xwray.groupie.GroupieAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TnkEmbedNewList(val tnkContext: TnkContext) : LinearLayout(tnkContext.activity), LifecycleOwner {
    private val lifecycleRegistry: LifecycleRegistry by lazy { LifecycleRegistry(this) }

    val mContext: FragmentActivity = tnkContext.activity
    val adapter = GroupieAdapter()
    /**
     * Evaluated once on first read, so it keeps that snapshot even if the repository list changes
     * later.
     */
    val adList: List<AdListVo> by lazy { getPopular() }
    var root: ViewGroup
    var recyclerview: RecyclerView

    init {
        root = LayoutInflater.from(mContext).inflate(R.layout.com_tnk_offerwall_ad_popular_list, this, false) as ViewGroup
        addView(root)

        recyclerview = root.findViewById(R.id.com_tnk_off_rv_popular_list)

        lifecycleRegistry.currentState = Lifecycle.State.INITIALIZED

        // Mirror the view's attach state into the lifecycle
        if (ViewCompat.isAttachedToWindow(this)) {
            // Already attached means the view is live now; otherwise the listener raises the state
            // on the first attach and then removes itself, so it fires once.
            lifecycleRegistry.currentState = Lifecycle.State.RESUMED
        } else {
            addOnAttachStateChangeListener(
                object : OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(p0: View) {
                        removeOnAttachStateChangeListener(this)
                        lifecycleRegistry.currentState = Lifecycle.State.RESUMED
                    }

                    override fun onViewDetachedFromWindow(p0: View) {}
                },
            )
        }

        // Both blocks run: a view built detached goes INITIALIZED to CREATED here and to RESUMED
        // on attach, while one built attached is lowered to CREATED on its first detach.
        if (!ViewCompat.isAttachedToWindow(this)) {
            lifecycleRegistry.currentState = Lifecycle.State.CREATED
        } else {
            addOnAttachStateChangeListener(
                object : OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(p0: View) {}
                    override fun onViewDetachedFromWindow(p0: View) {
                        removeOnAttachStateChangeListener(this)
                        lifecycleRegistry.currentState = Lifecycle.State.CREATED
                    }
                },
            )
        }

        // Horizontal and not reversed, so items run left to right.
        recyclerview.layoutManager = LinearLayoutManager(mContext, HORIZONTAL, false)
        recyclerview.adapter = adapter

        if (TnkCore.offRepository.newsList.isEmpty()) {
            // The success callback calls addItems, which moves to the main thread itself, so it
            // can be called from this IO coroutine.
            lifecycleScope.launch(Dispatchers.IO) {
                TnkCore.offRepository.loadNewsAdData()
                    .setOnSuccess { addItems(TnkCore.offRepository.newsList) }
                    .setOnError {
                        lifecycleScope.launch(Dispatchers.Main) {
                            Log.e("TnkEmbedNewList", it.toString())
                        }
                    }
                    .execute()
            }
            // LiveData only delivers to an observer whose lifecycle is at least STARTED, so
            // refreshes arrive only after the view is attached and RESUMED.
            val dataObserver = Observer<Boolean> { onDataChanged(it) }
            TnkCore.offRepository.dataChanged.observe(this, dataObserver)
            addOnAttachStateChangeListener(
                object : OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(p0: View) {
                        TnkCore.offRepository.dataChanged.observe(this@TnkEmbedNewList, dataObserver)
                    }

                    override fun onViewDetachedFromWindow(p0: View) {
                        TnkCore.offRepository.dataChanged.removeObserver(dataObserver)
                    }
                },
            )
        } else {
            addItems(TnkCore.offRepository.newsList)
        }
    }

    private fun onDataChanged(it: Boolean) {
        // Only a true value forces a full rebind; false is ignored.
        if (it) {
            adapter.notifyDataSetChanged()
        }
    }

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
    }

    fun addItems(arrListVo: ArrayList<AdListVo>) {
        // Always posts to Main so callers on any thread can use it; if building an item throws,
        // update is never called and the previous items stay.
        lifecycleScope.launch(Dispatchers.Main) {
            try {
                adapter.update(arrListVo.map { getBasicAdItem(it) })
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // Targeted, rewarded, valid ads; hidden installed ones dropped, installed-complete ones first
    fun getPopular(): List<AdListVo> {
        return TnkCore.offRepository.newsList.asSequence()
            .filter { Utils.checkTargeting(mContext, it) }
            .filter { it.pointAmount > 0 && !it.onError }
            .filterNot {
                // An installed ad marked for hiding stays in the list only if it still has a valid
                // click.
                it.hideInstalled == "Y" && it.isInstalled(mContext) && !it.hasValidClick(mContext)
            }
            .sortedWith { prev, next -> next.isInstallComplete(mContext).compareTo(prev.isInstallComplete(mContext)) }
            .toList()
    }

    fun getBasicAdItem(adItem: AdListVo): ITnkOffAdItem {
        // Every item looks up the news-list layout, so all entries share one view class.
        val layoutInfo = TnkAdConfig.getLayoutInfo(TnkLayoutType.AD_LIST_NEWS)

        return ITnkOffAdItem.newInstance(tnkContext, layoutInfo.viewClass, adItem)
    }
}
