/*
 * Reuses the add-user dialog to reset an existing user's password. The identity fields are filled
 * from Security_JGetUserProperties and made read-only, leaving the password, confirmation and
 * expiry-days fields editable. onOK checks the fields, validates the password through
 * isPasswordValid (which also asks the server), then calls Security_ResetPassword and closes with
 * a result of 1.
 */
package com.ralnoro.genomics.gui.warehouse;

import com.ralnoro.genomics.framework.exception.GenomicsException;
import com.ralnoro.genomics.gui.framework.ServerExceptionHandler;

import java.rmi.RemoteException;

import javax.swing.JOptionPane;

public class ResetUserPasswordDlg extends AddNewUserDlg implements GuiConsts {
	
	private String _userID;
	
	// The administrator password expires after 50 years by default
	//	(50*365=18250) in the Reset A Password dialogbox
	private String _adminExpireDays = "18250";
	
	public ResetUserPasswordDlg(String title, String strUserID) {
		super(title, "window_resetapassword");
		_userID = strUserID;

		_userIDTF.setEditable(false);
		_firstTF.setEditable(false);
		_lastTF.setEditable(false);
		_teleTF.setEditable(false);
		_emailTF.setEditable(false);
		_expiresOnTF.setEditable(false);

		initDlg();
	}
	
	private void initDlg() {
		try {
			String[] prop = _gdwApp.Security_JGetUserProperties(_userID);
			
			// The property array is read positionally: last name, first name, user ID, email,
			// telephone. It must hold at least five entries.
			_lastTF.setText(prop[0]);
			_firstTF.setText(prop[1]);
			_userIDTF.setText(prop[2]);
			_emailTF.setText(prop[3]);
			_teleTF.setText(prop[4]);
			
			// Special logic for Administrator account - Admin password expires only after 50 years.
			if (_userID.equals("ADMIN")) {
				_expireDaysTF.setText(_adminExpireDays);
				_expireDaysTF.postActionEvent(); // this is to calculate the expiration date and show onto _expiresOnTF
			}
		} catch (Exception ex) {
			ServerExceptionHandler.handleException(ex);
		}
	}

	protected void onOK() {
		String password = String.valueOf(_pswdTF.getPassword());
		String passwordConfirm = String.valueOf(_pswdConfirmTF.getPassword());
		double expireDaysDoub;
		try {
			// An empty field means the default of 90 days; unparsable text is reported as invalid
			String expireText = _expireDaysTF.getText().trim();
			expireDaysDoub = expireText.equals("") ? 90 : Double.valueOf(expireText).doubleValue();
		} catch (NumberFormatException nfe) {
			// Setting the value to 0 sends unparsable text into the "less than 1" branch below
			// instead of failing here.
			expireDaysDoub = 0;
		}
		
		// Checks run in order: password, confirmation, expiry. The first failure shows its message
		// and moves focus there, and nothing is sent to the server.
		if (password.equals("")) {
			JOptionPane.showMessageDialog(this,
				  RB.getStringResource("enterPassword.txt"),
				  RB.getStringResource("errorDialog.Title.txt"), 
				  JOptionPane.ERROR_MESSAGE);
			_pswdTF.requestFocus();	
		}
		else if (passwordConfirm.equals(""))  {
			JOptionPane.showMessageDialog(this,
				  RB.getStringResource("resetpassword.enterConfrimPassword.txt"),
				  RB.getStringResource("errorDialog.Title.txt"), 
				  JOptionPane.ERROR_MESSAGE);
			_pswdConfirmTF.requestFocus();	
		}
		else if (expireDaysDoub < 1) {
			JOptionPane.showMessageDialog(this,
				  RB.getStringResource("addUser.InvalidExpires.txt"),
				  RB.getStringResource("errorDialog.Title.txt"), 
				  JOptionPane.ERROR_MESSAGE);
			_expireDaysTF.requestFocus();
		}
		else {
			try {
				// Validate the password, including that it matches the confirmation
				if (isPasswordValid(_userID, password)) {
					// The field is re-read and parsed again rather than reusing expireDaysDoub;
					// the empty case gets the same 90-day default as above.
					String expireDays = _expireDaysTF.getText().trim();
					
					// Set default 90 days if the field is left empty
					if (expireDays.equals(""))	expireDays = "90";
					
					double dExpireDays = Double.valueOf(expireDays).doubleValue();
					if (dExpireDays < 1)	dExpireDays = Double.valueOf("90").doubleValue(); //set default 90 days by force if less than 1
					
					_gdwApp.Security_ResetPassword (_userID, password, dExpireDays);
					
					JOptionPane.showMessageDialog(this,
						  RB.getStringResource("PasswordResetSuccess.txt"),
						  RB.getStringResource("messageDialog.Title.txt"), 
						  JOptionPane.PLAIN_MESSAGE);
					// The result of 1 is recorded only on a successful reset; every failure path
					// leaves the dialog open.
					setReturnValue(1);
					dispose();
				} 
			} catch (NumberFormatException nfe) {
				JOptionPane.showMessageDialog(this,
					  RB.getStringResource("addUser.InvalidExpires.txt"),
					  RB.getStringResource("errorDialog.Title.txt"), 
					  JOptionPane.ERROR_MESSAGE);
				
			} catch (Exception ex) {
				ServerExceptionHandler.handleException(ex);
			}
		}
	}

	private boolean isPasswordValid(String userID, String password) throws GenomicsException, RemoteException {
		boolean passwordIsValid = true;

		String passwordConfirm = String.valueOf(_pswdConfirmTF.getPassword());

		// The confirmation is compared locally first, so a mismatch never reaches the server.
		if (!password.equals(passwordConfirm)) {
			JOptionPane.showMessageDialog(this,
				RB.getStringResource("usertab.passwordDoesntMatch.txt"),
				RB.getStringResource("errorDialog.Title.txt"),
				JOptionPane.ERROR_MESSAGE);
			passwordIsValid = false;
		}
		else {
			// A return of 0 means the password was rejected and -1 that it was already used; any
			// other value is accepted. Server exceptions propagate to onOK, which passes them to
			// ServerExceptionHandler.
			double rc = _gdwApp.Security_IsPasswordValid(userID, password);
			if (rc == 0)  {
				String[] message = new String[2];
				message[0] = RB.getStringResource("chngPwd.pwInvalid.txt");
				message[1] = RB.getStringResource("chngPwd.pwInvalid2.txt");
				JOptionPane.showMessageDialog(this, message, 
					RB.getStringResource("errorDialog.Title.txt"),
					JOptionPane.ERROR_MESSAGE);
				passwordIsValid = false;
			}
			else if (rc == -1) {
				JOptionPane.showMessageDialog(this,
					RB.getStringResource("chngPwd.pwAlreadyUsed.txt"),
					RB.getStringResource("warningDialog.Title.txt"),
					JOptionPane.PLAIN_MESSAGE);
				passwordIsValid = false;
			}
		}
		
		// On any failure both fields are cleared, so the user must retype the password and its
		// confirmation.
		if (!passwordIsValid) {
			_pswdTF.setText ("");
			_pswdConfirmTF.setText ("");
			_pswdTF.requestFocus ();
		}

		return passwordIsValid;
	}

}
