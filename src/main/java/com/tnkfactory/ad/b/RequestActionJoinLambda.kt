/*
 * Callback that runs once join info arrives. It clears the item's day limit and, in the handler's
 * lifecycle scope, routes the item to the matching payment or join step.
 */
package com.tnkfactory.ad.b

import androidx.lifecycle.lifecycleScope
import com.tnkfactory.ad.off.AdEventHandler
import com.tnkfactory.ad.off.AdEventListener
import com.tnkfactory.ad.off.data.AdJoinInfoVo
import com.tnkfactory.ad.off.data.AdListVo
import com.tnkfactory.ad.off.data.isInstallComplete
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RequestActionJoinLambda(
    val item: AdListVo,
    val handler: AdEventHandler,
    val listener: AdEventListener
) : (AdJoinInfoVo) -> Unit {
    override fun invoke(joinInfo: AdJoinInfoVo) {
        item.dayLimited = false
        handler.lifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            // The order of checks matters. An installed app goes to install payment before the
            // action id is checked, so an item with actionId 3 and a completed install never
            // reaches requestJoin. Ids above 100 go to processPayForAttend.
            when {
                item.isInstallComplete(handler.mActivity) -> handler.processPayForInstall(item, listener)
                item.actionId == 3 -> handler.requestJoin(item, joinInfo, listener)
                item.actionId > 100 -> handler.processPayForAttend(item, listener)
                else -> handler.processAction(item, joinInfo, listener)
            }
        }
    }
}
