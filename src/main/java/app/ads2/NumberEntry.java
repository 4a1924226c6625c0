/*
 * Parses semicolon-separated label:value pairs into NumberEntry objects numbered from 1.
 */
package app.ads2;

import java.util.ArrayList;

public final class NumberEntry {
    public String position;
    public String label;
    public String value;

	public static ArrayList parseEntries(final String s) {
		final ArrayList list = new ArrayList();
		int n = 1;
		try {
			// Pairs without a colon are skipped and do not use up a number, so "A:1;B;C:3" gives
			// positions "1" and "2" for A and C. Text after a second colon is dropped, and a null
			// input yields an empty list.
			for (String entry : s.split(";")) {
				String[] split = entry.split(":");
				if (split.length < 2) continue;
				final NumberEntry numberEntry = new NumberEntry();
				numberEntry.position = "" + n;
				numberEntry.label = split[0];
				numberEntry.value = split[1];
				list.add(numberEntry);
				++n;
			}
		}
		catch (final Exception ignored) {
		}
		return list;
	}
}
