/*
 * Process-wide singleton that holds shared ad state (loading and update flags, ad and banner
 * lists, reward filter, curation, publisher info) as StateFlows any caller can read.
 */
package com.tnkfactory.ad.off

import com.tnkfactory.ad.TnkRwdFilter
import com.tnkfactory.ad.off.data.AdListVo
import com.tnkfactory.ad.rwd.BannerItem
import com.tnkfactory.ad.rwd.PubInfo
import com.tnkfactory.ad.rwd.data.view.AdListCuration
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

object TnkAdItemRepository {

    val _stateUpdate = MutableStateFlow(false)
    val stateUpdate: StateFlow<Boolean> = _stateUpdate

    val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading

    /**
     * adList wraps this same list instance, so changing it in place emits nothing; StateFlow emits
     * only when an unequal value is assigned.
     */
    val _adList = arrayListOf<AdListVo>()
    val adList: StateFlow<ArrayList<AdListVo>> = MutableStateFlow(_adList)

    val _bannerList = arrayListOf<BannerItem>()
    val bannerList: MutableStateFlow<ArrayList<BannerItem>> = MutableStateFlow(_bannerList)

    /**
     * Reassigning this var later leaves the value held by rwdFilter unchanged.
     */
    var _rwdFilter = TnkRwdFilter()
    var rwdFilter: MutableStateFlow<TnkRwdFilter> = MutableStateFlow(_rwdFilter)

    var _curation = arrayListOf<AdListCuration>()
    var curation: MutableStateFlow<ArrayList<AdListCuration>> = MutableStateFlow(_curation)

    var _pubInfo = PubInfo()
    var pubInfo: MutableStateFlow<PubInfo> = MutableStateFlow(_pubInfo)
}
