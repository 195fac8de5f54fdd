/*
 * Base for checks that a loaded subcircuit must pass before its pins are injected; a failing check
 * throws AssertionError.
 */
package io.zucchini.circuitsimtester.api;

import circuitsim.Circuit;

import java.util.Arrays;

public abstract class Restrictor {

    public abstract void validate(Subcircuit subcircuit) throws AssertionError;

    /**
     * Maps each component kind through Circuit.group and rejects the first one whose group is not
     * among the given groups.
     */
    protected void whitelistComponents(Subcircuit subcircuit, String... groups) {
        for (String[] component : subcircuit.components()) {
            if (!Arrays.asList(groups).contains(Circuit.group(component[0]))) {
                throw new AssertionError(component[0] + " is not allowed, only " + String.join(", ", groups));
            }
        }
    }
}
