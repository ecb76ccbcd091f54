package to.valreza.android.utils

/**
 * Extension function to supports `TAG` companion without specifying full class name
 */
fun Any.getTag(): String = this::class.java.simpleName

/** The same tag, for callers that pass the object: getTag(this). */
@JvmName("getTagOf")
fun getTag(any: Any): String = any.getTag()
