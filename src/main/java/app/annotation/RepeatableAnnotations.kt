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
   * The six JvmAnnotationNames entries are each mapped through ClassId.topLevel into a mutable set, so any equal results
   * collapse into one element.
   */
  val repeatableAnnotations: Set<ClassId> =
      listOf(
              JvmAnnotationNames.METADATA_FQ_NAME,
              JvmAnnotationNames.JETBRAINS_NOT_NULL_ANNOTATION,
              JvmAnnotationNames.JETBRAINS_NULLABLE_ANNOTATION,
              JvmAnnotationNames.TARGET_ANNOTATION,
              JvmAnnotationNames.RETENTION_ANNOTATION,
              JvmAnnotationNames.DOCUMENTED_ANNOTATION,
          )
          .mapTo(mutableSetOf()) { ClassId.topLevel(it) }

  val repeatableAnnotation: ClassId = ClassId.topLevel(JvmAnnotationNames.REPEATABLE_ANNOTATION)

  fun hasRepeatableAnnotation(klass: KotlinJvmBinaryClass): Boolean {
    // A new visitor on every call keeps a match on one class from carrying over to the next.
    val annotationVisitor = RepeatableAnnotationVisitor()
    klass.loadClassAnnotations(annotationVisitor, null)
    return annotationVisitor.found
  }

  // Records whether any class annotation has the class id given by JvmAbi.REPEATABLE_ANNOTATION_CONTAINER_META_ANNOTATION
  private class RepeatableAnnotationVisitor : KotlinJvmBinaryClass.AnnotationVisitor {
    /**
     * Starts false and is only ever set to true, so once a matching id is seen it stays true.
     */
    var found: Boolean = false

    override fun visitEnd() {}

    override fun visitAnnotation(classId: ClassId, source: SourceElement): KotlinJvmBinaryClass.AnnotationArgumentVisitor? {
      if (classId == JvmAbi.INSTANCE.getREPEATABLE_ANNOTATION_CONTAINER_META_ANNOTATION()) {
        found = true
      }
      return null
    }
  }
}
