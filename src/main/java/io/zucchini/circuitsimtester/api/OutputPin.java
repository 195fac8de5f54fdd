/*
 * Reads an output pin after the circuit settles from the inputs set so far.
 */
package io.zucchini.circuitsimtester.api;

public interface OutputPin {
    int get();
}
