/*
 * Displays a user's account details fetched from the warehouse application. In edit mode it saves
 * changes both to the user record and to the person entry in each warehouse returned by
 * PMR_JGetWarehouseList. The constructor builds and lays out the form, then initDlg makes the
 * controls read-only in view mode, fills them from Security_JGetUserProperties and remembers the
 * loaded full name. onOK requires first and last names, renames the person in every warehouse from
 * that remembered name to the new one, updates the user record, then delegates to the base dialog.
 */
package com.ralnoro.genomics.gui.warehouse;

import com.ralnoro.genomics.framework.exception.GenomicsException;
import com.ralnoro.genomics.gui.app.GenomicsApp;
import com.ralnoro.genomics.gui.framework.GDialog;
import com.ralnoro.genomics.gui.framework.ServerExceptionHandler;
import com.ralnoro.genomics.warehouse.GDWApplicationInterface;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.text.MessageFormat;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class ViewEditUserDlg extends GDialog implements GuiConsts  {

		private JTextField _userIDTF, _firstTF, _lastTF, _teleTF, _emailTF, _passwordExpriesTF;
		private JCheckBox _lockedCheckBox, _activeCheckBox;
		private boolean _editing;
		//These will be assigned into from the app server
		private String[] _currentUserProperties;
		private String _userID;
		private GDWApplicationInterface _gdwApp=null;
		private GenomicsApp _genomicsApp=null;
		/**
		 * Holds the first and last name as loaded, joined by one space: first "A" and last "B"
		 * give "A B". onOK passes it as the old name to each warehouse update; it stays "" if
		 * loading failed.
		 */
		private String _originalFullName="";
		
		
		public ViewEditUserDlg(String strTitle,  String userID, boolean editing, GenomicsApp genomicsApp) {
			// The window key given to GDialog differs between the editing and viewing forms.
			super(strTitle, true, genomicsApp, (editing ? "window_editauser" : "window_viewauser"));
			_genomicsApp=genomicsApp;
			_gdwApp=_genomicsApp.getgdwApp();
			_editing=editing;
		    _userID=userID;
		    
		    //Container panels
		    JPanel topPanel=new JPanel();
		    JPanel fillerPanel=new JPanel();
			JPanel extPanel = getMainPanel();


			//Used for the form elements
			JLabel userIDLab=new JLabel(RB.getStringResource("UserID.txt"));
			_userIDTF=new JTextField(15);
			LimitedDocument ld1 = new LimitedDocument(20);
			_userIDTF.setDocument(ld1);
			
			_lockedCheckBox = new JCheckBox(RB.getStringResource("Locked.txt"), false);
			_activeCheckBox = new JCheckBox(RB.getStringResource("Active.txt"), false);

			JLabel first=new JLabel(RB.getStringResource("FirstName.txt"));
			_firstTF=new JTextField(15);
			LimitedDocument ld2 = new LimitedDocument(20);
			_firstTF.setDocument(ld2);
			JLabel last=new JLabel(RB.getStringResource("LastName.txt"));
			_lastTF=new JTextField(15);
			LimitedDocument ld3 = new LimitedDocument(20);
			_lastTF.setDocument(ld3);
			JLabel tele=new JLabel(RB.getStringResource("Telephone.txt"));
			_teleTF=new JTextField(15);
			LimitedDocument ld4 = new LimitedDocument(20);
			_teleTF.setDocument(ld4);
			JLabel email=new JLabel(RB.getStringResource("EmailAddress.txt"));
			_emailTF=new JTextField(35);
			LimitedDocument ld5 = new LimitedDocument(80);
			_emailTF.setDocument(ld5);
			
			JLabel pswd=new JLabel(RB.getStringResource("PasswordExpiresOn.txt"));
			_passwordExpriesTF=new JTextField(23);
			LimitedDocument ld6 = new LimitedDocument(20);
			_passwordExpriesTF.setDocument(ld6);
			// These two fields are read-only in both modes; initDlg makes the rest read-only only
			// when not editing.
			_userIDTF.setEditable(false);
			_passwordExpriesTF.setEditable(false);
			
			//Lay everything out
			GridBagLayout gbl=new GridBagLayout();
			GridBagLayout gblExt=new GridBagLayout();
			
			topPanel.setLayout(gbl);
			extPanel.setLayout(gblExt);

			GridBagConstraints gbc=new GridBagConstraints();
			
			///Top panel
			//UserID
			gbc.gridx=0;gbc.gridy=0; gbc.anchor=gbc.NORTHWEST;gbc.insets=new Insets(12, 12, 0, 0);
			gbl.setConstraints(userIDLab,gbc);
			topPanel.add(userIDLab);
			
			gbc=new GridBagConstraints();
			gbc.gridx=0;gbc.gridy=1;  gbc.anchor=gbc.NORTHWEST;gbc.insets=new Insets(0, 12, 0, 0);
			gbl.setConstraints(_userIDTF, gbc);
			topPanel.add(_userIDTF);

			//Locked check
			gbc=new GridBagConstraints();
			gbc.gridx=2;gbc.gridy=1;  gbc.anchor=gbc.NORTHWEST;gbc.insets=new Insets(0, 12, 0, 0);
			gbl.setConstraints(_lockedCheckBox, gbc);
			topPanel.add(_lockedCheckBox);
			
			//FirstName
			gbc=new GridBagConstraints();
			gbc.gridx=0;gbc.gridy=2; gbc.anchor=gbc.NORTHWEST;gbc.insets=new Insets(8, 12, 0, 0);
			gbl.setConstraints(first, gbc);
			topPanel.add(first);
		
			gbc=new GridBagConstraints();
			gbc.gridx=0;gbc.gridy=3;  gbc.anchor=gbc.NORTHWEST;gbc.insets=new Insets(0, 12, 0, 0);
			gbl.setConstraints(_firstTF, gbc);
			topPanel.add(_firstTF);
			
			//Lastname
			gbc=new GridBagConstraints();
			gbc.gridx=1;gbc.gridy=2; gbc.anchor=gbc.NORTHWEST;gbc.insets=new Insets(8, 6, 0, 8);
			gbl.setConstraints(last, gbc);
			topPanel.add(last);

			gbc=new GridBagConstraints();
			gbc.gridx=1;gbc.gridy=3;  gbc.anchor=gbc.NORTHWEST;gbc.insets=new Insets(0, 6, 0, 8);
			gbl.setConstraints(_lastTF, gbc);
			topPanel.add(_lastTF);

			//Active check
			gbc=new GridBagConstraints();
			gbc.gridx=2;gbc.gridy=3;  gbc.anchor=gbc.NORTHWEST;gbc.insets=new Insets(0, 12, 0, 0);
			gbl.setConstraints(_activeCheckBox, gbc);
			topPanel.add(_activeCheckBox);
			
			//Telephone
			gbc=new GridBagConstraints();
			gbc.gridx=0;gbc.gridy=4;  gbc.anchor=gbc.NORTHWEST;gbc.insets=new Insets(8, 12, 0, 8);
			gbl.setConstraints(tele, gbc);
			topPanel.add(tele);

			gbc=new GridBagConstraints();
			gbc.gridx=0;gbc.gridy=5;  gbc.anchor=gbc.NORTHWEST;gbc.insets=new Insets(0, 12, 0, 8);
			gbl.setConstraints(_teleTF, gbc);
			topPanel.add(_teleTF);
			
			//Email
			gbc=new GridBagConstraints();
			gbc.gridx=0;gbc.gridy=6;  gbc.anchor=gbc.NORTHWEST;gbc.insets=new Insets(8, 12, 0, 8);
			gbl.setConstraints(email, gbc);
			topPanel.add(email);

			gbc=new GridBagConstraints();
			gbc.gridx=0;gbc.gridy=7;  gbc.gridwidth=3;  gbc.anchor=gbc.NORTHWEST;gbc.insets=new Insets(0, 12, 0, 8);
			gbl.setConstraints(_emailTF, gbc);
			topPanel.add(_emailTF);
			
			//Password
			gbc=new GridBagConstraints();
			gbc.gridx=0;gbc.gridy=8;  gbc.anchor=gbc.NORTHWEST;gbc.insets=new Insets(8, 12, 0, 8);
			gbl.setConstraints(pswd, gbc);
			topPanel.add(pswd);
			
			gbc=new GridBagConstraints();
			gbc.gridx=0;gbc.gridy=9;  gbc.gridwidth=2;  gbc.anchor=gbc.NORTHWEST;gbc.insets=new Insets(0, 12, 0, 8);
			gbl.setConstraints(_passwordExpriesTF,gbc);
			topPanel.add(_passwordExpriesTF);
			
			gbc=new GridBagConstraints();
			gbc.gridx=0;gbc.gridy=0; gbc.anchor=gbc.NORTHWEST;
			gblExt.setConstraints(topPanel,gbc);
			extPanel.add(topPanel);
			
			gbc=new GridBagConstraints();
			// A gridwidth and gridheight of 0 mean REMAINDER; the weighted, BOTH-filled filler
			// absorbs spare space so the form stays top-left.
			gbc.gridx=0;gbc.gridy=1; gbc.weightx=1;gbc.weighty=1; gbc.fill=gbc.BOTH;gbc.anchor=gbc.NORTHWEST; gbc.gridwidth=0;gbc.gridheight=0;
			gblExt.setConstraints(fillerPanel,gbc);
			extPanel.add(fillerPanel);

			
			initDlg();
		}
		
		private void initDlg() {
			// Hiding OK in view mode means onOK's save path is reached only when editing.
			if (!_editing) {
				_lastTF.setEditable(false);
				_firstTF.setEditable(false);
				_emailTF.setEditable(false);
				_teleTF.setEditable(false);
				_lockedCheckBox.setEnabled(false);
				_activeCheckBox.setEnabled(false);
				getOKButton().setVisible(false);
				getCancelButton().setText(RB.getStringResource("Common.Close.txt"));
			}
		    
			/**
			 * get the properties of the user from the app server
			 */
			try {
				// Indexes read are 0 last name, 1 first name, 2 user ID, 3 email, 4 telephone, 5
				// locked flag, 9 password expiry and 11 active flag.
				_currentUserProperties=_gdwApp.Security_JGetUserProperties(_userID);
				_lastTF.setText(_currentUserProperties[0]);
				_firstTF.setText(_currentUserProperties[1]);
				Object[] args1={ _currentUserProperties[1], " ", _currentUserProperties[0]};
				// The pattern "{0}{1}{2}" simply concatenates the first name, a space and the last
				// name.
				_originalFullName=MessageFormat.format("{0}{1}{2}", args1);
				_userIDTF.setText(_currentUserProperties[2]);
				_emailTF.setText(_currentUserProperties[3]);
				_teleTF.setText(_currentUserProperties[4]);
				_passwordExpriesTF.setText(_currentUserProperties[9]);
				// Flags are compared with "Y" exactly; any other value leaves the box unchecked,
				// as constructed.
				if (_currentUserProperties[5].equals("Y")) {
					_lockedCheckBox.setSelected(true);				
				}
				if (_currentUserProperties[11].equals("Y")) {
					_activeCheckBox.setSelected(true);				
				}

			} catch (Exception ex) {
				ServerExceptionHandler.handleException(ex);
			}				

			
		}
		
		protected void onOK() {
			if (_editing) {
				//Validation
				String userID=_userIDTF.getText().trim();
				String firstName=_firstTF.getText().trim();
				String lastName=_lastTF.getText().trim();
				String userIsLocked="N";
				String userIsActive="N";
				String emailAddress;
				
				// Each failed check shows a message and focuses the field, without saving or
				// calling super.onOK.
				if (firstName.equals("")) {
					JOptionPane.showMessageDialog(this, RB.getStringResource("usertab.enterFirstName.txt"), RB.getStringResource("messageDialog.Title.txt"), JOptionPane.PLAIN_MESSAGE);
					_firstTF.requestFocus();
				} else if (lastName.equals("")) {
					JOptionPane.showMessageDialog(this, RB.getStringResource("usertab.enterLastName.txt"), RB.getStringResource("messageDialog.Title.txt"), JOptionPane.PLAIN_MESSAGE);
					_lastTF.requestFocus();
				} else {
					//Convert from true/false to Y or N
					if (_lockedCheckBox.isSelected()) { userIsLocked="Y"; }
					if (_activeCheckBox.isSelected()) { userIsActive="Y"; }
					try {
						
						emailAddress=_emailTF.getText();
						
						String teleNumber=_teleTF.getText();
						
						// Column 0 of each row is parsed as the numeric warehouse registration ID,
						// so "17" gives 17.0. A non-numeric value throws and is reported by the
						// generic handler below. An empty list skips straight to the user update.
						String[][] whListArray=_gdwApp.PMR_JGetWarehouseList();
						Object[] args1={ firstName, " ", lastName};
						String fullName=MessageFormat.format("{0}{1}{2}", args1);
						int size=whListArray.length;
						double WarehouseRegID;
						for (int kk=0;kk<size;kk++) {
							WarehouseRegID=Double.valueOf(whListArray[kk][0]).doubleValue();
							// Each call passes the old name from initDlg and the new full name,
							// the fixed text "RDM User", the email, and the telephone number for
							// two parameters.
							_gdwApp.WAMetaExtract_UpdateWHPerson(WarehouseRegID, _originalFullName,fullName, "RDM User", emailAddress, teleNumber, teleNumber);
						}
						// The user record is updated only after every warehouse call succeeds. An
						// exception part way through leaves the earlier warehouses already
						// changed, this update unmade and super.onOK not reached.
						_gdwApp.Security_JUpdateUser(lastName, firstName, teleNumber, emailAddress, userID, userIsLocked, userIsActive);
						super.onOK();
						
					} catch (GenomicsException ge) {
						// A GenomicsException gets the "TryAgain.txt" mnemonic before it goes to
						// the same handler used for other exceptions.
						ge.addMnemonic("TryAgain.txt");
						ServerExceptionHandler.handleException(ge);
					} catch (Exception ex) {
						ServerExceptionHandler.handleException(ex);
					}
				}
			} 
		}
	}
