package net;

/** Receives the answer of a {@link WebClient} request on the main thread. */
public interface ResponseListener {
    void onSuccess(Object result);

    void onError(RequestError error);
}
