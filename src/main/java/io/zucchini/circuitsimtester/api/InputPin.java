/*
 * Drives an input pin; the value is used when outputs are next read.
 */
package io.zucchini.circuitsimtester.api;

public interface InputPin {
    void set(int value);
}
