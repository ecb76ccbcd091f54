/*
 * A place that keeps one editor input value across process death, for example a key of the view
 * model's SavedStateHandle. Subclasses say where the value is read from and written to; get gives
 * null while nothing has been written yet.
 */
package to.valreza.android.ui.quareLin.postEdtior

abstract class ContentInputHolder<T> {
    abstract fun get(): T?

    abstract fun set(value: T)
}
