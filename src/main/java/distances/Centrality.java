package distances;

import Utils.ParseDot;

import java.util.ArrayList;
import java.util.List;

import org.jgrapht.graph.DefaultDirectedWeightedGraph;
import org.jgrapht.graph.DefaultWeightedEdge;

/**
 * Builds the matrix of a weighted digraph whose centrality is computed, and solves linear systems
 * on it.
 */
public class Centrality {
    private double alpha;
    private double beta;
    private DefaultDirectedWeightedGraph<String, DefaultWeightedEdge> g;

    /**
     * parser is the one that read g.
     */
    public Centrality(double alpha, double beta, DefaultDirectedWeightedGraph<String, DefaultWeightedEdge> g, ParseDot parser) {
        this.alpha = alpha;
        this.beta = beta;
        this.g = g;
    }

    /**
     * Rows and columns follow g.vertexSet(). A[i][i] starts at beta, and each arc j→i of weight w
     * adds alpha·w to A[i][j] and to A[i][i], so A is non-negative and strictly diagonally dominant.
     */
    public double[][] generateA() {
        List<String> vertex = new ArrayList<>(g.vertexSet());
        double[][] A = new double[vertex.size()][vertex.size()];
        for (int i = 0; i < A.length; i++) {
            A[i][i] = beta;
        }
        for (DefaultWeightedEdge e : g.edgeSet()) {
            int i = vertex.indexOf(g.getEdgeTarget(e));
            int j = vertex.indexOf(g.getEdgeSource(e));
            double weight = alpha * g.getEdgeWeight(e);
            A[i][j] = A[i][j] + weight;
            A[i][i] = A[i][i] + weight;
        }
        return A;
    }

    /**
     * Solves A x = b by Gaussian elimination with partial pivoting; A and b are left unchanged.
     */
    public double[] lsolve(double[][] A, double[] b) {
        double[][] matrix = new double[b.length][];
        double[] x = b.clone();
        for (int i = 0; i < b.length; i++) {
            matrix[i] = A[i].clone();
        }
        for (int pivot = 0; pivot < b.length; pivot++) {
            int largest = pivot;
            for (int i = pivot + 1; i < b.length; i++) {
                if (Math.abs(matrix[i][pivot]) > Math.abs(matrix[largest][pivot])) largest = i;
            }
            double[] row = matrix[pivot];
            matrix[pivot] = matrix[largest];
            matrix[largest] = row;
            double value = x[pivot];
            x[pivot] = x[largest];
            x[largest] = value;

            for (int i = pivot + 1; i < b.length; i++) {
                double factor = matrix[i][pivot] / matrix[pivot][pivot];
                x[i] = x[i] - factor * x[pivot];
                for (int j = pivot; j < b.length; j++) {
                    matrix[i][j] = matrix[i][j] - factor * matrix[pivot][j];
                }
            }
        }
        for (int i = b.length - 1; i >= 0; i--) {
            for (int j = i + 1; j < b.length; j++) {
                x[i] = x[i] - matrix[i][j] * x[j];
            }
            x[i] = x[i] / matrix[i][i];
        }
        return x;
    }
}
