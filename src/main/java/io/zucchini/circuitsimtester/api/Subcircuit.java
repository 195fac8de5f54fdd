/*
 * Gives a subcircuit's components as token arrays, kind first, then nets.
 */
package io.zucchini.circuitsimtester.api;

import java.util.List;

public interface Subcircuit {
    List<String[]> components();
}
