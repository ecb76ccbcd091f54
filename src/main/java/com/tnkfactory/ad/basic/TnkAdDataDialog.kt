/*
 * Defines a full-screen dialog that takes the shared offerwall repository when it is constructed,
 * plus a list row type, ViewHolder1, that shows one name and value pair. The rows use the debug
 * item layout, with one TextView for the label and one for the value.
 */
package com.tnkfactory.ad.basic

import android.app.Dialog
import android.content.Context
import android.view.WindowManager
import android.widget.TextView
import com.tnkfactory.ad.R
import com.tnkfactory.ad.rwd.TnkCore
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

class TnkAdDataDialog constructor(context: Context) : Dialog(context, R.style.tnk_full_screen_dialog) {

    /**
     * Read once at construction, so this keeps whatever repository TnkCore held at that moment.
     */
    val repository = TnkCore.offRepository

    init {
        window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

    }

    class ViewHolder1(val name: String, val value: String) : Item<GroupieViewHolder>() {

        override fun getLayout() = R.layout.com_tnk_debug_item
        /**
         * Looks up both TextViews on each bind and overwrites their text, so a recycled row always
         * shows this item's pair.
         */
        override fun bind(viewHolder: GroupieViewHolder, position: Int) {

            val tnk_name: TextView = viewHolder.root.findViewById(R.id.tnk_name)
            val tnk_value: TextView = viewHolder.root.findViewById(R.id.tnk_value)

            tnk_name.text = name
            tnk_value.text = value
        }
    }

}
