package distances;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Function;

import org.jgrapht.graph.DefaultDirectedWeightedGraph;
import org.jgrapht.graph.DefaultWeightedEdge;

/**
 * Hamming distances between two digraphs: the number of arcs that stand in exactly one of them.
 * Subclasses read the two graphs.
 */
public abstract class Hamming {
    protected DefaultDirectedWeightedGraph<String, DefaultWeightedEdge> graph0;
    protected DefaultDirectedWeightedGraph<String, DefaultWeightedEdge> graph1;

    private Integer simpleDistance;
    private Integer orderedDistance;
    private Integer cycledDistance;

    /**
     * Arcs are pairs of vertex names.
     */
    public void computeSimpleDistance() {
        simpleDistance = countDifferentArcs(arcs(graph0, graph0.edgeSet(), name -> name), arcs(graph1, graph1.edgeSet(), name -> name));
    }

    /**
     * Arcs are pairs of vertex ranks, vertices sorted by degree, highest first, ties in file order.
     */
    public void computeOrderedDistance() {
        List<String> rank0 = sortByDegree(graph0);
        List<String> rank1 = sortByDegree(graph1);
        orderedDistance = countDifferentArcs(arcs(graph0, graph0.edgeSet(), rank0::indexOf), arcs(graph1, graph1.edgeSet(), rank1::indexOf));
    }

    /**
     * The simple distance once the cycles of both graphs are broken.
     */
    public void computeCycledDistance() {
        cycledDistance = countDifferentArcs(arcs(graph0, acyclicArcs(graph0), name -> name), arcs(graph1, acyclicArcs(graph1), name -> name));
    }

    /**
     * A line for each distance computed.
     */
    public String toString() {
        return (simpleDistance == null ? "" : "Hamming=" + simpleDistance + "\n")
            + (orderedDistance == null ? "" : "Ordered Hamming=" + orderedDistance + "\n")
            + (cycledDistance == null ? "" : "Cycled Hamming=" + cycledDistance + "\n");
    }

    private static int countDifferentArcs(Set<List<Object>> arcs0, Set<List<Object>> arcs1) {
        int count = 0;
        for (List<Object> arc : arcs0) {
            if (!arcs1.contains(arc)) count++;
        }
        for (List<Object> arc : arcs1) {
            if (!arcs0.contains(arc)) count++;
        }
        return count;
    }

    /**
     * The given arcs of g, each as the pair of the labels of its ends.
     */
    private static Set<List<Object>> arcs(DefaultDirectedWeightedGraph<String, DefaultWeightedEdge> g, Collection<DefaultWeightedEdge> edges, Function<String, Object> label) {
        Set<List<Object>> arcs = new HashSet<>();
        for (DefaultWeightedEdge e : edges) {
            arcs.add(List.of(label.apply(g.getEdgeSource(e)), label.apply(g.getEdgeTarget(e))));
        }
        return arcs;
    }

    private static List<String> sortByDegree(DefaultDirectedWeightedGraph<String, DefaultWeightedEdge> g) {
        List<String> vertices = new ArrayList<>(g.vertexSet());
        vertices.sort((v, w) -> g.degreeOf(w) - g.degreeOf(v));
        return vertices;
    }

    /**
     * The arcs kept by a depth-first search from each vertex in file order, following arcs in file
     * order, that drops every arc reaching a vertex on the current search path.
     */
    private static List<DefaultWeightedEdge> acyclicArcs(DefaultDirectedWeightedGraph<String, DefaultWeightedEdge> g) {
        List<DefaultWeightedEdge> kept = new ArrayList<>();
        Set<String> visited = new HashSet<>();
        for (String v : g.vertexSet()) {
            if (!visited.contains(v)) search(g, v, visited, new HashSet<>(), kept);
        }
        return kept;
    }

    private static void search(DefaultDirectedWeightedGraph<String, DefaultWeightedEdge> g, String v, Set<String> visited, Set<String> path, List<DefaultWeightedEdge> kept) {
        visited.add(v);
        path.add(v);
        for (DefaultWeightedEdge e : g.outgoingEdgesOf(v)) {
            String target = g.getEdgeTarget(e);
            if (path.contains(target)) continue;
            kept.add(e);
            if (!visited.contains(target)) search(g, target, visited, path, kept);
        }
        path.remove(v);
    }
}
