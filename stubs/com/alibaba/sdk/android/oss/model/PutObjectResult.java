// Stand-in for the Aliyun OSS Android SDK (com.aliyun.dpa:oss-android-sdk, not served here):
// the answer to a finished upload.
package com.alibaba.sdk.android.oss.model;

public class PutObjectResult {
}
