package com.zalnolio.cchelper.b2b.protos;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageV3;

import java.io.IOException;
import java.util.List;

public final class CChelperB2BProtocol {

  /**
   * Top-level signalling envelope. Every field is optional or repeated, so one message can carry
   * any mix of the sub-messages, and receivers decide what is present from the has-bits, not from
   * default values.
   */
  public static final class SignalProtocol extends
      GeneratedMessageV3 implements
      SignalProtocolOrBuilder {
    private int type_;
    private int version_;
    private int dataLength_;
    /**
     * Holds either a String or a ByteString. GeneratedMessageV3.writeString and computeStringSize
     * accept both forms, so it is passed through without conversion. Volatile so that a converted
     * value stored by one thread is seen whole by others.
     */
    private volatile Object dataString_;
    private ByteString dataBytes_;
    private int dataInt_;
    /**
     * The repeated fields (ports_, providers_, files_) have no presence bit. An empty list means
     * absent and writes nothing.
     */
    private List<Integer> ports_;
    private List<CChelperB2BProtocolData.Provider> providers_;
    private List<CChelperB2BProtocolData.File> files_;
    /**
     * Presence bits for the singular fields only, assigned in field-number order but skipping the
     * repeated fields. Bit 0x00008000 therefore maps to field 17, not 16. The 28 singular fields
     * use bits 0 to 27, so four bits remain before another int would be needed.
     */
    private int bitField0_;

    /**
     * Fields are written in ascending field-number order, with the repeated fields interleaved at
     * their numbers. getSerializedSize must test exactly the same bits and fields, or the length
     * prefix written for an enclosing message will not match the bytes.
     */
    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt32(1, type_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt32(2, version_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeInt32(3, dataLength_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        GeneratedMessageV3.writeString(output, 4, dataString_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeBytes(5, dataBytes_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeInt32(6, dataInt_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeMessage(7, getGraphic());
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        output.writeMessage(8, getProviderLogin());
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        output.writeMessage(9, getProviderLoginRespond());
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        output.writeMessage(10, getUserLogin());
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        output.writeMessage(11, getUserLoginRespond());
      }
      if (((bitField0_ & 0x00000800) == 0x00000800)) {
        output.writeMessage(12, getUserRequest());
      }
      if (((bitField0_ & 0x00001000) == 0x00001000)) {
        output.writeMessage(13, getRequestSuccess());
      }
      if (((bitField0_ & 0x00002000) == 0x00002000)) {
        output.writeMessage(14, getRsa());
      }
      if (((bitField0_ & 0x00004000) == 0x00004000)) {
        output.writeMessage(15, getDsRequest());
      }
      // Written unpacked: each port gets its own tag rather than a single length-delimited block.
      for (int i = 0; i < ports_.size(); i++) {
        output.writeInt32(16, ports_.get(i).intValue());
      }
      // This bit follows 0x00004000 (field 15) because the ports field in between has no bit.
      if (((bitField0_ & 0x00008000) == 0x00008000)) {
        output.writeMessage(17, getDesktopInfo());
      }
      if (((bitField0_ & 0x00010000) == 0x00010000)) {
        output.writeMessage(18, getDesktopEvent());
      }
      for (int i = 0; i < providers_.size(); i++) {
        output.writeMessage(19, providers_.get(i));
      }
      if (((bitField0_ & 0x00020000) == 0x00020000)) {
        output.writeMessage(20, getSystemInfo());
      }
      if (((bitField0_ & 0x00040000) == 0x00040000)) {
        output.writeMessage(21, getNetworkInfo());
      }
      if (((bitField0_ & 0x00080000) == 0x00080000)) {
        output.writeMessage(22, getSwitchProvider());
      }
      if (((bitField0_ & 0x00100000) == 0x00100000)) {
        output.writeMessage(23, getSessionServer());
      }
      for (int i = 0; i < files_.size(); i++) {
        output.writeMessage(24, files_.get(i));
      }
      if (((bitField0_ & 0x00200000) == 0x00200000)) {
        output.writeMessage(25, getFileContent());
      }
      if (((bitField0_ & 0x00400000) == 0x00400000)) {
        output.writeMessage(26, getFileTransferLogin());
      }
      if (((bitField0_ & 0x00800000) == 0x00800000)) {
        output.writeMessage(27, getFileTransferLoginReturn());
      }
      if (((bitField0_ & 0x01000000) == 0x01000000)) {
        output.writeMessage(28, getFileTransferData());
      }
      if (((bitField0_ & 0x02000000) == 0x02000000)) {
        output.writeMessage(29, getFileSendRequest());
      }
      if (((bitField0_ & 0x04000000) == 0x04000000)) {
        output.writeMessage(30, getFileSendRespond());
      }
      if (((bitField0_ & 0x08000000) == 0x08000000)) {
        output.writeMessage(31, getFileTransferNotify());
      }
      // Fields this class does not know are written back last, so a message read and re-sent keeps
      // them.
      unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      // -1 means not yet computed. The message is not changed after it is built, so the first
      // result is cached and reused.
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeInt32Size(1, type_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeInt32Size(2, version_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeInt32Size(3, dataLength_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += GeneratedMessageV3.computeStringSize(4, dataString_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += CodedOutputStream
          .computeBytesSize(5, dataBytes_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += CodedOutputStream
          .computeInt32Size(6, dataInt_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += CodedOutputStream
          .computeMessageSize(7, getGraphic());
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        size += CodedOutputStream
          .computeMessageSize(8, getProviderLogin());
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        size += CodedOutputStream
          .computeMessageSize(9, getProviderLoginRespond());
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        size += CodedOutputStream
          .computeMessageSize(10, getUserLogin());
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        size += CodedOutputStream
          .computeMessageSize(11, getUserLoginRespond());
      }
      if (((bitField0_ & 0x00000800) == 0x00000800)) {
        size += CodedOutputStream
          .computeMessageSize(12, getUserRequest());
      }
      if (((bitField0_ & 0x00001000) == 0x00001000)) {
        size += CodedOutputStream
          .computeMessageSize(13, getRequestSuccess());
      }
      if (((bitField0_ & 0x00002000) == 0x00002000)) {
        size += CodedOutputStream
          .computeMessageSize(14, getRsa());
      }
      if (((bitField0_ & 0x00004000) == 0x00004000)) {
        size += CodedOutputStream
          .computeMessageSize(15, getDsRequest());
      }
      {
        // Example with ports [80, 8080]: 80 is a 1-byte varint and 8080 a 2-byte varint, so
        // dataSize is 3, and the tags below add 2 × 2 = 4, giving 7. A negative port is
        // sign-extended to 10 bytes.
        int dataSize = 0;
        for (int i = 0; i < ports_.size(); i++) {
          dataSize += CodedOutputStream
            .computeInt32SizeNoTag(ports_.get(i).intValue());
        }
        size += dataSize;
        // each unpacked entry of field 16 carries a two-byte tag
        size += 2 * getPortsList().size();
      }
      if (((bitField0_ & 0x00008000) == 0x00008000)) {
        size += CodedOutputStream
          .computeMessageSize(17, getDesktopInfo());
      }
      if (((bitField0_ & 0x00010000) == 0x00010000)) {
        size += CodedOutputStream
          .computeMessageSize(18, getDesktopEvent());
      }
      for (int i = 0; i < providers_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(19, providers_.get(i));
      }
      if (((bitField0_ & 0x00020000) == 0x00020000)) {
        size += CodedOutputStream
          .computeMessageSize(20, getSystemInfo());
      }
      if (((bitField0_ & 0x00040000) == 0x00040000)) {
        size += CodedOutputStream
          .computeMessageSize(21, getNetworkInfo());
      }
      if (((bitField0_ & 0x00080000) == 0x00080000)) {
        size += CodedOutputStream
          .computeMessageSize(22, getSwitchProvider());
      }
      if (((bitField0_ & 0x00100000) == 0x00100000)) {
        size += CodedOutputStream
          .computeMessageSize(23, getSessionServer());
      }
      for (int i = 0; i < files_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(24, files_.get(i));
      }
      if (((bitField0_ & 0x00200000) == 0x00200000)) {
        size += CodedOutputStream
          .computeMessageSize(25, getFileContent());
      }
      if (((bitField0_ & 0x00400000) == 0x00400000)) {
        size += CodedOutputStream
          .computeMessageSize(26, getFileTransferLogin());
      }
      if (((bitField0_ & 0x00800000) == 0x00800000)) {
        size += CodedOutputStream
          .computeMessageSize(27, getFileTransferLoginReturn());
      }
      if (((bitField0_ & 0x01000000) == 0x01000000)) {
        size += CodedOutputStream
          .computeMessageSize(28, getFileTransferData());
      }
      if (((bitField0_ & 0x02000000) == 0x02000000)) {
        size += CodedOutputStream
          .computeMessageSize(29, getFileSendRequest());
      }
      if (((bitField0_ & 0x04000000) == 0x04000000)) {
        size += CodedOutputStream
          .computeMessageSize(30, getFileSendRespond());
      }
      if (((bitField0_ & 0x08000000) == 0x08000000)) {
        size += CodedOutputStream
          .computeMessageSize(31, getFileTransferNotify());
      }
      // Must be added here because writeTo always emits the unknown fields as well.
      size += unknownFields.getSerializedSize();
      // Stored only after the full sum, so an early return above never sees a partial total.
      memoizedSize = size;
      return size;
    }

    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      // Anything that is not a SignalProtocol falls back to the superclass comparison rather than
      // being reported unequal here.
      if (!(obj instanceof SignalProtocol)) {
        return super.equals(obj);
      }
      SignalProtocol other = (SignalProtocol) obj;

      boolean result = true;
      // Presence is compared before the value, so a field set explicitly to its default is not
      // equal to the same field left unset.
      result = result && (hasType() == other.hasType());
      if (hasType()) {
        result = result && (getType()
            == other.getType());
      }
      result = result && (hasVersion() == other.hasVersion());
      if (hasVersion()) {
        result = result && (getVersion()
            == other.getVersion());
      }
      result = result && (hasDataLength() == other.hasDataLength());
      if (hasDataLength()) {
        result = result && (getDataLength()
            == other.getDataLength());
      }
      result = result && (hasDataString() == other.hasDataString());
      if (hasDataString()) {
        result = result && getDataString()
            .equals(other.getDataString());
      }
      result = result && (hasDataBytes() == other.hasDataBytes());
      if (hasDataBytes()) {
        result = result && getDataBytes()
            .equals(other.getDataBytes());
      }
      result = result && (hasDataInt() == other.hasDataInt());
      if (hasDataInt()) {
        result = result && (getDataInt()
            == other.getDataInt());
      }
      result = result && (hasGraphic() == other.hasGraphic());
      if (hasGraphic()) {
        result = result && getGraphic()
            .equals(other.getGraphic());
      }
      result = result && (hasProviderLogin() == other.hasProviderLogin());
      if (hasProviderLogin()) {
        result = result && getProviderLogin()
            .equals(other.getProviderLogin());
      }
      result = result && (hasProviderLoginRespond() == other.hasProviderLoginRespond());
      if (hasProviderLoginRespond()) {
        result = result && getProviderLoginRespond()
            .equals(other.getProviderLoginRespond());
      }
      result = result && (hasUserLogin() == other.hasUserLogin());
      if (hasUserLogin()) {
        result = result && getUserLogin()
            .equals(other.getUserLogin());
      }
      result = result && (hasUserLoginRespond() == other.hasUserLoginRespond());
      if (hasUserLoginRespond()) {
        result = result && getUserLoginRespond()
            .equals(other.getUserLoginRespond());
      }
      result = result && (hasUserRequest() == other.hasUserRequest());
      if (hasUserRequest()) {
        result = result && getUserRequest()
            .equals(other.getUserRequest());
      }
      result = result && (hasRequestSuccess() == other.hasRequestSuccess());
      if (hasRequestSuccess()) {
        result = result && getRequestSuccess()
            .equals(other.getRequestSuccess());
      }
      result = result && (hasRsa() == other.hasRsa());
      if (hasRsa()) {
        result = result && getRsa()
            .equals(other.getRsa());
      }
      result = result && (hasDsRequest() == other.hasDsRequest());
      if (hasDsRequest()) {
        result = result && getDsRequest()
            .equals(other.getDsRequest());
      }
      // List equality is order-sensitive and includes duplicates, so the same ports in a different
      // order make the messages unequal.
      result = result && getPortsList()
          .equals(other.getPortsList());
      result = result && (hasDesktopInfo() == other.hasDesktopInfo());
      if (hasDesktopInfo()) {
        result = result && getDesktopInfo()
            .equals(other.getDesktopInfo());
      }
      result = result && (hasDesktopEvent() == other.hasDesktopEvent());
      if (hasDesktopEvent()) {
        result = result && getDesktopEvent()
            .equals(other.getDesktopEvent());
      }
      // Provider entries are compared one by one with their own equals, in order.
      result = result && getProvidersList()
          .equals(other.getProvidersList());
      result = result && (hasSystemInfo() == other.hasSystemInfo());
      if (hasSystemInfo()) {
        result = result && getSystemInfo()
            .equals(other.getSystemInfo());
      }
      result = result && (hasNetworkInfo() == other.hasNetworkInfo());
      if (hasNetworkInfo()) {
        result = result && getNetworkInfo()
            .equals(other.getNetworkInfo());
      }
      result = result && (hasSwitchProvider() == other.hasSwitchProvider());
      if (hasSwitchProvider()) {
        result = result && getSwitchProvider()
            .equals(other.getSwitchProvider());
      }
      result = result && (hasSessionServer() == other.hasSessionServer());
      if (hasSessionServer()) {
        result = result && getSessionServer()
            .equals(other.getSessionServer());
      }
      result = result && getFilesList()
          .equals(other.getFilesList());
      result = result && (hasFileContent() == other.hasFileContent());
      if (hasFileContent()) {
        result = result && getFileContent()
            .equals(other.getFileContent());
      }
      result = result && (hasFileTransferLogin() == other.hasFileTransferLogin());
      if (hasFileTransferLogin()) {
        result = result && getFileTransferLogin()
            .equals(other.getFileTransferLogin());
      }
      result = result && (hasFileTransferLoginReturn() == other.hasFileTransferLoginReturn());
      if (hasFileTransferLoginReturn()) {
        result = result && getFileTransferLoginReturn()
            .equals(other.getFileTransferLoginReturn());
      }
      result = result && (hasFileTransferData() == other.hasFileTransferData());
      if (hasFileTransferData()) {
        result = result && getFileTransferData()
            .equals(other.getFileTransferData());
      }
      result = result && (hasFileSendRequest() == other.hasFileSendRequest());
      if (hasFileSendRequest()) {
        result = result && getFileSendRequest()
            .equals(other.getFileSendRequest());
      }
      result = result && (hasFileSendRespond() == other.hasFileSendRespond());
      if (hasFileSendRespond()) {
        result = result && getFileSendRespond()
            .equals(other.getFileSendRespond());
      }
      result = result && (hasFileTransferNotify() == other.hasFileTransferNotify());
      if (hasFileTransferNotify()) {
        result = result && getFileTransferNotify()
            .equals(other.getFileTransferNotify());
      }
      // Unknown fields take part in equality, so two messages with identical known fields can
      // still differ.
      result = result && unknownFields.equals(other.unknownFields);
      return result;
    }
  }
}
