/*
 * Keeps a stack of back-press listeners and lets only the most recently added one handle each
 * press, using its return code to decide whether the press is consumed.
 */
package com.tnkfactory.ad

import androidx.annotation.Keep

import java.util.ArrayList

@Keep
class TnkOnBackPressImpl:TnkAdBackObserver {

    val arrBackPressListener:ArrayList<TnkOnBackPressListener> = arrayListOf()

    override fun addObserver(backPressListener: TnkOnBackPressListener) {
        // Duplicates are skipped, so a listener keeps its first position.
        if (!arrBackPressListener.contains(backPressListener)) arrBackPressListener.add(backPressListener)
    }

    override fun removeObserver(backPressListener: TnkOnBackPressListener) {
        arrBackPressListener.remove(backPressListener)
    }

    override fun tnkOnBackPressed():Boolean {
        if (arrBackPressListener.isEmpty()) return false
        arrBackPressListener.last().let { callListener ->
            try {
                // -1 or an unknown code drops the listener and consumes the press, 0 leaves it
                // unhandled, and 1 consumes it while keeping the listener.
                when (callListener.onBackPressed()) {
                    -1 -> {
                        arrBackPressListener.remove(callListener)
                        return true
                    }
                    0 -> {
                        return false
                    }
                    1 -> {
                        return true
                    }
                    else -> {
                        arrBackPressListener.remove(callListener)
                        return true
                    }
                }
            } catch (e:Exception) {
                // A listener that throws is dropped and the press counts as consumed.
                arrBackPressListener.remove(callListener)
                return true
            }
        }
    }
}
