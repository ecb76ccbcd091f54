/*
 * Opens the detail screen for an ad item through the handler's navigator, then reports the item to
 * the listener as completed.
 */
package com.tnkfactory.ad.b

import com.tnkfactory.ad.off.AdEventHandler
import com.tnkfactory.ad.off.AdEventListener
import com.tnkfactory.ad.off.data.AdListVo

fun moveToDetail(
    adEventHandler: AdEventHandler,
    item: AdListVo,
    listener: AdEventListener,
) {
    adEventHandler.navi.moveToDetail(adEventHandler.mActivity, item)
    listener.onComplete(item, true)
}
