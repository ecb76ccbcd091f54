/*
 * Marks the offer repository's data as changed, then reports the item to the listener as
 * completed.
 */
package com.tnkfactory.ad.b

import com.tnkfactory.ad.off.AdEventListener
import com.tnkfactory.ad.off.data.AdListVo
import com.tnkfactory.ad.rwd.TnkCore

fun newsProcess(
    listener: AdEventListener,
    item: AdListVo
) {
    TnkCore.offRepository.dataChanged.postValue(true)
    listener.onComplete(item, true)
}
