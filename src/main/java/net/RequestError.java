package net;

/** A failed request: 2 = server unreachable, 3 = HTTP error status, 4 = body without usable data. */
public final class RequestError {
    public static final int UNREACHABLE = 2;
    public static final int HTTP_STATUS = 3;
    public static final int BAD_BODY = 4;

    public final int code;

    public RequestError(int code) {
        this.code = code;
    }
}
