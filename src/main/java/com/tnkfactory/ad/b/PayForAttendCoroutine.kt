/*
 * Suspending step that passes an ad item and its listener on to the handler's sendPayForAttend.
 */
package com.tnkfactory.ad.b

import com.tnkfactory.ad.off.AdEventHandler
import com.tnkfactory.ad.off.AdEventListener
import com.tnkfactory.ad.off.data.AdListVo

suspend fun payForAttend(
    adEventHandler: AdEventHandler,
    item: AdListVo,
    listener: AdEventListener,
) {
    // 다음 flow 타기
    adEventHandler.sendPayForAttend(item, listener)
}
