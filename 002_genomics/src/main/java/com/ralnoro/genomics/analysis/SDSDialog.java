package com.ralnoro.genomics.analysis;

import java.io.Serializable;
import java.util.Vector;

/**
 * The dialog described by a process's XML file: its size, layout and
 * description, the inputs placed directly on it and its panels.
 * Width, height, layout and description stay null when the file
 * does not give them.
 */

public class SDSDialog implements Serializable {
    private String name;
    private String width;
    private String height;
    private String layout;
    private String description;
    private Vector children;
    private Vector panels;

    public SDSDialog() {
      name = "";
      width = null;
      height = null;
      layout = null;
      description = null;
      children = new Vector();
      panels = new Vector();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getLayout() {
        return layout;
    }

    public void setLayout(String layout) {
        this.layout = layout;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Vector getChildren() {
        return children;
    }

    public void addChild(Input input) {
        children.add(input);
    }

    public Vector getPanels() {
        return panels;
    }

    public void addPanel(SDSPanel panel) {
        panels.add(panel);
    }
}
