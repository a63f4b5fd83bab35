/*
 * Outbound encoder that writes each CharSequence as UTF-8 bytes from the channel's allocator. It
 * skips empty messages, so nothing is sent for them.
 */
package com.telbevan.telbevan.net.socket;

import android.util.Log;

import java.nio.CharBuffer;
import java.util.List;

public final class MessageEncoder extends io.netty.handler.codec.string.StringEncoder {

    public MessageEncoder(){

		super(io.netty.util.CharsetUtil.UTF_8);
    }

    @Override
    protected final void encode(io.netty.channel.ChannelHandlerContext ctx, CharSequence msg, List<Object> out)
            throws Exception {

		if (msg.length() == 0) {
			return;
		}

		Log.d("Socket", "-----encode------msg--->" + msg);

        out.add(io.netty.buffer.ByteBufUtil.encodeString(ctx.alloc(), CharBuffer.wrap(msg), io.netty.util.CharsetUtil.UTF_8));
    }
}
