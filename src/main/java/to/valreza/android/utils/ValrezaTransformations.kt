/*
 * Derives LiveData streams from others, either by wrapping sources in a MediatorLiveData or
 * through Transformations.map and switchMap, so results update only while observed. Filters drop
 * unwanted values instead of emitting them, joins pass JoinedLiveData results through a null
 * filter, and onTrue/onFalse swap in a new source whenever a boolean changes.
 */
package to.valreza.android.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ValrezaTransformations {
    companion object {
        fun <T> ignoreNull(src: LiveData<T>): LiveData<T> {
            return MediatorLiveData<T>().apply {
                addSource(src) { value ->
                    if (value != null) {
                        this.value = value
                    }
                }
            }
        }

        /**
         * Forwards a value only when ignoreValidator returns false: with { it == 0 }, 1, 0, 2
         * arrives as 1, 2; null values also reach the validator.
         */
        fun <T> ignoreOn(src: LiveData<T>, ignoreValidator: (T) -> Boolean): LiveData<T> {
            return MediatorLiveData<T>().apply {
                addSource(src) { value ->
                    if (!ignoreValidator(value)) {
                        this.value = value
                    }
                }
            }
        }

        fun <L, R, T> join(l: LiveData<L>, r: LiveData<R>, joiner: (L, R) -> T): LiveData<T> {
            return MediatorLiveData<T>().apply {
                // Null joined results are dropped, so the output keeps its last value.
                addSource(object : JoinedLiveData<T>(listOf(l, r)) {
                    override fun combine(values: List<*>): T {
                        // Values are cast by index, with l's value at 0 and r's at 1.
                        return joiner(values[0] as L, values[1] as R)
                    }
                }) { value ->
                    if (value != null) {
                        this.value = value
                    }
                }
            }
        }

        /**
         * Takes any number of sources; joiner gets the untyped values and must cast them itself,
         * and null results are dropped here too.
         */
        fun <T> join(
            sources: List<LiveData<*>>,
            joiner: (List<Any?>) -> T
        ): LiveData<T> {
            return MediatorLiveData<T>().apply {
                addSource(object : JoinedLiveData<T>(sources) {
                    override fun combine(values: List<*>): T {
                        return joiner(values)
                    }
                }) { value ->
                    if (value != null) {
                        this.value = value
                    }
                }
            }
        }

        // Passes non-null values through; on null, loads a replacement in the background.
        fun <T> loadOnNull(
            src: LiveData<T>,
            loader: suspend () -> T,
            context: CoroutineContext? = null
        ): LiveData<T> {
            return MediatorLiveData<T>().apply {
                addSource(src) {
                    if (it != null) {
                        value = it
                    } else CoroutineScope(Dispatchers.Main).valrezaLaunch {
                        // Loading runs on context or Dispatchers.Default, then control returns to
                        // the Main scope, where value must be set.
                        withContext(context ?: Dispatchers.Default) {
                            try {
                                loader()
                            } catch (e: Exception) {
                                // A thrown loader error yields null, which is emitted rather than
                                // skipped.
                                Log.e("ValrezaTransform.onNull", "failed to handle null", e)
                                null
                            }
                        }.let { load ->
                            value = load
                        }
                    }
                }
            }
        }

        /**
         * A null source value maps to null without calling transform.
         */
        fun <S, T> nullOr(src: LiveData<S>, transform: (S) -> T): LiveData<T?> {
            return Transformations.map(src) { value ->
                value?.run { transform(this) }
            }
        }

        fun <T> onFalse(
            cond: LiveData<Boolean>,
            transform: () -> LiveData<T>
        ): LiveData<T> {
            return Transformations.switchMap(cond) {
                // While cond is true, the output follows an empty MutableLiveData that never
                // emits, which detaches the previous source; each false emission calls transform()
                // for a new one.
                if (!it) transform() else MutableLiveData()
            }
        }

        fun <T> onTrue(
            cond: LiveData<Boolean>,
            transform: () -> LiveData<T>
        ): LiveData<T> {
            return Transformations.switchMap(cond) {
                // Mirrors onFalse: transform() supplies the source only while cond is true.
                if (it) transform() else MutableLiveData()
            }
        }
    }
}
