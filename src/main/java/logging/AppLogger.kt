/*
 * The app's debug log. Every call goes to Timber, so it writes only through the trees the
 * application plants. The companion logs without a tag (Timber takes the caller's class name);
 * tag, forTag and withTag return a logger that writes every line under the given tag.
 */
package logging

import timber.log.Timber

class AppLogger private constructor(private val tag: String?) {

    private fun tree(): Timber.Tree = if (tag == null) Timber.Forest else Timber.tag(tag)

    fun log(message: String) = tree().d(message)

    fun d(message: String, t: Throwable? = null) = if (t == null) tree().d(message) else tree().d(t, message)

    fun debug(message: String) = tree().d(message)

    fun info(message: String) = tree().i(message)

    fun v(message: String) = tree().v(message)

    fun w(message: String) = tree().w(message)

    companion object {
        val logger = AppLogger(null)

        fun tag(tag: String) = AppLogger(tag)

        fun forTag(tag: String) = AppLogger(tag)

        fun withTag(tag: String) = AppLogger(tag)

        fun log(message: String) = logger.log(message)

        fun d(message: String) = logger.d(message)

        fun debug(message: String) = logger.debug(message)

        fun info(message: String) = logger.info(message)

        fun v(message: String) = logger.v(message)
    }
}
