package com.ralnoro.genomics.gui.warehouse;

import com.ralnoro.genomics.gui.app.GenomicsApp;
import com.ralnoro.genomics.gui.framework.GDialog;
import com.ralnoro.genomics.gui.framework.ServerExceptionHandler;
import com.ralnoro.genomics.warehouse.GDWApplicationInterface;
import com.ralnoro.text.SASDateTimeFormat;

import java.awt.Dimension;
import java.awt.GridLayout;
import java.text.MessageFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Extended Attributes Dialog class.
 */

public class ExtendedAttribDlg extends GDialog implements GuiConsts {
    /**
     * Shared by every dialog instance; onOK sets this zone on the date parsers before each parse,
     * so the parsed and the SAS-formatted value use the same zone.
     */
    private final static TimeZone _timeZone = TimeZone.getTimeZone(RB.getStringResource("TimeZone.txt"));
	private final static SimpleDateFormat _sdfDate = new SimpleDateFormat(RB.getStringResource("DateString.txt"));
	private final static SimpleDateFormat _sdfDateTime = new SimpleDateFormat(RB.getStringResource("DateTimeString.txt"));
	private static final int MAX_NUM_XATTRS = 20;
    private String _objCode;
	private String[][] _attributesWithValues = null ;
	private int _numUnmappedAttrs;  // keep track of number of xattributes not mapped, so can put users requested xattributes beginning at 1st location correctly

	private ExtendedTF _eTFArray[];

	private JPanel _extPanel;

	private boolean _isEditing = false;
	private GDWApplicationInterface _gdwApp = null;

    public ExtendedAttribDlg(
    		String strObjCode,
    		boolean editable,
    		String[][] extAttrArray,
			GenomicsApp genomicsApp ) {

        super(RB.getStringResource("extXattrTitle.txt"), true, genomicsApp.getFrame(), "window_setextendedmetadataattributes");
        _gdwApp = genomicsApp.getgdwApp();
        _objCode = strObjCode;

        _isEditing = editable;        // if editable, existing extended attribute values are edited

		JPanel leftPanel = new JPanel();
		JPanel rightPanel = new JPanel();

		_extPanel = getMainPanel();
		_extPanel.setLayout(new BoxLayout(_extPanel, BoxLayout.X_AXIS));

		try {
			String[][] mappedAttrsList = new String[0][0];   // need for unmapped xattrs
			// list of all extended attribute names, including the unmapped ones
			// (those not mapped to global objects)
			mappedAttrsList = _gdwApp.PMR_JGetExtAttrMapList(_objCode);

			_numUnmappedAttrs = 0;
			int		size = mappedAttrsList.length;
			for (int j=0; j < size; ++j) {
    		 	// A row with a blank type gets no text field. The count is taken out of the fixed
    		 	// total of 20 slots.
    		 	if (mappedAttrsList[j][1].equals("")) {   // attribute type of unmapped attribute will be blank
    		      ++_numUnmappedAttrs;
    		 	}
    		}

			// One field per mapped attribute, assuming the server list has 20 rows. For example, 3
			// unmapped gives 17 fields: 10 on the left and 7 on the right.
			int numberTFs = MAX_NUM_XATTRS - _numUnmappedAttrs;
  			int numberLeftTFs = 10;
  			int numberRightTFs = 10;
            if (numberTFs <= 10) {
            	numberLeftTFs = numberTFs;
            	numberRightTFs = 0;
            }
            else {
            	numberLeftTFs = 10;
            	numberRightTFs = numberTFs - 10;
            }
    
			// Each field takes two grid rows, one for its label and one for the field itself.
			leftPanel.setLayout(new GridLayout((numberLeftTFs * 2), 1, 0, 0));   // 2 * number because of labels
			rightPanel.setLayout(new GridLayout((numberRightTFs * 2), 1, 0, 0));

			// Slots are filled in list order by index, which counts only typed rows.
			_eTFArray = new ExtendedTF[numberTFs];
			int index = 0;
			final String _dateEx = RB.getStringResource("extXattrExDate.txt");
			final String _dateTimeEx = RB.getStringResource("extXattrExDateTime.txt");

			int attrCount = mappedAttrsList.length;
			for (int j=0 ; j < attrCount; j++) {
    		 	String xattr = mappedAttrsList[j][0];
    		 	String type = mappedAttrsList[j][1];
        		String lab = mappedAttrsList[j][2];

        		if (!type.equals("")) {

        			JLabel label = new JLabel();
        			_eTFArray[index] = new ExtendedTF(this, xattr, type);

        			LimitedDocument ld1 = new LimitedDocument(200);
        			_eTFArray[index].setDocument(ld1);

        			String newLab = "";

            		// A type other than D, T, C or N leaves the label text empty.
            		if (type.equals("D")) {
            			Object[] args = {lab, " (", RB.getStringResource("Date.txt"), ")", " ", _dateEx};
            			newLab = MessageFormat.format("{0}{1}{2}{3}{4}{5}", args);
            		}
            		else if (type.equals("T")) {
            			Object[] args = {lab, " (", RB.getStringResource("Datetime.txt"), ")", " ", _dateTimeEx};
            			newLab = MessageFormat.format("{0}{1}{2}{3}{4}{5}", args);
            		}
            		else if (type.equals("C")) {
            			Object[] args = {lab, " (", RB.getStringResource("Character.txt"), ")"};
            			newLab = MessageFormat.format("{0}{1}{2}{3}", args);
            		}
            		else if (type.equals("N")) {
            			Object[] args = {lab, " (", RB.getStringResource("Numeric.txt"), ")"};
            			newLab = MessageFormat.format("{0}{1}{2}{3}", args);
            		}
            		label.setText(newLab);

        			label.setVisible(true);
        			_eTFArray[index].setVisible(true);

        			label.setLabelFor(_eTFArray[index]);
        			// The first 10 fields go to the left column, which matches the row counts set
        			// above.
        			if (index < 10) {
        				leftPanel.add(label);
        				leftPanel.add(_eTFArray[index]);
        			}
        			else {
        				rightPanel.add(label);
        				rightPanel.add(_eTFArray[index]);
        			}

          		    index++;
        		}
    		}  // end of for

    		_extPanel.add(leftPanel);
    		_extPanel.add(Box.createRigidArea(new Dimension(12,0)));
			_extPanel.add(rightPanel);

    		// No value array exists yet at construction, so initDlg only blanks the fields.
    		// initDlgEdit fills them from the caller's rows.
    		if (!_isEditing) {
			   initDlg();
    		}
    		else {
    		   initDlgEdit(extAttrArray);  // when edit existing extended attributes
		       		// extAttrArray:
    		           //    0  = name of existing xattr defined with value
                        //    1  = label of existing xattr
                        //    2  = type of xattr
                        //    3  = formatted value of existing xattr to be displayed/edited in dlg
                        //         (user did not define, but will be blank if no value defined originally)

    		}
		}  // end of try
		catch (Exception ex) {
			// Any failure, including the server call, is reported here and leaves the dialog
			// partly built.
			if (_eTFArray == null) {
				_eTFArray = new ExtendedTF[0];
				_numUnmappedAttrs = MAX_NUM_XATTRS;
			}
			ServerExceptionHandler.handleException(ex);
		}

    }  // end of constructor

