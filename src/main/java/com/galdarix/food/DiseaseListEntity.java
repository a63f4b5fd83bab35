/*
 * Plain holder for one disease record made only of string fields, each read and written through a
 * matching getter and setter. No validation or conversion happens, so whatever strings a caller or
 * mapper supplies, null included, come back unchanged.
 */
package com.galdarix.food;

public class DiseaseListEntity {

	private String delFlag;  //String 
	private String diseaseCode; //String 
	private String diseaseLxxz; //String 
	private String diseaseName; //String 
	private String diseaseSClsss; //String 
	private String diseaseXbxz; //String 
	private String diseaseZjm; //String 
	/**
	 * The identifier is a string too, so compare ids with equals rather than ==.
	 */
	private String id;  //String
	
	
	public String getDelFlag() {
		return delFlag;
	}
	public void setDelFlag(String delFlag) {
		this.delFlag = delFlag;
	}
	public String getDiseaseCode() {
		return diseaseCode;
	}
	public void setDiseaseCode(String diseaseCode) {
		this.diseaseCode = diseaseCode;
	}
	public String getDiseaseLxxz() {
		return diseaseLxxz;
	}
	public void setDiseaseLxxz(String diseaseLxxz) {
		this.diseaseLxxz = diseaseLxxz;
	}
	public String getDiseaseName() {
		return diseaseName;
	}
	public void setDiseaseName(String diseaseName) {
		this.diseaseName = diseaseName;
	}
	public String getDiseaseXbxz() {
		return diseaseXbxz;
	}
	public void setDiseaseXbxz(String diseaseXbxz) {
		this.diseaseXbxz = diseaseXbxz;
	}
	public String getDiseaseZjm() {
		return diseaseZjm;
	}
	public void setDiseaseZjm(String diseaseZjm) {
		this.diseaseZjm = diseaseZjm;
	}

	
	
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	

	
	
	
}
