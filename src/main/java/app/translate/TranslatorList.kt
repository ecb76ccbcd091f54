/*
 * Wraps a read-only list of v0_2 values as a public property.
 */
package app.translate

import kotlin.reflect.jvm.internal.impl.types.v0_2

class TranslatorList(val translators: List<v0_2>)