    /**
	 * Available extended attributes and their values from user input dialog
	 */
	public String[][] getAttribArray() {
		// Null until OK is first pressed. If validation rejects an OK, this holds a partly filled
		// array whose remaining rows are null.
		return _attributesWithValues;
	}
	public int getAttribArrayLength() {
		return _attributesWithValues.length;
	}

   /**
     * Initializes dialog fields from the current attribute values.
     */
    private void initDlg() {

		if (_attributesWithValues == null) {    // in edit mode will have at least dummy values
			int size = _eTFArray.length;
			for (int j=0; j < size; j++) {
			    _eTFArray[j].setText("");
			}
			return;
		}

        String presentFormattedValue = "";      // value to display in the dlg
		int attribSize = _attributesWithValues.length;
		for (int i = 0; i < attribSize; i++) {     // outer loop is xattrs with values
            /*   [][] _attributesWithValues:
                  0  = name of xattr
                  1  = unformatted user value of xattr,
                  2  = type of xattr (C, N, D, or T)
                  3  = formatted value of xattr to be displayed/edited in dlg, will be converted back to unformatted value when saved
            */
			presentFormattedValue = _attributesWithValues[i][3].trim();
			if (presentFormattedValue != null && !presentFormattedValue.equals("")) {
				int size = _eTFArray.length;
				for (int j=0; j < size; j++) {    // inner loop is etf's w/o values
					// Matching is by name, so every field with that name gets the value.
					if (_eTFArray[j]._xattrName.equals(_attributesWithValues[i][0])) {
						_eTFArray[j].setText(presentFormattedValue);
					}
				}
			}
		}
    }

