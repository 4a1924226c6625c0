// Stand-in for Firebase Remote Config's ConfigFetchHandler.FetchResponse (not on this app's class path).
package results;

public final class ContinuationResult {
}
