// Stand-in for datatransport's BackendResponse (not served).
package backend;

public final class UploadResponse {
    public final int status;
    public final long nextRequestMillis;

    public UploadResponse(int status, long nextRequestMillis) {
        this.status = status;
        this.nextRequestMillis = nextRequestMillis;
    }
}
