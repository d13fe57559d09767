/*
 * Serializable holder for one input's range: five string fields, each set and read through its own
 * getter and setter, which store and return the text as given without parsing it.
 */
package com.ralnoro.genomics.analysis;

import java.io.Serializable;

/**
 * The bounds, ticks and value domain of a slider or spinner input.
 * Unset values are empty strings.
 */

public class Range implements Serializable {
    /**
     * The setters accept any text, so min and max are never compared or checked as numbers.
     */
    private String min;
    private String max;
    private String minortick;
    private String majortick;
    private String domain;

    /**
     * Filling every field with an empty string means a getter returns null only after a setter has
     * been passed null.
     */
    public Range() {
      min = "";
      max = "";
      minortick = "";
      majortick = "";
      domain = "";
    }

    public String getMin() {
        return min;
    }

    public void setMin(String min) {
        this.min = min;
    }

    public String getMax() {
        return max;
    }

    public void setMax(String max) {
        this.max = max;
    }

    public String getMinortick() {
        return minortick;
    }

    public void setMinortick(String minortick) {
        this.minortick = minortick;
    }

    public String getMajortick() {
        return majortick;
    }

    public void setMajortick(String majortick) {
        this.majortick = majortick;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }
}
