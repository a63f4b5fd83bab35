/*
 * Gathers bytes from incoming buffers into one fixed-capacity buffer and counts it finished once
 * no writable space is left. drainBytes returns the collected bytes and releases the buffer only
 * when finished; otherwise it returns null.
 */
package com.telbevan.telbevan.net.socket;

import io.netty.buffer.Unpooled;

public final class ResponseBuffer {

	private io.netty.buffer.ByteBuf buffer;

	private boolean finished = true;

	public ResponseBuffer() {
	}

	private ResponseBuffer(int size) {
		buffer = Unpooled.buffer(size);
	}

	private void readInto(io.netty.buffer.ByteBuf buffer) {
		buffer.readBytes(this.buffer, buffer.readableBytes());
		if (this.buffer.writableBytes() != 0) {
			finished = false;
		} else {
			finished = true;
		}
	}

	private boolean isFinished() {
		return finished;
	}

	private byte[] drainBytes() {
        byte data[] = null;
        if (finished) {
            data = new byte[buffer.readableBytes()];
            buffer.readBytes(data);
            buffer.release();
        }
        return data;
	}

	private static byte[] copyBytes(io.netty.buffer.ByteBuf buffer) {
        byte data[] = new byte[buffer.readableBytes()];
		buffer.readBytes(data);
		return data;
	}
}
