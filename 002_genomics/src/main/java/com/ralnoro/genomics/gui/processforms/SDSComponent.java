/*
 * Base panel for one parameter row of a ViewSDSDialog, built from an Input. The constructor copies
 * the Input's settings into protected fields and splits its comma-separated dependency, exclude
 * and option strings into vectors. It marks required labels with an asterisk and builds a help
 * button whose tooltip is a shortened description and which opens a HelpDialog. Subclasses such as
 * SDSComboBox add their own widgets through gbl and gbc. They also override getValue and
 * checkForUpdates, which here return the stored value or do nothing.
 */
package com.ralnoro.genomics.gui.processforms;

import com.ralnoro.genomics.analysis.Input;
import com.ralnoro.genomics.gui.framework.ImageHandler;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;

public class SDSComponent extends JPanel implements ActionListener
{
    /**
     * Row height in pixels; used as the fixed height for the minimum, preferred and maximum sizes
     * at the end of the constructor.
     */
    protected int					_htval 			= 	40;
    protected String 				_name 			= 	"";
    protected String				_label			=	"";
    protected String				_value			=	"";
    protected String				_defaultValue	=	"";
    protected String				_description	=	"";
    protected String				_options		=	"";
    protected String				_emptyValue		= 	"";
    protected String				_type			=	"";
    protected String				_isPath			=	"true";
    protected boolean				_sort			= 	false;
    protected int					_rows			=	4;
    protected boolean				_required 		= 	false;
    protected boolean				_editable		=	false;
    protected boolean				_disabled 		= 	false;
    protected JButton				helpButton 		= 	null;
    private   HelpDialog			helpdialog		= 	null;
    protected int					dlgwidth		=	400;
    protected GridBagLayout			gbl 			= 	null;
    protected GridBagConstraints	gbc 			= 	null;
    protected JPanel				emptypanel		= 	null;
    protected Vector				optionVector	= 	new Vector();
    protected ViewSDSDialog			_parent			= 	null;
    protected String				asterisk		= 	"* ";
    /**
     * Entries may end in "#value=<regex>", which SDSComboBox splits off to require a matching
     * value in the named parameter.
     */
    protected Vector				dependencyVector= 	new Vector();
    protected Vector				excludeVector	= 	new Vector();
    private   boolean				_isUpdating		= 	false;
    
