// Stand-in for the AVIF SDK's ByteBuffer decoder of still AVIF into a Bitmap; no AVIF decoder is served.
package P1;

import L1.c_2;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import java.io.IOException;
import java.nio.ByteBuffer;

@SuppressWarnings("rawtypes")
public final class g_2 implements ResourceDecoder {

    public g_2(BitmapPool bitmapPool, int mode) {
    }

    @Override
    public boolean handles(Object source, Options options) {
        return c_2.isAvif((ByteBuffer) source);
    }

    @Override
    public Resource decode(Object source, int width, int height, Options options) throws IOException {
        return L1.a_2.refuse();
    }
}
