package com.telbevan.telbevan.net.socket.message;

/**
 * A JSON reply of the device; commandId is its "wifi_cmd" value.
 */
public class CommandMessage extends BaseMessage {

    private final int commandId;
    private final String content;

    public CommandMessage(int commandId, String content) {
        this.commandId = commandId;
        this.content = content;
    }

    public int getCommandId() {
        return commandId;
    }

    public String getContent() {
        return content;
    }

    @Override
    public String toString() {
        return content;
    }
}
