/*
 * Stand-in for MPAndroidChart's Highlight (not served by any registry): the touched entry's x and
 * y values and where it is drawn.
 */
package com.github.mikephil.charting.highlight

class Highlight(val x: Float, val y: Float, val drawX: Float, val drawY: Float)
