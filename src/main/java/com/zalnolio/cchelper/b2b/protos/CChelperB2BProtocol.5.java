package com.zalnolio.cchelper.b2b.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Message;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import java.util.Collections;
import java.util.List;

public final class CChelperB2BProtocol {

    public static final class SignalProtocol extends GeneratedMessageV3 implements SignalProtocolOrBuilder {
        /**
         * Message presence bits cover singular fields only. Repeated fields are absent here, so
         * positions differ from the Builder's bitField0_.
         */
        private int bitField0_;

        private int type_;

        private int version_;

        private int dataLength_;

        /**
         * Holds either a String or a ByteString, and either form is converted on demand. It is
         * volatile so a converted value written by one thread is seen whole by others.
         */
        private volatile Object dataString_;

        private ByteString dataBytes_;

        private int dataInt_;

        private List<Integer> ports_;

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

        private List<CChelperB2BProtocolData.Provider> providers_;

        private CChelperB2BProtocolData.SystemInfo systemInfo_;

        private CChelperB2BProtocolData.NetworkInfo networkInfo_;

        private CChelperB2BProtocolData.SwitchProvider switchProvider_;

        private CChelperB2BProtocolData.SessionServer sessionServer_;

        private List<CChelperB2BProtocolData.File> files_;

        private CChelperB2BProtocolData.FileContent fileContent_;

        private CChelperFileTransferProtocol.FileTransferLogin fileTransferLogin_;

        private CChelperFileTransferProtocol.FileTransferLoginReturn fileTransferLoginReturn_;

        private CChelperFileTransferProtocol.FileTransferData fileTransferData_;

        private CChelperFileTransferProtocol.FileSendRequest fileSendRequest_;

        private CChelperFileTransferProtocol.FileSendRespond fileSendRespond_;

        private CChelperFileTransferProtocol.FileTransferNotify fileTransferNotify_;

