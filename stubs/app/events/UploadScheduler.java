// Stand-in for datatransport's WorkScheduler (not on this app's class path).
package app.events;

import transport.DeliveryContext;

public interface UploadScheduler {
    void schedule(DeliveryContext context, int attempt, boolean force);
}