	public SDSComponent(ViewSDSDialog parent, Input input, int htval)
	{
		_parent = parent;
		_htval = htval;
		setAlignmentX(LEFT_ALIGNMENT);
		gbl = new GridBagLayout();
		setLayout(gbl);
		
		// get dialog frame parent dialog width
		dlgwidth =_parent.getDialogwidth();
		
		_name = input.getName().trim();
		// Only a String value is taken; for any other value _value and _defaultValue stay "".
		Object checkValue = input.getValue();
		if (checkValue instanceof String)
		{
			_value = input.getValue();
			_defaultValue = _value;
		}
		_label = input.getLabel();
		// An empty label falls back to the parameter name.
		if (_label.equals(""))
		{
			_label = _name;
		}
		_isPath = input.getIspath();
		if (input.getSort().equalsIgnoreCase("true"))
		{
			_sort = true;
		}
		_type = input.getType();
       	helpdialog = new HelpDialog(input, _parent.getDialogwidth() - 80, _label);
       	
       	// get the dependencies seperated by a ',' - stored in vector for later reference
       	String dependencies = input.getDependency().trim();
       	if (!dependencies.equals(""))
       	{
       		// The limit of -1 keeps trailing empty entries, so "a,," adds "a" and two empty
       		// strings.
       		String[] splitDependencies = dependencies.split(",", -1);
       		for (int i=0; i<splitDependencies.length; i++)
       		{
       			// "_comma_" is turned back into "," only after splitting, so one entry can hold a
       			// comma: "x#value=1_comma_2,y" gives "x#value=1,2" and "y".
       			String dependency = splitDependencies[i].replaceAll("_comma_", ",");
       			dependency = dependency.trim();
				dependencyVector.add(dependency);
       		}
       	}
       	// get exclude items separated by a ',' - stored in a vector for later reference
       	String excludes = input.getExclude().trim();
       	if (!excludes.equals(""))
       	{
       		String[] splitExcludes = excludes.split(",", -1);
       		for (int i=0; i<splitExcludes.length; i++)
       		{
       			// Unlike dependencies and options, exclude names get no "_comma_" replacement.
       			excludeVector.add(splitExcludes[i].trim());
       		}
       	}
       	
       	// load the options vector - should be "," separated values
       	_options = input.getOptions();
		if (!_options.equals(""))
		{
			String[] splitOptions = _options.split(",", -1);
			for (int i=0; i<splitOptions.length; i++)
	       	{
				String option = splitOptions[i].replaceAll("_comma_", ",");
				optionVector.add(option.trim());
	       	}
		}
		
		if (input.getEditable() != null)
		{
			String editable = input.getEditable();
			if (editable.equalsIgnoreCase("true"))
			{
				_editable = true;
			}
		}

		if (input.getRows() != null)
		{
			String rows = input.getRows();
			if (!rows.equals(""))
			{
				// Text that is not an integer makes Integer.valueOf throw NumberFormatException
				// out of the constructor.
				_rows = Integer.valueOf(rows);
			}
		}
		
		// check for "Required"
		if (input.getRequired() != null)
		{
			String inputRequired = input.getRequired();
			if (inputRequired.equalsIgnoreCase("true"))
			{
				_required = true;
			}
		}
		
		// an asterisk does not need to be added to a parameter with dependencies.
		if ((_required == true) && (dependencyVector.size() <= 0))
		{
			_label = new StringBuffer().append(asterisk).append(_label).toString();
		}
		
		ImageIcon questionMark = ImageHandler.getImageIcon("tphelp.gif");
		helpButton = new JButton(questionMark);
		helpButton.setPreferredSize(new Dimension(20,20));
		helpButton.setMaximumSize(new Dimension(20,20));
		helpButton.setMinimumSize(new Dimension(20,20));
		helpButton.addActionListener(this);
		
		_description = input.getDescription().trim();
		String shortDescription = "";
		if (!_description.equals(""))
		{
			// A 45-character description becomes its first 30 characters plus "...", 33 characters
			// in all.
			if (_description.length() > 30)
			{
				shortDescription = _description.substring(0, 30).concat("...");
			}
			else
			{
				shortDescription = _description;
			}
		}

		helpButton.setToolTipText(shortDescription);
		
		emptypanel = new JPanel();
		// The 1x1 size lets this filler take only leftover space, through the weights a subclass
		// gives it.
		emptypanel.setPreferredSize(new Dimension(1,1));
		
		// Equal minimum, preferred and maximum sizes fix the row; with a dialog width of 400 and
		// _htval 40 it is 350 by 40.
		this.setMinimumSize(new Dimension(dlgwidth - 50, _htval));
		this.setPreferredSize(new Dimension(dlgwidth - 50, _htval));
		this.setMaximumSize(new Dimension(dlgwidth - 50, _htval));
	}
	
	public void actionPerformed(ActionEvent ae)
	{
		// Only clicks on the help button are handled; other sources are ignored.
		if (ae.getSource() == helpButton)
		{
			helpdialog.setVisible(true);
		}
	}
	
	public String getValue()
	{
		return _value;
	}
	
	public String getName()
	{
		return _name;
	}
	
	/**
	 * Empty by default; the parent calls this after a parameter changes, and subclasses override
	 * it to re-check excludes and dependencies.
	 */
	public void checkForUpdates(String parmname)
	{
	}
	
	public boolean getRequired()
	{
		return _required;
	}
	
	public String getDefaultValue()
	{
		return _defaultValue;
	}

	public boolean getDisabled()
	{
		return _disabled;
	}
	
	public void setDisabled(boolean disabled)
	{
		_disabled = disabled;
	}
	
	public String getEmptyValue()
	{
		return _emptyValue;
	}
	
	public String getType()
	{
		return _type;
	}
	
	public String getLabel()
	{
		return _label;
	}
	
	public void setIsUpdating(boolean update)
	{
		_isUpdating = update;
	}
	
	public boolean getIsUpdating()
	{
		return _isUpdating;
	}
	
	public int getDlgwidth()
	{
		return dlgwidth;
	}
	
	public boolean getEditable()
	{
		return _editable;
	}
	
	public String getIsPath()
	{
		return _isPath;
	}
}
