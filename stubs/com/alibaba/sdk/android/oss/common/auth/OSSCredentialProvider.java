// Stand-in for the Aliyun OSS Android SDK (com.aliyun.dpa:oss-android-sdk, not served here):
// what signs the requests.
package com.alibaba.sdk.android.oss.common.auth;

public interface OSSCredentialProvider {
}
