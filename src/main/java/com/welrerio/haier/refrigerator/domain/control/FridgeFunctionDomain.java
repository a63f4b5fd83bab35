/*
 * Describes one fridge function: its name, parameter and timed values, kind, range bounds, step,
 * item list and relation, plus related functions as a nested list of the same type.
 */
package com.welrerio.haier.refrigerator.domain.control;

import java.io.Serializable;
import java.util.List;

public class FridgeFunctionDomain implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized instances readable after class changes that stay
     * compatible.
     */
    private static final long serialVersionUID = -1627241539605497872L;
    /**
     * The three values here are the candidates for the type field.
     */
    public static String TYPE_SEQUENCE = "sequence";  // 区间
    public static String TYPE_ENUMERATION = "enumeration";  //列举
    public static String TYPE_SWITCH = "switch";

    public String func_name;
    public String func_param_value;
    public String func_param_time_value;  //参数执行时间值
    public String index;
    public String type;
    /**
     * Bounds and step are stored as strings, so any arithmetic on them needs parsing first.
     */
    public String max;
    public String min;
    public String step;
    public String item_list;
    public String relation;
    /**
     * Nesting the same type lets a function carry a tree of related functions, and toString prints
     * that tree recursively.
     */
    public List<FridgeFunctionDomain> relation_list;

    public FridgeFunctionDomain() {

    }

    /**
     * Sets only the name, value and type, and every other field stays null.
     */
    public FridgeFunctionDomain(String name, String value, String type) {
        this.func_name = name;
        this.func_param_value = value;
        this.type = type;
    }

    @Override
    public String toString() {
        return "FridgeFunctionDomain [func_name=" + func_name + ", func_param_value=" + func_param_value + ", index=" + index
                + ", type=" + type + ", max=" + max + ", min=" + min + ", step=" + step + ", item_list="
                + item_list + ", relation=" + relation + ", relation_list=" + relation_list + "]";
    }

}
