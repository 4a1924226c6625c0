// Stand-in for datatransport's Uploader (not on this app's class path): the collaborators the tree reads.
package app.events;

import persistence.EventRepository;

public final class EventUploader {
    public interface Clock {
        long getTime();
    }

    public final EventRepository store;
    public final UploadScheduler scheduler;
    public final Clock clock;

    public EventUploader(EventRepository store, UploadScheduler scheduler, Clock clock) {
        this.store = store;
        this.scheduler = scheduler;
        this.clock = clock;
    }
}
