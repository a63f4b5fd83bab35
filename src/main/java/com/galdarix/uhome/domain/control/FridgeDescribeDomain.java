package com.galdarix.uhome.domain.control;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * The description of one fridge model: its type and the functions it offers. mac names the
 * fridge the description was loaded for.
 */
public class FridgeDescribeDomain implements Serializable {

    public String version;
    public String type;
    public String sub_type;
    public String vendor;
    public String model;
    public String batch_num;
    public String type_id;
    public Map<String, String> func_id_list;
    public Map<String, String> func_status_list;
    public Map<String, String> func_value_list;
    public List<FridgeFunctionDomain> function_list;
    private String mac;
    /** Set while the fridge compartment is switched off. */
    public boolean isColdClose;
    /** Set while the variable-temperature compartment is switched off. */
    public boolean isMutativeClose;

    public List<FridgeFunctionDomain> getFunction_list() {
        return function_list;
    }

    public String getType_id() {
        return type_id;
    }

    public String getModel() {
        return model;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    @Override
    public String toString() {
        return "FridgeDescribeDomain [version=" + version + ", type=" + type
                + ", sub_type=" + sub_type + ", vendor=" + vendor + ", model="
                + model + ", batch_num=" + batch_num + ", type_id=" + type_id
                + ", mac=" + mac + ", function_list=" + function_list + "]";
    }

}
