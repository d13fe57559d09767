/*
 * Lets a user search the warehouse audit log from a modal dialog and view the matches in a
 * sortable, read-only table. The constructor lays out the criteria fields and then calls
 * initializeDlg, which fills the user combo from the server and the action combo from a fixed
 * list, then sets the defaults. Pressing Search runs SearchActionListener. It checks the dates and
 * converts them to SAS date9. text, and it turns the "all" choices into a single space. It then
 * asks the server for audit rows and loads them into a fresh MyTableModel behind a TableSorter.
 * Each successful search replaces the previous result table in the exterior panel and repacks the
 * dialog.
 */
package com.ralnoro.genomics.gui.warehouse;

import com.ralnoro.genomics.gui.app.GenomicsApp;
import com.ralnoro.genomics.gui.framework.GDialog;
import com.ralnoro.genomics.gui.framework.ServerExceptionHandler;
import com.ralnoro.genomics.gui.framework.TableSorter;
import com.ralnoro.genomics.warehouse.GDWApplicationInterface;
import com.ralnoro.text.SASDateTimeFormat;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * The constructor, initializeDlg and the inner listener all work on the fields below, so the
 * combos and text fields must exist before initializeDlg or any search runs.
 */
public class AuditSearchDialog extends GDialog implements GuiConsts {

	private JTextField _fromTF ;
	private JTextField _toTF ;
	private JTextField _textTF ;
	/**
	 * Holds today's date, formatted once with _sdfDate at construction; initializeDlg puts it in
	 * the To field, so an untouched search ends today.
	 */
	private String _sToday ;
	private JComboBox _userCombo ;
	private JComboBox _actionCombo ;
	private JCheckBox _caseBox ;
	private JPanel _extPanel ;
	private JPanel _topPanel ;

	/**
	 * The time zone comes from resources, and the listener applies it to both the parser and the
	 * date9. formatter before any date is converted.
	 */
	private static final TimeZone _timeZone =
		 TimeZone.getTimeZone(RB.getStringResource("TimeZone.txt"));	
	// a SimpleDateFormat with whatever locale should store SAS date resources.
	private static final SimpleDateFormat _sdfDate =
		new SimpleDateFormat(RB.getStringResource("DateString.txt"));
	private GDWApplicationInterface _gdwApp = null ;
	private Cursor _hourCursor ;
	private Cursor _defaultCursor = null ;

   /**
    * The fixed action names listed after the "all actions" entry; whichever one is chosen is sent
    * to the server exactly as written.
    */
   private String[] actionList = {
	 	"ACCOUNT ACTIVATED",
	 	"ACCOUNT DEACTIVATED",
	 	"ACCOUNT LOCKED",
	 	"ACCOUNT UNLOCKED",
	 	"ATTEMPTED LOGIN",
	 	"BUILD PMR",
	 	"CHANGED PASSWORD",
	 	"RESET PASSWORD",
	 	"CREATE",
	 	"DELETE",
	 	"DELETE FILES",
	 	"GET_PROPERTIES",
	 	"NEW VERSION",
	 	"RENAME OBJECT",
	 	"USER LOGIN",
	 	"VIEW"
   };	

	private JButton _searchButton ;
	/**
	 * These hold the localized "all" labels so the listener can recognize them and send a single
	 * space instead.
	 */
	private String  _allActions = "" ;
	private String  _allUsers = "" ;
	private GridBagLayout _gblExt ;

	/**
	 * The current result table and its scroll pane stay null until the first search that finds
	 * records, and each later such search replaces them.
	 */
	private JScrollPane _tableScrollPane = null ;
	private JTable _auditSearchTable = null ;

