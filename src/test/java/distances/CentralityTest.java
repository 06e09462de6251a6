/*
 * Checks Centrality's matrix on the example model and its solver on a system that needs a row
 * swap.
 */
package distances;

import static org.junit.Assert.assertArrayEquals;

import Utils.ParseDot;

import java.io.IOException;

import org.jgrapht.graph.DefaultDirectedWeightedGraph;
import org.jgrapht.graph.DefaultWeightedEdge;
import org.junit.Test;

public class CentralityTest {

    @Test
    public void generateAAddsEachArcIntoItsTargetsRow() throws IOException {
        ParseDot parser = new ParseDot(5d, 5d, 1d);
        DefaultDirectedWeightedGraph<String, DefaultWeightedEdge> g = parser.getGraphFromDot("examples/model1.dot");
        // Arcs a→b 5, b→c 10, c→a 5, c→d 5, with alpha 2 and beta 2.
        double[][] expected = {{12, 0, 10, 0}, {10, 12, 0, 0}, {0, 20, 22, 0}, {0, 0, 10, 12}};
        // The target gives the row: c→a of weight 5 puts alpha·5 = 10 at A[a][c] and raises
        // A[a][a] from 2 to 12.
        assertArrayEquals(expected, new Centrality(2d, 2d, g, parser).generateA());
    }

    @Test
    public void lsolveSwapsRowsAndLeavesItsArgumentsUnchanged() {
        // An empty graph and a null parser suffice, as lsolve uses neither.
        Centrality centrality = new Centrality(1d, 2d, new DefaultDirectedWeightedGraph<>(DefaultWeightedEdge.class), null);
        // The zero first pivot forces the rows to swap.
        double[][] A = {{0, 1}, {2, 1}};
        double[] b = {1, 4};
        // x2 = 1 and 2 x1 + x2 = 4.
        assertArrayEquals(new double[] {1.5, 1}, centrality.lsolve(A, b), 1e-12);
        // lsolve works on clones, so its inputs stay as given.
        assertArrayEquals(new double[][] {{0, 1}, {2, 1}}, A);
        assertArrayEquals(new double[] {1, 4}, b, 0d);
    }
}
