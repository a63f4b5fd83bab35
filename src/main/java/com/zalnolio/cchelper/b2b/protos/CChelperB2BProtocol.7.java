package com.zalnolio.cchelper.b2b.protos;

import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.SingleFieldBuilderV3;

public final class CChelperB2BProtocol {

    /**
     * Message holding optional nested parts. Each part's presence is tracked by a bit in
     * bitField0_, not by a null check. A getter on an absent part gives that type's default
     * instance.
     */
    public static final class SignalProtocol extends
            GeneratedMessageV3 implements SignalProtocolOrBuilder {

        private int bitField0_;
        private CChelperB2BProtocolData.ProviderLoginRespond providerLoginRespond_;
        private CChelperB2BProtocolData.UserLogin userLogin_;
        private CChelperB2BProtocolData.UserLoginRespond userLoginRespond_;
        private CChelperB2BProtocolData.UserRequest userRequest_;
        private CChelperB2BProtocolData.RequestSuccess requestSuccess_;
        private CChelperB2BProtocolData.RSA rsa_;

        /**
         * Mutable builder for SignalProtocol. Each nested part lives in exactly one of two places:
         * the plain field (e.g. providerLoginRespond_) or, once a nested builder has been asked
         * for, its SingleFieldBuilderV3. While the SingleFieldBuilderV3 is non-null, every method
         * goes through it and the plain field stays null. Any new accessor must check the builder
         * first in the same way.
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements SignalProtocolOrBuilder {

            /**
             * Presence bits for this builder. The parts shown use 0x100 (providerLoginRespond),
             * 0x200 (userLogin), 0x400 (userLoginRespond), 0x800 (userRequest), 0x1000
             * (requestSuccess) and 0x2000 (rsa). A new part needs a bit no other field uses.
             */
            private int bitField0_;

            /**
             * Null both when unset and after the value has moved into
             * providerLoginRespondBuilder_.
             */
            private CChelperB2BProtocolData.ProviderLoginRespond providerLoginRespond_ = null;
            /**
             * Null until getProviderLoginRespondFieldBuilder() first runs. From then on it is the
             * only holder of the value.
             */
            private SingleFieldBuilderV3<
                    CChelperB2BProtocolData.ProviderLoginRespond, CChelperB2BProtocolData.ProviderLoginRespond.Builder, CChelperB2BProtocolData.ProviderLoginRespondOrBuilder> providerLoginRespondBuilder_;
            @Override
            public CChelperB2BProtocolData.ProviderLoginRespond getProviderLoginRespond() {
                if (providerLoginRespondBuilder_ == null) {
                    // Never returns null. An absent part reads as the default instance, so callers
                    // must use the presence bit (hasX where shown) to tell "unset" from "set to
                    // defaults".
                    return providerLoginRespond_ == null ? CChelperB2BProtocolData.ProviderLoginRespond.getDefaultInstance() : providerLoginRespond_;
                } else {
                    return providerLoginRespondBuilder_.getMessage();
                }
            }

            public Builder setProviderLoginRespond(CChelperB2BProtocolData.ProviderLoginRespond value) {
                if (providerLoginRespondBuilder_ == null) {
                    // The null check runs only on the plain-field path. On the field-builder path,
                    // null handling is left to setMessage.
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    providerLoginRespond_ = value;
                    // onChanged() is called only on the plain-field path. The field builder sends
                    // its own change notice through the parent it was given.
                    onChanged();
                } else {
                    providerLoginRespondBuilder_.setMessage(value);
                }
                // Set on both paths, so hasX() follows the last set/merge/clear and not which
                // storage is in use.
                bitField0_ |= 0x00000100;
                return this;
            }

            public Builder setProviderLoginRespond(
                    CChelperB2BProtocolData.ProviderLoginRespond.Builder builderForValue) {
                if (providerLoginRespondBuilder_ == null) {
                    // build() takes a snapshot. Later edits to builderForValue do not reach this
                    // builder. A builderForValue that is missing required fields makes build()
                    // throw before anything here is changed.
                    providerLoginRespond_ = builderForValue.build();
                    onChanged();
                } else {
                    providerLoginRespondBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 0x00000100;
                return this;
            }

            public Builder mergeProviderLoginRespond(CChelperB2BProtocolData.ProviderLoginRespond value) {
                if (providerLoginRespondBuilder_ == null) {
                    // A field-by-field merge needs all three conditions: the bit is set, a value
                    // is held, and that value is not the shared default instance (compared by
                    // reference). In every other case the incoming value simply replaces the old
                    // one. Merging into nothing is therefore a plain assignment.
                    if (((bitField0_ & 0x00000100) == 0x00000100) &&
                            providerLoginRespond_ != null &&
                            providerLoginRespond_ != CChelperB2BProtocolData.ProviderLoginRespond.getDefaultInstance()) {
                        // buildPartial() skips the required-field check, so a merge never fails
                        // for an incomplete part. That check is deferred to whoever finally calls
                        // build().
                        providerLoginRespond_ =
                                CChelperB2BProtocolData.ProviderLoginRespond.newBuilder(providerLoginRespond_).mergeFrom(value).buildPartial();
                    } else {
                        providerLoginRespond_ = value;
                    }
                    onChanged();
                } else {
                    // With a field builder in place, merging is delegated to it. The presence bit
                    // below is still set on this path.
                    providerLoginRespondBuilder_.mergeFrom(value);
                }
                bitField0_ |= 0x00000100;
                return this;
            }

            public Builder clearProviderLoginRespond() {
                if (providerLoginRespondBuilder_ == null) {
                    // With no field builder, null is the "unset" state. The getters map it back to
                    // the default instance.
                    providerLoginRespond_ = null;
                    onChanged();
                } else {
                    providerLoginRespondBuilder_.clear();
                }
                // Only the presence bit is cleared. On the builder path the SingleFieldBuilderV3
                // itself is kept and merely emptied, so later calls still go through it.
                bitField0_ = (bitField0_ & ~0x00000100);
                return this;
            }

            public CChelperB2BProtocolData.ProviderLoginRespond.Builder getProviderLoginRespondBuilder() {
                // The presence bit is set before the nested builder is returned. The part then
                // counts as present even if the caller never modifies it. Only
                // clearProviderLoginRespond() unsets it again.
                bitField0_ |= 0x00000100;
                onChanged();
                return getProviderLoginRespondFieldBuilder().getBuilder();
            }
            @Override
            public CChelperB2BProtocolData.ProviderLoginRespondOrBuilder getProviderLoginRespondOrBuilder() {
                // Returns a read-only view without building a message. Once a nested builder
                // exists, this reflects its live, unbuilt state.
                if (providerLoginRespondBuilder_ != null) {
                    return providerLoginRespondBuilder_.getMessageOrBuilder();
                } else {
                    return providerLoginRespond_ == null ?
                            CChelperB2BProtocolData.ProviderLoginRespond.getDefaultInstance() : providerLoginRespond_;
                }
            }
            private SingleFieldBuilderV3<
                    CChelperB2BProtocolData.ProviderLoginRespond, CChelperB2BProtocolData.ProviderLoginRespond.Builder, CChelperB2BProtocolData.ProviderLoginRespondOrBuilder>
            getProviderLoginRespondFieldBuilder() {
                if (providerLoginRespondBuilder_ == null) {
                    // Created lazily, seeded with the current value, or with the default instance
                    // when unset. getParentForChildren() lets edits made through the nested
                    // builder mark this builder as changed. isClean() tells the nested builder
                    // whether that notice is still needed.
                    providerLoginRespondBuilder_ = new SingleFieldBuilderV3<
                            CChelperB2BProtocolData.ProviderLoginRespond, CChelperB2BProtocolData.ProviderLoginRespond.Builder, CChelperB2BProtocolData.ProviderLoginRespondOrBuilder>(
                            getProviderLoginRespond(),
                            getParentForChildren(),
                            isClean());
                    // The value now lives in the field builder. Nulling the plain copy keeps the
                    // two from drifting apart, and every accessor takes the builder path from here
                    // on.
                    providerLoginRespond_ = null;
                }
                return providerLoginRespondBuilder_;
            }

            /**
             * Same two-place storage as providerLoginRespond_, under bit 0x200.
             */
            private CChelperB2BProtocolData.UserLogin userLogin_ = null;
            private SingleFieldBuilderV3<
                    CChelperB2BProtocolData.UserLogin, CChelperB2BProtocolData.UserLogin.Builder, CChelperB2BProtocolData.UserLoginOrBuilder> userLoginBuilder_;
            /**
             * Reports only bit 0x200. A part reached through getUserLoginBuilder() counts as
             * present even if left empty, and a part merged to defaults still counts as present.
             */
            @Override
            public boolean hasUserLogin() {
                return ((bitField0_ & 0x00000200) == 0x00000200);
            }
            @Override
            public CChelperB2BProtocolData.UserLogin getUserLogin() {
                if (userLoginBuilder_ == null) {
                    return userLogin_ == null ? CChelperB2BProtocolData.UserLogin.getDefaultInstance() : userLogin_;
                } else {
                    return userLoginBuilder_.getMessage();
                }
            }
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
             * Same merge rule as mergeProviderLoginRespond: field-wise only when a non-default
             * value is already present, otherwise replacement.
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
             * Sets bit 0x200 before handing out the nested builder, so the part becomes present on
             * first access.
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
            private SingleFieldBuilderV3<
                    CChelperB2BProtocolData.UserLogin, CChelperB2BProtocolData.UserLogin.Builder, CChelperB2BProtocolData.UserLoginOrBuilder>
            getUserLoginFieldBuilder() {
                if (userLoginBuilder_ == null) {
                    userLoginBuilder_ = new SingleFieldBuilderV3<
                            CChelperB2BProtocolData.UserLogin, CChelperB2BProtocolData.UserLogin.Builder, CChelperB2BProtocolData.UserLoginOrBuilder>(
                            getUserLogin(),
                            getParentForChildren(),
                            isClean());
                    // The value has moved into userLoginBuilder_ and this copy must stay null from
                    // here on.
                    userLogin_ = null;
                }
                return userLoginBuilder_;
            }

            /**
             * Same two-place storage under bit 0x400.
             */
            private CChelperB2BProtocolData.UserLoginRespond userLoginRespond_ = null;
            private SingleFieldBuilderV3<
                    CChelperB2BProtocolData.UserLoginRespond, CChelperB2BProtocolData.UserLoginRespond.Builder, CChelperB2BProtocolData.UserLoginRespondOrBuilder> userLoginRespondBuilder_;
            @Override
            public boolean hasUserLoginRespond() {
                return ((bitField0_ & 0x00000400) == 0x00000400);
            }
            @Override
            public CChelperB2BProtocolData.UserLoginRespond getUserLoginRespond() {
                if (userLoginRespondBuilder_ == null) {
                    return userLoginRespond_ == null ? CChelperB2BProtocolData.UserLoginRespond.getDefaultInstance() : userLoginRespond_;
                } else {
                    return userLoginRespondBuilder_.getMessage();
                }
            }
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
             * Field-wise merge only over a present, non-default value; buildPartial() leaves
             * required fields unchecked.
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
             * Marks the part present (bit 0x400) even if the returned builder is never touched.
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
            private SingleFieldBuilderV3<
                    CChelperB2BProtocolData.UserLoginRespond, CChelperB2BProtocolData.UserLoginRespond.Builder, CChelperB2BProtocolData.UserLoginRespondOrBuilder>
            getUserLoginRespondFieldBuilder() {
                if (userLoginRespondBuilder_ == null) {
                    userLoginRespondBuilder_ = new SingleFieldBuilderV3<
                            CChelperB2BProtocolData.UserLoginRespond, CChelperB2BProtocolData.UserLoginRespond.Builder, CChelperB2BProtocolData.UserLoginRespondOrBuilder>(
                            getUserLoginRespond(),
                            getParentForChildren(),
                            isClean());
                    // Ownership passes to userLoginRespondBuilder_.
                    userLoginRespond_ = null;
                }
                return userLoginRespondBuilder_;
            }

            /**
             * Same two-place storage under bit 0x800.
             */
            private CChelperB2BProtocolData.UserRequest userRequest_ = null;
            private SingleFieldBuilderV3<
                    CChelperB2BProtocolData.UserRequest, CChelperB2BProtocolData.UserRequest.Builder, CChelperB2BProtocolData.UserRequestOrBuilder> userRequestBuilder_;
            @Override
            public boolean hasUserRequest() {
                return ((bitField0_ & 0x00000800) == 0x00000800);
            }
            @Override
            public CChelperB2BProtocolData.UserRequest getUserRequest() {
                if (userRequestBuilder_ == null) {
                    return userRequest_ == null ? CChelperB2BProtocolData.UserRequest.getDefaultInstance() : userRequest_;
                } else {
                    return userRequestBuilder_.getMessage();
                }
            }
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
             * Field-wise merge only over a present, non-default value; otherwise the incoming
             * value replaces it.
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
             * Marks the part present (bit 0x800) on first access.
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
            private SingleFieldBuilderV3<
                    CChelperB2BProtocolData.UserRequest, CChelperB2BProtocolData.UserRequest.Builder, CChelperB2BProtocolData.UserRequestOrBuilder>
            getUserRequestFieldBuilder() {
                if (userRequestBuilder_ == null) {
                    userRequestBuilder_ = new SingleFieldBuilderV3<
                            CChelperB2BProtocolData.UserRequest, CChelperB2BProtocolData.UserRequest.Builder, CChelperB2BProtocolData.UserRequestOrBuilder>(
                            getUserRequest(),
                            getParentForChildren(),
                            isClean());
                    // Ownership passes to userRequestBuilder_.
                    userRequest_ = null;
                }
                return userRequestBuilder_;
            }

            /**
             * Same two-place storage under bit 0x1000.
             */
            private CChelperB2BProtocolData.RequestSuccess requestSuccess_ = null;
            private SingleFieldBuilderV3<
                    CChelperB2BProtocolData.RequestSuccess, CChelperB2BProtocolData.RequestSuccess.Builder, CChelperB2BProtocolData.RequestSuccessOrBuilder> requestSuccessBuilder_;
            @Override
            public boolean hasRequestSuccess() {
                return ((bitField0_ & 0x00001000) == 0x00001000);
            }
            @Override
            public CChelperB2BProtocolData.RequestSuccess getRequestSuccess() {
                if (requestSuccessBuilder_ == null) {
                    return requestSuccess_ == null ? CChelperB2BProtocolData.RequestSuccess.getDefaultInstance() : requestSuccess_;
                } else {
                    return requestSuccessBuilder_.getMessage();
                }
            }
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
             * Field-wise merge only over a present, non-default value; otherwise replacement.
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
             * Marks the part present (bit 0x1000) on first access.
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
            private SingleFieldBuilderV3<
                    CChelperB2BProtocolData.RequestSuccess, CChelperB2BProtocolData.RequestSuccess.Builder, CChelperB2BProtocolData.RequestSuccessOrBuilder>
            getRequestSuccessFieldBuilder() {
                if (requestSuccessBuilder_ == null) {
                    requestSuccessBuilder_ = new SingleFieldBuilderV3<
                            CChelperB2BProtocolData.RequestSuccess, CChelperB2BProtocolData.RequestSuccess.Builder, CChelperB2BProtocolData.RequestSuccessOrBuilder>(
                            getRequestSuccess(),
                            getParentForChildren(),
                            isClean());
                    // Ownership passes to requestSuccessBuilder_.
                    requestSuccess_ = null;
                }
                return requestSuccessBuilder_;
            }

            /**
             * Same two-place storage under bit 0x2000. rsaBuilder_ is only read here, so the plain
             * field is the storage every shown path writes.
             */
            private CChelperB2BProtocolData.RSA rsa_ = null;
            private SingleFieldBuilderV3<
                    CChelperB2BProtocolData.RSA, CChelperB2BProtocolData.RSA.Builder, CChelperB2BProtocolData.RSAOrBuilder> rsaBuilder_;
            @Override
            public boolean hasRsa() {
                return ((bitField0_ & 0x00002000) == 0x00002000);
            }
            @Override
            public CChelperB2BProtocolData.RSA getRsa() {
                if (rsaBuilder_ == null) {
                    return rsa_ == null ? CChelperB2BProtocolData.RSA.getDefaultInstance() : rsa_;
                } else {
                    return rsaBuilder_.getMessage();
                }
            }
            /**
             * The same null rule applies: it is rejected on the plain path, and bit 0x2000 is set
             * on both paths.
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
             * Takes a built snapshot of builderForValue; later edits to it are not seen here.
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
        }

    }
}
