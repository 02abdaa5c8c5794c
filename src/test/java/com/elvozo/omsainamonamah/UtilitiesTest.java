/*
 * Checks Utilities' timer text and percentage on plain JUnit, without Robolectric.
 */
package com.elvozo.omsainamonamah;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class UtilitiesTest {
	private final Utilities utilities = new Utilities();

	@Test
	public void timerShowsMinutesAndTwoDigitSecondsAndHoursFromAnHourOn() {
		// 5999 ms shows 0:05 because seconds are truncated. 3723000 ms splits into 1 h, 2 min and
		// 3 s.
		assertEquals("0:05", utilities.milliSecondsToTimer(5999));
		assertEquals("7:53", utilities.milliSecondsToTimer(473000));
		assertEquals("59:59", utilities.milliSecondsToTimer(3599999));
		assertEquals("1:00:00", utilities.milliSecondsToTimer(3600000));
		assertEquals("1:02:03", utilities.milliSecondsToTimer(3723000));
	}

	@Test
	public void percentageIsTheWholePercentOfTheTotal() {
		assertEquals(33, utilities.getProgressPercentage(1000, 3000));
		assertEquals(100, utilities.getProgressPercentage(473000, 473000));
		// A zero total returns 0 instead of dividing by zero. 1000 × 100 / 3000 truncates to 33.
		assertEquals(0, utilities.getProgressPercentage(0, 0));
	}
}
