package com.zalnolio.cchelper.b2b.protos;

import com.google.protobuf.AbstractMessageLite;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CChelperB2BProtocol {


    /**
     * Message carrying rsa, dsRequest, desktopInfo and desktopEvent submessages, a repeated int
     * ports list and a repeated providers list. It is built through the nested Builder.
     */
    public static final class SignalProtocol extends
            com.google.protobuf.GeneratedMessageV3 implements
            SignalProtocolOrBuilder {


        private List<java.lang.Integer> ports_;

        private CChelperB2BProtocolData.RSA rsa_;

        private CChelperB2BProtocolData.DesktopSharedRequest dsRequest_;

        private CChelperB2BProtocolData.DesktopInfo desktopInfo_;

        private CChelperB2BProtocolData.DsEvent desktopEvent_;

        private List<CChelperB2BProtocolData.Provider> providers_;

        /**
         * Presence flags for the built message, separate from the builder's own bitField0_.
         */
        private int bitField0_;

        /**
         * Mutable builder for SignalProtocol. Each submessage is kept either as a plain reference
         * or, after its nested builder has been requested, inside a field builder. Never both at
         * once.
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
                SignalProtocolOrBuilder {


            /**
             * Each bit tracks one field. 0x00002000 (bit 13) marks rsa as present, 0x00004000
             * dsRequest, 0x00010000 desktopInfo and 0x00020000 desktopEvent. 0x00008000 and
             * 0x00040000 mean something else: ports_ or providers_ is this builder's own mutable
             * copy. For example, 0x00006000 means rsa and dsRequest are set and both lists are
             * still shared.
             */
            private int bitField0_;

            private CChelperB2BProtocolData.RSA rsa_ = null;

            private com.google.protobuf.SingleFieldBuilderV3<

                    CChelperB2BProtocolData.RSA, CChelperB2BProtocolData.RSA.Builder, CChelperB2BProtocolData.RSAOrBuilder> rsaBuilder_;

            private CChelperB2BProtocolData.DesktopSharedRequest dsRequest_ = null;

            private com.google.protobuf.SingleFieldBuilderV3<

                    CChelperB2BProtocolData.DesktopSharedRequest, CChelperB2BProtocolData.DesktopSharedRequest.Builder, CChelperB2BProtocolData.DesktopSharedRequestOrBuilder> dsRequestBuilder_;

            private List<java.lang.Integer> ports_ = Collections.emptyList();

            private CChelperB2BProtocolData.DesktopInfo desktopInfo_ = null;

            private com.google.protobuf.SingleFieldBuilderV3<

                    CChelperB2BProtocolData.DesktopInfo, CChelperB2BProtocolData.DesktopInfo.Builder, CChelperB2BProtocolData.DesktopInfoOrBuilder> desktopInfoBuilder_;

            private CChelperB2BProtocolData.DsEvent desktopEvent_ = null;

            private com.google.protobuf.SingleFieldBuilderV3<

                    CChelperB2BProtocolData.DsEvent, CChelperB2BProtocolData.DsEvent.Builder, CChelperB2BProtocolData.DsEventOrBuilder> desktopEventBuilder_;

            private List<CChelperB2BProtocolData.Provider> providers_ = Collections.emptyList();

            private com.google.protobuf.RepeatedFieldBuilderV3<

                    CChelperB2BProtocolData.Provider, CChelperB2BProtocolData.Provider.Builder, CChelperB2BProtocolData.ProviderOrBuilder> providersBuilder_;


            public Builder mergeRsa(CChelperB2BProtocolData.RSA value) {
                if (rsaBuilder_ == null) {
                    // Fields are merged only when the field is present and holds a real,
                    // non-default message. Otherwise value replaces it outright, with no copy.
                    // Protobuf messages are immutable, so sharing the reference is fine.
                    if (((bitField0_ & 0x00002000) == 0x00002000) &&
                            rsa_ != null &&
                            rsa_ != CChelperB2BProtocolData.RSA.getDefaultInstance()) {
                        // buildPartial skips the required-field check, so a merge never throws for
                        // missing required fields. Merge rules: scalars set in value overwrite,
                        // and repeated fields are appended.
                        rsa_ =
                                CChelperB2BProtocolData.RSA.newBuilder(rsa_).mergeFrom(value).buildPartial();
                    } else {
                        rsa_ = value;
                    }
                    onChanged();
                } else {
                    rsaBuilder_.mergeFrom(value);
                }
                // The bit is set after either branch, so a merge always leaves rsa present, even
                // when value is the default instance.
                bitField0_ |= 0x00002000;
                return this;
            }

            public Builder clearRsa() {
                if (rsaBuilder_ == null) {
                    rsa_ = null;
                    onChanged();
                } else {
                    rsaBuilder_.clear();
                }
                // Clears only the rsa bit. For example, 0x00006000 & ~0x00002000 = 0x00004000,
                // which leaves dsRequest present.
                bitField0_ = (bitField0_ & ~0x00002000);
                return this;
            }

            public CChelperB2BProtocolData.RSA.Builder getRsaBuilder() {
                // Asking for a nested builder marks the field present at once. A later build
                // includes rsa even if the returned builder is never touched.
                bitField0_ |= 0x00002000;
                onChanged();
                return getRsaFieldBuilder().getBuilder();
            }

            @Override
            public CChelperB2BProtocolData.RSAOrBuilder getRsaOrBuilder() {
                // Once a field builder exists, this returns its live view, which may still change
                // as that builder is edited.
                if (rsaBuilder_ != null) {
                    return rsaBuilder_.getMessageOrBuilder();
                } else {
                    return rsa_ == null ?
                            CChelperB2BProtocolData.RSA.getDefaultInstance() : rsa_;
                }
            }

            private com.google.protobuf.SingleFieldBuilderV3<

                    CChelperB2BProtocolData.RSA, CChelperB2BProtocolData.RSA.Builder, CChelperB2BProtocolData.RSAOrBuilder>
            getRsaFieldBuilder() {
                if (rsaBuilder_ == null) {
                    rsaBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<

                            CChelperB2BProtocolData.RSA, CChelperB2BProtocolData.RSA.Builder, CChelperB2BProtocolData.RSAOrBuilder>(
                            getRsa(),
                            getParentForChildren(),
                            isClean());
                    // From here on rsaBuilder_ owns the value, and every accessor checks
                    // rsaBuilder_ first. Clearing rsa_ keeps a second, stale copy from being read
                    // later. The builder is seeded from getRsa(), so an unset field starts as the
                    // default instance.
                    rsa_ = null;
                }
                return rsaBuilder_;
            }


            @Override
            public boolean hasDsRequest() {
                return ((bitField0_ & 0x00004000) == 0x00004000);
            }

            @Override
            public CChelperB2BProtocolData.DesktopSharedRequest getDsRequest() {
                if (dsRequestBuilder_ == null) {
                    // Never returns null. An unset field reads as the default instance, so use
                    // hasDsRequest() to tell unset from empty.
                    return dsRequest_ == null ? CChelperB2BProtocolData.DesktopSharedRequest.getDefaultInstance() : dsRequest_;
                } else {
                    return dsRequestBuilder_.getMessage();
                }
            }

            public Builder setDsRequest(CChelperB2BProtocolData.DesktopSharedRequest value) {
                if (dsRequestBuilder_ == null) {
                    // Null is rejected here rather than stored, because a null dsRequest_ already
                    // means "unset, report the default instance".
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    dsRequest_ = value;
                    onChanged();
                } else {
                    // In builder mode the field builder holds the value and reports the change to
                    // the parent itself, so onChanged is not called here.
                    dsRequestBuilder_.setMessage(value);
                }
                bitField0_ |= 0x00004000;
                return this;
            }

            public Builder setDsRequest(
                    CChelperB2BProtocolData.DesktopSharedRequest.Builder builderForValue) {
                if (dsRequestBuilder_ == null) {
                    // build() checks required fields and throws if any are missing. It is unlike
                    // the merge path, which uses buildPartial.
                    dsRequest_ = builderForValue.build();
                    onChanged();
                } else {
                    dsRequestBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 0x00004000;
                return this;
            }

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

            public CChelperB2BProtocolData.DesktopSharedRequest.Builder getDsRequestBuilder() {
                // Marks dsRequest present as soon as its builder is handed out.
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
             * Copy-on-write. Until bit 0x00008000 is set, ports_ may be the shared empty list or a
             * list taken from elsewhere, so every mutator copies it into a private ArrayList
             * first. Removing this call would make add and set throw on the immutable empty list.
             */
            private void ensurePortsIsMutable() {
                if (!((bitField0_ & 0x00008000) == 0x00008000)) {
                    ports_ = new ArrayList<java.lang.Integer>(ports_);
                    bitField0_ |= 0x00008000;
                }
            }


            @Override
            public List<java.lang.Integer> getPortsList() {
                // The view wraps the list ports_ points to right now. A later copy-on-write swaps
                // in a new list, so a view taken earlier may not show later changes.
                return java.util.Collections.unmodifiableList(ports_);
            }

            @Override
            public int getPortsCount() {
                return ports_.size();
            }

            @Override
            public int getPorts(int index) {
                // Throws IndexOutOfBoundsException unless 0 <= index < getPortsCount().
                return ports_.get(index);
            }

            public Builder setPorts(
                    int index, int value) {
                ensurePortsIsMutable();
                // The index must already exist (0 <= index < size). set never grows the list.
                ports_.set(index, value);
                onChanged();
                return this;
            }

            public Builder addPorts(int value) {
                ensurePortsIsMutable();
                ports_.add(value);
                onChanged();
                return this;
            }

            public Builder addAllPorts(
                    Iterable<? extends java.lang.Integer> values) {
                // Copy first, so the shared list is never appended to. Elements are added in
                // iteration order, and duplicates are kept.
                ensurePortsIsMutable();
                AbstractMessageLite.Builder.addAll(values, ports_);
                onChanged();
                return this;
            }

            public Builder clearPorts() {
                // Going back to the shared empty list also clears the ownership bit. The next add
                // then makes a fresh copy instead of writing into emptyList().
                ports_ = java.util.Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00008000);
                onChanged();
                return this;
            }


            @Override
            public boolean hasDesktopInfo() {
                return ((bitField0_ & 0x00010000) == 0x00010000);
            }

            @Override
            public CChelperB2BProtocolData.DesktopInfo getDesktopInfo() {
                if (desktopInfoBuilder_ == null) {
                    return desktopInfo_ == null ? CChelperB2BProtocolData.DesktopInfo.getDefaultInstance() : desktopInfo_;
                } else {
                    return desktopInfoBuilder_.getMessage();
                }
            }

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

            public Builder mergeDesktopInfo(CChelperB2BProtocolData.DesktopInfo value) {
                if (desktopInfoBuilder_ == null) {
                    // The same merge rule as rsa. A present, non-default desktopInfo is combined
                    // with value, and anything else is replaced by it.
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

            public CChelperB2BProtocolData.DesktopInfo.Builder getDesktopInfoBuilder() {
                // As with rsa, requesting this builder marks desktopInfo present before any edit.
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

            @Override
            public CChelperB2BProtocolData.DsEvent getDesktopEvent() {
                if (desktopEventBuilder_ == null) {
                    return desktopEvent_ == null ? CChelperB2BProtocolData.DsEvent.getDefaultInstance() : desktopEvent_;
                } else {
                    return desktopEventBuilder_.getMessage();
                }
            }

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

            public Builder mergeDesktopEvent(CChelperB2BProtocolData.DsEvent value) {
                if (desktopEventBuilder_ == null) {
                    // The same merge rule as rsa, under bit 0x00020000.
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

            public CChelperB2BProtocolData.DsEvent.Builder getDesktopEventBuilder() {
                // As with rsa, requesting this builder marks desktopEvent present before any edit.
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
             * The same copy-on-write rule as for ports, with bit 0x00040000. It applies only while
             * providersBuilder_ is null. Once a repeated field builder exists, it holds the
             * elements instead.
             */
            private void ensureProvidersIsMutable() {
                if (!((bitField0_ & 0x00040000) == 0x00040000)) {
                    providers_ = new ArrayList<CChelperB2BProtocolData.Provider>(providers_);
                    bitField0_ |= 0x00040000;
                }
            }


            @Override
            public List<CChelperB2BProtocolData.Provider> getProvidersList() {
                // Two storage modes. Before providersBuilder_ exists, reads go to providers_.
                // After that, they go to the field builder, and providers_ is no longer consulted
                // by these accessors.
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

            public Builder setProviders(
                    int index, CChelperB2BProtocolData.Provider.Builder builderForValue) {
                if (providersBuilder_ == null) {
                    ensureProvidersIsMutable();
                    // build() runs the required-field check on the element before it is stored.
                    providers_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    providersBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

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
             * Inserts before index and shifts later elements up. index may equal the current size
             * to append.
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

            public Builder addAllProviders(
                    Iterable<? extends CChelperB2BProtocolData.Provider> values) {
                if (providersBuilder_ == null) {
                    ensureProvidersIsMutable();
                    // Providers are added in iteration order after any existing ones. Duplicates
                    // are kept.
                    AbstractMessageLite.Builder.addAll(values, providers_);
                    onChanged();
                } else {
                    providersBuilder_.addAllMessages(values);
                }
                return this;
            }

            public Builder clearProviders() {
                // Only the plain-list branch resets the ownership bit. In builder mode the field
                // builder empties its own list, and the bit is left as is.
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
             * Shifts later elements down by one. An index outside 0..size-1 throws.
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
             * Returns a builder for the existing element at index, so edits change that element in
             * place. The index must be in range.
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
                if (providersBuilder_ != null) {
                    return providersBuilder_.getMessageOrBuilderList();
                } else {
                    return java.util.Collections.unmodifiableList(providers_);
                }
            }

            /**
             * Appends a new element, starting from the default Provider, and returns its builder
             * for filling in. The element counts toward getProvidersCount() right away.
             */
            public CChelperB2BProtocolData.Provider.Builder addProvidersBuilder() {
                return getProvidersFieldBuilder().addBuilder(
                        CChelperB2BProtocolData.Provider.getDefaultInstance());
            }

            /**
             * index may range from 0 to the current count inclusive, where the count appends at
             * the end.
             */
            public CChelperB2BProtocolData.Provider.Builder addProvidersBuilder(
                    int index) {
                return getProvidersFieldBuilder().addBuilder(
                        index, CChelperB2BProtocolData.Provider.getDefaultInstance());
            }

            public List<CChelperB2BProtocolData.Provider.Builder>
            getProvidersBuilderList() {
                return getProvidersFieldBuilder().getBuilderList();
            }

        }

    }



}
