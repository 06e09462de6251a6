package distances;

/**
 * The vector distances of Centrality2, on an empty matrix.
 */
public class ManhattanDistance extends Centrality2 {
    public ManhattanDistance() {
        super(new double[0][0]);
    }
}
