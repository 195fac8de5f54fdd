/*
 * Prepares each test instance by loading the subcircuit its class names, running that class's
 * restrictors on the loaded components, and then filling its annotated fields with pin handles.
 * Each instance gets its own loaded circuit, so inputs set in one instance are not seen by
 * another. Restrictors run before any pin lookup, so a forbidden component is reported before a
 * missing or mis-sized pin.
 */
package io.zucchini.circuitsimtester.extension;

import circuitsim.Circuit;
import io.zucchini.circuitsimtester.api.InputPin;
import io.zucchini.circuitsimtester.api.OutputPin;
import io.zucchini.circuitsimtester.api.Restrictor;
import io.zucchini.circuitsimtester.api.SubcircuitPin;
import io.zucchini.circuitsimtester.api.SubcircuitTest;

import java.lang.reflect.Field;
import java.nio.file.Path;

import org.junit.jupiter.api.extension.ExtensionContext;
import org.junit.jupiter.api.extension.TestInstancePostProcessor;

public class CircuitSimExtension implements TestInstancePostProcessor {
    @Override
    public void postProcessTestInstance(Object testInstance, ExtensionContext context) throws Exception {
        SubcircuitTest test = testInstance.getClass().getAnnotation(SubcircuitTest.class);
        // The launcher supplies this folder through --config; without it, the file path is
        // resolved against the working directory.
        String folder = context.getConfigurationParameter("circuitsimtester.folder").orElse(".");
        Circuit circuit = Circuit.load(Path.of(folder, test.file()), test.subcircuit());
        for (Class<? extends Restrictor> restrictor : test.restrictors()) {
            // Each restrictor is built through its no-argument constructor and sees the circuit's
            // live component list.
            restrictor.getDeclaredConstructor().newInstance().validate(() -> circuit.components);
        }
        for (Field field : testInstance.getClass().getDeclaredFields()) {
            SubcircuitPin pin = field.getAnnotation(SubcircuitPin.class);
            if (pin == null) {
                continue;
            }
            String label = field.getName();
            // Any field type other than InputPin is matched as an Output pin.
            String kind = field.getType() == InputPin.class ? "Input" : "Output";
            // The field name must equal the pin label, so a field c matches the component line
            // Input c 1.
            String[] found = circuit.components.stream()
                    .filter(c -> c[0].equals(kind) && c[1].equals(label)).findFirst()
                    .orElseThrow(() -> new AssertionError("No " + kind + " pin " + label));
            // found[2] is the width token, compared as an integer with the annotation's bits.
            if (Integer.parseInt(found[2]) != pin.bits()) {
                throw new AssertionError(kind + " pin " + label + " has " + found[2] + " bits, expected " + pin.bits());
            }
            // Lets private fields be set; each handle captures the label, so every get settles the
            // circuit again.
            field.setAccessible(true);
            field.set(testInstance, kind.equals("Input") ? (InputPin) value -> circuit.set(label, value)
                    : (OutputPin) () -> circuit.get(label));
        }
    }
}
