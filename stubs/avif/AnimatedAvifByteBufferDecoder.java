// Stand-in for the AVIF SDK's ByteBuffer decoder of animated AVIF; no AVIF decoder is served.
package avif;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import java.io.IOException;
import java.nio.ByteBuffer;

@SuppressWarnings("rawtypes")
public final class AnimatedAvifByteBufferDecoder implements ResourceDecoder {

    public AnimatedAvifByteBufferDecoder(BitmapPool bitmapPool) {
    }

    /** Reads the first 12 bytes without moving the buffer's position. */
    public static boolean isAvif(ByteBuffer buffer) {
        byte[] head = new byte[12];
        int length = Math.min(12, buffer.remaining());
        for (int i = 0; i < length; i++) {
            head[i] = buffer.get(buffer.position() + i);
        }
        return AvifStreamDecoder.isAvif(head, length);
    }

    @Override
    public boolean handles(Object source, Options options) {
        return isAvif((ByteBuffer) source);
    }

    @Override
    public Resource decode(Object source, int width, int height, Options options) throws IOException {
        return AvifStreamDecoder.refuse();
    }
}
