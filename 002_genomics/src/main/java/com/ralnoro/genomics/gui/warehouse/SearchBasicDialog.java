/*
 * Shows an internal search window where the user types text, picks which object types to search,
 * and sees matches from the warehouse server as a tree beneath the controls. The constructor
 * builds the controls through makeSearchForPanel and then resets them with clearSettings, so the
 * fields those methods use must exist first. A search runs onSearch, which escapes the text, then
 * makeSearchClause, which turns the text and check boxes into a where clause and a type list, then
 * makeSearchTree, which calls the server and rebuilds the results panel. The check box listener
 * and clearSettings keep All and the individual type boxes mutually exclusive.
 */
package com.ralnoro.genomics.gui.warehouse;

import com.ralnoro.genomics.gui.app.GenomicsApp;
import com.ralnoro.genomics.gui.framework.GInternalFrame;
import com.ralnoro.genomics.gui.framework.ServerExceptionHandler;
import com.ralnoro.genomics.warehouse.GDWApplicationInterface;

import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.text.MessageFormat;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.InternalFrameEvent;

public class SearchBasicDialog extends GInternalFrame
    implements GuiConsts
{
    private Container       _contPane;
    private Cursor          _waitCursor;
    private Cursor          _defaultCursor;
    /**
     * Tree for the most recent search, replaced on each search and null until a search has built
     * one.
     */
    private GTreeSearchResults _srTree;

    private GridBagLayout   _outerGbl;
    private GridBagLayout   _resultsGbl;
    private JButton         _searchButton;
    private JButton         _clearButton;
    private JButton         _advancedButton;
    private JCheckBox       _allCB;
    private JCheckBox       _caseCB;
    private JCheckBox       _wheCB;
    private JCheckBox       _folCB;
    private JCheckBox       _whCB;
    private JCheckBox       _tabCB;
    private JCheckBox       _projCB;
    private JCheckBox       _othCB;
    private JLabel			_numberOfResultsLabel;
    private JPanel          _outerPanel;
    private JPanel          _resultsPanel;
    private JScrollPane     _searchSP;

    private JTextField      _searchTF;
    /**
     * Text of the current search after quote doubling; makeSearchClause upper-cases it in place
     * when Match case is off.
     */
    private String			_searchString;

    /**
     * Last advanced search window opened from here, reused while it is still visible.
     */
    private SearchAdvancedDialog _searchAdvancedDialog;

    private GenomicsApp 		_genomicsApp = null;
    private GDWApplicationInterface 	_gdwApp = null;

    public SearchBasicDialog(GenomicsApp genomicsApp)
    {
        super(RB.getStringResource("BasicSearch.title.txt"),
              "window_basicsearch");
        _genomicsApp = genomicsApp;
        _gdwApp = _genomicsApp.getgdwApp();

        _contPane	= this.getContentPane();
        _waitCursor	= new Cursor(Cursor.WAIT_CURSOR);
        _defaultCursor	= new Cursor(Cursor.DEFAULT_CURSOR);

        // Builds every control and panel; it must run before the requestFocus and clearSettings
        // calls below, which use the fields it sets.
        makeSearchForPanel();

        _searchTF.requestFocus();
        this.getCancelButton().setText(RB.getStringResource("Common.Close.txt"));
        // Starts with All ticked, the type boxes disabled and the results panel hidden.
        this.clearSettings();

        // Position the window
        int iNumOfOpenFrames = _genomicsApp.getOpenFrameCount();
        // Offsets each new window by 10 pixels per frame already open, so with 3 open frames it
        // lands at (30, 30).
        this.setLocation(10 * iNumOfOpenFrames, 10 * iNumOfOpenFrames); // cascade the frames
    	// Updates the application's count so the next window is placed further along the cascade.
    	_genomicsApp.setOpenFrameCount();
    }
    
    /**
     * Fetches the formatted search results for the where clause and type list from the server,
     * builds a result tree with strNewFullID passed through, and replaces the results panel's
     * contents with a count label above the tree's scroll pane. The wait cursor is shown
     * throughout and reset after the try block, so it returns to normal even when an exception has
     * been handled.
     */
    private void makeSearchTree(String strWhereClause, String strSearchTypes,
    				String strNewFullID)
    {
	setCursor(_waitCursor);
	// Drops the previous tree and scroll pane before new ones are built.
	if (_srTree != null)
	    _srTree = null;
	if (_searchSP != null)
	    _searchSP = null;
        String[][] searchResults = null;
        try {
            searchResults = _gdwApp.WAMetaExtract_GetFormattedSearchResults(
				"Search", strWhereClause, strSearchTypes);    		
        	
            _srTree = new GTreeSearchResults(_genomicsApp, searchResults, strNewFullID);

            _searchSP = _srTree.getTreeScrollPane();

            _resultsPanel.removeAll();

            int numberOfResults;
            // The server reports no match as a single row whose first cell is this message, so
            // that row is counted as 0 rather than 1.
            if (searchResults.length == 1 && (searchResults[0][0].equals("No items contain search string")))
				numberOfResults = 0; //this is really not the number of results, but we put in 0
            else
             	numberOfResults = searchResults.length;

			Integer numOfResultsInt = new Integer(numberOfResults); 	
			// The count is passed as a string, so MessageFormat inserts it as is without locale
			// grouping; 1200 stays 1200 rather than 1,200.
			Object[] objs = {RB.getStringResource("SearchReturned1.txt"), numOfResultsInt.toString(),
									" ", RB.getStringResource("SearchReturned2.txt")};
			String numResultsStr = MessageFormat.format("{0}{1}{2}{3}",objs); 	
			_numberOfResultsLabel.setText(numResultsStr);

			// Row 0 holds the count label at its natural size.
			GridBagConstraints c = new GridBagConstraints();
			c.gridx = 0;
			c.gridy = 0;
			c.anchor = GridBagConstraints.NORTHWEST;
			_resultsGbl.setConstraints(_numberOfResultsLabel, c);
			_resultsPanel.add(_numberOfResultsLabel);
			
			// Row 1 holds the tree, which takes all spare width and height because of the weights
			// and the BOTH fill.
			c = new GridBagConstraints();
			c.gridx = 0;
			c.gridy = 1;
			c.weightx = 1.0;
			c.weighty = 1.0;
	        c.fill = GridBagConstraints.BOTH;
        	c.anchor = GridBagConstraints.NORTHWEST;
			_resultsGbl.setConstraints(_searchSP, c);
        	_resultsPanel.add(_searchSP);
            _resultsPanel.setBorder(BorderFactory.createMatteBorder(3, 0, 0, 0, Color.gray));
            // The panel stays hidden until the first search; pack then resizes the frame to fit
            // the new contents before the panels are revalidated and repainted.
            _resultsPanel.setVisible(true);
            pack();
        	_resultsPanel.validate();
        	_outerPanel.repaint();
        	_contPane.validate();
        }
        catch (Exception ex) {
            ServerExceptionHandler.handleException(ex);
        }
        setCursor(_defaultCursor);
    }
    
    /**
     * Lays out the window in four stacked rows of an outer grid: the type check boxes, the search
     * field with its buttons, the results panel, and an empty filler panel. It also creates every
     * button and check box, wires their listeners, and fills in the fields the rest of the class
     * relies on.
     */
    private void makeSearchForPanel()
    {
    	_outerPanel = new JPanel();
    	_outerGbl = new GridBagLayout();
    	_outerPanel.setLayout(_outerGbl);

        GridBagLayout searchGbl = new GridBagLayout();
        GridBagLayout typesGbl = new GridBagLayout();
        JPanel searchPanel = new JPanel();
        searchPanel.setLayout(searchGbl);
        JPanel searchTypesPanel = new JPanel();
        searchTypesPanel.setLayout(typesGbl);
        LineBorder lBorder = new LineBorder(Color.black);
        searchTypesPanel.setBorder(new TitledBorder(lBorder,  RB.getStringResource("SearchForPanel.Label.txt")));
        _resultsGbl = new GridBagLayout();
        _resultsPanel = new JPanel();
        _resultsPanel.setLayout(_resultsGbl);
        _numberOfResultsLabel = new JLabel();

		JPanel blankBottom = new JPanel();
		
		GridBagConstraints c;

        JLabel searchDescLab = new JLabel(RB.getStringResource("Search.Desc.txt"));
        searchDescLab.setFont(new Font("",Font.PLAIN,10));

        //Search elements
        _searchTF = new JTextField(25);
        searchDescLab.setLabelFor(_searchTF);

       	Dimension buttonSize = new Dimension(93,25);
        _searchButton = new JButton(RB.getStringResource("SearchButton.Name.txt"));
       	_searchButton.setPreferredSize(buttonSize);
        _searchButton.addActionListener(
            new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    onSearch();
                }
            }
        );
        // The frame's own OK button is hidden because searching is driven by the Search button;
        // Cancel is relabelled Close in the constructor.
        this.getOKButton().setVisible(false);

        _clearButton = new JButton(RB.getStringResource("Clear.txt"));
        _clearButton.setPreferredSize(buttonSize);
        _clearButton.addActionListener(
            new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    clearSettings();
                }
            }
        );
        _advancedButton = new JButton(RB.getStringResource("Advanced.txt"));
        _advancedButton.setPreferredSize(buttonSize);
        // Brings forward the advanced window if one from an earlier click is still visible,
        // restoring it from an icon, and otherwise opens a new one on the application's desktop.
        _advancedButton.addActionListener(
            new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    if (e.getSource() == _advancedButton) {
						setCursor(_waitCursor);
                        if(_searchAdvancedDialog != null && _searchAdvancedDialog.isVisible())
                        {
                            try {
								_searchAdvancedDialog.toFront();
								_searchAdvancedDialog.toFront();
                                _searchAdvancedDialog.setSelected(true);
                                if (_searchAdvancedDialog.isIcon())
                                	_searchAdvancedDialog.setIcon(false);
                        	} catch (Exception ex){}
                        } else {
                        	_searchAdvancedDialog = new SearchAdvancedDialog(_genomicsApp);
                        	_searchAdvancedDialog.setSearchForType(false);
                        	_genomicsApp.getDesktopPane().add(_searchAdvancedDialog);
                        	_searchAdvancedDialog.setVisible(true);
                        }
                        setCursor(_defaultCursor);
                    }
                }
            }
        );
        _caseCB = new JCheckBox(RB.getStringResource("MatchCase.Label.txt"));

        // One shared listener handles all seven type boxes and tells them apart by source.
        CheckBoxListener myListener = new CheckBoxListener();
        _allCB = new JCheckBox(RB.getStringResource("AllCB.Label.txt"));
        _allCB.addItemListener(myListener);
        _wheCB = new JCheckBox(RB.getStringResource("envCB.Label.txt"));
        _wheCB.addItemListener(myListener);
        _folCB = new JCheckBox(RB.getStringResource("folCB.Label.txt"));
        _folCB.addItemListener(myListener);
        _whCB = new JCheckBox(RB.getStringResource("whCB.Label.txt"));
        _whCB.addItemListener(myListener);
        _tabCB = new JCheckBox(RB.getStringResource("tabCB.Label.txt"));
        _tabCB.addItemListener(myListener);
        _projCB = new JCheckBox(RB.getStringResource("projCB.Label.txt"));
        _projCB.addItemListener(myListener);
        _othCB = new JCheckBox(RB.getStringResource("othCB.Label.txt"));
        _othCB.addItemListener(myListener);

		// The type boxes sit in a three-column, two-row grid below All; boxes in column 0 get a
		// 12-pixel left inset so they are indented under All's 4 pixels.
		c = new GridBagConstraints();
		c.gridx = 0;
		c.gridy = 0;
		c.anchor = GridBagConstraints.NORTHWEST;
		c.insets = new Insets(3, 4, 0, 0);
		typesGbl.setConstraints(_allCB, c);
        searchTypesPanel.add(_allCB);
		
		c = new GridBagConstraints();
		c.gridx = 0;
		c.gridy = 1;
		c.anchor = GridBagConstraints.NORTHWEST;
		c.insets = new Insets(3, 12, 0, 0);
		typesGbl.setConstraints(_wheCB, c);
        searchTypesPanel.add(_wheCB);
		
		c = new GridBagConstraints();
		c.gridx = 0;
		c.gridy = 2;
		c.anchor = GridBagConstraints.NORTHWEST;
		c.insets = new Insets(3, 12, 0, 0);
		typesGbl.setConstraints(_whCB, c);
        searchTypesPanel.add(_whCB);
		
		c = new GridBagConstraints();
		c.gridx = 1;
		c.gridy = 1;
		c.anchor = GridBagConstraints.NORTHWEST;
		c.insets = new Insets(3, 6, 0, 0);
		typesGbl.setConstraints(_folCB, c);
        searchTypesPanel.add(_folCB);
		
		c = new GridBagConstraints();
		c.gridx = 1;
		c.gridy = 2;
		c.anchor = GridBagConstraints.NORTHWEST;
		c.insets = new Insets(3, 6, 0, 0);
		typesGbl.setConstraints(_projCB, c);
        searchTypesPanel.add(_projCB);
		
		c = new GridBagConstraints();
		c.gridx = 2;
		c.gridy = 1;
		c.anchor = GridBagConstraints.NORTHWEST;
		c.insets = new Insets(3, 6, 0, 0);
		typesGbl.setConstraints(_tabCB, c);
        searchTypesPanel.add(_tabCB);
		
		c = new GridBagConstraints();
		c.gridx = 2;
		c.gridy = 2;
		c.anchor = GridBagConstraints.NORTHWEST;
		c.insets = new Insets(3, 6, 0, 0);
		typesGbl.setConstraints(_othCB, c);
        searchTypesPanel.add(_othCB);

		// The text field spans the first three columns so it lines up over the three buttons in
		// row 2.
		c = new GridBagConstraints();
		c.gridx = 0;
		c.gridy = 0;
		c.gridwidth = 3;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.anchor = GridBagConstraints.NORTHWEST;
		c.insets = new Insets(6, 0, 0, 0);
		searchGbl.setConstraints(_searchTF, c);
        searchPanel.add(_searchTF);

		c = new GridBagConstraints();
		c.gridx = 3;
		c.gridy = 0;
		c.anchor = GridBagConstraints.NORTHWEST;
		c.insets = new Insets(6, 6, 0, 0);
		searchGbl.setConstraints(_caseCB, c);
        searchPanel.add(_caseCB);
				
		c = new GridBagConstraints();
		c.gridx = 0;
		c.gridy = 1;
		c.gridwidth = 3;
		c.anchor = GridBagConstraints.NORTHWEST;
		c.insets = new Insets(0, 0, 6, 0);
		searchGbl.setConstraints(searchDescLab, c);
        searchPanel.add(searchDescLab);

		c = new GridBagConstraints();
		c.gridx = 0;
		c.gridy = 2;
		c.anchor = GridBagConstraints.NORTHWEST;
		c.insets = new Insets(0, 6, 6, 6);
		searchGbl.setConstraints(_searchButton, c);
        searchPanel.add(_searchButton);

		c = new GridBagConstraints();
		c.gridx = 1;
		c.gridy = 2;
		c.anchor = GridBagConstraints.NORTHWEST;
		c.insets = new Insets(0, 6, 6, 6);
		searchGbl.setConstraints(_clearButton, c);
        searchPanel.add(_clearButton);

		c = new GridBagConstraints();
		c.gridx = 2;
		c.gridy = 2;
		c.anchor = GridBagConstraints.NORTHWEST;
		c.insets = new Insets(0, 6, 6, 6);
		searchGbl.setConstraints(_advancedButton, c);
        searchPanel.add(_advancedButton);

		c = new GridBagConstraints();
		c.gridx = 0;
		c.gridy = 0;
		c.insets = new Insets(3, 6, 0, 0);
		c.anchor = GridBagConstraints.NORTHWEST;
		_outerGbl.setConstraints(searchTypesPanel, c);
        _outerPanel.add(searchTypesPanel);

		c = new GridBagConstraints();
		c.gridx = 0;
		c.gridy = 1;
		c.insets = new Insets(0, 6, 0, 0);
		c.anchor = GridBagConstraints.NORTHWEST;
		_outerGbl.setConstraints(searchPanel, c);
        _outerPanel.add(searchPanel);

       	c = new GridBagConstraints();
		c.gridx = 0;
		c.gridy = 2;
		c.insets = new Insets(0, 6, 0, 6);
		c.weightx = 1.0;	//fills up the x
		c.weighty = 1.0;	//fills up the y
        c.fill = GridBagConstraints.BOTH;
        c.anchor = GridBagConstraints.NORTHWEST;
		_outerGbl.setConstraints(_resultsPanel, c);
        _outerPanel.add(_resultsPanel);
        _resultsPanel.setVisible(false);	// initially only shows up after a search has been done        

		// Filler row 3 takes only spare width, keeping the rows above pinned to the top left.
		c = new GridBagConstraints();
		c.gridx = 0;
		c.gridy = 3;
		c.weightx = 1.0;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.anchor = GridBagConstraints.NORTHWEST;
        c.gridwidth = GridBagConstraints.REMAINDER;
        _outerGbl.setConstraints(blankBottom, c);
        _outerPanel.add(blankBottom);
        
        _contPane.add(_outerPanel);
    }

    /**
     * Builds the where clause and type list for a search and hands them to makeSearchTree. If no
     * box is ticked it falls back to All, ticking it and disabling the type boxes. With Match case
     * off it compares upper-cased columns against the upper-cased text. Each ticked type adds its
     * quoted codes to the list; ticking only _wheCB and _othCB yields 'WHDWENV', 'WHINFOFL'. With
     * All ticked the list stays empty.
     */
    private void makeSearchClause(String strNewID)
  	{
        if(!_wheCB.isSelected() && !_whCB.isSelected() && !_projCB.isSelected() && 
                !_folCB.isSelected() && !_tabCB.isSelected() && !_othCB.isSelected() &&
                !_allCB.isSelected())
        {
	    	_allCB.setEnabled(true);
	    	_wheCB.setEnabled(false);
	    	_whCB.setEnabled(false);
	    	_projCB.setEnabled(false);
	    	_folCB.setEnabled(false);
	    	_tabCB.setEnabled(false);
	    	_othCB.setEnabled(false);
	    	_allCB.setSelected(true);
        }
        // The search text goes into the clause between single quotes; the MessageFormat pattern
        // holds only placeholders, so the quotes inside the arguments are copied literally.
        String strWhereClause = "";
        if (_caseCB.isSelected()) {
			Object[] objs = {"ObjectName contains '", _searchString, 
					"' or ObjectDesc contains '", _searchString,
					"' or Keywords contains '", _searchString, "'"};
			strWhereClause = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}",objs);
        }
        else
        {
			// This overwrites the field, which onSearch rebuilds from the text field before each
			// search.
			_searchString = _searchString.toUpperCase();
			Object[] objs = {"UPCASE(ObjectName) contains '", _searchString, 
					"' or UPCASE(ObjectDesc) contains '", _searchString,
					"' or UPCASE(Keywords) contains '", _searchString, "'"};
			strWhereClause = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}",objs);
        }
        
        String strSearchTypes = "";
        if (_allCB.isSelected())
           	strSearchTypes = "";
        else
        {
           	if (_allCB.isSelected())
       			strSearchTypes = "";
            if (_wheCB.isSelected())
            {
    			Object[] objs = {strSearchTypes, "'WHDWENV', "};
    			strSearchTypes = MessageFormat.format("{0}{1}",objs);
            }
            if (_folCB.isSelected())
            {
    			Object[] objs = {strSearchTypes, "'WHGRPDAT', 'WHGRPINF',"};
    			strSearchTypes = MessageFormat.format("{0}{1}",objs);
            }
            if (_whCB.isSelected())
            {
    			Object[] objs = {strSearchTypes, "'WHDW', "};
    			strSearchTypes = MessageFormat.format("{0}{1}",objs);
            }
            if (_tabCB.isSelected())
            {
    			Object[] objs = {strSearchTypes, "'WHDATTBL', "};
    			strSearchTypes = MessageFormat.format("{0}{1}",objs);
            }
            if (_projCB.isSelected())
            {
    			Object[] objs = {strSearchTypes, "'WHSUBJCT', "};
    			strSearchTypes = MessageFormat.format("{0}{1}",objs);
            }
            if (_othCB.isSelected())
            {
    			Object[] objs = {strSearchTypes, "'WHINFOFL'"};
    			strSearchTypes = MessageFormat.format("{0}{1}",objs);
            }
         }
        if (strSearchTypes == null)
           	strSearchTypes = " ";
    	makeSearchTree(strWhereClause, strSearchTypes, strNewID);
    }

    /**
     * Resets the form to its starting state: empty text, All ticked, type boxes unticked and
     * disabled, and results cleared and hidden. The type boxes are unticked before All is ticked,
     * because unticking a type box makes the listener untick All; ticking All last leaves it
     * selected, and its listener disables the type boxes again.
     */
    private void clearSettings()
    {
        _searchTF.setText("");
		_wheCB.setSelected(false);
       	_folCB.setSelected(false);
		_whCB.setSelected(false);
		_tabCB.setSelected(false);
		_projCB.setSelected(false);
		_othCB.setSelected(false);
		_wheCB.setEnabled(false);
		_folCB.setEnabled(false);
		_whCB.setEnabled(false);
		_tabCB.setEnabled(false);
		_projCB.setEnabled(false);
		_othCB.setEnabled(false);
		_allCB.setSelected(true);

        _resultsPanel.removeAll();
		_resultsPanel.setVisible(false);
        pack();

        _outerPanel.repaint();
        _contPane.validate();
    }

    /**
     * Called when this frame becomes active, and makes the application show its menu bar.
     */
    public void internalFrameActivated(InternalFrameEvent e)
  	{
		GenomicsApp.showAlwaysMenuBar();	  
	}
	
	public void onSearch()
    {
    	// quotes are doubled so the text stays inside the quoted literals of the where clause
    	_searchString = _searchTF.getText().replace("'", "''");
    	makeSearchClause("");
    }

    /**
     * Returns the tree from the latest search, or null before any search has built one.
     */
    public GTreeSearchResults getGTreeSearchResults()
  	{
  		return _srTree;
    }
    
    /**
     * Keeps All and the individual type boxes exclusive. Ticking All disables the type boxes and
     * unticking it enables them. Any change to a type box unticks All, which in turn enables the
     * type boxes through this same listener.
     */
    private class CheckBoxListener implements ItemListener
    {
        public void itemStateChanged(ItemEvent e)
         {
            Object source = e.getItemSelectable();
            if (source == _allCB) {
            	if (_allCB.isSelected())
            	{
            	    _wheCB.setEnabled(false);
            	    _folCB.setEnabled(false);
					_whCB.setEnabled(false);
					_tabCB.setEnabled(false);
					_projCB.setEnabled(false);
					_othCB.setEnabled(false);
            	}
            	else
            	{
            	    _wheCB.setEnabled(true);
            	    _folCB.setEnabled(true);
					_whCB.setEnabled(true);
					_tabCB.setEnabled(true);
					_projCB.setEnabled(true);
					_othCB.setEnabled(true);
            	}
            }
            else
            {
				_allCB.setSelected(false);
            }
		}
    }
}
