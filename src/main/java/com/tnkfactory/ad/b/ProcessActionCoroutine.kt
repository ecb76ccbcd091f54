/*
 * Forwards a generic ad action to the handler's requestJoin, passing the item, join info and
 * listener unchanged, so the join flow continues there.
 */
package com.tnkfactory.ad.b

import com.tnkfactory.ad.off.AdEventHandler
import com.tnkfactory.ad.off.AdEventListener
import com.tnkfactory.ad.off.data.AdJoinInfoVo
import com.tnkfactory.ad.off.data.AdListVo

fun processAction(
    adEventHandler: AdEventHandler,
    item: AdListVo,
    joinInfo: AdJoinInfoVo,
    listener: AdEventListener,
) {
    // 다음 flow 타기
    adEventHandler.requestJoin(item, joinInfo, listener)
}
