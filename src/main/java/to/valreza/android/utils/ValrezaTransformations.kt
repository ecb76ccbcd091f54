/*
 * Derives LiveData streams from others, either by wrapping sources in a MediatorLiveData or
 * through Transformations.map and switchMap, so results update only while observed. Filters drop
 * unwanted values instead of emitting them, joins pass JoinedLiveData results through a null
 * filter, and onTrue/onFalse swap in a new source whenever a boolean changes.
 *
 * Extension functions that compose LiveData streams: boolean short-circuit combinators built on
 * switchMap, filters and null handlers built on map or on a MediatorLiveData that forwards chosen
 * source values, and joins that merge several sources into one tuple or array. Suspending work in
 * awaitUntil and loadOnNull runs in coroutines started on the main dispatcher, and their results
 * are written back to the mediator's value.
 */
package to.valreza.android.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import java.util.concurrent.atomic.AtomicInteger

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

        /** The non-null values of a nullable source, typed non-null; used inside with(ValrezaTransformations). */
        @JvmName("ignoreNullValues")
        fun <T : Any> LiveData<T?>.ignoreNull(): LiveData<T> = MediatorLiveData<T>().apply {
            addSource(this@ignoreNull) { value -> if (value != null) this.value = value }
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

        /**
         * Emits the sources' latest values in list order; as with join, nothing is emitted until
         * every source has a value.
         */
        fun joinLiveData(sources: List<LiveData<*>>): LiveData<List<Any?>> = join(sources) { it.toList() }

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
                    } else CoroutineScope(Dispatchers.Main).valrezaLaunchWithStart {
                        // Loading runs on context or Dispatchers.Default, then control returns to
                        // the Main scope, where value must be set.
                        withContext(context ?: Dispatchers.Default) {
                            try {
                                loader()
                            } catch (e: Exception) {
                                // A thrown loader error yields null, which is emitted rather than
                                // skipped.
                                Log.errorWithThrowable("ValrezaTransform.onNull", "failed to handle null", e)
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
            return src.map { value ->
                value?.run { transform(this) }
            }
        }

        fun <T> onFalse(
            cond: LiveData<Boolean>,
            transform: () -> LiveData<T>
        ): LiveData<T> {
            return cond.switchMap {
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
            return cond.switchMap {
                // Mirrors onFalse: transform() supplies the source only while cond is true.
                if (it) transform() else MutableLiveData()
            }
        }

        /**
         * Callers write ValrezaTransformations.joinLiveData(...); these forward to the top-level
         * joinLiveData functions of this file.
         */
        inline fun <reified S1, reified S2> joinLiveData(s1: LiveData<S1>, s2: LiveData<S2>) =
            to.valreza.android.utils.joinLiveData(s1, s2)

        inline fun <reified S1, reified S2, reified S3> joinLiveData(
            s1: LiveData<S1>, s2: LiveData<S2>, s3: LiveData<S3>
        ) = to.valreza.android.utils.joinLiveData(s1, s2, s3)

        inline fun <reified S1, reified S2, reified S3, reified S4> joinLiveData(
            s1: LiveData<S1>, s2: LiveData<S2>, s3: LiveData<S3>, s4: LiveData<S4>
        ) = to.valreza.android.utils.joinLiveData(s1, s2, s3, s4)

        inline fun <reified S1, reified S2, reified S3, reified S4, reified S5> joinLiveData(
            s1: LiveData<S1>, s2: LiveData<S2>, s3: LiveData<S3>, s4: LiveData<S4>, s5: LiveData<S5>
        ) = to.valreza.android.utils.joinLiveData(s1, s2, s3, s4, s5)
    }
}

/**
 * Short-circuit AND: while this is true the result mirrors next; while it is false the result
 * emits false and stops observing next. E.g. this=true, next=false gives false; this=false gives
 * false whatever next holds.
 */
fun LiveData<Boolean>.and(next: LiveData<Boolean>): LiveData<Boolean> =
    switchMap { if (it) next else
        MutableLiveData(false) }

/**
 * Forwards each source value only after await has run on it in a main-thread coroutine; if await
 * throws, the exception is logged and the value is still forwarded.
 */
inline fun <reified T> LiveData<T>.awaitUntil(crossinline await: suspend (T) -> Unit): LiveData<T> =
    object : MediatorLiveData<T>() {
        init {
            val ld = this
            // version holds the number of the newest emission already published, and versionGen
            // numbers emissions in arrival order.
            var version = -1
            val versionGen = AtomicInteger()

            addSource(this@awaitUntil) {
                // Captured per emission so the coroutine can later compare its own position with
                // what was published.
                val currentVersion = versionGen.incrementAndGet()
                CoroutineScope(Dispatchers.Main).valrezaLaunchWithStart {
                    try {
                        await(it)
                    } catch (ex: Exception) {
                        Log.errorWithThrowable("onComplete", "await failed", ex)
                    }
                    // a value whose await finished late must not overwrite a newer one
                    synchronized(ld) {
                        // E.g. emissions 1 and 2 arrive, and 2's await finishes first and sets
                        // version to 2; when 1 finishes, 2 < 1 is false, so its older value is
                        // dropped.
                        if (version < currentVersion) {
                            value = it
                            version = currentVersion
                        }
                    }
                }
            }
        }
    }

/**
 * A null leaves the previous value in place, and nothing is emitted until the first non-null value
 * arrives.
 */
inline fun <reified L> LiveData<L>.ignoreNull(): LiveData<L> = MediatorLiveData<L>().apply {
    addSource(this@ignoreNull) {
        if (it != null) {
            value = it
        }
    }
}

/**
 * Drops the values for which checker returns true and forwards the rest unchanged.
 */
inline fun <reified T> LiveData<T>.ignoreOn(crossinline checker: (T) -> Boolean): LiveData<T> =
    MediatorLiveData<T>().apply {
        addSource(this@ignoreOn) {
            if (!checker(it)) {
                value = it
            }
        }
    }

/**
 * Indices 0 and 1 in combine follow the order of the list passed to JoinedLiveData; null results
 * are filtered out by ignoreNull.
 */
fun <L, R> LiveData<L>.join(r: LiveData<R>): LiveData<Pair<L, R>> =
    object : JoinedLiveData<Pair<L, R>>(listOf(this@join, r)) {
        override fun combine(values: List<Any?>) =
            @Suppress("UNCHECKED_CAST")
            Pair(values[0] as L, values[1] as R)
    }.ignoreNull()

/**
 * Same as the pairing join, but maps both values through joiner; a null from joiner is never
 * emitted, because of ignoreNull.
 */
inline fun <L, R, reified T> LiveData<L>.join(
    r: LiveData<R>, crossinline joiner: (L, R) -> T
): LiveData<T> = object : JoinedLiveData<T>(listOf(this@join, r)) {
    override fun combine(values: List<Any?>) =
        @Suppress("UNCHECKED_CAST")
        joiner(values[0] as L, values[1] as R)
}.ignoreNull()

// emits the latest values of all sources; with ignoreNull only once none of them is null
inline fun <reified T> Array<LiveData<T>>.join(ignoreNull: Boolean = false): LiveData<Array<T?>> =
    object : MediatorLiveData<Array<T?>>() {
        // Seeded with each source's current value, so a change in one source is combined with the
        // values the others already hold.
        val values: Array<T?> = this@join.map { it.value }.toTypedArray()

        init {
            for ((i, data) in this@join.withIndex()) {
                addSource(data) {
                    values[i] = it
                    if (ignoreNull) {
                        // values[i] is stored before this check, so a null stays recorded until
                        // that source emits again.
                        if (values.any { it == null }) return@addSource
                    }
                    value = values.copyOf()
                }
            }
        }
    }

/**
 * Non-null values pass straight through; on null, loader runs on context, or on
 * Dispatchers.Default when none is given, and its result is published from the main thread. A
 * loader exception is logged and yields null as the value.
 */
inline fun <reified L> LiveData<L>.loadOnNull(
    crossinline loader: suspend () -> L,
    context: CoroutineContext? = null
): LiveData<L> =
    MediatorLiveData<L>().apply {
        addSource(this@loadOnNull) {
            if (it != null) {
                value = it
            } else {
                CoroutineScope(Dispatchers.Main).valrezaLaunchWithStart {
                    value = withContext(context ?: Dispatchers.Default) {
                        try {
                            loader()
                        } catch (ex: Exception) {
                            Log.errorWithThrowable(
                                "ValrezaTransform.onNull",
                                "failed to handle null", ex
                            )
                            null
                        }
                    }
                }
            }
        }
    }

/**
 * transform runs only on non-null values; null maps to null.
 */
inline fun <S, reified T> LiveData<S>.nullOr(crossinline transform: (S) -> T) =
    map { it?.run { transform(this) } }

/**
 * Passes every value through and runs block after each one, for work that must follow each
 * change of the source (the feed asks for the birthday reminder on each list status).
 */
fun <T> LiveData<T>.onChanged(block: () -> Unit): LiveData<T> = MediatorLiveData<T>().apply {
    addSource(this@onChanged) {
        value = it
        block()
    }
}

/**
 * Suppresses consecutive values judged equal by isSame; the first value always passes because
 * hasEmitted starts false.
 */
inline fun <reified T> LiveData<T>.onChanged(
    crossinline isSame: (T, T) -> Boolean = { a, b -> a == b }
): LiveData<T> = object : MediatorLiveData<T>() {
    private var hasEmitted = false

    init {
        addSource(this@onChanged) {
            if (hasEmitted) {
                // value is the last value this mediator emitted, so each value is compared with
                // its predecessor. E.g. 1, 1, 2 emits 1 and 2.
                if (isSame(value as T, it)) return@addSource
            }
            value = it
            hasEmitted = true
        }
    }
}

/**
 * transform is called again each time the flag turns false; while the flag is true the result
 * switches to a LiveData with no value, so nothing more is emitted.
 */
inline fun <reified T> LiveData<Boolean>.onFalse(crossinline transform: () -> LiveData<T>) =
    switchMap { if (!it) transform() else MutableLiveData() }

inline fun <reified L> LiveData<L>.onNull(crossinline transform: () -> L) =
    map { it ?: transform() }

/**
 * Mirror of onFalse: transform is used while the flag is true, and an empty LiveData while it is
 * false.
 */
inline fun <reified T> LiveData<Boolean>.onTrue(crossinline transform: () -> LiveData<T>) =
    switchMap { if (it) transform() else MutableLiveData() }

/**
 * Short-circuit OR: emits true while this is true without observing other; while this is false the
 * result mirrors other.
 */
fun LiveData<Boolean>.or(other: LiveData<Boolean>): LiveData<Boolean> =
    switchMap { if (it) MutableLiveData(true) else other }

/**
 * Same as the LiveData form, with a fixed placeholder value.
 */
inline fun <reified T> LiveData<T>.placeholder(value: T): LiveData<T> =
    this.placeholder(MutableLiveData(value))

inline fun <reified T> LiveData<T>.placeholder(placeholder: LiveData<out T>): LiveData<T> =
    object : MediatorLiveData<T>() {
        // True while the current value was copied from placeholder because the source reported
        // null.
        var placeholderShown = false

        init {
            addSource(placeholder) {
                // Placeholder updates fill the result only while it is still null and no
                // null-triggered copy is in place; any real value blocks them.
                if (!placeholderShown && value == null) {
                    value = it
                }
            }
            // real values replace the placeholder; a null value shows the placeholder again
            addSource(this@placeholder) {
                if (it != null) {
                    value = it
                    placeholderShown = false
                } else {
                    // Repeated nulls do not copy the placeholder again until a non-null value has
                    // reset the flag.
                    if (placeholderShown) return@addSource
                    value = placeholder.value
                    placeholderShown = true
                }
            }
        }
    }

/**
 * Emits the entry for key on every map update, and null when the key is absent.
 */
inline fun <K, reified V> LiveData<Map<K, V>>.getLiveItem(
    key: K
): LiveData<V> = MediatorLiveData<V>().apply {
    addSource(this@getLiveItem) {
        value = it[key]
    }
}

// Passes every value of source on through the given mediator, which is returned.
fun <T> ValrezaTransformations.Companion.joinLiveData(
    source: LiveData<T>,
    mergeLiveData: MediatorLiveData<T>
): LiveData<T> = mergeLiveData.apply { addSource(source) { value = it } }

/**
 * Casts the list entries back to S1 and S2 in argument order; null combinations are dropped by
 * ignoreNull.
 */
inline fun <reified S1, reified S2> joinLiveData(
    s1: LiveData<S1>,
    s2: LiveData<S2>
): LiveData<Pair<S1, S2>> = object : JoinedLiveData<Pair<S1, S2>>(listOf(s1, s2)) {
    override fun combine(values: List<Any?>): Pair<S1, S2>? {
        return values[0] as S1 to values[1] as S2
    }
}.ignoreNull()

/**
 * Same pattern for three sources, with positions 0 to 2 matching s1 to s3.
 */
inline fun <reified S1, reified S2, reified S3> joinLiveData(
    s1: LiveData<S1>,
    s2: LiveData<S2>,
    s3: LiveData<S3>
): LiveData<Triple<S1, S2, S3>> = object : JoinedLiveData<Triple<S1, S2, S3>>(listOf(s1, s2, s3)) {
    override fun combine(values: List<Any?>): Triple<S1, S2, S3>? {
        return Triple(values[0] as S1, values[1] as S2, values[2] as S3)
    }
}.ignoreNull()

/**
 * Same pattern for four sources, with positions 0 to 3 matching s1 to s4.
 */
inline fun <reified S1, reified S2, reified S3, reified S4> joinLiveData(
    s1: LiveData<S1>,
    s2: LiveData<S2>,
    s3: LiveData<S3>,
    s4: LiveData<S4>
): LiveData<Quadruple<S1, S2, S3, S4>> = object : JoinedLiveData<Quadruple<S1, S2, S3, S4>>(listOf(s1, s2, s3, s4)) {
    override fun combine(values: List<Any?>): Quadruple<S1, S2, S3, S4>? {
        return Quadruple(values[0] as S1, values[1] as S2, values[2] as S3, values[3] as S4)
    }
}.ignoreNull()

/**
 * Same pattern for five sources, with positions 0 to 4 matching s1 to s5.
 */
inline fun <reified S1, reified S2, reified S3, reified S4, reified S5> joinLiveData(
    s1: LiveData<S1>,
    s2: LiveData<S2>,
    s3: LiveData<S3>,
    s4: LiveData<S4>,
    s5: LiveData<S5>
): LiveData<Quintuple<S1, S2, S3, S4, S5>> = object : JoinedLiveData<Quintuple<S1, S2, S3, S4, S5>>(listOf(s1, s2, s3, s4, s5)) {
    override fun combine(values: List<Any?>): Quintuple<S1, S2, S3, S4, S5>? {
        return Quintuple(values[0] as S1, values[1] as S2, values[2] as S3, values[3] as S4, values[4] as S5)
    }
}.ignoreNull()
