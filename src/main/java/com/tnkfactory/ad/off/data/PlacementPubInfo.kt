/*
 * Holds mutable settings for one placement, including its id, title, type and point unit.
 */
package com.tnkfactory.ad.off.data

data class PlacementPubInfo(
    var ad_type: Int,
    var title: String,
    var more_lbl: String,
    var cust_data: String,
    var ctype_surl: String,
    var pnt_unit: String,
    var plcmt_id: String,
)
