/*
 * Bundles a FragmentActivity with an ad event handler and navigator built from it, and serves as a
 * LifecycleOwner for that activity.
 */
package com.tnkfactory.ad

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.tnkfactory.ad.off.AdEventHandler
import com.tnkfactory.ad.off.TnkOffNavi

class TnkContext(val activity: FragmentActivity) : LifecycleOwner {
    var eventHandler = AdEventHandler(activity)
    var navi = TnkOffNavi(activity)

    /**
     * Delegates to the activity, so observers follow the activity's own lifecycle.
     */
    override val lifecycle: Lifecycle
        get() = activity.lifecycle

    // Defaults to a no-op scroll callback
    var onAdListScroll: (Int) -> Unit = { _:Int -> }
}
