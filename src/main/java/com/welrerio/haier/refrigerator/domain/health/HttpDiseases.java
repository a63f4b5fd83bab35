/*
 * HTTP response type that adds a DiseaseList payload to the fields of HttpBase.
 */
package com.welrerio.haier.refrigerator.domain.health;

import com.welrerio.haier.refrigerator.domain.http.service.HttpBase;

public class HttpDiseases extends HttpBase {

    private DiseaseList data;

    public DiseaseList getData() {
        return data;
    }

    public void setData(DiseaseList data) {
        this.data = data;
    }

}