    // extAttrArray:
    //    0  = name of existing xattr defined with value
    //    1  = label of existing xattr
    //    2  = type of xattr
    //    3  = formatted value of existing xattr to be displayed/edited in dlg
    //         (user did not define, but will be blank if no value defined originally)
    private void initDlgEdit (String[][] extAttrArray) {

		if (extAttrArray != null) {
			int size = extAttrArray.length;
			for ( int j=0; j < size; j++ ) {  // outer loop is for the xattrs with value
				int largerSize = _eTFArray.length;
				for ( int i=0; i < largerSize; i++ ) {	// inner loop is for the etf's w/o value
					if (_eTFArray[i]._xattrName.equals(extAttrArray[j][0])) {
						String value = extAttrArray[j][3].trim();
						// A value of "." counts as no value, the same as blank.
						if ( !value.equals("") && !value.equals(".") ) {
							_eTFArray[i].setText(value);
					    }
					}
				}
			}
		}
    }

	protected void onCancel() {
		// blank out the values and close

		int largerSize = _eTFArray.length;
		for (int i=0; i < largerSize; i++) {
			_eTFArray[i].setText("");
		}

		super.onCancel();
	}

	protected void onOK() {

		// In create mode only non-blank fields become rows. For example, 17 fields with 5 blank
		// gives 12 rows. In edit mode every field gets a row, so cleared values are sent too. This
		// count must agree with the condition on the row-filling loop below, or index runs past
		// the array or rows stay null.
		int lenOfArray = MAX_NUM_XATTRS - _numUnmappedAttrs;   // default is the max number of xattrs minus any unmapped ones

		String value = ""; //default
		if (!_isEditing) {  //  if editing exist added requests keep original # xattrs plus any new ones by defaulting
		    //   xattrs
		    int numBlank = 0;
		    int size = _eTFArray.length;
		    for (int j=0; j < size; j++) {
		       value = _eTFArray[j].getText();
		       if (value.equals("")) {
		           ++numBlank;
		       }
		    }

		    lenOfArray = lenOfArray - numBlank;    //  adjust by numBlank to get total # of xattrs/values pairs needed
		}

		_attributesWithValues = new String[lenOfArray][4];  // double array containing xattr name, value to send to
		                            //server, type, and formatted value (typed by user)
		int index = 0;

		String type = "";   // for type of TF (C, N, D, or T)
		String formattedValue = "";  // value as user entered it in UI, convert to absolute days/seconds then back to user's entered value
		// Input is parsed with the resource patterns and then re-rendered with these SAS formats,
		// so the stored display text takes a uniform layout.
		SASDateTimeFormat dtfm = SASDateTimeFormat.getInstance("datetime20.");
		dtfm.setTimeZone(_timeZone);
		SASDateTimeFormat dfm = SASDateTimeFormat.getInstance("date9.");
		dfm.setTimeZone(_timeZone);

		int size = _eTFArray.length;
		for (int j=0; j < size; j++) {

			value = _eTFArray[j].getText();
			// for numeric, char, and if user inserts the updated value for date or datetime, then value is set
		    // to what user put in the dialog for
		    formattedValue = value;

			if (!value.equals("") || _isEditing) {
			   type = _eTFArray[j]._xattrType;

			   if (type.equals("D")) {
                   // A blank date in edit mode skips conversion and is stored as an empty value
                   // and an empty display text.
                   if ( !_isEditing || (!value.equals("")) ) {   // if value was not defined to begin with, then by default it is formatted to be blank
				       // The length check rejects input that parse would accept while ignoring
				       // trailing characters.
				       if (value.length() != 9) { // date must be 9 characters
		        		   JOptionPane.showMessageDialog(
			        		   _extPanel,
		        		       RB.getStringResource("extXattrInvalidDate.txt"),
		        		       RB.getStringResource("warningDialog.Title.txt"),
		        		       JOptionPane.WARNING_MESSAGE
		        		   );
		        		   _eTFArray[j].requestFocus();
		        		   return ;
				       }

				       _sdfDate.setTimeZone(_timeZone);
				       Date d = null;
				       double SASDate = -999.0;
		        	   StringBuffer sBuff;
				       try {
				          d = _sdfDate.parse(value);
			        	  SASDate = SASDateTimeFormat.javaDateToSASDate(d.getTime());

			        	  sBuff = dfm.format(SASDate);   // SASDate is now a double value of the user entered date
				       }
				       catch (ParseException pe){
		        		   JOptionPane.showMessageDialog(
			        		   _extPanel,
		        		       RB.getStringResource("extXattrInvalidDate.txt"),
		        		       RB.getStringResource("warningDialog.Title.txt"),
		        		       JOptionPane.WARNING_MESSAGE
		        		   );
		        		   _eTFArray[j].requestFocus();
		        		   return ;
				       }
				       // The value sent is the SAS date number as a double string, for example
				       // "100.0". The display column keeps the formatted text.
				       value = String.valueOf(SASDate);
            		   formattedValue = sBuff.toString();
                   }
			   }
			   else if (type.equals("T")) {
                   if ( !_isEditing || (!value.equals("")) ) {   // if value was not defined to begin with, then by default it is formatted to be blank
					   // Same rule as dates, with an 18-character fixed width.
					   if (value.length() != 18) { // datetime must be 18 characters
		        		   JOptionPane.showMessageDialog(
				        		   _extPanel,
			        		       RB.getStringResource("extXattrInvalidDateTime.txt"),
			        		       RB.getStringResource("warningDialog.Title.txt"),
			        		       JOptionPane.WARNING_MESSAGE
			        		   );
			        		   _eTFArray[j].requestFocus();
			        		   return ;
					   }

		        	   _sdfDateTime.setTimeZone(_timeZone);
		        	   Date d = null;
		              double SASDateTime = -999.0;
		              StringBuffer sBuff;
				      try {
				        d = _sdfDateTime.parse(value);
			            SASDateTime = SASDateTimeFormat.javaDateToSASDateTime(d.getTime());
			            sBuff = dtfm.format(SASDateTime);   // SASDatetime is now a double value of the user entered datetime
				      }
				      catch (ParseException pe){
		        		   JOptionPane.showMessageDialog(
				        		   _extPanel,
			        		       RB.getStringResource("extXattrInvalidDateTime.txt"),
			        		       RB.getStringResource("warningDialog.Title.txt"),
			        		       JOptionPane.WARNING_MESSAGE
			        		   );
			        		   _eTFArray[j].requestFocus();
			        		   return ;
				      }
				      value = String.valueOf(SASDateTime);
					  formattedValue = sBuff.toString();
               }
			   }
			   else if (type.equals("N")) {
 	        	  // validateToken accepts the empty string, so a blank numeric field in edit mode
 	        	  // passes through as "".
 	        	  boolean ok = validateToken(value);		// o/w, check for numeric values
		          if (!ok) {  // if not a number, quit
		          	  JOptionPane.showMessageDialog(
		          		    _extPanel,
			        		RB.getStringResource("extXattrInvalidNonNumeric.txt"),
			        		RB.getStringResource("warningDialog.Title.txt"),
			        		JOptionPane.WARNING_MESSAGE
			        	  );
			        	  _eTFArray[j].requestFocus();
			        	  return ;
		          }
			   }

			   // Character values are stored without any check.
			   _attributesWithValues[index][0] = _eTFArray[j]._xattrName;
			   _attributesWithValues[index][1] = value;   // if type is numeric or char, value is what was entered in TF
                                                          // by user, else if date or datetime, then it is the
                                                          // corresponding SAS date/datetime value

			   _attributesWithValues[index][2] = type;
			   _attributesWithValues[index][3] = formattedValue;   // user typed value that will be displayed in dlg

			   index++;
			}
		}

		// Reached only when every field validated. Each early return keeps the dialog open with
		// focus on the bad field.
		super.onOK();
	}

