/*
 * Stand-in for MPAndroidChart's bar data set interface (not served by any registry): how many
 * entries the set holds and the entry at an index.
 */
package com.github.mikephil.charting.interfaces.datasets

import com.github.mikephil.charting.data.BarEntry

interface IBarDataSet {
    val entryCount: Int

    fun getEntryForIndex(index: Int): BarEntry?
}