	// constructor
	public AuditSearchDialog( GenomicsApp genomicsApp )
	{
		// create a modal dialog
		super( RB.getStringResource( "AuditSearch.Title.txt"),
			      true, genomicsApp, "window_audit" ) ;
		// The dialog has no OK action, so the cancel button is relabelled Close and searches start
		// only from the Search button.
		this.getOKButton().setVisible( false ) ;
		this.getCancelButton().setText(
			 RB.getStringResource( "Common.Close.txt")) ;
		_gdwApp = genomicsApp.getgdwApp() ;
		_hourCursor = genomicsApp.getHourglassCursor() ;
		_defaultCursor = genomicsApp.getDefaultCursor() ;
		_topPanel = new JPanel() ;
		JPanel fillerPanel = new JPanel() ;
		_extPanel = this.getMainPanel() ;	
		Dimension exteriorPanelSize = new Dimension(1500, 300) ;
		_extPanel.setMinimumSize( exteriorPanelSize ) ;

		// Upper panel components.
		JLabel fromLab = new JLabel( RB.getStringResource( "auditFrom.txt")) ;	
		_fromTF = new JTextField( 8 ) ;
		JLabel toLabel = new JLabel( RB.getStringResource( "auditToLab.txt")) ;
		_toTF = new JTextField( 8 ) ;

		JLabel example = new JLabel( RB.getStringResource( "auditExample.txt")) ;	
		JLabel userid = new JLabel( RB.getStringResource( "auditUserID.txt")) ;	
		_userCombo = new JComboBox() ;
		userid.setLabelFor(_userCombo) ;
		JLabel action = new JLabel( RB.getStringResource( "auditAction.txt")) ;	
		_actionCombo = new JComboBox() ;
		action.setLabelFor(_actionCombo) ;
		JLabel textLabel = new JLabel( RB.getStringResource( "auditReason.txt")) ;

		_textTF = new JTextField( 15 ) ;
		// this document ONLY allows up to N chars to be entered 
		LimitedDocument ld1 = new LimitedDocument ( 500 );// max 500 chars
		_textTF.setDocument( ld1 ) ;

		textLabel.setLabelFor(_textTF) ;
		_caseBox = new JCheckBox( 
			 RB.getStringResource( "auditMatchCase.txt")) ;
		_searchButton = new JButton( 
			 RB.getStringResource( "auditSearch.txt")) ;
		_searchButton.addActionListener( new SearchActionListener() ) ;
		// Making Search the default button means pressing Enter in any criteria field starts a
		// search.
		getRootPane().setDefaultButton( _searchButton );

		// gbl lays out the criteria grid in rows 0–4 and columns 0–4. _gblExt stacks the top panel
		// at row 0, the results table at row 1 (added later by the listener) and the filler at row
		// 2.
		GridBagLayout gbl = new GridBagLayout( ) ;
		_gblExt = new GridBagLayout( ) ;
		_topPanel.setLayout( gbl ) ;
		_extPanel.setLayout( _gblExt ) ;
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.gridx = 0 ;
		gbc.gridy = 0 ;
		gbc.anchor = GridBagConstraints.NORTHWEST ;	
		gbc.insets = new Insets( 6, 6, 0, 0 ) ;  
	   gbl.setConstraints( fromLab, gbc ) ;
	   _topPanel.add( fromLab ) ;

		gbc = new GridBagConstraints();
		gbc.gridx = 1 ;
		gbc.gridy = 0 ;
		gbc.anchor = GridBagConstraints.NORTHWEST ;	
		gbc.insets = new Insets( 4, 0, 0, 0 ) ;
		gbl.setConstraints( _fromTF, gbc ) ;
		_topPanel.add( _fromTF ) ;

		gbc = new GridBagConstraints();
		gbc.gridx = 2 ;
		gbc.gridy = 0 ;
		gbc.anchor = GridBagConstraints.NORTHWEST ;	
		gbc.insets = new Insets( 4, 30, 0, 0 ) ;
		gbl.setConstraints( toLabel, gbc ) ;
		_topPanel.add( toLabel ) ;

		gbc = new GridBagConstraints();
		gbc.gridx = 3 ;
		gbc.gridy = 0 ;
		gbc.anchor = GridBagConstraints.NORTHWEST ;	
		gbc.insets = new Insets( 4, 6, 0, 0 ) ;
		gbl.setConstraints( _toTF, gbc ) ;
		_topPanel.add( _toTF ) ;

		gbc = new GridBagConstraints();
		gbc.gridx = 4 ;
		gbc.gridy = 0 ;
		gbc.anchor = GridBagConstraints.NORTHWEST ;	
		gbc.insets = new Insets( 4, 4, 4, 4 ) ;
		gbl.setConstraints( example, gbc ) ;
		_topPanel.add( example ) ;

		gbc = new GridBagConstraints();
		gbc.gridx = 0 ;
		gbc.gridy = 1 ;
		gbc.anchor = GridBagConstraints.NORTHWEST ;	
		gbc.insets = new Insets( 4, 6, 0, 4 ) ;
		gbl.setConstraints( userid, gbc ) ;
		_topPanel.add( userid ) ;
		gbc = new GridBagConstraints();
		gbc.gridx = 1 ;
		gbc.gridy = 1 ;
		gbc.weightx = 1.0 ;
		gbc.gridwidth = 3 ;	// span 3 columns
		gbc.anchor = GridBagConstraints.NORTHWEST ;	
		gbc.fill = GridBagConstraints.HORIZONTAL ;
		gbc.insets = new Insets( 4, 0, 0, 0 ) ;
		gbl.setConstraints( _userCombo, gbc ) ;
		_topPanel.add( _userCombo ) ;

		gbc = new GridBagConstraints();
		gbc.gridx = 0 ;
		gbc.gridy = 2 ;
		gbc.anchor = GridBagConstraints.NORTHWEST ;	
		gbc.insets = new Insets( 4, 6, 0, 0 ) ;
		gbl.setConstraints( action, gbc ) ;
		_topPanel.add( action ) ;
		gbc = new GridBagConstraints();
		gbc.gridx = 1 ;
		gbc.gridy = 2 ;
		gbc.weightx = 1.0 ;
		gbc.gridwidth = 3 ;	// span 3 columns
		gbc.anchor = GridBagConstraints.NORTHWEST ;	
		gbc.fill = GridBagConstraints.HORIZONTAL ;
		gbc.insets = new Insets( 4, 0, 0, 0 ) ;
		gbl.setConstraints( _actionCombo, gbc ) ;
		_topPanel.add( _actionCombo ) ;

		gbc = new GridBagConstraints();
		gbc.gridx = 0 ;
		gbc.gridy = 3 ;
		gbc.anchor = GridBagConstraints.NORTHWEST ;	
		gbc.insets = new Insets( 4, 6, 0, 0 ) ;
	   gbl.setConstraints( textLabel, gbc ) ;
	   _topPanel.add( textLabel ) ;
		gbc = new GridBagConstraints();
		gbc.gridx = 1 ;
		gbc.gridy = 3 ;
		gbc.weightx = 1.0 ;
		gbc.gridwidth = 3 ;	// span 3 columns
		gbc.anchor = GridBagConstraints.NORTHWEST ;	
		gbc.fill = GridBagConstraints.HORIZONTAL ;
		gbc.insets = new Insets( 4, 0, 0, 0 ) ;
		gbl.setConstraints( _textTF, gbc ) ;
		_topPanel.add( _textTF ) ;
		gbc = new GridBagConstraints();
		gbc.gridx = 4 ;
		gbc.gridy = 3 ;
		gbc.anchor = GridBagConstraints.NORTHWEST ;	
		gbc.insets = new Insets( 4, 0, 0, 0 ) ;
	   gbl.setConstraints( _caseBox, gbc ) ;
	   _topPanel.add( _caseBox ) ;

		// The Search button sits alone on row 4, under column 2.
		gbc = new GridBagConstraints();
		gbc.gridx = 2 ;
		gbc.gridy = 4 ;
		gbc.anchor = GridBagConstraints.NORTHWEST ;	
		gbc.insets = new Insets( 4, 0, 0, 0 ) ;
		gbl.setConstraints( _searchButton, gbc ) ;
		_topPanel.add( _searchButton ) ;

		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.anchor = GridBagConstraints.NORTHWEST ;
		_gblExt.setConstraints( _topPanel, gbc );
		_extPanel.add( _topPanel ) ;

		// filler panel at bottom grabs all space should panel be enlarged
		gbc = new GridBagConstraints();
		// The filler takes row 2, which leaves row 1 free for the results scroll pane that the
		// listener inserts.
		gbc.gridx = 0;
		gbc.gridy = 2;
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.fill = GridBagConstraints.BOTH;
		gbc.anchor = GridBagConstraints.NORTHWEST ;
		gbc.gridwidth = GridBagConstraints.REMAINDER ;	// must go last
		gbc.gridheight = GridBagConstraints.REMAINDER ;	// must go last
		_gblExt.setConstraints( fillerPanel, gbc );
		_extPanel.add( fillerPanel ) ;

		// Today is captured only once per dialog, so the To default does not move forward while
		// the dialog stays open.
		_sToday = _sdfDate.format( Calendar.getInstance().getTime()) ;
		initializeDlg() ;
	} // constructor

