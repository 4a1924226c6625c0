package dispatch;

import image.ImageLoadListener;

import loader.RequestLoader;

/**
 * Runnable posted to the main thread. Kind 16, the only kind built under this name, hands a
 * stored picture's path (second) to the listener of its RequestLoader (first).
 */
public final class PostedTask implements Runnable {
    public final Object first;
    public final Object second;

    public PostedTask(int kind, Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        ImageLoadListener listener = (ImageLoadListener) ((RequestLoader) first).listener;
        if (listener != null) {
            listener.show((String) second);
        }
    }
}