    //***
	//***    validate only chars given in Number field are either 0-9, e, +, -, &/or decimal point
	//***
    private boolean validateToken(String token) {

		// Checks characters, then structure. "--1.." fails, an uppercase E fails, and an
		// empty token returns true.
		boolean ok = true;

		char[] theBytes = token.toCharArray();
		int size = token.length();

		for (int i=0; i < size; ++i) {
			char c = theBytes[i];
			if (c != '-'  && c != '.' && c != '+' && c != 'e' && (c < '0' || c > '9')) {
				ok = false;
				break;
			}
		}

		if (ok && size > 0 && !token.equals(".")) {   // a lone "." is the no-value placeholder
			try {
				Double.parseDouble(token);
			}
			catch (NumberFormatException nfe) {
				ok = false;
			}
		}

		return ok;
	} // end of validateToken

    /**
     *  text field that keeps track of the attribute it references
     */
    private static class ExtendedTF extends JTextField {
      /**
       * The name is matched against value rows in initDlg and initDlgEdit. The type picks the
       * validation in onOK.
       */
      String _xattrName;
      String _xattrType;

      public ExtendedTF(ExtendedAttribDlg cd, String xattr, String type) {
        super();
        _xattrName = xattr;
        _xattrType = type;
      }
    } // end of ExtendedTF
}  // end of ExtendedAttribDlg
