/*
 * Defines SignalProtocol, a protocol-buffers message with a required type and version, optional
 * integer, string and byte payloads, many optional nested messages from two companion descriptor
 * classes, and repeated ports, providers and files. Bytes enter through PARSER, which runs the
 * parsing constructor; it fills the fields, sets presence bits and freezes the lists. Values go
 * out through writeTo and getSerializedSize. The Builder holds the same fields in a different bit
 * layout, and buildPartial maps that layout onto the message's. The static block at the end builds
 * the file descriptor and field accessor table that the descriptor and reflection methods read, so
 * it must run before any reflective access.
 */
package com.zalnolio.cchelper.b2b.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageV3;
import java.util.List;
import com.google.protobuf.CodedOutputStream;
import java.io.IOException;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import java.util.Collections;
import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractMessageLite;
import java.util.ArrayList;
import com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocolData.File;
import com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocolData.FileContent;
import com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocolData.FileContentOrBuilder;
import com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocolData.FileOrBuilder;
import com.zalnolio.cchelper.b2b.protos.CChelperFileTransferProtocol.FileSendRequest;
import com.zalnolio.cchelper.b2b.protos.CChelperFileTransferProtocol.FileSendRequestOrBuilder;
import com.zalnolio.cchelper.b2b.protos.CChelperFileTransferProtocol.FileTransferData;
import com.zalnolio.cchelper.b2b.protos.CChelperFileTransferProtocol.FileTransferDataOrBuilder;
import com.zalnolio.cchelper.b2b.protos.CChelperFileTransferProtocol.FileTransferLogin;
import com.zalnolio.cchelper.b2b.protos.CChelperFileTransferProtocol.FileTransferLoginOrBuilder;
import com.zalnolio.cchelper.b2b.protos.CChelperFileTransferProtocol.FileTransferLoginReturn;
import com.zalnolio.cchelper.b2b.protos.CChelperFileTransferProtocol.FileTransferLoginReturnOrBuilder;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

/**
 * Outer holder class: it is never instantiated and only carries the SignalProtocol type, its
 * OrBuilder interface and the descriptor objects built once by the static initializer.
 */
public final class CChelperB2BProtocol {
  /**
   * Descriptor of the SignalProtocol message type, taken as the first message type of the file
   * descriptor in the static block; both getDescriptor methods and the Builder's
   * getDescriptorForType return it.
   */
  private static final com.google.protobuf.Descriptors.Descriptor
      internal_static_com_zalnolio_cchelper_b2b_protos_SignalProtocol_descriptor;
  /**
   * Reflection table pairing each descriptor field with the generated getters and setters; it is
   * created in the static block, but its method lookups are bound only when
   * ensureFieldAccessorsInitialized is first called.
   */
  private static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_com_zalnolio_cchelper_b2b_protos_SignalProtocol_fieldAccessorTable;

  /**
   * The private constructor blocks instantiation; every member here is static or a nested type.
   */
  private CChelperB2BProtocol() {}

  /**
   * Immutable message: after the parsing constructor or buildPartial returns, fields change only
   * through the lazy string caching in getDataString and getDataStringBytes and through the
   * memoized size, hash and initialization results.
   */
  public static final class SignalProtocol extends
      com.google.protobuf.GeneratedMessageV3
      implements SignalProtocolOrBuilder {
    private static final long serialVersionUID = 0L;

    // Used by Builder.buildPartial.
    private SignalProtocol(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
      // Hands the builder to the GeneratedMessageV3 base, which takes over its unknown fields;
      // buildPartial then assigns every declared field and the presence bits directly.
      super(builder);
    }

    // Used by DEFAULT_INSTANCE and by the parsing constructor; sets every field to its default.
    private SignalProtocol() {
      // Scalars start at their zero value with no presence bit, so getType on an empty message
      // returns 0 while hasType returns false.
      type_ = 0;
      version_ = 0;
      // dataLength starts at -1, the same default the descriptor declares for field 3, so
      // getDataLength on a message without that field returns -1 rather than 0.
      dataLength_ = -1;
      // dataString_ is an Object that holds either a String or a ByteString; starting as a String
      // means the default instance needs no UTF-8 decoding.
      dataString_ = "";
      dataBytes_ = com.google.protobuf.ByteString.EMPTY;
      dataInt_ = 0;
      // The three repeated fields share the immutable empty list until parsing or a builder
      // supplies elements, so a message without entries allocates no list.
      ports_ = java.util.Collections.emptyList();
      providers_ = java.util.Collections.emptyList();
      files_ = java.util.Collections.emptyList();
    }

    /**
     * Returns the set collected during parsing or copied from the builder; writeTo,
     * getSerializedSize, equals and hashCode all include it.
     */
    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }

