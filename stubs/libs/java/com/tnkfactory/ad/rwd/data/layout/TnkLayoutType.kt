/*
 * Stand-in for the TNK offerwall SDK's list layout types, passed to TnkAdConfig.getLayoutInfo.
 */
package com.tnkfactory.ad.rwd.data.layout

object TnkLayoutType {
    const val AD_LIST_NORMAL = 0
    const val AD_LIST_CPS_NORMAL = 10
    const val AD_LIST_NEWS = 20
}
