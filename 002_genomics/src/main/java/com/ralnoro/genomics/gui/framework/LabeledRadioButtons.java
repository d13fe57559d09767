package com.ralnoro.genomics.gui.framework;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 * Panel with the label on row 0 and the radio buttons on row 1, laid out in columns of up to four.
 * All buttons share one ButtonGroup, so at most one is selected at a time.
 */
public class LabeledRadioButtons extends JPanel {	
  private String _name    = ""; 
  private String _label   = "";
  private String _value   = ""; 
  private boolean _required = false;
  private Vector _options = null;
  private ButtonGroup group = new ButtonGroup();
  private JLabel _guilabel = null;

  /**********************************************************************
  * Constructs an LabeledRadioButtons with given field arguments.
  *
  * @param name        The name of the component.
  * @param label       The text of the label.
  * @param defaultValue The default value for the list
  * @param required     Required field flag
  * @param options      Vector of options for the list
  **********************************************************************/
  public LabeledRadioButtons(String name, String label, String defaultValue,
                             boolean required, Vector options)
  {
    // Both options and defaultValue must be non-null, because the constructor calls size() and
    // equals() on them. When defaultValue matches no option, or is empty, the first option is
    // selected. An empty options Vector leaves nothing selected.
    setAlignmentX(Component.LEFT_ALIGNMENT);
    int i = 0;


    /* set input fields */
    _name       = name;
    _label      = label;
    _value      = defaultValue;
    _required   = required;
    _options    = options;

    /* create label */
    _guilabel = new JLabel(_label);

    /* use GridBagLayout for label,text field placement */
    GridBagLayout gbl = new GridBagLayout();
    this.setLayout(gbl);
    GridBagConstraints gbc = new GridBagConstraints();

    gbc.gridx = 0;
    gbc.gridy = 0;
    gbc.anchor = GridBagConstraints.NORTHWEST;
    gbc.insets = new Insets(1, 12, 0, 0);
    gbl.setConstraints(_guilabel, gbc);
    this.add(_guilabel);

    /* create radio buttons panel */
    int numOptions = _options.size();
    // The cast to double matters: with 10 options, 10/4.0 = 2.5, which rounds up to 3 columns.
    // Integer division would give 2 columns and drop the last two options.
    double numPanels = (double) numOptions/4;
    double newNumPanels = Math.ceil(numPanels);
    int numpan = (int) newNumPanels;

     /* add dummy panels, if required */
    int counter = 0;
    int dummycounter = 0;
    int multipleOf4 = 4 * numpan;
    // These are the filler slots left in the last column. For example, 3 columns * 4 = 12 slots,
    // and 12 - 10 options = 2 fillers. The count is 0 when the number of options is a multiple of
    // four.
    int numberOfDummyPanels = multipleOf4 - numOptions;


    JPanel[] dummyPanels = null;
    JPanel dummyPanel = null;

    // A single filler uses dummyPanel and several use dummyPanels. The loop below reads whichever
    // one matches this count.
    if (numberOfDummyPanels == 1)
      dummyPanel = new JPanel();
    else if (numberOfDummyPanels != 0)
    {
      dummyPanels = new JPanel[numberOfDummyPanels];
      for (int b = 0; b < numberOfDummyPanels; b++)
        dummyPanels[b] = new JPanel();
    }


    String buttonName = "";
    JPanel radioPanel = new JPanel();

    for (i = 0; i < numpan; i++)
    {
      JPanel panels = new JPanel();
      /* use a box layout */
      panels.setLayout(new BoxLayout(panels, BoxLayout.Y_AXIS));

      // Options fill one column top to bottom before starting the next, so list order runs down,
      // then across.
      for (int j = 0; j < 4; j++)
      {
        /* create a radio button for each option */
        if (counter < numOptions)
        {
          buttonName = (String) _options.get(counter);
          JRadioButton rbutton = new JRadioButton(buttonName);
          group.add(rbutton);
          panels.add(rbutton);
          counter++;
        }
        else if (numOptions > 4)
        {
          /* if there are more than 4 radio buttons, and if the total number of
             radio buttons is not a multiple of 4, here is where we add dummy
             panels that will look like radio buttons. This assures that all
             panels will look like radio buttons and line up in a column */
          if (numberOfDummyPanels == 1)
          {
            // Each filler is about the height of one button row. Fillers are only added when there
            // are more than four options, because a single column needs no padding.
            dummyPanel.setPreferredSize(new Dimension(20, 23));
            panels.add(dummyPanel);
          }
          else if (numberOfDummyPanels != 0)
          {
            // This index never passes the array end, because the number of empty slots equals
            // numberOfDummyPanels.
            dummyPanels[dummycounter].setPreferredSize(new Dimension(20, 23));
            panels.add(dummyPanels[dummycounter]);
            dummycounter++;
          }
        }
      }
      /* add the radio button panel to the top panel */
      radioPanel.add(panels);
    }

    /* use GridBagLayout for radio buttons panel,text field placement */
    gbc = new GridBagConstraints();

    gbc.gridx = 0;
    gbc.gridy = 1;
    gbc.anchor = GridBagConstraints.NORTHWEST;
    gbc.insets = new Insets(8, 12, 0, 0);
    gbl.setConstraints(radioPanel, gbc);
    this.add(radioPanel);


    /* set the default value */
    if (!_value.equals(""))
    {
      /* if the set doesn't work and there are values, then just select the first one */
      if (!setSelectedItem(_value) && _options.size() > 0)
        setSelectedItem((String) _options.get(0));
    }
    else
    {
      /* if nothing was ever set for the value and there
         are options, then just select the first option */
      if (_options.size() > 0)
        setSelectedItem((String) _options.get(0));
    }
  }

