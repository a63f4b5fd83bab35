package com.galdarix.uhome.comm.xml;

import com.galdarix.uhome.domain.control.FridgeDescribeDomain;

import java.io.InputStream;
import java.util.List;

/**
 * 冰箱 描述文件解析接口
 */

public interface FridgeDescribeParser {

    /**
     * 描述文件解析
     *
     * @throws Exception
     */
    FridgeDescribeDomain parse(InputStream in) throws Exception;


    /**
     * 描述文件序列化
     */
    String serialize(List<FridgeDescribeDomain> infos)throws Exception;

}
