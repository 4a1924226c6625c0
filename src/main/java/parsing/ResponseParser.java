package parsing;

import okhttp3.Response;

/** Turns a successful HTTP response into the object handed to the listener. */
public interface ResponseParser {
    Object parseBody(Response response) throws Exception;
}
