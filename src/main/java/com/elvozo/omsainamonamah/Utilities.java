package com.elvozo.omsainamonamah;

/** Formats the play timer of newMainActivity. */
public class Utilities {

	/** Returns milliseconds as "m:ss", or as "h:mm:ss" from one hour on. */
	public String milliSecondsToTimer(long milliseconds) {
		long hours = milliseconds / (1000 * 60 * 60);
		// Taking the remainder first drops whole hours, so 3723000 ms gives 2 minutes, not 62.
		long minutes = milliseconds % (1000 * 60 * 60) / (1000 * 60);
		long seconds = milliseconds % (1000 * 60) / 1000;
		if (hours > 0) {
			return String.format("%d:%02d:%02d", hours, minutes, seconds);
		}
		return String.format("%d:%02d", minutes, seconds);
	}

	/** Returns how far currentDuration is into totalDuration, in whole percent; 0 with no total. */
	public int getProgressPercentage(long currentDuration, long totalDuration) {
		// Multiplying before dividing keeps the fraction: 1000 of 3000 gives 33. A zero total
		// gives 0 instead of dividing by zero.
		return totalDuration > 0 ? (int) (currentDuration * 100 / totalDuration) : 0;
	}
}
