/*
 * Validates a subcircuit by passing it to whitelistComponents, allowing only the Wiring and
 * Transistor names.
 */
package io.zucchini.lab4tester;

import io.zucchini.circuitsimtester.api.Restrictor;
import io.zucchini.circuitsimtester.api.Subcircuit;

public class GatesRestrictor extends Restrictor {

    @Override
    public void validate(Subcircuit subcircuit) throws AssertionError {
        whitelistComponents(subcircuit, "Wiring", "Transistor");
    }
}
