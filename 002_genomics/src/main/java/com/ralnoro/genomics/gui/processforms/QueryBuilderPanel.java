/*
 * Builds a query string in a text area from three lists: variables, operators and values.
 * setListData fills the variable list. Clicking a variable loads that column's unique values for
 * the dataset named by datasetPath, using the server-path or warehouse route chosen by setIspath.
 * Two parallel models hold each value's raw form and its displayed form. Double-clicking any list
 * entry appends a space and the entry to the query, which getValue returns. The dataset path and
 * path flag must be set before a variable is clicked, because refreshValueList reads them on every
 * load.
 */
package com.ralnoro.genomics.gui.processforms;

import com.ralnoro.genomics.gui.framework.DNDList;
import com.ralnoro.genomics.gui.framework.DNDTextArea;
import com.ralnoro.genomics.gui.framework.ServerExceptionHandler;
import com.ralnoro.genomics.gui.warehouse.GuiConsts;
import com.ralnoro.genomics.warehouse.GDWApplicationInterface;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.text.MessageFormat;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListModel;
import javax.swing.ListSelectionModel;
import javax.swing.border.EtchedBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 *
 * Panel that lets a user build a query from lists of
 * variables, operators and values.  Double-clicking an entry
 * appends it to the query text area.  It uses GridBagLayout
 * to align the components.
 *
 */

