/*
 * Computes a ranking vector for a square matrix by repeated multiplication. The constructor stores
 * the matrix and a uniform start vector, and computeVector iterates until two successive vectors
 * differ by at most precision in Manhattan distance, leaving the result in centralityVector. The
 * other methods are the vector arithmetic, sums, distances and printing helpers.
 */
package distances;

public class Centrality2 {
    /**
     * Uniform start vector before computeVector, converged vector after it; callers read the field
     * directly.
     */
    double[] centralityVector; 
    double[][] centralityMatrix; 

    /**
     * Stop threshold on the Manhattan distance between successive iterates.
     */
    double precision = 0.01; 


    /**
     * Keeps the given matrix reference; with n rows each start entry is 1/n, e.g. 0.25 for n = 4.
     */
    public Centrality2(double[][] m) { 
        centralityMatrix = m; 
        centralityVector = new double[centralityMatrix.length];
        for (int i = 0; i< centralityVector.length; i++) { 
           centralityVector[i] = 1d/centralityVector.length;  
        }
    }

    public void computeVector() {
        double[]  Ri = centralityVector; 
        double[]  Ri1 = null; 
                double[]  E = new double[centralityVector.length]; 
                for (int i = 0; i< E.length; i++) { 
                    E[i] = 1d;  
                }
                double sigma;    
        // Each pass multiplies, rescales to sum one, adds d to every entry and rescales again;
        // since the start vector and each normalized iterate sum to one, d is only the rounding
        // gap between their sums.
        do { 
          Ri1 = multMatrixVector(centralityMatrix, Ri); 
          Ri1 = normilize(Ri1); 
          double d = Math.abs(normOne(Ri1) - normOne(Ri));
          Ri1 = plus(Ri1, multScalarVector(d, E)); 
          Ri1 = normilize(Ri1); 
          sigma = computeManhattanDistance(Ri1, Ri); 
          Ri = Ri1; 
        } while (sigma > precision);

        centralityVector = Ri1; 
    }

    public double[] multScalarVector(double c, double[] v) { 
        double[] r = new double[v.length];
        for (int i = 0; i < r.length; i++) {
            r[i]= c * v[i];
        }
        return r;
    }

    public double[] minus(double[] x, double[] v) { 
        double[] r = new double[x.length];
        for (int i = 0; i < r.length; i++) {
            r[i]= x[i] - v[i];
        }
        return r;
    }

    public double[] plus(double[] x, double[] v) { 
        double[] r = new double[x.length];
        for (int i = 0; i < r.length; i++) {
            r[i]= x[i] + v[i];
        }
        return r;
    }

    

    /**
     * x.length serves as both row and column count, so m needs at least that many rows and
     * columns; extra entries are ignored.
     */
    public double[] multMatrixVector(double[][] m, double[] x) { 
        double[] v = new double[x.length];
        for (int i = 0; i < v.length; i++) { 
            v[i] = 0d; 
              for (int j = 0; j < v.length; j++) { 
                v[i] = v[i] + m[i][j] * x[j]; 
            }
        }
        return v;
    }

    /**
     * Plain sum of the entries, which equals the 1-norm only when none is negative.
     */
    public double normOne(double[] x) { 
        double norm = 0d;
        for (int i = 0; i < x.length; i++) { 
            norm = norm + x[i];
        }
        return norm;
    }

    /**
     * Divides each entry by the sum so the result sums to one; a zero sum gives infinite or NaN
     * entries.
     */
    public double[] normilize(double[] x) { 
        double[] v = new double[x.length];
        double n = normOne(x);

        for (int i= 0; i < v.length; i++) { 
            v[i]= x[i]/n;
        }
        return v;
    }

    /**
     * Needs at least one element, since v[v.length-1] throws on an empty array.
     */
    public void printVector(double[] v) { 
         System.out.print("[ ");
        for (int i = 0; i < v.length-1; i++) { 
            System.out.print(v[i]+", ");
        }
        System.out.print(v[v.length-1]);
        System.out.println(" ]");
    }

    public void printCentralityVector() { 
         System.out.print("[ ");
        for (int i = 0; i < centralityVector.length-1; i++) { 
            System.out.print(centralityVector[i]+", ");
        }
        System.out.print(centralityVector[centralityVector.length-1]);
        System.out.println(" ]");
    }

    /**
     * Swapping keeps x the shorter vector and the longer one's extra entries count in full, e.g.
     * {1,2} and {1,3,4} give 0 + 1 + 4 = 5.
     */
    public double computeManhattanDistance(double[] x, double [] y) { 
        double s = 0d; 
        if (x.length <=y.length) { 
            for (int i = 0; i < x.length; i++) {
                double z = x[i]-y[i];
                s = s + Math.abs(z);
            }
        for (int i = x.length; i < y.length; i++) {
            s = s + Math.abs(y[i]);
        }
        return s;
        } else { 
            return computeManhattanDistance(y, x);
        }
    }

    /**
     * Same zero padding as the Manhattan version; {0,0} and {3,4} give sqrt(9 + 16) = 5.
     */
    public double computeEuclideDistance(double[] x, double [] y) { 
        double s = 0d; 
        if (x.length <=y.length) { 
            for (int i = 0; i < x.length; i++) {
                s = s + Math.abs((x[i]-y[i])*(x[i]-y[i]));
            }
        for (int i = x.length; i < y.length; i++) {
            s = s + Math.abs(y[i]*y[i]);
        }
        return Math.sqrt(s);
        } else { 
            return computeEuclideDistance(y, x);
        }
    }
    }
