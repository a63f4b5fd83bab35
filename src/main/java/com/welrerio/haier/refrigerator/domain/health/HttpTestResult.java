/*
 * HTTP response type that adds a public TestResult payload to HttpBase.
 */
package com.welrerio.haier.refrigerator.domain.health;

import com.welrerio.haier.refrigerator.domain.http.service.HttpBase;

public class HttpTestResult extends HttpBase {
    public TestResult data;

    @Override
    public String toString() {
        return "HttpTestResult [data=" + data + "]";
    }

}
