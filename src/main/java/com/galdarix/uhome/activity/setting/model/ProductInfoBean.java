/*
 * Product record read from XML with the Simple framework. Each public field is bound to the child
 * element of the same name through @Element. Because strict is false, extra elements in the XML
 * are ignored. A toString override lists every field for logging.
 */
package com.galdarix.uhome.activity.setting.model;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name ="ProductInfoBean" ,strict = false)
public class ProductInfoBean {

    @Element(name="TypeName")
    public String TypeName;
    /**
     * The element text is converted to int. Non-numeric text makes deserialization fail, and a
     * present but empty element cannot supply a value.
     */
    @Element(name="TypeCode")
    public int TypeCode;
    @Element(name="BarCode")
    public String BarCode;
    @Element(name="BrandCode")
    public int BrandCode;
    @Element(name="CreateDate")
    public String CreateDate;
    @Element(name="Material_Code")
    public String Material_Code;
    @Element(name="BrandName")
    public String BrandName;
    @Element(name="Department")
    public String Department;
    /**
     * The element name is used exactly as spelled. The XML must contain Material_Descrition for
     * this required field to be found.
     */
    @Element(name="Material_Descrition")
    public String Material_Descrition;
    @Element(name="ClassCode")
    public int ClassCode;
    @Element(name="ServerName")
    public String ServerName;
    @Element(name="ClassName")
    public String ClassName;
    @Element(name="DepartmentName")
    public String DepartmentName;

    /**
     * String fields are quoted and int fields are not. An unset string prints as 'null', an unset
     * int as 0.
     */
    @Override
    public String toString() {
        return "ProductInfoBean{" +
                "TypeName='" + TypeName + '\'' +
                ", TypeCode=" + TypeCode +
                ", BarCode='" + BarCode + '\'' +
                ", BrandCode=" + BrandCode +
                ", CreateDate='" + CreateDate + '\'' +
                ", Material_Code='" + Material_Code + '\'' +
                ", BrandName='" + BrandName + '\'' +
                ", Department='" + Department + '\'' +
                ", Material_Descrition='" + Material_Descrition + '\'' +
                ", ClassCode=" + ClassCode +
                ", ServerName='" + ServerName + '\'' +
                ", ClassName='" + ClassName + '\'' +
                ", DepartmentName='" + DepartmentName + '\'' +
                '}';
    }

    public String getTypeName() {
        return TypeName;
    }

    /**
     * The setters write the same public fields the parser fills, so values set here and values
     * read from XML share one store.
     */
    public void setTypeName(String value) {
        this.TypeName = value;
    }

    public int getTypeCode() {
        return TypeCode;
    }

    public void setTypeCode(int value) {
        this.TypeCode = value;
    }

    public String getBarCode() {
        return BarCode;
    }

    public void setBarCode(String value) {
        this.BarCode = value;
    }

    public int getBrandCode() {
        return BrandCode;
    }

    public void setBrandCode(int value) {
        this.BrandCode = value;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String value) {
        this.CreateDate = value;
    }

    public String getMaterial_Code() {
        return Material_Code;
    }

    public void setMaterial_Code(String value) {
        this.Material_Code = value;
    }

    public String getBrandName() {
        return BrandName;
    }

    public void setBrandName(String value) {
        this.BrandName = value;
    }

    public String getDepartment() {
        return Department;
    }

    public void setDepartment(String value) {
        this.Department = value;
    }

    public String getMaterial_Descrition() {
        return Material_Descrition;
    }

    public void setMaterial_Descrition(String value) {
        this.Material_Descrition = value;
    }

    public int getClassCode() {
        return ClassCode;
    }

    public void setClassCode(int value) {
        this.ClassCode = value;
    }

    public String getServerName() {
        return ServerName;
    }

    public void setServerName(String value) {
        this.ServerName = value;
    }

    public String getClassName() {
        return ClassName;
    }

    public void setClassName(String value) {
        this.ClassName = value;
    }

    public String getDepartmentName() {
        return DepartmentName;
    }

    public void setDepartmentName(String value) {
        this.DepartmentName = value;
    }
}
