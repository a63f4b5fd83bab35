/*
 * Describes one controllable fridge function. The type string holds one of the TYPE_ constants,
 * which decides how the parameter, range and item fields are read. specialType, which the
 * constructors never set, marks single-purpose pages. relation_list and onePageParameter_list nest
 * further instances, so one object can carry a tree of related sub-functions. max, min and step
 * are strings, so callers must parse them before computing intervals. For example, min "2", max
 * "8" and step "1" give (8 - 2) / 1 = 6 intervals.
 */
package com.galdarix.uhome.domain.control;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class FridgeFunctionDomain implements Serializable {
    /**
     * A fixed serialVersionUID keeps earlier serialized instances readable after rebuilds, as long
     * as field changes stay compatible.
     */
    private static final long serialVersionUID = -1627241539605497872L;
    /**
     * 单间巡航功能类型
     * 
     */
    public enum SPECIAL_TYPE {
        /**
         * 留言板
         */
        MESSAGE,
        /**
         * 相册
         */
        ALBUM,
        CAMERA_IN,
        CAMERA_OUT,
        TYPE_ONEPAG,
        TYPE_ENVIRONMENT,
        /**
         * 室内摄像头
         */
        INNER_CAMERA
    }

    /**
     * The type field is compared against these string values, so use equals rather than ==.
     */
    public static String TYPE_SEQUENCE = "sequence"; // 有顺序型(可以累计叠加）的递增型设置参数
    // (如温度的升降）
    public static String TYPE_ENUMERATION = "enumeration"; // 枚举型设置参数
    public static String TYPE_SWITCH = "switch"; // 开关型设置参数
    /**
     * This string is separate from the SPECIAL_TYPE constant TYPE_ONEPAG. The string goes in type,
     * the enum in specialType.
     */
    public static String TYPE_ONEPAGE = "onePage"; // 一页控制
    public static String TYPE_ENVIRONMENT = "environment"; // 环境状况
    /**
     * 当前功能类型(如果是单一功能时有用）
     */
    public SPECIAL_TYPE specialType = null;

    public String func_name;
    /**
     * (可设置的）功能参数值(如果是enumeration型时，表示枚举值列表；如果是sequence型时，表示恒定步长值；
     * 如果是switch型时，没有意义）
     */
    public String func_param_value;
    /**
     * 设置功能的类型
     */
    public String type;

    public String max; // 最大值（如果是enumeration型时，表示最大数值；如果是sequence型时，表示最大数值，
    // 区间数 = (max - min) / step,如果能够除尽的话

    public String min; // 最小值（如果是enumeration型时，表示最小数值；如果是sequence型时，表示最小数值，
    public String step; // 步长值（如果是switch型时，没有意义）

    /**
     * 依赖功能列表
     */
    public List<FridgeFunctionDomain> relation_list;
    /**
     * 控制命令（如果是enumeration型时，表示枚举值列表；如果是sequence型/switch型时，
     * 表示开关命令列表（一般有两个，而且语义相反））
     */
    public String item_list;
    /**
     * enumeration型时,表示枚举值(含attr和arg两部分构成）
     */
    public Map<String, String> mMap; // 枚举值
    /**
     * 如果是enumeration型时，表示当前索引(从零开始）
     */
    public String index; // 对应attr值，需要字段转化
    /**
     * 中间变量(临时用过后，需要删除的功能参数值)
     */
    public String func_param_time_value;
    /**
     * 依赖关系(function.id,function.value)的列表
     */
    public String relation;

    /**
     * 一页式控制中，子功能的参数列表
     */
    public List<FridgeFunctionDomain> onePageParameter_list;

    /**
     * Returns fixed text, so logging an instance shows none of its field values.
     */
    @Override
    public String toString() {
        return "FridgeFunctionDomain";
    }

    /**
     * Leaves every field null, including specialType, both lists and mMap.
     */
    public FridgeFunctionDomain() {

    }

    /**
     * Sets only the name, parameter value and type. The lists, map and range fields stay null, so
     * check relation_list and onePageParameter_list for null before iterating.
     */
    public FridgeFunctionDomain(String name, String value, String type) {
        this.func_name = name;
        this.func_param_value = value;
        this.type = type;
    }
}
