/*
 * Checks how ParseDot weighs model arcs and scaffold edges read from the example files, against
 * values traced by hand.
 */
package Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.jgrapht.graph.DefaultDirectedWeightedGraph;
import org.jgrapht.graph.DefaultWeightedEdge;
import org.junit.Test;

public class ParseDotTest {

    @Test
    public void weighsModelArcsByAttributeOrDefaultTimesArcFactor() throws IOException {
        // a -> b has no weight, b -> c has 2, and the repeated a -> b [weight=7] is ignored.
        DefaultDirectedWeightedGraph<String, DefaultWeightedEdge> g = new ParseDot(5d, 1d, 1d).getGraphFromDot("examples/model1.dot");
        assertEquals(List.of("a", "b", "c", "d"), new ArrayList<>(g.vertexSet()));
        // The repeated a -> b adds no fifth arc.
        assertEquals(4, g.edgeSet().size());
        // Default 1 times arc factor 5; the ignored weight 7 would have given 35.
        assertEquals(5d, g.getEdgeWeight(g.getEdge("a", "b")), 0d);
        // Attribute 2 times arc factor 5.
        assertEquals(10d, g.getEdgeWeight(g.getEdge("b", "c")), 0d);
        // Model arcs stay one-way.
        assertNull(g.getEdge("b", "a"));
    }

    @Test
    public void turnsScaffoldEdgesIntoArcsBothWaysTimesEdgeFactor() throws IOException {
        // a -- b has no weight, b -- c has 3.
        DefaultDirectedWeightedGraph<String, DefaultWeightedEdge> g = new ParseDot(5d, 1d, 10.0d).getGraphFromScaffoldDot("examples/scaffold1.dot");
        // Two scaffold edges give four arcs.
        assertEquals(4, g.edgeSet().size());
        // Default 10 times edge factor 1, so arc factor 5 plays no part.
        assertEquals(10d, g.getEdgeWeight(g.getEdge("a", "b")), 0d);
        assertEquals(10d, g.getEdgeWeight(g.getEdge("b", "a")), 0d);
        // Attribute 3 times edge factor 1, the same both ways.
        assertEquals(3d, g.getEdgeWeight(g.getEdge("b", "c")), 0d);
        assertEquals(3d, g.getEdgeWeight(g.getEdge("c", "b")), 0d);
    }
}
