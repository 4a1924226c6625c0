/*
 * Gathers stateless one-line static wrappers that apply a single Android or AndroidX call to a
 * layout, view or builder the caller passes in, with each argument either forwarded or fixed.
 * Because nothing is stored, the calls can be made in any order.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.media.AudioAttributes;
import android.media.AudioTrack;
import android.media.MediaCodecInfo;
import android.util.AttributeSet;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CompatHelper {
    public static void saveCoordinatorStyleable(CoordinatorLayout layout, Context context, int[] styleable, AttributeSet attrs, TypedArray style) {
        // The default-style attribute is fixed here, while saveRecyclerStyleable takes it from the
        // caller; both always pass 0 as the default style resource.
        layout.saveAttributeDataForStyleable(context, styleable, attrs, style, 2130903390, 0);
    }

    public static void saveRecyclerStyleable(RecyclerView view, Context context, int[] styleable, AttributeSet attrs, TypedArray style, int defStyleAttr) {
        view.saveAttributeDataForStyleable(context, styleable, attrs, style, defStyleAttr, 0);
    }

    public static MediaCodecInfo.VideoCapabilities.PerformancePoint create720pPerformancePoint() {
        // Same as createPerformancePoint(1280, 720, 60): a 1280x720 frame at 60 frames per second.
        return new MediaCodecInfo.VideoCapabilities.PerformancePoint(1280, 720, 60);
    }

    public static MediaCodecInfo.VideoCapabilities.PerformancePoint createPerformancePoint(int w, int h, int fps) {
        return new MediaCodecInfo.VideoCapabilities.PerformancePoint(w, h, fps);
    }

    public static void noop() {}

    public static void allowCaptureByAll(android.media.AudioAttributes.Builder builder) {
        builder.setAllowedCapturePolicy(AudioAttributes.ALLOW_CAPTURE_BY_ALL);
    }

    /**
     * The flag is passed through unchanged, so false turns offloading off just as true turns it
     * on.
     */
    public static void applyOffloadedPlayback(android.media.AudioTrack.Builder builder, boolean offloadedPlayback) {
        builder.setOffloadedPlayback(offloadedPlayback);
    }


}
