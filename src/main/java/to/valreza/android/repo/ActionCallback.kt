/*
 * Declares a one-method callback: run takes nothing and returns nothing.
 */
package to.valreza.android.repo

public interface ActionCallback {
    public fun run()
}
