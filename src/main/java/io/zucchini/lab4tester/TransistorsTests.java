/*
 * Tests that the transistors subcircuit in lab.sim, checked by GatesRestrictor, computes the OR of
 * two one-bit inputs. The transistor source method yields all four input pairs with their expected
 * output. JUnit runs the same-named test once per pair, which sets both input pins before reading
 * the output pin.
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

@DisplayName("Part 2 - Transistors")
@ExtendWith(CircuitSimExtension.class)
@SubcircuitTest(file = "lab.sim", subcircuit = "transistors", restrictors = GatesRestrictor.class)
public class TransistorsTests {

    @SubcircuitPin(bits = 1)
    private InputPin a;
    @SubcircuitPin(bits = 1)
    private InputPin b;
    @SubcircuitPin(bits = 1)
    private OutputPin out;

    @ParameterizedTest(name = "a:{0}, b:{1} OR(a, b) \u00e2\u2020\u2019 out:{2}")
    @MethodSource
    public void transistor(int aIn, int bIn, int outOut) {
        a.set(aIn);
        b.set(bIn);
        Assertions.assertEquals(outOut, out.get(), "out");
    }

    public static Stream<Arguments> transistor() {
        // Bit 0 of i gives a and bit 1 gives b, so i = 2 yields a=0, b=1 and an expected out of 1.
        return IntStream.range(0, 4).mapToObj(i -> {
            int a = (i & 1);
            int b = ((i >> 1) & 1);
            int outOut = (a == 1) || (b == 1) ? 1 : 0;
            return Arguments.of(a, b, outOut);
        });
    }
}
