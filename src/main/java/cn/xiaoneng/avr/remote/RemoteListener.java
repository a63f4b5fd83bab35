/*
 * Receives RemoteHelper's session, prompt, sharing and file-transfer events; the notify flag
 * carries RemoteHelper's isChanged argument.
 */
package cn.xiaoneng.avr.remote;

public interface RemoteListener {
    void onRemoteStatus(boolean isStart, boolean notify, RemoteHelper.StopReason reason);

    void onRemoteTip(boolean isTip, boolean notify);

    void onRemoteShare(boolean isShare, boolean notify);

    void onTransfer(String filePath, boolean isFolder);
}
