package com.zalnolio.cchelper.b2b.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;

import java.util.Collections;
import java.util.List;

public final class CChelperB2BProtocol {
    /**
     * Descriptor for SignalProtocol, shared by the message and its builder for reflection.
     */
    private static final com.google.protobuf.Descriptors.Descriptor internal_static_com_zalnolio_cchelper_b2b_protos_SignalProtocol_descriptor;
    /**
     * Reflection table that maps each field to accessors on SignalProtocol and its Builder.
     */
    private static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
        internal_static_com_zalnolio_cchelper_b2b_protos_SignalProtocol_fieldAccessorTable;

    /**
     * Envelope for every signal: a type and a version plus optional payload fields, each tagged by
     * a fixed field number from 1 to 31.
     */
    public static final class SignalProtocol extends
            com.google.protobuf.GeneratedMessageV3 implements
            SignalProtocolOrBuilder {
        /**
         * Repeated fields of the message. Size is zero when absent.
         */
        private List<Integer> ports_;
        private List<CChelperB2BProtocolData.Provider> providers_;
        private List<CChelperB2BProtocolData.File> files_;

        @java.lang.Override
        public int hashCode() {
          // A zero memo means "not computed yet". The message cannot change after it is built, so
          // the cached value stays valid. A hash that really comes out as 0 is simply recomputed
          // on every call.
          if (memoizedHashCode != 0) {
            return memoizedHashCode;
          }
          // Each present field mixes in its field number and its value.
          int hash = 41;
          // Mixing in the descriptor hash keeps two message types with identical field values from
          // colliding. With descriptor hash D and only type = 5 set, the result is 53 * (37 * (19
          // * 41 + D) + 1) + 5 before unknown fields, with int overflow wrapping silently.
          hash = (19 * hash) + getDescriptorForType().hashCode();
          // Scalar and message fields are mixed in only when set, so a field explicitly set to its
          // default differs from one never set. The field numbers used here must stay in step with
          // the schema and with equality, or equal messages could hash differently.
          if (hasType()) {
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
          // Repeated fields have no presence bit, so only a non-empty list is mixed in. An empty
          // list and an absent list hash the same.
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
          // Unknown fields count too. Two messages that differ only in fields this schema does not
          // name get different hashes.
          hash = (29 * hash) + unknownFields.hashCode();
          memoizedHashCode = hash;
          return hash;
        }

        /**
         * Malformed or truncated bytes throw InvalidProtocolBufferException. No partial message is
         * returned.
         */
        public static com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocol.SignalProtocol parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
          return PARSER.parseFrom(data);
        }
        /**
         * The registry is needed only if extensions should be parsed into typed values. Without it
         * they land in unknown fields.
         */
        public static com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocol.SignalProtocol parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
          return PARSER.parseFrom(data, extensionRegistry);
        }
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
         * Stream forms go through parseWithIOException, so an IOException from the stream reaches
         * the caller as is instead of being wrapped as a parse error.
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
         * Reads a varint length prefix and then exactly that many bytes, so several messages can
         * share one stream. At a clean end of stream it returns null rather than throwing.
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

