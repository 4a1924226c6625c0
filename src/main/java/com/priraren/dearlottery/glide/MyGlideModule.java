/*
 * Configures Glide to log only errors and adds AVIF support. Animated decoders, built on Glide's
 * shared bitmap and array pools, are appended for both InputStream and ByteBuffer sources and
 * produce AnimatedAvifDrawable. Still-image decoders are prepended in the bitmap bucket for the
 * same two source types.
 */
package com.priraren.dearlottery.glide;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import com.bumptech.glide.module.AppGlideModule;

import avif.AnimatedAvifByteBufferDecoder;
import avif.AnimatedAvifDrawable;
import avif.AvifByteBufferBitmapDecoder;
import avif.AvifStreamDecoder;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;

import java.io.InputStream;
import java.nio.ByteBuffer;


@GlideModule
public class MyGlideModule extends AppGlideModule {

    @Override
    public final void applyOptions(Context context, GlideBuilder builder) {
        builder.setLogLevel(Log.ERROR);
    }

    @Override
    public final void registerComponents(Context context, Glide glide, Registry registry) {
        BitmapPool bitmapPool = glide.getBitmapPool();
        ArrayPool arrayPool = glide.getArrayPool();
        AvifStreamDecoder streamAvifDecoder = new AvifStreamDecoder(bitmapPool, arrayPool);
        AnimatedAvifByteBufferDecoder byteBufferAvifDecoder = new AnimatedAvifByteBufferDecoder(bitmapPool);

        // append places these after any decoders already registered for the same source and result
        // types, so they are tried last.
        registry.append(InputStream.class, AnimatedAvifDrawable.class, streamAvifDecoder);
        registry.append(ByteBuffer.class, AnimatedAvifDrawable.class, byteBufferAvifDecoder);

        // prepend puts these bitmap decoders ahead of Glide's built-in ones, so AVIF data is tried
        // here before the default decoders.
        registry.prepend(Registry.BUCKET_BITMAP, InputStream.class, Bitmap.class, new AvifStreamDecoder(3, bitmapPool, arrayPool));
        registry.prepend(Registry.BUCKET_BITMAP, ByteBuffer.class, Bitmap.class, new AvifByteBufferBitmapDecoder(bitmapPool, 1));
    }
}
