/*
 * Holds one accessory ingredient's name and dosage as plain strings; CookBook keeps a list of
 * these in cookbook_accessory_list.
 */
package com.hs.biz_kitchen.bean;

public class AccessoryCookBook {
 private String accessory_name;
 private String accessory_dosage;

 /**
  * Both values go through the setters, so any logic later added to a setter also runs at
  * construction.
  */
 public AccessoryCookBook(String accessory_name, String accessory_dosage) {
  setAccessory_name(accessory_name);
  setAccessory_dosage(accessory_dosage);
 }

 public String getAccessory_name() {
  return accessory_name;
 }

 public void setAccessory_name(String accessory_name) {
  this.accessory_name = accessory_name;
 }

 public String getAccessory_dosage() {
  return accessory_dosage;
 }

 public void setAccessory_dosage(String accessory_dosage) {
  this.accessory_dosage = accessory_dosage;
 }
}
