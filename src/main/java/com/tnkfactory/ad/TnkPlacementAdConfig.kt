/*
 * Holds a map from placement name to list layout config, seeded at construction with a single
 * "test" entry pairing the normal item and feed view layouts.
 */
package com.tnkfactory.ad

import com.tnkfactory.ad.basic.PlacementFeedViewLayout
import com.tnkfactory.ad.basic.TnkAdListItemNormal

class TnkPlacementAdConfig {
    lateinit var placementLayout : HashMap<String, TnkAdLayoutConfig.TnkPlacementAdListLayout>

    init{
        placementLayout = HashMap()

        placementLayout["test"] = TnkAdLayoutConfig.TnkPlacementAdListLayout("test", TnkAdListItemNormal::class, PlacementFeedViewLayout::class)
    }

}
