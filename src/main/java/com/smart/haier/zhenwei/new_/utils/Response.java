/*
 * Reply codes compared with the code field of server responses.
 */
package com.smart.haier.zhenwei.new_.utils;

public interface Response {
    int FAILURE_DB = 20480;
    int SUCCESS_DB = 8192;
    int SUCCESS = 200;
    int FAILURE = 500;
}
