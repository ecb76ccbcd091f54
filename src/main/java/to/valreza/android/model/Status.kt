/*
 * Models an async result as Loading, as Done with data, or as Failed with an exception. Helpers
 * log the state, read its value and transform its data while keeping the state.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred
import to.valreza.android.utils.Log

sealed class Status<T> {

    fun log(
        tag: String,
        title: String,
    ) {
        when (this) {
            is Loading -> {
                Log.info(tag, "$title: loading")
            }
            is Done -> {
                Log.info(tag, "$title: done: $data")
            }
            is Failed -> {
                Log.errorWithThrowable(tag, "$title: failed", err)
            }
        }
    }

  /**
   * Only Done overrides this, so Loading and Failed yield null.
   */
  open fun toValue(): T? = null

  @StabilityInferred(parameters = 0)
  class Loading<T> : Status<T>()

  @StabilityInferred(parameters = 1)
  data class Done<T>(val data: T) : Status<T>() {
    override fun toValue(): T = data
  }

  @StabilityInferred(parameters = 0)
  data class Failed<T>(val err: Exception) : Status<T>()

  companion object {
      fun <T> done(
          data: T,
      ): Status<T> = Done(data)
  }

  /**
   * Only Done runs converter; Loading and Failed are rebuilt under the new type, and Failed keeps
   * its err.
   */
  fun <Y> map(converter: (T) -> Y): Status<Y> {
    return when (this) {
      is Done -> Done(converter(data))
      is Loading -> Loading()
      is Failed -> Failed(err)
    }
  }
}