	// This method initializes this dialog
	private void initializeDlg() 
	{
		// The user list comes from the server, while the action list comes from actionList. Each
		// combo starts with its "all" label at index 0, which is then selected. Any exception goes
		// to ServerExceptionHandler, and the default field values after the failing step are then
		// left unset.
		try {
			String [][] userList ;
			// Each returned row describes one user, and only column 0 (the user ID) is shown in
			// the combo.
			userList = _gdwApp.Security_JGetUserList( " ", 1.0d ) ;
			_userCombo.removeAllItems() ;
			_allUsers = RB.getStringResource( "auditAllUsers.txt") ;
			// The "all users" label is added first so that setSelectedIndex(0) below picks it and
			// the listener can match it against _allUsers.
			_userCombo.addItem( _allUsers) ;
			int size = userList.length ;
			for ( int jj=0; jj < size; jj++ ) 
			{
				_userCombo.addItem(userList[jj][0]) ;
			}
			_actionCombo.removeAllItems() ;
			_allActions = RB.getStringResource( "auditAllActions.txt") ;
			_actionCombo.addItem( _allActions) ;
			int size1 = this.actionList.length ;
			for ( int kk=0; kk < size1; kk++ )
			{
				_actionCombo.addItem( this.actionList[kk]) ;
			}
	
			// The box starts checked, and a checked box is sent to the server as ignoreCase "Y".
			_caseBox.setSelected( true ) ;
			_fromTF.setText( "" ) ;
			_toTF.setText( _sToday ) ;
			_textTF.setText( "" ) ;
			_userCombo.setSelectedIndex( 0 ) ;
			_actionCombo.setSelectedIndex( 0 ) ;		
		} catch ( Exception ex ) { 
			ServerExceptionHandler.handleException( ex ) ;
		}
	}

