/*
 * Tags a type with component and builder names; CLASS retention keeps it in class files but out of
 * reach of runtime reflection.
 */
package app.di.meta;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface ComponentInfo {

    String component() default "";

    String builder() default "";
}