public class QueryBuilderPanel extends JPanel implements
		GuiConsts
{

	private Cursor _waitCursor;
	/**
	 * Restored by onSearch.
	 */
	private Cursor _defaultCursor;
	
	private DefaultListModel _listModel;
	/**
	 * Model shown in the value list: the formatted value when valueCB is ticked, else the raw
	 * value.
	 */
	private DefaultListModel _listModelAssoc;
	/**
	 * Holds the raw value for each row of _listModelAssoc at the same index. refreshValueList
	 * fills both in one loop so the indexes line up, and ValueMouseListener relies on that to
	 * append the raw value for the clicked row.
	 */
	private DefaultListModel _unformattedListModelAssoc;
	private DNDList _variableList;
	private DNDList _operatorList;
	private DNDList _valueList;
	private GridBagLayout _outerGbl;
	private JPanel _outerPanel;
	private JScrollPane _varScrollPane;
	private JScrollPane _valueScrollPane;
	private JScrollPane _operatorScrollPane;

	private JCheckBox valueCB;

	private String _whereClause;
	protected DNDTextArea _searchArea;
	
	private GDWApplicationInterface _gdwApp = null;
	
	private JButton _clearButton;
	
	
	/**
	 * Passed to both the existence check and the unique-value fetch in refreshValueList; empty
	 * until setDatasetPath is called.
	 */
	private String datasetPath = "";
	
	public static final String COMMA_STR  = ",";
	public static final String AND_STR    = "AND";
	public static final String OR_STR     = "OR";
	public static final String CONTAINS_STR = "CONTAINS";
	public static final String IN_STR     = "IN";
	public static final String NOT_STR    = "NOT";
	public static final String EQ_STR     = "EQ";
	public static final String GT_STR     = "GT";
	public static final String LT_STR     = "LT";
	public static final String GE_STR     = "GE";
	public static final String LE_STR     = "LE";
	
	private SDSQueryBuilder _sdsQB = null;
	private String _name = "";
	private String _label = "";
	private String _value="";
	private boolean _required=false;
	private boolean _editable=false;
	/**
	 * Picks how refreshValueList checks that the dataset exists: true asks the genomics server for
	 * a file, false asks the warehouse for a dataset. It is also sent to the warehouse as 1 or 0
	 * through isPath().
	 */
	private boolean _isPath=true;
	private boolean _sort=true;
	
	private ViewSDSDialog  _parent=null;


  public QueryBuilderPanel(
    ViewSDSDialog parent,
	SDSQueryBuilder sdsQB,
    String name, 
    String label,
    String value,
    boolean required,
    boolean editable,
    boolean sort
  ) {
	 
	 	_parent = parent;
	 	// The parent and its genomics app are used right away, so parent must not be null.
	 	_gdwApp = _parent.getGenomicsApp().getgdwApp();
	 	
	 	_sdsQB = sdsQB;
	 	_name = name;
	 	_label = label;
	 	_value = value;
	 	_required=required;
	 	_editable = editable;
	 	_sort = sort;
	 	
	 	// Sizes grow with the dialog width. For a width of 750: leftoverwidth is 400, leftover is
	 	// 400/2 - 30 = 170, the query area becomes 370 wide and each of the variable and value
	 	// lists 265. Widths under 290 make leftover negative and shrink the lists below their base
	 	// size.
	 	int leftoverwidth = parent.getDialogwidth()- 350;
	 	int leftover = (int)Math.floor(leftoverwidth/2)-30;
	  
		//Create the bottom panel, which holds all the query controls.
		JPanel bottomPanel = new JPanel();
	
		_waitCursor = new Cursor(Cursor.WAIT_CURSOR);
		_defaultCursor = new Cursor((Cursor.DEFAULT_CURSOR));
		
		new EtchedBorder(EtchedBorder.RAISED);
	    
	    Dimension buttonSize = new Dimension(69, 25);
	    
		//Create Clear button
	    _clearButton = new JButton(RB.getStringResource("Clear.txt"));
		_clearButton.setPreferredSize(buttonSize);
		_clearButton.addActionListener(
	    	new ActionListener(){
	    		public void actionPerformed(ActionEvent e) {
					onClear();               
	    		}
	    	}
	    );
		
		//Set up labels
		JLabel operatorLab = new JLabel("Operators");
	    JLabel searchAreaLab = new JLabel("Query");
		
		//Initialize TextArea
		
		_searchArea = new DNDTextArea();
		Dimension searchDM = new Dimension(200+leftover, 60);
		_searchArea.setMinimumSize(searchDM);
		_searchArea.setLineWrap(true);
		_searchArea.setWrapStyleWord(true);
		// Starts the query with the value given to the constructor, so an existing query is shown
		// for editing.
		_searchArea.setText(_value);
		JScrollPane searchSP = new JScrollPane(_searchArea);
		searchSP.setPreferredSize(searchDM);
		searchAreaLab.setLabelFor(_searchArea);
		
		JLabel variableLab = new JLabel("Variables");
		//Initialize Variable List
		_variableList = new DNDList();
		// Single selection, because the listeners read only getSelectedValue.
		_variableList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		_listModel = new DefaultListModel();
	    _variableList.setModel(_listModel);
	    _variableList.addMouseListener (new VariableMouseListener());
	    
	    Dimension varListDM = new Dimension(95+leftover,80);
	    _variableList.setMinimumSize(varListDM);
	    _varScrollPane = new JScrollPane(_variableList);
	    _varScrollPane.setPreferredSize(varListDM);
	    variableLab.setLabelFor(_variableList);
	    
	    //Listen for when the selection changes.
	    ListSelectionModel rowSM = _variableList.getSelectionModel();
	    // When a new variable is selected, the displayed values of the old variable are removed.
	    // The click listener then reloads values for the new one.
	    rowSM.addListSelectionListener(
	    	new ListSelectionListener(){
	    		public void valueChanged(ListSelectionEvent e) {
	    			//Ignore extra messages.
					if (e.getValueIsAdjusting()) return;
	    			
					Object selected = _variableList.getSelectedValue();
		    		//Empty value list every time we select a new variable.
					ListModel lm = _valueList.getModel();
					// The cast holds because only DefaultListModel instances are ever set on
					// _valueList.
					DefaultListModel dlm = (DefaultListModel)lm;
					dlm.clear(); 
				 }
			}
	    );
	    
	    //Initialize ValueList
		JLabel valueLab = new JLabel("Values");
		_valueList = new DNDList();
		_listModelAssoc = new DefaultListModel();
		_unformattedListModelAssoc = new DefaultListModel();
	    _valueList.setModel(_listModelAssoc);
	    _valueList.addMouseListener (new ValueMouseListener());
	    Dimension valListDM = new Dimension(95+leftover,80);
		_valueList.setMinimumSize(valListDM);
  		_valueScrollPane = new JScrollPane(_valueList);
	    _valueScrollPane.setPreferredSize(valListDM);
  		valueLab.setLabelFor(_valueList);
    
    	// Ticked by default. Toggling it reloads the values of the selected variable, so the
    	// display switches between formatted and raw forms at once.
    	valueCB = new JCheckBox("Show Formatted Values",true);
    	valueCB.addActionListener(
    	  new ActionListener(){
    		public void actionPerformed(ActionEvent ae){
    		  Object selected = _variableList.getSelectedValue();
				if (selected !=null) {		
					refreshValueList(selected.toString().trim());
				}
			}
    	}
    	);
	    ListSelectionModel colSM = _valueList.getSelectionModel();
	    
		//Initialize Operator List
		String[] operators = {AND_STR, OR_STR, CONTAINS_STR, IN_STR,
				   "(",
				   ")",
				   COMMA_STR,
				   NOT_STR,
				   EQ_STR,
				   GT_STR,
				   LT_STR,
				   GE_STR,
				   LE_STR};
		
		_operatorList = new DNDList();
		DefaultListModel operatorModel = new DefaultListModel();
		
		// Operators appear in the order of the array above.
		for (int ii=0, size = operators.length; ii<size; ii++) {
			operatorModel.addElement(operators[ii]);
		}
				    
	    _operatorList.setModel(operatorModel);
	    Dimension operListDM = new Dimension(80,80);
	    _operatorList.setMinimumSize(operListDM);
	    _operatorScrollPane = new JScrollPane(_operatorList);
	    _operatorScrollPane.setPreferredSize(operListDM);
	    _operatorList.addMouseListener (new OperatorMouseListener());
    	
	    GridBagLayout gblBot = new GridBagLayout();
	    // The panel itself uses _outerGbl to hold bottomPanel. All the controls sit in bottomPanel
	    // under gblBot.
	    _outerGbl = new GridBagLayout();
		GridBagConstraints gbc;
	    
		bottomPanel.setLayout(gblBot);
		setLayout(_outerGbl);
	      
	   	// Grid for bottomPanel: column 0 holds variables, column 1 operators, and column 2 values.
	   	// The values pane spans three columns. The query label and area take rows 4 to 6, and the
	   	// checkbox and Clear button share row 7.
	   	gbc = new GridBagConstraints();
	    //bottomPanel controlPanel arrangement
	    JLabel queryLabel = new JLabel(_label);
	    gbc.gridx = 0;
	    gbc.gridy = 0;
	    gbc.weightx = 1.0;
	    gbc.weighty = 1.0;
	    gbc.anchor = gbc.NORTHWEST;    
	    gblBot.setConstraints(queryLabel, gbc);
	    bottomPanel.add(queryLabel);
		
		gbc = new GridBagConstraints();
		gbc.gridx=0;
		gbc.gridy=1;
		gbc.weightx=1.0;
		gbc.weighty=1.0;
		gbc.anchor = gbc.NORTHWEST;		
		gblBot.setConstraints(variableLab,gbc);
		bottomPanel.add(variableLab);
		
		gbc = new GridBagConstraints();
		gbc.gridx=0;
		gbc.gridy=2;
		gbc.weightx=1.0;
		gbc.weighty=1.0;
		gbc.gridheight=2;
		gbc.anchor = gbc.NORTHWEST;		
		gblBot.setConstraints(_varScrollPane,gbc);
		bottomPanel.add(_varScrollPane);
		
		gbc = new GridBagConstraints();
		gbc.gridx=1;
		gbc.gridy=1;
		gbc.weightx=1.0;
		gbc.weighty=1.0;
		gbc.anchor = gbc.NORTHWEST;	
		gbc.insets = new Insets(6,6,0,6);	
		gblBot.setConstraints(operatorLab,gbc);
		bottomPanel.add(operatorLab);
		
		gbc = new GridBagConstraints();
		gbc.gridx=1;
		gbc.gridy=2;
		gbc.weightx=1.0;
		gbc.weighty=1.0;
		gbc.gridheight=2;
		gbc.anchor = gbc.NORTHWEST;	
		gbc.insets = new Insets(1,6,0,6);
		gblBot.setConstraints(_operatorScrollPane,gbc);
		bottomPanel.add(_operatorScrollPane);
		
		gbc = new GridBagConstraints();
		gbc.gridx=2;
		gbc.gridy=1;
		gbc.weightx=1.0;
		gbc.weighty=1.0;
		gbc.anchor = gbc.NORTHWEST;	
		gbc.insets = new Insets(6,6,0,0);
		gblBot.setConstraints(valueLab,gbc);
		bottomPanel.add(valueLab);
		
		gbc = new GridBagConstraints();
		gbc.gridx=0;
		gbc.gridy=7;
		gbc.weightx=1.0;
		gbc.weighty=1.0;
		gbc.anchor = gbc.NORTHWEST;	
		gblBot.setConstraints(valueCB,gbc);
		bottomPanel.add(valueCB);
		
		gbc = new GridBagConstraints();
		gbc.gridx=2;
		gbc.gridy=2;
		gbc.weightx=1.0;
		gbc.weighty=1.0;
		gbc.gridheight=2;
		// A width of 3 lets the values pane cover columns 2 to 4, lining up with the query area,
		// which spans 5 columns from column 0.
		gbc.gridwidth=3;
		gbc.anchor = gbc.NORTHWEST;	
		gbc.insets = new Insets(1,6,0,0);
		gblBot.setConstraints(_valueScrollPane,gbc);
		bottomPanel.add(_valueScrollPane);
		
		gbc = new GridBagConstraints();
		gbc.gridx=0;
		gbc.gridy=4;
		gbc.weightx=1.0;
		gbc.weighty=1.0;
		gbc.gridwidth = 1;
		gbc.anchor = gbc.NORTHWEST;
		gblBot.setConstraints(searchAreaLab,gbc);
		bottomPanel.add(searchAreaLab);
		
		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 5;
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.gridwidth = 5;
		gbc.gridheight = 2;
		// Stretches the query area across all five columns.
		gbc.fill = gbc.HORIZONTAL;
		gbc.anchor = gbc.NORTHWEST;
		gblBot.setConstraints(searchSP,gbc);
		bottomPanel.add(searchSP);
		
		
		gbc = new GridBagConstraints();
		gbc.gridx=4;
		gbc.gridy=7;
		gbc.anchor = gbc.NORTHEAST;		
		gbc.insets = new Insets(4,5,0,0);
		gblBot.setConstraints(_clearButton,gbc);
		bottomPanel.add(_clearButton);
		
		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.anchor = gbc.NORTHWEST;	
		_outerGbl.setConstraints(bottomPanel, gbc);
		this.add(bottomPanel);
		
  }

	/**
	 * Empties the query text and resets _whereClause. It also clears both list selections and the
	 * displayed values, leaving the variables loaded.
	 */
	protected void onClear() {
		int len = (_searchArea.getText()).length();
		// Replacing the range from 0 to the full length empties the text area.
		_searchArea.replaceRange("", 0, len);
		_whereClause = "";
		_operatorList.clearSelection();
		_variableList.clearSelection();
		_listModelAssoc.clear();
		this.repaint();
	}

	/**
	 * Only puts the default cursor back.
	 */
	public void onSearch() {

		setCursor(_defaultCursor);
		
	}
	
	//Reset the list each time we select a new table.
	private void refreshVarList(){
		if (_listModel==null) {
			_listModel = new DefaultListModel();
		}
		else {
			_listModel.clear();
		}
		if (_listModelAssoc!=null) {
			_listModelAssoc.clear();
			_unformattedListModelAssoc.clear();
		}
		_operatorList.clearSelection();
	}
	
	//Reload the value list with the unique values of the given variable.
	private void refreshValueList(String varName){
		if (_listModelAssoc==null) {
			_listModelAssoc = new DefaultListModel();
			_unformattedListModelAssoc = new DefaultListModel();
		}
		else {
			_listModelAssoc.clear();
			_unformattedListModelAssoc.clear();
		}
		
		String[][] valueArray=null;
		try {
			boolean filefound = false;
			
			if (_isPath) {
				filefound = _parent.getGenomicsApp().getGenomicsServer().fileExistsOnServer(getDatasetPath());
			}
			else {
				filefound = _gdwApp.PMR_DoesDatasetExist(getDatasetPath());
			}
			
			if (filefound) {
				// isPath() converts the path flag to the 1 or 0 this call expects.
				valueArray = _gdwApp.PMR_GetUniqueColumnValues(getDatasetPath(),isPath(),varName);      
				int arraysize = valueArray.length;
				if (arraysize>0){
				  for (int kk=0; kk<arraysize; kk++) {
				  	_unformattedListModelAssoc.addElement(valueArray[kk][0]);
				  	if (valueCB.isSelected()) {
			  			if (valueArray[kk].length > 1) {
			  				_listModelAssoc.addElement(valueArray[kk][1]);
			  			}
			  			else {
			  				_listModelAssoc.addElement(valueArray[kk][0]);
			  			}
				  	}
				  	else {
				  		_listModelAssoc.addElement(valueArray[kk][0]);
				  	}
				  } 
				}
			}
			// Re-points the list at the model, needed when the field was recreated above.
			_valueList.setModel(_listModelAssoc);
		} catch (Exception ex) {
      ex.printStackTrace(); 
      ServerExceptionHandler.handleException(ex);
		}
	}
	
	/**
	 * A single click on a variable loads its values. A double click also appends the variable name
	 * to the query.
	 */
	private class VariableMouseListener implements MouseListener {
	
		VariableMouseListener(){
		}
		public void mousePressed(MouseEvent e) {
		}
		public void mouseReleased(MouseEvent e) {
		}
		public void mouseEntered(MouseEvent e) {
		}
		public void mouseExited(MouseEvent e) {
		}
		public void mouseClicked(MouseEvent e) {
			
			Object selected = _variableList.getSelectedValue();
			
		    if (selected !=null) {	
		    	if (e.getClickCount() == 2) {
			    	refreshValueList(selected.toString().trim());
			    	
			    	Object args[] = {" ",selected.toString().trim()};
			    	// The pattern "{0}{1}" with a leading " " argument puts one space before the
			    	// appended text. For example, double-clicking AGE, then GT, then a value of 30
			    	// builds " AGE GT 30".
			    	String strToAppend = MessageFormat.format("{0}{1}",args);
			    	_searchArea.append(strToAppend);
				}
				else {
					refreshValueList(selected.toString().trim());
				}
				
				// Redraws the panel so the reloaded value list shows.
				QueryBuilderPanel.this.repaint();
			}
		}
	}
	
	/**
	 * Double-clicking a value appends its raw form from _unformattedListModelAssoc, so the query
	 * gets the raw value even when the formatted one is displayed.
	 */
	private class ValueMouseListener implements MouseListener {
		
		ValueMouseListener(){
		}
		public void mousePressed(MouseEvent e) {
		}
		public void mouseReleased(MouseEvent e) {
		}
		public void mouseEntered(MouseEvent e) {
		}
		public void mouseExited(MouseEvent e) {
		}
		public void mouseClicked(MouseEvent e) {
			
			if (e.getClickCount() == 2) {
				Object selected = _valueList.getSelectedValue();
			    int selectedIndex = _valueList.getSelectedIndex();
		    	
			    // An index of -1 means nothing is selected, so nothing is appended.
			    if (selectedIndex > -1) {
			    	Object unformattedSelection = _unformattedListModelAssoc.get(selectedIndex); //get unformatted value
			    	if (unformattedSelection != null) {
			    		
			    		Object args[] = {" ",unformattedSelection.toString().trim()};
			    		String strToAppend = MessageFormat.format("{0}{1}",args);
			    		_searchArea.append(strToAppend);
			    	}
			    }
		    
			}
		}
	}
	
	/**
	 * Double-clicking an operator appends it, with a leading space, to the query.
	 */
	private class OperatorMouseListener implements MouseListener {
		
		OperatorMouseListener(){
		}
		public void mousePressed(MouseEvent e) {
		}
		public void mouseReleased(MouseEvent e) {
		}
		public void mouseEntered(MouseEvent e) {
		}
		public void mouseExited(MouseEvent e) {
		}
		public void mouseClicked(MouseEvent e) {
		    
			if (e.getClickCount() == 2) {
				Object selected = _operatorList.getSelectedValue();
		    		    
			    Object args[] = {" ",selected.toString().trim()};
			    String strToAppend = MessageFormat.format("{0}{1}",args);
			    _searchArea.append(strToAppend);
			
			}
		}
	}
	
	/**
	 * Returns the query text as built or typed, including the leading space that each append adds.
	 */
	public String getValue(){
		return _searchArea.getText();
	}
	
	/**
	 * Replaces the variable entries with the Strings in varList; an element that is not a String
	 * throws ClassCastException. Values loaded for an earlier variable are left in place.
	 */
	public void setListData (Vector varList){
		
		if (_listModel==null) {
			_listModel = new DefaultListModel();
		}
		else {
			_listModel.clear();
		}
		String varname;
		for (int j = 0; j<varList.size(); j++) {
			varname = (String)varList.get(j);
			_listModel.addElement(varname);
		}
		_variableList.repaint();
		this.repaint();
	}
	
	public String getDatasetPath() {
		return datasetPath;
	}
	
	/**
	 * Set this before any variable is clicked so refreshValueList checks and queries the intended
	 * dataset.
	 */
	public void setDatasetPath(String datasetPath) {
		this.datasetPath = datasetPath;
	}
	
	/**
	 * Returns 1 for a server file path and 0 for a warehouse dataset, the numeric form passed to
	 * PMR_GetUniqueColumnValues.
	 */
	private double isPath() {
		
		double rc = 1; //1 for a server file path, 0 for a warehouse dataset
		if (!_isPath) {
			rc = 0;
		}
		return rc;
	}
	/**
	 * Chooses which existence check refreshValueList uses and the flag it sends with the value
	 * fetch.
	 */
	public void setIspath(boolean ispath) {
		this._isPath = ispath;
	}
	
}
