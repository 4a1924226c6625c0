package com.priraren.dearlottery.glide;

import F1.f_2;

import L1.c_2;

import P1.g_2;

import Q2.A3_2;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.bumptech.glide.a_2;

import java.io.InputStream;
import java.nio.ByteBuffer;

import x1.d_2;
import x1.h_2;

public class MyGlideModule extends A3_2 {

    @Override
    public final void a(Context context, d_2 builder) {
        builder.l = Log.ERROR;
    }

    @Override
    public final void c(Context context, a_2 glide, h_2 registry) {
        F1.a_2 bitmapPool = glide.m;
        f_2 arrayPool = glide.p;
        L1.a_2 streamGifDecoder = new L1.a_2(bitmapPool, arrayPool);
        c_2 byteBufferGifDecoder = new c_2(bitmapPool);

        registry.h(InputStream.class, r1.d_2.class, streamGifDecoder);
        registry.h(ByteBuffer.class, r1.d_2.class, byteBufferGifDecoder);

        registry.i("Bitmap", InputStream.class, Bitmap.class, new L1.a_2(3, bitmapPool, arrayPool));
        registry.i("Bitmap", ByteBuffer.class, Bitmap.class, new g_2(bitmapPool, 1));
    }
}
