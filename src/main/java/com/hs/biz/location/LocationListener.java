/*
 * Callbacks receiving either the filled address bean or a failure notice.
 */
package com.hs.biz.location;

import com.hs.utils.data.AddressBean;

public interface LocationListener {

    void mLocationSuccess(AddressBean addressBean);

    void mLocationFailed();
}
