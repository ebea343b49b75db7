package evteto.swing.map;

import static evteto.swing.map.Ui.*;
import static org.junit.Assert.*;

import java.util.List;

import org.junit.Test;

public class IntervalContainerTest {
	@Test
	public void rowsNeverHoldOverlappingIntervals() throws Exception {
		IntervalContainer c = edt(() -> {
			IntervalContainer ic = new IntervalContainer(new MapRange(0f, 50f));
			float[][] ends = { { 2, 20 }, { 21.3f, 35 }, { 10, 25.9f }, { 40, 50 }, { 45, 50 }, { 20, 21.3f }, { 19, 22 } };
			for (float[] e : ends) ic.addInterval(new IntervalUI(e[0], e[1], e[0] + "-" + e[1]));
			return ic;
		});
		List<IntervalPanel> rows = all(c, IntervalPanel.class);
		// 20-21.3 only touches the ends of the first row's intervals, so it fits there.
		assertEquals("[2.0-20.0, 20.0-21.3, 21.3-35.0, 40.0-50.0]", texts(all(rows.get(0), IntervalUI.class)).toString());
		assertEquals("[10.0-25.9, 45.0-50.0]", texts(all(rows.get(1), IntervalUI.class)).toString());
		assertEquals("[19.0-22.0]", texts(all(rows.get(2), IntervalUI.class)).toString());
	}
}
