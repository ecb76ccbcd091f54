/*
 * Stand-in for the TNK offerwall SDK's data types: a service call's result, the error code texts,
 * the list layout types, and the curation and filter records.
 */
package com.tnkfactory.ad.rwd.data

import com.tnkfactory.ad.TnkError

sealed class ResultState<out T> {
    class Success<T>(val value: T) : ResultState<T>()
    class Error(val e: TnkError) : ResultState<Nothing>()
}
