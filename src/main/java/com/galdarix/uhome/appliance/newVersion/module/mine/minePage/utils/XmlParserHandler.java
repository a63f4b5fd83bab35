package com.galdarix.uhome.appliance.newVersion.module.mine.minePage.utils;

import com.galdarix.uhome.appliance.newVersion.module.mine.minePage.bean.CityModel;
import com.galdarix.uhome.appliance.newVersion.module.mine.minePage.bean.ProvinceModel;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * SAX handler for the province/city asset: each province element and each city element inside it
 * carries its name in the attribute "name".
 */
public class XmlParserHandler extends DefaultHandler {

    private List<ProvinceModel> provinceList = new ArrayList<ProvinceModel>();
    private ProvinceModel provinceModel;

    public List<ProvinceModel> getDataList() {
        return provinceList;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        if ("province".equals(qName)) {
            provinceModel = new ProvinceModel();
            provinceModel.setName(attributes.getValue("name"));
            provinceModel.setCityList(new ArrayList<CityModel>());
        } else if ("city".equals(qName) && provinceModel != null) {
            CityModel cityModel = new CityModel();
            cityModel.setName(attributes.getValue("name"));
            provinceModel.getCityList().add(cityModel);
        }
    }

    @Override
    public void endElement(String uri, String localName, String qName) {
        if ("province".equals(qName)) {
            provinceList.add(provinceModel);
            provinceModel = null;
        }
    }
}
