/*
 * Runs the AceDB client classes end to end against the servers that AceTestServers starts once.
 * One test goes through JSAceAccessor on the gateway port. The others log in as guest on the AceDB
 * port with JSAceClient or JSControl. Fetched trees are walked with right() for the next column
 * and down() for the next row in the same column.
 */
package selraVik;

import static org.junit.Assert.*;

import jade.db.AceObject;
import jade.db.JSAceAccessor;

import java.io.UncheckedIOException;
import java.net.ServerSocket;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.BeforeClass;
import org.junit.Test;

/** The AceDB chain: JSAceAccessor, the gateway, JSControl and JSAceClient, against the stand-in. */
public class AceChainTest {
	@BeforeClass
	public static void start() throws Exception {
		AceTestServers.start();
	}

	/** Count, find and fetch through the gateway; the fetched tree has tags, values, references. */
	@Test
	public void gatewayServesObjects() {
		JSAceAccessor acc = new JSAceAccessor("localhost", AceTestServers.GATEWAY_PORT);
		// The class name is given in lower case and unc* is a glob; four objects match.
		assertEquals(4, acc.count("locus", "unc*"));
		// A ? stands for exactly one character, and only dpy-5 matches here.
		AceObject[] found = acc.find("Locus", "dpy-?");
		assertEquals(Arrays.asList("dpy-5"), Arrays.asList(found[0].name()));
		assertEquals(1, found.length);
		assertEquals("Locus", found[0].classe());

		// The class is asked in lower case, yet classe() gives "Locus" as the data writes it.
		AceObject locus = acc.fetch("locus", "dpy-5");
		assertEquals("Locus", locus.classe());
		// The first node right of the root is the tag Map, so isClass() is false for it.
		AceObject map = locus.right();
		assertEquals("Map", map.name());
		assertFalse(map.isClass());
		// The quoted "I" after the tag Map is a reference, because Map names a class of the data.
		AceObject ref = map.right();
		assertTrue(ref.isClass());
		assertEquals("Map", ref.classe());
		assertEquals("I", ref.name());
		assertEquals("Position", ref.right().name());
		assertEquals("0.0", ref.right().right().name());
		// Four steps right pass Position, 0.0 and Error to reach 0.05.
		assertEquals("0.05", ref.right().right().right().right().name());
		assertEquals("Marker", map.down().name());
		// A reference keeps the accessor that fetched it, so it can be followed with a new fetch.
		assertSame(acc, ref.accessor());
		assertEquals("I", acc.fetch(ref.classe(), ref.name()).name());
		assertTrue(locus.dump().contains("Map \"I\" Position 0.0 Error 0.05\n"));

		// An object that does not exist gives null, not an exception.
		assertNull(acc.fetch("Locus", "nowhere"));
	}

	/** MD5Test: the digest of the joined arguments. */
	@Test
	public void md5OfJoinedArguments() {
		assertEquals("187ef4436122d1cc2f40dc2b92f0eba0", new MD5Test().getMD5(new String[] { "a", "b" }));
	}

	@Test(expected = UnknownUserException.class)
	public void wrongPasswordIsRefused() throws Exception {
		// HELLO must come first so that the server has a challenge. verify then answers with the
		// wrong password, and the test passes only if verify throws UnknownUserException.
		JSAceClient client = new JSAceClient("localhost", AceTestServers.ACEDB_PORT);
		client.talk(JSAceClient.HELLO);
		client.verify("guest", "wrong");
	}

	/** An answer of several ENCORE parts comes back whole, and once. */
	@Test
	public void longAnswerComesBackWhole() {
		JSControl control = new JSControl("localhost", AceTestServers.ACEDB_PORT);
		control.initializeRequest("guest", "guest");
		control.request("find Locus");
		// Drops every non-digit from "// n Active Objects", leaving n.
		int n = Integer.parseInt(control.getMessage().replaceAll("\\D", ""));
		control.request("list");
		String[] lines = control.getMessage().split("\n");
		// PART_SIZE is 100 characters, so an answer longer than that must have come back in
		// several parts.
		assertTrue(control.getMessage().length() > AceTestServers.PART_SIZE);
		assertEquals(n, lines.length);
		// Exactly n lines, all of them distinct, show that no part was lost or sent twice.
		assertEquals(n, new HashSet<>(Arrays.asList(lines)).size());
		// find sorts by name, so unc-54 is last, which shows that the final part arrived.
		assertEquals("Locus : \"unc-54\"", lines[n - 1]);
	}

	/** After quit the next request reconnects and answers once; a server that is not there throws. */
	@Test
	public void reconnectsAfterQuitAndThrowsWhenNoServer() throws Exception {
		JSControl control = new JSControl("localhost", AceTestServers.ACEDB_PORT);
		control.initializeRequest("guest", "guest");
		control.request("quit");
		control.request("find Rearrangement *Df*");
		// The -1 keeps trailing empty pieces, so pieces minus one is the exact count of the
		// marker.
		assertEquals(1, control.getMessage().split("// 2 Active Objects", -1).length - 1);

		// Asks the system for a free port and releases it, so nothing is expected to be listening
		// there.
		ServerSocket free = new ServerSocket(0);
		free.close();
		try {
			// Connecting must throw UncheckedIOException; the empty catch is the passing path.
			new JSControl("localhost", free.getLocalPort()).initializeRequest("guest", "guest");
			fail("connected to nothing");
		} catch (UncheckedIOException e) {
		}
	}
}
