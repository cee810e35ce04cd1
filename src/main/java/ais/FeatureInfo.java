/*
 * Serializable record of one feature: six text fields plus a map from attribute name to a list of
 * values, with plain getters and setters.
 */
package ais;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class FeatureInfo
    implements Serializable
{
  public HashMap<String, ArrayList<String>> attributes = new HashMap<>();
  public String address;
  public String kind;
  public String category;
  public String code;
  public String name;
  public String note;

  public FeatureInfo() {
    //nop
  }

  /**
   * A null list is ignored rather than stored, so this method never maps a name to null. An
   * existing name is replaced, not merged.
   */
  public void putAttribute(String name, ArrayList<String> values) {
    if (values == null) {
      return;
    }

    attributes.put(name, values);
  }

  public String getAddress() {
    return address;
  }

  public String getNote() {
    return note;
  }

  public String getKind() {
    return kind;
  }

  /**
   * Returns the live map, so changes made through it show up in this object.
   */
  public HashMap<String, ArrayList<String>> getAttributes() {
    return this.attributes;
  }

  public String getCode() {
    return code;
  }

  public String getCategory() {
    return category;
  }

  public String getName() {
    return name;
  }

  public void setAddress(String address) {
    this.address = address;
  }

  public void setNote(String note) {
    this.note = note;
  }

  public void setKind(String kind) {
    this.kind = kind;
  }

  /**
   * Takes a raw HashMap and keeps it as is without checking element types; later putAttribute
   * calls write into that same map.
   */
  public void setAttributes(HashMap attributes) {
    this.attributes = attributes;
  }

  public void setCode(String code) {
    this.code = code;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setCategory(String category) {
    this.category = category;
  }
}