        /**
         * Builder bits follow field order and include three list-ownership bits, for ports 0x8000,
         * providers 0x40000 and files 0x800000. These are not presence bits and have no
         * counterpart in the message.
         */
        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements SignalProtocolOrBuilder {
            private int bitField0_;

            private int type_;

            private int version_;

            /**
             * dataLength defaults to -1, not 0. clear() must restore this same value, or a cleared
             * builder would differ from a new one.
             */
            private int dataLength_ = -1;

            private int dataInt_;

            private SingleFieldBuilderV3<CChelperB2BProtocolData.DesktopSharedRequest, CChelperB2BProtocolData.DesktopSharedRequest.Builder, CChelperB2BProtocolData.DesktopSharedRequestOrBuilder> dsRequestBuilder_;

            private SingleFieldBuilderV3<CChelperB2BProtocolData.DesktopInfo, CChelperB2BProtocolData.DesktopInfo.Builder, CChelperB2BProtocolData.DesktopInfoOrBuilder> desktopInfoBuilder_;

            private SingleFieldBuilderV3<CChelperB2BProtocolData.DsEvent, CChelperB2BProtocolData.DsEvent.Builder, CChelperB2BProtocolData.DsEventOrBuilder> desktopEventBuilder_;

            private RepeatedFieldBuilderV3<CChelperB2BProtocolData.File, CChelperB2BProtocolData.File.Builder, CChelperB2BProtocolData.FileOrBuilder> filesBuilder_;

            private SingleFieldBuilderV3<CChelperB2BProtocolData.FileContent, CChelperB2BProtocolData.FileContent.Builder, CChelperB2BProtocolData.FileContentOrBuilder> fileContentBuilder_;

            private SingleFieldBuilderV3<CChelperFileTransferProtocol.FileTransferLogin, CChelperFileTransferProtocol.FileTransferLogin.Builder, CChelperFileTransferProtocol.FileTransferLoginOrBuilder> fileTransferLoginBuilder_;

            private SingleFieldBuilderV3<CChelperFileTransferProtocol.FileTransferLoginReturn, CChelperFileTransferProtocol.FileTransferLoginReturn.Builder, CChelperFileTransferProtocol.FileTransferLoginReturnOrBuilder> fileTransferLoginReturnBuilder_;

            private SingleFieldBuilderV3<CChelperFileTransferProtocol.FileTransferData, CChelperFileTransferProtocol.FileTransferData.Builder, CChelperFileTransferProtocol.FileTransferDataOrBuilder> fileTransferDataBuilder_;

            private SingleFieldBuilderV3<CChelperFileTransferProtocol.FileSendRequest, CChelperFileTransferProtocol.FileSendRequest.Builder, CChelperFileTransferProtocol.FileSendRequestOrBuilder> fileSendRequestBuilder_;

            private SingleFieldBuilderV3<CChelperFileTransferProtocol.FileSendRespond, CChelperFileTransferProtocol.FileSendRespond.Builder, CChelperFileTransferProtocol.FileSendRespondOrBuilder> fileSendRespondBuilder_;

            private SingleFieldBuilderV3<CChelperFileTransferProtocol.FileTransferNotify, CChelperFileTransferProtocol.FileTransferNotify.Builder, CChelperFileTransferProtocol.FileTransferNotifyOrBuilder> fileTransferNotifyBuilder_;

            @Override
            public Builder clear() {
                super.clear();
                type_ = 0;
                // Each mask clears exactly one bit, in field order. For example, 0xFFFFFFFE clears
                // 0x1 (type) and 0xFFFF7FFF clears 0x8000 (ports). They must stay aligned with the
                // bit tests in buildPartial.
                bitField0_ &= 0xFFFFFFFE;
                version_ = 0;
                bitField0_ &= 0xFFFFFFFD;
                // Reset to -1 to match the field initializer, not to 0.
                dataLength_ = -1;
                bitField0_ &= 0xFFFFFFFB;
                dataString_ = "";
                bitField0_ &= 0xFFFFFFF7;
                dataBytes_ = ByteString.EMPTY;
                bitField0_ &= 0xFFFFFFEF;
                dataInt_ = 0;
                bitField0_ &= 0xFFFFFFDF;
                // When a nested builder exists, it holds the current value and buildPartial reads
                // from it. So clear() empties the builder, since nulling the field alone would
                // leave the old contents in effect.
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
                // ports has no field builder, so the list is always replaced by the shared empty
                // list. The ownership bit is dropped so the next add copies first.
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
                // The providers ownership bit is cleared only on this path. When a repeated
                // builder exists, that builder manages its own storage.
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
                // Same rule as providers: the files bit matters only without a repeated field
                // builder.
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
                bitField0_ &= 0xBFFFFFFF;
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                // Every instance shares this one static descriptor, which reflection-based calls
                // such as setField and mergeFrom(Message) depend on.
                return CChelperB2BProtocol.internal_static_com_zalnolio_cchelper_b2b_protos_SignalProtocol_descriptor;
            }

            @Override
            public SignalProtocol getDefaultInstanceForType() {
                // Returns the shared immutable default instance, not a new one.
                return SignalProtocol.getDefaultInstance();
            }

            @Override
            public SignalProtocol build() {
                // buildPartial never checks required fields. build() adds that check and throws if
                // any are missing, leaving the half-built result unreturned.
                SignalProtocol result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public SignalProtocol buildPartial() {
                // The constructor takes this builder, and the fields are then copied one by one
                // with their presence bits translated.
                SignalProtocol result = new SignalProtocol(this);
                int from_bitField0_ = bitField0_;
                // Repeated fields carry no presence bit in the message, so later bits shift down.
                int to_bitField0_ = 0;
                // The value is copied whether or not it was set. Only the bit decides hasType(),
                // so an unset field carries its default value.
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
                result.dataString_ = dataString_;
                if ((from_bitField0_ & 0x10) == 16)
                    to_bitField0_ |= 0x10;
                result.dataBytes_ = dataBytes_;
                if ((from_bitField0_ & 0x20) == 32)
                    to_bitField0_ |= 0x20;
                result.dataInt_ = dataInt_;
                if ((from_bitField0_ & 0x40) == 64)
                    to_bitField0_ |= 0x40;
                // A nested builder takes priority over the plain field. Its build() supplies the
                // value, and graphic_ is used only when no builder was created.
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
                // This tests the live bitField0_, not the snapshot. The bit means the builder owns
                // a mutable ports list. Wrapping it unmodifiable and clearing the bit makes the
                // next builder mutation copy the list, so the built message's list never changes
                // under it.
                if ((bitField0_ & 0x8000) == 32768) {
                    ports_ = Collections.unmodifiableList(ports_);
                    bitField0_ &= 0xFFFF7FFF;
                }
                result.ports_ = ports_;
                // The ports bit is the only one below here, so every later bit shifts down by one:
                // 0x10000 here becomes 0x8000.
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
                // With a repeated field builder present, that builder owns the list and yields its
                // own immutable copy. The ownership bit is then not consulted.
                if (providersBuilder_ == null) {
                    if ((bitField0_ & 0x40000) == 262144) {
                        providers_ = Collections.unmodifiableList(providers_);
                        bitField0_ &= 0xFFFBFFFF;
                    }
                    result.providers_ = providers_;
                } else {
                    result.providers_ = providersBuilder_.build();
                }
                // Providers and ports are both below here, so each later bit shifts down by two:
                // 0x80000 becomes 0x20000.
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
                if (filesBuilder_ == null) {
                    // Same ownership handoff as ports: the list is frozen and the bit cleared, so
                    // the builder copies before its next change.
                    if ((bitField0_ & 0x800000) == 8388608) {
                        files_ = Collections.unmodifiableList(files_);
                        bitField0_ &= 0xFF7FFFFF;
                    }
                    result.files_ = files_;
                } else {
                    result.files_ = filesBuilder_.build();
                }
                // Three list bits are below here, so each later bit shifts down by three:
                // 0x1000000 becomes 0x200000.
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
                // Last field: builder bit 0x40000000 (bit 30) becomes message bit 0x8000000 (bit
                // 27). The builder uses 31 bits, the message 28.
                if ((from_bitField0_ & 0x40000000) == 1073741824)
                    to_bitField0_ |= 0x8000000;
                if (fileTransferNotifyBuilder_ == null) {
                    result.fileTransferNotify_ = fileTransferNotify_;
                } else {
                    result.fileTransferNotify_ = fileTransferNotifyBuilder_.build();
                }
                // Presence bits are assigned only after every field is copied. A message whose
                // bits don't match these positions would report the wrong hasX results.
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                // These pass-through overrides only narrow the return type to this Builder, so
                // chained calls keep their type.
                return super.clone();
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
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

            @Override
            public Builder mergeFrom(Message other) {
                // A SignalProtocol takes the typed merge path. Any other Message goes through the
                // descriptor-based merge in the superclass, which requires a matching message
                // type.
                if (other instanceof SignalProtocol) {
                    return mergeFrom((SignalProtocol) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }
        }
    }
}
