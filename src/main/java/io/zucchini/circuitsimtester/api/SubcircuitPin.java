/*
 * Marks a test field as a pin whose label is the field name and whose width is bits.
 */
package io.zucchini.circuitsimtester.api;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface SubcircuitPin {
    int bits();
}
