/*
 * Wraps one AfterSaleDomain as serviceInfo, and HttpGetAfterSaleDomain carries this wrapper as
 * data.
 */
package com.welrerio.haier.refrigerator.domain.device;

import java.io.Serializable;

public class AfterSaleHttpDomain implements Serializable {
    public AfterSaleDomain serviceInfo;
}