  /**********************************************************************
  * Returns the name of the object.
  *
  * @return The name of the object passed on object construction
  **********************************************************************/
  public String getName() {
    return _name;
  }


/**********************************************************************
 * Sets the radio button selection specified by the argument.
 *
 * @param selectName   The name of the radio button to select
 *
 * @return boolean
 **********************************************************************/
  public boolean setSelectedItem(String selectName)
  {
    boolean found = false;

    // The match is exact and case-sensitive on the button text, and the scan stops at the first
    // match. If nothing matches, the current selection is unchanged and false is returned.
    // selectName must be non-null.
    Enumeration buttons = group.getElements();
    while (!found && buttons.hasMoreElements())
    {
      JRadioButton rb = (JRadioButton)buttons.nextElement();
      String buttonName = rb.getText();

      if (selectName.equals(buttonName))
      {
        rb.setSelected(true);
        found = true;
      }
    }

    return found;
  }


  /**********************************************************************
 * Gets the currently selected radio button name.
 *
 * @return The text of the selected radio button, or an empty string
 *         if none is selected
 **********************************************************************/
  public String getSelectedItem() {
    String selectedButtonName = "";

    // get the button element and loop through them only
    // checking for the selected one
    Enumeration buttons = group.getElements();
    boolean found = false;
    while (!found && buttons.hasMoreElements())
    {
      // The group allows at most one selected button, so the scan stops at the first one found.
      JRadioButton rb = (JRadioButton)buttons.nextElement();
      if (rb.isSelected())
      {
        selectedButtonName = rb.getText();
        found = true;   //--  exit
      }
    }

    return selectedButtonName;
  }

  /**********************************************************************
* This sets the enabled status of the component
*
* @param  enabled
**********************************************************************/
  public void setEnabled(boolean enabled, java.util.Vector varnames) {
    //--  get the button elements and enable or disable each of them
    Enumeration e = group.getElements();
    // Only the buttons change state; the label keeps its current state.
    while (e.hasMoreElements())
    {
      JRadioButton rbutton = (JRadioButton) e.nextElement();
      rbutton.setEnabled(enabled);
    }
  }


  /**********************************************************************
 * Does nothing for this component.
 *
 * @param focus       Set to true if focus is to be given
 *                    to the component.
 **********************************************************************/
   public void requestInFocus(boolean focus){
    }

    /**********************************************************************
   * SetLabelTextRequired.  This sets the text of the label to the passed value.
   *
   * @param label    The text to be displayed in the label.
   **********************************************************************/
    public void setLabelTextRequired(String label)
    {
      // Only the text changes; the label's colour is unchanged.
      _guilabel.setText(label);
    }


    public ButtonGroup getButtonGroup()
    {
      return(group);
    }


}
