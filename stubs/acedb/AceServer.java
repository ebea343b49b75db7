package acedb;

import selraVik.MD5Test;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Pattern;

/**
 * STAND-IN for an AceDB database server, which cannot be had here. It loads an .ace file and
 * answers, from that data, the few commands the project's clients send (selraVik.JSAceClient,
 * through JSControl, QueryPanel and the JSAceServer gateway).
 * <p>
 * Start (from target/classes):
 * <code>java -cp . acedb.AceServer [-part &lt;chars&gt;] acedb/sample.ace &lt;port&gt; guest:guest [user:pwd ...]</code>
 * <p>
 * Data: objects are separated by blank lines; the first line of an object is
 * <code>Class : "Name"</code>, every further line a path of tags and values from the object's root
 * (lines that share a start share a branch). Quoted words are texts, bare numbers Int or Float,
 * other bare words tags; a quoted value right after a tag that names a class of the data is a
 * reference to that object. Lines starting with // are comments. Class and tag names match
 * case-insensitively.
 * <p>
 * Protocol (agreed with selraVik.JSAceClient): every message, either way, is a header line
 * "&lt;type&gt; &lt;n&gt;\n" (ASCII) followed by n bytes of UTF-8 text. Requests are typed
 * ACESERV_MSGREQ. The first request must be HELLO, answered (ACESERV_MSGOK) with a random
 * challenge; the second is "&lt;user&gt; &lt;digest&gt;" with digest =
 * getMD5({getMD5({user, password}), challenge}) of selraVik.MD5Test: a known account gets
 * ACESERV_MSGOK, anything else ACESERV_MSGFAIL and the connection is closed. Every further request
 * is one command, answered ACESERV_MSGOK (ACESERV_MSGFAIL for an error, whose text is a "// Error"
 * comment). An answer longer than the part size (-part, default 4000 chars) goes in parts: every
 * part but the last is typed ACESERV_MSGENCORE, and the next one is asked for with the request
 * ENCORE.
 * <p>
 * Commands (the active set belongs to the connection):
 * <ul>
 * <li>find &lt;Class&gt; [&lt;pattern&gt;]: active set = objects of the class whose names match
 * (* and ?, case ignored), in name order; answers "// &lt;n&gt; Active Objects".
 * <li>list [-b &lt;first&gt;] [-c &lt;count&gt;] [-j]: the active set (a page with -b, counted from
 * 0, and -c), a line <code>Class : "Name"</code> each, with -j a line ?Class?Name? each.
 * <li>show [-j]: the active set's objects as .ace text; with -j per object a line ?Class?Name?,
 * then one line per root-to-leaf path, its nodes separated by TAB; objects separated by a blank line.
 * <li>classes: the class names of the data, one a line.
 * <li>aql [-h] &lt;query&gt;: the AQL subset below; a line "Format ..." then a line per row, columns
 * separated by TAB.
 * <li>table &lt;definition&gt; &lt;params...&gt;: runs the definition file of that name (beside the
 * data file) with %1, %2 ... replaced by the params; a line per row, columns in the -j form
 * separated by TAB, the first column the object.
 * <li>quit: answers, then closes the connection. Anything else: an error.
 * </ul>
 * The -j form writes a node as ?type?text? with type the class of an object or reference, or tag,
 * txt, int, float; in the text \ ? / TAB and newline are written \\ \? \/ \t \n, so that no "//"
 * reaches the gateway, which strips comments.
 * <p>
 * AQL: <code>[@v := select ... ;] select &lt;columns&gt; from x in &lt;source&gt;, ...</code>; a
 * source is object("Class","Name"), @v (its rows), or an expression; an expression is a quoted
 * text, a variable x, y:n (n-th column of a row of @v), object(...), followed by any of
 * ->Tag (each value right of Tag in the object, a reference being followed to its object),
 * [Tag] (the value right of Tag anywhere under it) and [n] (the n-th value right of it, [0] itself).
 * A column with several values gives a row each; a row with an empty column is left out.
 * <p>
 * Table definitions: lines "class &lt;Class&gt;", "where &lt;path&gt;" (the object must have it) and
 * "column &lt;path&gt;" (the value right of the path); a path is matched from the root one column of
 * the tree at a time, * matching anything; # starts a comment. A row for each object of the class
 * that has every where path and a value for every column.
 */
