package com.telderix.utilities;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Per-field flags that mark a name as deprecated or exclude it from code generation for particular languages.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
@interface SeeqNamesGeneratorOptions {
    boolean deprecated() default false;
    boolean noCSharp() default false;
    boolean noJava() default false;
    boolean noJavascript() default false;
    boolean noPython() default false;
    boolean noTypescript() default false;
}
