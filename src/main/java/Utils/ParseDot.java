package Utils;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.HashMap;
import java.util.Map;

import org.jgrapht.Graph;
import org.jgrapht.Graphs;
import org.jgrapht.graph.DefaultDirectedWeightedGraph;
import org.jgrapht.graph.DefaultUndirectedWeightedGraph;
import org.jgrapht.graph.DefaultWeightedEdge;
import org.jgrapht.nio.ImportException;
import org.jgrapht.nio.dot.DOTImporter;

/**
 * Reads models (dot digraphs) and scaffold graphs (dot graphs) into weighted digraphs whose
 * vertices are the dot node ids in file order. A dot edge weighs its weight attribute, or
 * defaultWeight where it has none, times the factor of its kind.
 */
public class ParseDot {
    private double arcFactor;
    private double edgeFactor;
    private double defaultWeight;

    public ParseDot(double arcFactor, double edgeFactor, double defaultWeight) {
        this.arcFactor = arcFactor;
        this.edgeFactor = edgeFactor;
        this.defaultWeight = defaultWeight;
    }

    /**
     * Each arc a -> b becomes the arc a→b.
     */
    public DefaultDirectedWeightedGraph<String, DefaultWeightedEdge> getGraphFromDot(String dotFile) throws IOException {
        return readDot(new DefaultDirectedWeightedGraph<>(DefaultWeightedEdge.class), dotFile, arcFactor);
    }

    /**
     * Each edge a -- b becomes the two arcs a→b and b→a.
     */
    public DefaultDirectedWeightedGraph<String, DefaultWeightedEdge> getGraphFromScaffoldDot(String dotFile) throws IOException {
        return readDot(new DefaultUndirectedWeightedGraph<>(DefaultWeightedEdge.class), dotFile, edgeFactor);
    }

    /**
     * Imports dotFile into read, where a repeated edge is ignored, then turns each edge of read
     * into an arc, or two where read is undirected, of weight factor times its weight.
     */
    private DefaultDirectedWeightedGraph<String, DefaultWeightedEdge> readDot(Graph<String, DefaultWeightedEdge> read, String dotFile, double factor) throws IOException {
        Map<DefaultWeightedEdge, Double> weights = new HashMap<>();
        DOTImporter<String, DefaultWeightedEdge> importer = new DOTImporter<>();
        importer.setVertexFactory(id -> id);
        importer.addEdgeAttributeConsumer((edgeAndName, attribute) -> {
            // A repeated edge comes as null.
            if (edgeAndName.getFirst() != null && edgeAndName.getSecond().equals("weight")) {
                weights.put(edgeAndName.getFirst(), Double.parseDouble(attribute.getValue()));
            }
        });
        try (Reader reader = new FileReader(dotFile)) {
            importer.importGraph(read, reader);
        } catch (ImportException e) {
            throw new IOException(dotFile + ": " + e.getMessage(), e);
        }

        DefaultDirectedWeightedGraph<String, DefaultWeightedEdge> g = new DefaultDirectedWeightedGraph<>(DefaultWeightedEdge.class);
        for (String v : read.vertexSet()) {
            g.addVertex(v);
        }
        for (DefaultWeightedEdge e : read.edgeSet()) {
            double weight = factor * weights.getOrDefault(e, defaultWeight);
            String source = read.getEdgeSource(e);
            String target = read.getEdgeTarget(e);
            Graphs.addEdge(g, source, target, weight);
            if (!read.getType().isDirected()) {
                Graphs.addEdge(g, target, source, weight);
            }
        }
        return g;
    }
}
