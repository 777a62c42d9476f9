/*
 * Checks lookups in a price table built from three JSON steps of 30, 60 and 120 minutes: exact
 * matches, nearest matches, and what a step reports for fields its JSON leaves out. Each test
 * builds its own table, so no state is shared.
 */
package com.zenmeren.moviltik.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.json.JSONArray;
import org.junit.Test;

/** The price steps a street ticket is chosen from: exact and nearest step, defaults of a step. */
public class ParkPriceTableTest {

    private static ParkPriceTable table() throws Exception {
        return new ParkPriceTable(new JSONArray("[{\"minutes\":30,\"price\":0.5},"
                + "{\"minutes\":60,\"price\":1.0,\"reduced_price\":0.8},{\"minutes\":120,\"price\":2.1}]"));
    }

    @Test
    public void findsTheExactAndTheNearestStep() throws Exception {
        ParkPriceTable t = table();
        assertEquals(1.0, t.getWithMinutes(60).getPrice(), 0.0001);
        // No step is exactly 45 minutes, so the exact lookup gives null.
        assertNull(t.getWithMinutes(45));
        assertEquals(60, t.getWithMinutesClosest(50).getMinutes());
        // 500 lies past the last step, so the nearest step is 120.
        assertEquals(120, t.getWithMinutesClosest(500).getMinutes());
        // a tie between 30 and 60 goes to the earlier step
        assertEquals(30, t.getWithMinutesClosest(45).getMinutes());
    }

    @Test
    public void aStepWithoutReducedPriceIsMarkedSo() throws Exception {
        ParkPriceTable t = table();
        // The 30-minute step has no reduced_price, so it reads as -1.
        assertEquals(-1, t.getWithMinutes(30).getReducedPrice(), 0.0001);
        assertEquals(0.8, t.getWithMinutes(60).getReducedPrice(), 0.0001);
        // No step carries a commission, so it reads as 0.
        assertEquals(0, t.getWithMinutes(120).getCommission(), 0.0001);
    }
}
