package com.welrerio.haier.refrigerator.comm.xml;

import com.welrerio.haier.refrigerator.domain.control.FridgeDescribeDomain;

import java.io.InputStream;
import java.util.List;

/**
 * parse builds one describe object from a stream; serialize turns a list of them into XML text.
 */
public interface FridgeDescribeParser {

    /**
     * 从 XML 解析成 FridgeDescribeDomain 对象
     */
    public FridgeDescribeDomain parse(InputStream is) throws Exception;

    /**
     * 将 FridgeDescribeDomain 对象序列化成 xml
     */
    public String serialize(List<FridgeDescribeDomain> books) throws Exception;

}
