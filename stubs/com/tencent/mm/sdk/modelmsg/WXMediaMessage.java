// Stand-in for the old WeChat SDK (package com.tencent.mm.sdk, which no served artifact carries): the message a share sends.
package com.tencent.mm.sdk.modelmsg;

public final class WXMediaMessage {
    public String title;
    public String description;
    public IMediaObject mediaObject;

    public WXMediaMessage(IMediaObject mediaObject) {
        this.mediaObject = mediaObject;
    }

    /** What a message carries (a web page, an image, ...). */
    public interface IMediaObject {
    }
}
