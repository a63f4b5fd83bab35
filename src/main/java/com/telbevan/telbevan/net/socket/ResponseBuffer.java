package com.telbevan.telbevan.net.socket;

import io.netty.buffer.ak;

public final class ResponseBuffer {

	private io.netty.buffer.f buffer;

	private boolean finished = true;

	public ResponseBuffer() {
	}

	private ResponseBuffer(int size) {
		buffer = ak.a(size);
	}

	private void readInto(io.netty.buffer.f buffer) {
		buffer.a(this.buffer, buffer.g());
		if (this.buffer.h() != 0) {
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
            data = new byte[buffer.g()];
            buffer.a(data);
            buffer.M();
        }
        return data;
	}

	private static byte[] copyBytes(io.netty.buffer.f buffer) {
        byte data[] = new byte[buffer.g()];
		buffer.a(data);
		return data;
	}
}
