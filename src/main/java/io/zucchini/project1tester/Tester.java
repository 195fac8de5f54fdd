/*
 * Runs the tests in this package against the folder given as the first argument.
 */
package io.zucchini.project1tester;

import io.zucchini.circuitsimtester.launcher.TesterLauncher;

public class Tester {
    public static void main(String[] args) {
        TesterLauncher.launch(Tester.class.getPackage().getName(), args);
    }
}
