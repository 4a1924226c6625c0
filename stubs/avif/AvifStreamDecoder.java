// Stand-in for the AVIF SDK's InputStream decoder (animated drawable, or a still Bitmap with the int first); no AVIF decoder is served.
package avif;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

@SuppressWarnings("rawtypes")
public final class AvifStreamDecoder implements ResourceDecoder {

    public AvifStreamDecoder(BitmapPool bitmapPool, ArrayPool arrayPool) {
    }

    public AvifStreamDecoder(int mode, BitmapPool bitmapPool, ArrayPool arrayPool) {
    }

    /** True when the first 12 bytes carry the AVIF file-type box (brand "avif" or "avis"). */
    public static boolean isAvif(byte[] head, int length) {
        String type = new String(head, 0, length, StandardCharsets.ISO_8859_1);
        return length == 12 && (type.endsWith("ftypavif") || type.endsWith("ftypavis"));
    }

    /** Any other data is left to Glide's own decoders. */
    public static Resource refuse() throws IOException {
        throw new IOException("no AVIF decoder available");
    }

    @Override
    public boolean handles(Object source, Options options) throws IOException {
        InputStream in = (InputStream) source;
        byte[] head = new byte[12];
        int length = 0;
        for (int read; length < 12 && (read = in.read(head, length, 12 - length)) > 0; ) {
            length += read;
        }
        return isAvif(head, length);
    }

    @Override
    public Resource decode(Object source, int width, int height, Options options) throws IOException {
        return refuse();
    }
}
