/*
 * Stand-in for the TNK offerwall SDK's response parser: reads a placement's publisher info and its
 * ad rows out of the server's ValueObject tree.
 */
package com.tnkfactory.ad.repository.rpc.parser

import com.tnkfactory.ad.off.data.AdListVo
import com.tnkfactory.ad.off.data.PlacementPubInfo
import com.tnkfactory.framework.vo.ValueObject

object AdListParser {
    @JvmStatic
    fun parsePlacementPubInfo(vo: ValueObject) = PlacementPubInfo(
        vo.getInt("ad_type"), vo.getString("title"), vo.getString("more_lbl"), vo.getString("cust_data"),
        vo.getString("ctype_surl"), vo.getString("pnt_unit"), vo.getString("plcmt_id"),
    )

    /** Each value of the list object is one ad row. */
    @JvmStatic
    fun parseAdListItem(vo: ValueObject): List<AdListVo> = vo.values.filterIsInstance<ValueObject>().map {
        AdListVo(
            it.getLong("app_id"), it.getString("app_pkg"), it.getString("app_nm"), it.getString("img_url"),
            it.getInt("ad_type"), it.getInt("filter_id"), it.getInt("actn_id"), it.getInt("cmpn_type"),
            it.getLong("pnt_amt"), it.getLong("org_pnt_amt"), it.getString("pnt_unit"), it.getLong("prd_price"),
            it.getLong("org_prd_price"), it.getString("multi_yn") == "Y", it.getString("like_yn"),
            it.getString("actn_desc"), it.getString("hide_installed"), it.getString("pay_yn"), emptyList(),
        )
    }
}
