/*
 * Fetches a map's clone and contig data from an AceDB server and joins it into one sectioned text.
 * Each AQL query is written to the accessor and its reply is read straight away. getCloneInfor
 * runs the contig-list query first, because its reply, filtered by getContigs, drives the
 * per-contig queries. It then adds the contig, contig-clone, clone and extent sections, each
 * headed by the map name plus a suffix. The accessor and name must be set before use, because the
 * no-argument constructor leaves both null.
 */
package evteto.swing.sequence;

import jade.db.AceAccessor;
import jade.db.JSAceAccessor;

import evteto.swing.map.MapRange;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

/**
 * This class fetch clone and corresponding contig information from
 * AceDB database. Please refer to Clone and Contig for detail information
 * about their internal format.
 * A JADE AceDB Accessor is needed to process the information from
 * AceDB.
 */

public class AceDBCloneFetcher extends CloneFetcher {

  /**
   * Map object name; it is put inside double quotes in every AQL query.
   */
  private String name       = null;
  private JSAceAccessor accessor = null;

  public AceDBCloneFetcher() {
  }

  public AceDBCloneFetcher(String host, int port, String name) {
    this.name = name;
    accessor  = new JSAceAccessor(host, port);
  }

  public AceDBCloneFetcher(JSAceAccessor ace, String name) {
    this.name = name;
    accessor  = ace;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }

  public void setAccessor(JSAceAccessor ace) {
    accessor = ace;
  }

  public AceAccessor getAccessor() {
    return accessor;
  }

  /**
   * The fetcher enquiries the database the clone and contig information
   * by forming the appropriate AQL. And the AceAccessor then returns the
   * satisfied information in string. The results of all queries are
   * collected into one text, section by section.
   */
  public String getCloneInfor() {
    String query  = null;
    String result = null;
    StringBuffer buf = new StringBuffer();
    buf.append(name+"\n");
    // Write AQL to get contig information
    query = new String("aql -h select a->contig from a in object(\"map\", \""+name+"\")");

    // Each write is followed by one read, so each reply matches the query just sent.
    accessor.write(query);
    result = accessor.read();

    // The contig list must be built first because every later contig section loops over it.
    String[] ctgs = getContigs(result);
    getContigInfor(ctgs, buf);
    buf.append("\n");
    getContigCloneInfor(ctgs, buf);
    buf.append("\n");
    getCloneInfor(buf);
    buf.append("\n");
    getChromInfor(buf);
    return buf.toString();
  }

  private void getContigInfor(String[] ctgs, StringBuffer buf) {
    buf.append(name+"_"+"contig\n");
    String query  = null;
    String result = null;
    // Each contig adds its name line, then its Map Left/Right reply, then its pMap reply.
    for (int i=0; i<ctgs.length; i++) {
      buf.append(ctgs[i]+"\n");
      query = new String("aql -h select m, m[Left], m[Right] from m in " +
             "object(\"Contig\", \""+ctgs[i]+"\")->Map");
      accessor.write(query);
      result = accessor.read();
      buf.append(result+"\n");

      query = new String("aql -h select \"Pmap\", m[0], m[1] from m in " +
             "object(\"Contig\", \""+ctgs[i]+"\")->pMap");
      accessor.write(query);
      result = accessor.read();
      buf.append(result+"\n");
    }
  }

  /**
   * Splits an AQL reply into trimmed lines and keeps every line except those starting with
   * "Format" or "//". For example, a reply of a "Format ..." line and two contig-name lines gives
   * a two-element array.
   */
  private String[] getContigs(String text) {
    StringTokenizer tokenizer = new StringTokenizer(text, "\n");
    List list = new ArrayList();
    String token = null;
    while (tokenizer.hasMoreTokens()) {
      token = tokenizer.nextToken().trim();
      if ( token.startsWith("Format") ||
           token.startsWith( new String("//") ) )
        continue;
      list.add(token);
    }
    return (String[]) list.toArray(new String[0]);
  }
  // The structure of the information is Clone_name,
  // position in ctg, L, R
  private void getContigCloneInfor(String[] ctgs, StringBuffer buf) {
    buf.append(name+"_"+"contig"+"_"+"clone\n");
    String query  = null;
    String result = null;
    for (int i=0; i<ctgs.length; i++) {
      query = new String("aql -h @clones := select a->clone from a in " +
             "object(\"contig\", \""+ctgs[i]+"\") ; select c:1, m[0], m[1]," +
             " m[2] from c in @clones, m in c:1->Pmap");
      accessor.write(query);
      result = accessor.read();
      // No newline is added after each reply, so consecutive contig replies follow each other
      // directly.
      buf.append(result);
    }
  }

  // The structure of the returned information
  // is: clone_name, L, R
  private void getCloneInfor(StringBuffer buf) {
    buf.append(name+"_"+"clone\n");
    // Two-statement AQL: the first statement stores the map's clones in @clones, and the second
    // reads each clone's map Left and Right.
    String query = new String("aql -h @clones := select a->clone from a in " +
      "object(\"map\", \""+name+"\" ) ; select c:1, m[Left], m[Right] from " +
      "c in @clones, m in c:1->map");
    accessor.write(query);
    String result = accessor.read();
    buf.append(result+"\n");
  }

  private void getChromInfor(StringBuffer buf) {
    // Section listing the map's Extent as a line labelled "extent".
    buf.append(name+"_"+"infor\n");
    String query = new String("aql -h select \"extent\", a[0], a[1] from a " +
           "in object(\"map\", \""+name+"\")->Extent");
    accessor.write(query);
    String result = accessor.read();
    buf.append(result+"\n");
  }

  public static void main(String[] args) {
    // Needs exactly host, port and map name; otherwise it prints usage and exits with status 0.
    if (args.length != 3) {
      System.out.println("USage java AceDBCloneFetcher host port sequence_map");
      System.exit(0);
    }
    String host = args[0];
    int port    = Integer.parseInt(args[1]);
    String obj  = args[2];

    AceDBCloneFetcher fetcher = new AceDBCloneFetcher(host, port, obj);
    // Times fetchClone, then prints every clone, the contig count and the map extent.
    long start = System.currentTimeMillis();
    fetcher.fetchClone();
    long end   = System.currentTimeMillis();
    System.out.println("Time used to processing the data: "+(end-start));
    Map map = fetcher.getClone();
    System.out.println("Clone nummber: "+map.size());
    if (map != null) {
      Set keys   = map.keySet();
      String name = null;
      Iterator it = keys.iterator();
      while (it.hasNext()) {
        name  = (String) it.next();
        Clone clone = (Clone) map.get(name);
        System.out.println(clone.toString());
      }
    }
    Map ctg = fetcher.getContig();
    if (ctg != null)
      System.out.println("Contig number: "+ctg.size());

    MapRange r = fetcher.getMapScale();
    if (r != null)
      System.out.println("Map extent: "+r.toString());
  }
} // AceDBCloneFetcher
