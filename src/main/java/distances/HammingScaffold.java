/*
 * Loads two scaffold files, each edge as arcs both ways, for the inherited Hamming distances.
 */
package distances;

import Utils.ParseDot;

import java.io.IOException;

/**
 * Hamming distances between two scaffold graphs.
 */
public class HammingScaffold extends Hamming {
    public HammingScaffold(String d0, String d1) throws IOException {
        ParseDot parser = new ParseDot(1d, 1d, 10.0d);
        // The parsed weights play no part in these counts.
        graph0 = parser.getGraphFromScaffoldDot(d0);
        graph1 = parser.getGraphFromScaffoldDot(d1);
    }
}
