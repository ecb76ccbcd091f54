/*
 * Wraps a read-only list of TypeAttributeTranslator values as a public property.
 */
package app.translate

import kotlin.reflect.jvm.internal.impl.types.TypeAttributeTranslator

class TranslatorList(val translators: List<TypeAttributeTranslator>)
