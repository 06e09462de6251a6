/*
 * Command-line entry point that compares two dot graph files. With no arguments it prints usage.
 * Otherwise the first two arguments are the files and the third picks the mode: no third argument
 * or a listed option uses HammingDefault and compareTwoModels, while -s uses HammingScaffold and
 * compareTwoGraphs. In both modes selected turns the arguments into the enabled option strings,
 * which steer the Hamming calls and the CentralityComputer output.
 */
import distances.CentralityComputer;
import distances.Hamming;
import distances.HammingDefault;
import distances.HammingScaffold;

import java.io.IOException;

public class distance {
  /** The options that select distances. */
  static final String[] OPTIONS = {"-all", "-h1", "-h2", "-h3", "-e1", "-e2", "-m1", "-m2"};

  public static void main (String[] args) throws IOException { 
    // Branch order matters: -s is not in OPTIONS, so a.dot b.dot -s fails the OPTIONS test and
    // reaches the scaffold branch, while any other unlisted third argument reaches the final
    // message.
    if (args.length == 0) {
      // PRINT HELP
      System.out.println ("To compute different distances between two models:");
      System.out.println ("");
      System.out.println ("	java -jar gDistances.jar graph1.dot graph2.dot -s");
      System.out.println ("");
      System.out.println ("	-s: states that the dot are in scaffold graph format");
      System.out.println ("	-all: compute all available distances"); 
      System.out.println ("	-h1: Compute Hamming distance (default version)"); 
      System.out.println ("	-h2: Compute Hamming distance (ordered version)"); 
      System.out.println ("	-h3: Compute Hamming distance (break cycles version)"); 
      System.out.println ("	-e1: Compute Euclidian distance (default version)"); 
      System.out.println ("	-e2: Compute Euclidian distance (ordered version)"); 
      System.out.println ("	-m1: Compute Manhattan distance (default version)"); 
      System.out.println ("	-m2: Compute Manhattan distance (ordered version)"); 

    } else if (args.length < 2) {
      System.err.println ("There are too few arguments !!");
    } else if (args.length == 2 || matchIt (OPTIONS, args[2]) ) { 
      // TWO FILES, THEN OPTIONS : COMPUTE THE DISTANCES THEY SELECT
      String d0 = args[0];
      String d1 = args[1];
      // Only the name suffix is checked; if either name lacks .dot, nothing is computed.
      if (d0.endsWith (".dot") && d1.endsWith (".dot") ) { 
        // The default Hamming variant runs the computations that the options select.
        String[] options = selected (args);
        // Each enabled -h option runs its variant on ham, and toString is printed once after all
        // of them.
        Hamming ham = new HammingDefault (d0, d1); 
        if (matchIt (options, "-h1") )
          ham.computeSimpleDistance ();
        if (matchIt (options, "-h2") )
          ham.computeOrderedDistance ();
        if (matchIt (options, "-h3") )
          ham.computeCycledDistance ();
        System.out.print (ham.toString ());

        // The same option strings reach CentralityComputer, which prints only the -m and -e
        // distances found in them.
        CentralityComputer cc = new CentralityComputer (d0, d1, options);

        cc.compareTwoModels (d0, d1);
      } else System.err.println ("Invalid file types !!"); 
    } else if (args[2].equals ("-s") ) { 
        String d0 = args[0];
        String d1 = args[1];
     
        if (d0.endsWith (".dot") && d1.endsWith (".dot") ) { 
            // selected scans every argument, so options after -s, as in a.dot b.dot -s -m1, still
            // narrow the output; with -s alone every distance is enabled.
            String[] options = selected (args);
            Hamming ham = new HammingScaffold (d0, d1);
            if (matchIt (options, "-h1") )
              ham.computeSimpleDistance ();
            if (matchIt (options, "-h2") )
              ham.computeOrderedDistance ();
            if (matchIt (options, "-h3") )
              ham.computeCycledDistance ();
            System.out.print (ham.toString ());

            CentralityComputer cc = new CentralityComputer (d0, d1, options);

            cc.compareTwoGraphs (d0, d1);
        } else System.err.println ("Invalid file types !!"); 
    } else { 
     // Any other third argument ends here.
     System.out.println ("I do not know your third option");
    }

      }

  /**
   * True when some element equals option exactly; an empty array gives false.
   */
  static boolean matchIt (String[] args, String option) {
    for (String arg:args) {
      if (arg.equals (option) ) return true; 
    }
    return false;
  }

  /**
   * args when they hold a listed option but not -all, else every listed option.
   */
  static String[] selected (String[] args) {
    // Example: {a.dot, b.dot, -h1} returns args itself, file names included, so only -h1 is
    // enabled; {a.dot, b.dot}, or any array holding -all, returns OPTIONS and enables everything.
    for (String arg:args) {
      if (matchIt (OPTIONS, arg) && !matchIt (args, "-all") ) return args;
    }
    return OPTIONS;
  }
  }