public class AceServer {
	private static final String OK = "ACESERV_MSGOK", ENCORE = "ACESERV_MSGENCORE", FAIL = "ACESERV_MSGFAIL";
	private static final List<String> KINDS = Arrays.asList("tag", "txt", "int", "float");

	/** A node of an object's tree; type is the class of an object or reference, or one of KINDS. */
	static class Node {
		String type, text;
		Node right, down;

		Node(String type, String text) {
			this.type = type;
			this.text = text;
		}

		boolean isClass() {
			return !KINDS.contains(type);
		}
	}

	private final Map<String, String> classes = new TreeMap<>(); // lower case -> as written
	private final Map<String, Node> objects = new LinkedHashMap<>(); // key() -> root
	private final Map<String, String> accounts = new HashMap<>();
	private final File dir;
	private final int part;

	public static void main(String[] args) throws IOException {
		int part = 4000, a = 0;
		if (args.length > 1 && args[0].equals("-part")) {
			part = Integer.parseInt(args[1]);
			a = 2;
		}
		if (args.length < a + 3) {
			System.out.println("Usage: java acedb.AceServer [-part <chars>] <file.ace> <port> <user:pwd> ...");
			System.exit(0);
		}
		AceServer server = new AceServer(new File(args[a]), part);
		for (int i = a + 2; i < args.length; i++) {
			int c = args[i].indexOf(':');
			server.accounts.put(args[i].substring(0, c), args[i].substring(c + 1));
		}
		ServerSocket ss = new ServerSocket(Integer.parseInt(args[a + 1]));
		while (true) {
			new Connection(server, ss.accept()).start();
		}
	}

	AceServer(File file, int part) throws IOException {
		this.dir = file.getParentFile();
		this.part = part;
		List<List<String>> blocks = new ArrayList<>();
		List<String> block = null;
		for (String line : Files.readAllLines(file.toPath())) {
			if (line.trim().isEmpty()) {
				block = null;
			} else if (!line.trim().startsWith("//")) {
				if (block == null)
					blocks.add(block = new ArrayList<>());
				block.add(line);
			}
		}
		// the headers first: they name the classes that make quoted values references
		for (List<String> b : blocks) {
			List<String> w = words(b.get(0));
			classes.putIfAbsent(w.get(0).toLowerCase(), w.get(0));
			objects.putIfAbsent(key(w.get(0), unquote(w.get(w.size() - 1))),
					new Node(classes.get(w.get(0).toLowerCase()), unquote(w.get(w.size() - 1))));
		}
		for (List<String> b : blocks) {
			List<String> w = words(b.get(0));
			Node root = objects.get(key(w.get(0), unquote(w.get(w.size() - 1))));
			for (String line : b.subList(1, b.size())) {
				Node cur = root;
				for (String word : words(line))
					cur = add(cur, value(word, cur));
			}
		}
	}

	private static String key(String cls, String name) {
		return cls.toLowerCase() + "\t" + name.toLowerCase();
	}

	/** Splits a line into words; a quoted word (escapes with \) keeps a leading " to tell it apart. */
	static List<String> words(String s) {
		List<String> w = new ArrayList<>();
		for (int i = 0; i < s.length(); i++) {
			if (Character.isWhitespace(s.charAt(i)))
				continue;
			StringBuilder b = new StringBuilder();
			if (s.charAt(i) == '"') {
				b.append('"');
				for (i++; i < s.length() && s.charAt(i) != '"'; i++) {
					if (s.charAt(i) == '\\' && i + 1 < s.length())
						i++;
					b.append(s.charAt(i));
				}
			} else {
				for (; i < s.length() && !Character.isWhitespace(s.charAt(i)); i++)
					b.append(s.charAt(i));
			}
			w.add(b.toString());
		}
		return w;
	}

