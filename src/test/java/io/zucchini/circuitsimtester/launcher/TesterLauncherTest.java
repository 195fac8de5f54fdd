/*
 * Runs the launcher on sample tester packages and checks the summary lines it prints.
 */
package io.zucchini.circuitsimtester.launcher;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Assertions;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class TesterLauncherTest {

    /**
     * Captures one run's console report by temporarily redirecting System.out, which the launcher
     * writes to.
     */
    private static String launch(String packageName, String folder) {
        PrintStream out = System.out;
        ByteArrayOutputStream report = new ByteArrayOutputStream();
        System.setOut(new PrintStream(report));
        TesterLauncher.launch(packageName, new String[] {folder});
        System.setOut(out);
        return report.toString();
    }

    @Test
    public void lab4SamplePasses() {
        Assertions.assertTrue(launch("io.zucchini.lab4tester", "stubs").contains("12 tests successful"));
    }

    @Test
    public void project1SamplePasses() {
        Assertions.assertTrue(launch("io.zucchini.project1tester", "stubs").contains("8 tests successful"));
    }

    @Test
    public void wrongCircuitsFail(@TempDir Path folder) throws Exception {
        // The copy swaps an NMOS for a NOT gate, which the lab restrictor must reject, and makes
        // input c 2 bits wide, which the pin check must reject.
        Files.writeString(folder.resolve("lab.sim"), Files.readString(Path.of("stubs/lab.sim"))
                .replace("NMOS nor gnd out", "NOT out nor").replace("Input c 1", "Input c 2"));
        String report = launch("io.zucchini.lab4tester", folder.toString());
        // Passing the report as the message shows the full output whenever the check fails.
        Assertions.assertTrue(report.contains("NOT is not allowed") && report.contains("Input pin c has 2 bits"), report);

        // Turning every AND into OR must make exactly two project tests fail.
        Files.writeString(folder.resolve("tutorial3.sim"), Files.readString(Path.of("stubs/tutorial3.sim"))
                .replace("AND", "OR"));
        Assertions.assertTrue(launch("io.zucchini.project1tester", folder.toString()).contains("2 tests failed"));
    }
}
