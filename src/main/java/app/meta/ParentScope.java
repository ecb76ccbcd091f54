/*
 * Names, on a type, the scope class that is its parent; CLASS retention keeps it in class files
 * but hides it from run-time reflection.
 */
package app.meta;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import dagger.hilt.GeneratesRootInput;
import dagger.hilt.internal.definecomponent.DefineComponentNoParent;

/**
 * Declares the parent scope of the annotated type.
 */
@GeneratesRootInput
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface ParentScope {

    /**
     * Omitting parent means DefineComponentNoParent.
     */
    Class<?> parent() default DefineComponentNoParent.class;

    @GeneratesRootInput
    @Target(ElementType.TYPE)
    @Retention(RetentionPolicy.CLASS)
    @interface ScopeMarker {}

}