	private static String unquote(String w) {
		return w.startsWith("\"") ? w.substring(1) : w;
	}

	/** The node of a word of the data; prev is the node left of it. */
	private Node value(String w, Node prev) {
		if (w.startsWith("\"")) {
			String cls = prev.type.equals("tag") ? classes.get(prev.text.toLowerCase()) : null;
			return new Node(cls != null ? cls : "txt", w.substring(1));
		}
		if (w.matches("-?[0-9]+"))
			return new Node("int", w);
		if (w.matches("-?[0-9]*\\.[0-9]+([eE][-+]?[0-9]+)?"))
			return new Node("float", w);
		return new Node("tag", w);
	}

	/** Finds n in the column right of cur, or adds it at the column's end. */
	private static Node add(Node cur, Node n) {
		if (cur.right == null)
			return cur.right = n;
		Node c = cur.right;
		while (!(c.type.equals(n.type) && (n.type.equals("tag") ? c.text.equalsIgnoreCase(n.text) : c.text.equals(n.text)))) {
			if (c.down == null)
				return c.down = n;
			c = c.down;
		}
		return c;
	}

	/** One client connection, with its login state, active set and waiting answer parts. */
	static class Connection extends Thread {
		private final AceServer db;
		private final Socket s;
		private String challenge = null;
		private boolean loggedIn = false;
		private List<Node> active = new ArrayList<>();
		private String[] rest = null; // type and text of the parts not sent yet

		Connection(AceServer db, Socket s) {
			this.db = db;
			this.s = s;
		}

		public void run() {
			try (Socket sock = s) {
				DataInputStream in = new DataInputStream(new BufferedInputStream(s.getInputStream()));
				OutputStream out = new BufferedOutputStream(s.getOutputStream());
				String q;
				while ((q = read(in)) != null) {
					q = q.trim();
					String[] a;
					if (q.equalsIgnoreCase("ENCORE")) {
						a = rest != null ? rest : new String[] { FAIL, "// Error: no answer is waiting\n" };
					} else if (challenge == null) {
						if (q.equalsIgnoreCase("HELLO")) {
							challenge = Long.toHexString(new SecureRandom().nextLong());
							a = new String[] { OK, challenge };
						} else {
							a = new String[] { FAIL, "// Error: say HELLO first\n" };
						}
					} else if (!loggedIn) {
						loggedIn = verify(q);
						if (!loggedIn) {
							write(out, FAIL, "// Access denied\n");
							return;
						}
						a = new String[] { OK, "// Welcome\n" };
					} else {
						a = command(q);
					}
					rest = null;
					if (a[1].length() > db.part) {
						rest = new String[] { a[0], a[1].substring(db.part) };
						write(out, ENCORE, a[1].substring(0, db.part));
					} else {
						write(out, a[0], a[1]);
					}
					if (q.equalsIgnoreCase("quit"))
						return;
				}
			} catch (IOException e) {
				System.out.println("AceServer: " + e);
			}
		}

		private static String read(DataInputStream in) throws IOException {
			StringBuilder h = new StringBuilder();
			for (int c; (c = in.read()) != '\n'; h.append((char) c))
				if (c < 0)
					return null;
			byte[] b = new byte[Integer.parseInt(h.substring(h.lastIndexOf(" ") + 1))];
			in.readFully(b);
			return new String(b, StandardCharsets.UTF_8);
		}

		private static void write(OutputStream out, String type, String text) throws IOException {
			byte[] b = text.getBytes(StandardCharsets.UTF_8);
			out.write((type + " " + b.length + "\n").getBytes(StandardCharsets.US_ASCII));
			out.write(b);
			out.flush();
		}

