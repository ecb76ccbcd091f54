/*
 * A Groupie list item that inflates the primary curation divider layout. It returns a span size of
 * 12 whatever the grid's span count, so it fills a full row in a 12-column grid. It binds no data.
 */
package com.tnkfactory.ad.basic

import com.tnkfactory.ad.R
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

class TnkAdCurationDividerItem : Item<GroupieViewHolder>() {

    /**
     * Return the No. of cells this span takes up. The parameter it receives is the number of items that
     * fit in each spanned row.
     */
    override fun getSpanSize(spanCount: Int, position: Int): Int {
        // Always takes up 12 cells
        return 12
    }

    /**
     * Empty because the divider layout has no per-item content.
     */
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
    }

    override fun getLayout() = R.layout.com_tnk_offerwall_curation_divider_primary
}