    /**
     * Parsing constructor used only by PARSER: it starts from the defaults of the no-argument
     * constructor, then reads tag and value pairs until the input ends or an end-group tag stops
     * it.
     */
    private SignalProtocol(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      this();
      // Local flags for which repeated lists were replaced by a private ArrayList during this
      // parse; they use the builder's bit positions (0x8000 ports, 0x40000 providers, 0x800000
      // files) and live in a separate variable, so they never collide with the message presence
      // bits in bitField0_ that share 0x8000 and 0x40000.
      int mutable_bitField0_ = 0;
      // Collects fields whose numbers are not declared here, so data from a peer with a newer
      // schema survives a read and rewrite.
      com.google.protobuf.UnknownFieldSet.Builder unknownFields =
          com.google.protobuf.UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        // Each pass reads one field; the same field number may appear any number of times and in
        // any order.
        while (!done) {
          // A tag is the field number shifted left three bits, or-ed with the wire type: tag 58 is
          // field 7 (7 << 3 = 56) plus wire type 2 for a length-delimited value.
          int tag = input.readTag();
          switch (tag) {
            // readTag returns 0 at the end of the input, which ends the loop normally.
            case 0:
              done = true;
              break;
            // The position of default among the cases does not affect matching; an undeclared
            // field is stored in unknownFields, and a false result, returned for an end-group tag,
            // stops the loop.
            default: {
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Tag 8 is field 1, type, as a varint; a later occurrence overwrites an earlier one,
            // so type values 3 then 5 leave type_ at 5.
            case 8: {
              bitField0_ |= 0x00000001;
              type_ = input.readInt32();
              break;
            }
            // Tag 16 is field 2, version; like type, it is required by isInitialized, but the
            // parsing constructor itself does not check that.
            case 16: {
              bitField0_ |= 0x00000002;
              version_ = input.readInt32();
              break;
            }
            // Tag 24 is field 3, dataLength; a negative int32 arrives sign-extended to ten bytes,
            // and readInt32 truncates it back to the 32-bit value.
            case 24: {
              bitField0_ |= 0x00000004;
              dataLength_ = input.readInt32();
              break;
            }
            // Tag 34 is field 4, dataString: the raw bytes are stored without UTF-8 checking, and
            // getDataString decodes them on first use.
            case 34: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000008;
              dataString_ = bs;
              break;
            }
            // Tag 42 is field 5, dataBytes; the ByteString is kept as read and not decoded.
            case 42: {
              bitField0_ |= 0x00000010;
              dataBytes_ = input.readBytes();
              break;
            }
            // Tag 48 is field 6, dataInt, a plain varint; last value wins.
            case 48: {
              bitField0_ |= 0x00000020;
              dataInt_ = input.readInt32();
              break;
            }
            // Tag 58 is field 7, graphic. When the field occurs twice, the second copy is merged
            // into the first instead of replacing it: a first copy setting field a and a second
            // setting field b yields a message with both, and the second copy wins where both set
            // the same field.
            case 58: {
              CChelperB2BProtocolData.DsGraphic.Builder subBuilder = null;
              // The presence bit doubles as the test for whether an earlier copy exists whose
              // builder must absorb the new one.
              if (((bitField0_ & 0x00000040) == 0x00000040)) {
                subBuilder = graphic_.toBuilder();
              }
              graphic_ = input.readMessage(CChelperB2BProtocolData.DsGraphic.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(graphic_);
                graphic_ = subBuilder.buildPartial();
              }
              // The bit is set only after readMessage returns, so a failure inside the nested read
              // leaves graphic marked absent.
              bitField0_ |= 0x00000040;
              break;
            }
            // Tag 66 is field 8, providerLogin, parsed with the same merge-on-repeat pattern under
            // bit 0x80.
            case 66: {
              CChelperB2BProtocolData.ProviderLogin.Builder subBuilder = null;
              if (((bitField0_ & 0x00000080) == 0x00000080)) {
                subBuilder = providerLogin_.toBuilder();
              }
              providerLogin_ = input.readMessage(CChelperB2BProtocolData.ProviderLogin.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(providerLogin_);
                providerLogin_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000080;
              break;
            }
            // Tag 74 is field 9, providerLoginRespond, presence bit 0x100.
            case 74: {
              CChelperB2BProtocolData.ProviderLoginRespond.Builder subBuilder = null;
              if (((bitField0_ & 0x00000100) == 0x00000100)) {
                subBuilder = providerLoginRespond_.toBuilder();
              }
              providerLoginRespond_ = input.readMessage(CChelperB2BProtocolData.ProviderLoginRespond.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(providerLoginRespond_);
                providerLoginRespond_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000100;
              break;
            }
            // Tag 82 is field 10, userLogin, presence bit 0x200.
            case 82: {
              CChelperB2BProtocolData.UserLogin.Builder subBuilder = null;
              if (((bitField0_ & 0x00000200) == 0x00000200)) {
                subBuilder = userLogin_.toBuilder();
              }
              userLogin_ = input.readMessage(CChelperB2BProtocolData.UserLogin.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(userLogin_);
                userLogin_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000200;
              break;
            }
            // Tag 90 is field 11, userLoginRespond, presence bit 0x400.
            case 90: {
              CChelperB2BProtocolData.UserLoginRespond.Builder subBuilder = null;
              if (((bitField0_ & 0x00000400) == 0x00000400)) {
                subBuilder = userLoginRespond_.toBuilder();
              }
              userLoginRespond_ = input.readMessage(CChelperB2BProtocolData.UserLoginRespond.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(userLoginRespond_);
                userLoginRespond_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000400;
              break;
            }
            // Tag 98 is field 12, userRequest, presence bit 0x800.
            case 98: {
              CChelperB2BProtocolData.UserRequest.Builder subBuilder = null;
              if (((bitField0_ & 0x00000800) == 0x00000800)) {
                subBuilder = userRequest_.toBuilder();
              }
              userRequest_ = input.readMessage(CChelperB2BProtocolData.UserRequest.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(userRequest_);
                userRequest_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000800;
              break;
            }
            // Tag 106 is field 13, requestSuccess, presence bit 0x1000.
            case 106: {
              CChelperB2BProtocolData.RequestSuccess.Builder subBuilder = null;
              if (((bitField0_ & 0x00001000) == 0x00001000)) {
                subBuilder = requestSuccess_.toBuilder();
              }
              requestSuccess_ = input.readMessage(CChelperB2BProtocolData.RequestSuccess.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(requestSuccess_);
                requestSuccess_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00001000;
              break;
            }
            // Tag 114 is field 14, rsa, presence bit 0x2000.
            case 114: {
              CChelperB2BProtocolData.RSA.Builder subBuilder = null;
              if (((bitField0_ & 0x00002000) == 0x00002000)) {
                subBuilder = rsa_.toBuilder();
              }
              rsa_ = input.readMessage(CChelperB2BProtocolData.RSA.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(rsa_);
                rsa_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00002000;
              break;
            }
            // Tag 122 is field 15, dsRequest, presence bit 0x4000, the last bit before the message
            // layout skips the repeated field 16.
            case 122: {
              CChelperB2BProtocolData.DesktopSharedRequest.Builder subBuilder = null;
              if (((bitField0_ & 0x00004000) == 0x00004000)) {
                subBuilder = dsRequest_.toBuilder();
              }
              dsRequest_ = input.readMessage(CChelperB2BProtocolData.DesktopSharedRequest.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(dsRequest_);
                dsRequest_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00004000;
              break;
            }
            // Tag 128 is field 16, ports, one unpacked varint per tag; the first element swaps the
            // shared empty list for a private ArrayList and records that in the local flag.
            case 128: {
              if (!((mutable_bitField0_ & 0x00008000) == 0x00008000)) {
                ports_ = new java.util.ArrayList<java.lang.Integer>();
                mutable_bitField0_ |= 0x00008000;
              }
              ports_.add(input.readInt32());
              break;
            }
            // Tag 130 is field 16 in packed form, a length prefix followed by varints. For the
            // bytes 0x82 0x01 0x03 0x50 0xBB 0x03, the tag is 130, the length is 3, and the values
            // decode to ports 80 and 443.
            case 130: {
              int length = input.readRawVarint32();
              // pushLimit keeps the loop from reading past the packed run, and popLimit afterwards
              // restores the outer message's limit.
              int limit = input.pushLimit(length);
              // The list is allocated only for a non-empty run, so an empty packed field keeps the
              // shared empty list; packed and unpacked entries for field 16 append to the same
              // list.
              if (!((mutable_bitField0_ & 0x00008000) == 0x00008000) && input.getBytesUntilLimit() > 0) {
                ports_ = new java.util.ArrayList<java.lang.Integer>();
                mutable_bitField0_ |= 0x00008000;
              }
              while (input.getBytesUntilLimit() > 0) {
                ports_.add(input.readInt32());
              }
              input.popLimit(limit);
              break;
            }
            // Tag 138 is field 17, desktopInfo; in the message layout it takes bit 0x8000, one
            // position lower than in the builder, because ports has no presence bit.
            case 138: {
              CChelperB2BProtocolData.DesktopInfo.Builder subBuilder = null;
              if (((bitField0_ & 0x00008000) == 0x00008000)) {
                subBuilder = desktopInfo_.toBuilder();
              }
              desktopInfo_ = input.readMessage(CChelperB2BProtocolData.DesktopInfo.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(desktopInfo_);
                desktopInfo_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00008000;
              break;
            }
            // Tag 146 is field 18, desktopEvent, message bit 0x10000.
            case 146: {
              CChelperB2BProtocolData.DsEvent.Builder subBuilder = null;
              if (((bitField0_ & 0x00010000) == 0x00010000)) {
                subBuilder = desktopEvent_.toBuilder();
              }
              desktopEvent_ = input.readMessage(CChelperB2BProtocolData.DsEvent.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(desktopEvent_);
                desktopEvent_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00010000;
              break;
            }
            // Tag 154 is field 19, providers: each occurrence appends one new element in wire
            // order, and elements are never merged with each other.
            case 154: {
              if (!((mutable_bitField0_ & 0x00040000) == 0x00040000)) {
                providers_ = new java.util.ArrayList<CChelperB2BProtocolData.Provider>();
                mutable_bitField0_ |= 0x00040000;
              }
              providers_.add(
                  input.readMessage(CChelperB2BProtocolData.Provider.PARSER, extensionRegistry));
              break;
            }
            // Tag 162 is field 20, systemInfo, message bit 0x20000, two positions below its
            // builder bit after skipping fields 16 and 19.
            case 162: {
              CChelperB2BProtocolData.SystemInfo.Builder subBuilder = null;
              if (((bitField0_ & 0x00020000) == 0x00020000)) {
                subBuilder = systemInfo_.toBuilder();
              }
              systemInfo_ = input.readMessage(CChelperB2BProtocolData.SystemInfo.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(systemInfo_);
                systemInfo_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00020000;
              break;
            }
            // Tag 170 is field 21, networkInfo, message bit 0x40000; the same value marks the
            // providers list in the local flags, which are a different variable.
            case 170: {
              CChelperB2BProtocolData.NetworkInfo.Builder subBuilder = null;
              if (((bitField0_ & 0x00040000) == 0x00040000)) {
                subBuilder = networkInfo_.toBuilder();
              }
              networkInfo_ = input.readMessage(CChelperB2BProtocolData.NetworkInfo.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(networkInfo_);
                networkInfo_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00040000;
              break;
            }
            // Tag 178 is field 22, switchProvider, message bit 0x80000.
            case 178: {
              CChelperB2BProtocolData.SwitchProvider.Builder subBuilder = null;
              if (((bitField0_ & 0x00080000) == 0x00080000)) {
                subBuilder = switchProvider_.toBuilder();
              }
              switchProvider_ = input.readMessage(CChelperB2BProtocolData.SwitchProvider.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(switchProvider_);
                switchProvider_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00080000;
              break;
            }
            // Tag 186 is field 23, sessionServer, message bit 0x100000.
            case 186: {
              CChelperB2BProtocolData.SessionServer.Builder subBuilder = null;
              if (((bitField0_ & 0x00100000) == 0x00100000)) {
                subBuilder = sessionServer_.toBuilder();
              }
              sessionServer_ = input.readMessage(CChelperB2BProtocolData.SessionServer.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(sessionServer_);
                sessionServer_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00100000;
              break;
            }
            // Tag 194 is field 24, files, appended one element per occurrence like providers.
            case 194: {
              if (!((mutable_bitField0_ & 0x00800000) == 0x00800000)) {
                files_ = new java.util.ArrayList<CChelperB2BProtocolData.File>();
                mutable_bitField0_ |= 0x00800000;
              }
              files_.add(
                  input.readMessage(CChelperB2BProtocolData.File.PARSER, extensionRegistry));
              break;
            }
            // Tag 202 is field 25, fileContent; from here the message bits are three positions
            // below the builder bits, so 0x200000 here corresponds to 0x1000000 in the builder.
            case 202: {
              CChelperB2BProtocolData.FileContent.Builder subBuilder = null;
              if (((bitField0_ & 0x00200000) == 0x00200000)) {
                subBuilder = fileContent_.toBuilder();
              }
              fileContent_ = input.readMessage(CChelperB2BProtocolData.FileContent.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(fileContent_);
                fileContent_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00200000;
              break;
            }
            // Tag 210 is field 26, fileTransferLogin, a message type from the file-transfer
            // descriptor class, message bit 0x400000.
            case 210: {
              CChelperFileTransferProtocol.FileTransferLogin.Builder subBuilder = null;
              if (((bitField0_ & 0x00400000) == 0x00400000)) {
                subBuilder = fileTransferLogin_.toBuilder();
              }
              fileTransferLogin_ = input.readMessage(CChelperFileTransferProtocol.FileTransferLogin.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(fileTransferLogin_);
                fileTransferLogin_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00400000;
              break;
            }
            // Tag 218 is field 27, fileTransferLoginReturn, message bit 0x800000.
            case 218: {
              CChelperFileTransferProtocol.FileTransferLoginReturn.Builder subBuilder = null;
              if (((bitField0_ & 0x00800000) == 0x00800000)) {
                subBuilder = fileTransferLoginReturn_.toBuilder();
              }
              fileTransferLoginReturn_ = input.readMessage(CChelperFileTransferProtocol.FileTransferLoginReturn.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(fileTransferLoginReturn_);
                fileTransferLoginReturn_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00800000;
              break;
            }
            // Tag 226 is field 28, fileTransferData, message bit 0x1000000.
            case 226: {
              CChelperFileTransferProtocol.FileTransferData.Builder subBuilder = null;
              if (((bitField0_ & 0x01000000) == 0x01000000)) {
                subBuilder = fileTransferData_.toBuilder();
              }
              fileTransferData_ = input.readMessage(CChelperFileTransferProtocol.FileTransferData.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(fileTransferData_);
                fileTransferData_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x01000000;
              break;
            }
            // Tag 234 is field 29, fileSendRequest, message bit 0x2000000.
            case 234: {
              CChelperFileTransferProtocol.FileSendRequest.Builder subBuilder = null;
              if (((bitField0_ & 0x02000000) == 0x02000000)) {
                subBuilder = fileSendRequest_.toBuilder();
              }
              fileSendRequest_ = input.readMessage(CChelperFileTransferProtocol.FileSendRequest.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(fileSendRequest_);
                fileSendRequest_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x02000000;
              break;
            }
            // Tag 242 is field 30, fileSendRespond, message bit 0x4000000.
            case 242: {
              CChelperFileTransferProtocol.FileSendRespond.Builder subBuilder = null;
              if (((bitField0_ & 0x04000000) == 0x04000000)) {
                subBuilder = fileSendRespond_.toBuilder();
              }
              fileSendRespond_ = input.readMessage(CChelperFileTransferProtocol.FileSendRespond.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(fileSendRespond_);
                fileSendRespond_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x04000000;
              break;
            }
            // Tag 250 is field 31, fileTransferNotify, message bit 0x8000000, the highest presence
            // bit the message uses.
            case 250: {
              CChelperFileTransferProtocol.FileTransferNotify.Builder subBuilder = null;
              if (((bitField0_ & 0x08000000) == 0x08000000)) {
                subBuilder = fileTransferNotify_.toBuilder();
              }
              fileTransferNotify_ = input.readMessage(CChelperFileTransferProtocol.FileTransferNotify.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(fileTransferNotify_);
                fileTransferNotify_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x08000000;
              break;
            }
          }
        }
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // The partly filled message is attached to the exception before the finally block runs;
        // that block then freezes its lists and unknown fields, so a caller reading the unfinished
        // message sees a consistent object.
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        // Any other I/O failure is wrapped so callers only need to handle
        // InvalidProtocolBufferException, again with the partial message attached.
        throw new com.google.protobuf.InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        // Only lists replaced during this parse are wrapped as unmodifiable; untouched lists are
        // still the shared immutable empty list.
        if (((mutable_bitField0_ & 0x00008000) == 0x00008000)) {
          ports_ = java.util.Collections.unmodifiableList(ports_);
        }
        if (((mutable_bitField0_ & 0x00040000) == 0x00040000)) {
          providers_ = java.util.Collections.unmodifiableList(providers_);
        }
        if (((mutable_bitField0_ & 0x00800000) == 0x00800000)) {
          files_ = java.util.Collections.unmodifiableList(files_);
        }
        // Unknown fields are built on success and on failure alike, so the message never keeps a
        // null set.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    /**
     * Same descriptor object the static block stored; it is valid only after the outer class has
     * finished initializing.
     */
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return CChelperB2BProtocol.internal_static_com_zalnolio_cchelper_b2b_protos_SignalProtocol_descriptor;
    }

    /**
     * Binds the reflection table lazily on first reflective access; the names in the static block
     * must match the getter and setter names of this class and its Builder.
     */
    @java.lang.Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return CChelperB2BProtocol.internal_static_com_zalnolio_cchelper_b2b_protos_SignalProtocol_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              SignalProtocol.class, Builder.class);
    }

    /**
     * Presence bits in the message layout: fields 1 to 15 use bits 0 to 14, fields 17 and 18 use
     * bits 15 and 16, fields 20 to 23 use bits 17 to 20, and fields 25 to 31 use bits 21 to 27,
     * for 28 bits in all, since the repeated fields 16, 19 and 24 have none.
     */
    private int bitField0_;
    /**
     * Holds 0 when absent, so callers must test hasType to tell "not sent" from an explicit 0.
     */
    private int type_;
    
    @java.lang.Override
    public boolean hasType() {
      // Bit 0 records that type was read or set, even when the value equals the default 0.
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
   
    @java.lang.Override
    public int getType() {
      return type_;
    }

    /**
     * Required like type; isInitialized rejects a message without it.
     */
    private int version_;
    
    @java.lang.Override
    public boolean hasVersion() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
   
    @java.lang.Override
    public int getVersion() {
      return version_;
    }

    /**
     * Holds -1 when absent, matching the declared default.
     */
    private int dataLength_;
    
    @java.lang.Override
    public boolean hasDataLength() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
   
    @java.lang.Override
    public int getDataLength() {
      return dataLength_;
    }

    /**
     * volatile so that a String cached by getDataString on one thread is fully visible to other
     * threads reading the same message.
     */
    private volatile java.lang.Object dataString_;
    
    @java.lang.Override
    public boolean hasDataString() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }

    /**
     * Raw byte payload of field 5, the empty ByteString when absent.
     */
    private com.google.protobuf.ByteString dataBytes_;
    private int dataInt_;
    /**
     * Unmodifiable after parsing or buildPartial, or the shared empty list; getPortsList hands it
     * out directly.
     */
    private java.util.List<java.lang.Integer> ports_;
    /**
     * Provider elements in wire or insertion order; the same list backs both the typed list getter
     * and the OrBuilder list getter.
     */
    private java.util.List<CChelperB2BProtocolData.Provider> providers_;
    private java.util.List<CChelperB2BProtocolData.File> files_;
    /**
     * Nested message fields may be null in a built message when never set; the getters substitute
     * the type's default instance, so callers never see null.
     */
    private CChelperB2BProtocolData.DsGraphic graphic_;
    private CChelperB2BProtocolData.ProviderLogin providerLogin_;
    private CChelperB2BProtocolData.ProviderLoginRespond providerLoginRespond_;
    private CChelperB2BProtocolData.UserLogin userLogin_;
    private CChelperB2BProtocolData.UserLoginRespond userLoginRespond_;
    private CChelperB2BProtocolData.UserRequest userRequest_;
    private CChelperB2BProtocolData.RequestSuccess requestSuccess_;
    private CChelperB2BProtocolData.RSA rsa_;
    private CChelperB2BProtocolData.DesktopSharedRequest dsRequest_;
    private CChelperB2BProtocolData.DesktopInfo desktopInfo_;
    private CChelperB2BProtocolData.DsEvent desktopEvent_;
    private CChelperB2BProtocolData.SystemInfo systemInfo_;
    private CChelperB2BProtocolData.NetworkInfo networkInfo_;
    private CChelperB2BProtocolData.SwitchProvider switchProvider_;
    private CChelperB2BProtocolData.SessionServer sessionServer_;
    private CChelperB2BProtocolData.FileContent fileContent_;
    private CChelperFileTransferProtocol.FileTransferLogin fileTransferLogin_;
    private CChelperFileTransferProtocol.FileTransferLoginReturn fileTransferLoginReturn_;
    private CChelperFileTransferProtocol.FileTransferData fileTransferData_;
    private CChelperFileTransferProtocol.FileSendRequest fileSendRequest_;
    private CChelperFileTransferProtocol.FileSendRespond fileSendRespond_;
    private CChelperFileTransferProtocol.FileTransferNotify fileTransferNotify_;
  /**
   * Decodes the stored bytes on first use. The String is cached only when the bytes are valid
   * UTF-8; otherwise each call decodes again and the original bytes are kept for exact
   * re-serialization.
   */
  @java.lang.Override
  public String getDataString() {
    Object dataString_ = this.dataString_;
    String s;
    if (dataString_ instanceof String) {
      s = (String) dataString_;
    } else {
      ByteString string = (ByteString) dataString_;
      s = string.toStringUtf8();
      // For bytes that are not valid UTF-8, toStringUtf8 substitutes replacement characters, and
      // caching that String would change what getDataStringBytes and writeTo later emit.
      if (string.isValidUtf8()) {
        this.dataString_ = s;
      }
    }
    return s;
  }
  /**
   * Reverse of getDataString: encodes a cached String to UTF-8 once and keeps the ByteString in
   * its place.
   */
  @java.lang.Override
  public ByteString getDataStringBytes() {
    Object dataString_ = this.dataString_;
    ByteString string;
    if (dataString_ instanceof String) {
      string = ByteString.copyFromUtf8((String) dataString_);
      this.dataString_ = string;
    } else {
      string = (ByteString) dataString_;
    }
    return string;
  }
  @java.lang.Override
  public boolean hasDataBytes() {
    // The != 0 test is equivalent to the == mask form used elsewhere for a single-bit mask.
    return ((bitField0_ & 0x00000010) != 0);
  }
  @java.lang.Override
  public ByteString getDataBytes() {
    return dataBytes_;
  }
  @java.lang.Override
  public boolean hasDataInt() {
    return ((bitField0_ & 0x00000020) != 0);
  }
  @java.lang.Override
  public int getDataInt() {
    return dataInt_;
  }
  @java.lang.Override
  public boolean hasGraphic() {
    return ((bitField0_ & 0x00000040) != 0);
  }
  @java.lang.Override
  public CChelperB2BProtocolData.DsGraphic getGraphic() {
    return graphic_ == null ? CChelperB2BProtocolData.DsGraphic.getDefaultInstance() : graphic_;
  }
  /**
   * The message is its own OrBuilder view, so this returns the same object as getGraphic.
   */
  @java.lang.Override
  public CChelperB2BProtocolData.DsGraphicOrBuilder getGraphicOrBuilder() {
    return graphic_ == null ? CChelperB2BProtocolData.DsGraphic.getDefaultInstance() : graphic_;
  }
  @java.lang.Override
  public boolean hasProviderLogin() {
    return ((bitField0_ & 0x00000080) != 0);
  }
  @java.lang.Override
  public CChelperB2BProtocolData.ProviderLogin getProviderLogin() {
    // Null means never set; the default instance is returned instead, and hasProviderLogin
    // distinguishes the two.
    return providerLogin_ == null ? CChelperB2BProtocolData.ProviderLogin.getDefaultInstance() : providerLogin_;
  }
  @java.lang.Override
  public CChelperB2BProtocolData.ProviderLoginOrBuilder getProviderLoginOrBuilder() {
    return providerLogin_ == null ? CChelperB2BProtocolData.ProviderLogin.getDefaultInstance() : providerLogin_;
  }
  @java.lang.Override
  public boolean hasProviderLoginRespond() {
    return ((bitField0_ & 0x00000100) != 0);
  }
  @java.lang.Override
  public CChelperB2BProtocolData.ProviderLoginRespond getProviderLoginRespond() {
    return providerLoginRespond_ == null ? CChelperB2BProtocolData.ProviderLoginRespond.getDefaultInstance() : providerLoginRespond_;
  }
  @java.lang.Override
  public CChelperB2BProtocolData.ProviderLoginRespondOrBuilder getProviderLoginRespondOrBuilder() {
    return providerLoginRespond_ == null ? CChelperB2BProtocolData.ProviderLoginRespond.getDefaultInstance() : providerLoginRespond_;
  }
  @java.lang.Override
  public boolean hasUserLogin() {
    return ((bitField0_ & 0x00000200) != 0);
  }
  @java.lang.Override
  public CChelperB2BProtocolData.UserLogin getUserLogin() {
    // Same null-to-default rule as the other nested getters.
    return userLogin_ == null ? CChelperB2BProtocolData.UserLogin.getDefaultInstance() : userLogin_;
  }
  @java.lang.Override
  public CChelperB2BProtocolData.UserLoginOrBuilder getUserLoginOrBuilder() {
    return userLogin_ == null ? CChelperB2BProtocolData.UserLogin.getDefaultInstance() : userLogin_;
  }
  @java.lang.Override
  public boolean hasUserLoginRespond() {
    return ((bitField0_ & 0x00000400) != 0);
  }
  @java.lang.Override
  public CChelperB2BProtocolData.UserLoginRespond getUserLoginRespond() {
    return userLoginRespond_ == null ? CChelperB2BProtocolData.UserLoginRespond.getDefaultInstance() : userLoginRespond_;
  }
  @java.lang.Override
  public CChelperB2BProtocolData.UserLoginRespondOrBuilder getUserLoginRespondOrBuilder() {
    return userLoginRespond_ == null ? CChelperB2BProtocolData.UserLoginRespond.getDefaultInstance() : userLoginRespond_;
  }
  @java.lang.Override
  public boolean hasUserRequest() {
    return ((bitField0_ & 0x00000800) != 0);
  }
  @java.lang.Override
  public CChelperB2BProtocolData.UserRequest getUserRequest() {
    return userRequest_ == null ? CChelperB2BProtocolData.UserRequest.getDefaultInstance() : userRequest_;
  }
  @java.lang.Override
  public CChelperB2BProtocolData.UserRequestOrBuilder getUserRequestOrBuilder() {
    return userRequest_ == null ? CChelperB2BProtocolData.UserRequest.getDefaultInstance() : userRequest_;
  }
  @java.lang.Override
  public boolean hasRequestSuccess() {
    return ((bitField0_ & 0x00001000) != 0);
  }
  @java.lang.Override
  public CChelperB2BProtocolData.RequestSuccess getRequestSuccess() {
    return requestSuccess_ == null ? CChelperB2BProtocolData.RequestSuccess.getDefaultInstance() : requestSuccess_;
  }
  @java.lang.Override
  public CChelperB2BProtocolData.RequestSuccessOrBuilder getRequestSuccessOrBuilder() {
    return requestSuccess_ == null ? CChelperB2BProtocolData.RequestSuccess.getDefaultInstance() : requestSuccess_;
  }
  @java.lang.Override
  public boolean hasRsa() {
    return ((bitField0_ & 0x00002000) != 0);
  }
  @java.lang.Override
  public CChelperB2BProtocolData.RSA getRsa() {
    // Returns the default RSA message when field 14 is absent; reading it does not set the
    // presence bit.
    return rsa_ == null ? CChelperB2BProtocolData.RSA.getDefaultInstance() : rsa_;
  }
  @java.lang.Override
  public CChelperB2BProtocolData.RSAOrBuilder getRsaOrBuilder() {
    return rsa_ == null ? CChelperB2BProtocolData.RSA.getDefaultInstance() : rsa_;
  }
  @java.lang.Override
  public boolean hasDsRequest() {
    return ((bitField0_ & 0x00004000) != 0);
  }
  @java.lang.Override
  public CChelperB2BProtocolData.DesktopSharedRequest getDsRequest() {
    // Same null-to-default substitution for the field-15 request message.
    return dsRequest_ == null ? CChelperB2BProtocolData.DesktopSharedRequest.getDefaultInstance() : dsRequest_;
  }
  @java.lang.Override
  public CChelperB2BProtocolData.DesktopSharedRequestOrBuilder getDsRequestOrBuilder() {
    return dsRequest_ == null ? CChelperB2BProtocolData.DesktopSharedRequest.getDefaultInstance() : dsRequest_;
  }
  @java.lang.Override
  public List<Integer>
      getPortsList() {
    // Returns the internal list itself, which is unmodifiable, so a caller's add or set throws
    // instead of changing the message.
    return ports_;
  }
  @java.lang.Override
  public int getPortsCount() {
    return ports_.size();
  }
  @java.lang.Override
  public int getPorts(int index) {
    // Unboxes the Integer at index; an index outside 0 to getPortsCount()-1 throws
    // IndexOutOfBoundsException from the list.
    return ports_.get(index);
  }
  @java.lang.Override
  public boolean hasDesktopInfo() {
    return ((bitField0_ & 0x00008000) != 0);
  }
  @java.lang.Override
  public CChelperB2BProtocolData.DesktopInfo getDesktopInfo() {
    return desktopInfo_ == null ? CChelperB2BProtocolData.DesktopInfo.getDefaultInstance() : desktopInfo_;
  }
  @java.lang.Override
  public CChelperB2BProtocolData.DesktopInfoOrBuilder getDesktopInfoOrBuilder() {
    return desktopInfo_ == null ? CChelperB2BProtocolData.DesktopInfo.getDefaultInstance() : desktopInfo_;
  }
  @java.lang.Override
  public boolean hasDesktopEvent() {
    return ((bitField0_ & 0x00010000) != 0);
  }
  @java.lang.Override
  public CChelperB2BProtocolData.DsEvent getDesktopEvent() {
    return desktopEvent_ == null ? CChelperB2BProtocolData.DsEvent.getDefaultInstance() : desktopEvent_;
  }
  @java.lang.Override
  public CChelperB2BProtocolData.DsEventOrBuilder getDesktopEventOrBuilder() {
    return desktopEvent_ == null ? CChelperB2BProtocolData.DsEvent.getDefaultInstance() : desktopEvent_;
  }
  @java.lang.Override
  public List<CChelperB2BProtocolData.Provider> getProvidersList() {
    // Returns the internal unmodifiable list without copying.
    return providers_;
  }
  @java.lang.Override
  public List<? extends CChelperB2BProtocolData.ProviderOrBuilder> 
      getProvidersOrBuilderList() {
    // Same list as getProvidersList, viewed through the OrBuilder interface.
    return providers_;
  }
  @java.lang.Override
  public int getProvidersCount() {
    return providers_.size();
  }
  @java.lang.Override
  public CChelperB2BProtocolData.Provider getProviders(int index) {
    return providers_.get(index);
  }
  @java.lang.Override
  public CChelperB2BProtocolData.ProviderOrBuilder getProvidersOrBuilder(
      int index) {
    return providers_.get(index);
  }
  @java.lang.Override
  public boolean hasSystemInfo() {
    return ((bitField0_ & 0x00020000) != 0);
  }
  @java.lang.Override
  public CChelperB2BProtocolData.SystemInfo getSystemInfo() {
    return systemInfo_ == null ? CChelperB2BProtocolData.SystemInfo.getDefaultInstance() : systemInfo_;
  }
  @java.lang.Override
  public CChelperB2BProtocolData.SystemInfoOrBuilder getSystemInfoOrBuilder() {
    return systemInfo_ == null ? CChelperB2BProtocolData.SystemInfo.getDefaultInstance() : systemInfo_;
  }
  @java.lang.Override
  public boolean hasNetworkInfo() {
    return ((bitField0_ & 0x00040000) != 0);
  }
  @java.lang.Override
  public CChelperB2BProtocolData.NetworkInfo getNetworkInfo() {
    return networkInfo_ == null ? CChelperB2BProtocolData.NetworkInfo.getDefaultInstance() : networkInfo_;
  }
  @java.lang.Override
  public CChelperB2BProtocolData.NetworkInfoOrBuilder getNetworkInfoOrBuilder() {
    return networkInfo_ == null ? CChelperB2BProtocolData.NetworkInfo.getDefaultInstance() : networkInfo_;
  }
  @java.lang.Override
  public boolean hasSwitchProvider() {
    return ((bitField0_ & 0x00080000) != 0);
  }
  @java.lang.Override
  public CChelperB2BProtocolData.SwitchProvider getSwitchProvider() {
    return switchProvider_ == null ? CChelperB2BProtocolData.SwitchProvider.getDefaultInstance() : switchProvider_;
  }
  @java.lang.Override
  public CChelperB2BProtocolData.SwitchProviderOrBuilder getSwitchProviderOrBuilder() {
    return switchProvider_ == null ? CChelperB2BProtocolData.SwitchProvider.getDefaultInstance() : switchProvider_;
  }
  @java.lang.Override
  public boolean hasSessionServer() {
    return ((bitField0_ & 0x00100000) != 0);
  }
  @java.lang.Override
  public CChelperB2BProtocolData.SessionServer getSessionServer() {
    return sessionServer_ == null ? CChelperB2BProtocolData.SessionServer.getDefaultInstance() : sessionServer_;
  }
  @java.lang.Override
  public CChelperB2BProtocolData.SessionServerOrBuilder getSessionServerOrBuilder() {
    return sessionServer_ == null ? CChelperB2BProtocolData.SessionServer.getDefaultInstance() : sessionServer_;
  }
  @java.lang.Override
  public List<CChelperB2BProtocolData.File> getFilesList() {
    // Internal unmodifiable list of File messages, in wire or insertion order.
    return files_;
  }
  @java.lang.Override
  public List<? extends CChelperB2BProtocolData.FileOrBuilder> 
      getFilesOrBuilderList() {
    return files_;
  }
  @java.lang.Override
  public int getFilesCount() {
    return files_.size();
  }
  @java.lang.Override
  public CChelperB2BProtocolData.File getFiles(int index) {
    return files_.get(index);
  }
  @java.lang.Override
  public CChelperB2BProtocolData.FileOrBuilder getFilesOrBuilder(
      int index) {
    return files_.get(index);
  }
  @java.lang.Override
  public boolean hasFileContent() {
    return ((bitField0_ & 0x00200000) != 0);
  }
  @java.lang.Override
  public CChelperB2BProtocolData.FileContent getFileContent() {
    // Null-to-default substitution for field 25, as with the other nested getters.
    return fileContent_ == null ? CChelperB2BProtocolData.FileContent.getDefaultInstance() : fileContent_;
  }
  @java.lang.Override
  public CChelperB2BProtocolData.FileContentOrBuilder getFileContentOrBuilder() {
    return fileContent_ == null ? CChelperB2BProtocolData.FileContent.getDefaultInstance() : fileContent_;
  }
  @java.lang.Override
  public boolean hasFileTransferLogin() {
    return ((bitField0_ & 0x00400000) != 0);
  }
  @java.lang.Override
  public CChelperFileTransferProtocol.FileTransferLogin getFileTransferLogin() {
    // Returns the default FileTransferLogin when field 26 is absent.
    return fileTransferLogin_ == null ? CChelperFileTransferProtocol.FileTransferLogin.getDefaultInstance() : fileTransferLogin_;
  }
  @java.lang.Override
  public CChelperFileTransferProtocol.FileTransferLoginOrBuilder getFileTransferLoginOrBuilder() {
    return fileTransferLogin_ == null ? CChelperFileTransferProtocol.FileTransferLogin.getDefaultInstance() : fileTransferLogin_;
  }
  @java.lang.Override
  public boolean hasFileTransferLoginReturn() {
    return ((bitField0_ & 0x00800000) != 0);
  }
  @java.lang.Override
  public CChelperFileTransferProtocol.FileTransferLoginReturn getFileTransferLoginReturn() {
    return fileTransferLoginReturn_ == null ? CChelperFileTransferProtocol.FileTransferLoginReturn.getDefaultInstance() : fileTransferLoginReturn_;
  }
  @java.lang.Override
  public CChelperFileTransferProtocol.FileTransferLoginReturnOrBuilder getFileTransferLoginReturnOrBuilder() {
    return fileTransferLoginReturn_ == null ? CChelperFileTransferProtocol.FileTransferLoginReturn.getDefaultInstance() : fileTransferLoginReturn_;
  }
  @java.lang.Override
  public boolean hasFileTransferData() {
    return ((bitField0_ & 0x01000000) != 0);
  }
  @java.lang.Override
  public CChelperFileTransferProtocol.FileTransferData getFileTransferData() {
    return fileTransferData_ == null ? CChelperFileTransferProtocol.FileTransferData.getDefaultInstance() : fileTransferData_;
  }
  @java.lang.Override
  public CChelperFileTransferProtocol.FileTransferDataOrBuilder getFileTransferDataOrBuilder() {
    return fileTransferData_ == null ? CChelperFileTransferProtocol.FileTransferData.getDefaultInstance() : fileTransferData_;
  }
  @java.lang.Override
  public boolean hasFileSendRequest() {
    return ((bitField0_ & 0x02000000) != 0);
  }
  @java.lang.Override
  public CChelperFileTransferProtocol.FileSendRequest getFileSendRequest() {
    return fileSendRequest_ == null ? CChelperFileTransferProtocol.FileSendRequest.getDefaultInstance() : fileSendRequest_;
  }
  @java.lang.Override
  public CChelperFileTransferProtocol.FileSendRequestOrBuilder getFileSendRequestOrBuilder() {
    return fileSendRequest_ == null ? CChelperFileTransferProtocol.FileSendRequest.getDefaultInstance() : fileSendRequest_;
  }
  @java.lang.Override
  public boolean hasFileSendRespond() {
    return ((bitField0_ & 0x04000000) != 0);
  }
  @java.lang.Override
  public CChelperFileTransferProtocol.FileSendRespond getFileSendRespond() {
    return fileSendRespond_ == null ? CChelperFileTransferProtocol.FileSendRespond.getDefaultInstance() : fileSendRespond_;
  }
  @java.lang.Override
  public CChelperFileTransferProtocol.FileSendRespondOrBuilder getFileSendRespondOrBuilder() {
    return fileSendRespond_ == null ? CChelperFileTransferProtocol.FileSendRespond.getDefaultInstance() : fileSendRespond_;
  }
  @java.lang.Override
  public boolean hasFileTransferNotify() {
    return ((bitField0_ & 0x08000000) != 0);
  }
  @java.lang.Override
  public CChelperFileTransferProtocol.FileTransferNotify getFileTransferNotify() {
    // Returns the default FileTransferNotify when field 31 is absent.
    return fileTransferNotify_ == null ? CChelperFileTransferProtocol.FileTransferNotify.getDefaultInstance() : fileTransferNotify_;
  }
  @java.lang.Override
  public CChelperFileTransferProtocol.FileTransferNotifyOrBuilder getFileTransferNotifyOrBuilder() {
    return fileTransferNotify_ == null ? CChelperFileTransferProtocol.FileTransferNotify.getDefaultInstance() : fileTransferNotify_;
  }

  // -1 = not yet computed, 0 = not initialized, 1 = initialized
  private byte memoizedIsInitialized = -1;
  /**
   * A message is initialized when both required fields are present and each present nested
   * message, and every provider and file element, reports itself initialized; the result is
   * computed once and memoized.
   */
  @java.lang.Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    // A cached 1 or 0 short-circuits the walk, which is sound because the message cannot change
    // after construction.
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    // Field 1 is required; a message built or parsed without it fails here, which makes build and
    // parseFrom throw.
    if (!hasType()) {
      memoizedIsInitialized = 0;
      return false;
    }
    // Field 2 is the other required field.
    if (!hasVersion()) {
      memoizedIsInitialized = 0;
      return false;
    }
    // Absent nested messages are not checked at all; only present ones must meet their own
    // required-field rules.
    if (hasGraphic()) {
      if (!getGraphic().isInitialized()) {
        memoizedIsInitialized = 0;
        return false;
      }
    }
    if (hasProviderLogin()) {
      if (!getProviderLogin().isInitialized()) {
        memoizedIsInitialized = 0;
        return false;
      }
    }
    if (hasProviderLoginRespond()) {
      if (!getProviderLoginRespond().isInitialized()) {
        memoizedIsInitialized = 0;
        return false;
      }
    }
    if (hasUserLogin()) {
      if (!getUserLogin().isInitialized()) {
        memoizedIsInitialized = 0;
        return false;
      }
    }
    if (hasUserLoginRespond()) {
      if (!getUserLoginRespond().isInitialized()) {
        memoizedIsInitialized = 0;
        return false;
      }
    }
    if (hasUserRequest()) {
      if (!getUserRequest().isInitialized()) {
        memoizedIsInitialized = 0;
        return false;
      }
    }
    if (hasRequestSuccess()) {
      if (!getRequestSuccess().isInitialized()) {
        memoizedIsInitialized = 0;
        return false;
      }
    }
    if (hasRsa()) {
      if (!getRsa().isInitialized()) {
        memoizedIsInitialized = 0;
        return false;
      }
    }
    if (hasDsRequest()) {
      if (!getDsRequest().isInitialized()) {
        memoizedIsInitialized = 0;
        return false;
      }
    }
    if (hasDesktopInfo()) {
      if (!getDesktopInfo().isInitialized()) {
        memoizedIsInitialized = 0;
        return false;
      }
    }
    if (hasDesktopEvent()) {
      if (!getDesktopEvent().isInitialized()) {
        memoizedIsInitialized = 0;
        return false;
      }
    }
    // Every element of providers is checked, since any of them may lack its own required fields.
    for (int i = 0; i < getProvidersCount(); i++) {
      if (!getProviders(i).isInitialized()) {
        memoizedIsInitialized = 0;
        return false;
      }
    }
    if (hasSystemInfo()) {
      if (!getSystemInfo().isInitialized()) {
        memoizedIsInitialized = 0;
        return false;
      }
    }
    if (hasNetworkInfo()) {
      if (!getNetworkInfo().isInitialized()) {
        memoizedIsInitialized = 0;
        return false;
      }
    }
    if (hasSwitchProvider()) {
      if (!getSwitchProvider().isInitialized()) {
        memoizedIsInitialized = 0;
        return false;
      }
    }
    if (hasSessionServer()) {
      if (!getSessionServer().isInitialized()) {
        memoizedIsInitialized = 0;
        return false;
      }
    }
    // Files get the same per-element check as providers.
    for (int i = 0; i < getFilesCount(); i++) {
      if (!getFiles(i).isInitialized()) {
        memoizedIsInitialized = 0;
        return false;
      }
    }
    if (hasFileContent()) {
      if (!getFileContent().isInitialized()) {
        memoizedIsInitialized = 0;
        return false;
      }
    }
    if (hasFileTransferLogin()) {
      if (!getFileTransferLogin().isInitialized()) {
        memoizedIsInitialized = 0;
        return false;
      }
    }
    if (hasFileTransferLoginReturn()) {
      if (!getFileTransferLoginReturn().isInitialized()) {
        memoizedIsInitialized = 0;
        return false;
      }
    }
    if (hasFileTransferData()) {
      if (!getFileTransferData().isInitialized()) {
        memoizedIsInitialized = 0;
        return false;
      }
    }
    if (hasFileSendRequest()) {
      if (!getFileSendRequest().isInitialized()) {
        memoizedIsInitialized = 0;
        return false;
      }
    }
    if (hasFileSendRespond()) {
      if (!getFileSendRespond().isInitialized()) {
        memoizedIsInitialized = 0;
        return false;
      }
    }
    if (hasFileTransferNotify()) {
      if (!getFileTransferNotify().isInitialized()) {
        memoizedIsInitialized = 0;
        return false;
      }
    }
    // Reached only when every check passed; caching 1 lets later calls skip the walk.
    memoizedIsInitialized = 1;
    return true;
  }

    /**
     * Writes present fields in ascending field-number order, then the unknown fields; the output
     * length matches getSerializedSize, which sizes the same fields the same way.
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
        // writeString accepts either the cached String or the raw ByteString, so no decoding is
        // forced just to serialize.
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
      // ports has no presence bit: an empty list writes nothing, and each element is written
      // unpacked with its own tag.
      for (int i = 0; i < ports_.size(); i++) {
        output.writeInt32(16, ports_.get(i).intValue());
      }
      if (((bitField0_ & 0x00008000) == 0x00008000)) {
        output.writeMessage(17, getDesktopInfo());
      }
      if (((bitField0_ & 0x00010000) == 0x00010000)) {
        output.writeMessage(18, getDesktopEvent());
      }
      // Each provider is written as its own length-delimited entry under field 19.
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
      // Undeclared fields kept from parsing are re-emitted unchanged.
      unknownFields.writeTo(output);
    }

    /**
     * Sums the encoded length of every field writeTo would write, then caches it in memoizedSize.
     */
    @Override
    public int getSerializedSize() {
      int size = memoizedSize;
      // -1 marks "not yet computed"; any other cached value is reused because the message is
      // immutable.
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // For type 1 the size is 2 bytes: one tag byte for field 1 and one varint byte for the
        // value.
        size += CodedOutputStream
          .computeInt32Size(1, type_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeInt32Size(2, version_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        // The default -1, when present, costs 11 bytes: a one-byte tag plus a ten-byte
        // sign-extended varint.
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
        // computeMessageSize includes the tag, the length prefix and the nested message's own
        // serialized size.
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
        // For ports 80 and 443 the values take 1 + 2 = 3 bytes, since 443 exceeds 127 and needs
        // two varint bytes, and the tags add 2 × 2 = 4, for a total of 7.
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
      // Unknown fields count toward the size exactly as writeTo emits them.
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    /**
     * Two messages are equal when each field has the same presence and, where present, an equal
     * value, the repeated lists are equal element by element, and the unknown fields match.
     */
    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      // Any other object type falls back to the base class comparison.
      if (!(obj instanceof SignalProtocol)) {
        return super.equals(obj);
      }
      SignalProtocol other = (SignalProtocol) obj;

      boolean result = true;
      // Presence must match before values are compared: a message with dataLength explicitly set
      // to -1 is not equal to one that simply lacks the field.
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
      // Lists are compared with order significant, so ports [80, 443] and [443, 80] are unequal.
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
      // Unknown fields take part, so two messages that differ only in undeclared fields are not
      // equal.
      result = result && unknownFields.equals(other.unknownFields);
      return result;
    }

        /**
         * Mixes the descriptor and each present field into the hash and memoizes it; fields are
         * visited in the same order and under the same presence conditions as equals, keeping the
         * two consistent.
         */
        @java.lang.Override
        public int hashCode() {
          // 0 means "not computed", so a hash that happens to come out as 0 is recomputed on every
          // call but is still correct.
          if (memoizedHashCode != 0) {
            return memoizedHashCode;
          }
          // Each present field mixes in its field number and its value.
          int hash = 41;
          hash = (19 * hash) + getDescriptorForType().hashCode();
          if (hasType()) {
            // The field number is mixed in before the value, so type 7 and dataInt 7 contribute
            // differently; for type = 5 the step is hash = 53 × (37 × hash + 1) + 5.
            hash = (37 * hash) + 1;
            hash = (53 * hash) + getType();
          }
          if (hasVersion()) {
            hash = (37 * hash) + 2;
            hash = (53 * hash) + getVersion();
          }
          if (hasDataLength()) {
            hash = (37 * hash) + 3;
            hash = (53 * hash) + getDataLength();
          }
          if (hasDataString()) {
            hash = (37 * hash) + 4;
            hash = (53 * hash) + getDataString().hashCode();
          }
          if (hasDataBytes()) {
            hash = (37 * hash) + 5;
            hash = (53 * hash) + getDataBytes().hashCode();
          }
          if (hasDataInt()) {
            hash = (37 * hash) + 6;
            hash = (53 * hash) + getDataInt();
          }
          if (hasGraphic()) {
            hash = (37 * hash) + 7;
            hash = (53 * hash) + getGraphic().hashCode();
          }
          if (hasProviderLogin()) {
            hash = (37 * hash) + 8;
            hash = (53 * hash) + getProviderLogin().hashCode();
          }
          if (hasProviderLoginRespond()) {
            hash = (37 * hash) + 9;
            hash = (53 * hash) + getProviderLoginRespond().hashCode();
          }
          if (hasUserLogin()) {
            hash = (37 * hash) + 10;
            hash = (53 * hash) + getUserLogin().hashCode();
          }
          if (hasUserLoginRespond()) {
            hash = (37 * hash) + 11;
            hash = (53 * hash) + getUserLoginRespond().hashCode();
          }
          if (hasUserRequest()) {
            hash = (37 * hash) + 12;
            hash = (53 * hash) + getUserRequest().hashCode();
          }
          if (hasRequestSuccess()) {
            hash = (37 * hash) + 13;
            hash = (53 * hash) + getRequestSuccess().hashCode();
          }
          if (hasRsa()) {
            hash = (37 * hash) + 14;
            hash = (53 * hash) + getRsa().hashCode();
          }
          if (hasDsRequest()) {
            hash = (37 * hash) + 15;
            hash = (53 * hash) + getDsRequest().hashCode();
          }
          // Repeated fields count only when non-empty, which agrees with equals, where two empty
          // lists compare equal.
          if (getPortsCount() > 0) {
            hash = (37 * hash) + 16;
            hash = (53 * hash) + getPortsList().hashCode();
          }
          if (hasDesktopInfo()) {
            hash = (37 * hash) + 17;
            hash = (53 * hash) + getDesktopInfo().hashCode();
          }
          if (hasDesktopEvent()) {
            hash = (37 * hash) + 18;
            hash = (53 * hash) + getDesktopEvent().hashCode();
          }
          if (getProvidersCount() > 0) {
            hash = (37 * hash) + 19;
            hash = (53 * hash) + getProvidersList().hashCode();
          }
          if (hasSystemInfo()) {
            hash = (37 * hash) + 20;
            hash = (53 * hash) + getSystemInfo().hashCode();
          }
          if (hasNetworkInfo()) {
            hash = (37 * hash) + 21;
            hash = (53 * hash) + getNetworkInfo().hashCode();
          }
          if (hasSwitchProvider()) {
            hash = (37 * hash) + 22;
            hash = (53 * hash) + getSwitchProvider().hashCode();
          }
          if (hasSessionServer()) {
            hash = (37 * hash) + 23;
            hash = (53 * hash) + getSessionServer().hashCode();
          }
          if (getFilesCount() > 0) {
            hash = (37 * hash) + 24;
            hash = (53 * hash) + getFilesList().hashCode();
          }
          if (hasFileContent()) {
            hash = (37 * hash) + 25;
            hash = (53 * hash) + getFileContent().hashCode();
          }
          if (hasFileTransferLogin()) {
            hash = (37 * hash) + 26;
            hash = (53 * hash) + getFileTransferLogin().hashCode();
          }
          if (hasFileTransferLoginReturn()) {
            hash = (37 * hash) + 27;
            hash = (53 * hash) + getFileTransferLoginReturn().hashCode();
          }
          if (hasFileTransferData()) {
            hash = (37 * hash) + 28;
            hash = (53 * hash) + getFileTransferData().hashCode();
          }
          if (hasFileSendRequest()) {
            hash = (37 * hash) + 29;
            hash = (53 * hash) + getFileSendRequest().hashCode();
          }
          if (hasFileSendRespond()) {
            hash = (37 * hash) + 30;
            hash = (53 * hash) + getFileSendRespond().hashCode();
          }
          if (hasFileTransferNotify()) {
            hash = (37 * hash) + 31;
            hash = (53 * hash) + getFileTransferNotify().hashCode();
          }
          // Unknown fields are mixed in last with their own multiplier, matching their place in
          // equals.
          hash = (29 * hash) + unknownFields.hashCode();
          memoizedHashCode = hash;
          return hash;
        }

        /**
         * The PARSER parseFrom overloads reject a message missing type or version by throwing
         * InvalidProtocolBufferException, unlike parsePartialFrom, which skips that check.
         */
        public static com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocol.SignalProtocol parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
          return PARSER.parseFrom(data);
        }
        public static com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocol.SignalProtocol parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
          return PARSER.parseFrom(data, extensionRegistry);
        }
        /**
         * Byte-array variant with the same required-field check as the ByteString variant.
         */
        public static com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocol.SignalProtocol parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
          return PARSER.parseFrom(data);
        }
        public static com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocol.SignalProtocol parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
          return PARSER.parseFrom(data, extensionRegistry);
        }
        /**
         * Stream variants let stream I/O failures surface as IOException rather than as a wrapped
         * protocol exception.
         */
        public static com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocol.SignalProtocol parseFrom(java.io.InputStream input)
                throws java.io.IOException {
          return com.google.protobuf.GeneratedMessageV3
              .parseWithIOException(PARSER, input);
        }
        public static com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocol.SignalProtocol parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
          return com.google.protobuf.GeneratedMessageV3
              .parseWithIOException(PARSER, input, extensionRegistry);
        }
        /**
         * Reads a varint length prefix first and then exactly that many bytes, so several messages
         * can share one stream; at end of stream it returns null.
         */
        public static com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocol.SignalProtocol parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
          return com.google.protobuf.GeneratedMessageV3
              .parseDelimitedWithIOException(PARSER, input);
        }
        public static com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocol.SignalProtocol parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
          return com.google.protobuf.GeneratedMessageV3
              .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }
        /**
         * Reads from a CodedInputStream the caller already owns, leaving its position just after
         * the message.
         */
        public static com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocol.SignalProtocol parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
          return com.google.protobuf.GeneratedMessageV3
              .parseWithIOException(PARSER, input);
        }
        public static com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocol.SignalProtocol parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
          return com.google.protobuf.GeneratedMessageV3
              .parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Reflective entry point returning a fresh, empty builder.
         */
        public Builder newBuilderForType() { return newBuilder(); }
        public static Builder newBuilder() {
          // The default instance's toBuilder returns a plain new Builder, so this allocates no
          // copy.
          return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocol.SignalProtocol prototype) {
          // Starts empty and merges the prototype, so scalars are copied and nested messages
          // merged in; the prototype itself is untouched.
          return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        public Builder toBuilder() {
          // Merging the default instance would change nothing, so the identity check skips that
          // work.
          return this == DEFAULT_INSTANCE
              ? new Builder() : new Builder().mergeFrom(this);
        }

        /**
         * Creates a builder linked to a parent builder so its edits mark the parent changed; used
         * when this message is nested inside another builder.
         */
        @java.lang.Override
        protected Builder newBuilderForType(
            BuilderParent parent) {
          Builder builder = new Builder(parent);
          return builder;
        }
        public static SignalProtocol getDefaultInstance() {
          // Shared all-defaults instance; several methods compare against it by identity to skip
          // work.
          return DEFAULT_INSTANCE;
        }

        public static Parser<SignalProtocol> parser() {
          // Returns the same object as the deprecated PARSER field.
          return PARSER;
        }

        @java.lang.Override
        public Parser<SignalProtocol> getParserForType() {
          return PARSER;
        }

        @java.lang.Override
        public SignalProtocol getDefaultInstanceForType() {
          return DEFAULT_INSTANCE;
        }

        /**
         * Built with the no-argument constructor, so every field holds its default and no presence
         * bit is set.
         */
        private static final CChelperB2BProtocol.SignalProtocol DEFAULT_INSTANCE =
            new CChelperB2BProtocol.SignalProtocol();

        /**
         * Its parsePartialFrom runs the parsing constructor without checking required fields; the
         * base parser's parseFrom methods add that check.
         */
        @java.lang.Deprecated
        public static final com.google.protobuf.Parser<SignalProtocol> PARSER =
            new com.google.protobuf.AbstractParser<SignalProtocol>() {
              @java.lang.Override
              public SignalProtocol parsePartialFrom(
                  com.google.protobuf.CodedInputStream input,
                  com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                  throws com.google.protobuf.InvalidProtocolBufferException {
                // Each call allocates a new message; on failure the partial object travels inside
                // the exception.
                return new SignalProtocol(input, extensionRegistry);
              }
            };

        /**
         * Mutable builder for SignalProtocol. Each nested field is held either in its plain field
         * or, once its field builder exists, only in that field builder, never both. Repeated
         * lists are copied before the first change so lists shared with built messages are never
         * modified.
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
                com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocol.SignalProtocolOrBuilder {
            /**
             * Builder bit layout differs from the message: fields 1 to 15 use bits 0 to 14, bit 15
             * (0x8000) means ports is a private mutable list, fields 17 and 18 use bits 16 and 17,
             * bit 18 (0x40000) marks providers mutable, fields 20 to 23 use bits 19 to 22, bit 23
             * (0x800000) marks files mutable, and fields 25 to 31 use bits 24 to 30.
             */
            private int bitField0_;
            private int dataInt_ ;
            /**
             * Each field-builder slot stays null until its get...FieldBuilder method creates it;
             * after that it owns the value, and the matching plain field is set to null.
             */
            private SingleFieldBuilderV3<CChelperB2BProtocolData.DsEvent, CChelperB2BProtocolData.DsEvent.Builder, CChelperB2BProtocolData.DsEventOrBuilder> desktopEventBuilder_;
            private SingleFieldBuilderV3<CChelperB2BProtocolData.DesktopInfo, CChelperB2BProtocolData.DesktopInfo.Builder, CChelperB2BProtocolData.DesktopInfoOrBuilder> desktopInfoBuilder_;
            private SingleFieldBuilderV3<CChelperB2BProtocolData.DesktopSharedRequest, CChelperB2BProtocolData.DesktopSharedRequest.Builder, CChelperB2BProtocolData.DesktopSharedRequestOrBuilder> dsRequestBuilder_;
            private com.google.protobuf.SingleFieldBuilderV3<
                    CChelperB2BProtocolData.FileContent, CChelperB2BProtocolData.FileContent.Builder, CChelperB2BProtocolData.FileContentOrBuilder> fileContentBuilder_;
            private SingleFieldBuilderV3<CChelperFileTransferProtocol.FileSendRequest, CChelperFileTransferProtocol.FileSendRequest.Builder, CChelperFileTransferProtocol.FileSendRequestOrBuilder> fileSendRequestBuilder_;
            private SingleFieldBuilderV3<CChelperFileTransferProtocol.FileSendRespond, CChelperFileTransferProtocol.FileSendRespond.Builder, CChelperFileTransferProtocol.FileSendRespondOrBuilder> fileSendRespondBuilder_;
            private SingleFieldBuilderV3<CChelperFileTransferProtocol.FileTransferData, CChelperFileTransferProtocol.FileTransferData.Builder, CChelperFileTransferProtocol.FileTransferDataOrBuilder> fileTransferDataBuilder_;
            private SingleFieldBuilderV3<CChelperFileTransferProtocol.FileTransferLogin, CChelperFileTransferProtocol.FileTransferLogin.Builder, CChelperFileTransferProtocol.FileTransferLoginOrBuilder> fileTransferLoginBuilder_;
            private SingleFieldBuilderV3<CChelperFileTransferProtocol.FileTransferLoginReturn, CChelperFileTransferProtocol.FileTransferLoginReturn.Builder, CChelperFileTransferProtocol.FileTransferLoginReturnOrBuilder> fileTransferLoginReturnBuilder_;
            private SingleFieldBuilderV3<CChelperFileTransferProtocol.FileTransferNotify, CChelperFileTransferProtocol.FileTransferNotify.Builder, CChelperFileTransferProtocol.FileTransferNotifyOrBuilder> fileTransferNotifyBuilder_;
            /**
             * Once created, it owns the list of File elements and the plain files_ list is set to
             * null.
             */
            private com.google.protobuf.RepeatedFieldBuilderV3<
                    CChelperB2BProtocolData.File, CChelperB2BProtocolData.File.Builder, CChelperB2BProtocolData.FileOrBuilder> filesBuilder_;
            private com.google.protobuf.SingleFieldBuilderV3<
                    CChelperB2BProtocolData.DsGraphic, CChelperB2BProtocolData.DsGraphic.Builder, CChelperB2BProtocolData.DsGraphicOrBuilder> graphicBuilder_;
            private SingleFieldBuilderV3<CChelperB2BProtocolData.NetworkInfo, CChelperB2BProtocolData.NetworkInfo.Builder, CChelperB2BProtocolData.NetworkInfoOrBuilder> networkInfoBuilder_;
            private SingleFieldBuilderV3<CChelperB2BProtocolData.ProviderLogin, CChelperB2BProtocolData.ProviderLogin.Builder, CChelperB2BProtocolData.ProviderLoginOrBuilder> providerLoginBuilder_;
            private SingleFieldBuilderV3<CChelperB2BProtocolData.ProviderLoginRespond, CChelperB2BProtocolData.ProviderLoginRespond.Builder, CChelperB2BProtocolData.ProviderLoginRespondOrBuilder> providerLoginRespondBuilder_;
            /**
             * Same ownership rule as the files builder, for the providers list.
             */
            private com.google.protobuf.RepeatedFieldBuilderV3<
                    CChelperB2BProtocolData.Provider, CChelperB2BProtocolData.Provider.Builder, CChelperB2BProtocolData.ProviderOrBuilder> providersBuilder_;
            private SingleFieldBuilderV3<CChelperB2BProtocolData.RequestSuccess, CChelperB2BProtocolData.RequestSuccess.Builder, CChelperB2BProtocolData.RequestSuccessOrBuilder> requestSuccessBuilder_;
            private SingleFieldBuilderV3<CChelperB2BProtocolData.RSA, CChelperB2BProtocolData.RSA.Builder, CChelperB2BProtocolData.RSAOrBuilder> rsaBuilder_;
            private com.google.protobuf.SingleFieldBuilderV3<
                    CChelperB2BProtocolData.SessionServer, CChelperB2BProtocolData.SessionServer.Builder, CChelperB2BProtocolData.SessionServerOrBuilder> sessionServerBuilder_;
            private SingleFieldBuilderV3<CChelperB2BProtocolData.SwitchProvider, CChelperB2BProtocolData.SwitchProvider.Builder, CChelperB2BProtocolData.SwitchProviderOrBuilder> switchProviderBuilder_;
            private SingleFieldBuilderV3<CChelperB2BProtocolData.SystemInfo, CChelperB2BProtocolData.SystemInfo.Builder, CChelperB2BProtocolData.SystemInfoOrBuilder> systemInfoBuilder_;
            private int type_ ;
            private SingleFieldBuilderV3<CChelperB2BProtocolData.UserLogin, CChelperB2BProtocolData.UserLogin.Builder, CChelperB2BProtocolData.UserLoginOrBuilder> userLoginBuilder_;
            private SingleFieldBuilderV3<CChelperB2BProtocolData.UserLoginRespond, CChelperB2BProtocolData.UserLoginRespond.Builder, CChelperB2BProtocolData.UserLoginRespondOrBuilder> userLoginRespondBuilder_;
            private SingleFieldBuilderV3<CChelperB2BProtocolData.UserRequest, CChelperB2BProtocolData.UserRequest.Builder, CChelperB2BProtocolData.UserRequestOrBuilder> userRequestBuilder_;
            private int version_ ;
            /**
             * Starts at -1 to match the field default, so clearDataLength and a fresh builder
             * agree.
             */
            private int dataLength_ = -1;
            /**
             * Holds a String from setDataString or a ByteString from setDataStringBytes or a
             * merge, converted lazily by the getters.
             */
            private Object dataString_ = "";
            private ByteString dataBytes_ = com.google.protobuf.ByteString.EMPTY;
            private com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocolData.DsGraphic graphic_ = null;
            private com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocolData.ProviderLogin providerLogin_ = null;
            private com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocolData.ProviderLoginRespond providerLoginRespond_ = null;
            private com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocolData.UserLogin userLogin_ = null;
            private com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocolData.UserLoginRespond userLoginRespond_ = null;
            private com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocolData.UserRequest userRequest_ = null;
            private com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocolData.RequestSuccess requestSuccess_ = null;
            private com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocolData.RSA rsa_ = null;
            private CChelperB2BProtocolData.DesktopSharedRequest dsRequest_ = null;
            /**
             * Shared empty list until ensurePortsIsMutable copies it into an ArrayList and sets
             * bit 0x8000.
             */
            private List<Integer> ports_ = Collections.emptyList();
            private CChelperB2BProtocolData.DesktopInfo desktopInfo_ = null;
            private com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocolData.DsEvent desktopEvent_ = null;
            /**
             * Shared empty list until the first change, or the list adopted from a merged message;
             * it is copied before being modified.
             */
            private List<CChelperB2BProtocolData.Provider> providers_ = Collections.emptyList();
            private com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocolData.SystemInfo systemInfo_ = null;
            private com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocolData.NetworkInfo networkInfo_ = null;
            private com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocolData.SwitchProvider switchProvider_ = null;
            private com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocolData.SessionServer sessionServer_ = null;
            private List<CChelperB2BProtocolData.File> files_ = Collections.emptyList();
            private com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocolData.FileContent fileContent_ = null;
            private CChelperFileTransferProtocol.FileTransferLogin fileTransferLogin_ = null;
            private CChelperFileTransferProtocol.FileTransferLoginReturn fileTransferLoginReturn_ = null;
            private CChelperFileTransferProtocol.FileTransferData fileTransferData_ = null;
            private CChelperFileTransferProtocol.FileSendRequest fileSendRequest_ = null;
            private CChelperFileTransferProtocol.FileSendRespond fileSendRespond_ = null;
            private CChelperFileTransferProtocol.FileTransferNotify fileTransferNotify_ = null;

            /**
             * Static form of the same descriptor the message class returns.
             */
            public static final com.google.protobuf.Descriptors.Descriptor
                getDescriptor() {
              return CChelperB2BProtocol.internal_static_com_zalnolio_cchelper_b2b_protos_SignalProtocol_descriptor;
            }

            /**
             * Same reflection table as the message, bound for both classes at once.
             */
            @java.lang.Override
            protected GeneratedMessageV3.FieldAccessorTable
                internalGetFieldAccessorTable() {
              return CChelperB2BProtocol.internal_static_com_zalnolio_cchelper_b2b_protos_SignalProtocol_fieldAccessorTable
                  .ensureFieldAccessorsInitialized(
                      CChelperB2BProtocol.SignalProtocol.class, Builder.class);
            }

            // Construct using com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocol.SignalProtocol.newBuilder()
            private Builder() {
              // A builder created this way has no parent, so nothing outside needs change
              // notifications.
              maybeForceBuilderInitialization();
            }

            /**
             * The parent link lets edits in this builder mark an enclosing builder as changed.
             */
            private Builder(
                GeneratedMessageV3.BuilderParent parent) {
              super(parent);
              maybeForceBuilderInitialization();
            }
            /**
             * When the base class flag alwaysUseFieldBuilders is set, every nested and repeated
             * field builder is created up front instead of on first use.
             */
            private void maybeForceBuilderInitialization() {
              if (com.google.protobuf.GeneratedMessageV3
                      .alwaysUseFieldBuilders) {
                getGraphicFieldBuilder();
                getProviderLoginFieldBuilder();
                getProviderLoginRespondFieldBuilder();
                getUserLoginFieldBuilder();
                getUserLoginRespondFieldBuilder();
                getUserRequestFieldBuilder();
                getRequestSuccessFieldBuilder();
                getRsaFieldBuilder();
                getDsRequestFieldBuilder();
                getDesktopInfoFieldBuilder();
                getDesktopEventFieldBuilder();
                getProvidersFieldBuilder();
                getSystemInfoFieldBuilder();
                getNetworkInfoFieldBuilder();
                getSwitchProviderFieldBuilder();
                getSessionServerFieldBuilder();
                getFilesFieldBuilder();
                getFileContentFieldBuilder();
                getFileTransferLoginFieldBuilder();
                getFileTransferLoginReturnFieldBuilder();
                getFileTransferDataFieldBuilder();
                getFileSendRequestFieldBuilder();
                getFileSendRespondFieldBuilder();
                getFileTransferNotifyFieldBuilder();
              }
            }

            /**
             * Resets every field to its default and clears every builder bit, returning the
             * builder to the state of a new one; unknown fields are cleared by the base class
             * call.
             */
            @Override
            public Builder clear() {
                super.clear();
                type_ = 0;
                // Each mask is the complement of one bit: 0xFFFFFFFE clears bit 0 (type),
                // 0xFFFFFFFD clears bit 1 (version), and so on up to 0xBFFFFFFF for bit 30
                // (fileTransferNotify).
                bitField0_ &= 0xFFFFFFFE;
                version_ = 0;
                bitField0_ &= 0xFFFFFFFD;
                // dataLength returns to -1, not 0, matching its declared default.
                dataLength_ = -1;
                bitField0_ &= 0xFFFFFFFB;
                dataString_ = "";
                bitField0_ &= 0xFFFFFFF7;
                dataBytes_ = ByteString.EMPTY;
                bitField0_ &= 0xFFFFFFEF;
                dataInt_ = 0;
                bitField0_ &= 0xFFFFFFDF;
                // An existing field builder is cleared rather than discarded, so nested builders
                // handed out earlier stay attached to it.
                if (graphicBuilder_ == null) {
                    graphic_ = null;
                } else {
                    graphicBuilder_.clear();
                }
                bitField0_ &= 0xFFFFFFBF;
                if (providerLoginBuilder_ == null) {
                    providerLogin_ = null;
                } else {
                    providerLoginBuilder_.clear();
                }
                bitField0_ &= 0xFFFFFF7F;
                if (providerLoginRespondBuilder_ == null) {
                    providerLoginRespond_ = null;
                } else {
                    providerLoginRespondBuilder_.clear();
                }
                bitField0_ &= 0xFFFFFEFF;
                if (userLoginBuilder_ == null) {
                    userLogin_ = null;
                } else {
                    userLoginBuilder_.clear();
                }
                bitField0_ &= 0xFFFFFDFF;
                if (userLoginRespondBuilder_ == null) {
                    userLoginRespond_ = null;
                } else {
                    userLoginRespondBuilder_.clear();
                }
                bitField0_ &= 0xFFFFFBFF;
                if (userRequestBuilder_ == null) {
                    userRequest_ = null;
                } else {
                    userRequestBuilder_.clear();
                }
                bitField0_ &= 0xFFFFF7FF;
                if (requestSuccessBuilder_ == null) {
                    requestSuccess_ = null;
                } else {
                    requestSuccessBuilder_.clear();
                }
                bitField0_ &= 0xFFFFEFFF;
                if (rsaBuilder_ == null) {
                    rsa_ = null;
                } else {
                    rsaBuilder_.clear();
                }
                bitField0_ &= 0xFFFFDFFF;
                if (dsRequestBuilder_ == null) {
                    dsRequest_ = null;
                } else {
                    dsRequestBuilder_.clear();
                }
                bitField0_ &= 0xFFFFBFFF;
                // Clearing bit 0x8000 with the shared empty list means the next addPorts allocates
                // a fresh ArrayList.
                ports_ = Collections.emptyList();
                bitField0_ &= 0xFFFF7FFF;
                if (desktopInfoBuilder_ == null) {
                    desktopInfo_ = null;
                } else {
                    desktopInfoBuilder_.clear();
                }
                bitField0_ &= 0xFFFEFFFF;
                if (desktopEventBuilder_ == null) {
                    desktopEvent_ = null;
                } else {
                    desktopEventBuilder_.clear();
                }
                bitField0_ &= 0xFFFDFFFF;
                // The mutability bit is cleared only in the plain-list branch; with a repeated
                // field builder, that builder owns the list and empties it itself.
                if (providersBuilder_ == null) {
                    providers_ = Collections.emptyList();
                    bitField0_ &= 0xFFFBFFFF;
                } else {
                    providersBuilder_.clear();
                }
                if (systemInfoBuilder_ == null) {
                    systemInfo_ = null;
                } else {
                    systemInfoBuilder_.clear();
                }
                bitField0_ &= 0xFFF7FFFF;
                if (networkInfoBuilder_ == null) {
                    networkInfo_ = null;
                } else {
                    networkInfoBuilder_.clear();
                }
                bitField0_ &= 0xFFEFFFFF;
                if (switchProviderBuilder_ == null) {
                    switchProvider_ = null;
                } else {
                    switchProviderBuilder_.clear();
                }
                bitField0_ &= 0xFFDFFFFF;
                if (sessionServerBuilder_ == null) {
                    sessionServer_ = null;
                } else {
                    sessionServerBuilder_.clear();
                }
                bitField0_ &= 0xFFBFFFFF;
                // Same two-branch reset for files as for providers, using bit 0x800000.
                if (filesBuilder_ == null) {
                    files_ = Collections.emptyList();
                    bitField0_ &= 0xFF7FFFFF;
                } else {
                    filesBuilder_.clear();
                }
                if (fileContentBuilder_ == null) {
                    fileContent_ = null;
                } else {
                    fileContentBuilder_.clear();
                }
                bitField0_ &= 0xFEFFFFFF;
                if (fileTransferLoginBuilder_ == null) {
                    fileTransferLogin_ = null;
                } else {
                    fileTransferLoginBuilder_.clear();
                }
                bitField0_ &= 0xFDFFFFFF;
                if (fileTransferLoginReturnBuilder_ == null) {
                    fileTransferLoginReturn_ = null;
                } else {
                    fileTransferLoginReturnBuilder_.clear();
                }
                bitField0_ &= 0xFBFFFFFF;
                if (fileTransferDataBuilder_ == null) {
                    fileTransferData_ = null;
                } else {
                    fileTransferDataBuilder_.clear();
                }
                bitField0_ &= 0xF7FFFFFF;
                if (fileSendRequestBuilder_ == null) {
                    fileSendRequest_ = null;
                } else {
                    fileSendRequestBuilder_.clear();
                }
                bitField0_ &= 0xEFFFFFFF;
                if (fileSendRespondBuilder_ == null) {
                    fileSendRespond_ = null;
                } else {
                    fileSendRespondBuilder_.clear();
                }
                bitField0_ &= 0xDFFFFFFF;
                if (fileTransferNotifyBuilder_ == null) {
                    fileTransferNotify_ = null;
                } else {
                    fileTransferNotifyBuilder_.clear();
                }
                // Bit 30 is the last one the builder uses, for fileTransferNotify.
                bitField0_ &= 0xBFFFFFFF;
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                // Same descriptor the static getDescriptor returns.
                return CChelperB2BProtocol.internal_static_com_zalnolio_cchelper_b2b_protos_SignalProtocol_descriptor;
            }

            @Override
            public SignalProtocol getDefaultInstanceForType() {
                // Delegates to the message class's shared default instance.
                return SignalProtocol.getDefaultInstance();
            }

            /**
             * Builds and then enforces required fields: a builder missing type or version throws
             * UninitializedMessageException here, while buildPartial would return the incomplete
             * message.
             */
            @Override
            public SignalProtocol build() {
                SignalProtocol result = buildPartial();
                // Checks the built message's isInitialized, which also covers required fields of
                // every present nested message.
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies every field into a new message and translates presence bits from the builder
             * layout to the message layout; nested values come from the field builder when one
             * exists.
             */
            @Override
            public SignalProtocol buildPartial() {
                SignalProtocol result = new SignalProtocol(this);
                // The bits are read from a snapshot because the repeated-list steps below clear
                // mutability bits in the live field.
                int from_bitField0_ = bitField0_;
                // Repeated fields carry no presence bit in the message, so later bits shift down.
                int to_bitField0_ = 0;
                // Bits 0 to 14 keep their positions; a builder with type and version set (0x3)
                // yields message bits 0x3.
                if ((from_bitField0_ & 0x1) == 1)
                    to_bitField0_ |= 0x1;
                result.type_ = type_;
                if ((from_bitField0_ & 0x2) == 2)
                    to_bitField0_ |= 0x2;
                result.version_ = version_;
                if ((from_bitField0_ & 0x4) == 4)
                    to_bitField0_ |= 0x4;
                result.dataLength_ = dataLength_;
                if ((from_bitField0_ & 0x8) == 8)
                    to_bitField0_ |= 0x8;
                // The String or ByteString object is shared as is; both are immutable, so no copy
                // is needed.
                result.dataString_ = dataString_;
                if ((from_bitField0_ & 0x10) == 16)
                    to_bitField0_ |= 0x10;
                result.dataBytes_ = dataBytes_;
                if ((from_bitField0_ & 0x20) == 32)
                    to_bitField0_ |= 0x20;
                result.dataInt_ = dataInt_;
                if ((from_bitField0_ & 0x40) == 64)
                    to_bitField0_ |= 0x40;
                // With a field builder present, its build() result is used, and the plain field,
                // which is null in that state, is ignored.
                if (graphicBuilder_ == null) {
                    result.graphic_ = graphic_;
                } else {
                    result.graphic_ = graphicBuilder_.build();
                }
                if ((from_bitField0_ & 0x80) == 128)
                    to_bitField0_ |= 0x80;
                if (providerLoginBuilder_ == null) {
                    result.providerLogin_ = providerLogin_;
                } else {
                    result.providerLogin_ = providerLoginBuilder_.build();
                }
                if ((from_bitField0_ & 0x100) == 256)
                    to_bitField0_ |= 0x100;
                if (providerLoginRespondBuilder_ == null) {
                    result.providerLoginRespond_ = providerLoginRespond_;
                } else {
                    result.providerLoginRespond_ = providerLoginRespondBuilder_.build();
                }
                if ((from_bitField0_ & 0x200) == 512)
                    to_bitField0_ |= 0x200;
                if (userLoginBuilder_ == null) {
                    result.userLogin_ = userLogin_;
                } else {
                    result.userLogin_ = userLoginBuilder_.build();
                }
                if ((from_bitField0_ & 0x400) == 1024)
                    to_bitField0_ |= 0x400;
                if (userLoginRespondBuilder_ == null) {
                    result.userLoginRespond_ = userLoginRespond_;
                } else {
                    result.userLoginRespond_ = userLoginRespondBuilder_.build();
                }
                if ((from_bitField0_ & 0x800) == 2048)
                    to_bitField0_ |= 0x800;
                if (userRequestBuilder_ == null) {
                    result.userRequest_ = userRequest_;
                } else {
                    result.userRequest_ = userRequestBuilder_.build();
                }
                if ((from_bitField0_ & 0x1000) == 4096)
                    to_bitField0_ |= 0x1000;
                if (requestSuccessBuilder_ == null) {
                    result.requestSuccess_ = requestSuccess_;
                } else {
                    result.requestSuccess_ = requestSuccessBuilder_.build();
                }
                if ((from_bitField0_ & 0x2000) == 8192)
                    to_bitField0_ |= 0x2000;
                if (rsaBuilder_ == null) {
                    result.rsa_ = rsa_;
                } else {
                    result.rsa_ = rsaBuilder_.build();
                }
                if ((from_bitField0_ & 0x4000) == 16384)
                    to_bitField0_ |= 0x4000;
                if (dsRequestBuilder_ == null) {
                    result.dsRequest_ = dsRequest_;
                } else {
                    result.dsRequest_ = dsRequestBuilder_.build();
                }
                // The mutable ports list is frozen and handed to the message as is; clearing bit
                // 0x8000 makes the builder copy before its next change, so the built message's
                // list never changes.
                if ((bitField0_ & 0x8000) == 32768) {
                    ports_ = Collections.unmodifiableList(ports_);
                    bitField0_ &= 0xFFFF7FFF;
                }
                result.ports_ = ports_;
                // From here bits shift down by one: builder bit 0x10000 (desktopInfo) becomes
                // message bit 0x8000, since ports has no presence bit in the message.
                if ((from_bitField0_ & 0x10000) == 65536)
                    to_bitField0_ |= 0x8000;
                if (desktopInfoBuilder_ == null) {
                    result.desktopInfo_ = desktopInfo_;
                } else {
                    result.desktopInfo_ = desktopInfoBuilder_.build();
                }
                if ((from_bitField0_ & 0x20000) == 131072)
                    to_bitField0_ |= 0x10000;
                if (desktopEventBuilder_ == null) {
                    result.desktopEvent_ = desktopEvent_;
                } else {
                    result.desktopEvent_ = desktopEventBuilder_.build();
                }
                // Without a field builder, providers gets the same freeze-and-share treatment as
                // ports; with one, its build() returns the list.
                if (providersBuilder_ == null) {
                    if ((bitField0_ & 0x40000) == 262144) {
                        providers_ = Collections.unmodifiableList(providers_);
                        bitField0_ &= 0xFFFBFFFF;
                    }
                    result.providers_ = providers_;
                } else {
                    result.providers_ = providersBuilder_.build();
                }
                // Two repeated fields now lie below, so builder bit 0x80000 (systemInfo) becomes
                // message bit 0x20000.
                if ((from_bitField0_ & 0x80000) == 524288)
                    to_bitField0_ |= 0x20000;
                if (systemInfoBuilder_ == null) {
                    result.systemInfo_ = systemInfo_;
                } else {
                    result.systemInfo_ = systemInfoBuilder_.build();
                }
                if ((from_bitField0_ & 0x100000) == 1048576)
                    to_bitField0_ |= 0x40000;
                if (networkInfoBuilder_ == null) {
                    result.networkInfo_ = networkInfo_;
                } else {
                    result.networkInfo_ = networkInfoBuilder_.build();
                }
                if ((from_bitField0_ & 0x200000) == 2097152)
                    to_bitField0_ |= 0x80000;
                if (switchProviderBuilder_ == null) {
                    result.switchProvider_ = switchProvider_;
                } else {
                    result.switchProvider_ = switchProviderBuilder_.build();
                }
                if ((from_bitField0_ & 0x400000) == 4194304)
                    to_bitField0_ |= 0x100000;
                if (sessionServerBuilder_ == null) {
                    result.sessionServer_ = sessionServer_;
                } else {
                    result.sessionServer_ = sessionServerBuilder_.build();
                }
                // Files follow the providers pattern; after this, builder bits shift down by
                // three, so 0x1000000 (fileContent) becomes 0x200000.
                if (filesBuilder_ == null) {
                    if ((bitField0_ & 0x800000) == 8388608) {
                        files_ = Collections.unmodifiableList(files_);
                        bitField0_ &= 0xFF7FFFFF;
                    }
                    result.files_ = files_;
                } else {
                    result.files_ = filesBuilder_.build();
                }
                if ((from_bitField0_ & 0x1000000) == 16777216)
                    to_bitField0_ |= 0x200000;
                if (fileContentBuilder_ == null) {
                    result.fileContent_ = fileContent_;
                } else {
                    result.fileContent_ = fileContentBuilder_.build();
                }
                if ((from_bitField0_ & 0x2000000) == 33554432)
                    to_bitField0_ |= 0x400000;
                if (fileTransferLoginBuilder_ == null) {
                    result.fileTransferLogin_ = fileTransferLogin_;
                } else {
                    result.fileTransferLogin_ = fileTransferLoginBuilder_.build();
                }
                if ((from_bitField0_ & 0x4000000) == 67108864)
                    to_bitField0_ |= 0x800000;
                if (fileTransferLoginReturnBuilder_ == null) {
                    result.fileTransferLoginReturn_ = fileTransferLoginReturn_;
                } else {
                    result.fileTransferLoginReturn_ = fileTransferLoginReturnBuilder_.build();
                }
                if ((from_bitField0_ & 0x8000000) == 134217728)
                    to_bitField0_ |= 0x1000000;
                if (fileTransferDataBuilder_ == null) {
                    result.fileTransferData_ = fileTransferData_;
                } else {
                    result.fileTransferData_ = fileTransferDataBuilder_.build();
                }
                if ((from_bitField0_ & 0x10000000) == 268435456)
                    to_bitField0_ |= 0x2000000;
                if (fileSendRequestBuilder_ == null) {
                    result.fileSendRequest_ = fileSendRequest_;
                } else {
                    result.fileSendRequest_ = fileSendRequestBuilder_.build();
                }
                if ((from_bitField0_ & 0x20000000) == 536870912)
                    to_bitField0_ |= 0x4000000;
                if (fileSendRespondBuilder_ == null) {
                    result.fileSendRespond_ = fileSendRespond_;
                } else {
                    result.fileSendRespond_ = fileSendRespondBuilder_.build();
                }
                if ((from_bitField0_ & 0x40000000) == 1073741824)
                    to_bitField0_ |= 0x8000000;
                if (fileTransferNotifyBuilder_ == null) {
                    result.fileTransferNotify_ = fileTransferNotify_;
                } else {
                    result.fileTransferNotify_ = fileTransferNotifyBuilder_.build();
                }
                // The translated bits replace the message's bitField0_ in one step after every
                // field is copied.
                result.bitField0_ = to_bitField0_;
                // Tells the base class a message was built, so later edits in this builder notify
                // its parent again.
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                // The base class clone copies the builder state, including field values and
                // presence bits.
                return super.clone();
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                // The reflective setters below go through the base class and the accessor table,
                // which in turn call the typed setters of this builder.
                return super.setField(field, value);
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            /**
             * A SignalProtocol argument takes the typed merge below; any other message type falls
             * back to the base class's descriptor-driven merge.
             */
            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof SignalProtocol) {
                    return mergeFrom((SignalProtocol) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

      /**
       * Merges another message into this builder: present scalars overwrite, present nested
       * messages merge field by field, repeated lists append, and unknown fields merge; absent
       * fields leave this builder unchanged.
       */
      public SignalProtocol.Builder mergeFrom(SignalProtocol protocol)
      {
        // Holds null and serves as the non-eager fallback when the files field builder is
        // recreated further down.
        RepeatedFieldBuilderV3 noFilesBuilder = null;
        // Merging the default instance would change nothing, so it is skipped by identity.
        if (protocol != SignalProtocol.getDefaultInstance())
        {
          if (protocol.hasType())
          {
            // Scalars are copied through the setters, which also set the presence bits.
            setType(protocol.getType());
          }
          if (protocol.hasVersion())
          {
            setVersion(protocol.getVersion());
          }
          if (protocol.hasDataLength())
          {
            setDataLength(protocol.getDataLength());
          }
          if (protocol.hasDataString())
          {
            // Copies the stored String or ByteString object directly, so a merge neither decodes
            // nor validates the bytes.
            this.bitField0_ |= 8;
            this.dataString_ = protocol.dataString_;
            onChanged();
          }
          if (protocol.hasDataBytes())
          {
            setDataBytes(protocol.getDataBytes());
          }
          if (protocol.hasDataInt())
          {
            setDataInt(protocol.getDataInt());
          }
          if (protocol.hasGraphic())
          {
            // Merges into the existing graphic rather than replacing it, so fields set only on
            // this side survive.
            mergeGraphic(protocol.getGraphic());
          }
          if (protocol.hasProviderLogin())
          {
            mergeProviderLogin(protocol.getProviderLogin());
          }
          if (protocol.hasProviderLoginRespond())
          {
            mergeProviderLoginRespond(protocol.getProviderLoginRespond());
          }
          if (protocol.hasUserLogin())
          {
            mergeUserLogin(protocol.getUserLogin());
          }
          if (protocol.hasUserLoginRespond())
          {
            mergeUserLoginRespond(protocol.getUserLoginRespond());
          }
          if (protocol.hasUserRequest())
          {
            mergeUserRequest(protocol.getUserRequest());
          }
          if (protocol.hasRequestSuccess())
          {
            mergeRequestSuccess(protocol.getRequestSuccess());
          }
          if (protocol.hasRsa())
          {
            mergeRsa(protocol.getRsa());
          }
          if (protocol.hasDsRequest())
          {
            mergeDsRequest(protocol.getDsRequest());
          }
          // An empty local list simply shares the other message's immutable list.
          if (!protocol.ports_.isEmpty())
          {
            // An empty local list simply takes the other message's immutable list, saving a copy.
            if (this.ports_.isEmpty())
            {
              this.ports_ = protocol.ports_;
              // Clearing the mutability bit marks the adopted list as shared, so the next local
              // change copies it first instead of writing into the other message's list.
              this.bitField0_ &= ~0x8000;
            }
            else
            {
              // A non-empty local list is copied if still shared, then the other elements are
              // appended after the existing ones.
              ensurePortsIsMutable();
              this.ports_.addAll(protocol.ports_);
            }
            onChanged();
          }
          if (protocol.hasDesktopInfo())
          {
            mergeDesktopInfo(protocol.getDesktopInfo());
          }
          if (protocol.hasDesktopEvent())
          {
            mergeDesktopEvent(protocol.getDesktopEvent());
          }
          // Providers are handled in one of two ways, depending on whether a repeated field
          // builder already owns the list.
          if (this.providersBuilder_ == null)
          {
            if (!protocol.providers_.isEmpty())
            {
              if (this.providers_.isEmpty())
              {
                this.providers_ = protocol.providers_;
                this.bitField0_ &= ~0x40000;
              }
              else
              {
                ensureProvidersIsMutable();
                this.providers_.addAll(protocol.providers_);
              }
              onChanged();
            }
          }
          else if (!protocol.providers_.isEmpty())
          {
            // An empty field builder is dropped and the other message's list adopted as a shared
            // list, avoiding one builder per element.
            if (this.providersBuilder_.isEmpty())
            {
              this.providersBuilder_.dispose();
              this.providersBuilder_ = null;
              this.providers_ = protocol.providers_;
              this.bitField0_ &= ~0x40000;
              // The field builder is recreated only when the base class forces field builders;
              // otherwise later access creates it on demand.
              this.providersBuilder_ = SignalProtocol.alwaysUseFieldBuilders ? getProvidersFieldBuilder() : null;
            }
            else
            {
              // A non-empty field builder absorbs the elements, appending them after its own.
              this.providersBuilder_.addAllMessages(protocol.providers_);
            }
          }
          if (protocol.hasSystemInfo())
          {
            mergeSystemInfo(protocol.getSystemInfo());
          }
          if (protocol.hasNetworkInfo())
          {
            mergeNetworkInfo(protocol.getNetworkInfo());
          }
          if (protocol.hasSwitchProvider())
          {
            mergeSwitchProvider(protocol.getSwitchProvider());
          }
          if (protocol.hasSessionServer())
          {
            mergeSessionServer(protocol.getSessionServer());
          }
          // Files follow the same two-path merge as providers, with mutability bit 0x800000.
          if (this.filesBuilder_ == null)
          {
            if (!protocol.files_.isEmpty())
            {
              if (this.files_.isEmpty())
              {
                this.files_ = protocol.files_;
                this.bitField0_ &= ~0x800000;
              }
              else
              {
                ensureFilesIsMutable();
                this.files_.addAll(protocol.files_);
              }
              onChanged();
            }
          }
          else if (!protocol.files_.isEmpty())
          {
            if (this.filesBuilder_.isEmpty())
            {
              this.filesBuilder_.dispose();
              this.filesBuilder_ = null;
              this.files_ = protocol.files_;
              this.bitField0_ &= ~0x800000;
              // Recreated eagerly only when field builders are forced; otherwise the files builder
              // stays null and is rebuilt on demand.
              this.filesBuilder_ = SignalProtocol.alwaysUseFieldBuilders ? getFilesFieldBuilder() : noFilesBuilder;
            }
            else
            {
              this.filesBuilder_.addAllMessages(protocol.files_);
            }
          }
          if (protocol.hasFileContent())
          {
            mergeFileContent(protocol.getFileContent());
          }
          if (protocol.hasFileTransferLogin())
          {
            mergeFileTransferLogin(protocol.getFileTransferLogin());
          }
          if (protocol.hasFileTransferLoginReturn())
          {
            mergeFileTransferLoginReturn(protocol.getFileTransferLoginReturn());
          }
          if (protocol.hasFileTransferData())
          {
            mergeFileTransferData(protocol.getFileTransferData());
          }
          if (protocol.hasFileSendRequest())
          {
            mergeFileSendRequest(protocol.getFileSendRequest());
          }
          if (protocol.hasFileSendRespond())
          {
            mergeFileSendRespond(protocol.getFileSendRespond());
          }
          if (protocol.hasFileTransferNotify())
          {
            mergeFileTransferNotify(protocol.getFileTransferNotify());
          }
          // Unknown fields from the other message are merged into this builder's set.
          mergeUnknownFields(protocol.unknownFields);
          // A single change notification after all fields are merged lets an enclosing builder
          // mark itself changed.
          onChanged();
        }
        return this;
      }

      /**
       * Applies the same rules as the message's isInitialized, both required fields plus every
       * present nested message and each element, but recomputes each time because a builder can
       * change.
       */
      @Override
      public final boolean isInitialized()
      {
        // Every early exit below returns this false value, so only a walk through all the checks
        // reaches true.
        boolean initialized = false;
        if (hasType() && hasVersion() && (!hasGraphic() || getGraphic().isInitialized())
            && (!hasProviderLogin() || getProviderLogin().isInitialized())
            && (!hasProviderLoginRespond() || getProviderLoginRespond().isInitialized())
            && (!hasUserLogin() || getUserLogin().isInitialized())
            && (!hasUserLoginRespond() || getUserLoginRespond().isInitialized())
            && (!hasUserRequest() || getUserRequest().isInitialized())
            && (!hasRequestSuccess() || getRequestSuccess().isInitialized())
            && (!hasRsa() || getRsa().isInitialized())
            && (!hasDsRequest() || getDsRequest().isInitialized())
            && (!hasDesktopInfo() || getDesktopInfo().isInitialized())
            && (!hasDesktopEvent() || getDesktopEvent().isInitialized()))
        {
          // Each provider element must report its own required fields set.
          for (int i = 0; i < getProvidersCount(); i++)
          {
            if (!getProviders(i).isInitialized())
            {
              return initialized;
            }
          }
          // The four nested fields in the middle of the field range are checked in one combined
          // condition; an absent field passes because its has-check fails first.
          if (hasSystemInfo() && !getSystemInfo().isInitialized()
              || hasNetworkInfo() && !getNetworkInfo().isInitialized()
              || hasSwitchProvider() && !getSwitchProvider().isInitialized()
              || hasSessionServer() && !getSessionServer().isInitialized())
          {
            return initialized;
          }
          for (int i = 0; i < getFilesCount(); i++)
          {
            if (!getFiles(i).isInitialized())
            {
              return initialized;
            }
          }
          if (hasFileContent() && !getFileContent().isInitialized()
              || hasFileTransferLogin() && !getFileTransferLogin().isInitialized()
              || hasFileTransferLoginReturn() && !getFileTransferLoginReturn().isInitialized()
              || hasFileTransferData() && !getFileTransferData().isInitialized()
              || hasFileSendRequest() && !getFileSendRequest().isInitialized()
              || hasFileSendRespond() && !getFileSendRespond().isInitialized()
              || hasFileTransferNotify() && !getFileTransferNotify().isInitialized())
          {
            return initialized;
          }
          return true;
        }
        return initialized;
      }

      /**
       * Parses from the stream and merges the result into this builder, keeping builder fields the
       * input does not mention.
       */
      @Override
      public SignalProtocol.Builder mergeFrom(CodedInputStream stream, ExtensionRegistryLite lite)
        throws IOException
      {
        SignalProtocol protocol = null;
        SignalProtocol parsedProtocol;
        try
        {
          try
          {
            // parsePartialFrom skips the required-field check, so input without type or version
            // still merges; build() rejects it later if they are still missing.
            parsedProtocol = SignalProtocol.PARSER.parsePartialFrom(stream, lite);
          }
          catch (InvalidProtocolBufferException e)
          {
            // On a parse error the fields read so far are recovered from the exception before it
            // is rethrown.
            protocol = (SignalProtocol) e.getUnfinishedMessage();
            // unwrapIOException rethrows the original I/O error when the parse failure came from
            // the stream, otherwise the protocol exception itself.
            throw e.unwrapIOException();
          }
        }
        catch (Throwable e)
        {
          // Keep whatever was parsed before the failure.
          if (protocol != null)
          {
            // Whatever was parsed before the failure is merged anyway, so the builder reflects
            // partial input when the caller catches the exception.
            mergeFrom(protocol);
          }
          throw e;
        }
        if (parsedProtocol != null)
        {
          // A successful parse merges the whole message.
          mergeFrom(parsedProtocol);
        }
        return this;
      }

      @Override
      public boolean hasType()
      {
        return (this.bitField0_ & 1) == 1;
      }

      @Override
      public int getType()
      {
        return this.type_;
      }

      /**
       * Sets bit 0, so even an explicit 0 is serialized and counts toward the required-field
       * check.
       */
      public SignalProtocol.Builder setType(int type_)
      {
        this.bitField0_ |= 1;
        this.type_ = type_;
        onChanged();
        return this;
      }

      public SignalProtocol.Builder clearType()
      {
        // Clearing bit 0 makes build() fail again until type is set.
        this.bitField0_ &= ~1;
        this.type_ = 0;
        onChanged();
        return this;
      }

      @Override
      public boolean hasVersion()
      {
        return (this.bitField0_ & 2) == 2;
      }

      @Override
      public int getVersion()
      {
        return this.version_;
      }

      /**
       * Sets bit 1; version is the second required field.
       */
      public SignalProtocol.Builder setVersion(int version_)
      {
        this.bitField0_ |= 2;
        this.version_ = version_;
        onChanged();
        return this;
      }

      /**
       * Clearing version resets it to 0 and removes the presence bit, failing build() until it is
       * set again.
       */
      public SignalProtocol.Builder clearVersion()
      {
        this.bitField0_ &= ~2;
        this.version_ = 0;
        onChanged();
        return this;
      }

      @Override
      public boolean hasDataLength()
      {
        return (this.bitField0_ & 4) == 4;
      }

      @Override
      public int getDataLength()
      {
        return this.dataLength_;
      }

      /**
       * Any int is accepted, including -1, which then is serialized because the bit is set, unlike
       * an absent field holding the same value.
       */
      public SignalProtocol.Builder setDataLength(int dataLength_)
      {
        this.bitField0_ |= 4;
        this.dataLength_ = dataLength_;
        onChanged();
        return this;
      }

      public SignalProtocol.Builder clearDataLength()
      {
        this.bitField0_ &= ~4;
        // Restores the declared default of -1 rather than 0.
        this.dataLength_ = -1;
        onChanged();
        return this;
      }

      @Override
      public boolean hasDataString()
      {
        return (this.bitField0_ & 8) == 8;
      }

      /**
       * Same lazy decoding as the message getter: the decoded String replaces the ByteString only
       * when the bytes are valid UTF-8.
       */
      @Override
      public String getDataString()
      {
        Object dataString_ = this.dataString_;
        String s;
        if (!(dataString_ instanceof String))
        {
          ByteString string = (ByteString) dataString_;
          s = string.toStringUtf8();
          if (string.isValidUtf8())
          {
            this.dataString_ = s;
          }
        }
        else
        {
          s = (String) dataString_;
        }
        return s;
      }

      /**
       * Encodes a stored String once and keeps the ByteString, so repeated calls do not re-encode.
       */
      @Override
      public ByteString getDataStringBytes()
      {
        Object dataString_ = this.dataString_;
        ByteString string;
        if (dataString_ instanceof String)
        {
          string = ByteString.copyFromUtf8((String) dataString_);
          this.dataString_ = string;
        }
        else
        {
          string = (ByteString) dataString_;
        }
        return string;
      }

      /**
       * null is rejected with NullPointerException; an empty String is accepted and marked
       * present.
       */
      public SignalProtocol.Builder setDataString(String dataString_)
      {
        if (dataString_ == null)
        {
          throw new NullPointerException();
        }
        this.bitField0_ |= 8;
        this.dataString_ = dataString_;
        onChanged();
        return this;
      }

      public SignalProtocol.Builder clearDataString()
      {
        this.bitField0_ &= ~8;
        // Resets to the default instance's value, which that instance's constructor sets as a
        // String.
        this.dataString_ = SignalProtocol.getDefaultInstance().getDataString();
        onChanged();
        return this;
      }

      /**
       * Stores the bytes without UTF-8 validation; getDataString later decodes them with
       * replacement for invalid sequences.
       */
      public SignalProtocol.Builder setDataStringBytes(ByteString dataString_)
      {
        if (dataString_ == null)
        {
          throw new NullPointerException();
        }
        this.bitField0_ |= 8;
        this.dataString_ = dataString_;
        onChanged();
        return this;
      }

      @Override
      public boolean hasDataBytes()
      {
        return (this.bitField0_ & 0x10) == 16;
      }

      @Override
      public ByteString getDataBytes()
      {
        return this.dataBytes_;
      }

      /**
       * The bytes payload is stored by reference; ByteString is immutable, so sharing it is sound.
       */
      public SignalProtocol.Builder setDataBytes(ByteString dataBytes_)
      {
        if (dataBytes_ == null)
        {
          throw new NullPointerException();
        }
        this.bitField0_ |= 0x10;
        this.dataBytes_ = dataBytes_;
        onChanged();
        return this;
      }

      public SignalProtocol.Builder clearDataBytes()
      {
        this.bitField0_ &= ~0x10;
        // Resets to the default instance's value, the empty ByteString.
        this.dataBytes_ = SignalProtocol.getDefaultInstance().getDataBytes();
        onChanged();
        return this;
      }

      @Override
      public boolean hasDataInt()
      {
        return (this.bitField0_ & 0x20) == 32;
      }

      @Override
      public int getDataInt()
      {
        return this.dataInt_;
      }

      /**
       * Sets bit 0x20 so the value is written even when it is 0.
       */
      public SignalProtocol.Builder setDataInt(int dataInt_)
      {
        this.bitField0_ |= 0x20;
        this.dataInt_ = dataInt_;
        onChanged();
        return this;
      }

      public SignalProtocol.Builder clearDataInt()
      {
        this.bitField0_ &= ~0x20;
        this.dataInt_ = 0;
        onChanged();
        return this;
      }

      @Override
      public boolean hasGraphic()
      {
        return (this.bitField0_ & 0x40) == 64;
      }

      /**
       * Returns the field builder's current message when one exists, otherwise the plain value or,
       * if unset, the default instance.
       */
      @Override
      public CChelperB2BProtocolData.DsGraphic getGraphic()
      {
        return this.graphicBuilder_ == null
          ? this.graphic_ == null ? CChelperB2BProtocolData.DsGraphic.getDefaultInstance() : this.graphic_
          : this.graphicBuilder_.getMessage();
      }

      /**
       * In the plain path a null argument throws NullPointerException; in the field-builder path
       * setMessage receives the value.
       */
      public SignalProtocol.Builder setGraphic(CChelperB2BProtocolData.DsGraphic graphic_)
      {
        if (this.graphicBuilder_ == null)
        {
          if (graphic_ == null)
          {
            throw new NullPointerException();
          }
          this.graphic_ = graphic_;
          onChanged();
        }
        else
        {
          this.graphicBuilder_.setMessage(graphic_);
        }
        this.bitField0_ |= 0x40;
        return this;
      }

      /**
       * The nested builder is built immediately, so later edits to that builder do not reach this
       * field.
       */
      public SignalProtocol.Builder setGraphic(CChelperB2BProtocolData.DsGraphic.Builder builder)
      {
        if (this.graphicBuilder_ == null)
        {
          this.graphic_ = builder.build();
          onChanged();
        }
        else
        {
          this.graphicBuilder_.setMessage(builder.build());
        }
        this.bitField0_ |= 0x40;
        return this;
      }

      /**
       * Merges into an existing non-default graphic; when graphic is absent or still the default
       * instance, the argument replaces it outright.
       */
      public SignalProtocol.Builder mergeGraphic(CChelperB2BProtocolData.DsGraphic graphic_)
      {
        if (this.graphicBuilder_ == null)
        {
          // The identity test against the default instance avoids building a merge copy when there
          // is nothing to merge into.
          if ((this.bitField0_ & 0x40) == 64 && this.graphic_ != null
              && this.graphic_ != CChelperB2BProtocolData.DsGraphic.getDefaultInstance())
          {
            // For an existing graphic with fields a and b and an argument with b and c, the result
            // has a, the argument's b, and c.
            this.graphic_ = CChelperB2BProtocolData.DsGraphic.newBuilder(this.graphic_).mergeFrom(graphic_)
              .buildPartial();
          }
          else
          {
            this.graphic_ = graphic_;
          }
          onChanged();
        }
        else
        {
          this.graphicBuilder_.mergeFrom(graphic_);
        }
        // Merging marks the field present even when the argument equals the default instance.
        this.bitField0_ |= 0x40;
        return this;
      }

      /**
       * Drops the value, or empties the field builder while keeping it attached, and clears bit
       * 0x40.
       */
      public SignalProtocol.Builder clearGraphic()
      {
        if (this.graphicBuilder_ == null)
        {
          this.graphic_ = null;
          onChanged();
        }
        else
        {
          this.graphicBuilder_.clear();
        }
        this.bitField0_ &= ~0x40;
        return this;
      }

      /**
       * Asking for the nested builder marks graphic present, so a field obtained only for reading
       * is still serialized, empty, on build.
       */
      public CChelperB2BProtocolData.DsGraphic.Builder getGraphicBuilder()
      {
        this.bitField0_ |= 0x40;
        onChanged();
        return getGraphicFieldBuilder().getBuilder();
      }

      @Override
      public CChelperB2BProtocolData.DsGraphicOrBuilder getGraphicOrBuilder()
      {
        // Prefers the live field builder view so readers see edits made through getGraphicBuilder
        // before build.
        return this.graphicBuilder_ != null ? this.graphicBuilder_.getMessageOrBuilder()
          : this.graphic_ == null ? CChelperB2BProtocolData.DsGraphic.getDefaultInstance() : this.graphic_;
      }

      /**
       * Creates the field builder on first use, seeded with the current value; the plain field is
       * then nulled so the field builder is the only holder.
       */
      private SingleFieldBuilderV3<CChelperB2BProtocolData.DsGraphic, CChelperB2BProtocolData.DsGraphic.Builder, CChelperB2BProtocolData.DsGraphicOrBuilder> getGraphicFieldBuilder()
      {
        if (this.graphicBuilder_ == null)
        {
          // The parent link and clean flag let edits in the nested builder mark this builder
          // changed.
          this.graphicBuilder_ = new SingleFieldBuilderV3<>(getGraphic(), getParentForChildren(), isClean());
          this.graphic_ = null;
        }
        return this.graphicBuilder_;
      }

      @Override
      public boolean hasProviderLogin()
      {
        return (this.bitField0_ & 0x80) == 128;
      }

      @Override
      public CChelperB2BProtocolData.ProviderLogin getProviderLogin()
      {
        // Same three-way lookup as getGraphic: field builder, then plain value, then default
        // instance.
        return this.providerLoginBuilder_ == null
          ? this.providerLogin_ == null ? CChelperB2BProtocolData.ProviderLogin.getDefaultInstance()
          : this.providerLogin_ : this.providerLoginBuilder_.getMessage();
      }

      /**
       * Sets field 8 and bit 0x80; a null argument throws in the plain path.
       */
      public SignalProtocol.Builder setProviderLogin(CChelperB2BProtocolData.ProviderLogin providerLogin_)
      {
        if (this.providerLoginBuilder_ == null)
        {
          if (providerLogin_ == null)
          {
            throw new NullPointerException();
          }
          this.providerLogin_ = providerLogin_;
          onChanged();
        }
        else
        {
          this.providerLoginBuilder_.setMessage(providerLogin_);
        }
        this.bitField0_ |= 0x80;
        return this;
      }

      public SignalProtocol.Builder setProviderLogin(CChelperB2BProtocolData.ProviderLogin.Builder builder)
      {
        if (this.providerLoginBuilder_ == null)
        {
          this.providerLogin_ = builder.build();
          onChanged();
        }
        else
        {
          this.providerLoginBuilder_.setMessage(builder.build());
        }
        this.bitField0_ |= 0x80;
        return this;
      }

      /**
       * Merges into an existing non-default providerLogin; otherwise the argument replaces it.
       */
      public SignalProtocol.Builder mergeProviderLogin(CChelperB2BProtocolData.ProviderLogin providerLogin_)
      {
        if (this.providerLoginBuilder_ == null)
        {
          if ((this.bitField0_ & 0x80) == 128 && this.providerLogin_ != null
              && this.providerLogin_ != CChelperB2BProtocolData.ProviderLogin.getDefaultInstance())
          {
            this.providerLogin_ = CChelperB2BProtocolData.ProviderLogin.newBuilder(this.providerLogin_)
              .mergeFrom(providerLogin_).buildPartial();
          }
          else
          {
            this.providerLogin_ = providerLogin_;
          }
          onChanged();
        }
        else
        {
          this.providerLoginBuilder_.mergeFrom(providerLogin_);
        }
        this.bitField0_ |= 0x80;
        return this;
      }

      /**
       * Clears field 8 and bit 0x80; an existing field builder is emptied rather than dropped.
       */
      public SignalProtocol.Builder clearProviderLogin()
      {
        if (this.providerLoginBuilder_ == null)
        {
          this.providerLogin_ = null;
          onChanged();
        }
        else
        {
          this.providerLoginBuilder_.clear();
        }
        this.bitField0_ &= ~0x80;
        return this;
      }

      /**
       * Marks providerLogin present before returning a builder whose edits flow into this one.
       */
      public CChelperB2BProtocolData.ProviderLogin.Builder getProviderLoginBuilder()
      {
        this.bitField0_ |= 0x80;
        onChanged();
        return getProviderLoginFieldBuilder().getBuilder();
      }

      @Override
      public CChelperB2BProtocolData.ProviderLoginOrBuilder getProviderLoginOrBuilder()
      {
        return this.providerLoginBuilder_ != null ? this.providerLoginBuilder_.getMessageOrBuilder()
          : this.providerLogin_ == null ? CChelperB2BProtocolData.ProviderLogin.getDefaultInstance()
          : this.providerLogin_;
      }

      /**
       * Hands the current providerLogin to a new field builder and nulls the plain field, so the
       * field builder becomes the only holder.
       */
      private SingleFieldBuilderV3<CChelperB2BProtocolData.ProviderLogin, CChelperB2BProtocolData.ProviderLogin.Builder, CChelperB2BProtocolData.ProviderLoginOrBuilder> getProviderLoginFieldBuilder()
      {
        if (this.providerLoginBuilder_ == null)
        {
          this.providerLoginBuilder_ = new SingleFieldBuilderV3<>(getProviderLogin(), getParentForChildren(),
            isClean());
          this.providerLogin_ = null;
        }
        return this.providerLoginBuilder_;
      }

      @Override
      public boolean hasProviderLoginRespond()
      {
        return (this.bitField0_ & 0x100) == 256;
      }
            /**
             * Field 9 lookup order: field builder, then plain value, then default instance.
             */
            @Override
            public CChelperB2BProtocolData.ProviderLoginRespond getProviderLoginRespond() {
                if (providerLoginRespondBuilder_ == null) {
                    return providerLoginRespond_ == null ? CChelperB2BProtocolData.ProviderLoginRespond.getDefaultInstance() : providerLoginRespond_;
                } else {
                    return providerLoginRespondBuilder_.getMessage();
                }
            }

            /**
             * Replaces field 9 and sets bit 0x100; null throws in the plain path.
             */
            public Builder setProviderLoginRespond(CChelperB2BProtocolData.ProviderLoginRespond value) {
                if (providerLoginRespondBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    providerLoginRespond_ = value;
                    onChanged();
                } else {
                    providerLoginRespondBuilder_.setMessage(value);
                }
                bitField0_ |= 0x00000100;
                return this;
            }

            /**
             * Builds the argument builder at once; a later edit to that builder is not reflected
             * here.
             */
            public Builder setProviderLoginRespond(
                    CChelperB2BProtocolData.ProviderLoginRespond.Builder builderForValue) {
                if (providerLoginRespondBuilder_ == null) {
                    providerLoginRespond_ = builderForValue.build();
                    onChanged();
                } else {
                    providerLoginRespondBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 0x00000100;
                return this;
            }

            /**
             * Field-by-field merge into an existing non-default providerLoginRespond; otherwise
             * the argument replaces it.
             */
            public Builder mergeProviderLoginRespond(CChelperB2BProtocolData.ProviderLoginRespond value) {
                if (providerLoginRespondBuilder_ == null) {
                    if (((bitField0_ & 0x00000100) == 0x00000100) &&
                            providerLoginRespond_ != null &&
                            providerLoginRespond_ != CChelperB2BProtocolData.ProviderLoginRespond.getDefaultInstance()) {
                        providerLoginRespond_ =
                                CChelperB2BProtocolData.ProviderLoginRespond.newBuilder(providerLoginRespond_).mergeFrom(value).buildPartial();
                    } else {
                        providerLoginRespond_ = value;
                    }
                    onChanged();
                } else {
                    providerLoginRespondBuilder_.mergeFrom(value);
                }
                bitField0_ |= 0x00000100;
                return this;
            }

            /**
             * Clears bit 0x100 and the value or field builder contents.
             */
            public Builder clearProviderLoginRespond() {
                if (providerLoginRespondBuilder_ == null) {
                    providerLoginRespond_ = null;
                    onChanged();
                } else {
                    providerLoginRespondBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000100);
                return this;
            }

            /**
             * Marks field 9 present and returns its nested builder.
             */
            public CChelperB2BProtocolData.ProviderLoginRespond.Builder getProviderLoginRespondBuilder() {
                bitField0_ |= 0x00000100;
                onChanged();
                return getProviderLoginRespondFieldBuilder().getBuilder();
            }
            @Override
            public CChelperB2BProtocolData.ProviderLoginRespondOrBuilder getProviderLoginRespondOrBuilder() {
                if (providerLoginRespondBuilder_ != null) {
                    return providerLoginRespondBuilder_.getMessageOrBuilder();
                } else {
                    return providerLoginRespond_ == null ?
                            CChelperB2BProtocolData.ProviderLoginRespond.getDefaultInstance() : providerLoginRespond_;
                }
            }
            /**
             * Lazy creation of the field-9 field builder; the plain field is set to null
             * afterwards.
             */
            private SingleFieldBuilderV3<
                    CChelperB2BProtocolData.ProviderLoginRespond, CChelperB2BProtocolData.ProviderLoginRespond.Builder, CChelperB2BProtocolData.ProviderLoginRespondOrBuilder>
            getProviderLoginRespondFieldBuilder() {
                if (providerLoginRespondBuilder_ == null) {
                    providerLoginRespondBuilder_ = new SingleFieldBuilderV3<
                            CChelperB2BProtocolData.ProviderLoginRespond, CChelperB2BProtocolData.ProviderLoginRespond.Builder, CChelperB2BProtocolData.ProviderLoginRespondOrBuilder>(
                            getProviderLoginRespond(),
                            getParentForChildren(),
                            isClean());
                    providerLoginRespond_ = null;
                }
                return providerLoginRespondBuilder_;
            }
            @Override
            public boolean hasUserLogin() {
                return ((bitField0_ & 0x00000200) == 0x00000200);
            }
            /**
             * Field 10 lookup order: field builder, then plain value, then default instance.
             */
            @Override
            public CChelperB2BProtocolData.UserLogin getUserLogin() {
                if (userLoginBuilder_ == null) {
                    return userLogin_ == null ? CChelperB2BProtocolData.UserLogin.getDefaultInstance() : userLogin_;
                } else {
                    return userLoginBuilder_.getMessage();
                }
            }
            /**
             * Replaces userLogin and sets bit 0x200; null throws in the plain path.
             */
            public Builder setUserLogin(CChelperB2BProtocolData.UserLogin value) {
                if (userLoginBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    userLogin_ = value;
                    onChanged();
                } else {
                    userLoginBuilder_.setMessage(value);
                }
                bitField0_ |= 0x00000200;
                return this;
            }
            /**
             * Builds the argument builder immediately; build() fails if that nested builder lacks
             * its own required fields.
             */
            public Builder setUserLogin(
                    CChelperB2BProtocolData.UserLogin.Builder builderForValue) {
                if (userLoginBuilder_ == null) {
                    userLogin_ = builderForValue.build();
                    onChanged();
                } else {
                    userLoginBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 0x00000200;
                return this;
            }
            /**
             * Merges into an existing non-default userLogin; an absent or default one is simply
             * replaced.
             */
            public Builder mergeUserLogin(CChelperB2BProtocolData.UserLogin value) {
                if (userLoginBuilder_ == null) {
                    if (((bitField0_ & 0x00000200) == 0x00000200) &&
                            userLogin_ != null &&
                            userLogin_ != CChelperB2BProtocolData.UserLogin.getDefaultInstance()) {
                        userLogin_ =
                                CChelperB2BProtocolData.UserLogin.newBuilder(userLogin_).mergeFrom(value).buildPartial();
                    } else {
                        userLogin_ = value;
                    }
                    onChanged();
                } else {
                    userLoginBuilder_.mergeFrom(value);
                }
                bitField0_ |= 0x00000200;
                return this;
            }
            /**
             * Clears bit 0x200; an existing field builder is emptied, not discarded.
             */
            public Builder clearUserLogin() {
                if (userLoginBuilder_ == null) {
                    userLogin_ = null;
                    onChanged();
                } else {
                    userLoginBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000200);
                return this;
            }
            /**
             * Marks userLogin present and returns a builder linked to this one.
             */
            public CChelperB2BProtocolData.UserLogin.Builder getUserLoginBuilder() {
                bitField0_ |= 0x00000200;
                onChanged();
                return getUserLoginFieldBuilder().getBuilder();
            }
            @Override
            public CChelperB2BProtocolData.UserLoginOrBuilder getUserLoginOrBuilder() {
                if (userLoginBuilder_ != null) {
                    return userLoginBuilder_.getMessageOrBuilder();
                } else {
                    return userLogin_ == null ?
                            CChelperB2BProtocolData.UserLogin.getDefaultInstance() : userLogin_;
                }
            }
            /**
             * Creates the field-10 field builder on demand and hands the current value over to it.
             */
            private SingleFieldBuilderV3<
                    CChelperB2BProtocolData.UserLogin, CChelperB2BProtocolData.UserLogin.Builder, CChelperB2BProtocolData.UserLoginOrBuilder>
            getUserLoginFieldBuilder() {
                if (userLoginBuilder_ == null) {
                    userLoginBuilder_ = new SingleFieldBuilderV3<
                            CChelperB2BProtocolData.UserLogin, CChelperB2BProtocolData.UserLogin.Builder, CChelperB2BProtocolData.UserLoginOrBuilder>(
                            getUserLogin(),
                            getParentForChildren(),
                            isClean());
                    userLogin_ = null;
                }
                return userLoginBuilder_;
            }
            @Override
            public boolean hasUserLoginRespond() {
                return ((bitField0_ & 0x00000400) == 0x00000400);
            }
            /**
             * Field 11 lookup order, as for the other nested fields.
             */
            @Override
            public CChelperB2BProtocolData.UserLoginRespond getUserLoginRespond() {
                if (userLoginRespondBuilder_ == null) {
                    return userLoginRespond_ == null ? CChelperB2BProtocolData.UserLoginRespond.getDefaultInstance() : userLoginRespond_;
                } else {
                    return userLoginRespondBuilder_.getMessage();
                }
            }
            /**
             * Replaces userLoginRespond and sets bit 0x400.
             */
            public Builder setUserLoginRespond(CChelperB2BProtocolData.UserLoginRespond value) {
                if (userLoginRespondBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    userLoginRespond_ = value;
                    onChanged();
                } else {
                    userLoginRespondBuilder_.setMessage(value);
                }
                bitField0_ |= 0x00000400;
                return this;
            }
            public Builder setUserLoginRespond(
                    CChelperB2BProtocolData.UserLoginRespond.Builder builderForValue) {
                if (userLoginRespondBuilder_ == null) {
                    userLoginRespond_ = builderForValue.build();
                    onChanged();
                } else {
                    userLoginRespondBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 0x00000400;
                return this;
            }
            /**
             * Merges into an existing non-default userLoginRespond; otherwise the argument is
             * stored as is.
             */
            public Builder mergeUserLoginRespond(CChelperB2BProtocolData.UserLoginRespond value) {
                if (userLoginRespondBuilder_ == null) {
                    if (((bitField0_ & 0x00000400) == 0x00000400) &&
                            userLoginRespond_ != null &&
                            userLoginRespond_ != CChelperB2BProtocolData.UserLoginRespond.getDefaultInstance()) {
                        userLoginRespond_ =
                                CChelperB2BProtocolData.UserLoginRespond.newBuilder(userLoginRespond_).mergeFrom(value).buildPartial();
                    } else {
                        userLoginRespond_ = value;
                    }
                    onChanged();
                } else {
                    userLoginRespondBuilder_.mergeFrom(value);
                }
                bitField0_ |= 0x00000400;
                return this;
            }
            /**
             * Clears bit 0x400 and the stored value.
             */
            public Builder clearUserLoginRespond() {
                if (userLoginRespondBuilder_ == null) {
                    userLoginRespond_ = null;
                    onChanged();
                } else {
                    userLoginRespondBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000400);
                return this;
            }
            /**
             * Marks field 11 present before returning the nested builder.
             */
            public CChelperB2BProtocolData.UserLoginRespond.Builder getUserLoginRespondBuilder() {
                bitField0_ |= 0x00000400;
                onChanged();
                return getUserLoginRespondFieldBuilder().getBuilder();
            }
            @Override
            public CChelperB2BProtocolData.UserLoginRespondOrBuilder getUserLoginRespondOrBuilder() {
                if (userLoginRespondBuilder_ != null) {
                    return userLoginRespondBuilder_.getMessageOrBuilder();
                } else {
                    return userLoginRespond_ == null ?
                            CChelperB2BProtocolData.UserLoginRespond.getDefaultInstance() : userLoginRespond_;
                }
            }
            /**
             * Moves field 11 into a new field builder on first use.
             */
            private SingleFieldBuilderV3<
                    CChelperB2BProtocolData.UserLoginRespond, CChelperB2BProtocolData.UserLoginRespond.Builder, CChelperB2BProtocolData.UserLoginRespondOrBuilder>
            getUserLoginRespondFieldBuilder() {
                if (userLoginRespondBuilder_ == null) {
                    userLoginRespondBuilder_ = new SingleFieldBuilderV3<
                            CChelperB2BProtocolData.UserLoginRespond, CChelperB2BProtocolData.UserLoginRespond.Builder, CChelperB2BProtocolData.UserLoginRespondOrBuilder>(
                            getUserLoginRespond(),
                            getParentForChildren(),
                            isClean());
                    userLoginRespond_ = null;
                }
                return userLoginRespondBuilder_;
            }
            @Override
            public boolean hasUserRequest() {
                return ((bitField0_ & 0x00000800) == 0x00000800);
            }
            /**
             * Field 12 lookup order: field builder, then plain value, then default instance.
             */
            @Override
            public CChelperB2BProtocolData.UserRequest getUserRequest() {
                if (userRequestBuilder_ == null) {
                    return userRequest_ == null ? CChelperB2BProtocolData.UserRequest.getDefaultInstance() : userRequest_;
                } else {
                    return userRequestBuilder_.getMessage();
                }
            }
            /**
             * Replaces userRequest and sets bit 0x800.
             */
            public Builder setUserRequest(CChelperB2BProtocolData.UserRequest value) {
                if (userRequestBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    userRequest_ = value;
                    onChanged();
                } else {
                    userRequestBuilder_.setMessage(value);
                }
                bitField0_ |= 0x00000800;
                return this;
            }
            public Builder setUserRequest(
                    CChelperB2BProtocolData.UserRequest.Builder builderForValue) {
                if (userRequestBuilder_ == null) {
                    userRequest_ = builderForValue.build();
                    onChanged();
                } else {
                    userRequestBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 0x00000800;
                return this;
            }
            /**
             * Field-by-field merge for field 12 when a non-default value already exists.
             */
            public Builder mergeUserRequest(CChelperB2BProtocolData.UserRequest value) {
                if (userRequestBuilder_ == null) {
                    if (((bitField0_ & 0x00000800) == 0x00000800) &&
                            userRequest_ != null &&
                            userRequest_ != CChelperB2BProtocolData.UserRequest.getDefaultInstance()) {
                        userRequest_ =
                                CChelperB2BProtocolData.UserRequest.newBuilder(userRequest_).mergeFrom(value).buildPartial();
                    } else {
                        userRequest_ = value;
                    }
                    onChanged();
                } else {
                    userRequestBuilder_.mergeFrom(value);
                }
                bitField0_ |= 0x00000800;
                return this;
            }
            /**
             * Clears bit 0x800 and the value.
             */
            public Builder clearUserRequest() {
                if (userRequestBuilder_ == null) {
                    userRequest_ = null;
                    onChanged();
                } else {
                    userRequestBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000800);
                return this;
            }
            /**
             * Marks field 12 present and returns its nested builder.
             */
            public CChelperB2BProtocolData.UserRequest.Builder getUserRequestBuilder() {
                bitField0_ |= 0x00000800;
                onChanged();
                return getUserRequestFieldBuilder().getBuilder();
            }
            @Override
            public CChelperB2BProtocolData.UserRequestOrBuilder getUserRequestOrBuilder() {
                if (userRequestBuilder_ != null) {
                    return userRequestBuilder_.getMessageOrBuilder();
                } else {
                    return userRequest_ == null ?
                            CChelperB2BProtocolData.UserRequest.getDefaultInstance() : userRequest_;
                }
            }
            /**
             * Moves field 12 into a field builder on first use.
             */
            private SingleFieldBuilderV3<
                    CChelperB2BProtocolData.UserRequest, CChelperB2BProtocolData.UserRequest.Builder, CChelperB2BProtocolData.UserRequestOrBuilder>
            getUserRequestFieldBuilder() {
                if (userRequestBuilder_ == null) {
                    userRequestBuilder_ = new SingleFieldBuilderV3<
                            CChelperB2BProtocolData.UserRequest, CChelperB2BProtocolData.UserRequest.Builder, CChelperB2BProtocolData.UserRequestOrBuilder>(
                            getUserRequest(),
                            getParentForChildren(),
                            isClean());
                    userRequest_ = null;
                }
                return userRequestBuilder_;
            }
            @Override
            public boolean hasRequestSuccess() {
                return ((bitField0_ & 0x00001000) == 0x00001000);
            }
            /**
             * Field 13 lookup order, as above.
             */
            @Override
            public CChelperB2BProtocolData.RequestSuccess getRequestSuccess() {
                if (requestSuccessBuilder_ == null) {
                    return requestSuccess_ == null ? CChelperB2BProtocolData.RequestSuccess.getDefaultInstance() : requestSuccess_;
                } else {
                    return requestSuccessBuilder_.getMessage();
                }
            }
            /**
             * Replaces requestSuccess and sets bit 0x1000.
             */
            public Builder setRequestSuccess(CChelperB2BProtocolData.RequestSuccess value) {
                if (requestSuccessBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    requestSuccess_ = value;
                    onChanged();
                } else {
                    requestSuccessBuilder_.setMessage(value);
                }
                bitField0_ |= 0x00001000;
                return this;
            }
            public Builder setRequestSuccess(
                    CChelperB2BProtocolData.RequestSuccess.Builder builderForValue) {
                if (requestSuccessBuilder_ == null) {
                    requestSuccess_ = builderForValue.build();
                    onChanged();
                } else {
                    requestSuccessBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 0x00001000;
                return this;
            }
            /**
             * Merges into an existing non-default requestSuccess, otherwise replaces it.
             */
            public Builder mergeRequestSuccess(CChelperB2BProtocolData.RequestSuccess value) {
                if (requestSuccessBuilder_ == null) {
                    if (((bitField0_ & 0x00001000) == 0x00001000) &&
                            requestSuccess_ != null &&
                            requestSuccess_ != CChelperB2BProtocolData.RequestSuccess.getDefaultInstance()) {
                        requestSuccess_ =
                                CChelperB2BProtocolData.RequestSuccess.newBuilder(requestSuccess_).mergeFrom(value).buildPartial();
                    } else {
                        requestSuccess_ = value;
                    }
                    onChanged();
                } else {
                    requestSuccessBuilder_.mergeFrom(value);
                }
                bitField0_ |= 0x00001000;
                return this;
            }
            /**
             * Clears bit 0x1000 and the stored value.
             */
            public Builder clearRequestSuccess() {
                if (requestSuccessBuilder_ == null) {
                    requestSuccess_ = null;
                    onChanged();
                } else {
                    requestSuccessBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00001000);
                return this;
            }
            /**
             * Marks field 13 present and returns its nested builder.
             */
            public CChelperB2BProtocolData.RequestSuccess.Builder getRequestSuccessBuilder() {
                bitField0_ |= 0x00001000;
                onChanged();
                return getRequestSuccessFieldBuilder().getBuilder();
            }
            @Override
            public CChelperB2BProtocolData.RequestSuccessOrBuilder getRequestSuccessOrBuilder() {
                if (requestSuccessBuilder_ != null) {
                    return requestSuccessBuilder_.getMessageOrBuilder();
                } else {
                    return requestSuccess_ == null ?
                            CChelperB2BProtocolData.RequestSuccess.getDefaultInstance() : requestSuccess_;
                }
            }
            /**
             * Moves field 13 into a field builder on first use.
             */
            private SingleFieldBuilderV3<
                    CChelperB2BProtocolData.RequestSuccess, CChelperB2BProtocolData.RequestSuccess.Builder, CChelperB2BProtocolData.RequestSuccessOrBuilder>
            getRequestSuccessFieldBuilder() {
                if (requestSuccessBuilder_ == null) {
                    requestSuccessBuilder_ = new SingleFieldBuilderV3<
                            CChelperB2BProtocolData.RequestSuccess, CChelperB2BProtocolData.RequestSuccess.Builder, CChelperB2BProtocolData.RequestSuccessOrBuilder>(
                            getRequestSuccess(),
                            getParentForChildren(),
                            isClean());
                    requestSuccess_ = null;
                }
                return requestSuccessBuilder_;
            }
            @Override
            public boolean hasRsa() {
                return ((bitField0_ & 0x00002000) == 0x00002000);
            }
            /**
             * Field 14 lookup order: field builder, then plain value, then default instance.
             */
            @Override
            public CChelperB2BProtocolData.RSA getRsa() {
                if (rsaBuilder_ == null) {
                    return rsa_ == null ? CChelperB2BProtocolData.RSA.getDefaultInstance() : rsa_;
                } else {
                    return rsaBuilder_.getMessage();
                }
            }
            /**
             * Replaces the rsa field and sets bit 0x2000; null throws in the plain path.
             */
            public Builder setRsa(CChelperB2BProtocolData.RSA value) {
                if (rsaBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    rsa_ = value;
                    onChanged();
                } else {
                    rsaBuilder_.setMessage(value);
                }
                bitField0_ |= 0x00002000;
                return this;
            }
            /**
             * Builds the given RSA builder immediately and stores the result.
             */
            public Builder setRsa(
                    CChelperB2BProtocolData.RSA.Builder builderForValue) {
                if (rsaBuilder_ == null) {
                    rsa_ = builderForValue.build();
                    onChanged();
                } else {
                    rsaBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 0x00002000;
                return this;
            }

            /**
             * Merges into an existing non-default rsa value; otherwise the argument replaces it.
             */
            public Builder mergeRsa(CChelperB2BProtocolData.RSA value) {
                if (rsaBuilder_ == null) {
                    if (((bitField0_ & 0x00002000) == 0x00002000) &&
                            rsa_ != null &&
                            rsa_ != CChelperB2BProtocolData.RSA.getDefaultInstance()) {
                        rsa_ =
                                CChelperB2BProtocolData.RSA.newBuilder(rsa_).mergeFrom(value).buildPartial();
                    } else {
                        rsa_ = value;
                    }
                    onChanged();
                } else {
                    rsaBuilder_.mergeFrom(value);
                }
                bitField0_ |= 0x00002000;
                return this;
            }

            /**
             * Clears bit 0x2000; an existing field builder is emptied.
             */
            public Builder clearRsa() {
                if (rsaBuilder_ == null) {
                    rsa_ = null;
                    onChanged();
                } else {
                    rsaBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00002000);
                return this;
            }

            /**
             * Marks field 14 present and returns its nested builder.
             */
            public CChelperB2BProtocolData.RSA.Builder getRsaBuilder() {
                bitField0_ |= 0x00002000;
                onChanged();
                return getRsaFieldBuilder().getBuilder();
            }

            @Override
            public CChelperB2BProtocolData.RSAOrBuilder getRsaOrBuilder() {
                if (rsaBuilder_ != null) {
                    return rsaBuilder_.getMessageOrBuilder();
                } else {
                    return rsa_ == null ?
                            CChelperB2BProtocolData.RSA.getDefaultInstance() : rsa_;
                }
            }

            /**
             * Moves field 14 into a field builder on first use and nulls the plain field.
             */
            private com.google.protobuf.SingleFieldBuilderV3<

                    CChelperB2BProtocolData.RSA, CChelperB2BProtocolData.RSA.Builder, CChelperB2BProtocolData.RSAOrBuilder>
            getRsaFieldBuilder() {
                if (rsaBuilder_ == null) {
                    rsaBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<

                            CChelperB2BProtocolData.RSA, CChelperB2BProtocolData.RSA.Builder, CChelperB2BProtocolData.RSAOrBuilder>(
                            getRsa(),
                            getParentForChildren(),
                            isClean());
                    rsa_ = null;
                }
                return rsaBuilder_;
            }

            @Override
            public boolean hasDsRequest() {
                return ((bitField0_ & 0x00004000) == 0x00004000);
            }

            /**
             * Field 15 lookup order, as for the other nested fields.
             */
            @Override
            public CChelperB2BProtocolData.DesktopSharedRequest getDsRequest() {
                if (dsRequestBuilder_ == null) {
                    return dsRequest_ == null ? CChelperB2BProtocolData.DesktopSharedRequest.getDefaultInstance() : dsRequest_;
                } else {
                    return dsRequestBuilder_.getMessage();
                }
            }

            /**
             * Replaces dsRequest and sets bit 0x4000, the last bit that both layouts share.
             */
            public Builder setDsRequest(CChelperB2BProtocolData.DesktopSharedRequest value) {
                if (dsRequestBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    dsRequest_ = value;
                    onChanged();
                } else {
                    dsRequestBuilder_.setMessage(value);
                }
                bitField0_ |= 0x00004000;
                return this;
            }

            public Builder setDsRequest(
                    CChelperB2BProtocolData.DesktopSharedRequest.Builder builderForValue) {
                if (dsRequestBuilder_ == null) {
                    dsRequest_ = builderForValue.build();
                    onChanged();
                } else {
                    dsRequestBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 0x00004000;
                return this;
            }

            /**
             * Merges into an existing non-default dsRequest, otherwise replaces it.
             */
            public Builder mergeDsRequest(CChelperB2BProtocolData.DesktopSharedRequest value) {
                if (dsRequestBuilder_ == null) {
                    if (((bitField0_ & 0x00004000) == 0x00004000) &&
                            dsRequest_ != null &&
                            dsRequest_ != CChelperB2BProtocolData.DesktopSharedRequest.getDefaultInstance()) {
                        dsRequest_ =
                                CChelperB2BProtocolData.DesktopSharedRequest.newBuilder(dsRequest_).mergeFrom(value).buildPartial();
                    } else {
                        dsRequest_ = value;
                    }
                    onChanged();
                } else {
                    dsRequestBuilder_.mergeFrom(value);
                }
                bitField0_ |= 0x00004000;
                return this;
            }

            /**
             * Clears bit 0x4000 and the stored value.
             */
            public Builder clearDsRequest() {
                if (dsRequestBuilder_ == null) {
                    dsRequest_ = null;
                    onChanged();
                } else {
                    dsRequestBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00004000);
                return this;
            }

            /**
             * Marks field 15 present and returns its nested builder.
             */
            public CChelperB2BProtocolData.DesktopSharedRequest.Builder getDsRequestBuilder() {
                bitField0_ |= 0x00004000;
                onChanged();
                return getDsRequestFieldBuilder().getBuilder();
            }

            @Override
            public CChelperB2BProtocolData.DesktopSharedRequestOrBuilder getDsRequestOrBuilder() {
                if (dsRequestBuilder_ != null) {
                    return dsRequestBuilder_.getMessageOrBuilder();
                } else {
                    return dsRequest_ == null ?
                            CChelperB2BProtocolData.DesktopSharedRequest.getDefaultInstance() : dsRequest_;
                }
            }

            /**
             * Moves field 15 into a field builder on first use.
             */
            private com.google.protobuf.SingleFieldBuilderV3<

                    CChelperB2BProtocolData.DesktopSharedRequest, CChelperB2BProtocolData.DesktopSharedRequest.Builder, CChelperB2BProtocolData.DesktopSharedRequestOrBuilder>
            getDsRequestFieldBuilder() {
                if (dsRequestBuilder_ == null) {
                    dsRequestBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<

                            CChelperB2BProtocolData.DesktopSharedRequest, CChelperB2BProtocolData.DesktopSharedRequest.Builder, CChelperB2BProtocolData.DesktopSharedRequestOrBuilder>(
                            getDsRequest(),
                            getParentForChildren(),
                            isClean());
                    dsRequest_ = null;
                }
                return dsRequestBuilder_;
            }

            /**
             * Copy-on-write guard: the first change after construction, a merge or buildPartial
             * copies the shared list into a private ArrayList and sets bit 0x8000; later changes
             * reuse that copy.
             */
            private void ensurePortsIsMutable() {
                if (!((bitField0_ & 0x00008000) == 0x00008000)) {
                    ports_ = new ArrayList<java.lang.Integer>(ports_);
                    bitField0_ |= 0x00008000;
                }
            }

            @Override
            public List<java.lang.Integer> getPortsList() {
                // Returns a read-only view, so callers cannot bypass the copy-on-write guard.
                return java.util.Collections.unmodifiableList(ports_);
            }

            @Override
            public int getPortsCount() {
                return ports_.size();
            }

            @Override
            public int getPorts(int index) {
                return ports_.get(index);
            }

            /**
             * Replaces an existing element; an index outside the current size throws
             * IndexOutOfBoundsException from the list.
             */
            public Builder setPorts(
                    int index, int value) {
                ensurePortsIsMutable();
                ports_.set(index, value);
                onChanged();
                return this;
            }

            /**
             * Appends one port; element order is preserved through serialization.
             */
            public Builder addPorts(int value) {
                ensurePortsIsMutable();
                ports_.add(value);
                onChanged();
                return this;
            }

            public Builder addAllPorts(
                    Iterable<? extends java.lang.Integer> values) {
                ensurePortsIsMutable();
                // The base helper appends every value; a null element makes it throw
                // NullPointerException.
                AbstractMessageLite.Builder.addAll(values, ports_);
                onChanged();
                return this;
            }

            /**
             * Goes back to the shared empty list and clears bit 0x8000, so the next add allocates
             * a new list.
             */
            public Builder clearPorts() {
                ports_ = java.util.Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00008000);
                onChanged();
                return this;
            }

            @Override
            public boolean hasDesktopInfo() {
                return ((bitField0_ & 0x00010000) == 0x00010000);
            }

            /**
             * Field 17 lookup order: field builder, then plain value, then default instance.
             */
            @Override
            public CChelperB2BProtocolData.DesktopInfo getDesktopInfo() {
                if (desktopInfoBuilder_ == null) {
                    return desktopInfo_ == null ? CChelperB2BProtocolData.DesktopInfo.getDefaultInstance() : desktopInfo_;
                } else {
                    return desktopInfoBuilder_.getMessage();
                }
            }

            /**
             * Replaces desktopInfo and sets builder bit 0x10000, which buildPartial maps to
             * message bit 0x8000.
             */
            public Builder setDesktopInfo(CChelperB2BProtocolData.DesktopInfo value) {
                if (desktopInfoBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    desktopInfo_ = value;
                    onChanged();
                } else {
                    desktopInfoBuilder_.setMessage(value);
                }
                bitField0_ |= 0x00010000;
                return this;
            }

            public Builder setDesktopInfo(
                    CChelperB2BProtocolData.DesktopInfo.Builder builderForValue) {
                if (desktopInfoBuilder_ == null) {
                    desktopInfo_ = builderForValue.build();
                    onChanged();
                } else {
                    desktopInfoBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 0x00010000;
                return this;
            }

            /**
             * Merges into an existing non-default desktopInfo; otherwise the argument replaces it.
             */
            public Builder mergeDesktopInfo(CChelperB2BProtocolData.DesktopInfo value) {
                if (desktopInfoBuilder_ == null) {
                    if (((bitField0_ & 0x00010000) == 0x00010000) &&
                            desktopInfo_ != null &&
                            desktopInfo_ != CChelperB2BProtocolData.DesktopInfo.getDefaultInstance()) {
                        desktopInfo_ =
                                CChelperB2BProtocolData.DesktopInfo.newBuilder(desktopInfo_).mergeFrom(value).buildPartial();
                    } else {
                        desktopInfo_ = value;
                    }
                    onChanged();
                } else {
                    desktopInfoBuilder_.mergeFrom(value);
                }
                bitField0_ |= 0x00010000;
                return this;
            }

            /**
             * Clears builder bit 0x10000 and the stored value.
             */
            public Builder clearDesktopInfo() {
                if (desktopInfoBuilder_ == null) {
                    desktopInfo_ = null;
                    onChanged();
                } else {
                    desktopInfoBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00010000);
                return this;
            }

            /**
             * Marks field 17 present and returns its nested builder.
             */
            public CChelperB2BProtocolData.DesktopInfo.Builder getDesktopInfoBuilder() {
                bitField0_ |= 0x00010000;
                onChanged();
                return getDesktopInfoFieldBuilder().getBuilder();
            }

            @Override
            public CChelperB2BProtocolData.DesktopInfoOrBuilder getDesktopInfoOrBuilder() {
                if (desktopInfoBuilder_ != null) {
                    return desktopInfoBuilder_.getMessageOrBuilder();
                } else {
                    return desktopInfo_ == null ?
                            CChelperB2BProtocolData.DesktopInfo.getDefaultInstance() : desktopInfo_;
                }
            }

            /**
             * Moves field 17 into a field builder on first use.
             */
            private com.google.protobuf.SingleFieldBuilderV3<

                    CChelperB2BProtocolData.DesktopInfo, CChelperB2BProtocolData.DesktopInfo.Builder, CChelperB2BProtocolData.DesktopInfoOrBuilder>
            getDesktopInfoFieldBuilder() {
                if (desktopInfoBuilder_ == null) {
                    desktopInfoBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<

                            CChelperB2BProtocolData.DesktopInfo, CChelperB2BProtocolData.DesktopInfo.Builder, CChelperB2BProtocolData.DesktopInfoOrBuilder>(
                            getDesktopInfo(),
                            getParentForChildren(),
                            isClean());
                    desktopInfo_ = null;
                }
                return desktopInfoBuilder_;
            }

            @Override
            public boolean hasDesktopEvent() {
                return ((bitField0_ & 0x00020000) == 0x00020000);
            }

            /**
             * Field 18 lookup order, as above.
             */
            @Override
            public CChelperB2BProtocolData.DsEvent getDesktopEvent() {
                if (desktopEventBuilder_ == null) {
                    return desktopEvent_ == null ? CChelperB2BProtocolData.DsEvent.getDefaultInstance() : desktopEvent_;
                } else {
                    return desktopEventBuilder_.getMessage();
                }
            }

            /**
             * Replaces desktopEvent and sets builder bit 0x20000, message bit 0x10000 after
             * buildPartial.
             */
            public Builder setDesktopEvent(CChelperB2BProtocolData.DsEvent value) {
                if (desktopEventBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    desktopEvent_ = value;
                    onChanged();
                } else {
                    desktopEventBuilder_.setMessage(value);
                }
                bitField0_ |= 0x00020000;
                return this;
            }

            public Builder setDesktopEvent(
                    CChelperB2BProtocolData.DsEvent.Builder builderForValue) {
                if (desktopEventBuilder_ == null) {
                    desktopEvent_ = builderForValue.build();
                    onChanged();
                } else {
                    desktopEventBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 0x00020000;
                return this;
            }

            /**
             * Merges into an existing non-default desktopEvent, otherwise replaces it.
             */
            public Builder mergeDesktopEvent(CChelperB2BProtocolData.DsEvent value) {
                if (desktopEventBuilder_ == null) {
                    if (((bitField0_ & 0x00020000) == 0x00020000) &&
                            desktopEvent_ != null &&
                            desktopEvent_ != CChelperB2BProtocolData.DsEvent.getDefaultInstance()) {
                        desktopEvent_ =
                                CChelperB2BProtocolData.DsEvent.newBuilder(desktopEvent_).mergeFrom(value).buildPartial();
                    } else {
                        desktopEvent_ = value;
                    }
                    onChanged();
                } else {
                    desktopEventBuilder_.mergeFrom(value);
                }
                bitField0_ |= 0x00020000;
                return this;
            }

            /**
             * Clears builder bit 0x20000 and the stored value.
             */
            public Builder clearDesktopEvent() {
                if (desktopEventBuilder_ == null) {
                    desktopEvent_ = null;
                    onChanged();
                } else {
                    desktopEventBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00020000);
                return this;
            }

            /**
             * Marks field 18 present and returns its nested builder.
             */
            public CChelperB2BProtocolData.DsEvent.Builder getDesktopEventBuilder() {
                bitField0_ |= 0x00020000;
                onChanged();
                return getDesktopEventFieldBuilder().getBuilder();
            }

            @Override
            public CChelperB2BProtocolData.DsEventOrBuilder getDesktopEventOrBuilder() {
                if (desktopEventBuilder_ != null) {
                    return desktopEventBuilder_.getMessageOrBuilder();
                } else {
                    return desktopEvent_ == null ?
                            CChelperB2BProtocolData.DsEvent.getDefaultInstance() : desktopEvent_;
                }
            }

            /**
             * Moves field 18 into a field builder on first use.
             */
            private com.google.protobuf.SingleFieldBuilderV3<

                    CChelperB2BProtocolData.DsEvent, CChelperB2BProtocolData.DsEvent.Builder, CChelperB2BProtocolData.DsEventOrBuilder>
            getDesktopEventFieldBuilder() {
                if (desktopEventBuilder_ == null) {
                    desktopEventBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<

                            CChelperB2BProtocolData.DsEvent, CChelperB2BProtocolData.DsEvent.Builder, CChelperB2BProtocolData.DsEventOrBuilder>(
                            getDesktopEvent(),
                            getParentForChildren(),
                            isClean());
                    desktopEvent_ = null;
                }
                return desktopEventBuilder_;
            }

            /**
             * Copy-on-write guard for providers under bit 0x40000, applied only while no repeated
             * field builder exists.
             */
            private void ensureProvidersIsMutable() {
                if (!((bitField0_ & 0x00040000) == 0x00040000)) {
                    providers_ = new ArrayList<CChelperB2BProtocolData.Provider>(providers_);
                    bitField0_ |= 0x00040000;
                }
            }

            @Override
            public List<CChelperB2BProtocolData.Provider> getProvidersList() {
                // Without a field builder, a read-only view of the plain list; with one, the field
                // builder's current message list.
                if (providersBuilder_ == null) {
                    return java.util.Collections.unmodifiableList(providers_);
                } else {
                    return providersBuilder_.getMessageList();
                }
            }

            @Override
            public int getProvidersCount() {
                if (providersBuilder_ == null) {
                    return providers_.size();
                } else {
                    return providersBuilder_.getCount();
                }
            }

            @Override
            public CChelperB2BProtocolData.Provider getProviders(int index) {
                if (providersBuilder_ == null) {
                    return providers_.get(index);
                } else {
                    return providersBuilder_.getMessage(index);
                }
            }

            /**
             * Replaces the element at index; null throws in the plain path, and an out-of-range
             * index throws from the list.
             */
            public Builder setProviders(
                    int index, CChelperB2BProtocolData.Provider value) {
                if (providersBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureProvidersIsMutable();
                    providers_.set(index, value);
                    onChanged();
                } else {
                    providersBuilder_.setMessage(index, value);
                }
                return this;
            }

            /**
             * Builds the given Provider builder and stores the result at index.
             */
            public Builder setProviders(
                    int index, CChelperB2BProtocolData.Provider.Builder builderForValue) {
                if (providersBuilder_ == null) {
                    ensureProvidersIsMutable();
                    providers_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    providersBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * Appends one provider, rejecting null in the plain path.
             */
            public Builder addProviders(CChelperB2BProtocolData.Provider value) {
                if (providersBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureProvidersIsMutable();
                    providers_.add(value);
                    onChanged();
                } else {
                    providersBuilder_.addMessage(value);
                }
                return this;
            }

            /**
             * Inserts at index and shifts later elements right; index may equal the size to
             * append.
             */
            public Builder addProviders(
                    int index, CChelperB2BProtocolData.Provider value) {
                if (providersBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureProvidersIsMutable();
                    providers_.add(index, value);
                    onChanged();
                } else {
                    providersBuilder_.addMessage(index, value);
                }
                return this;
            }

            public Builder addProviders(
                    CChelperB2BProtocolData.Provider.Builder builderForValue) {
                if (providersBuilder_ == null) {
                    ensureProvidersIsMutable();
                    providers_.add(builderForValue.build());
                    onChanged();
                } else {
                    providersBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            public Builder addProviders(
                    int index, CChelperB2BProtocolData.Provider.Builder builderForValue) {
                if (providersBuilder_ == null) {
                    ensureProvidersIsMutable();
                    providers_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    providersBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * Appends all given providers in iteration order; a null element throws
             * NullPointerException.
             */
            public Builder addAllProviders(
                    Iterable<? extends CChelperB2BProtocolData.Provider> values) {
                if (providersBuilder_ == null) {
                    ensureProvidersIsMutable();
                    AbstractMessageLite.Builder.addAll(values, providers_);
                    onChanged();
                } else {
                    providersBuilder_.addAllMessages(values);
                }
                return this;
            }

            /**
             * Resets to the shared empty list and clears bit 0x40000; with a field builder, that
             * builder empties itself.
             */
            public Builder clearProviders() {
                if (providersBuilder_ == null) {
                    providers_ = java.util.Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00040000);
                    onChanged();
                } else {
                    providersBuilder_.clear();
                }
                return this;
            }

            /**
             * Removes one element and shifts later ones left; an invalid index throws.
             */
            public Builder removeProviders(int index) {
                if (providersBuilder_ == null) {
                    ensureProvidersIsMutable();
                    providers_.remove(index);
                    onChanged();
                } else {
                    providersBuilder_.remove(index);
                }
                return this;
            }

            /**
             * Switches the field to field-builder mode and returns a builder for the existing
             * element at index.
             */
            public CChelperB2BProtocolData.Provider.Builder getProvidersBuilder(
                    int index) {
                return getProvidersFieldBuilder().getBuilder(index);
            }

            @Override
            public CChelperB2BProtocolData.ProviderOrBuilder getProvidersOrBuilder(
                    int index) {
                if (providersBuilder_ == null) {
                    return providers_.get(index);
                } else {
                    return providersBuilder_.getMessageOrBuilder(index);
                }
            }

            @Override
            public List<? extends CChelperB2BProtocolData.ProviderOrBuilder>
            getProvidersOrBuilderList() {
                // Prefers the field builder's live view, whose entries may be builders not yet
                // built.
                if (providersBuilder_ != null) {
                    return providersBuilder_.getMessageOrBuilderList();
                } else {
                    return java.util.Collections.unmodifiableList(providers_);
                }
            }

            /**
             * Appends a new default Provider and returns its builder; the element's fields are
             * filled through that builder.
             */
            public CChelperB2BProtocolData.Provider.Builder addProvidersBuilder() {
                return getProvidersFieldBuilder().addBuilder(
                        CChelperB2BProtocolData.Provider.getDefaultInstance());
            }

            public CChelperB2BProtocolData.Provider.Builder addProvidersBuilder(
                    int index) {
                return getProvidersFieldBuilder().addBuilder(
                        index, CChelperB2BProtocolData.Provider.getDefaultInstance());
            }

            /**
             * Switches to field-builder mode and returns builders for every element.
             */
            public List<CChelperB2BProtocolData.Provider.Builder>
            getProvidersBuilderList() {
                return getProvidersFieldBuilder().getBuilderList();
            }

            /**
             * Creates the repeated field builder with the current list and a flag saying whether
             * that list is a private copy; the plain list is then nulled.
             */
            private RepeatedFieldBuilderV3<CChelperB2BProtocolData.Provider, CChelperB2BProtocolData.Provider.Builder, CChelperB2BProtocolData.ProviderOrBuilder>
            getProvidersFieldBuilder() {
                if (providersBuilder_ == null) {
                    providersBuilder_ = new RepeatedFieldBuilderV3<CChelperB2BProtocolData.Provider, CChelperB2BProtocolData.Provider.Builder, CChelperB2BProtocolData.ProviderOrBuilder>(
                            providers_,
                            ((bitField0_ & 0x00040000) == 0x00040000),
                            getParentForChildren(),
                            isClean());
                    providers_ = null;
                }
                return providersBuilder_;
            }

            @Override
            public boolean hasSystemInfo() {
                return ((bitField0_ & 0x00080000) == 0x00080000);
            }

            /**
             * Field 20 lookup order: field builder, then plain value, then default instance.
             */
            @Override
            public CChelperB2BProtocolData.SystemInfo getSystemInfo() {
                if (systemInfoBuilder_ == null) {
                    return systemInfo_ == null ? CChelperB2BProtocolData.SystemInfo.getDefaultInstance() : systemInfo_;
                } else {
                    return systemInfoBuilder_.getMessage();
                }
            }

            /**
             * Replaces systemInfo and sets builder bit 0x80000, message bit 0x20000 after
             * buildPartial.
             */
            public Builder setSystemInfo(CChelperB2BProtocolData.SystemInfo value) {
                if (systemInfoBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    systemInfo_ = value;
                    onChanged();
                } else {
                    systemInfoBuilder_.setMessage(value);
                }
                bitField0_ |= 0x00080000;
                return this;
            }

            public Builder setSystemInfo(CChelperB2BProtocolData.SystemInfo.Builder builderForValue) {
                if (systemInfoBuilder_ == null) {
                    systemInfo_ = builderForValue.build();
                    onChanged();
                } else {
                    systemInfoBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 0x00080000;
                return this;
            }

            /**
             * Merges into an existing non-default systemInfo, otherwise replaces it.
             */
            public Builder mergeSystemInfo(CChelperB2BProtocolData.SystemInfo value) {
                if (systemInfoBuilder_ == null) {
                    if (((bitField0_ & 0x00080000) == 0x00080000) && systemInfo_ != null && systemInfo_ != CChelperB2BProtocolData.SystemInfo.getDefaultInstance()) {
                        systemInfo_ = CChelperB2BProtocolData.SystemInfo.newBuilder(systemInfo_).mergeFrom(value).buildPartial();
                    } else {
                        systemInfo_ = value;
                    }
                    onChanged();
                } else {
                    systemInfoBuilder_.mergeFrom(value);
                }
                bitField0_ |= 0x00080000;
                return this;
            }

            /**
             * Clears builder bit 0x80000 and the stored value.
             */
            public Builder clearSystemInfo() {
                if (systemInfoBuilder_ == null) {
                    systemInfo_ = null;
                    onChanged();
                } else {
                    systemInfoBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00080000);
                return this;
            }

            /**
             * Marks field 20 present and returns its nested builder.
             */
            public CChelperB2BProtocolData.SystemInfo.Builder getSystemInfoBuilder() {
                bitField0_ |= 0x00080000;
                onChanged();
                return getSystemInfoFieldBuilder().getBuilder();
            }

            @Override
            public CChelperB2BProtocolData.SystemInfoOrBuilder getSystemInfoOrBuilder() {
                if (systemInfoBuilder_ != null) {
                    return systemInfoBuilder_.getMessageOrBuilder();
                } else {
                    return systemInfo_ == null ?
                            CChelperB2BProtocolData.SystemInfo.getDefaultInstance() : systemInfo_;
                }
            }

            /**
             * Moves field 20 into a field builder on first use.
             */
            private SingleFieldBuilderV3<CChelperB2BProtocolData.SystemInfo, CChelperB2BProtocolData.SystemInfo.Builder, CChelperB2BProtocolData.SystemInfoOrBuilder> getSystemInfoFieldBuilder() {
                if (systemInfoBuilder_ == null) {
                    systemInfoBuilder_ = new SingleFieldBuilderV3<CChelperB2BProtocolData.SystemInfo, CChelperB2BProtocolData.SystemInfo.Builder, CChelperB2BProtocolData.SystemInfoOrBuilder>(
                            getSystemInfo(),
                            getParentForChildren(),
                            isClean());
                    systemInfo_ = null;
                }
                return systemInfoBuilder_;
            }

            @Override
            public boolean hasNetworkInfo() {
                return ((bitField0_ & 0x00100000) == 0x00100000);
            }

            /**
             * Field 21 lookup order, as above.
             */
            @Override
            public CChelperB2BProtocolData.NetworkInfo getNetworkInfo() {
                if (networkInfoBuilder_ == null) {
                    return networkInfo_ == null ? CChelperB2BProtocolData.NetworkInfo.getDefaultInstance() : networkInfo_;
                } else {
                    return networkInfoBuilder_.getMessage();
                }
            }

            /**
             * Replaces networkInfo and sets builder bit 0x100000, message bit 0x40000.
             */
            public Builder setNetworkInfo(CChelperB2BProtocolData.NetworkInfo value) {
                if (networkInfoBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    networkInfo_ = value;
                    onChanged();
                } else {
                    networkInfoBuilder_.setMessage(value);
                }
                bitField0_ |= 0x00100000;
                return this;
            }

            public Builder setNetworkInfo(CChelperB2BProtocolData.NetworkInfo.Builder builderForValue) {
                if (networkInfoBuilder_ == null) {
                    networkInfo_ = builderForValue.build();
                    onChanged();
                } else {
                    networkInfoBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 0x00100000;
                return this;
            }

            /**
             * Merges into an existing non-default networkInfo, otherwise replaces it.
             */
            public Builder mergeNetworkInfo(CChelperB2BProtocolData.NetworkInfo value) {
                if (networkInfoBuilder_ == null) {
                    if (((bitField0_ & 0x00100000) == 0x00100000) && networkInfo_ != null && networkInfo_ != CChelperB2BProtocolData.NetworkInfo.getDefaultInstance()) {
                        networkInfo_ = CChelperB2BProtocolData.NetworkInfo.newBuilder(networkInfo_).mergeFrom(value).buildPartial();
                    } else {
                        networkInfo_ = value;
                    }
                    onChanged();
                } else {
                    networkInfoBuilder_.mergeFrom(value);
                }
                bitField0_ |= 0x00100000;
                return this;
            }

            /**
             * Clears builder bit 0x100000 and the stored value.
             */
            public Builder clearNetworkInfo() {
                if (networkInfoBuilder_ == null) {
                    networkInfo_ = null;
                    onChanged();
                } else {
                    networkInfoBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00100000);
                return this;
            }

            /**
             * Marks field 21 present and returns its nested builder.
             */
            public CChelperB2BProtocolData.NetworkInfo.Builder getNetworkInfoBuilder() {
                bitField0_ |= 0x00100000;
                onChanged();
                return getNetworkInfoFieldBuilder().getBuilder();
            }

            @Override
            public CChelperB2BProtocolData.NetworkInfoOrBuilder getNetworkInfoOrBuilder() {
                if (networkInfoBuilder_ != null) {
                    return networkInfoBuilder_.getMessageOrBuilder();
                } else {
                    return networkInfo_ == null ?
                            CChelperB2BProtocolData.NetworkInfo.getDefaultInstance() : networkInfo_;
                }
            }

            /**
             * Moves field 21 into a field builder on first use.
             */
            private SingleFieldBuilderV3<CChelperB2BProtocolData.NetworkInfo, CChelperB2BProtocolData.NetworkInfo.Builder, CChelperB2BProtocolData.NetworkInfoOrBuilder> getNetworkInfoFieldBuilder() {
                if (networkInfoBuilder_ == null) {
                    networkInfoBuilder_ = new SingleFieldBuilderV3<CChelperB2BProtocolData.NetworkInfo, CChelperB2BProtocolData.NetworkInfo.Builder, CChelperB2BProtocolData.NetworkInfoOrBuilder>(
                            getNetworkInfo(),
                            getParentForChildren(),
                            isClean());
                    networkInfo_ = null;
                }
                return networkInfoBuilder_;
            }

            @Override
            public boolean hasSwitchProvider() {
                return ((bitField0_ & 0x00200000) == 0x00200000);
            }

            /**
             * Field 22 lookup order, as above.
             */
            @Override
            public CChelperB2BProtocolData.SwitchProvider getSwitchProvider() {
                if (switchProviderBuilder_ == null) {
                    return switchProvider_ == null ? CChelperB2BProtocolData.SwitchProvider.getDefaultInstance() : switchProvider_;
                } else {
                    return switchProviderBuilder_.getMessage();
                }
            }

            /**
             * Replaces switchProvider and sets builder bit 0x200000, message bit 0x80000.
             */
            public Builder setSwitchProvider(CChelperB2BProtocolData.SwitchProvider value) {
                if (switchProviderBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    switchProvider_ = value;
                    onChanged();
                } else {
                    switchProviderBuilder_.setMessage(value);
                }
                bitField0_ |= 0x00200000;
                return this;
            }

            public Builder setSwitchProvider(CChelperB2BProtocolData.SwitchProvider.Builder builderForValue) {
                if (switchProviderBuilder_ == null) {
                    switchProvider_ = builderForValue.build();
                    onChanged();
                } else {
                    switchProviderBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 0x00200000;
                return this;
            }

            /**
             * Merges into an existing non-default switchProvider, otherwise replaces it.
             */
            public Builder mergeSwitchProvider(CChelperB2BProtocolData.SwitchProvider value) {
                if (switchProviderBuilder_ == null) {
                    if (((bitField0_ & 0x00200000) == 0x00200000) && switchProvider_ != null && switchProvider_ != CChelperB2BProtocolData.SwitchProvider.getDefaultInstance()) {
                        switchProvider_ = CChelperB2BProtocolData.SwitchProvider.newBuilder(switchProvider_).mergeFrom(value).buildPartial();
                    } else {
                        switchProvider_ = value;
                    }
                    onChanged();
                } else {
                    switchProviderBuilder_.mergeFrom(value);
                }
                bitField0_ |= 0x00200000;
                return this;
            }

            /**
             * Clears builder bit 0x200000 and the stored value.
             */
            public Builder clearSwitchProvider() {
                if (switchProviderBuilder_ == null) {
                    switchProvider_ = null;
                    onChanged();
                } else {
                    switchProviderBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00200000);
                return this;
            }

            /**
             * Marks field 22 present and returns its nested builder.
             */
            public CChelperB2BProtocolData.SwitchProvider.Builder getSwitchProviderBuilder() {
                bitField0_ |= 0x00200000;
                onChanged();
                return getSwitchProviderFieldBuilder().getBuilder();
            }

            @Override
            public CChelperB2BProtocolData.SwitchProviderOrBuilder getSwitchProviderOrBuilder() {
                if (switchProviderBuilder_ != null) {
                    return switchProviderBuilder_.getMessageOrBuilder();
                } else {
                    return switchProvider_ == null ?
                            CChelperB2BProtocolData.SwitchProvider.getDefaultInstance() : switchProvider_;
                }
            }

            /**
             * Moves field 22 into a field builder on first use.
             */
            private SingleFieldBuilderV3<CChelperB2BProtocolData.SwitchProvider, CChelperB2BProtocolData.SwitchProvider.Builder, CChelperB2BProtocolData.SwitchProviderOrBuilder> getSwitchProviderFieldBuilder() {
                if (switchProviderBuilder_ == null) {
                    switchProviderBuilder_ = new SingleFieldBuilderV3<CChelperB2BProtocolData.SwitchProvider, CChelperB2BProtocolData.SwitchProvider.Builder, CChelperB2BProtocolData.SwitchProviderOrBuilder>(
                            getSwitchProvider(),
                            getParentForChildren(),
                            isClean());
                    switchProvider_ = null;
                }
                return switchProviderBuilder_;
            }

            @Override
            public boolean hasSessionServer() {
                return ((bitField0_ & 0x00400000) == 0x00400000);
            }

            /**
             * Field 23 lookup order, as above.
             */
            @Override
            public CChelperB2BProtocolData.SessionServer getSessionServer() {
                if (sessionServerBuilder_ == null) {
                    return sessionServer_ == null ? CChelperB2BProtocolData.SessionServer.getDefaultInstance() : sessionServer_;
                } else {
                    return sessionServerBuilder_.getMessage();
                }
            }

            /**
             * Replaces sessionServer and sets builder bit 0x400000, message bit 0x100000.
             */
            public Builder setSessionServer(CChelperB2BProtocolData.SessionServer value) {
                if (sessionServerBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    sessionServer_ = value;
                    onChanged();
                } else {
                    sessionServerBuilder_.setMessage(value);
                }
                bitField0_ |= 0x00400000;
                return this;
            }

            public Builder setSessionServer(CChelperB2BProtocolData.SessionServer.Builder builderForValue) {
                if (sessionServerBuilder_ == null) {
                    sessionServer_ = builderForValue.build();
                    onChanged();
                } else {
                    sessionServerBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 0x00400000;
                return this;
            }

            /**
             * Merges into an existing non-default sessionServer, otherwise replaces it.
             */
            public Builder mergeSessionServer(CChelperB2BProtocolData.SessionServer value) {
                if (sessionServerBuilder_ == null) {
                    if (((bitField0_ & 0x00400000) == 0x00400000) && sessionServer_ != null && sessionServer_ != CChelperB2BProtocolData.SessionServer.getDefaultInstance()) {
                        sessionServer_ = CChelperB2BProtocolData.SessionServer.newBuilder(sessionServer_).mergeFrom(value).buildPartial();
                    } else {
                        sessionServer_ = value;
                    }
                    onChanged();
                } else {
                    sessionServerBuilder_.mergeFrom(value);
                }
                bitField0_ |= 0x00400000;
                return this;
            }

            /**
             * Clears builder bit 0x400000 and the stored value.
             */
            public Builder clearSessionServer() {
                if (sessionServerBuilder_ == null) {
                    sessionServer_ = null;
                    onChanged();
                } else {
                    sessionServerBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00400000);
                return this;
            }

            /**
             * Marks field 23 present and returns its nested builder.
             */
            public CChelperB2BProtocolData.SessionServer.Builder getSessionServerBuilder() {
                bitField0_ |= 0x00400000;
                onChanged();
                return getSessionServerFieldBuilder().getBuilder();
            }

            @Override
            public CChelperB2BProtocolData.SessionServerOrBuilder getSessionServerOrBuilder() {
                if (sessionServerBuilder_ != null) {
                    return sessionServerBuilder_.getMessageOrBuilder();
                } else {
                    return sessionServer_ == null ?
                            CChelperB2BProtocolData.SessionServer.getDefaultInstance() : sessionServer_;
                }
            }

            /**
             * Moves field 23 into a field builder on first use.
             */
            private SingleFieldBuilderV3<CChelperB2BProtocolData.SessionServer, CChelperB2BProtocolData.SessionServer.Builder, CChelperB2BProtocolData.SessionServerOrBuilder> getSessionServerFieldBuilder() {
                if (sessionServerBuilder_ == null) {
                    sessionServerBuilder_ = new SingleFieldBuilderV3<CChelperB2BProtocolData.SessionServer, CChelperB2BProtocolData.SessionServer.Builder, CChelperB2BProtocolData.SessionServerOrBuilder>(
                            getSessionServer(),
                            getParentForChildren(),
                            isClean());
                    sessionServer_ = null;
                }
                return sessionServerBuilder_;
            }

            // Copies the list once before the first change, so a shared list is never modified.
            private void ensureFilesIsMutable() {
                // Bit 0x800000 set means files_ is already this builder's own ArrayList and may be
                // changed in place.
                if (!((bitField0_ & 0x00800000) == 0x00800000)) {
                    files_ = new ArrayList<CChelperB2BProtocolData.File>(files_);
                    bitField0_ |= 0x00800000;
                }
            }

            @Override
            public List<CChelperB2BProtocolData.File> getFilesList() {
                // Read-only view of the plain list, or the field builder's message list once that
                // exists.
                if (filesBuilder_ == null) {
                    return Collections.unmodifiableList(files_);
                } else {
                    return filesBuilder_.getMessageList();
                }
            }

            @Override
            public int getFilesCount() {
                if (filesBuilder_ == null) {
                    return files_.size();
                } else {
                    return filesBuilder_.getCount();
                }
            }

            @Override
            public CChelperB2BProtocolData.File getFiles(int index) {
                if (filesBuilder_ == null) {
                    return files_.get(index);
                } else {
                    return filesBuilder_.getMessage(index);
                }
            }

            /**
             * Replaces the file at index; null throws in the plain path.
             */
            public Builder setFiles(int index, CChelperB2BProtocolData.File value) {
                if (filesBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureFilesIsMutable();
                    files_.set(index, value);
                    onChanged();
                } else {
                    filesBuilder_.setMessage(index, value);
                }
                return this;
            }

            /**
             * Builds the given File builder and stores the result at index.
             */
            public Builder setFiles(int index, CChelperB2BProtocolData.File.Builder builderForValue) {
                if (filesBuilder_ == null) {
                    ensureFilesIsMutable();
                    files_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    filesBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * Appends one file, rejecting null in the plain path.
             */
            public Builder addFiles(CChelperB2BProtocolData.File value) {
                if (filesBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureFilesIsMutable();
                    files_.add(value);
                    onChanged();
                } else {
                    filesBuilder_.addMessage(value);
                }
                return this;
            }

            /**
             * Inserts at index and shifts later elements right.
             */
            public Builder addFiles(int index, CChelperB2BProtocolData.File value) {
                if (filesBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureFilesIsMutable();
                    files_.add(index, value);
                    onChanged();
                } else {
                    filesBuilder_.addMessage(index, value);
                }
                return this;
            }

            public Builder addFiles(CChelperB2BProtocolData.File.Builder builderForValue) {
                if (filesBuilder_ == null) {
                    ensureFilesIsMutable();
                    files_.add(builderForValue.build());
                    onChanged();
                } else {
                    filesBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            public Builder addFiles(int index, CChelperB2BProtocolData.File.Builder builderForValue) {
                if (filesBuilder_ == null) {
                    ensureFilesIsMutable();
                    files_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    filesBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * Appends every given file in iteration order; a null element throws.
             */
            public Builder addAllFiles(
                    Iterable<? extends CChelperB2BProtocolData.File> values) {
                if (filesBuilder_ == null) {
                    ensureFilesIsMutable();
                    AbstractMessageLite.Builder.addAll(
                            values, files_);
                    onChanged();
                } else {
                    filesBuilder_.addAllMessages(values);
                }
                return this;
            }

            /**
             * Resets to the shared empty list and clears bit 0x800000, or empties the field
             * builder.
             */
            public Builder clearFiles() {
                if (filesBuilder_ == null) {
                    files_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00800000);
                    onChanged();
                } else {
                    filesBuilder_.clear();
                }
                return this;
            }

            /**
             * Removes the element at index and shifts later ones left.
             */
            public Builder removeFiles(int index) {
                if (filesBuilder_ == null) {
                    ensureFilesIsMutable();
                    files_.remove(index);
                    onChanged();
                } else {
                    filesBuilder_.remove(index);
                }
                return this;
            }

            /**
             * Switches files to field-builder mode and returns a builder for the element at index.
             */
            public CChelperB2BProtocolData.File.Builder getFilesBuilder(
                    int index) {
                return getFilesFieldBuilder().getBuilder(index);
            }

            @Override
            public CChelperB2BProtocolData.FileOrBuilder getFilesOrBuilder(
                    int index) {
                if (filesBuilder_ == null) {
                    return files_.get(index);
                } else {
                    return filesBuilder_.getMessageOrBuilder(index);
                }
            }

            @Override
            public List<? extends CChelperB2BProtocolData.FileOrBuilder>
            getFilesOrBuilderList() {
                // Prefers the field builder's live view when one exists.
                if (filesBuilder_ != null) {
                    return filesBuilder_.getMessageOrBuilderList();
                } else {
                    return Collections.unmodifiableList(files_);
                }
            }

            /**
             * Appends a default File and returns its builder for filling in.
             */
            public CChelperB2BProtocolData.File.Builder addFilesBuilder() {
                return getFilesFieldBuilder().addBuilder(
                        CChelperB2BProtocolData.File.getDefaultInstance());
            }

                /**
                 * Inserts a default File at index and returns its builder.
                 */
                public File.Builder addFilesBuilder(int index) {
                    return getFilesFieldBuilder().addBuilder(
                            index, File.getDefaultInstance());
                }

                /**
                 * Switches to field-builder mode and returns builders for every element.
                 */
                public java.util.List<File.Builder>
                getFilesBuilderList() {
                    return getFilesFieldBuilder().getBuilderList();
                }
                /**
                 * Creates the repeated field builder for files with the current list and its
                 * mutability flag, then nulls the plain list.
                 */
                private RepeatedFieldBuilderV3<
                        File, File.Builder, FileOrBuilder>
                getFilesFieldBuilder() {
                    if (filesBuilder_ == null) {
                        filesBuilder_ = new RepeatedFieldBuilderV3<
                                File, File.Builder, FileOrBuilder>(
                                files_,
                                ((bitField0_ & 0x00800000) == 0x00800000),
                                getParentForChildren(),
                                isClean());
                        files_ = null;
                    }
                    return filesBuilder_;
                }

                @Override
                public boolean hasFileContent() {
                    return ((bitField0_ & 0x01000000) == 0x01000000);
                }

                /**
                 * Field 25 lookup order: field builder, then plain value, then default instance.
                 */
                @Override
                public FileContent getFileContent() {
                    if (fileContentBuilder_ == null) {
                        return fileContent_ == null ? FileContent.getDefaultInstance() : fileContent_;
                    } else {
                        return fileContentBuilder_.getMessage();
                    }
                }

                /**
                 * Replaces fileContent and sets builder bit 0x1000000, message bit 0x200000.
                 */
                public Builder setFileContent(FileContent value) {
                    if (fileContentBuilder_ == null) {
                        if (value == null) {
                            throw new NullPointerException();
                        }
                        fileContent_ = value;
                        onChanged();
                    } else {
                        fileContentBuilder_.setMessage(value);
                    }
                    bitField0_ |= 0x01000000;
                    return this;
                }
                public Builder setFileContent(
                        FileContent.Builder builderForValue) {
                    if (fileContentBuilder_ == null) {
                        fileContent_ = builderForValue.build();
                        onChanged();
                    } else {
                        fileContentBuilder_.setMessage(builderForValue.build());
                    }
                    bitField0_ |= 0x01000000;
                    return this;
                }

                /**
                 * Merges into an existing non-default fileContent, otherwise replaces it.
                 */
                public Builder mergeFileContent(FileContent value) {
                    if (fileContentBuilder_ == null) {
                        if (((bitField0_ & 0x01000000) == 0x01000000) &&
                                fileContent_ != null &&
                                fileContent_ != FileContent.getDefaultInstance()) {
                            fileContent_ =
                                    FileContent.newBuilder(fileContent_).mergeFrom(value).buildPartial();
                        } else {
                            fileContent_ = value;
                        }
                        onChanged();
                    } else {
                        fileContentBuilder_.mergeFrom(value);
                    }
                    bitField0_ |= 0x01000000;
                    return this;
                }

                /**
                 * Clears builder bit 0x1000000 and the stored value.
                 */
                public Builder clearFileContent() {
                    if (fileContentBuilder_ == null) {
                        fileContent_ = null;
                        onChanged();
                    } else {
                        fileContentBuilder_.clear();
                    }
                    bitField0_ = (bitField0_ & ~0x01000000);
                    return this;
                }

                /**
                 * Marks field 25 present and returns its nested builder.
                 */
                public FileContent.Builder getFileContentBuilder() {
                    bitField0_ |= 0x01000000;
                    onChanged();
                    return getFileContentFieldBuilder().getBuilder();
                }

                @Override
                public FileContentOrBuilder getFileContentOrBuilder() {
                    if (fileContentBuilder_ != null) {
                        return fileContentBuilder_.getMessageOrBuilder();
                    } else {
                        return fileContent_ == null ?
                                FileContent.getDefaultInstance() : fileContent_;
                    }
                }

                /**
                 * Moves field 25 into a field builder on first use.
                 */
                private SingleFieldBuilderV3<
                        FileContent, FileContent.Builder, FileContentOrBuilder>
                getFileContentFieldBuilder() {
                    if (fileContentBuilder_ == null) {
                        fileContentBuilder_ = new SingleFieldBuilderV3<
                                FileContent, FileContent.Builder, FileContentOrBuilder>(
                                getFileContent(),
                                getParentForChildren(),
                                isClean());
                        fileContent_ = null;
                    }
                    return fileContentBuilder_;
                }

                @Override
                public boolean hasFileTransferLogin() {
                    return ((bitField0_ & 0x02000000) == 0x02000000);
                }

                /**
                 * Field 26 lookup order, as above.
                 */
                @Override
                public FileTransferLogin getFileTransferLogin() {
                    if (fileTransferLoginBuilder_ == null) {
                        return fileTransferLogin_ == null ? FileTransferLogin.getDefaultInstance() : fileTransferLogin_;
                    } else {
                        return fileTransferLoginBuilder_.getMessage();
                    }
                }

                /**
                 * Replaces fileTransferLogin and sets builder bit 0x2000000, message bit 0x400000.
                 */
                public Builder setFileTransferLogin(FileTransferLogin value) {
                    if (fileTransferLoginBuilder_ == null) {
                        if (value == null) {
                            throw new NullPointerException();
                        }
                        fileTransferLogin_ = value;
                        onChanged();
                    } else {
                        fileTransferLoginBuilder_.setMessage(value);
                    }
                    bitField0_ |= 0x02000000;
                    return this;
                }
                public Builder setFileTransferLogin(
                        FileTransferLogin.Builder builderForValue) {
                    if (fileTransferLoginBuilder_ == null) {
                        fileTransferLogin_ = builderForValue.build();
                        onChanged();
                    } else {
                        fileTransferLoginBuilder_.setMessage(builderForValue.build());
                    }
                    bitField0_ |= 0x02000000;
                    return this;
                }

                /**
                 * Merges into an existing non-default fileTransferLogin, otherwise replaces it.
                 */
                public Builder mergeFileTransferLogin(FileTransferLogin value) {
                    if (fileTransferLoginBuilder_ == null) {
                        if (((bitField0_ & 0x02000000) == 0x02000000) &&
                                fileTransferLogin_ != null &&
                                fileTransferLogin_ != FileTransferLogin.getDefaultInstance()) {
                            fileTransferLogin_ =
                                    FileTransferLogin.newBuilder(fileTransferLogin_).mergeFrom(value).buildPartial();
                        } else {
                            fileTransferLogin_ = value;
                        }
                        onChanged();
                    } else {
                        fileTransferLoginBuilder_.mergeFrom(value);
                    }
                    bitField0_ |= 0x02000000;
                    return this;
                }

                /**
                 * Clears builder bit 0x2000000 and the stored value.
                 */
                public Builder clearFileTransferLogin() {
                    if (fileTransferLoginBuilder_ == null) {
                        fileTransferLogin_ = null;
                        onChanged();
                    } else {
                        fileTransferLoginBuilder_.clear();
                    }
                    bitField0_ = (bitField0_ & ~0x02000000);
                    return this;
                }

                /**
                 * Marks field 26 present and returns its nested builder.
                 */
                public FileTransferLogin.Builder getFileTransferLoginBuilder() {
                    bitField0_ |= 0x02000000;
                    onChanged();
                    return getFileTransferLoginFieldBuilder().getBuilder();
                }

                @Override
                public FileTransferLoginOrBuilder getFileTransferLoginOrBuilder() {
                    if (fileTransferLoginBuilder_ != null) {
                        return fileTransferLoginBuilder_.getMessageOrBuilder();
                    } else {
                        return fileTransferLogin_ == null ?
                                FileTransferLogin.getDefaultInstance() : fileTransferLogin_;
                    }
                }

                /**
                 * Moves field 26 into a field builder on first use.
                 */
                private SingleFieldBuilderV3<
                        FileTransferLogin, FileTransferLogin.Builder, FileTransferLoginOrBuilder>
                getFileTransferLoginFieldBuilder() {
                    if (fileTransferLoginBuilder_ == null) {
                        fileTransferLoginBuilder_ = new SingleFieldBuilderV3<
                                FileTransferLogin, FileTransferLogin.Builder, FileTransferLoginOrBuilder>(
                                getFileTransferLogin(),
                                getParentForChildren(),
                                isClean());
                        fileTransferLogin_ = null;
                    }
                    return fileTransferLoginBuilder_;
                }

                @Override
                public boolean hasFileTransferLoginReturn() {
                    return ((bitField0_ & 0x04000000) == 0x04000000);
                }

                /**
                 * Field 27 lookup order, as above.
                 */
                @Override
                public FileTransferLoginReturn getFileTransferLoginReturn() {
                    if (fileTransferLoginReturnBuilder_ == null) {
                        return fileTransferLoginReturn_ == null ? FileTransferLoginReturn.getDefaultInstance() : fileTransferLoginReturn_;
                    } else {
                        return fileTransferLoginReturnBuilder_.getMessage();
                    }
                }

                /**
                 * Replaces fileTransferLoginReturn and sets builder bit 0x4000000, message bit
                 * 0x800000.
                 */
                public Builder setFileTransferLoginReturn(FileTransferLoginReturn value) {
                    if (fileTransferLoginReturnBuilder_ == null) {
                        if (value == null) {
                            throw new NullPointerException();
                        }
                        fileTransferLoginReturn_ = value;
                        onChanged();
                    } else {
                        fileTransferLoginReturnBuilder_.setMessage(value);
                    }
                    bitField0_ |= 0x04000000;
                    return this;
                }
                public Builder setFileTransferLoginReturn(
                        FileTransferLoginReturn.Builder builderForValue) {
                    if (fileTransferLoginReturnBuilder_ == null) {
                        fileTransferLoginReturn_ = builderForValue.build();
                        onChanged();
                    } else {
                        fileTransferLoginReturnBuilder_.setMessage(builderForValue.build());
                    }
                    bitField0_ |= 0x04000000;
                    return this;
                }

                /**
                 * Merges into an existing non-default fileTransferLoginReturn, otherwise replaces
                 * it.
                 */
                public Builder mergeFileTransferLoginReturn(FileTransferLoginReturn value) {
                    if (fileTransferLoginReturnBuilder_ == null) {
                        if (((bitField0_ & 0x04000000) == 0x04000000) &&
                                fileTransferLoginReturn_ != null &&
                                fileTransferLoginReturn_ != FileTransferLoginReturn.getDefaultInstance()) {
                            fileTransferLoginReturn_ =
                                    FileTransferLoginReturn.newBuilder(fileTransferLoginReturn_).mergeFrom(value).buildPartial();
                        } else {
                            fileTransferLoginReturn_ = value;
                        }
                        onChanged();
                    } else {
                        fileTransferLoginReturnBuilder_.mergeFrom(value);
                    }
                    bitField0_ |= 0x04000000;
                    return this;
                }

                /**
                 * Clears builder bit 0x4000000 and the stored value.
                 */
                public Builder clearFileTransferLoginReturn() {
                    if (fileTransferLoginReturnBuilder_ == null) {
                        fileTransferLoginReturn_ = null;
                        onChanged();
                    } else {
                        fileTransferLoginReturnBuilder_.clear();
                    }
                    bitField0_ = (bitField0_ & ~0x04000000);
                    return this;
                }

                /**
                 * Marks field 27 present and returns its nested builder.
                 */
                public FileTransferLoginReturn.Builder getFileTransferLoginReturnBuilder() {
                    bitField0_ |= 0x04000000;
                    onChanged();
                    return getFileTransferLoginReturnFieldBuilder().getBuilder();
                }

                @Override
                public FileTransferLoginReturnOrBuilder getFileTransferLoginReturnOrBuilder() {
                    if (fileTransferLoginReturnBuilder_ != null) {
                        return fileTransferLoginReturnBuilder_.getMessageOrBuilder();
                    } else {
                        return fileTransferLoginReturn_ == null ?
                                FileTransferLoginReturn.getDefaultInstance() : fileTransferLoginReturn_;
                    }
                }

                /**
                 * Moves field 27 into a field builder on first use.
                 */
                private SingleFieldBuilderV3<
                        FileTransferLoginReturn, FileTransferLoginReturn.Builder, FileTransferLoginReturnOrBuilder>
                getFileTransferLoginReturnFieldBuilder() {
                    if (fileTransferLoginReturnBuilder_ == null) {
                        fileTransferLoginReturnBuilder_ = new SingleFieldBuilderV3<
                                FileTransferLoginReturn, FileTransferLoginReturn.Builder, FileTransferLoginReturnOrBuilder>(
                                getFileTransferLoginReturn(),
                                getParentForChildren(),
                                isClean());
                        fileTransferLoginReturn_ = null;
                    }
                    return fileTransferLoginReturnBuilder_;
                }

                @Override
                public boolean hasFileTransferData() {
                    return ((bitField0_ & 0x08000000) == 0x08000000);
                }

                /**
                 * Field 28 lookup order, as above.
                 */
                @Override
                public FileTransferData getFileTransferData() {
                    if (fileTransferDataBuilder_ == null) {
                        return fileTransferData_ == null ? FileTransferData.getDefaultInstance() : fileTransferData_;
                    } else {
                        return fileTransferDataBuilder_.getMessage();
                    }
                }

                /**
                 * Replaces fileTransferData and sets builder bit 0x8000000, message bit 0x1000000.
                 */
                public Builder setFileTransferData(FileTransferData value) {
                    if (fileTransferDataBuilder_ == null) {
                        if (value == null) {
                            throw new NullPointerException();
                        }
                        fileTransferData_ = value;
                        onChanged();
                    } else {
                        fileTransferDataBuilder_.setMessage(value);
                    }
                    bitField0_ |= 0x08000000;
                    return this;
                }
                public Builder setFileTransferData(
                        FileTransferData.Builder builderForValue) {
                    if (fileTransferDataBuilder_ == null) {
                        fileTransferData_ = builderForValue.build();
                        onChanged();
                    } else {
                        fileTransferDataBuilder_.setMessage(builderForValue.build());
                    }
                    bitField0_ |= 0x08000000;
                    return this;
                }

                /**
                 * Merges into an existing non-default fileTransferData, otherwise replaces it.
                 */
                public Builder mergeFileTransferData(FileTransferData value) {
                    if (fileTransferDataBuilder_ == null) {
                        if (((bitField0_ & 0x08000000) == 0x08000000) &&
                                fileTransferData_ != null &&
                                fileTransferData_ != FileTransferData.getDefaultInstance()) {
                            fileTransferData_ =
                                    FileTransferData.newBuilder(fileTransferData_).mergeFrom(value).buildPartial();
                        } else {
                            fileTransferData_ = value;
                        }
                        onChanged();
                    } else {
                        fileTransferDataBuilder_.mergeFrom(value);
                    }
                    bitField0_ |= 0x08000000;
                    return this;
                }

                /**
                 * Clears builder bit 0x8000000 and the stored value.
                 */
                public Builder clearFileTransferData() {
                    if (fileTransferDataBuilder_ == null) {
                        fileTransferData_ = null;
                        onChanged();
                    } else {
                        fileTransferDataBuilder_.clear();
                    }
                    bitField0_ = (bitField0_ & ~0x08000000);
                    return this;
                }

                /**
                 * Marks field 28 present and returns its nested builder.
                 */
                public FileTransferData.Builder getFileTransferDataBuilder() {
                    bitField0_ |= 0x08000000;
                    onChanged();
                    return getFileTransferDataFieldBuilder().getBuilder();
                }

                @Override
                public FileTransferDataOrBuilder getFileTransferDataOrBuilder() {
                    if (fileTransferDataBuilder_ != null) {
                        return fileTransferDataBuilder_.getMessageOrBuilder();
                    } else {
                        return fileTransferData_ == null ?
                                FileTransferData.getDefaultInstance() : fileTransferData_;
                    }
                }

                /**
                 * Moves field 28 into a field builder on first use.
                 */
                private SingleFieldBuilderV3<
                        FileTransferData, FileTransferData.Builder, FileTransferDataOrBuilder>
                getFileTransferDataFieldBuilder() {
                    if (fileTransferDataBuilder_ == null) {
                        fileTransferDataBuilder_ = new SingleFieldBuilderV3<
                                FileTransferData, FileTransferData.Builder, FileTransferDataOrBuilder>(
                                getFileTransferData(),
                                getParentForChildren(),
                                isClean());
                        fileTransferData_ = null;
                    }
                    return fileTransferDataBuilder_;
                }

                @Override
                public boolean hasFileSendRequest() {
                    return ((bitField0_ & 0x10000000) == 0x10000000);
                }

                /**
                 * Field 29 lookup order, as above.
                 */
                @Override
                public FileSendRequest getFileSendRequest() {
                    if (fileSendRequestBuilder_ == null) {
                        return fileSendRequest_ == null ? FileSendRequest.getDefaultInstance() : fileSendRequest_;
                    } else {
                        return fileSendRequestBuilder_.getMessage();
                    }
                }

                /**
                 * Replaces fileSendRequest and sets builder bit 0x10000000, message bit 0x2000000.
                 */
                public Builder setFileSendRequest(FileSendRequest value) {
                    if (fileSendRequestBuilder_ == null) {
                        if (value == null) {
                            throw new NullPointerException();
                        }
                        fileSendRequest_ = value;
                        onChanged();
                    } else {
                        fileSendRequestBuilder_.setMessage(value);
                    }
                    bitField0_ |= 0x10000000;
                    return this;
                }
                public Builder setFileSendRequest(
                        FileSendRequest.Builder builderForValue) {
                    if (fileSendRequestBuilder_ == null) {
                        fileSendRequest_ = builderForValue.build();
                        onChanged();
                    } else {
                        fileSendRequestBuilder_.setMessage(builderForValue.build());
                    }
                    bitField0_ |= 0x10000000;
                    return this;
                }

                /**
                 * Merges into an existing non-default fileSendRequest, otherwise replaces it.
                 */
                public Builder mergeFileSendRequest(FileSendRequest value) {
                    if (fileSendRequestBuilder_ == null) {
                        if (((bitField0_ & 0x10000000) == 0x10000000) &&
                                fileSendRequest_ != null &&
                                fileSendRequest_ != FileSendRequest.getDefaultInstance()) {
                            fileSendRequest_ =
                                    FileSendRequest.newBuilder(fileSendRequest_).mergeFrom(value).buildPartial();
                        } else {
                            fileSendRequest_ = value;
                        }
                        onChanged();
                    } else {
                        fileSendRequestBuilder_.mergeFrom(value);
                    }
                    bitField0_ |= 0x10000000;
                    return this;
                }

                /**
                 * Clears builder bit 0x10000000 and the stored value.
                 */
                public Builder clearFileSendRequest() {
                    if (fileSendRequestBuilder_ == null) {
                        fileSendRequest_ = null;
                        onChanged();
                    } else {
                        fileSendRequestBuilder_.clear();
                    }
                    bitField0_ = (bitField0_ & ~0x10000000);
                    return this;
                }

                /**
                 * Marks field 29 present and returns its nested builder.
                 */
                public FileSendRequest.Builder getFileSendRequestBuilder() {
                    bitField0_ |= 0x10000000;
                    onChanged();
                    return getFileSendRequestFieldBuilder().getBuilder();
                }

			/**
			 * Live field builder view first, then the plain value or the default instance.
			 */
			@Override
			public CChelperFileTransferProtocol.FileSendRequestOrBuilder getFileSendRequestOrBuilder() {
				if (fileSendRequestBuilder_ != null) {
					return fileSendRequestBuilder_.getMessageOrBuilder();
				} else {
					return fileSendRequest_ == null ? CChelperFileTransferProtocol.FileSendRequest
							.getDefaultInstance() : fileSendRequest_;
				}
			}

			/**
			 * Moves field 29 into a field builder on first use.
			 */
			private SingleFieldBuilderV3<CChelperFileTransferProtocol.FileSendRequest, CChelperFileTransferProtocol.FileSendRequest.Builder, CChelperFileTransferProtocol.FileSendRequestOrBuilder> 
					getFileSendRequestFieldBuilder() {
				if (fileSendRequestBuilder_ == null) {
					fileSendRequestBuilder_ = new SingleFieldBuilderV3<CChelperFileTransferProtocol.FileSendRequest, CChelperFileTransferProtocol.FileSendRequest.Builder, CChelperFileTransferProtocol.FileSendRequestOrBuilder>(
							getFileSendRequest(),
							getParentForChildren(),
							isClean());
					fileSendRequest_ = null;
				}
				return fileSendRequestBuilder_;
			}

			@Override
			public boolean hasFileSendRespond() {
				return ((bitField0_ & 0x20000000) == 0x20000000);
			}

			/**
			 * Field 30 lookup order, as above.
			 */
			@Override
			public CChelperFileTransferProtocol.FileSendRespond getFileSendRespond() {
				if (fileSendRespondBuilder_ == null) {
					return fileSendRespond_ == null ? CChelperFileTransferProtocol.FileSendRespond
							.getDefaultInstance() : fileSendRespond_;
				} else {
					return fileSendRespondBuilder_.getMessage();
				}
			}

			/**
			 * Replaces fileSendRespond and sets builder bit 0x20000000, message bit 0x4000000.
			 */
			public Builder setFileSendRespond(
					CChelperFileTransferProtocol.FileSendRespond value) {
				if (fileSendRespondBuilder_ == null) {
					if (value == null) {
						throw new NullPointerException();
					}
					fileSendRespond_ = value;
					onChanged();
				} else {
					fileSendRespondBuilder_.setMessage(value);
				}
				bitField0_ |= 0x20000000;
				return this;
			}

			public Builder setFileSendRespond(
					CChelperFileTransferProtocol.FileSendRespond.Builder builderForValue) {
				if (fileSendRespondBuilder_ == null) {
					fileSendRespond_ = builderForValue.build();
					onChanged();
				} else {
					fileSendRespondBuilder_.setMessage(builderForValue.build());
				}
				bitField0_ |= 0x20000000;
				return this;
			}

			/**
			 * Merges into an existing non-default fileSendRespond, otherwise replaces it.
			 */
			public Builder mergeFileSendRespond(
					CChelperFileTransferProtocol.FileSendRespond value) {
				if (fileSendRespondBuilder_ == null) {
					if (((bitField0_ & 0x20000000) == 0x20000000) &&
							fileSendRespond_ != null &&
							fileSendRespond_ != CChelperFileTransferProtocol.FileSendRespond.getDefaultInstance()) {
						fileSendRespond_ =
								CChelperFileTransferProtocol.FileSendRespond.newBuilder(fileSendRespond_).mergeFrom(value).buildPartial();
					} else {
						fileSendRespond_ = value;
					}
					onChanged();
				} else {
					fileSendRespondBuilder_.mergeFrom(value);
				}
				bitField0_ |= 0x20000000;
				return this;
			}

			/**
			 * Clears builder bit 0x20000000 and the stored value.
			 */
			public Builder clearFileSendRespond() {
				if (fileSendRespondBuilder_ == null) {
					fileSendRespond_ = null;
					onChanged();
				} else {
					fileSendRespondBuilder_.clear();
				}
				bitField0_ = (bitField0_ & ~0x20000000);
				return this;
			}

			/**
			 * Marks field 30 present and returns its nested builder.
			 */
			public CChelperFileTransferProtocol.FileSendRespond.Builder getFileSendRespondBuilder() {
				bitField0_ |= 0x20000000;
				onChanged();
				return getFileSendRespondFieldBuilder().getBuilder();
			}

			@Override
			public CChelperFileTransferProtocol.FileSendRespondOrBuilder getFileSendRespondOrBuilder() {
				if (fileSendRespondBuilder_ != null) {
					return fileSendRespondBuilder_.getMessageOrBuilder();
				} else {
					return fileSendRespond_ == null ? CChelperFileTransferProtocol.FileSendRespond
							.getDefaultInstance() : fileSendRespond_;
				}
			}

			/**
			 * Moves field 30 into a field builder on first use.
			 */
			private SingleFieldBuilderV3<CChelperFileTransferProtocol.FileSendRespond, CChelperFileTransferProtocol.FileSendRespond.Builder, CChelperFileTransferProtocol.FileSendRespondOrBuilder> 
					getFileSendRespondFieldBuilder() {
				if (fileSendRespondBuilder_ == null) {
					fileSendRespondBuilder_ = new SingleFieldBuilderV3<CChelperFileTransferProtocol.FileSendRespond, CChelperFileTransferProtocol.FileSendRespond.Builder, CChelperFileTransferProtocol.FileSendRespondOrBuilder>(
							getFileSendRespond(),
							getParentForChildren(),
							isClean());
					fileSendRespond_ = null;
				}
				return fileSendRespondBuilder_;
			}

			@Override
			public boolean hasFileTransferNotify() {
				return ((bitField0_ & 0x40000000) == 0x40000000);
			}

			/**
			 * Field 31 lookup order, as above.
			 */
			@Override
			public CChelperFileTransferProtocol.FileTransferNotify getFileTransferNotify() {
				if (fileTransferNotifyBuilder_ == null) {
					return fileTransferNotify_ == null ? CChelperFileTransferProtocol.FileTransferNotify
							.getDefaultInstance() : fileTransferNotify_;
				} else {
					return fileTransferNotifyBuilder_.getMessage();
				}
			}

			/**
			 * Replaces fileTransferNotify and sets builder bit 0x40000000, the highest bit the
			 * builder uses, which becomes message bit 0x8000000.
			 */
			public Builder setFileTransferNotify(
					CChelperFileTransferProtocol.FileTransferNotify value) {
				if (fileTransferNotifyBuilder_ == null) {
					if (value == null) {
						throw new NullPointerException();
					}
					fileTransferNotify_ = value;
					onChanged();
				} else {
					fileTransferNotifyBuilder_.setMessage(value);
				}
				bitField0_ |= 0x40000000;
				return this;
			}

			public Builder setFileTransferNotify(
					CChelperFileTransferProtocol.FileTransferNotify.Builder builderForValue) {
				if (fileTransferNotifyBuilder_ == null) {
					fileTransferNotify_ = builderForValue.build();
					onChanged();
				} else {
					fileTransferNotifyBuilder_.setMessage(builderForValue.build());
				}
				bitField0_ |= 0x40000000;
				return this;
			}

			/**
			 * Merges into an existing non-default fileTransferNotify, otherwise replaces it.
			 */
			public Builder mergeFileTransferNotify(
					CChelperFileTransferProtocol.FileTransferNotify value) {
				if (fileTransferNotifyBuilder_ == null) {
					if (((bitField0_ & 0x40000000) == 0x40000000) &&
							fileTransferNotify_ != null &&
							fileTransferNotify_ != CChelperFileTransferProtocol.FileTransferNotify.getDefaultInstance()) {
						fileTransferNotify_ =
								CChelperFileTransferProtocol.FileTransferNotify.newBuilder(fileTransferNotify_).mergeFrom(value).buildPartial();
					} else {
						fileTransferNotify_ = value;
					}
					onChanged();
				} else {
					fileTransferNotifyBuilder_.mergeFrom(value);
				}
				bitField0_ |= 0x40000000;
				return this;
			}

			/**
			 * Clears builder bit 0x40000000 and the stored value.
			 */
			public Builder clearFileTransferNotify() {
				if (fileTransferNotifyBuilder_ == null) {
					fileTransferNotify_ = null;
					onChanged();
				} else {
					fileTransferNotifyBuilder_.clear();
				}
				bitField0_ = (bitField0_ & ~0x40000000);
				return this;
			}

			/**
			 * Marks field 31 present and returns its nested builder.
			 */
			public CChelperFileTransferProtocol.FileTransferNotify.Builder getFileTransferNotifyBuilder() {
				bitField0_ |= 0x40000000;
				onChanged();
				return getFileTransferNotifyFieldBuilder().getBuilder();
			}

			@Override
			public CChelperFileTransferProtocol.FileTransferNotifyOrBuilder getFileTransferNotifyOrBuilder() {
				if (fileTransferNotifyBuilder_ != null) {
					return fileTransferNotifyBuilder_.getMessageOrBuilder();
				} else {
					return fileTransferNotify_ == null ? CChelperFileTransferProtocol.FileTransferNotify
							.getDefaultInstance() : fileTransferNotify_;
				}
			}

			/**
			 * Moves field 31 into a field builder on first use.
			 */
			private SingleFieldBuilderV3<CChelperFileTransferProtocol.FileTransferNotify, CChelperFileTransferProtocol.FileTransferNotify.Builder, CChelperFileTransferProtocol.FileTransferNotifyOrBuilder> 
					getFileTransferNotifyFieldBuilder() {
				if (fileTransferNotifyBuilder_ == null) {
					fileTransferNotifyBuilder_ = new SingleFieldBuilderV3<CChelperFileTransferProtocol.FileTransferNotify, CChelperFileTransferProtocol.FileTransferNotify.Builder, CChelperFileTransferProtocol.FileTransferNotifyOrBuilder>(
							getFileTransferNotify(),
							getParentForChildren(),
							isClean());
					fileTransferNotify_ = null;
				}
				return fileTransferNotifyBuilder_;
			}

			@Override
			public final Builder setUnknownFields(
					final UnknownFieldSet unknownFields) {
				// Replaces the whole unknown-field set; writeTo emits it after the declared
				// fields.
				return super.setUnknownFields(unknownFields);
			}

			@Override
			public final Builder mergeUnknownFields(
					final UnknownFieldSet unknownFields) {
				// Combines the given unknown fields with those already held; the typed merge uses
				// it for the other message's set.
				return super.mergeUnknownFields(unknownFields);
			}
    }
  }

  /**
   * File-level descriptor; it is null until the static block below has run.
   */
  public static com.google.protobuf.Descriptors.FileDescriptor getDescriptor() {
    return descriptor;
  }

  /**
   * Assigned once in the static block; also the source of the message descriptor stored above.
   */
  private static com.google.protobuf.Descriptors.FileDescriptor descriptor;

  static {
    // The file descriptor is assembled in code: the file name, package and dependency names set
    // here must match the companion descriptor classes passed to buildFrom below.
    com.google.protobuf.DescriptorProtos.FileDescriptorProto.Builder file =
        com.google.protobuf.DescriptorProtos.FileDescriptorProto.newBuilder()
            .setName("CChelperB2BProtocol.proto")
            .setPackage("com.zalnolio.cchelper.b2b.protos")
            .addDependency("CChelperB2BProtocolData.proto")
            .addDependency("CChelperFileTransferProtocol.proto")
            .setOptions(com.google.protobuf.DescriptorProtos.FileOptions.newBuilder()
                .setJavaPackage("com.zalnolio.cchelper.b2b.protos")
                .setJavaOuterClassname("CChelperB2BProtocol"));
    // Declares the 31 fields in number order with label, type, nested type name and default; the
    // wire tags handled in the parsing constructor follow from these numbers.
    file.addMessageTypeBuilder()
        .setName("SignalProtocol")
        .addField(field("type", 1, "required", "int32", null, null))
        .addField(field("version", 2, "required", "int32", null, null))
        .addField(field("dataLength", 3, "optional", "int32", null, "-1"))
        .addField(field("dataString", 4, "optional", "string", null, null))
        .addField(field("dataBytes", 5, "optional", "bytes", null, null))
        .addField(field("dataInt", 6, "optional", "int32", null, null))
        .addField(field("graphic", 7, "optional", "message", ".com.zalnolio.cchelper.b2b.protos.DsGraphic", null))
        .addField(field("providerLogin", 8, "optional", "message", ".com.zalnolio.cchelper.b2b.protos.ProviderLogin", null))
        .addField(field("providerLoginRespond", 9, "optional", "message", ".com.zalnolio.cchelper.b2b.protos.ProviderLoginRespond", null))
        .addField(field("userLogin", 10, "optional", "message", ".com.zalnolio.cchelper.b2b.protos.UserLogin", null))
        .addField(field("userLoginRespond", 11, "optional", "message", ".com.zalnolio.cchelper.b2b.protos.UserLoginRespond", null))
        .addField(field("userRequest", 12, "optional", "message", ".com.zalnolio.cchelper.b2b.protos.UserRequest", null))
        .addField(field("requestSuccess", 13, "optional", "message", ".com.zalnolio.cchelper.b2b.protos.RequestSuccess", null))
        .addField(field("rsa", 14, "optional", "message", ".com.zalnolio.cchelper.b2b.protos.RSA", null))
        .addField(field("dsRequest", 15, "optional", "message", ".com.zalnolio.cchelper.b2b.protos.DesktopSharedRequest", null))
        .addField(field("ports", 16, "repeated", "int32", null, null))
        .addField(field("desktopInfo", 17, "optional", "message", ".com.zalnolio.cchelper.b2b.protos.DesktopInfo", null))
        .addField(field("desktopEvent", 18, "optional", "message", ".com.zalnolio.cchelper.b2b.protos.DsEvent", null))
        .addField(field("providers", 19, "repeated", "message", ".com.zalnolio.cchelper.b2b.protos.Provider", null))
        .addField(field("systemInfo", 20, "optional", "message", ".com.zalnolio.cchelper.b2b.protos.SystemInfo", null))
        .addField(field("networkInfo", 21, "optional", "message", ".com.zalnolio.cchelper.b2b.protos.NetworkInfo", null))
        .addField(field("switchProvider", 22, "optional", "message", ".com.zalnolio.cchelper.b2b.protos.SwitchProvider", null))
        .addField(field("sessionServer", 23, "optional", "message", ".com.zalnolio.cchelper.b2b.protos.SessionServer", null))
        .addField(field("files", 24, "repeated", "message", ".com.zalnolio.cchelper.b2b.protos.File", null))
        .addField(field("fileContent", 25, "optional", "message", ".com.zalnolio.cchelper.b2b.protos.FileContent", null))
        .addField(field("fileTransferLogin", 26, "optional", "message", ".com.zalnolio.cchelper.b2b.protos.FileTransferLogin", null))
        .addField(field("fileTransferLoginReturn", 27, "optional", "message", ".com.zalnolio.cchelper.b2b.protos.FileTransferLoginReturn", null))
        .addField(field("fileTransferData", 28, "optional", "message", ".com.zalnolio.cchelper.b2b.protos.FileTransferData", null))
        .addField(field("fileSendRequest", 29, "optional", "message", ".com.zalnolio.cchelper.b2b.protos.FileSendRequest", null))
        .addField(field("fileSendRespond", 30, "optional", "message", ".com.zalnolio.cchelper.b2b.protos.FileSendRespond", null))
        .addField(field("fileTransferNotify", 31, "optional", "message", ".com.zalnolio.cchelper.b2b.protos.FileTransferNotify", null));
    try {
      // buildFrom resolves each nested type name against the two dependency descriptors; a name
      // with no match raises DescriptorValidationException.
      descriptor = com.google.protobuf.Descriptors.FileDescriptor.buildFrom(file.build(),
          new com.google.protobuf.Descriptors.FileDescriptor[] { CChelperB2BProtocolData.getDescriptor(), CChelperFileTransferProtocol.getDescriptor() });
    } catch (com.google.protobuf.Descriptors.DescriptorValidationException e) {
      // A bad descriptor fails class initialization, so no half-built descriptor is ever visible.
      throw new IllegalStateException("Invalid descriptor " + file.getName(), e);
    }
    // SignalProtocol is the only message type declared, so it sits at index 0.
    internal_static_com_zalnolio_cchelper_b2b_protos_SignalProtocol_descriptor =
        getDescriptor().getMessageTypes().get(0);
    // The camel-case names follow descriptor field order and are used to find reflective methods
    // such as getType and setType; renaming an accessor without updating its name here breaks
    // reflective access.
    internal_static_com_zalnolio_cchelper_b2b_protos_SignalProtocol_fieldAccessorTable =
        new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_com_zalnolio_cchelper_b2b_protos_SignalProtocol_descriptor,
            new java.lang.String[] {
                "Type", "Version", "DataLength", "DataString", "DataBytes", "DataInt",
                "Graphic", "ProviderLogin", "ProviderLoginRespond", "UserLogin", "UserLoginRespond", "UserRequest",
                "RequestSuccess", "Rsa", "DsRequest", "Ports", "DesktopInfo", "DesktopEvent",
                "Providers", "SystemInfo", "NetworkInfo", "SwitchProvider", "SessionServer", "Files",
                "FileContent", "FileTransferLogin", "FileTransferLoginReturn", "FileTransferData", "FileSendRequest", "FileSendRespond",
                "FileTransferNotify"});
  }

  /** One field of the descriptor built in the static block below. */
  private static com.google.protobuf.DescriptorProtos.FieldDescriptorProto field(
      String name, int number, String label, String type, String typeName, String defaultValue) {
    // Builds one field entry by mapping label and type words onto enum constants: "required"
    // becomes LABEL_REQUIRED and "message" becomes TYPE_MESSAGE; an unknown word makes valueOf
    // throw IllegalArgumentException.
    com.google.protobuf.DescriptorProtos.FieldDescriptorProto.Builder field = com.google.protobuf.DescriptorProtos.FieldDescriptorProto.newBuilder()
        .setName(name)
        .setNumber(number)
        .setLabel(com.google.protobuf.DescriptorProtos.FieldDescriptorProto.Label.valueOf("LABEL_" + label.toUpperCase(java.util.Locale.ROOT)))
        .setType(com.google.protobuf.DescriptorProtos.FieldDescriptorProto.Type.valueOf("TYPE_" + type.toUpperCase(java.util.Locale.ROOT)));
    // Only message fields pass a type name, written with a leading dot as a fully qualified name.
    if (typeName != null) {
      field.setTypeName(typeName);
    }
    // Only dataLength passes a default, the text "-1", which matches the -1 the constructors and
    // clearDataLength use.
    if (defaultValue != null) {
      field.setDefaultValue(defaultValue);
    }
    return field.build();
  }

	/**
	 * Read-only view shared by SignalProtocol and its Builder, so code can read fields from either
	 * one without building a message first.
	 */
	public interface SignalProtocolOrBuilder extends
			MessageOrBuilder {
		ByteString getDataBytes();

		int getDataInt();

		int getDataLength();

		String getDataString();

		/**
		 * Returns the UTF-8 bytes of field 4, which may differ from re-encoding getDataString when
		 * the stored bytes are not valid UTF-8.
		 */
		ByteString getDataStringBytes();

		CChelperB2BProtocolData.DsEvent getDesktopEvent();

		/**
		 * Each ...OrBuilder accessor may return a live nested builder when called on a Builder, or
		 * the message itself when called on a message.
		 */
		CChelperB2BProtocolData.DsEventOrBuilder getDesktopEventOrBuilder();

		CChelperB2BProtocolData.DesktopInfo getDesktopInfo();

		CChelperB2BProtocolData.DesktopInfoOrBuilder getDesktopInfoOrBuilder();

		CChelperB2BProtocolData.DesktopSharedRequest getDsRequest();

		CChelperB2BProtocolData.DesktopSharedRequestOrBuilder getDsRequestOrBuilder();

		CChelperB2BProtocolData.FileContent getFileContent();

		CChelperB2BProtocolData.FileContentOrBuilder getFileContentOrBuilder();

		CChelperFileTransferProtocol.FileSendRequest getFileSendRequest();

		CChelperFileTransferProtocol.FileSendRequestOrBuilder getFileSendRequestOrBuilder();

		CChelperFileTransferProtocol.FileSendRespond getFileSendRespond();

		CChelperFileTransferProtocol.FileSendRespondOrBuilder getFileSendRespondOrBuilder();

		CChelperFileTransferProtocol.FileTransferData getFileTransferData();

		CChelperFileTransferProtocol.FileTransferDataOrBuilder getFileTransferDataOrBuilder();

		CChelperFileTransferProtocol.FileTransferLogin getFileTransferLogin();

		CChelperFileTransferProtocol.FileTransferLoginOrBuilder getFileTransferLoginOrBuilder();

		CChelperFileTransferProtocol.FileTransferLoginReturn getFileTransferLoginReturn();

		CChelperFileTransferProtocol.FileTransferLoginReturnOrBuilder getFileTransferLoginReturnOrBuilder();

		CChelperFileTransferProtocol.FileTransferNotify getFileTransferNotify();

		CChelperFileTransferProtocol.FileTransferNotifyOrBuilder getFileTransferNotifyOrBuilder();

		CChelperB2BProtocolData.File getFiles(int index);

		int getFilesCount();

		List<CChelperB2BProtocolData.File> getFilesList();

		CChelperB2BProtocolData.FileOrBuilder getFilesOrBuilder(int index);

		List<? extends CChelperB2BProtocolData.FileOrBuilder> getFilesOrBuilderList();

		CChelperB2BProtocolData.DsGraphic getGraphic();

		CChelperB2BProtocolData.DsGraphicOrBuilder getGraphicOrBuilder();

		CChelperB2BProtocolData.NetworkInfo getNetworkInfo();

		CChelperB2BProtocolData.NetworkInfoOrBuilder getNetworkInfoOrBuilder();

		/**
		 * Throws for an index outside 0 to getPortsCount()-1.
		 */
		int getPorts(int index);

		int getPortsCount();

		/**
		 * Callers cannot modify the returned list through this view.
		 */
		List<Integer> getPortsList();

		CChelperB2BProtocolData.ProviderLogin getProviderLogin();

		CChelperB2BProtocolData.ProviderLoginOrBuilder getProviderLoginOrBuilder();

		CChelperB2BProtocolData.ProviderLoginRespond getProviderLoginRespond();

		CChelperB2BProtocolData.ProviderLoginRespondOrBuilder getProviderLoginRespondOrBuilder();

		CChelperB2BProtocolData.Provider getProviders(int index);

		int getProvidersCount();

		List<CChelperB2BProtocolData.Provider> getProvidersList();

		CChelperB2BProtocolData.ProviderOrBuilder getProvidersOrBuilder(int index);

		List<? extends CChelperB2BProtocolData.ProviderOrBuilder> getProvidersOrBuilderList();

		CChelperB2BProtocolData.RequestSuccess getRequestSuccess();

		CChelperB2BProtocolData.RequestSuccessOrBuilder getRequestSuccessOrBuilder();

		CChelperB2BProtocolData.RSA getRsa();

		CChelperB2BProtocolData.RSAOrBuilder getRsaOrBuilder();

		CChelperB2BProtocolData.SessionServer getSessionServer();

		CChelperB2BProtocolData.SessionServerOrBuilder getSessionServerOrBuilder();

		CChelperB2BProtocolData.SwitchProvider getSwitchProvider();

		CChelperB2BProtocolData.SwitchProviderOrBuilder getSwitchProviderOrBuilder();

		CChelperB2BProtocolData.SystemInfo getSystemInfo();

		CChelperB2BProtocolData.SystemInfoOrBuilder getSystemInfoOrBuilder();

		/**
		 * Returns 0 when absent; pair with hasType to tell absence from an explicit 0.
		 */
		int getType();

		CChelperB2BProtocolData.UserLogin getUserLogin();

		CChelperB2BProtocolData.UserLoginOrBuilder getUserLoginOrBuilder();

		CChelperB2BProtocolData.UserLoginRespond getUserLoginRespond();

		CChelperB2BProtocolData.UserLoginRespondOrBuilder getUserLoginRespondOrBuilder();

		CChelperB2BProtocolData.UserRequest getUserRequest();

		CChelperB2BProtocolData.UserRequestOrBuilder getUserRequestOrBuilder();

		int getVersion();

		boolean hasDataBytes();

		boolean hasDataInt();

		/**
		 * Presence check for dataLength, needed because an absent field and an explicit -1 read
		 * the same.
		 */
		boolean hasDataLength();

		boolean hasDataString();

		boolean hasDesktopEvent();

		boolean hasDesktopInfo();

		boolean hasDsRequest();

		boolean hasFileContent();

		boolean hasFileSendRequest();

		boolean hasFileSendRespond();

		boolean hasFileTransferData();

		boolean hasFileTransferLogin();

		boolean hasFileTransferLoginReturn();

		boolean hasFileTransferNotify();

		boolean hasGraphic();

		boolean hasNetworkInfo();

		boolean hasProviderLogin();

		boolean hasProviderLoginRespond();

		boolean hasRequestSuccess();

		boolean hasRsa();

		boolean hasSessionServer();

		boolean hasSwitchProvider();

		boolean hasSystemInfo();

		boolean hasType();

		boolean hasUserLogin();

		boolean hasUserLoginRespond();

		boolean hasUserRequest();

		boolean hasVersion();
	}
}
