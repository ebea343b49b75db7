package jade.db;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

/**
 * Replaces the AceObject of the JADE library (not served by any registry): a node of an AceDB
 * object's tree, as JSAceAccessor reads it. On the wire a node is ?type?text? (in the text
 * \\ \? \/ \t \n stand for \ ? / TAB and newline), type being the class of an object or reference,
 * or tag, txt, int, float for the other nodes.
 */
public class AceObject {
	/** class of the object, or of the referenced object; tag, txt, int or float for other nodes */
	public String classe = null;
	private String name = null;
	private AceObject right = null;
	private AceObject down = null;
	private JSAceAccessor accessor = null;

	/** Reads a node written ?type?text?. */
	AceObject(String field, JSAceAccessor accessor) {
		this.accessor = accessor;
		StringBuffer part = new StringBuffer();
		for (int i = 1; i < field.length(); i++) {
			char c = field.charAt(i);
			if (c == '\\') {
				c = field.charAt(++i);
				part.append(c == 't' ? '\t' : c == 'n' ? '\n' : c);
			} else if (c != '?') {
				part.append(c);
			} else if (classe == null) {
				classe = part.toString();
				part.setLength(0);
			} else {
				break;
			}
		}
		name = part.toString();
	}

	/** The objects of a "show -j" answer, with their trees. */
	static List objects(String answer, JSAceAccessor accessor) {
		List objects = new ArrayList();
		AceObject root = null;
		String[] lines = answer.split("\r?\n");
		for (int i = 0; i < lines.length; i++) {
			if (lines[i].length() == 0) {
				root = null;
				continue;
			}
			StringTokenizer fields = new StringTokenizer(lines[i], "\t");
			if (root == null) {
				root = new AceObject(fields.nextToken(), accessor);
				objects.add(root);
				continue;
			}
			AceObject node = root;
			while (fields.hasMoreTokens())
				node = node.add(new AceObject(fields.nextToken(), accessor));
		}
		return objects;
	}

	/** Finds n in the column right of this node, or adds it at the column's end. */
	private AceObject add(AceObject n) {
		if (right == null)
			return right = n;
		AceObject c = right;
		while (!(c.classe.equals(n.classe) && c.name.equals(n.name))) {
			if (c.down == null)
				return c.down = n;
			c = c.down;
		}
		return c;
	}

	public String classe() {
		return classe;
	}

	/** The object's name, the tag's name or the value's text. */
	public String name() {
		return name;
	}

	/** True for an object or a reference. */
	public boolean isClass() {
		return !(classe.equals("tag") || classe.equals("txt") || classe.equals("int") || classe.equals("float"));
	}

	/** The first node right of this one. */
	public AceObject right() {
		return right;
	}

	/** The next node in the same column. */
	public AceObject down() {
		return down;
	}

	public AceAccessor accessor() {
		return accessor;
	}

	/** The object as .ace text: its header line, then a line per path from its root. */
	public String dump() {
		StringBuffer text = new StringBuffer(classe + " : " + ace() + "\n");
		if (right != null)
			right.dump("", text);
		return text.toString();
	}

	private void dump(String prefix, StringBuffer text) {
		for (AceObject n = this; n != null; n = n.down) {
			if (n.right == null)
				text.append(prefix + n.ace() + "\n");
			else
				n.right.dump(prefix + n.ace() + " ", text);
		}
	}

	private String ace() {
		return isClass() || classe.equals("txt") ? JSAceAccessor.quote(name) : name;
	}

	/**
	 * Sends "table definition params" through the accessor; a row for each answer line, its
	 * columns converted by types: k to the AceObject, f to a Float, anything else to a String.
	 */
	public Object[][] getTable(String table, String definition, String[] params, String types) {
		StringBuffer query = new StringBuffer("table " + definition);
		for (int i = 0; i < params.length; i++)
			query.append(" " + JSAceAccessor.quote(params[i]));
		List rows = new ArrayList();
		StringTokenizer lines = new StringTokenizer(accessor.request(query.toString()), "\r\n");
		while (lines.hasMoreTokens()) {
			String[] fields = lines.nextToken().split("\t");
			Object[] row = new Object[fields.length];
			for (int i = 0; i < fields.length; i++) {
				AceObject o = new AceObject(fields[i], accessor);
				char type = i < types.length() ? types.charAt(i) : ' ';
				row[i] = type == 'k' ? o : type == 'f' ? Float.valueOf(o.name) : o.name;
			}
			rows.add(row);
		}
		return (Object[][]) rows.toArray(new Object[0][]);
	}
}
