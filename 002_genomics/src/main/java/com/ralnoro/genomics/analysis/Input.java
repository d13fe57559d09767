/*
 * Serializable bean describing one input field. Most of its attributes are strings, including the
 * flags editable, hidden, ispath and sort, which hold "true" or "false" as text, and rows, which
 * holds a number as text. The no-arg constructor gives every string field a non-null value, so
 * getters return non-null until a setter is passed null. It also carries an optional Range and
 * ItemID, and a value-relevance code that starts as Argument.SERVER_SIDE.
 */
package com.ralnoro.genomics.analysis;

import java.io.Serializable;

public class Input implements Serializable {
    private String name;
    private String label;
    private String type;
    private String value;
    private String options;
    private String dependency;
    private String required;
    private String description;
    private String exclude;
    private String editable;
    private String rows;
    private String hidden;
    private String ispath;
    private String sort;
    private String excludegroups;
    /**
     * The only real boolean field; it starts false.
     */
    private boolean found;
    /**
     * range and _itemID start null and stay null until set, so callers must check them before use.
     */
    private Range range;

    private ItemID _itemID;
    /**
     * A primitive int, unlike Argument's Integer, so it can never be null and starts as
     * SERVER_SIDE (1).
     */
    private int _valueRelevance;
    /**
     * The default "allfiles" is not equal to Argument's default "ALL_FILES".
     */
    private String filter;

    public Input() {
      name = "";
      label = "";
      type = "";
      value = "";
      options = "";
      dependency = "";
      required = "";
      description = "";
      exclude = "";
      // Flag defaults are strings, so testing one needs "true".equals(...) or Boolean.parseBoolean
      // rather than a boolean check.
      editable = "false";
      // Text, not a number; Integer.parseInt turns the default "4" into 4.
      rows = "4";
      hidden = "false";
      // ispath is the only flag whose default is "true".
      ispath = "true";
      sort = "false";
      excludegroups = "";
      found = false;
      range = null;
      _itemID = null;
      _valueRelevance = Argument.SERVER_SIDE;
      filter = "allfiles";
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getOptions() {
        return options;
    }

    public void setOptions(String options) {
        this.options = options;
    }

    public String getDependency() {
        return dependency;
    }

    public void setDependency(String dependency) {
        this.dependency = dependency;
    }

    public String getRequired() {
        return required;
    }

    public void setRequired(String required) {
        this.required = required;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getExclude() {
        return exclude;
    }

    public void setExclude(String exclude) {
        this.exclude = exclude;
    }

    public boolean getFound() {
        return found;
    }

    public void setFound(boolean found) {
        this.found = found;
    }

    public Range getRange() {
        return this.range;
    }

    public void setRange(Range range) {
        this.range = range;
    }

    public ItemID getItemID() {
        return _itemID;
    }

    public void setItemID(ItemID id) {
        _itemID = id;
    }

    public int getValueRelevance() {
        return _valueRelevance;
    }

    public void setValueRelevance(int valueRelevance) {
        _valueRelevance = valueRelevance;
    }
    /**
     * Unboxes the argument, so a null Integer throws NullPointerException and the stored int is
     * left unchanged.
     */
    public void setValueRelevance(Integer valueRelevance) {
        _valueRelevance = valueRelevance.intValue();
    }
    public String getFilter() {
        return filter;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public String getEditable() {
        return editable;
    }

    public void setEditable(String editable) {
        this.editable = editable;
    }

    public String getRows() {
        return rows;
    }

    public void setRows(String rows) {
        this.rows = rows;
    }

    public String getHidden() {
        return hidden;
    }

    public void setHidden(String hidden) {
        this.hidden = hidden;
    }

    public String getIspath() {
        return ispath;
    }

    public void setIspath(String ispath) {
        this.ispath = ispath;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getExcludegroups() {
        return excludegroups;
    }

    public void setExcludegroups(String excludegroups) {
        this.excludegroups = excludegroups;
    }
}
