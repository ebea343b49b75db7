/*
 * On an action event, asks for a file with a JFileChooser, parses it into marker, locus and
 * interval tables and pushes them to the MapView. setFrame is called last. Parsing reads lines in
 * order; header lines pick which vector receives the lines after them. Each vector is then split
 * on a double space into a name plus one or two floats. Any exception from parsing or from the
 * view is printed, and its stack trace is written to except.out.
 */
package evteto.swing.map;

import evteto.swing.classView.MapView;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Vector;

import javax.swing.JFileChooser;
import javax.swing.JFrame;

public class OpenFileAction implements ActionListener{
    private JFrame frame = null;
    private File file = null;
    /**
     * Rows of name and Float position.
     */
    private Object marker[][];
    /**
     * Rows of name and two Floats; interval rows have the same shape, holding start and end.
     */
    private Object locus[][];
    private Object interval[][];
    private String title = null;
    private int locusLength;
    private int intervalLength;
    private Vector markers;
    private Vector loci;
    private Vector intervals;
    private MapView view = null;
    
    private boolean debug = false;
    private boolean debug1 = false;
    
    public OpenFileAction(){
    }
    
    public OpenFileAction(JFrame f, MapView v){
        super();
        this.frame = f;
        this.view = v;
    }
    
    public void actionPerformed(ActionEvent event ){
        final JFileChooser chooser = new JFileChooser() ;
        chooser.setCurrentDirectory( new File("/home/user/java/forte4j/Development" ) );         
        int returnVal = chooser.showOpenDialog(frame);
    
        if( returnVal == JFileChooser.APPROVE_OPTION){
            file = chooser.getSelectedFile();
    
            if (debug) System.out.println( file.getName() );
            try{
                processFile(file);
                processView();
                
            }catch(Exception e){
                System.err.println("OpenFileAction.actionPerformed(): " + e);
                try{
                    // FileWriter overwrites except.out in the working directory on each failure.
                    PrintWriter p = new PrintWriter( new FileWriter("except.out") );
                    e.printStackTrace(p);
                    p.close();  
                }catch(IOException ee){
                    System.err.println( ee );
                }
            }    
        }
    }
  
    private void processView(){
        view.setMarker( getMarkers() );
        view.setInterval( getIntervals() );
        view.setLocus( getLoci() );
        view.setFrame(); 
    }
    
    /**
     * The vectors are recreated on each call, so a second file does not append to the first.
     */
    public void processFile(File aFile){
        Vector defaultList = null;

        String line;
        markers = new Vector();
        loci = new Vector();
        intervals = new Vector();

        try{
	  BufferedReader reader = new BufferedReader( new FileReader(aFile) );
      
      	  // Reading stops at the first empty line, so any sections after it are ignored.
      	  while( ( line = reader.readLine() ) != null ){
	    if (debug) System.out.println(line);
	    if( ( line == null ) || (line.length() == 0) ) break;

	    //Decide which defaultList to add element to.
	    if( line.indexOf("Map") != -1 ){
                title = line;
                if( view != null ) view.setTitle("Map View: " + title);
            }else if ( line.indexOf("marker_length") != -1 ){
                defaultList = markers;
            }else if ( line.indexOf("loci_length") != -1 ){
	      getLocusLength(line);//get the total number of loci
	  	    defaultList = loci;
            }else if ( line.indexOf("interval_length") != -1 ){
	      getIntervalLength(line);//get the total number of interval.
	  	    defaultList = intervals;
            }else{
	      // A data line that comes before any section header has no list to join and throws
	      // NullPointerException, which reaches actionPerformed.
	      defaultList.addElement(line);
            }
      	  }
      	  reader.close();
      
        }catch(IOException e){
            System.out.println(e);
        }

        if (debug)
            System.out.println("Locus length: " + loci.size());
        marker = setMarker(markers);
        locus = setLoci(loci);

        if (debug)
            System.out.println( "Interval length: " + intervals.size() );
        setIntervals( intervals );
        
    }
    
    private void getLocusLength(String line){
        // Takes the text after the 11-character keyword, so "loci_length 12" yields 12. Text that
        // is not numeric throws NumberFormatException.
        int pos = (new String ("loci_length")).length();	
        String s = line.substring(pos).trim() ;
        locusLength = Integer.parseInt(s);
        if (debug) System.out.println( s );
    }

    private void getIntervalLength(String line){
        int pos = (new String ("interval_length")).length();
        String s = line.substring(pos).trim() ;
        intervalLength = Integer.parseInt(s);
        if (debug) System.out.println( s );
    }

    private Object[][] setMarker(Vector markers){
        int j = markers.size();
        Object[][] marker = new Object[j][2];
	    String s = null;

	    for(int i = 0; i < j; i++){
		  s = (String)markers.elementAt(i);
		  if (debug1) System.out.println(s);		
		  // Splits at the first double space: "M1  12.5" gives name M1 and position 12.5. A line
		  // with no double space makes substring throw.
		  int l = s.indexOf("  ");
		  String name = s.substring(0,l).trim();
		  Float pos = new Float( s.substring(l).trim() );
		  marker[i][0] = name;
		  marker[i][1] = pos;	
	    }
        return marker;
    }

    private Object[][] setLoci(Vector loci){
        int j = loci.size();
        Object[][] locus = new Object[j][3];
	    String s = null;

	    for(int i = 0; i < j; i++){
		  s = (String)loci.elementAt(i);
		  if (debug1) System.out.println(s);
		
		  int l = s.indexOf("  ");
		  // "L1  3.0  4.5" gives L1, 3.0 and 4.5. With only one double space, both indexes match,
		  // the middle text is empty and new Float throws NumberFormatException.
		  int ll = s.lastIndexOf("  ", s.length()-1);
		  String name = s.substring(0,l).trim();
		  Float pos = new Float( s.substring(l,ll).trim() );
		  Float pos2 = new Float( s.substring(ll).trim() );
		  locus[i][0] = name;
		  locus[i][1] = pos;
		  locus[i][2] = pos2;
	    }	

        return locus;
    }

    /**
     * Fills the field directly instead of returning the array as the other two converters do.
     */
    private void setIntervals(Vector intervals){
        int j = intervals.size();
        interval = new Object[j][3];
	    String s = null;

	    for(int i = 0; i < j; i++){
		  s = (String)intervals.elementAt(i);
		  if (debug1) System.out.println(s);
		
		  int l = s.indexOf("  ");
		  int ll = s.lastIndexOf("  ", s.length()-1);
		  String name = s.substring(0,l).trim();
		  Float start = new Float( s.substring(l,ll).trim() );
		  Float end = new Float( s.substring(ll).trim() );
		  interval[i][0] = name;
		  interval[i][1] = start;
		  interval[i][2] = end;
	    }	
    }

    /**
     * Returns null until processFile has run, and hands out the stored arrays themselves.
     */
    public Object[][] getMarkers(){ return marker; }
    public Object[][] getLoci(){ return locus; }
    public Object[][] getIntervals(){ return interval; }
    
}
