// Stand-in for Firebase Remote Config's ConfigFetchHandler.FetchResponse (not served).
package results;

public final class ContinuationResult {
}
