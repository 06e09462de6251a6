/*
 * Turns each of two dot files into a per-vertex score vector and prints distances between the two
 * vectors. centrality parses a model graph, builds a matrix with Centrality and ranks it with
 * Centrality2, while centralityScaffold parses a scaffold graph and hands that matrix and a
 * constant vector to lsolve. The two compare methods build both vectors, print the enabled
 * unsorted distances, then sort both and print the enabled sorted ones.
 */
package distances;

import Utils.ParseDot;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import org.jgrapht.graph.DefaultDirectedWeightedGraph;
import org.jgrapht.graph.DefaultWeightedEdge;

public class CentralityComputer {
    private String graph0; 
    private String graph1; 
    /**
     * Fixed-size list view of the constructor's array; contains matches strings exactly.
     */
    private List<String> options; 

    /**
     * options hold -m1, -e1, -m2 and -e2 for the distances that are printed.
     */
    public CentralityComputer (String d0, String d1, String[] options) { 
        graph0 = d0; 
        graph1 = d1; 
        this.options = Arrays.asList(options); 
    }

    public double[] centrality (String dotFile) throws IOException {
        ParseDot parser = new ParseDot(5d, 5d, 1d);
        DefaultDirectedWeightedGraph<String, DefaultWeightedEdge> g = parser.getGraphFromDot(dotFile);
    
        Centrality gauss = new Centrality (2.0d, 2.0d, g, parser);

        double[][] A = gauss.generateA(); 

        // Power iteration on A; the converged vector is returned without further scaling.
        Centrality2 c = new Centrality2(A); 

        c.computeVector();

        return c.centralityVector; 
    
    }

    public double[]  centralityScaffold (String dotFile) throws IOException { 
        ParseDot parser = new ParseDot(1d, 1d, 10.0d);
        DefaultDirectedWeightedGraph<String, DefaultWeightedEdge> g = parser.getGraphFromScaffoldDot(dotFile);
        int N = g.vertexSet().size();  

        Centrality gauss = new Centrality (1.0d, 2.0d, g, parser);

        double[][] A = gauss.generateA(); 
        double[] b = new double[N]; 
        String[] vertex = new String[N]; 

        int k = 0;

        for (String s: g.vertexSet() ) {
            vertex[k] = s; 
            k++; 
        }

        // b has one entry per vertex, each 0.1.
        for (int i = 0; i < N; i++) { 
            b[i] = 0.1; 
        }

        double[] x = gauss.lsolve(A,b);
        
        return x;
    }


    public void compareTwoGraphs(String one, String two) throws IOException{ 
        ManhattanDistance md = new ManhattanDistance(); 
        

        // Reads graph0 and graph1 from the constructor rather than its parameters.
        double[] x = centralityScaffold (graph0);
        double[] y = centralityScaffold (graph1);

        if (options.contains("-m1")) System.out.println("Manhattan=" + md.computeManhattanDistance(x,y));
        if (options.contains("-e1")) System.out.println("Euclide=" + md.computeEuclideDistance(x, y));
        // Sorting is in place and overwrites x and y, so it must follow the unsorted distances;
        // the sorted distances then compare the spread of values without pairing vertices.
        x= sortVector(x); 
        y = sortVector(y); 

        if (options.contains("-m2")) System.out.println("Sorted Manhattan=" + md.computeManhattanDistance(x,y));
        if (options.contains("-e2")) System.out.println("Sorted Euclide=" + md.computeEuclideDistance(x,y));

        System.out.println("");

        md = null; 
  }
  

        public void compareTwoModels(String one, String two) throws IOException{ 
        ManhattanDistance md = new ManhattanDistance(); 
        
        // Here the parameters, not the stored fields, choose the files.
        double[] x = centrality (one);
        double[] y = centrality (two);

        if (options.contains("-m1")) System.out.println("Manhattan=" + md.computeManhattanDistance(x,y));
        if (options.contains("-e1")) System.out.println("Euclide=" + md.computeEuclideDistance(x, y));
        x= sortVector(x); 
        y = sortVector(y); 

        if (options.contains("-m2")) System.out.println("Sorted Manhattan=" + md.computeManhattanDistance(x,y));
        if (options.contains("-e2")) System.out.println("Sorted Euclide=" + md.computeEuclideDistance(x,y));

        System.out.println("");

        md = null; 
  }

  /**
   * Exchange sort into ascending order, in place, returning the same array. Example {3,1,2}: i = 1
   * swaps to {1,3,2}, and i = 2 swaps at j = 1 to give {1,2,3}.
   */
  public double[] sortVector(double[] x) { 
    for (int i = 0; i < x.length; i++) {
        for (int j = 0; j < i; j++) {
            if (x[i]< x[j]) {
                double z = x[j];
                x[j] = x[i];
                x[i] = z;
            }
        }
    }
    return x; 
  }

  public void printVector (double[] x) { 
      for (int i = 0; i < x.length; i++) {
  System.out.print (x[i]+" ");
      }
      System.out.println("");
  }
    
}
