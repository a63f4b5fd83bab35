package com.zalnolio.cchelper.b2b.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;
import java.util.List;

public final class CChelperB2BProtocol {

	/**
	 * This is a message holding a set of optional nested messages and scalars, with presence
	 * tracked per field in bitField0_.
	 */
	public static final class SignalProtocol extends
			GeneratedMessageV3 implements SignalProtocolOrBuilder {

		private int bitField0_;
		private CChelperFileTransferProtocol.FileSendRequest fileSendRequest_;
		private CChelperFileTransferProtocol.FileSendRespond fileSendRespond_;
		private CChelperFileTransferProtocol.FileTransferNotify fileTransferNotify_;

		/**
		 * Each message field here is held either as an immutable value or through a lazily created
		 * SingleFieldBuilderV3, never both at once.
		 */
		public static final class Builder extends
				GeneratedMessageV3.Builder<Builder> implements
				SignalProtocolOrBuilder {

			private int bitField0_;

			private CChelperFileTransferProtocol.FileSendRequest fileSendRequest_ = null;
			private SingleFieldBuilderV3<CChelperFileTransferProtocol.FileSendRequest, CChelperFileTransferProtocol.FileSendRequest.Builder, CChelperFileTransferProtocol.FileSendRequestOrBuilder> fileSendRequestBuilder_;

			@Override
			public CChelperFileTransferProtocol.FileSendRequestOrBuilder getFileSendRequestOrBuilder() {
				if (fileSendRequestBuilder_ != null) {
					return fileSendRequestBuilder_.getMessageOrBuilder();
				} else {
					return fileSendRequest_ == null ? CChelperFileTransferProtocol.FileSendRequest
							.getDefaultInstance() : fileSendRequest_;
				}
			}

			private SingleFieldBuilderV3<CChelperFileTransferProtocol.FileSendRequest, CChelperFileTransferProtocol.FileSendRequest.Builder, CChelperFileTransferProtocol.FileSendRequestOrBuilder> 
					getFileSendRequestFieldBuilder() {
				if (fileSendRequestBuilder_ == null) {
					// This follows the same ownership handover as the other field builders: the
					// builder takes the current value and the plain field is dropped below.
					fileSendRequestBuilder_ = new SingleFieldBuilderV3<CChelperFileTransferProtocol.FileSendRequest, CChelperFileTransferProtocol.FileSendRequest.Builder, CChelperFileTransferProtocol.FileSendRequestOrBuilder>(
							getFileSendRequest(),
							getParentForChildren(),
							isClean());
					fileSendRequest_ = null;
				}
				return fileSendRequestBuilder_;
			}

			private CChelperFileTransferProtocol.FileSendRespond fileSendRespond_ = null;
			private SingleFieldBuilderV3<CChelperFileTransferProtocol.FileSendRespond, CChelperFileTransferProtocol.FileSendRespond.Builder, CChelperFileTransferProtocol.FileSendRespondOrBuilder> fileSendRespondBuilder_;

			@Override
			public boolean hasFileSendRespond() {
				// The presence flag for fileSendRespond is bit 29 of bitField0_ (0x20000000 = 1 <<
				// 29 = 536870912). Masking and comparing keeps the test independent of the other
				// bits in the word.
				return ((bitField0_ & 0x20000000) == 0x20000000);
			}

			@Override
			public CChelperFileTransferProtocol.FileSendRespond getFileSendRespond() {
				// This never returns null: an unset field reads as the shared default instance.
				// Callers must use hasFileSendRespond() to tell unset from default.
				if (fileSendRespondBuilder_ == null) {
					return fileSendRespond_ == null ? CChelperFileTransferProtocol.FileSendRespond
							.getDefaultInstance() : fileSendRespond_;
				} else {
					return fileSendRespondBuilder_.getMessage();
				}
			}

			public Builder setFileSendRespond(
					CChelperFileTransferProtocol.FileSendRespond value) {
				if (fileSendRespondBuilder_ == null) {
					if (value == null) {
						// A null value is refused before the field or the presence bit changes, so
						// a failed call leaves the builder as it was.
						throw new NullPointerException();
					}
					fileSendRespond_ = value;
					// onChanged() is called here only on the plain-field path. On the other path
					// the field builder was handed the parent and passes changes up through it.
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
					// build() checks initialization, so an incomplete builder passed here throws
					// instead of being stored.
					fileSendRespond_ = builderForValue.build();
					onChanged();
				} else {
					fileSendRespondBuilder_.setMessage(builderForValue.build());
				}
				bitField0_ |= 0x20000000;
				return this;
			}

			public Builder mergeFileSendRespond(
					CChelperFileTransferProtocol.FileSendRespond value) {
				if (fileSendRespondBuilder_ == null) {
					// A merge happens only when the field is marked present and holds a real
					// value. When the bit is clear, or the value is null or the shared default
					// instance, the argument replaces it outright.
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

			public Builder clearFileSendRespond() {
				if (fileSendRespondBuilder_ == null) {
					fileSendRespond_ = null;
					onChanged();
				} else {
					fileSendRespondBuilder_.clear();
				}
				// The presence bit is cleared by AND with the inverted mask, which leaves every
				// other bit in bitField0_ untouched.
				bitField0_ = (bitField0_ & ~0x20000000);
				return this;
			}

			public CChelperFileTransferProtocol.FileSendRespond.Builder getFileSendRespondBuilder() {
				// Only asking for the nested builder already marks the field present, even if
				// nothing is set on it afterwards.
				bitField0_ |= 0x20000000;
				onChanged();
				// This creates the field builder on first use, which moves ownership of the
				// current value into it.
				return getFileSendRespondFieldBuilder().getBuilder();
			}

			@Override
			public CChelperFileTransferProtocol.FileSendRespondOrBuilder getFileSendRespondOrBuilder() {
				// This returns the live nested builder when one exists, so a caller may see later
				// edits through the returned view.
				if (fileSendRespondBuilder_ != null) {
					return fileSendRespondBuilder_.getMessageOrBuilder();
				} else {
					return fileSendRespond_ == null ? CChelperFileTransferProtocol.FileSendRespond
							.getDefaultInstance() : fileSendRespond_;
				}
			}

			private SingleFieldBuilderV3<CChelperFileTransferProtocol.FileSendRespond, CChelperFileTransferProtocol.FileSendRespond.Builder, CChelperFileTransferProtocol.FileSendRespondOrBuilder> 
					getFileSendRespondFieldBuilder() {
				if (fileSendRespondBuilder_ == null) {
					// The field builder starts from the current value, or the default instance
					// when unset. It gets the parent hook for change notification and the current
					// clean state.
					fileSendRespondBuilder_ = new SingleFieldBuilderV3<CChelperFileTransferProtocol.FileSendRespond, CChelperFileTransferProtocol.FileSendRespond.Builder, CChelperFileTransferProtocol.FileSendRespondOrBuilder>(
							getFileSendRespond(),
							getParentForChildren(),
							isClean());
					// Once the field builder exists it owns the value, so the plain field is
					// nulled. From then on every accessor must go through fileSendRespondBuilder_,
					// never fileSendRespond_.
					fileSendRespond_ = null;
				}
				return fileSendRespondBuilder_;
			}

			private CChelperFileTransferProtocol.FileTransferNotify fileTransferNotify_ = null;
			private SingleFieldBuilderV3<CChelperFileTransferProtocol.FileTransferNotify, CChelperFileTransferProtocol.FileTransferNotify.Builder, CChelperFileTransferProtocol.FileTransferNotifyOrBuilder> fileTransferNotifyBuilder_;

			@Override
			public boolean hasFileTransferNotify() {
				// The presence flag for fileTransferNotify is bit 30 (0x40000000 = 1 << 30). It
				// shares bitField0_ with the bit 29 flag, so the two must never be confused when
				// editing masks.
				return ((bitField0_ & 0x40000000) == 0x40000000);
			}

			@Override
			public CChelperFileTransferProtocol.FileTransferNotify getFileTransferNotify() {
				if (fileTransferNotifyBuilder_ == null) {
					// An unset notify field reads as the default instance, not null.
					return fileTransferNotify_ == null ? CChelperFileTransferProtocol.FileTransferNotify
							.getDefaultInstance() : fileTransferNotify_;
				} else {
					return fileTransferNotifyBuilder_.getMessage();
				}
			}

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
				// The bit is set after the value is stored, on both the plain and the builder
				// path.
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

			public Builder mergeFileTransferNotify(
					CChelperFileTransferProtocol.FileTransferNotify value) {
				if (fileTransferNotifyBuilder_ == null) {
					// The same rule applies as for fileSendRespond: merge into an existing
					// non-default value, otherwise replace it.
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

			public Builder clearFileTransferNotify() {
				if (fileTransferNotifyBuilder_ == null) {
					fileTransferNotify_ = null;
					onChanged();
				} else {
					fileTransferNotifyBuilder_.clear();
				}
				// Clearing drops the value and the presence bit together, so
				// hasFileTransferNotify() turns false.
				bitField0_ = (bitField0_ & ~0x40000000);
				return this;
			}

			public CChelperFileTransferProtocol.FileTransferNotify.Builder getFileTransferNotifyBuilder() {
				// Requesting the nested builder marks fileTransferNotify present before any field
				// is set on it.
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

			private SingleFieldBuilderV3<CChelperFileTransferProtocol.FileTransferNotify, CChelperFileTransferProtocol.FileTransferNotify.Builder, CChelperFileTransferProtocol.FileTransferNotifyOrBuilder> 
					getFileTransferNotifyFieldBuilder() {
				if (fileTransferNotifyBuilder_ == null) {
					// After this the notify value lives only in the field builder, and
					// fileTransferNotify_ stays null.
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
				return super.setUnknownFields(unknownFields);
			}

			@Override
			public final Builder mergeUnknownFields(
					final UnknownFieldSet unknownFields) {
				return super.mergeUnknownFields(unknownFields);
			}
		}

	}

	/**
	 * Read access is shared by the message and its builder. Each has* method reports presence, and
	 * each get* on a message field returns the default instance when unset.
	 */
	public interface SignalProtocolOrBuilder extends
			MessageOrBuilder {
		ByteString getDataBytes();

		int getDataInt();

		int getDataLength();

		String getDataString();

		ByteString getDataStringBytes();

		CChelperB2BProtocolData.DsEvent getDesktopEvent();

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

		/**
		 * An index outside 0..getFilesCount()-1 is invalid here.
		 */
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
		 * Valid indexes run from 0 to getPortsCount()-1.
		 */
		int getPorts(int index);

		int getPortsCount();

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
