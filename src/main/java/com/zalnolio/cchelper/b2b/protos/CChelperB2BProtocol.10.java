package com.zalnolio.cchelper.b2b.protos;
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
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import java.util.Collections;
import java.util.List;

/**
 * Outer holder for the messages of this protocol.
 */
public final class CChelperB2BProtocol {

        /**
         * Signalling message carrying a list of files plus optional file-content, login,
         * login-reply, data and send-request sub-messages. bitField0_ records which of the
         * optional ones are present.
         */
        public static final class SignalProtocol extends GeneratedMessageV3
                implements SignalProtocolOrBuilder {
            private int bitField0_;
            private List<File> files_;
            private FileContent fileContent_;
            private FileTransferLogin fileTransferLogin_;
            private FileTransferLoginReturn fileTransferLoginReturn_;
            private FileTransferData fileTransferData_;
            private FileSendRequest fileSendRequest_;

            /**
             * Builder for SignalProtocol. Each message field lives either in its plain field or in
             * a lazily created field builder, never both at once.
             */
            public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements SignalProtocolOrBuilder {
                /**
                 * This holds presence bits for the optional fields and the ownership bit
                 * 0x00800000 for files_.
                 */
                private int bitField0_;
                /**
                 * The list starts as the shared empty list and is not owned, so it must be copied
                 * before any change.
                 */
                private List<File> files_ = Collections.emptyList();
                private RepeatedFieldBuilderV3<File, File.Builder, FileOrBuilder> filesBuilder_;
                private FileContent fileContent_ = null;
                private SingleFieldBuilderV3<FileContent, FileContent.Builder, FileContentOrBuilder> fileContentBuilder_;
                private FileTransferLogin fileTransferLogin_ = null;
                private SingleFieldBuilderV3<FileTransferLogin, FileTransferLogin.Builder, FileTransferLoginOrBuilder> fileTransferLoginBuilder_;
                private FileTransferLoginReturn fileTransferLoginReturn_ = null;
                private SingleFieldBuilderV3<FileTransferLoginReturn, FileTransferLoginReturn.Builder, FileTransferLoginReturnOrBuilder> fileTransferLoginReturnBuilder_;
                private FileTransferData fileTransferData_ = null;
                private SingleFieldBuilderV3<FileTransferData, FileTransferData.Builder, FileTransferDataOrBuilder> fileTransferDataBuilder_;
                private FileSendRequest fileSendRequest_ = null;
                private SingleFieldBuilderV3<FileSendRequest, FileSendRequest.Builder, FileSendRequestOrBuilder> fileSendRequestBuilder_;


                /**
                 * Inserts a default File at index and returns its builder, shifting later entries
                 * up by one. The index must lie between 0 and the current count inclusive.
                 */
                public File.Builder addFilesBuilder(int index) {
                    return getFilesFieldBuilder().addBuilder(
                            index, File.getDefaultInstance());
                }

                /**
                 * Asking for the builder list switches the files field to builder mode for the
                 * rest of this builder's life.
                 */
                public java.util.List<File.Builder>
                getFilesBuilderList() {
                    return getFilesFieldBuilder().getBuilderList();
                }
                /**
                 * The repeated-field builder is created lazily on first use. Until then, files_
                 * alone holds the entries.
                 */
                private RepeatedFieldBuilderV3<
                        File, File.Builder, FileOrBuilder>
                getFilesFieldBuilder() {
                    if (filesBuilder_ == null) {
                        // The list mutability flag comes from bit 0x00800000: when set, files_ is
                        // a private copy this builder owns and the field builder may edit it in
                        // place. When clear, files_ may be a shared or immutable list, such as the
                        // initial empty list, and the field builder copies it before its first
                        // change.
                        filesBuilder_ = new RepeatedFieldBuilderV3<
                                File, File.Builder, FileOrBuilder>(
                                files_,
                                ((bitField0_ & 0x00800000) == 0x00800000),
                                getParentForChildren(),
                                isClean());
                        // After the hand-off, filesBuilder_ is the only owner of the list. Leaving
                        // files_ pointing at it would give two views of the same data that could
                        // drift apart, so every later access must go through filesBuilder_.
                        files_ = null;
                    }
                    return filesBuilder_;
                }

                @Override
                public boolean hasFileContent() {
                    // Presence for this field is bit 0x01000000 of bitField0_. Each optional
                    // message field below uses its own higher bit, so no two fields may share a
                    // mask.
                    return ((bitField0_ & 0x01000000) == 0x01000000);
                }

                @Override
                public FileContent getFileContent() {
                    if (fileContentBuilder_ == null) {
                        // Never returns null. An unset or cleared field reads as the shared
                        // default instance.
                        return fileContent_ == null ? FileContent.getDefaultInstance() : fileContent_;
                    } else {
                        return fileContentBuilder_.getMessage();
                    }
                }

                public Builder setFileContent(FileContent value) {
                    if (fileContentBuilder_ == null) {
                        // The null check applies only before a field builder exists. Once one
                        // exists, the value goes straight to setMessage.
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
                        // build() runs here, so the value is copied at call time. Later edits to
                        // builderForValue are not seen, and an incomplete builder fails at this
                        // call, not at the final build.
                        fileContent_ = builderForValue.build();
                        onChanged();
                    } else {
                        fileContentBuilder_.setMessage(builderForValue.build());
                    }
                    bitField0_ |= 0x01000000;
                    return this;
                }

                public Builder mergeFileContent(FileContent value) {
                    if (fileContentBuilder_ == null) {
                        // A real merge happens only when the field is marked present and holds a
                        // non-default message. Otherwise the incoming value simply replaces it,
                        // because merging into an empty message gives the same result.
                        if (((bitField0_ & 0x01000000) == 0x01000000) &&
                                fileContent_ != null &&
                                fileContent_ != FileContent.getDefaultInstance()) {
                            // Merging goes into a fresh builder seeded from the current value, so
                            // the stored message is replaced, not mutated. buildPartial() skips
                            // the initialization check, so a merged value that is still incomplete
                            // is kept rather than rejected.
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

                public Builder clearFileContent() {
                    if (fileContentBuilder_ == null) {
                        fileContent_ = null;
                        onChanged();
                    } else {
                        fileContentBuilder_.clear();
                    }
                    // Clearing drops the presence bit, so hasFileContent() turns false and
                    // getFileContent() falls back to the default instance.
                    bitField0_ = (bitField0_ & ~0x01000000);
                    return this;
                }

                public FileContent.Builder getFileContentBuilder() {
                    // The presence bit is set and the change reported before the nested builder is
                    // returned. A caller that takes the builder but never edits it still leaves
                    // hasFileContent() true.
                    bitField0_ |= 0x01000000;
                    onChanged();
                    // The returned builder stays linked to this one through
                    // getParentForChildren(), so edits made to it later show up when this builder
                    // is built.
                    return getFileContentFieldBuilder().getBuilder();
                }

                @Override
                public FileContentOrBuilder getFileContentOrBuilder() {
                    if (fileContentBuilder_ != null) {
                        return fileContentBuilder_.getMessageOrBuilder();
                    } else {
                        // This gives a read-only view without forcing a build. It returns the live
                        // builder state when one exists.
                        return fileContent_ == null ?
                                FileContent.getDefaultInstance() : fileContent_;
                    }
                }

                private SingleFieldBuilderV3<
                        FileContent, FileContent.Builder, FileContentOrBuilder>
                getFileContentFieldBuilder() {
                    if (fileContentBuilder_ == null) {
                        // The current value from getFileContent() seeds the field builder, so an
                        // unset field starts as the default instance, never null. Passing
                        // isClean() lets the child builder know whether this builder already has
                        // pending changes to report.
                        fileContentBuilder_ = new SingleFieldBuilderV3<
                                FileContent, FileContent.Builder, FileContentOrBuilder>(
                                getFileContent(),
                                getParentForChildren(),
                                isClean());
                        // Once the field builder exists it holds the value, and fileContent_ is
                        // nulled so there is one owner. Every accessor checks fileContentBuilder_
                        // first for this reason.
                        fileContent_ = null;
                    }
                    return fileContentBuilder_;
                }

                @Override
                public boolean hasFileTransferLogin() {
                    // Presence for fileTransferLogin is bit 0x02000000. It follows the same
                    // single-owner rules as fileContent.
                    return ((bitField0_ & 0x02000000) == 0x02000000);
                }

                @Override
                public FileTransferLogin getFileTransferLogin() {
                    if (fileTransferLoginBuilder_ == null) {
                        return fileTransferLogin_ == null ? FileTransferLogin.getDefaultInstance() : fileTransferLogin_;
                    } else {
                        return fileTransferLoginBuilder_.getMessage();
                    }
                }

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
                 * The merge rules match mergeFileContent: a present, non-default value is merged
                 * into a copy, and anything else is replaced outright.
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

                public FileTransferLogin.Builder getFileTransferLoginBuilder() {
                    // The presence bit is set before the nested builder is handed out, so an
                    // untouched builder still counts as set.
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

                private SingleFieldBuilderV3<
                        FileTransferLogin, FileTransferLogin.Builder, FileTransferLoginOrBuilder>
                getFileTransferLoginFieldBuilder() {
                    if (fileTransferLoginBuilder_ == null) {
                        fileTransferLoginBuilder_ = new SingleFieldBuilderV3<
                                FileTransferLogin, FileTransferLogin.Builder, FileTransferLoginOrBuilder>(
                                getFileTransferLogin(),
                                getParentForChildren(),
                                isClean());
                        // The field builder now owns the value, and the plain field is nulled to
                        // keep a single owner.
                        fileTransferLogin_ = null;
                    }
                    return fileTransferLoginBuilder_;
                }

                @Override
                public boolean hasFileTransferLoginReturn() {
                    // Presence for fileTransferLoginReturn is bit 0x04000000.
                    return ((bitField0_ & 0x04000000) == 0x04000000);
                }

                @Override
                public FileTransferLoginReturn getFileTransferLoginReturn() {
                    if (fileTransferLoginReturnBuilder_ == null) {
                        return fileTransferLoginReturn_ == null ? FileTransferLoginReturn.getDefaultInstance() : fileTransferLoginReturn_;
                    } else {
                        return fileTransferLoginReturnBuilder_.getMessage();
                    }
                }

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

                public Builder mergeFileTransferLoginReturn(FileTransferLoginReturn value) {
                    if (fileTransferLoginReturnBuilder_ == null) {
                        // The value is merged only when it is both marked present and holds real
                        // content. Otherwise it is replaced.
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

                public FileTransferLoginReturn.Builder getFileTransferLoginReturnBuilder() {
                    // Taking the builder marks the field present, even if the caller never edits
                    // it.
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

                private SingleFieldBuilderV3<
                        FileTransferLoginReturn, FileTransferLoginReturn.Builder, FileTransferLoginReturnOrBuilder>
                getFileTransferLoginReturnFieldBuilder() {
                    if (fileTransferLoginReturnBuilder_ == null) {
                        fileTransferLoginReturnBuilder_ = new SingleFieldBuilderV3<
                                FileTransferLoginReturn, FileTransferLoginReturn.Builder, FileTransferLoginReturnOrBuilder>(
                                getFileTransferLoginReturn(),
                                getParentForChildren(),
                                isClean());
                        // Ownership moves to the field builder, so the plain field is cleared.
                        fileTransferLoginReturn_ = null;
                    }
                    return fileTransferLoginReturnBuilder_;
                }

                @Override
                public boolean hasFileTransferData() {
                    // Presence for fileTransferData is bit 0x08000000.
                    return ((bitField0_ & 0x08000000) == 0x08000000);
                }

                @Override
                public FileTransferData getFileTransferData() {
                    if (fileTransferDataBuilder_ == null) {
                        return fileTransferData_ == null ? FileTransferData.getDefaultInstance() : fileTransferData_;
                    } else {
                        return fileTransferDataBuilder_.getMessage();
                    }
                }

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

                public Builder mergeFileTransferData(FileTransferData value) {
                    if (fileTransferDataBuilder_ == null) {
                        // The value is merged only when it is both marked present and non-default.
                        // Otherwise it is replaced.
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

                public FileTransferData.Builder getFileTransferDataBuilder() {
                    // Taking the builder marks the field present, even if the caller never edits
                    // it.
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

                private SingleFieldBuilderV3<
                        FileTransferData, FileTransferData.Builder, FileTransferDataOrBuilder>
                getFileTransferDataFieldBuilder() {
                    if (fileTransferDataBuilder_ == null) {
                        fileTransferDataBuilder_ = new SingleFieldBuilderV3<
                                FileTransferData, FileTransferData.Builder, FileTransferDataOrBuilder>(
                                getFileTransferData(),
                                getParentForChildren(),
                                isClean());
                        // Ownership moves to the field builder, so the plain field is cleared.
                        fileTransferData_ = null;
                    }
                    return fileTransferDataBuilder_;
                }

                @Override
                public boolean hasFileSendRequest() {
                    // Presence for fileSendRequest is bit 0x10000000.
                    return ((bitField0_ & 0x10000000) == 0x10000000);
                }

                @Override
                public FileSendRequest getFileSendRequest() {
                    if (fileSendRequestBuilder_ == null) {
                        return fileSendRequest_ == null ? FileSendRequest.getDefaultInstance() : fileSendRequest_;
                    } else {
                        return fileSendRequestBuilder_.getMessage();
                    }
                }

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

                public Builder mergeFileSendRequest(FileSendRequest value) {
                    if (fileSendRequestBuilder_ == null) {
                        // The value is merged only when it is both marked present and non-default.
                        // Otherwise it is replaced.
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

                public Builder clearFileSendRequest() {
                    if (fileSendRequestBuilder_ == null) {
                        fileSendRequest_ = null;
                        onChanged();
                    } else {
                        fileSendRequestBuilder_.clear();
                    }
                    // Only this field's bit is cleared. The presence of every other field is left
                    // unchanged.
                    bitField0_ = (bitField0_ & ~0x10000000);
                    return this;
                }

                public FileSendRequest.Builder getFileSendRequestBuilder() {
                    // Taking the builder marks the field present, even if the caller never edits
                    // it.
                    bitField0_ |= 0x10000000;
                    onChanged();
                    return getFileSendRequestFieldBuilder().getBuilder();
                }

            }
        }

    }
