package api.timing;

/**
 * Source of the current time.
 */
public interface TimeSource {
    /**
     * Returns the current time.
     */
    long currentTimeMillis();
}
