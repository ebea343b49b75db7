package evteto.swing.sequence;

import static org.junit.Assert.*;

import java.util.Map;
import java.util.TreeSet;

import org.junit.Test;

import selraVik.AceTestServers;

/** Clones, contigs and extent of map "I", fetched with AQL through the gateway. */
public class AceDBCloneFetcherTest {
	@Test
	public void fetchesClonesOfBothContigsAndOfTheMap() throws Exception {
		AceTestServers.start();
		AceDBCloneFetcher fetcher = new AceDBCloneFetcher("localhost", AceTestServers.GATEWAY_PORT, "I");
		fetcher.fetchClone();
		Map clones = fetcher.getClone();
		// Compared as a sorted set, so the map's own key order does not matter.
		assertEquals("[cA1, cA2, cA3, cB1, cB2, cM1, cM2]", new TreeSet(clones.keySet()).toString());
		// cB2 lies at 420..800 of ctg2 (pMap 0..800 over 3..11 on the map); cM1 on the map itself
		assertEquals(7.2f, ((Clone) clones.get("cB2")).getMapRange().getStartF(), 0.01f);
		assertEquals(14f, ((Clone) clones.get("cM1")).getMapRange().getStartF(), 0.01f);
		assertEquals(2, fetcher.getContig().size());
		assertEquals(-20, fetcher.getMapScale().getStart());
		assertEquals(25, fetcher.getMapScale().getEnd());
	}
}