		private boolean verify(String q) {
			List<String> w = words(q);
			String pwd = w.size() == 2 ? db.accounts.get(w.get(0)) : null;
			MD5Test md5 = new MD5Test();
			return pwd != null
					&& w.get(1).equals(md5.getMD5(new String[] { md5.getMD5(new String[] { w.get(0), pwd }), challenge }));
		}

		private String[] command(String q) {
			List<String> w = words(q);
			boolean j = w.remove("-j");
			String c = w.isEmpty() ? "" : w.get(0).toLowerCase();
			StringBuilder out = new StringBuilder();
			try {
				switch (c) {
				case "find":
					String cls = db.classes.get(w.get(1).toLowerCase());
					Pattern p = w.size() > 2 ? glob(unquote(w.get(2))) : null;
					active = new ArrayList<>();
					for (Node o : db.objects.values())
						if (o.type.equals(cls) && (p == null || p.matcher(o.text).matches()))
							active.add(o);
					active.sort((x, y) -> x.text.compareToIgnoreCase(y.text));
					if (cls == null)
						out.append("// Error: unknown class " + w.get(1) + "\n");
					out.append("// " + active.size() + " Active Objects\n");
					break;
				case "list":
					int b = w.indexOf("-b") > 0 ? Integer.parseInt(w.get(w.indexOf("-b") + 1)) : 0;
					int n = w.indexOf("-c") > 0 ? Integer.parseInt(w.get(w.indexOf("-c") + 1)) : active.size();
					for (Node o : active.subList(Math.min(b, active.size()), Math.min(b + n, active.size())))
						out.append(j ? field(o) : o.type + " : " + ace(o)).append('\n');
					break;
				case "show":
					for (Node o : active) {
						out.append(j ? field(o) : o.type + " : " + ace(o)).append('\n');
						paths(o.right, "", j, out);
						out.append('\n');
					}
					break;
				case "classes":
					for (String name : db.classes.values())
						out.append(name).append('\n');
					break;
				case "aql":
					String body = q.substring(3).trim();
					db.aql(body.startsWith("-h") ? body.substring(2) : body, out);
					break;
				case "table":
					db.table(w.get(1), w.subList(2, w.size()), out);
					break;
				case "quit":
					out.append("// Bye\n");
					break;
				default:
					return new String[] { FAIL, "// Error: unknown command " + c + "\n" };
				}
			} catch (Exception e) {
				return new String[] { FAIL, "// Error: " + e + "\n" };
			}
			return new String[] { OK, out.toString() };
		}
	}

