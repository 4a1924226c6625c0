/*
 * Wraps a native image handle and reads its width and height through static native calls that take
 * that handle.
 */
package com.priraren.dearlottery.libavif;

public class AvifImage {

    public final long handle;

    public AvifImage(long handle) {
        this.handle = handle;
    }

    private static native int getWidth0(long handle);

    public final int getWidth() {
        return getWidth0(handle);
    }

    private static native int getHeight0(long handle);

    public final int getHeight() {
        return getHeight0(handle);
    }
}