	/**
	 * This method initializes the various columns to the correct widths
	 * @param table table with data
	 * @param model model to handle table
	 * @exception Exception if something goes wrong
	 */
	private void initColumnSizes(JTable table, MyTableModel model ) 
		throws Exception 
	{
		TableColumn column = null ;
		Component comp = null ;
		int headerWidth = 0 ;
		int cellWidth = 0 ;
		// One sample value per column, in column order, gives the width each column needs to show
		// typical content.
		Object[] longValues = { "19FEB2001:09:52:07    ", "UNKNOWN  ", 
			"ACCOUNT DEACTIVATED", "\\genomics/rdmdata/warehouses/affymetrixdata/  ", 
			"Attempted login with invalid User ID:  ",
			"A000005W.WHDATTBL.A000014X  ",
			"A000005W.WHDATTBL.A000014X  " } ;
  
		TableCellRenderer headerRenderer = 
			table.getTableHeader().getDefaultRenderer() ;

		// This loop covers exactly seven columns, matching the model's column names and
		// longValues. Each column's preferred width is the larger of its rendered header and its
		// rendered sample. For example, an 80-pixel header over a 150-pixel sample gives a width
		// of 150.
		for ( int i = 0 ; i < 7 ; i++ ) 
		{
			column = table.getColumnModel().getColumn(i) ;
			comp = headerRenderer.getTableCellRendererComponent(
				table,column.getHeaderValue(), false, false, 0, 0 ) ;
			headerWidth = comp.getPreferredSize().width ;
			comp = table.getDefaultRenderer(
				 model.getColumnClass(i)).getTableCellRendererComponent(
				 table, longValues[i], false, false, 0, i) ;
			cellWidth = comp.getPreferredSize().width ;
			int maximum = Math.max( headerWidth, cellWidth ) ;
			column.setPreferredWidth( maximum ) ;
		} 
	} // initColumnSizes


