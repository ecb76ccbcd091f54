package to.valreza.android.utils

/**
 * Extension function to supports `TAG` companion without specifying full class name
 */
fun Any.getTag(): String = this::class.java.simpleName
