// Stand-in for the AVIF SDK's ByteBuffer decoder of still AVIF into a Bitmap; no AVIF decoder is served.
package avif;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import java.io.IOException;
import java.nio.ByteBuffer;

@SuppressWarnings("rawtypes")
public final class AvifByteBufferBitmapDecoder implements ResourceDecoder {

    public AvifByteBufferBitmapDecoder(BitmapPool bitmapPool, int mode) {
    }

    @Override
    public boolean handles(Object source, Options options) {
        return AnimatedAvifByteBufferDecoder.isAvif((ByteBuffer) source);
    }

    @Override
    public Resource decode(Object source, int width, int height, Options options) throws IOException {
        return AvifStreamDecoder.refuse();
    }
}
