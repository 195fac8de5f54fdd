/*
 * Stand-in for CircuitSim, which simulates a subcircuit of a .sim file: a netlist in which "circuit
 * NAME" starts a subcircuit and each line after it is a component, its kind then nets: Input/Output
 * LABEL BITS (a pin on net LABEL), Power NET, Ground NET, PMOS/NMOS GATE SOURCE DRAIN (passes SOURCE
 * to DRAIN while GATE is 0/1), Splitter WHOLE BIT0 BIT1 ..., or a 1-bit gate AND, OR, NAND, NOR, XOR
 * or NOT as KIND OUT IN... A net that nothing drives floats.
 */
package circuitsim;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Circuit {
    public final List<String[]> components = new ArrayList<>();
    private final Map<String, Integer> inputs = new HashMap<>();
    private String shorted;

    public static Circuit load(Path file, String name) throws IOException {
        Circuit circuit = null, current = null;
        for (String line : Files.readAllLines(file)) {
            if (line.startsWith("circuit ")) {
                current = line.substring(8).equals(name) ? (circuit = new Circuit()) : null;
            } else if (current != null && !line.isBlank()) {
                current.components.add(line.trim().split("\\s+"));
            }
        }
        if (circuit == null) {
            throw new IllegalArgumentException(file + " has no subcircuit " + name);
        }
        return circuit;
    }

    public static String group(String kind) {
        return switch (kind) {
            case "Input", "Output", "Power", "Ground", "Splitter" -> "Wiring";
            case "PMOS", "NMOS" -> "Transistor";
            default -> "Gates";
        };
    }

    public void set(String label, int value) {
        inputs.put(label, value);
    }

    public int get(String label) {
        Integer value = settle().get(label);
        if (value == null) {
            throw new IllegalStateException("Output " + label + " floats");
        }
        return value;
    }

    private Map<String, Integer> settle() {
        Map<String, Integer> values = new HashMap<>();
        for (int round = 0; round < 1000; round++) {
            Map<String, Integer> next = new HashMap<>(inputs);
            shorted = null;
            for (String[] c : components) {
                Integer first = values.get(c[1]);
                switch (c[0]) {
                    case "Input", "Output" -> { }
                    case "Power", "Ground" -> drive(next, c[1], c[0].equals("Power") ? 1 : 0);
                    case "PMOS", "NMOS" -> {
                        if (first != null && first == (c[0].equals("NMOS") ? 1 : 0) && values.get(c[2]) != null) {
                            drive(next, c[3], values.get(c[2]));
                        }
                    }
                    case "Splitter" -> {
                        for (int i = 2; first != null && i < c.length; i++) {
                            drive(next, c[i], first >> (i - 2) & 1);
                        }
                    }
                    default -> {
                        List<Integer> ins = Arrays.stream(c, 2, c.length).map(values::get).toList();
                        if (!ins.contains(null)) {
                            int ones = ins.stream().mapToInt(Integer::intValue).sum();
                            int value = c[0].equals("XOR") ? ones % 2
                                    : c[0].endsWith("OR") ? Math.min(ones, 1) : ones / ins.size();
                            drive(next, c[1], c[0].startsWith("N") ? 1 - value : value);
                        }
                    }
                }
            }
            if (next.equals(values)) {
                if (shorted != null) {
                    throw new IllegalStateException("Short circuit on net " + shorted);
                }
                return values;
            }
            values = next;
        }
        throw new IllegalStateException("The circuit never settles");
    }

    private void drive(Map<String, Integer> next, String net, int value) {
        Integer old = next.put(net, value);
        if (old != null && old != value) {
            shorted = net;
        }
    }
}
