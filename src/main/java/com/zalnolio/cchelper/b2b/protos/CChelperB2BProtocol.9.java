package com.zalnolio.cchelper.b2b.protos;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CChelperB2BProtocol {

    /**
     * Message holding a repeated list of providers and of files, plus four optional nested
     * messages. The nested messages are systemInfo, networkInfo, switchProvider and sessionServer.
     */
    public static final class SignalProtocol extends GeneratedMessageV3 implements SignalProtocolOrBuilder {
        private List<CChelperB2BProtocolData.Provider> providers_;
        private List<CChelperB2BProtocolData.File> files_;
        private int bitField0_;
        private CChelperB2BProtocolData.SystemInfo systemInfo_;
        private CChelperB2BProtocolData.NetworkInfo networkInfo_;
        private CChelperB2BProtocolData.SwitchProvider switchProvider_;
        private CChelperB2BProtocolData.SessionServer sessionServer_;

        /**
         * Mutable builder for SignalProtocol. Each nested field is stored either as a plain
         * message or through a lazily created field builder, and never in both at once.
         */
        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements
                SignalProtocolOrBuilder {
            /**
             * Holds one bit per field state. 0x00040000 means providers_ is a private list this
             * builder may change, and 0x00800000 means the same for files_. 0x00080000,
             * 0x00100000, 0x00200000 and 0x00400000 mark systemInfo, networkInfo, switchProvider
             * and sessionServer as present. For example, 0x00880000 means systemInfo is set and
             * files_ is owned.
             */
            private int bitField0_;

            private List<CChelperB2BProtocolData.Provider> providers_ = Collections.emptyList();

            private RepeatedFieldBuilderV3<CChelperB2BProtocolData.Provider, CChelperB2BProtocolData.Provider.Builder, CChelperB2BProtocolData.ProviderOrBuilder> providersBuilder_;

            private RepeatedFieldBuilderV3<CChelperB2BProtocolData.Provider, CChelperB2BProtocolData.Provider.Builder, CChelperB2BProtocolData.ProviderOrBuilder>
            getProvidersFieldBuilder() {
                if (providersBuilder_ == null) {
                    // The second argument tells the field builder whether providers_ is already a
                    // private copy, so it can decide if it must copy the list before changing it.
                    providersBuilder_ = new RepeatedFieldBuilderV3<CChelperB2BProtocolData.Provider, CChelperB2BProtocolData.Provider.Builder, CChelperB2BProtocolData.ProviderOrBuilder>(
                            providers_,
                            ((bitField0_ & 0x00040000) == 0x00040000),
                            getParentForChildren(),
                            isClean());
                    // From here on, providersBuilder_ is the only holder of the list. Every read
                    // must go through it, and the plain field must not be used again.
                    providers_ = null;
                }
                return providersBuilder_;
            }

            private CChelperB2BProtocolData.SystemInfo systemInfo_ = null;

            private SingleFieldBuilderV3<CChelperB2BProtocolData.SystemInfo, CChelperB2BProtocolData.SystemInfo.Builder, CChelperB2BProtocolData.SystemInfoOrBuilder> systemInfoBuilder_;

            @Override
            public boolean hasSystemInfo() {
                return ((bitField0_ & 0x00080000) == 0x00080000);
            }

            @Override
            public CChelperB2BProtocolData.SystemInfo getSystemInfo() {
                // The value lives in one of two places: the plain field until a field builder
                // exists, and the field builder after that. This branch picks the one that is in
                // use.
                if (systemInfoBuilder_ == null) {
                    return systemInfo_ == null ? CChelperB2BProtocolData.SystemInfo.getDefaultInstance() : systemInfo_;
                } else {
                    return systemInfoBuilder_.getMessage();
                }
            }

            /**
             * Replaces any earlier value and marks systemInfo present.
             */
            public Builder setSystemInfo(CChelperB2BProtocolData.SystemInfo value) {
                if (systemInfoBuilder_ == null) {
                    // The check applies only on the plain-field path. With a field builder, the
                    // value goes straight to setMessage.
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
                    // builderForValue is built at once, so later changes to that builder do not
                    // reach this message.
                    systemInfo_ = builderForValue.build();
                    onChanged();
                } else {
                    systemInfoBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 0x00080000;
                return this;
            }

            public Builder mergeSystemInfo(CChelperB2BProtocolData.SystemInfo value) {
                if (systemInfoBuilder_ == null) {
                    // This merges only when a real value is already present. When the field is
                    // unset, null or the shared default, the incoming value simply replaces it.
                    // buildPartial does not reject a result that lacks required fields.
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
             * Resets systemInfo to the default value and marks it absent.
             */
            public Builder clearSystemInfo() {
                if (systemInfoBuilder_ == null) {
                    systemInfo_ = null;
                    onChanged();
                } else {
                    // The field builder is cleared but kept, so later calls still route through it
                    // rather than through systemInfo_.
                    systemInfoBuilder_.clear();
                }
                // Only the presence bit is dropped, so hasSystemInfo turns false. For example,
                // 0x00880000 & ~0x00080000 gives 0x00800000, and the files bit is kept.
                bitField0_ = (bitField0_ & ~0x00080000);
                return this;
            }

            public CChelperB2BProtocolData.SystemInfo.Builder getSystemInfoBuilder() {
                // Handing out a nested builder counts as setting the field. hasSystemInfo is true
                // from now on, even if the caller never changes anything.
                bitField0_ |= 0x00080000;
                // This tells the parent builder about the change before the child builder exists.
                // The field builder created next reports later edits itself.
                onChanged();
                return getSystemInfoFieldBuilder().getBuilder();
            }

            @Override
            public CChelperB2BProtocolData.SystemInfoOrBuilder getSystemInfoOrBuilder() {
                // Returns the live builder view without building a message, so reading here does
                // not freeze pending edits.
                if (systemInfoBuilder_ != null) {
                    return systemInfoBuilder_.getMessageOrBuilder();
                } else {
                    return systemInfo_ == null ?
                            CChelperB2BProtocolData.SystemInfo.getDefaultInstance() : systemInfo_;
                }
            }

            private SingleFieldBuilderV3<CChelperB2BProtocolData.SystemInfo, CChelperB2BProtocolData.SystemInfo.Builder, CChelperB2BProtocolData.SystemInfoOrBuilder> getSystemInfoFieldBuilder() {
                if (systemInfoBuilder_ == null) {
                    // getSystemInfo() must be read before systemInfo_ is nulled. While
                    // systemInfoBuilder_ is still null it reads that field, and it falls back to
                    // the default instance when nothing was set.
                    systemInfoBuilder_ = new SingleFieldBuilderV3<CChelperB2BProtocolData.SystemInfo, CChelperB2BProtocolData.SystemInfo.Builder, CChelperB2BProtocolData.SystemInfoOrBuilder>(
                            getSystemInfo(),
                            getParentForChildren(),
                            isClean());
                    // After this, the field builder holds the only copy. Every accessor checks
                    // systemInfoBuilder_ first, so a stale systemInfo_ would never be seen anyway.
                    systemInfo_ = null;
                }
                return systemInfoBuilder_;
            }

            private CChelperB2BProtocolData.NetworkInfo networkInfo_ = null;

            private SingleFieldBuilderV3<CChelperB2BProtocolData.NetworkInfo, CChelperB2BProtocolData.NetworkInfo.Builder, CChelperB2BProtocolData.NetworkInfoOrBuilder> networkInfoBuilder_;

            @Override
            public boolean hasNetworkInfo() {
                return ((bitField0_ & 0x00100000) == 0x00100000);
            }

            @Override
            public CChelperB2BProtocolData.NetworkInfo getNetworkInfo() {
                if (networkInfoBuilder_ == null) {
                    return networkInfo_ == null ? CChelperB2BProtocolData.NetworkInfo.getDefaultInstance() : networkInfo_;
                } else {
                    return networkInfoBuilder_.getMessage();
                }
            }

            /**
             * Replaces networkInfo and marks it present. A null value is rejected on the
             * plain-field path.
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

            public Builder mergeNetworkInfo(CChelperB2BProtocolData.NetworkInfo value) {
                if (networkInfoBuilder_ == null) {
                    // Same rule as mergeSystemInfo: merge into a present, non-default value,
                    // otherwise replace it.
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

            public Builder clearNetworkInfo() {
                if (networkInfoBuilder_ == null) {
                    networkInfo_ = null;
                    onChanged();
                } else {
                    networkInfoBuilder_.clear();
                }
                // Clears only the networkInfo presence bit, 0x00100000, and leaves the other flags
                // unchanged.
                bitField0_ = (bitField0_ & ~0x00100000);
                return this;
            }

            public CChelperB2BProtocolData.NetworkInfo.Builder getNetworkInfoBuilder() {
                // Like getSystemInfoBuilder, this marks networkInfo present before any edit is
                // made.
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

            private SingleFieldBuilderV3<CChelperB2BProtocolData.NetworkInfo, CChelperB2BProtocolData.NetworkInfo.Builder, CChelperB2BProtocolData.NetworkInfoOrBuilder> getNetworkInfoFieldBuilder() {
                if (networkInfoBuilder_ == null) {
                    // The seed value is read before networkInfo_ is nulled, because getNetworkInfo
                    // still reads that field at this point.
                    networkInfoBuilder_ = new SingleFieldBuilderV3<CChelperB2BProtocolData.NetworkInfo, CChelperB2BProtocolData.NetworkInfo.Builder, CChelperB2BProtocolData.NetworkInfoOrBuilder>(
                            getNetworkInfo(),
                            getParentForChildren(),
                            isClean());
                    networkInfo_ = null;
                }
                return networkInfoBuilder_;
            }

            private CChelperB2BProtocolData.SwitchProvider switchProvider_ = null;

            private SingleFieldBuilderV3<CChelperB2BProtocolData.SwitchProvider, CChelperB2BProtocolData.SwitchProvider.Builder, CChelperB2BProtocolData.SwitchProviderOrBuilder> switchProviderBuilder_;

            @Override
            public boolean hasSwitchProvider() {
                return ((bitField0_ & 0x00200000) == 0x00200000);
            }

            @Override
            public CChelperB2BProtocolData.SwitchProvider getSwitchProvider() {
                if (switchProviderBuilder_ == null) {
                    return switchProvider_ == null ? CChelperB2BProtocolData.SwitchProvider.getDefaultInstance() : switchProvider_;
                } else {
                    return switchProviderBuilder_.getMessage();
                }
            }

            /**
             * Replaces switchProvider and marks it present. A null value is rejected on the
             * plain-field path.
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

            public Builder mergeSwitchProvider(CChelperB2BProtocolData.SwitchProvider value) {
                if (switchProviderBuilder_ == null) {
                    // A set, non-default switchProvider is merged with value, and anything else is
                    // overwritten.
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

            public CChelperB2BProtocolData.SwitchProvider.Builder getSwitchProviderBuilder() {
                // Asking for the nested builder sets the switchProvider presence bit by itself.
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

            private SingleFieldBuilderV3<CChelperB2BProtocolData.SwitchProvider, CChelperB2BProtocolData.SwitchProvider.Builder, CChelperB2BProtocolData.SwitchProviderOrBuilder> getSwitchProviderFieldBuilder() {
                if (switchProviderBuilder_ == null) {
                    // The field builder starts from the current value, or from the default
                    // instance if none was set. The plain field is then dropped.
                    switchProviderBuilder_ = new SingleFieldBuilderV3<CChelperB2BProtocolData.SwitchProvider, CChelperB2BProtocolData.SwitchProvider.Builder, CChelperB2BProtocolData.SwitchProviderOrBuilder>(
                            getSwitchProvider(),
                            getParentForChildren(),
                            isClean());
                    switchProvider_ = null;
                }
                return switchProviderBuilder_;
            }

            private CChelperB2BProtocolData.SessionServer sessionServer_ = null;

            private SingleFieldBuilderV3<CChelperB2BProtocolData.SessionServer, CChelperB2BProtocolData.SessionServer.Builder, CChelperB2BProtocolData.SessionServerOrBuilder> sessionServerBuilder_;

            @Override
            public boolean hasSessionServer() {
                return ((bitField0_ & 0x00400000) == 0x00400000);
            }

            @Override
            public CChelperB2BProtocolData.SessionServer getSessionServer() {
                if (sessionServerBuilder_ == null) {
                    return sessionServer_ == null ? CChelperB2BProtocolData.SessionServer.getDefaultInstance() : sessionServer_;
                } else {
                    return sessionServerBuilder_.getMessage();
                }
            }

            /**
             * Replaces sessionServer and marks it present. A null value is rejected on the
             * plain-field path.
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

            public Builder mergeSessionServer(CChelperB2BProtocolData.SessionServer value) {
                if (sessionServerBuilder_ == null) {
                    // A set, non-default sessionServer is merged with value, and anything else is
                    // overwritten.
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

            public Builder clearSessionServer() {
                if (sessionServerBuilder_ == null) {
                    sessionServer_ = null;
                    onChanged();
                } else {
                    sessionServerBuilder_.clear();
                }
                // Clears only 0x00400000. The other presence and ownership bits stay as they are.
                bitField0_ = (bitField0_ & ~0x00400000);
                return this;
            }

            public CChelperB2BProtocolData.SessionServer.Builder getSessionServerBuilder() {
                // Asking for the nested builder sets the sessionServer presence bit by itself.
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

            private SingleFieldBuilderV3<CChelperB2BProtocolData.SessionServer, CChelperB2BProtocolData.SessionServer.Builder, CChelperB2BProtocolData.SessionServerOrBuilder> getSessionServerFieldBuilder() {
                if (sessionServerBuilder_ == null) {
                    // The field builder starts from the current sessionServer, and the plain field
                    // is nulled after this.
                    sessionServerBuilder_ = new SingleFieldBuilderV3<CChelperB2BProtocolData.SessionServer, CChelperB2BProtocolData.SessionServer.Builder, CChelperB2BProtocolData.SessionServerOrBuilder>(
                            getSessionServer(),
                            getParentForChildren(),
                            isClean());
                    sessionServer_ = null;
                }
                return sessionServerBuilder_;
            }

            /**
             * This starts as the shared immutable empty list. Writing to it directly would throw
             * UnsupportedOperationException, so each mutator calls ensureFilesIsMutable first.
             */
            private List<CChelperB2BProtocolData.File> files_ = Collections.emptyList();

            // Copies the list once before the first change, so a shared list is never modified.
            private void ensureFilesIsMutable() {
                // On the first change the 0x00800000 bit is clear. For example, with bitField0_ =
                // 0x00080000, the list is copied and the value becomes 0x00880000.
                if (!((bitField0_ & 0x00800000) == 0x00800000)) {
                    files_ = new ArrayList<CChelperB2BProtocolData.File>(files_);
                    bitField0_ |= 0x00800000;
                }
            }

            private RepeatedFieldBuilderV3<CChelperB2BProtocolData.File, CChelperB2BProtocolData.File.Builder, CChelperB2BProtocolData.FileOrBuilder> filesBuilder_;

            @Override
            public List<CChelperB2BProtocolData.File> getFilesList() {
                if (filesBuilder_ == null) {
                    // Returns a read-only view, so callers cannot change the builder's list
                    // through it. It wraps the current files_, and files_ is replaced on the first
                    // later change.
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
                    // If index is out of range, the list throws IndexOutOfBoundsException.
                    return files_.get(index);
                } else {
                    return filesBuilder_.getMessage(index);
                }
            }

            public Builder setFiles(int index, CChelperB2BProtocolData.File value) {
                if (filesBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureFilesIsMutable();
                    // set replaces an existing entry and does not grow the list. The index must be
                    // below getFilesCount().
                    files_.set(index, value);
                    onChanged();
                } else {
                    filesBuilder_.setMessage(index, value);
                }
                return this;
            }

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

            public Builder addFiles(int index, CChelperB2BProtocolData.File value) {
                if (filesBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureFilesIsMutable();
                    // index may equal getFilesCount() to append, and later entries shift up by
                    // one.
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
                    // builderForValue is built before insertion, so later edits to it are not seen
                    // here.
                    files_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    filesBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addAllFiles(
                    Iterable<? extends CChelperB2BProtocolData.File> values) {
                if (filesBuilder_ == null) {
                    ensureFilesIsMutable();
                    // Adds the values in iteration order to the end of the owned copy.
                    AbstractMessageLite.Builder.addAll(
                            values, files_);
                    onChanged();
                } else {
                    filesBuilder_.addAllMessages(values);
                }
                return this;
            }

            public Builder clearFiles() {
                if (filesBuilder_ == null) {
                    // Going back to the shared empty list means the ownership bit must be dropped
                    // as well. Otherwise the next add would write into the immutable list.
                    files_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00800000);
                    onChanged();
                } else {
                    filesBuilder_.clear();
                }
                return this;
            }

            public Builder removeFiles(int index) {
                if (filesBuilder_ == null) {
                    ensureFilesIsMutable();
                    // Later entries shift down by one. An out-of-range index throws.
                    files_.remove(index);
                    onChanged();
                } else {
                    filesBuilder_.remove(index);
                }
                return this;
            }

            public CChelperB2BProtocolData.File.Builder getFilesBuilder(
                    int index) {
                // Returns an editable builder for an existing entry. index must already exist.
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
                // While a field builder exists it holds the entries, and files_ is not read.
                if (filesBuilder_ != null) {
                    return filesBuilder_.getMessageOrBuilderList();
                } else {
                    return Collections.unmodifiableList(files_);
                }
            }

            public CChelperB2BProtocolData.File.Builder addFilesBuilder() {
                // Appends a new entry that starts as the default File and returns its builder.
                return getFilesFieldBuilder().addBuilder(
                        CChelperB2BProtocolData.File.getDefaultInstance());
            }

        }
    }
}
