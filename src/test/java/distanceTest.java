import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;

import org.junit.Test;

/**
 * Each job through distance.main, on the example files; expected values are worked out by hand.
 */
public class distanceTest {

    /**
     * Runs main and returns what it printed, standard output and standard error together.
     */
    private static String run(String... args) throws IOException {
        PrintStream out = System.out;
        PrintStream err = System.err;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        System.setErr(new PrintStream(printed, true));
        try {
            distance.main(args);
        } finally {
            System.setOut(out);
            System.setErr(err);
        }
        return printed.toString();
    }

    private static double value(String output, String name) {
        for (String line : output.split("\n")) {
            if (line.startsWith(name + "=")) return Double.parseDouble(line.substring(name.length() + 1));
        }
        throw new AssertionError(name + " is not printed in " + output);
    }

    @Test
    public void printsHelpWithoutArguments() throws IOException {
        assertTrue(run().startsWith("To compute different distances between two models:\n\n\tjava -jar gDistances.jar graph1.dot graph2.dot -s\n"));
    }

    @Test
    public void refusesOneArgument() throws IOException {
        assertEquals("There are too few arguments !!\n", run("examples/model1.dot"));
    }

    @Test
    public void refusesNamesNotEndingInDot() throws IOException {
        assertEquals("Invalid file types !!\n", run("examples/model1.DOT", "examples/model2.dot"));
    }

    @Test
    public void refusesAnUnknownThirdOption() throws IOException {
        assertEquals("I do not know your third option\n", run("examples/model1.dot", "examples/model2.dot", "-x"));
    }

    @Test
    public void comparesTwoModels() throws IOException {
        String output = run("examples/model1.dot", "examples/model2.dot");
        // Arcs a→b, b→c, c→a, c→d against a→b, b→c, c→d, d→a. Ordered: degrees 2, 2, 3, 1 rank the
        // first graph's vertices c, a, b, d, and the second's all tie. Cycled: c→a and d→a are dropped.
        assertTrue(output.startsWith("Hamming=2\nOrdered Hamming=4\nCycled Hamming=0\n"));
        // With arc weights 5, 10, 5, 5, A = [[12, 0, 10, 0], [10, 12, 0, 0], [0, 20, 22, 0], [0, 0, 10, 12]];
        // six steps from the uniform vector move it by 0.0045 only, to (0.2342, 0.1375, 0.3941, 0.2342),
        // near A's leading eigenvector (0.2334, 0.1376, 0.3957, 0.2334). The second graph's stays uniform.
        assertEquals(0.2881743276387744, value(output, "Manhattan"), 1e-9);
        assertEquals(0.18414159206698388, value(output, "Euclide"), 1e-9);
        assertEquals(0.2881743276387744, value(output, "Sorted Manhattan"), 1e-9);
        assertEquals(0.18414159206698388, value(output, "Sorted Euclide"), 1e-9);
        // Options select the distances printed, and -all selects them all.
        assertEquals("Ordered Hamming=4\nManhattan=" + value(output, "Manhattan") + "\n\n", run("examples/model1.dot", "examples/model2.dot", "-h2", "-m1"));
        assertEquals(output, run("examples/model1.dot", "examples/model2.dot", "-h1", "-all"));
    }

    @Test
    public void comparesTwoScaffoldGraphs() throws IOException {
        String output = run("examples/scaffold1.dot", "examples/scaffold2.dot", "-s");
        // Arcs a↔b, b↔c against a↔b, a↔c. Ordered: b, then a and c, against a, then b and c, give the
        // same ranked arcs. Cycled: a→b, b→c against a→b, a→c.
        assertTrue(output.startsWith("Hamming=4\nOrdered Hamming=0\nCycled Hamming=2\n"));
        // A x = 0.1 with A = [[12, 10, 0], [10, 15, 3], [0, 3, 5]] and [[22, 10, 10], [10, 12, 0], [10, 0, 12]]
        // gives x = (23, -13, 37) / 1460 and (-18.25, 27.375, 27.375) / 1460.
        assertEquals(91.25 / 1460, value(output, "Manhattan"), 1e-9);
        assertEquals(Math.sqrt(41.25 * 41.25 + 40.375 * 40.375 + 9.625 * 9.625) / 1460, value(output, "Euclide"), 1e-9);
        assertEquals(19.25 / 1460, value(output, "Sorted Manhattan"), 1e-9);
        assertEquals(Math.sqrt(5.25 * 5.25 + 4.375 * 4.375 + 9.625 * 9.625) / 1460, value(output, "Sorted Euclide"), 1e-9);
        assertEquals("Cycled Hamming=2\nSorted Euclide=" + value(output, "Sorted Euclide") + "\n\n", run("examples/scaffold1.dot", "examples/scaffold2.dot", "-s", "-h3", "-e2"));
    }
}
