/*
 * Holds a fixed set of annotation ids and checks whether a class carries one particular
 * annotation. hasRepeatableAnnotation gives a fresh visitor to klass.g and then reads that
 * visitor's found flag.
 */
package app.annotation

import kotlin.reflect.jvm.internal.impl.descriptors.t0_2
import kotlin.reflect.jvm.internal.impl.load.java.r_2
import kotlin.reflect.jvm.internal.impl.load.java.s_2
import kotlin.reflect.jvm.internal.impl.load.kotlin.o_2
import kotlin.reflect.jvm.internal.impl.name.b_2

object RepeatableAnnotations {
  /**
   * The six s_2 entries are each mapped through b_2.m into a mutable set, so any equal results
   * collapse into one element.
   */
  val repeatableAnnotations: Set<b_2> =
      listOf(
              s_2.a,
              s_2.k,
              s_2.l,
              s_2.d,
              s_2.f,
              s_2.i,
          )
          .mapTo(mutableSetOf()) { b_2.m(it) }

  val repeatableAnnotation: b_2 = b_2.m(s_2.j)

  fun hasRepeatableAnnotation(klass: o_2): Boolean {
    // A new visitor on every call keeps a match on one class from carrying over to the next.
    val annotationVisitor = RepeatableAnnotationVisitor()
    klass.g(annotationVisitor, null)
    return annotationVisitor.found
  }

  // Records whether any class annotation has the class id given by r_2.a
  private class RepeatableAnnotationVisitor : o_2.c_2 {
    /**
     * Starts false and is only ever set to true, so once a matching id is seen it stays true.
     */
    var found: Boolean = false

    override fun a() {}

    override fun c(classId: b_2, source: t0_2): o_2.a_2? {
      if (classId == r_2.a.a()) {
        found = true
      }
      return null
    }
  }
}
