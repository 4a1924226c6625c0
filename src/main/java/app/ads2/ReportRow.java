/*
 * One report entry: the result key and its semicolon-split values, filled by
 * MultiCallback.onSuccess.
 */
package app.ads2;

public final class ReportRow {
	public String key;
	public String[] values;
}
