/*
 * Names the .sim file and the subcircuit a test class runs against, plus restrictors checked
 * before pins are injected.
 */
package io.zucchini.circuitsimtester.api;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface SubcircuitTest {
    String file();
    String subcircuit();
    Class<? extends Restrictor>[] restrictors() default {};
}
