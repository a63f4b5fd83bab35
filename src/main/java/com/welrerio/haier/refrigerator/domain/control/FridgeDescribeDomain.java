/*
 * Describes one fridge with identifying strings, three string-to-string maps and a list of
 * FridgeFunctionDomain entries. It is Serializable.
 */
package com.welrerio.haier.refrigerator.domain.control;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class FridgeDescribeDomain implements Serializable{

    public String version;
    public String type;
    public String sub_type;
    public String vendor;
    public String model;
    public String batch_num;
    public String type_id;
    public Map<String ,String> func_id_list;
    public Map<String ,String> func_status_list;
    public Map<String,String> func_value_list;
    public List<FridgeFunctionDomain>  function_list;
    @Override
    public String toString() {
        // Leaves out the three maps and prints function_list through each element's own toString.
        return "FridgeDescribeDomain [version=" + version + ", type=" + type
                + ", sub_type=" + sub_type + ", vendor=" + vendor + ", model="
                + model + ", batch_num=" + batch_num + ", type_id=" + type_id
                + ", function_list=" + function_list + "]";
    }

}
