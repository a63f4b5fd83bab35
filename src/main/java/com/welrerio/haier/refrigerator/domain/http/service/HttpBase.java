/*
 * Only a return code and return text, both strings that start as null.
 */
package com.welrerio.haier.refrigerator.domain.http.service;

import java.io.Serializable;

public class HttpBase  implements Serializable{
    public String retCode;
    public String retInfo;
}
