/*
 * Tests the deMorgan subcircuit in lab.sim over every combination of three one-bit inputs, with no
 * restrictor applied. The func2 source method yields the eight cases with their expected outputs.
 * Each test run sets a, b and c before reading out.
 */
package io.zucchini.lab4tester;

import io.zucchini.circuitsimtester.api.InputPin;
import io.zucchini.circuitsimtester.api.OutputPin;
import io.zucchini.circuitsimtester.api.SubcircuitPin;
import io.zucchini.circuitsimtester.api.SubcircuitTest;
import io.zucchini.circuitsimtester.extension.CircuitSimExtension;

import java.util.stream.IntStream;
import java.util.stream.Stream;

import org.junit.jupiter.api.Assertions;
import org.junit.jupiter.api.DisplayName;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.Arguments;
import org.junit.jupiter.params.provider.MethodSource;

@DisplayName("Part 2 - De Morgan's")
@ExtendWith(CircuitSimExtension.class)
@SubcircuitTest(file = "lab.sim", subcircuit = "deMorgan")
public class deMorganTests {

    @SubcircuitPin(bits = 1)
    private InputPin a;
    @SubcircuitPin(bits = 1)
    private InputPin b;
    @SubcircuitPin(bits = 1)
    private InputPin c;
    @SubcircuitPin(bits = 1)
    private OutputPin out;

    @ParameterizedTest(name = "a:{0}, b:{1}, c:{2}, func2(a, b) \u00e2\u2020\u2019 out:{3}")
    @MethodSource
    public void func2(int aIn, int bIn, int cIn, int outOut) {
        a.set(aIn);
        b.set(bIn);
        c.set(cIn);
        Assertions.assertEquals(outOut, out.get(), "out");
    }

    public static Stream<Arguments> func2() {
        // Bits 0, 1 and 2 of i map to a, b and c, so all eight combinations appear exactly once.
        return IntStream.range(0, 8).mapToObj(i -> {
            int a = (i & 1);
            int b = ((i >> 1) & 1);
            int c = ((i >> 2) & 1);
            // The expression reduces to a OR NOT b OR NOT c, since b == 0 already covers the last
            // branch's other case; e.g. i = 6 gives a=0, b=1, c=1 and out 0.
            int outOut = ((a == 1) || (b == 0) || ((b == 1) && (c == 0))) ? 1 : 0;
            return Arguments.of(a, b, c, outOut);
        });
    }
}
