package com.zalnolio.cchelper.b2b.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageV3;
import java.util.List;

public final class CChelperB2BProtocol {
  /**
   * Immutable message holding one signal: a string, bytes and int payload plus many optional
   * sub-messages. Each optional field's presence is tracked by a bit in bitField0_, not by the
   * field being non-null.
   */
  public  static final class SignalProtocol extends
      GeneratedMessageV3 implements
      SignalProtocolOrBuilder {
  /**
   * Presence bits for optional fields, one bit per field. A has-method is true only when its bit
   * is set, however the stored value looks.
   */
  private int bitField0_;

  // Holds either a String or a ByteString; converted lazily on access.
  private volatile Object dataString_;
  /**
   * Returns the text payload, decoding stored bytes as UTF-8 on first use. toStringUtf8 replaces
   * malformed sequences instead of throwing, so this never fails on bad bytes.
   */
  @java.lang.Override
  public String getDataString() {
    // Read the volatile field once so the type check and the cast see the same object even if
    // another thread swaps the representation.
    Object dataString_ = this.dataString_;
    String s;
    if (dataString_ instanceof String) {
      s = (String) dataString_;
    } else {
      ByteString string = (ByteString) dataString_;
      s = string.toStringUtf8();
      // Cache the decoded String only when the bytes are valid UTF-8. Invalid bytes stay as a
      // ByteString, so getDataStringBytes still returns them exactly, at the cost of decoding on
      // every call here.
      if (string.isValidUtf8()) {
        // A race with getDataStringBytes is harmless: both forms hold the same content, so
        // whichever write lands last is still correct.
        this.dataString_ = s;
      }
    }
    return s;
  }
  /**
   * Returns the text payload as UTF-8 bytes, encoding and caching them when only a String is held.
   * The cache then holds bytes, so a later getDataString decodes again and, the bytes being valid
   * UTF-8, caches the String back.
   */
  @java.lang.Override
  public ByteString getDataStringBytes() {
    Object dataString_ = this.dataString_;
    ByteString string;
    if (dataString_ instanceof String) {
      string = ByteString.copyFromUtf8((String) dataString_);
      // Replaces the cached String with its encoded form. Repeated calls then reuse these bytes
      // instead of encoding again.
      this.dataString_ = string;
    } else {
      string = (ByteString) dataString_;
    }
    return string;
  }

  private ByteString dataBytes_;
  @java.lang.Override
  public boolean hasDataBytes() {
    // Bit 4 of bitField0_. The other has-methods follow the same pattern with higher single bits,
    // for example 0x00000040 is bit 6 for graphic.
    return ((bitField0_ & 0x00000010) != 0);
  }
  @java.lang.Override
  public ByteString getDataBytes() {
    // Returns the stored value whether or not hasDataBytes is true. Use the has-method to tell an
    // absent field from one that was set.
    return dataBytes_;
  }

  private int dataInt_;
  @java.lang.Override
  public boolean hasDataInt() {
    return ((bitField0_ & 0x00000020) != 0);
  }
  @java.lang.Override
  public int getDataInt() {
    // Returns the stored int even when hasDataInt is false, so 0 cannot tell an unset field from
    // an explicit zero.
    return dataInt_;
  }

  private CChelperB2BProtocolData.DsGraphic graphic_;
  @java.lang.Override
  public boolean hasGraphic() {
    return ((bitField0_ & 0x00000040) != 0);
  }
  @java.lang.Override
  public CChelperB2BProtocolData.DsGraphic getGraphic() {
    // An unset sub-message reads as the shared default instance, never as null. Callers must use
    // hasGraphic, not a null check, to detect absence. Every message getter below follows this
    // rule.
    return graphic_ == null ? CChelperB2BProtocolData.DsGraphic.getDefaultInstance() : graphic_;
  }
  @java.lang.Override
  public CChelperB2BProtocolData.DsGraphicOrBuilder getGraphicOrBuilder() {
    // Returns the same object as getGraphic. The OrBuilder view only narrows the type to the
    // read-only interface.
    return graphic_ == null ? CChelperB2BProtocolData.DsGraphic.getDefaultInstance() : graphic_;
  }

  private CChelperB2BProtocolData.ProviderLogin providerLogin_;
  @java.lang.Override
  public boolean hasProviderLogin() {
    return ((bitField0_ & 0x00000080) != 0);
  }
  @java.lang.Override
  public CChelperB2BProtocolData.ProviderLogin getProviderLogin() {
    return providerLogin_ == null ? CChelperB2BProtocolData.ProviderLogin.getDefaultInstance() : providerLogin_;
  }
  @java.lang.Override
  public CChelperB2BProtocolData.ProviderLoginOrBuilder getProviderLoginOrBuilder() {
    return providerLogin_ == null ? CChelperB2BProtocolData.ProviderLogin.getDefaultInstance() : providerLogin_;
  }

  private CChelperB2BProtocolData.ProviderLoginRespond providerLoginRespond_;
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

  private CChelperB2BProtocolData.UserLogin userLogin_;
  @java.lang.Override
  public boolean hasUserLogin() {
    return ((bitField0_ & 0x00000200) != 0);
  }
  @java.lang.Override
  public CChelperB2BProtocolData.UserLogin getUserLogin() {
    return userLogin_ == null ? CChelperB2BProtocolData.UserLogin.getDefaultInstance() : userLogin_;
  }
  @java.lang.Override
  public CChelperB2BProtocolData.UserLoginOrBuilder getUserLoginOrBuilder() {
    return userLogin_ == null ? CChelperB2BProtocolData.UserLogin.getDefaultInstance() : userLogin_;
  }

  private CChelperB2BProtocolData.UserLoginRespond userLoginRespond_;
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

  private CChelperB2BProtocolData.UserRequest userRequest_;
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

  private CChelperB2BProtocolData.RequestSuccess requestSuccess_;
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

  private CChelperB2BProtocolData.RSA rsa_;
  @java.lang.Override
  public boolean hasRsa() {
    return ((bitField0_ & 0x00002000) != 0);
  }
  @java.lang.Override
  public CChelperB2BProtocolData.RSA getRsa() {
    return rsa_ == null ? CChelperB2BProtocolData.RSA.getDefaultInstance() : rsa_;
  }
  @java.lang.Override
  public CChelperB2BProtocolData.RSAOrBuilder getRsaOrBuilder() {
    return rsa_ == null ? CChelperB2BProtocolData.RSA.getDefaultInstance() : rsa_;
  }

  private CChelperB2BProtocolData.DesktopSharedRequest dsRequest_;
  @java.lang.Override
  public boolean hasDsRequest() {
    return ((bitField0_ & 0x00004000) != 0);
  }
  @java.lang.Override
  public CChelperB2BProtocolData.DesktopSharedRequest getDsRequest() {
    return dsRequest_ == null ? CChelperB2BProtocolData.DesktopSharedRequest.getDefaultInstance() : dsRequest_;
  }
  @java.lang.Override
  public CChelperB2BProtocolData.DesktopSharedRequestOrBuilder getDsRequestOrBuilder() {
    return dsRequest_ == null ? CChelperB2BProtocolData.DesktopSharedRequest.getDefaultInstance() : dsRequest_;
  }

  /**
   * Repeated field with no presence bit. Absence is an empty list, and no has-method exists.
   */
  private List<Integer> ports_;
  @java.lang.Override
  public List<Integer>
      getPortsList() {
    // Returns the stored list itself. Changes to it would change this message, so callers should
    // only read it.
    return ports_;
  }
  @java.lang.Override
  public int getPortsCount() {
    return ports_.size();
  }
  @java.lang.Override
  public int getPorts(int index) {
    // Unboxes the element. An index outside 0..getPortsCount()-1 throws IndexOutOfBoundsException
    // from List.get.
    return ports_.get(index);
  }

  private CChelperB2BProtocolData.DesktopInfo desktopInfo_;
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

  private CChelperB2BProtocolData.DsEvent desktopEvent_;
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

  /**
   * Repeated message field. Unlike single sub-messages, entries are read straight from the list
   * with no default-instance fallback.
   */
  private List<CChelperB2BProtocolData.Provider> providers_;
  @java.lang.Override
  public List<CChelperB2BProtocolData.Provider> getProvidersList() {
    return providers_;
  }
  @java.lang.Override
  public List<? extends CChelperB2BProtocolData.ProviderOrBuilder> 
      getProvidersOrBuilderList() {
    // The same list as getProvidersList, widened to the OrBuilder element type. The returned
    // object is not copied.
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
    // Same element as getProviders(index), with the same bounds rule.
    return providers_.get(index);
  }

  private CChelperB2BProtocolData.SystemInfo systemInfo_;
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

  private CChelperB2BProtocolData.NetworkInfo networkInfo_;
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

  private CChelperB2BProtocolData.SwitchProvider switchProvider_;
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

  private CChelperB2BProtocolData.SessionServer sessionServer_;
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

  /**
   * Repeated message field. Every entry is checked by isInitialized, so one incomplete file makes
   * the whole message uninitialized.
   */
  private List<CChelperB2BProtocolData.File> files_;
  @java.lang.Override
  public List<CChelperB2BProtocolData.File> getFilesList() {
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

  private CChelperB2BProtocolData.FileContent fileContent_;
  @java.lang.Override
  public boolean hasFileContent() {
    return ((bitField0_ & 0x00200000) != 0);
  }
  @java.lang.Override
  public CChelperB2BProtocolData.FileContent getFileContent() {
    return fileContent_ == null ? CChelperB2BProtocolData.FileContent.getDefaultInstance() : fileContent_;
  }
  @java.lang.Override
  public CChelperB2BProtocolData.FileContentOrBuilder getFileContentOrBuilder() {
    return fileContent_ == null ? CChelperB2BProtocolData.FileContent.getDefaultInstance() : fileContent_;
  }

  private CChelperFileTransferProtocol.FileTransferLogin fileTransferLogin_;
  @java.lang.Override
  public boolean hasFileTransferLogin() {
    return ((bitField0_ & 0x00400000) != 0);
  }
  @java.lang.Override
  public CChelperFileTransferProtocol.FileTransferLogin getFileTransferLogin() {
    return fileTransferLogin_ == null ? CChelperFileTransferProtocol.FileTransferLogin.getDefaultInstance() : fileTransferLogin_;
  }
  @java.lang.Override
  public CChelperFileTransferProtocol.FileTransferLoginOrBuilder getFileTransferLoginOrBuilder() {
    return fileTransferLogin_ == null ? CChelperFileTransferProtocol.FileTransferLogin.getDefaultInstance() : fileTransferLogin_;
  }

  private CChelperFileTransferProtocol.FileTransferLoginReturn fileTransferLoginReturn_;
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

  private CChelperFileTransferProtocol.FileTransferData fileTransferData_;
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

  private CChelperFileTransferProtocol.FileSendRequest fileSendRequest_;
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

  private CChelperFileTransferProtocol.FileSendRespond fileSendRespond_;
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

  private CChelperFileTransferProtocol.FileTransferNotify fileTransferNotify_;
  @java.lang.Override
  public boolean hasFileTransferNotify() {
    return ((bitField0_ & 0x08000000) != 0);
  }
  @java.lang.Override
  public CChelperFileTransferProtocol.FileTransferNotify getFileTransferNotify() {
    return fileTransferNotify_ == null ? CChelperFileTransferProtocol.FileTransferNotify.getDefaultInstance() : fileTransferNotify_;
  }
  @java.lang.Override
  public CChelperFileTransferProtocol.FileTransferNotifyOrBuilder getFileTransferNotifyOrBuilder() {
    return fileTransferNotify_ == null ? CChelperFileTransferProtocol.FileTransferNotify.getDefaultInstance() : fileTransferNotify_;
  }

  // -1 = not yet computed, 0 = not initialized, 1 = initialized
  private byte memoizedIsInitialized = -1;
  /**
   * True when type and version are both present and every present or repeated sub-message is
   * itself initialized. The result is computed once and cached, which is only sound because the
   * message never changes after it is built.
   */
  @java.lang.Override
  public final boolean isInitialized() {
    // Cache states: -1 not yet computed, 0 known false, 1 known true. A cached answer skips the
    // walk over all sub-messages.
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    // Type and version are the only fields that must be present. They are checked before any
    // nested message, so a missing one fails fast without walking sub-messages.
    if (!hasType()) {
      memoizedIsInitialized = 0;
      return false;
    }
    if (!hasVersion()) {
      memoizedIsInitialized = 0;
      return false;
    }
    // Optional sub-messages are validated only when present. An unset one is not checked, because
    // its getter would return a default instance that may lack required fields of its own.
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
    // An empty providers list passes. Each entry is checked in order, and the first incomplete one
    // stops the walk and caches 0.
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
    // Same rule as providers: an empty list passes, and any uninitialized file fails the whole
    // message.
    for (int i = 0; i < getFilesCount(); i++) {
      if (!getFiles(i).isInitialized()) {
        memoizedIsInitialized = 0;
        return false;
      }
    }
    // Scalar and repeated scalar fields such as dataString, dataBytes, dataInt and ports are never
    // checked here. Only type, version and message-typed fields affect the result.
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
    // Every check on the way to this point wrote 0 before returning false, so writing 1 here is
    // the only way the cache can record a positive answer.
    memoizedIsInitialized = 1;
    return true;
  }

  }
}
