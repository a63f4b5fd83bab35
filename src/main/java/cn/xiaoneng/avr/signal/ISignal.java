/*
 * Session commands RemoteHelper implements: wait, prompt, join, leave and status reporting.
 */
package cn.xiaoneng.avr.signal;

public interface ISignal {

    public void waitJoin();

    public void tip();

    public void joinChannel();

    public void leaveChannel();

    public void updateStatus(int status, long time, int useridInt);

}
