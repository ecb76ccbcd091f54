/*
 * Builds derived LiveData. combine folds up to five sources into an accumulated value. merge
 * forwards whichever source last emitted. Two extensions read a required value or mirror emissions
 * into another MutableLiveData. Each result updates only while it has an active observer, because
 * its sources are observed only then.
 */
package com.tnkfactory.ad.ext

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map

/**
 * Whenever any source emits, the block gets the previous accumulator plus the current value of
 * every source. Until all sources hold non-null values, the block is skipped and the previous
 * value stays. For example, if liveData3 was never set, emissions from the others leave
 * initialValue in place.
 */
internal  fun <T : Any, LIVE1, LIVE2, LIVE3, LIVE4, LIVE5> combine(
    initialValue: T,
    liveData1: LiveData<LIVE1>,
    liveData2: LiveData<LIVE2>,
    liveData3: LiveData<LIVE3>,
    liveData4: LiveData<LIVE4>,
    liveData5: LiveData<LIVE5>,
    block: (T, LIVE1, LIVE2, LIVE3, LIVE4, LIVE5) -> T
): LiveData<T> {
    // Seeding with initialValue keeps v1 non-null, so the first complete set of source values can
    // run the block.
    val mediator = MediatorLiveData<T>().apply { value = initialValue }
    listOf(liveData1, liveData2, liveData3, liveData4, liveData5).forEach {
        mediator.addSource(it) {
            mediator.value?.let { v1 ->
                liveData1.value?.let { v2 ->
                    liveData2.value?.let { v3 ->
                        liveData3.value?.let { v4 ->
                            liveData4.value?.let { v5 ->
                                liveData5.value?.let { v6 ->
                                    mediator.value = block(v1, v2, v3, v4, v5, v6)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
    // Results equal to the last emitted value are dropped, so an unchanged accumulator doesn't
    // notify observers.
    return mediator.distinctUntilChanged()
}

/**
 * This is the four-source form, with the same skip-until-all-non-null rule.
 */
internal  fun <T : Any, LIVE1, LIVE2, LIVE3, LIVE4> combine(
    initialValue: T,
    liveData1: LiveData<LIVE1>,
    liveData2: LiveData<LIVE2>,
    liveData3: LiveData<LIVE3>,
    liveData4: LiveData<LIVE4>,
    block: (T, LIVE1, LIVE2, LIVE3, LIVE4) -> T
): LiveData<T> {
    val mediator = MediatorLiveData<T>().apply { value = initialValue }
    listOf(liveData1, liveData2, liveData3, liveData4).forEach {
        mediator.addSource(it) {
            mediator.value?.let { v1 ->
                liveData1.value?.let { v2 ->
                    liveData2.value?.let { v3 ->
                        liveData3.value?.let { v4 ->
                            liveData4.value?.let { v5 ->
                                mediator.value = block(v1, v2, v3, v4, v5)
                            }
                        }
                    }
                }
            }
        }
    }
    return mediator.distinctUntilChanged()
}

/**
 * This is the three-source form.
 */
internal  fun <T : Any, LIVE1, LIVE2, LIVE3> combine(
    initialValue: T,
    liveData1: LiveData<LIVE1>,
    liveData2: LiveData<LIVE2>,
    liveData3: LiveData<LIVE3>,
    block: (T, LIVE1, LIVE2, LIVE3) -> T
): LiveData<T> {
    val mediator = MediatorLiveData<T>().apply { value = initialValue }
    listOf(liveData1, liveData2, liveData3).forEach {
        mediator.addSource(it) {
            mediator.value?.let { v1 ->
                liveData1.value?.let { v2 ->
                    liveData2.value?.let { v3 ->
                        liveData3.value?.let { v4 ->
                            mediator.value = block(v1, v2, v3, v4)
                        }
                    }
                }
            }
        }
    }
    return mediator.distinctUntilChanged()
}

/**
 * This is the two-source form.
 */
internal  fun <T : Any, LIVE1, LIVE2> combine(
    initialValue: T,
    liveData1: LiveData<LIVE1>,
    liveData2: LiveData<LIVE2>,
    block: (T, LIVE1, LIVE2) -> T
): LiveData<T> {
    val mediator = MediatorLiveData<T>().apply { value = initialValue }
    listOf(liveData1, liveData2).forEach {
        mediator.addSource(it) {
            mediator.value?.let { v1 ->
                liveData1.value?.let { v2 ->
                    liveData2.value?.let { v3 ->
                        mediator.value = block(v1, v2, v3)
                    }
                }
            }
        }
    }
    return mediator.distinctUntilChanged()
}

/**
 * With one source the block acts as a reducer. With initialValue 0, summing emissions 2 then 3
 * yields 2, then 5.
 */
internal  fun <T : Any, LIVE1> combine(
    initialValue: T,
    liveData1: LiveData<LIVE1>,
    block: (T, LIVE1) -> T
): LiveData<T> {
    val mediator = MediatorLiveData<T>().apply { value = initialValue }
    listOf(liveData1).forEach {
        mediator.addSource(it) {
            mediator.value?.let { v1 ->
                liveData1.value?.let { v2 ->
                    mediator.value = block(v1, v2)
                }
            }
        }
    }

    return mediator.distinctUntilChanged()
}

/**
 * Emits the value from whichever source delivered last, including null. There is no initial value
 * and no duplicate filtering. Passing the same LiveData twice makes addSource throw, since each
 * call uses a new observer.
 */
internal  fun <T> merge(vararg liveDatas: LiveData<T>): LiveData<T> {
    val result = MediatorLiveData<T>()
    liveDatas.forEach { liveData ->
        result.addSource(liveData) {
            result.value = it
        }
    }

    return result
}

/**
 * Throws IllegalArgumentException when the value is unset or null. It reads the current value and
 * doesn't wait for one.
 */
internal fun <T> LiveData<T>.requireValue(): T =
    requireNotNull(this.value) {
        "Required value was null."
    }

/**
 * Copies each emission into mutableLiveData and passes it on unchanged.
 */
internal fun <T> LiveData<T>.setOnEach(mutableLiveData: MutableLiveData<T>) = map {
    mutableLiveData.value = it
    it
}
