/*
 * Loads two model files as digraphs for the Hamming distances inherited from Hamming.
 */
package distances;

import Utils.ParseDot;

import java.io.IOException;

/**
 * Hamming distances between two models.
 */
public class HammingDefault extends Hamming {
    public HammingDefault(String d0, String d1) throws IOException {
        // Arc weights never enter the Hamming counts.
        ParseDot parser = new ParseDot(5d, 5d, 1d);
        graph0 = parser.getGraphFromDot(d0);
        graph1 = parser.getGraphFromDot(d1);
    }
}
