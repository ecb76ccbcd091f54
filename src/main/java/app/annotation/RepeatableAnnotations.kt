/*
 * Holds a fixed set of annotation ids and checks whether a class carries one particular
 * annotation. hasRepeatableAnnotation gives a fresh visitor to klass.g and then reads that
 * visitor's found flag.
 */
package app.annotation

import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.load.java.JvmAbi
import kotlin.reflect.jvm.internal.impl.load.java.JvmAnnotationNames
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass
import kotlin.reflect.jvm.internal.impl.name.ClassId

object RepeatableAnnotations {
  /**
   * The six JvmAnnotationNames entries are each mapped through ClassId.m into a mutable set, so any equal results
   * collapse into one element.
   */
  val repeatableAnnotations: Set<ClassId> =
      listOf(
              JvmAnnotationNames.a,
              JvmAnnotationNames.k,
              JvmAnnotationNames.l,
              JvmAnnotationNames.d,
              JvmAnnotationNames.f,
              JvmAnnotationNames.i,
          )
          .mapTo(mutableSetOf()) { ClassId.m(it) }

  val repeatableAnnotation: ClassId = ClassId.m(JvmAnnotationNames.j)

  fun hasRepeatableAnnotation(klass: KotlinJvmBinaryClass): Boolean {
    // A new visitor on every call keeps a match on one class from carrying over to the next.
    val annotationVisitor = RepeatableAnnotationVisitor()
    klass.g(annotationVisitor, null)
    return annotationVisitor.found
  }

  // Records whether any class annotation has the class id given by JvmAbi.a
  private class RepeatableAnnotationVisitor : KotlinJvmBinaryClass.c_2 {
    /**
     * Starts false and is only ever set to true, so once a matching id is seen it stays true.
     */
    var found: Boolean = false

    override fun a() {}

    override fun c(classId: ClassId, source: SourceElement): KotlinJvmBinaryClass.a_2? {
      if (classId == JvmAbi.a.a()) {
        found = true
      }
      return null
    }
  }
}
