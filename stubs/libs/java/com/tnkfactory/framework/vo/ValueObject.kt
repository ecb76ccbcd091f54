/*
 * Stand-in for the TNK SDK's ValueObject: a name-to-value map of a server response, whose values
 * may be nested ValueObjects.
 */
package com.tnkfactory.framework.vo

class ValueObject : HashMap<String, Any?>() {
    fun getString(key: String): String = get(key)?.toString() ?: ""

    fun getInt(key: String): Int = (get(key) as? Number)?.toInt() ?: getString(key).toIntOrNull() ?: 0

    fun getLong(key: String): Long = (get(key) as? Number)?.toLong() ?: getString(key).toLongOrNull() ?: 0L
}
