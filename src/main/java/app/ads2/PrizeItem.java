/*
 * Turns a JSON array of pipe-separated prize strings into PrizeItem objects.
 */
package app.ads2;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;

public final class PrizeItem {
	public String[] numbers;
	public String prizeLabel;
	public int type;

	public static ArrayList parsePrizes(final JSONArray jsonArray) {
		final ArrayList list = new ArrayList();
		try {
			for (int i = 0; i < jsonArray.length(); ++i) {
				// "1|5000|12;34" gives type 1, label "Rs. 5000" and numbers ["12", "34"]. Any
				// first field other than "1" or "2" becomes type 3.
				final String[] split = jsonArray.getString(i).split("\\|");
				final PrizeItem prizeItem = new PrizeItem();
				if (Objects.equals(split[0], "1")) {
					prizeItem.type = 1;
				} else if (Objects.equals(split[0], "2")) {
					prizeItem.type = 2;
				} else {
					prizeItem.type = 3;
				}
				prizeItem.prizeLabel = "Rs. " + split[1];
				prizeItem.numbers = split[2].split(";");
				list.add(prizeItem);
			}
		} catch (Exception ignored) {
			// A malformed element, such as one with fewer than three fields, makes the whole call
			// return null rather than a partial list.
			return null;
		}
		return list;
	}
}
