/*
 * A KeepAliveThread bound to the given socket client that only gives itself a fixed thread name.
 */
package com.zalnolio.cchelper.b2b.upload;

import com.zalnolio.cchelper.b2b.SslSocketClient;
import com.zalnolio.cchelper.b2b.polling.KeepAliveThread;

class FileReceiveThread extends KeepAliveThread {

    public FileReceiveThread(SslSocketClient client) {
        super(client);
        this.setName("FileTransferReceiveThread");
    }

}
