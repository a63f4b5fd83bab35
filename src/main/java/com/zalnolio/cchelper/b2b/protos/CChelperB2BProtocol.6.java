package com.zalnolio.cchelper.b2b.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * Outer holder for the signalling message types.
 */
public final class CChelperB2BProtocol
{
  /**
   * One signalling message. type and version are required; every other field is optional or
   * repeated.
   */
  public static final class SignalProtocol extends GeneratedMessageV3
    implements CChelperB2BProtocol.SignalProtocolOrBuilder
  {
    private int bitField0_;
    private int type_;
    private int version_;
    private int dataLength_;
    private volatile Object dataString_;
    private ByteString dataBytes_;
    private int dataInt_;
    private List<Integer> ports_;
    private List<CChelperB2BProtocolData.Provider> providers_;
    private List<CChelperB2BProtocolData.File> files_;
    private CChelperB2BProtocolData.DsGraphic graphic_;
    private CChelperB2BProtocolData.ProviderLogin providerLogin_;

    public static final class Builder extends GeneratedMessageV3.Builder<SignalProtocol.Builder>
      implements CChelperB2BProtocol.SignalProtocolOrBuilder
    {
      /**
       * Presence bits: 1 type, 2 version, 4 dataLength, 8 dataString, 0x10 dataBytes, 0x20
       * dataInt, 0x40 graphic, 0x80 providerLogin, 0x100 providerLoginRespond. For the repeated
       * fields, 0x8000 (ports), 0x40000 (providers) and 0x800000 (files) mark whether this builder
       * owns the list.
       */
      private int bitField0_;
      private int dataInt_;
      private RepeatedFieldBuilderV3<CChelperB2BProtocolData.File, CChelperB2BProtocolData.File.Builder, CChelperB2BProtocolData.FileOrBuilder> filesBuilder_;
      private SingleFieldBuilderV3<CChelperB2BProtocolData.DsGraphic, CChelperB2BProtocolData.DsGraphic.Builder, CChelperB2BProtocolData.DsGraphicOrBuilder> graphicBuilder_;
      private SingleFieldBuilderV3<CChelperB2BProtocolData.ProviderLogin, CChelperB2BProtocolData.ProviderLogin.Builder, CChelperB2BProtocolData.ProviderLoginOrBuilder> providerLoginBuilder_;
      private RepeatedFieldBuilderV3<CChelperB2BProtocolData.Provider, CChelperB2BProtocolData.Provider.Builder, CChelperB2BProtocolData.ProviderOrBuilder> providersBuilder_;
      private int type_;
      private int version_;
      /**
       * dataLength_ defaults to -1, not 0, and clearDataLength() restores -1. A getDataLength() of
       * -1 with hasDataLength() false means unset.
       */
      private int dataLength_ = -1;
      private Object dataString_ = "";
      private ByteString dataBytes_ = ByteString.EMPTY;
      /**
       * Null means unset, or that graphicBuilder_ now holds the value.
       */
      private CChelperB2BProtocolData.DsGraphic graphic_ = null;
      private CChelperB2BProtocolData.ProviderLogin providerLogin_ = null;
      private List<Integer> ports_ = Collections.emptyList();
      private List<CChelperB2BProtocolData.Provider> providers_ = Collections.emptyList();
      private List<CChelperB2BProtocolData.File> files_ = Collections.emptyList();

      /**
       * Merges another message into this builder: set scalars overwrite, set sub-messages merge
       * field by field, and repeated fields append. Merging the default instance changes nothing
       * and does not call onChanged.
       */
      public SignalProtocol.Builder mergeFrom(SignalProtocol protocol)
      {
        RepeatedFieldBuilderV3 noFilesBuilder = null;
        if (protocol != SignalProtocol.getDefaultInstance())
        {
          if (protocol.hasType())
          {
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
            // The raw field is copied instead of calling getDataString(). A source holding
            // undecoded bytes stays bytes, so nothing is decoded and invalid UTF-8 is not
            // replaced.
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
            // The first non-empty source list is adopted by reference rather than copied. A later
            // append goes through ensurePortsIsMutable first, so the source's list is never
            // written.
            if (this.ports_.isEmpty())
            {
              this.ports_ = protocol.ports_;
              // Cleared because the list now belongs to the other message, not this builder.
              // Setting this bit here would allow appends straight into the source's list.
              this.bitField0_ &= ~0x8000;
            }
            else
            {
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
          // Providers live either in providers_ or in providersBuilder_, never both. Which branch
          // runs depends on whether a field builder has been created.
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
            // An empty field builder is dropped so the source list can be adopted without wrapping
            // each element. It is rebuilt only when alwaysUseFieldBuilders is set; otherwise
            // providers_ holds the data until a builder is requested.
            if (this.providersBuilder_.isEmpty())
            {
              this.providersBuilder_.dispose();
              this.providersBuilder_ = null;
              this.providers_ = protocol.providers_;
              this.bitField0_ &= ~0x40000;
              this.providersBuilder_ = SignalProtocol.alwaysUseFieldBuilders ? getProvidersFieldBuilder() : null;
            }
            else
            {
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
            // Same adoption as for providers: an empty builder is dropped and the source list
            // taken as-is.
            if (this.filesBuilder_.isEmpty())
            {
              this.filesBuilder_.dispose();
              this.filesBuilder_ = null;
              this.files_ = protocol.files_;
              this.bitField0_ &= ~0x800000;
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
          // Fields this class does not recognise are carried over, so re-serialising keeps them.
          mergeUnknownFields(protocol.unknownFields);
          onChanged();
        }
        return this;
      }

      /**
       * Needs type and version. Each sub-message that is present, and every provider and file,
       * must itself be initialized. Absent sub-messages are not checked.
       */
      @Override
      public final boolean isInitialized()
      {
        // Stays false; every early return below reports an uninitialized message.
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
          for (int i = 0; i < getProvidersCount(); i++)
          {
            if (!getProviders(i).isInitialized())
            {
              return initialized;
            }
          }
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
       * Parses with parsePartialFrom, so required fields are not checked here; call
       * isInitialized() or build() afterwards.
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
            parsedProtocol = SignalProtocol.PARSER.parsePartialFrom(stream, lite);
          }
          catch (InvalidProtocolBufferException e)
          {
            // Keeps the partly parsed message so the catch below can merge it before rethrowing.
            // After a failed parse the builder therefore holds the fields read before the error.
            protocol = (SignalProtocol) e.getUnfinishedMessage();
            // Rethrows the underlying IOException when the failure came from the stream, not from
            // malformed data.
            throw e.unwrapIOException();
          }
        }
        catch (Throwable e)
        {
          // Keep whatever was parsed before the failure.
          if (protocol != null)
          {
            mergeFrom(protocol);
          }
          // Anything thrown before PARSER returns leaves protocol null, so only a partial message
          // from InvalidProtocolBufferException is merged.
          throw e;
        }
        if (parsedProtocol != null)
        {
          mergeFrom(parsedProtocol);
        }
        return this;
      }

      @Override
      public boolean hasType()
      {
        // Tests only bit 1. After clearType() this is false even though getType() returns 0.
        return (this.bitField0_ & 1) == 1;
      }

      @Override
      public int getType()
      {
        return this.type_;
      }

      public SignalProtocol.Builder setType(int type_)
      {
        this.bitField0_ |= 1;
        this.type_ = type_;
        onChanged();
        return this;
      }

      public SignalProtocol.Builder clearType()
      {
        this.bitField0_ &= ~1;
        // Both the bit and the value are reset, so a cleared field reads the same as one never
        // set.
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

      public SignalProtocol.Builder setVersion(int version_)
      {
        this.bitField0_ |= 2;
        this.version_ = version_;
        onChanged();
        return this;
      }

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
        // Matches the -1 field default, not 0.
        this.dataLength_ = -1;
        onChanged();
        return this;
      }

      @Override
      public boolean hasDataString()
      {
        return (this.bitField0_ & 8) == 8;
      }

      @Override
      public String getDataString()
      {
        // dataString_ holds either a String or a ByteString. Bytes are decoded on read but cached
        // only when they are valid UTF-8. Invalid bytes are decoded again, with replacement
        // characters, on every call, and the original bytes survive for getDataStringBytes().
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

      @Override
      public ByteString getDataStringBytes()
      {
        // Encodes a String once and caches the bytes. The next getDataString() then decodes them
        // again, as the field keeps just one form.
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
       * Null is rejected. An empty string still sets bit 8, so hasDataString() is true for "".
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
        // Resets to the default instance's value, not to a literal, so it follows the message
        // default.
        this.dataString_ = SignalProtocol.getDefaultInstance().getDataString();
        onChanged();
        return this;
      }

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
        // Bit 0x10 is compared against 16, its decimal value. The same holds for 0x20/32, 0x40/64,
        // 0x80/128 and 0x100/256.
        return (this.bitField0_ & 0x10) == 16;
      }

      @Override
      public ByteString getDataBytes()
      {
        return this.dataBytes_;
      }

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
        // Resets to the default instance's bytes, so a cleared field compares equal to one never
        // set.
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

      @Override
      public CChelperB2BProtocolData.DsGraphic getGraphic()
      {
        // Never returns null; an unset graphic reads as the default instance.
        return this.graphicBuilder_ == null
          ? this.graphic_ == null ? CChelperB2BProtocolData.DsGraphic.getDefaultInstance() : this.graphic_
          : this.graphicBuilder_.getMessage();
      }

      /**
       * Without a field builder, null is rejected here. With one, the null check is left to
       * setMessage.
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
        // The presence bit is set after the store, so an NPE above leaves hasGraphic() unchanged.
        this.bitField0_ |= 0x40;
        return this;
      }

      /**
       * build() on the argument enforces its required fields, so an incomplete builder throws here
       * and nothing is stored.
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
       * Merges field by field only when a non-default graphic is already set. Otherwise the
       * argument replaces the value outright, with no copy. buildPartial skips the required-field
       * check, so an incomplete result is kept.
       */
      public SignalProtocol.Builder mergeGraphic(CChelperB2BProtocolData.DsGraphic graphic_)
      {
        if (this.graphicBuilder_ == null)
        {
          if ((this.bitField0_ & 0x40) == 64 && this.graphic_ != null
              && this.graphic_ != CChelperB2BProtocolData.DsGraphic.getDefaultInstance())
          {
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
        this.bitField0_ |= 0x40;
        return this;
      }

      public SignalProtocol.Builder clearGraphic()
      {
        if (this.graphicBuilder_ == null)
        {
          // Clears the value and the bit; the field builder, if any, is kept and emptied.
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
       * Marks graphic as present even if the returned builder is never edited. This switches
       * storage to the field builder for the life of this builder.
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
        return this.graphicBuilder_ != null ? this.graphicBuilder_.getMessageOrBuilder()
          : this.graphic_ == null ? CChelperB2BProtocolData.DsGraphic.getDefaultInstance() : this.graphic_;
      }

      /**
       * The first call moves the current value into a field builder and nulls graphic_. From then
       * on graphicBuilder_ is the only holder, which is why every accessor checks it first.
       */
      private SingleFieldBuilderV3<CChelperB2BProtocolData.DsGraphic, CChelperB2BProtocolData.DsGraphic.Builder, CChelperB2BProtocolData.DsGraphicOrBuilder> getGraphicFieldBuilder()
      {
        if (this.graphicBuilder_ == null)
        {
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
        return this.providerLoginBuilder_ == null
          ? this.providerLogin_ == null ? CChelperB2BProtocolData.ProviderLogin.getDefaultInstance()
          : this.providerLogin_ : this.providerLoginBuilder_.getMessage();
      }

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

      public SignalProtocol.Builder mergeProviderLogin(CChelperB2BProtocolData.ProviderLogin providerLogin_)
      {
        if (this.providerLoginBuilder_ == null)
        {
          // Same merge rule as mergeGraphic: merges only into an existing non-default value.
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
       * Marks providerLogin present even if the builder is never edited.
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

      private SingleFieldBuilderV3<CChelperB2BProtocolData.ProviderLogin, CChelperB2BProtocolData.ProviderLogin.Builder, CChelperB2BProtocolData.ProviderLoginOrBuilder> getProviderLoginFieldBuilder()
      {
        // Moves the value into the field builder and nulls providerLogin_, leaving a single
        // holder.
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
        // Bit 0x100 tracks providerLoginRespond.
        return (this.bitField0_ & 0x100) == 256;
      }
    }
  }
}
