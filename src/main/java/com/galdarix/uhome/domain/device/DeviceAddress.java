package com.galdarix.uhome.domain.device;

/**
 * Where a device stands: country, province, city and district.
 */
public class DeviceAddress extends BaseModel {

	private static final long serialVersionUID = 3954263197452139872L;

	private String cityCode;
	private String cityName;
	private String cityEName;
	private String districtName;
	private String provinceName;
	private String countryName;

	public String getCityCode() {
		return cityCode;
	}

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public String getCityEName() {
		return cityEName;
	}

	public void setCityEName(String cityEName) {
		this.cityEName = cityEName;
	}

	public String getDistrictName() {
		return districtName;
	}

	public void setDistrictName(String districtName) {
		this.districtName = districtName;
	}

	public String getProvinceName() {
		return provinceName;
	}

	public void setProvinceName(String provinceName) {
		this.provinceName = provinceName;
	}

	public String getCountryName() {
		return countryName;
	}

	public void setCountryName(String countryName) {
		this.countryName = countryName;
	}

}
