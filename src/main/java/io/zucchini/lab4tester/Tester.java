/*
 * Launches the tester with this package's name and the command-line arguments.
 */
package io.zucchini.lab4tester;

import io.zucchini.circuitsimtester.launcher.TesterLauncher;

public class Tester {
    public static void main(String[] args) {
        TesterLauncher.launch(Tester.class.getPackage().getName(), args);
    }
}
