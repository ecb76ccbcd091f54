/*
 * Names, on a type, the scope class that is its parent; CLASS retention keeps it in class files
 * but hides it from run-time reflection.
 */
package app.meta;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import app.di.meta.RootScope;

/**
 * Declares the parent scope of the annotated type.
 */
@MetaAnnotation
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface ParentScope {

    /**
     * Omitting parent means RootScope.
     */
    Class<?> parent() default RootScope.class;

    @MetaAnnotation
    @Target(ElementType.TYPE)
    @Retention(RetentionPolicy.CLASS)
    @interface ScopeMarker {}

}
