// Stand-in for datatransport's BackendResponse (not on this app's class path).
package backend;

public final class UploadResponse {
    public final int status;
    public final long nextRequestMillis;

    public UploadResponse(int status, long nextRequestMillis) {
        this.status = status;
        this.nextRequestMillis = nextRequestMillis;
    }
}
