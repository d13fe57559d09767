/*
 * Serializable holder for a panel's name and the Input objects added to it, kept in the order
 * addChild was called, duplicates included.
 */
package com.ralnoro.genomics.analysis;

import java.io.Serializable;
import java.util.Vector;

/**
 * A named group of inputs in the Dialog.
 */

public class SDSPanel implements Serializable {
    private String name;
    private Vector children;

    public SDSPanel() {
      name = "";
      children = new Vector();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the panel's own Vector, so changes a caller makes to it change the panel.
     */
    public Vector getChildren() {
        return children;
    }

    public void addChild(Input input) {
        children.add(input);
    }
}