	// holds each row of audit results
	private class tableObject 
	{
		/**
		 * The seven fields are in the same order as table columns 0–6, which getValueAt relies on.
		 */
		String _dateTime ;
		String _userID ;
		String _action ;
		String _path ;
		String _reason ;
		String _objID ;
		String _originalID ;
  
		public tableObject(
			 String datetime,
			 String userID,
			 String action,
			 String path,
			 String reason,
			 String objID,
			 String originalID )
		{
			this._dateTime = datetime ;
			this._userID = userID ;
			this._action = action ;
			this._path = path ;
			this._reason = reason ;
			this._objID = objID ;
			this._originalID = originalID ;
		} // constructor
	} // tableObject


	// table model for search results
	private static class MyTableModel extends AbstractTableModel 
	{
		/**
		 * rowData holds tableObject rows in insertion order, and the TableSorter wrapped around
		 * this model supplies the displayed order.
		 */
		ArrayList rowData ; 
		public Object[] columnNames ;
		private final AuditSearchDialog dialog ;
     
		public MyTableModel( 
			 AuditSearchDialog dialog, 
			 int rows, 
			 int cols ) 
		{
			this.dialog = dialog ;
			this.columnNames = new Object[] {
				RB.getStringResource( "auditAccessDatetime.column.txt"),
				RB.getStringResource( "auditUserID.column.txt"),
				RB.getStringResource( "auditActionTitle.column.txt"),
				RB.getStringResource( "auditPhysicalPath.column.txt"),
				RB.getStringResource( "auditReason.column.txt"),
				RB.getStringResource( "auditObjectID.column.txt"),
				RB.getStringResource( "auditOriginalObjectID.column.txt" ),
			} ;
			// rows only sets the initial capacity; the row count grows as setValueAt inserts rows.
			rowData = new ArrayList( rows ) ;
		}

		/**
		 * No results allowed to be edited => returns false
		 */
		public final boolean isCellEditable( int row, int col ) { return false; }

		public final String getColumnName( int col ) {
			return columnNames[col].toString() ;
		}

		public final int getRowCount() { return rowData.size() ; }
		public final int getColumnCount() { return columnNames.length ; }

		/**
		 * The row's tableObject is cast, and the column index picks the field. An index outside
		 * 0–6 returns an empty string.
		 */
		public Object getValueAt( int row, int col ) 
		{
			Object tmpObj = rowData.get( row ) ;
			tableObject tmpTableObj = ( tableObject ) tmpObj ;
			String strValue = "" ;

			if ( col == 0 )
		   {
			   strValue = tmpTableObj._dateTime ;
		   } 
			else if ( col == 1 ) 
			{
				strValue = tmpTableObj._userID ;
			} 
			else if ( col == 2 ) 
			{
				strValue = tmpTableObj._action ;
			} 
			else if ( col == 3 ) 
			{
				strValue = tmpTableObj._path ;
			} 
			else if ( col == 4 ) 
			{
				strValue = tmpTableObj._reason ;
			} 
			else if ( col == 5 ) 
			{
				strValue = tmpTableObj._objID ;
			} 
			else if ( col == 6 ) 
			{
				strValue = tmpTableObj._originalID ;
			}
			return strValue ;
		}

		/**
		 * Inserts a row object into the table at the given position
		 * @param value the row object
		 * @param row the row in the table
		 */
		public void setValueAt( Object value, int row ) 
		{	
			// The value is inserted at the given index and later rows shift down; the listener
			// calls this with increasing ii, so each row is appended.
			rowData.add( row, value ) ;
			fireTableCellUpdated( row, 1 ) ;
		}

	} // MyTableModel