	private static Pattern glob(String pattern) {
		StringBuilder r = new StringBuilder();
		for (char c : pattern.toCharArray())
			r.append(c == '*' ? ".*" : c == '?' ? "." : Pattern.quote(String.valueOf(c)));
		return Pattern.compile(r.toString(), Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
	}

	/** A node in the -j form. */
	private static String field(Node n) {
		StringBuilder b = new StringBuilder("?" + n.type + "?");
		for (char c : n.text.toCharArray())
			b.append(c == '\t' ? "\\t" : c == '\n' ? "\\n" : "\\?/".indexOf(c) >= 0 ? "\\" + c : String.valueOf(c));
		return b.append('?').toString();
	}

	/** A node as .ace text. */
	private static String ace(Node n) {
		if (n.type.equals("tag") || n.type.equals("int") || n.type.equals("float"))
			return n.text;
		return "\"" + n.text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
	}

	/** Writes a line for every path from the column col to a leaf, after prefix. */
	private static void paths(Node col, String prefix, boolean j, StringBuilder out) {
		for (Node n = col; n != null; n = n.down) {
			String p = prefix + (j ? field(n) : ace(n));
			if (n.right == null)
				out.append(p).append('\n');
			else
				paths(n.right, p + (j ? "\t" : " "), j, out);
		}
	}

	/** The first node in the column col, or in the columns right of it, that is the tag. */
	private static Node findTag(Node col, String tag) {
		for (Node n = col; n != null; n = n.down)
			if (n.type.equals("tag") && n.text.equalsIgnoreCase(tag))
				return n;
		for (Node n = col; n != null; n = n.down) {
			Node t = findTag(n.right, tag);
			if (t != null)
				return t;
		}
		return null;
	}

	/** The node matching the last word of the path, its words matched one column each from col. */
	private static Node walk(Node col, List<String> path, int i) {
		for (Node n = col; n != null; n = n.down) {
			if (!path.get(i).equals("*") && !n.text.equalsIgnoreCase(path.get(i)))
				continue;
			Node end = i == path.size() - 1 ? n : walk(n.right, path, i + 1);
			if (end != null)
				return end;
		}
		return null;
	}

	private void table(String definition, List<String> params, StringBuilder out) throws IOException {
		String cls = null;
		List<List<String>> where = new ArrayList<>(), columns = new ArrayList<>();
		for (String line : Files.readAllLines(new File(dir, definition).toPath())) {
			List<String> d = new ArrayList<>();
			for (String x : words(line.replaceAll("#.*", ""))) {
				for (int i = params.size(); i > 0; i--)
					x = x.replace("%" + i, unquote(params.get(i - 1)));
				d.add(unquote(x));
			}
			if (d.isEmpty())
				continue;
			String k = d.remove(0).toLowerCase();
			if (k.equals("class"))
				cls = d.get(0);
			else
				(k.equals("where") ? where : columns).add(d);
		}
		next: for (Node o : objects.values()) {
			if (!o.type.equalsIgnoreCase(cls))
				continue;
			for (List<String> path : where)
				if (walk(o.right, path, 0) == null)
					continue next;
			StringBuilder row = new StringBuilder(field(o));
			for (List<String> path : columns) {
				Node end = walk(o.right, path, 0);
				if (end == null || end.right == null)
					continue next;
				row.append('\t').append(field(end.right));
			}
			out.append(row).append('\n');
		}
	}

	/** Splits s at sep where sep stands outside quotes and brackets. */
	private static List<String> split(String s, char sep) {
		List<String> parts = new ArrayList<>();
		int depth = 0, start = 0;
		boolean quoted = false;
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c == '"')
				quoted = !quoted;
			else if (!quoted && (c == '(' || c == '['))
				depth++;
			else if (!quoted && (c == ')' || c == ']'))
				depth--;
			else if (!quoted && depth == 0 && c == sep) {
				parts.add(s.substring(start, i));
				start = i + 1;
			}
		}
		parts.add(s.substring(start));
		return parts;
	}

	private void aql(String query, StringBuilder out) {
		Map<String, List<Object>> vars = new HashMap<>();
		List<Node[]> rows = new ArrayList<>();
		for (String st : split(query, ';')) {
			st = st.trim();
			String var = null;
			if (st.startsWith("@")) {
				var = st.substring(1, st.indexOf(":=")).trim();
				st = st.substring(st.indexOf(":=") + 2).trim();
			}
			if (st.isEmpty())
				continue;
			List<String> sel = split(st, ' ');
			int from = -1;
			for (int i = 0, at = 0; i < sel.size(); at += sel.get(i).length() + 1, i++)
				if (sel.get(i).equalsIgnoreCase("from"))
					from = at;
			if (!sel.get(0).equalsIgnoreCase("select") || from < 0)
				throw new IllegalArgumentException("not a select: " + st);
			List<String[]> binds = new ArrayList<>();
			for (String b : split(st.substring(from + 4), ','))
				binds.add(b.trim().split("\\s+in\\s+", 2));
			rows = new ArrayList<>();
			select(split(st.substring(6, from), ','), binds, 0, new HashMap<>(), vars, rows);
			if (var != null)
				vars.put(var, new ArrayList<>(rows));
		}
		out.append("Format");
		for (Node n : rows.isEmpty() ? new Node[0] : rows.get(0))
			out.append(' ').append(n.type);
		out.append('\n');
		for (Node[] r : rows) {
			for (int i = 0; i < r.length; i++)
				out.append(i > 0 ? "\t" : "").append(r[i].text);
			out.append('\n');
		}
	}

	/** Binds the variables from the i-th on to each of their values, then adds the rows of the columns. */
	private void select(List<String> cols, List<String[]> binds, int i, Map<String, Object> env,
			Map<String, List<Object>> vars, List<Node[]> rows) {
		if (i < binds.size()) {
			for (Object v : eval(binds.get(i)[1], env, vars)) {
				env.put(binds.get(i)[0], v);
				select(cols, binds, i + 1, env, vars, rows);
			}
			return;
		}
		List<Node[]> here = new ArrayList<>();
		here.add(new Node[0]);
		for (String c : cols) {
			List<Object> vals = eval(c, env, vars);
			List<Node[]> next = new ArrayList<>();
			for (Node[] r : here)
				for (Object v : vals) {
					Node[] r2 = Arrays.copyOf(r, r.length + 1);
					r2[r.length] = (Node) v;
					next.add(r2);
				}
			here = next;
		}
		rows.addAll(here);
	}

	private static int identEnd(String e, int i) {
		while (i < e.length() && (Character.isLetterOrDigit(e.charAt(i)) || e.charAt(i) == '_'))
			i++;
		return i;
	}

	/** The values of an AQL expression: nodes, or rows (Node[]) for @v. */
	private List<Object> eval(String e, Map<String, Object> env, Map<String, List<Object>> vars) {
		e = e.trim();
		List<Object> vals = new ArrayList<>();
		int i;
		if (e.startsWith("\"")) {
			i = e.indexOf('"', 1) + 1;
			vals.add(new Node("txt", e.substring(1, i - 1)));
		} else if (e.regionMatches(true, 0, "object(", 0, 7)) {
			i = e.indexOf(')') + 1;
			List<String> a = split(e.substring(7, i - 1), ',');
			Node o = objects.get(key(unquote(words(a.get(0)).get(0)), unquote(words(a.get(1)).get(0))));
			if (o != null)
				vals.add(o);
		} else if (e.startsWith("@")) {
			i = identEnd(e, 1);
			if (!vars.containsKey(e.substring(1, i)))
				throw new IllegalArgumentException("unknown " + e.substring(0, i));
			vals.addAll(vars.get(e.substring(1, i)));
		} else {
			i = identEnd(e, 0);
			Object v = env.get(e.substring(0, i));
			if (v == null)
				throw new IllegalArgumentException("unknown " + e.substring(0, i));
			if (e.startsWith(":", i)) {
				int j = identEnd(e, i + 1);
				v = ((Node[]) v)[Integer.parseInt(e.substring(i + 1, j)) - 1];
				i = j;
			}
			vals.add(v);
		}
		while (i < e.length()) {
			List<Object> next = new ArrayList<>();
			if (e.startsWith("->", i)) {
				int j = identEnd(e, i + 2);
				for (Object v : vals) {
					Node n = (Node) v;
					Node o = n.isClass() ? objects.get(key(n.type, n.text)) : n;
					Node t = o == null ? null : findTag(o.right, e.substring(i + 2, j));
					for (n = t == null ? null : t.right; n != null; n = n.down)
						next.add(n);
				}
				i = j;
			} else if (e.startsWith("[", i)) {
				int j = e.indexOf(']', i);
				String x = e.substring(i + 1, j).trim();
				for (Object v : vals) {
					Node n = (Node) v;
					if (x.matches("[0-9]+")) {
						for (int k = Integer.parseInt(x); k > 0 && n != null; k--)
							n = n.right;
					} else {
						n = findTag(n.right, x);
						n = n == null ? null : n.right;
					}
					if (n != null)
						next.add(n);
				}
				i = j + 1;
			} else {
				throw new IllegalArgumentException("cannot read " + e.substring(i));
			}
			vals = next;
		}
		return vals;
	}
}
