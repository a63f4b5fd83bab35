/*
 * Netty decoder that cuts frames out of the inbound byte stream and turns each into a BaseMessage.
 * A frame is a "##" or any-char-plus-"##" header, a four-character length field (a flag character
 * plus three hex digits), a body of that many bytes, and two trailing bytes. The body is decrypted
 * or not, then parsed as a keep-alive marker or a JSON command. When too few bytes have arrived,
 * the reader index is reset to the mark so Netty calls decode again once more data is in.
 */
package com.telbevan.telbevan.net.socket;

import android.text.TextUtils;

import com.telbevan.telbevan.common.AppConfig;
import com.telbevan.telbevan.net.socket.message.BaseMessage;
import com.telbevan.telbevan.net.socket.message.CommandMessage;
import com.telbevan.telbevan.net.socket.message.KeepAliveMessage;
import com.telbevan.telbevan.util.CryptoUtils;
import com.telbevan.telbevan.util.LogUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class MessageDecoder extends io.netty.handler.codec.ByteToMessageDecoder {

	private String TAG = "Decoder";

	@Override
	protected final void decode(io.netty.channel.ChannelHandlerContext ctx, io.netty.buffer.ByteBuf in, List<Object> out)
			throws Exception {

		// The mark lets each incomplete-input path rewind to the start of the frame.
		in.markReaderIndex();
		if (in.readableBytes() < 2) {

			in.resetReaderIndex();
			return;
		}

		// readBytes(int) returns a new buffer, so each slice is copied into an array and released
		// right after.
		io.netty.buffer.ByteBuf headBuf = in.readBytes(2);
		byte[] headBytes = new byte[headBuf.readableBytes()];
		headBuf.readBytes(headBytes);
		headBuf.release();
		String str = new String(headBytes);

		LogUtils.warn(TAG, "-----start---decoded=" + str);

		// Returning without a reset leaves the two header bytes consumed, so decoding resumes two
		// bytes further on.
		if (TextUtils.isEmpty(str) || !str.contains("#")) {
			return;
		}

		// 帧头为"##"，或第二个字符为"#"且后面再跟一个"#"
		if (!TextUtils.equals(str, "##")) {
			if (!TextUtils.equals(str.substring(1, 2), "#")) {
				return;
			}

			if (in.readableBytes() <= 0) {
				in.resetReaderIndex();
				return;
			}
			io.netty.buffer.ByteBuf markBuf = in.readBytes(1);
			byte[] markBytes = new byte[markBuf.readableBytes()];
			markBuf.readBytes(markBytes);
			markBuf.release();
			String str2 = new String(markBytes);
			if (!TextUtils.equals(str2, "#")) {
				return;
			}
		}

		if (in.readableBytes() < 4) {

			in.resetReaderIndex();
			return;
		}

		io.netty.buffer.ByteBuf sizeBuf = in.readBytes(4);
		byte[] sizeBytes = new byte[sizeBuf.readableBytes()];
		sizeBuf.readBytes(sizeBytes);
		sizeBuf.release();
		String lengthHexVal = new String(sizeBytes);

		LogUtils.warn(TAG, "-----getSize---sizeStr=" + lengthHexVal);

		// 首位为标志位，后三位为十六进制长度
		String lengthHex = "0" + lengthHexVal.substring(1);
		int length = hexToDecimal(lengthHex);

		// The body and its two trailing bytes must all be present before anything is read. For
		// length 0 the check passes and the method ends with the header and length consumed but
		// nothing emitted.
		if (in.readableBytes() < (length > 0 ? length + 2 : 0)) {
			in.resetReaderIndex();
			return;
		}
		String str_result = null;
		if (length > 0) {
			io.netty.buffer.ByteBuf bodyBuf = in.readBytes(length);
			byte[] bodyBytes = new byte[bodyBuf.readableBytes()];
			bodyBuf.readBytes(bodyBytes);
			bodyBuf.release();
			String str1 = new String(bodyBytes);

			LogUtils.warn(TAG, "-----1---decoded---str1=" + str1);

			byte[] bytes = null;

			// 标志位为8且开启时，消息体需要解密
			if(AppConfig.debugMode && !str1.contains("KeepConnect") && (lengthHexVal.startsWith("8"))){

				bytes = CryptoUtils.getInstance().decrypt(bodyBytes);
			}else{

				bytes = bodyBytes;
			}
			// The String is built with the platform default charset.
			str_result = new String(bytes);

			LogUtils.warn(TAG, "-----1---decoded----str=" + str_result);

			// 跳过帧尾的两个字节
			in.skipBytes(2);
			in.markReaderIndex();

			out.add(parseMessage(str_result));
		}
    }

	/**
	 * Classifies a decoded body. Any text containing KeepConnect becomes a KeepAliveMessage. JSON
	 * with an integer wifi_cmd becomes a CommandMessage carrying that id and the re-serialized
	 * JSON. Text that is not such JSON also falls back to KeepAliveMessage, and empty text gives
	 * null.
	 */
	private static BaseMessage parseMessage(String message) {

		BaseMessage spMessage = null;
		if (TextUtils.isEmpty(message)) {
			spMessage =  null;
		} else if (message.contains("KeepConnect")) {
			spMessage =  new KeepAliveMessage();
		}
        else {
			try {
				JSONObject jsonObj = new JSONObject(message);
				int commandId = jsonObj.getInt("wifi_cmd");
				spMessage =  new CommandMessage(commandId, jsonObj.toString());
			} catch (JSONException e) {
				spMessage = new KeepAliveMessage();
			}
		}
		return spMessage;
	}

	/**
	 * Parses base-16 text, so "0FFF" gives 4095. On NumberFormatException it prints the stack
	 * trace and returns 0.
	 */
	private int hexToDecimal(String hexStr) {
		int num = 0;
		LogUtils.debug(TAG, "-----hexToDec-------->" + hexStr);
		try {
			num = Integer.parseInt(hexStr, 16);
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		return num;
	}

}
