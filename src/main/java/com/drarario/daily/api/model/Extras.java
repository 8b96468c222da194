/*
 * Plain mutable holder for an optional number, text, label and flag, each with a getter and
 * setter; the boxed types let any value stay null, so callers must check before unboxing Integer
 * or Boolean.
 */
package com.drarario.daily.api.model;

public class Extras {

    public Integer number;
    public String text;
    public String label;
    public Boolean flag;

    public Integer getNumber() {
        return number;
    }

    public void setNumber(Integer number) {
        this.number = number;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public Boolean getFlag() {
        return flag;
    }

    public void setFlag(Boolean flag) {
        this.flag = flag;
    }

}