	/**
	 * Reads the criteria, rejects bad dates with an error dialog and focus on the bad field, then
	 * queries the server and rebuilds the result table.
	 */
	private class SearchActionListener implements ActionListener {
		/**
		 * Invoked when an action occurs.
		 * @param e the event that occurred
		 */
		public void actionPerformed( ActionEvent e ) 
		{
			String fromText = _fromTF.getText().trim() ;
			String toText = _toTF.getText().trim() ;
			String formattedFromValue = "" ;
			String formattedToValue = "" ;
			SASDateTimeFormat dfm = SASDateTimeFormat.getInstance(  "date9." ) ;
			dfm.setTimeZone( _timeZone );
			_sdfDate.setTimeZone(_timeZone);
			// -999.0 marks a blank date, so the order check below runs only when both dates are
			// given.
			double SASFromDate = -999.0 ;
			double SASToDate = -999.0 ;
			StringBuffer sBuff;

			if ( !fromText.equals( "" ) ) 
			{
				// Any non-blank entry that is not exactly nine characters long is rejected before
				// parsing is tried.
				if ( fromText.length() != 9 )
		      {	
	   	      JOptionPane.showMessageDialog(_topPanel,
		            RB.getStringResource( "extXattrInvalidDate.txt"),
		            RB.getStringResource( "errorDialog.Title.txt"),  
						JOptionPane.ERROR_MESSAGE); 
		         _fromTF.requestFocus();
		         return;
	   		}

				try {
					// The text is parsed with _sdfDate in the configured time zone, turned into a
					// SAS date number and rendered again as date9. text (such as 19FEB2001), which
					// is the form passed to the server.
					Date d = _sdfDate.parse( fromText );
					SASFromDate = SASDateTimeFormat.javaDateToSASDate(d.getTime());
					sBuff = dfm.format( SASFromDate ) ;
					formattedFromValue = sBuff.toString() ;
				}
				catch ( ParseException pe ) 
				{ 
					JOptionPane.showMessageDialog( _topPanel,
		             RB.getStringResource( "auditInvalidFrom.txt"),
		             RB.getStringResource( "errorDialog.Title.txt" ),  
		             JOptionPane.ERROR_MESSAGE); 
					_fromTF.requestFocus();
					return;	
				} 
			} // if from is not blank

			if ( !toText.equals( "" ) ) 
			{
	         if ( toText.length() != 9 )
	         {
	            JOptionPane.showMessageDialog( _topPanel,
	               RB.getStringResource( "extXattrInvalidDate.txt"),
	               RB.getStringResource( "errorDialog.Title.txt" ),  
	               JOptionPane.ERROR_MESSAGE); 
	            _toTF.requestFocus();
	            return;
	         }

				try {
					Date d = _sdfDate.parse( toText );
					SASToDate = SASDateTimeFormat.javaDateToSASDate( d.getTime()) ;
					sBuff = dfm.format( SASToDate ) ;
					formattedToValue = sBuff.toString() ;
				}
				catch ( ParseException pe ) 
				{ 
					JOptionPane.showMessageDialog( _topPanel,
						 RB.getStringResource( "auditInvalidTo.txt"),
						 RB.getStringResource( "errorDialog.Title.txt" ),  
						 JOptionPane.ERROR_MESSAGE); 
					_toTF.requestFocus();
					return ;
				} 
			} // if to is not blank

			// The SAS day numbers are compared, so a From date equal to the To date passes and
			// only a later From date is refused.
			if ( ( SASFromDate != -999.0 ) && ( SASToDate != -999.0 ) ) 
			{
				if ( SASFromDate > SASToDate ) 
				{
					JOptionPane.showMessageDialog( _topPanel,
		 				RB.getStringResource( "auditFromLaterThanTo.txt"),
		 				RB.getStringResource( "errorDialog.Title.txt" ),
		 				JOptionPane.ERROR_MESSAGE ) ;
		 			_fromTF.requestFocus() ;
					setCursor( _defaultCursor ) ;
					return ;
				}
			} // end if there are 2 dates

			String userID = ( String ) _userCombo.getSelectedItem() ;
			userID = userID.trim() ;
			// Choosing the "all users" label sends a single space in place of a user ID; the
			// action combo is handled the same way below.
			if ( userID.equals( _allUsers ) )
			{
		 		userID = " " ;
		 	}
		 	String action = ( String ) _actionCombo.getSelectedItem() ;
			action = action.trim() ;
		 	if ( action.equals( _allActions ) )
		 	{
		 		action = " " ;
		 	}
		 	String searchText = _textTF.getText().trim() ;
		 	String ignoreCase = "" ;
		 	// A checked box sends "Y" and an unchecked box sends "N".
		 	if ( _caseBox.isSelected() )
		 	{
		 		ignoreCase = "Y" ;
		 	}
		 	else
		 	{
		 		ignoreCase = "N" ;
		 	}

			// The hourglass is shown only for the server call; every path after this point puts
			// the default cursor back.
			setCursor( _hourCursor )  ;

			try {
			 	String [][] auditTable ;
			 	auditTable = _gdwApp.Audit_JGetAuditTable(
			    	formattedFromValue, formattedToValue, userID, action, searchText, ignoreCase ) ;
			  	int size = auditTable.length ;
		      
			  	MyTableModel myModel ;
	        
			  	// The server reports no matches as a single row whose first cell is this exact
			  	// text. In that case the earlier result table, if any, stays on screen.
			  	if ( ( size == 1 ) && ( auditTable[0][0].equals( "No audit records meet search criteria" ) ) )
			   {
		   		JOptionPane.showMessageDialog( _topPanel,
							RB.getStringResource( "auditNoItems.txt"),
							RB.getStringResource( "warningDialog.Title.txt" ),
							JOptionPane.WARNING_MESSAGE ) ;
							_fromTF.requestFocus() ;
							setCursor( _defaultCursor ) ;
						return ;
		   	} 
				else
		   	{
		      // Create a new table model with current rows and 7 columns.
		      myModel = new MyTableModel( AuditSearchDialog.this, size, 7 ) ;
		      TableSorter sorter = new TableSorter( myModel ) ;
				// The old scroll pane is removed first so that only one results table ever
				// occupies row 1 of the exterior panel.
				if ( _tableScrollPane != null ) 
				{
		         _extPanel.remove( _tableScrollPane ) ;
		         _tableScrollPane = null ;
		         _auditSearchTable = null ;
		      }       

		     	_auditSearchTable = new JTable( sorter ) ;
		     	_auditSearchTable.setAutoResizeMode( JTable.AUTO_RESIZE_OFF ) ;
				sorter.setTableHeader( _auditSearchTable.getTableHeader() ) ;
				// Add the data
				for ( int ii = 0; ii < size; ii++ ) 
				{
			 		// Each server row must have at least seven cells, taken in order as date-time,
			 		// user, action, path, reason, object ID and original object ID.
			 		tableObject tObj =
			   		new tableObject( auditTable[ii][0], auditTable[ii][1],
				    		auditTable[ii][2], auditTable[ii][3], auditTable[ii][4],
				    		auditTable[ii][5], auditTable[ii][6] ) ;
					myModel.setValueAt( tObj, ii ) ;
			 	}

		      // Widths are set after the rows are loaded, although they depend only on the headers
		      // and the fixed samples.
		      initColumnSizes( _auditSearchTable, myModel ) ;
		      _tableScrollPane = new JScrollPane( _auditSearchTable ) ;
		      // Because auto-resize is off, columns wider than this 800×275 viewport make the
		      // scroll pane scroll horizontally.
		      Dimension tableSize = new Dimension( 800, 275 ) ;
				_auditSearchTable.setPreferredScrollableViewportSize( tableSize ) ;
		      GridBagConstraints gbc = new GridBagConstraints();
		      gbc.gridx = 0 ;
		      // Row 1 places the table between the criteria panel at row 0 and the filler at row
		      // 2.
		      gbc.gridy = 1 ;
		      gbc.insets = new Insets( 6, 6, 8, 6 ) ;
		      gbc.anchor = GridBagConstraints.NORTHWEST ;	
		      _gblExt.setConstraints( _tableScrollPane, gbc ) ;
		      _extPanel.add( _tableScrollPane ) ;
		      _tableScrollPane.setVisible( true ) ;
				_extPanel.repaint() ;
				_extPanel.validate() ;
		      // pack sizes the dialog to fit the new table, and the dialog is then fixed at that
		      // size.
		      pack() ;
		      setResizable( false ) ;
		   }

		  	} catch ( Exception ex ) { 
		   	ServerExceptionHandler.handleException( ex ) ;
			}
		
			// This runs after a successful load or a handled exception; the no-results branch
			// resets the cursor itself because its return skips this line.
			setCursor( _defaultCursor ) ;
		} // actionPerformed
	 
	} // SearchActionListener 

} // class AuditSearchDialog
