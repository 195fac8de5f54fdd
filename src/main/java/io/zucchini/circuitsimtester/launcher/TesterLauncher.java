/*
 * Runs the JUnit console launcher over all tests in one package, passing the .sim folder as
 * configuration.
 */
package io.zucchini.circuitsimtester.launcher;

import org.junit.platform.console.ConsoleLauncherToolProvider;

public class TesterLauncher {
    public static void launch(String packageName, String[] args) {
        // Only the first argument is read; with none, the working directory is used.
        String folder = args.length > 0 ? args[0] : ".";
        new ConsoleLauncherToolProvider().run(System.out, System.err, "execute", "--disable-banner",
                "--select-package", packageName, "--config", "circuitsimtester.folder=" + folder);
    }
}
