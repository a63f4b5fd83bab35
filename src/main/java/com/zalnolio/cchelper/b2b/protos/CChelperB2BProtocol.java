package com.zalnolio.cchelper.b2b.protos;

/**
 * Outer holder for the SignalProtocol message type. It keeps the static descriptor and field
 * accessor table used for reflection.
 */
public final class CChelperB2BProtocol {
  private static final com.google.protobuf.Descriptors.Descriptor
      internal_static_com_zalnolio_cchelper_b2b_protos_SignalProtocol_descriptor;
  private static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_com_zalnolio_cchelper_b2b_protos_SignalProtocol_fieldAccessorTable;

  /**
   * One signalling envelope. Scalar fields carry type, version and data in several forms. Each
   * other field holds one optional sub-message, and three fields are repeated lists. Presence of
   * each singular field is tracked in bitField0_, not by null checks.
   */
  public static final class SignalProtocol extends
      com.google.protobuf.GeneratedMessageV3
      implements SignalProtocolOrBuilder {

    /**
     * Parses one message from the stream until end of input or an end-group tag. Fields may arrive
     * in any order and may repeat. Fields it does not recognise go into unknownFields rather than
     * being dropped.
     */
    private SignalProtocol(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      this();
      // Local flags recording which repeated lists have been given a fresh ArrayList during this
      // parse. The bit for each list is 1 << (field number - 1), so ports (16) is 0x8000,
      // providers (19) is 0x40000 and files (24) is 0x800000. These share values with presence
      // bits in bitField0_, but the two never mix because they are separate variables.
      int mutable_bitField0_ = 0;
      com.google.protobuf.UnknownFieldSet.Builder unknownFields =
          com.google.protobuf.UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          // A tag is (field number << 3) | wire type. For example, 34 = (4 << 3) | 2 is field 4
          // length-delimited, and 250 = (31 << 3) | 2 is field 31.
          int tag = input.readTag();
          switch (tag) {
            // Tag 0 means end of input, which ends the loop normally.
            case 0:
              done = true;
              break;
            // Only reached when no case below matches, since case order in a Java switch does not
            // matter. A false return means an end-group tag was read, so parsing stops there.
            default: {
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // A repeated scalar field overwrites the earlier value, so the last occurrence wins.
            case 8: {
              bitField0_ |= 0x00000001;
              type_ = input.readInt32();
              break;
            }
            case 16: {
              bitField0_ |= 0x00000002;
              version_ = input.readInt32();
              break;
            }
            case 24: {
              bitField0_ |= 0x00000004;
              dataLength_ = input.readInt32();
              break;
            }
            case 34: {
              // The string field is stored as raw bytes here with no UTF-8 check during parsing.
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000008;
              dataString_ = bs;
              break;
            }
            case 42: {
              bitField0_ |= 0x00000010;
              dataBytes_ = input.readBytes();
              break;
            }
            case 48: {
              bitField0_ |= 0x00000020;
              dataInt_ = input.readInt32();
              break;
            }
            case 58: {
              CChelperB2BProtocolData.DsGraphic.Builder subBuilder = null;
              // If this field was already seen, the new occurrence is merged onto the earlier one
              // rather than replacing it. Fields set in both take the later value, and repeated
              // fields inside are concatenated. The same pattern applies to every singular message
              // field below.
              if (((bitField0_ & 0x00000040) == 0x00000040)) {
                subBuilder = graphic_.toBuilder();
              }
              graphic_ = input.readMessage(CChelperB2BProtocolData.DsGraphic.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(graphic_);
                graphic_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000040;
              break;
            }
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
            // Unpacked encoding of ports: one varint per tag. The list is allocated on the first
            // element so later elements append to it.
            case 128: {
              if (!((mutable_bitField0_ & 0x00008000) == 0x00008000)) {
                ports_ = new java.util.ArrayList<java.lang.Integer>();
                mutable_bitField0_ |= 0x00008000;
              }
              ports_.add(input.readInt32());
              break;
            }
            // Packed encoding of ports: field 16 with wire type 2, a length followed by
            // back-to-back varints. Both encodings may appear in one message and append to the
            // same list.
            case 130: {
              int length = input.readRawVarint32();
              // The limit stops the loop at the end of this packed block, so varints from
              // following fields are not read as ports.
              int limit = input.pushLimit(length);
              // An empty packed block allocates nothing, so ports_ keeps whatever it held before.
              if (!((mutable_bitField0_ & 0x00008000) == 0x00008000) && input.getBytesUntilLimit() > 0) {
                ports_ = new java.util.ArrayList<java.lang.Integer>();
                mutable_bitField0_ |= 0x00008000;
              }
              while (input.getBytesUntilLimit() > 0) {
                ports_.add(input.readInt32());
              }
              // Restores the outer limit. Skipping this would end parsing early at the packed
              // block's boundary.
              input.popLimit(limit);
              break;
            }
            // bitField0_ 0x8000 is the presence bit of desktopInfo. Repeated fields take no
            // presence bit, so after dsRequest (0x4000) the singular fields shift down.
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
            // Each occurrence of field 19 adds one Provider. Providers are never merged with one
            // another.
            case 154: {
              if (!((mutable_bitField0_ & 0x00040000) == 0x00040000)) {
                providers_ = new java.util.ArrayList<CChelperB2BProtocolData.Provider>();
                mutable_bitField0_ |= 0x00040000;
              }
              providers_.add(
                  input.readMessage(CChelperB2BProtocolData.Provider.PARSER, extensionRegistry));
              break;
            }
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
            case 194: {
              if (!((mutable_bitField0_ & 0x00800000) == 0x00800000)) {
                files_ = new java.util.ArrayList<CChelperB2BProtocolData.File>();
                mutable_bitField0_ |= 0x00800000;
              }
              files_.add(
                  input.readMessage(CChelperB2BProtocolData.File.PARSER, extensionRegistry));
              break;
            }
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
        // Attaches the partly filled message, so the caller can inspect what was read before the
        // failure.
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        // Any other I/O failure is reported as a protobuf parse error so callers handle a single
        // exception type.
        throw new com.google.protobuf.InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        // Runs on success and on failure alike, so even a partial message exposes its lists
        // read-only. Only lists allocated in this parse are wrapped.
        if (((mutable_bitField0_ & 0x00008000) == 0x00008000)) {
          ports_ = java.util.Collections.unmodifiableList(ports_);
        }
        if (((mutable_bitField0_ & 0x00040000) == 0x00040000)) {
          providers_ = java.util.Collections.unmodifiableList(providers_);
        }
        if (((mutable_bitField0_ & 0x00800000) == 0x00800000)) {
          files_ = java.util.Collections.unmodifiableList(files_);
        }
        // Unknown fields are kept so the message can be written out again without losing them.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return CChelperB2BProtocol.internal_static_com_zalnolio_cchelper_b2b_protos_SignalProtocol_descriptor;
    }

    @java.lang.Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      // Binds the reflection accessors to this class and its Builder on first use; later calls
      // reuse them.
      return CChelperB2BProtocol.internal_static_com_zalnolio_cchelper_b2b_protos_SignalProtocol_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              SignalProtocol.class, Builder.class);
    }

    /**
     * Presence bits for singular fields, one per field in field-number order. For example, 0x1 is
     * type, 0x20 is dataInt and 0x08000000 is fileTransferNotify.
     */
    private int bitField0_;
    private int type_;
    
    /**
     * Tells an explicitly sent zero apart from an absent field, which getType alone cannot.
     */
    @java.lang.Override
    public boolean hasType() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
   
    /**
     * Returns the stored value even when hasType is false, so check presence first when zero is
     * meaningful.
     */
    @java.lang.Override
    public int getType() {
      return type_;
    }

    private int version_;
    
    @java.lang.Override
    public boolean hasVersion() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
   
    @java.lang.Override
    public int getVersion() {
      return version_;
    }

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
     * Declared as Object and volatile, but the parser only ever stores a ByteString in it.
     */
    private volatile java.lang.Object dataString_;
    
    @java.lang.Override
    public boolean hasDataString() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }

    private com.google.protobuf.ByteString dataBytes_;
    private int dataInt_;
    private java.util.List<java.lang.Integer> ports_;
    private java.util.List<CChelperB2BProtocolData.Provider> providers_;
    private java.util.List<CChelperB2BProtocolData.File> files_;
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
  }

}
