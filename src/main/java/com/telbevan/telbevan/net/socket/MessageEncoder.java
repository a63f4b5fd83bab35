package com.telbevan.telbevan.net.socket;

import android.util.Log;

import java.nio.CharBuffer;
import java.util.List;

public final class MessageEncoder extends io.netty.handler.codec.f.b_2 {

    public MessageEncoder(){

		super(io.netty.util.e.d);
    }

    @Override
    protected final void encode(io.netty.channel.m ctx, CharSequence msg, List<Object> out)
            throws Exception {

		if (msg.length() == 0) {
			return;
		}

		Log.d("Socket", "-----encode------msg--->" + msg);

        out.add(io.netty.buffer.l.a(ctx.c(), CharBuffer.wrap(msg), io.netty.util.e.d));
    }
}
