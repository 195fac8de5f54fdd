/*
 * Tests the Tutorial 3 subcircuit in tutorial3.sim, which takes a three-bit input and yields a
 * one-bit output. The umbrella source method packs each of the eight listed bit rows into one
 * input value and pairs it with an expected output. Each test run sets the input pin and checks
 * the output pin.
 */
package io.zucchini.project1tester;

import io.zucchini.circuitsimtester.api.InputPin;
import io.zucchini.circuitsimtester.api.OutputPin;
import io.zucchini.circuitsimtester.api.SubcircuitPin;
import io.zucchini.circuitsimtester.api.SubcircuitTest;
import io.zucchini.circuitsimtester.extension.CircuitSimExtension;

import java.util.LinkedList;
import java.util.List;
import java.util.stream.Stream;

import org.junit.jupiter.api.Assertions;
import org.junit.jupiter.api.DisplayName;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.Arguments;
import org.junit.jupiter.params.provider.MethodSource;

@DisplayName("Tutorial 3")
@ExtendWith(CircuitSimExtension.class)
@SubcircuitTest(file = "tutorial3.sim", subcircuit = "Tutorial 3")
public class Tutorial3Tests {
    @SubcircuitPin(bits = 3)
    private InputPin in;
    @SubcircuitPin(bits = 1)
    private OutputPin out;

    @ParameterizedTest(name = "in:{0} \u00e2\u2020\u2019 out:{1}")
    @MethodSource
    public void umbrella(int inIn, int outOut) {
        in.set(inIn);
        Assertions.assertEquals(outOut, out.get(), "out");
    }

    public static Stream<Arguments> umbrella() {
        List<Arguments> args = new LinkedList<>();
        for (int[] input: new int[][] {
                {0, 0, 0},
                {0, 0, 1},
                {0, 1, 0},
                {0, 1, 1},
                {1, 0, 0},
                {1, 0, 1},
                {1, 1, 0},
                {1, 1, 1}
        }) {
            // Row elements are packed most significant first, and the expected output is the top
            // bit OR the AND of the lower two; e.g. {0,1,1} gives in=3, out=1, while {0,1,0} gives
            // in=2, out=0.
            args.add(Arguments.of((input[0] << 2) + (input[1] << 1) + input[2], (input[2] & input[1]) | input[0]));
        }
        return args.stream();
    }
}
