package com.priraren.dearlottery.glide;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import L1.c_2;

import P1.g_2;

import com.bumptech.glide.module.AppGlideModule;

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
        L1.a_2 streamGifDecoder = new L1.a_2(bitmapPool, arrayPool);
        c_2 byteBufferGifDecoder = new c_2(bitmapPool);

        registry.append(InputStream.class, r1.d_2.class, streamGifDecoder);
        registry.append(ByteBuffer.class, r1.d_2.class, byteBufferGifDecoder);

        registry.prepend("Bitmap", InputStream.class, Bitmap.class, new L1.a_2(3, bitmapPool, arrayPool));
        registry.prepend("Bitmap", ByteBuffer.class, Bitmap.class, new g_2(bitmapPool, 1));
    }
}