        public Builder newBuilderForType() { return newBuilder(); }
        public static Builder newBuilder() {
          return DEFAULT_INSTANCE.toBuilder();
        }
        /**
         * Starts from the prototype's values. Later setters overwrite them field by field.
         */
        public static Builder newBuilder(com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocol.SignalProtocol prototype) {
          return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        public Builder toBuilder() {
          // The default instance has nothing to copy, so it skips mergeFrom. Any other instance is
          // copied into a fresh builder, and edits never touch the original.
          return this == DEFAULT_INSTANCE
              ? new Builder() : new Builder().mergeFrom(this);
        }

        /**
         * A builder nested in a parent builder notifies the parent when it changes, so the
         * parent's cached state is invalidated.
         */
        @java.lang.Override
        protected Builder newBuilderForType(
            BuilderParent parent) {
          Builder builder = new Builder(parent);
          return builder;
        }
        public static SignalProtocol getDefaultInstance() {
          return DEFAULT_INSTANCE;
        }

        /**
         * The same parser backs every parseFrom overload, so they all share its limits and error
         * behaviour.
         */
        public static Parser<SignalProtocol> parser() {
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
         * Shared empty message returned by getDefaultInstance and used as the base for newBuilder.
         * It must never be mutated.
         */
        private static final CChelperB2BProtocol.SignalProtocol DEFAULT_INSTANCE =
            new CChelperB2BProtocol.SignalProtocol();

        /**
         * Mutable counterpart of SignalProtocol. Not synchronized, so one builder should be used
         * from one thread at a time.
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
                com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocol.SignalProtocolOrBuilder {
            /**
             * Presence bits for the builder's fields. A setter must raise its bit, or build()
             * drops the value even though the field is assigned.
             */
            private int bitField0_;
            private int dataInt_ ;
            private SingleFieldBuilderV3<CChelperB2BProtocolData.DsEvent, CChelperB2BProtocolData.DsEvent.Builder, CChelperB2BProtocolData.DsEventOrBuilder> desktopEventBuilder_;
            private SingleFieldBuilderV3<CChelperB2BProtocolData.DesktopInfo, CChelperB2BProtocolData.DesktopInfo.Builder, CChelperB2BProtocolData.DesktopInfoOrBuilder> desktopInfoBuilder_;
            private SingleFieldBuilderV3<CChelperB2BProtocolData.DesktopSharedRequest, CChelperB2BProtocolData.DesktopSharedRequest.Builder, CChelperB2BProtocolData.DesktopSharedRequestOrBuilder> dsRequestBuilder_;
            /**
             * For each message field, either the plain field or its field builder holds the value.
             * Once the builder exists, reads and writes go through it.
             */
            private com.google.protobuf.SingleFieldBuilderV3<
                    CChelperB2BProtocolData.FileContent, CChelperB2BProtocolData.FileContent.Builder, CChelperB2BProtocolData.FileContentOrBuilder> fileContentBuilder_;
            private SingleFieldBuilderV3<CChelperFileTransferProtocol.FileSendRequest, CChelperFileTransferProtocol.FileSendRequest.Builder, CChelperFileTransferProtocol.FileSendRequestOrBuilder> fileSendRequestBuilder_;
            private SingleFieldBuilderV3<CChelperFileTransferProtocol.FileSendRespond, CChelperFileTransferProtocol.FileSendRespond.Builder, CChelperFileTransferProtocol.FileSendRespondOrBuilder> fileSendRespondBuilder_;
            private SingleFieldBuilderV3<CChelperFileTransferProtocol.FileTransferData, CChelperFileTransferProtocol.FileTransferData.Builder, CChelperFileTransferProtocol.FileTransferDataOrBuilder> fileTransferDataBuilder_;
            private SingleFieldBuilderV3<CChelperFileTransferProtocol.FileTransferLogin, CChelperFileTransferProtocol.FileTransferLogin.Builder, CChelperFileTransferProtocol.FileTransferLoginOrBuilder> fileTransferLoginBuilder_;
            private SingleFieldBuilderV3<CChelperFileTransferProtocol.FileTransferLoginReturn, CChelperFileTransferProtocol.FileTransferLoginReturn.Builder, CChelperFileTransferProtocol.FileTransferLoginReturnOrBuilder> fileTransferLoginReturnBuilder_;
            private SingleFieldBuilderV3<CChelperFileTransferProtocol.FileTransferNotify, CChelperFileTransferProtocol.FileTransferNotify.Builder, CChelperFileTransferProtocol.FileTransferNotifyOrBuilder> fileTransferNotifyBuilder_;
            private com.google.protobuf.RepeatedFieldBuilderV3<
                    CChelperB2BProtocolData.File, CChelperB2BProtocolData.File.Builder, CChelperB2BProtocolData.FileOrBuilder> filesBuilder_;
            private com.google.protobuf.SingleFieldBuilderV3<
                    CChelperB2BProtocolData.DsGraphic, CChelperB2BProtocolData.DsGraphic.Builder, CChelperB2BProtocolData.DsGraphicOrBuilder> graphicBuilder_;
            private SingleFieldBuilderV3<CChelperB2BProtocolData.NetworkInfo, CChelperB2BProtocolData.NetworkInfo.Builder, CChelperB2BProtocolData.NetworkInfoOrBuilder> networkInfoBuilder_;
            private SingleFieldBuilderV3<CChelperB2BProtocolData.ProviderLogin, CChelperB2BProtocolData.ProviderLogin.Builder, CChelperB2BProtocolData.ProviderLoginOrBuilder> providerLoginBuilder_;
            private SingleFieldBuilderV3<CChelperB2BProtocolData.ProviderLoginRespond, CChelperB2BProtocolData.ProviderLoginRespond.Builder, CChelperB2BProtocolData.ProviderLoginRespondOrBuilder> providerLoginRespondBuilder_;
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
             * An unset dataLength reads as -1, not 0. Code that reads it without checking presence
             * sees -1.
             */
            private int dataLength_ = -1;
            /**
             * Held as Object so it can carry either a String or a ByteString. Callers must go
             * through the accessors rather than cast it.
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
             * Starts as the shared immutable empty list. It must be swapped for a mutable copy
             * before any element is added.
             */
            private List<Integer> ports_ = Collections.emptyList();
            private CChelperB2BProtocolData.DesktopInfo desktopInfo_ = null;
            private com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocolData.DsEvent desktopEvent_ = null;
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

            public static final com.google.protobuf.Descriptors.Descriptor
                getDescriptor() {
              return CChelperB2BProtocol.internal_static_com_zalnolio_cchelper_b2b_protos_SignalProtocol_descriptor;
            }

            @java.lang.Override
            protected GeneratedMessageV3.FieldAccessorTable
                internalGetFieldAccessorTable() {
              // Binds the reflective accessors for the message and builder classes on first use.
              // Later calls reuse them.
              return CChelperB2BProtocol.internal_static_com_zalnolio_cchelper_b2b_protos_SignalProtocol_fieldAccessorTable
                  .ensureFieldAccessorsInitialized(
                      CChelperB2BProtocol.SignalProtocol.class, Builder.class);
            }

            // Construct using com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocol.SignalProtocol.newBuilder()
            private Builder() {
              maybeForceBuilderInitialization();
            }

            /**
             * Used for builders nested inside another builder. Changes here are reported to the
             * parent.
             */
            private Builder(
                GeneratedMessageV3.BuilderParent parent) {
              super(parent);
              maybeForceBuilderInitialization();
            }
            private void maybeForceBuilderInitialization() {
              // This library flag is off by default. When set, every nested field builder is
              // created up front, so the builder path is used even for fields never touched.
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
        }
    }
}
