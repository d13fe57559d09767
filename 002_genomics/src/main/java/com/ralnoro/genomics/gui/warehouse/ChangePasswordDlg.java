/*
 * Shows a form with old, new and confirm password fields for one user id and, on OK, checks the
 * entries locally before asking the warehouse service to change the password. The local checks run
 * in order and stop at the first failure: all three fields must be filled, new must equal confirm,
 * and new must differ from old. The service then vets the new password, and only if it passes is
 * the change requested with a 90-day expiry. Success shows a message and hands over to the
 * superclass onOK, while every failure leaves the dialog open with focus on a field to retry.
 */
package com.ralnoro.genomics.gui.warehouse;

import com.ralnoro.genomics.gui.app.GenomicsApp;
import com.ralnoro.genomics.gui.framework.GDialog;
import com.ralnoro.genomics.gui.framework.ServerExceptionHandler;
import com.ralnoro.genomics.warehouse.GDWApplicationInterface;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.border.EtchedBorder;

/**
 * Dialog for changing a user's password.
 *
 */
public class ChangePasswordDlg 
  extends GDialog
  implements GuiConsts 
{
  private JPasswordField  _oldPswdTF;
  private JPasswordField  _newPswdTF;
  private JPasswordField  _confirmTF;  
  /**
   * Fixed at construction and used for every service call; the form offers no field to change it.
   */
  private String          _userID;

  private GDWApplicationInterface _gdwApp = null;
  /**
   * Parent for the success and wrong-old-password messages, so they appear over the application
   * frame rather than this dialog.
   */
  private JFrame _frame = null;
  
  // expiry period passed to the server when the password is changed
  public static final int DEFAULT_EXPIRES_INT = 90;


  /**
   * Makes no service call; it only reads the service and frame references from the application and
   * builds the form.
   */
  public ChangePasswordDlg(
      String userID,
      GenomicsApp genomicsApp )
  {
    super( RB.getStringResource("change.password.txt"), true, genomicsApp,
                                                               "access_password" );
    
    _gdwApp = genomicsApp.getgdwApp();
    _frame = genomicsApp.getFrame();
    
    _userID = userID;
    
    // Field panel and filler below it
    JPanel            topPanel = new JPanel();
    JPanel            fillerPanel = new JPanel();
    
    // Main panel.
    JPanel            extPanel = getMainPanel();
    EtchedBorder      eBorder = new EtchedBorder(EtchedBorder.RAISED);
    extPanel.setBorder(eBorder);
    
    // Old Password label and text field.
    JLabel       oldPswdLab = new JLabel(RB.getStringResource("chngPwdOldPwd.txt"));
    _oldPswdTF = new JPasswordField( 20 );
    LimitedDocument  oldPswdDoc = new LimitedDocument( 20 );
    // Each field gets its own LimitedDocument instance, so text typed in one field never appears
    // in another.
    _oldPswdTF.setDocument(oldPswdDoc);
    oldPswdLab.setLabelFor(_oldPswdTF);
    
    // New Password label and text field.
    JLabel       newPswdLab = new JLabel(RB.getStringResource("chngPwdNewPwd.txt"));
    _newPswdTF = new JPasswordField( 20 );
    LimitedDocument  newPswdDoc = new LimitedDocument( 20 );
    _newPswdTF.setDocument(newPswdDoc);
    newPswdLab.setLabelFor(_newPswdTF);
    
    // Confirm password label and text field.
    JLabel       confirmLab = new JLabel(RB.getStringResource("chngPwdConfirmNewPwd.txt"));
    _confirmTF = new JPasswordField( 20 );
    LimitedDocument  confirmDoc = new LimitedDocument( 20 );
    _confirmTF.setDocument(confirmDoc);
    confirmLab.setLabelFor(_confirmTF);
    
    // Layout.
    GridBagLayout        gbl = new GridBagLayout();
    GridBagLayout        gblExt = new GridBagLayout();
    topPanel.setLayout(gbl);
    extPanel.setLayout(gblExt);
    
    GridBagConstraints   gbcConstraints = new GridBagConstraints();
    // Labels sit in column 0 anchored to the right so they line up against their fields in column
    // 1, one row per password.
    gbcConstraints.gridx = 0;
    gbcConstraints.gridy = 0;
    gbcConstraints.weightx = 1;
    gbcConstraints.weighty = 1;
    gbcConstraints.anchor = GridBagConstraints.NORTHEAST;
    gbcConstraints.insets = new Insets( 12, 12, 0, 0 );
    gbl.setConstraints(oldPswdLab, gbcConstraints);
    topPanel.add(oldPswdLab);
    
    gbcConstraints = new GridBagConstraints();
    gbcConstraints.gridx = 1;
    gbcConstraints.gridy = 0;
    gbcConstraints.weightx = 1;
    gbcConstraints.weighty = 1;
    gbcConstraints.anchor = GridBagConstraints.NORTHWEST;
    gbcConstraints.insets = new Insets( 12, 2, 0, 12 );
    gbl.setConstraints(_oldPswdTF, gbcConstraints);
    topPanel.add(_oldPswdTF);
    
    gbcConstraints = new GridBagConstraints();
    gbcConstraints.gridx = 0;
    gbcConstraints.gridy = 1;
    gbcConstraints.gridheight = 2;
    gbcConstraints.anchor = GridBagConstraints.NORTHEAST;
    gbcConstraints.insets = new Insets( 6, 12, 0, 0 );
    gbl.setConstraints(newPswdLab, gbcConstraints);
    topPanel.add(newPswdLab);
    
    gbcConstraints = new GridBagConstraints();
    gbcConstraints.gridx = 1;
    gbcConstraints.gridy = 1;
    gbcConstraints.anchor = GridBagConstraints.NORTHWEST;
    gbcConstraints.insets = new Insets( 6, 2, 0, 12 );
    gbl.setConstraints(_newPswdTF, gbcConstraints);
    topPanel.add(_newPswdTF);
    
    gbcConstraints = new GridBagConstraints();
    gbcConstraints.gridx = 0;
    gbcConstraints.gridy = 2;
    gbcConstraints.anchor = GridBagConstraints.NORTHEAST;
    gbcConstraints.insets = new Insets( 6, 12, 0, 0 );
    gbl.setConstraints(confirmLab, gbcConstraints);
    topPanel.add(confirmLab);
    
    gbcConstraints = new GridBagConstraints();
    gbcConstraints.gridx = 1;
    gbcConstraints.gridy = 2;
    gbcConstraints.anchor = GridBagConstraints.NORTHWEST;
    gbcConstraints.insets = new Insets( 6, 2, 0, 12 );
    gbl.setConstraints(_confirmTF, gbcConstraints);
    topPanel.add(_confirmTF);
    
    
    gbcConstraints = new GridBagConstraints();
    gbcConstraints.gridx = 0;
    gbcConstraints.gridy = 0;
    gbcConstraints.anchor = GridBagConstraints.NORTHWEST;
    gblExt.setConstraints(topPanel, gbcConstraints);
    extPanel.add(topPanel);
    
    // The filler takes the remaining rows and width so the field panel stays at the top-left as
    // the dialog grows.
    gbcConstraints = new GridBagConstraints();
    gbcConstraints.gridx = 0;
    gbcConstraints.gridy = 1;
    gbcConstraints.fill = GridBagConstraints.HORIZONTAL;
    gbcConstraints.anchor = GridBagConstraints.NORTHWEST;
    gbcConstraints.gridwidth = GridBagConstraints.REMAINDER;
    gbcConstraints.gridheight = GridBagConstraints.REMAINDER;
    gblExt.setConstraints(fillerPanel, gbcConstraints);
    extPanel.add(fillerPanel);
    
    
  }


  protected void onOK() 
  {   
    // Passwords are read as char arrays and turned into Strings without trimming, so unlike the
    // logon dialog, leading and trailing spaces count.
    char[]  pass = _oldPswdTF.getPassword();
    String  oldPassword = String.valueOf( pass );

    pass = _newPswdTF.getPassword();
    String newPassword = String.valueOf( pass );

    pass = _confirmTF.getPassword();
    String confirmPassword = String.valueOf( pass );
    
    //*****VALIDATE NEW PASSWORD

    //*** all doc fields must be entered
    if (oldPassword.equals("")) 
    {
      // The checks form an else-if chain, so each click shows one message; for example, with both
      // old and new empty, only the old field is reported.
      JOptionPane.showMessageDialog(this,
          (String) RB.getStringResource("chngPwd.oldPw.txt"),
          (String) RB.getStringResource("warningDialog.Title.txt"),
          JOptionPane.WARNING_MESSAGE);
     
      _oldPswdTF.requestFocus();
      _oldPswdTF.selectAll();
    }
    else if (newPassword.equals(""))
    {
      JOptionPane.showMessageDialog(this,
          (String) RB.getStringResource("chngPwd.newPw.txt"),
          (String) RB.getStringResource("warningDialog.Title.txt"),
          JOptionPane.WARNING_MESSAGE);
      
      _newPswdTF.requestFocus();
      _newPswdTF.selectAll();
    }
    else if (confirmPassword.equals(""))
    {
      JOptionPane.showMessageDialog(this,
          (String) RB.getStringResource("chngPwd.confirm.txt"),
          (String) RB.getStringResource("warningDialog.Title.txt"),
          JOptionPane.WARNING_MESSAGE);
      _confirmTF.requestFocus();
      _confirmTF.selectAll();
    }
    else if (!newPassword.equals(confirmPassword)) 
    {  
      JOptionPane.showMessageDialog(this,
          (String) RB.getStringResource("chngPwd.pwNoMatch.txt"),
          (String) RB.getStringResource("warningDialog.Title.txt"),
          JOptionPane.WARNING_MESSAGE);
      
      // Both new-password fields are cleared on a mismatch so the pair is retyped, while the old
      // password is kept.
      _newPswdTF.setText("");
      _confirmTF.setText("");
      _newPswdTF.requestFocus();
      _newPswdTF.selectAll();
    }
    else if (oldPassword.equals(newPassword))
    {
      JOptionPane.showMessageDialog(this,
          (String) RB.getStringResource("chngPwd.pwNewMustNotMatch.txt"),
          (String) RB.getStringResource("warningDialog.Title.txt"),
          JOptionPane.WARNING_MESSAGE);
      
      // This runs only after new and confirm are known to match, so only the old-versus-new rule
      // is left to check.
      _newPswdTF.setText("");
      _confirmTF.setText("");
      _newPswdTF.requestFocus();
      _newPswdTF.selectAll();
    }
    else
    {
      try
      {
      
        // The service vets the new password before any change: 0 means it breaks the rules, -1
        // means it was used before, and any other value lets the change go ahead.
        double validPassword = 
          _gdwApp.Security_IsPasswordValid(_userID, newPassword);
        if (validPassword == 0)
        {
          String[]  message = new String[2];
          message[0] = (String) RB.getStringResource("chngPwd.pwInvalid.txt");
          message[1] = (String) RB.getStringResource("chngPwd.pwInvalid2.txt");
          JOptionPane.showMessageDialog(this,
              message,
              (String) RB.getStringResource("errorDialog.Title.txt"),
              JOptionPane.ERROR_MESSAGE);
          
          // Clearing both fields forces the user to retype the pair, so a rejected password cannot
          // be resubmitted by pressing OK again.
          _newPswdTF.setText("");
          _confirmTF.setText("");
          _newPswdTF.requestFocus();
        }
        else if (validPassword == -1)
        {
          JOptionPane.showMessageDialog(this,
              (String) RB.getStringResource("chngPwd.pwAlreadyUsed.txt"),
              (String) RB.getStringResource("errorDialog.Title.txt"),
              JOptionPane.ERROR_MESSAGE);
          
          _newPswdTF.setText("");
          _confirmTF.setText("");
          _newPswdTF.requestFocus();
        }
        else  //OK
        {
        
          // The old password is sent along so the service itself can confirm it; a wrong old
          // password shows up only in the return code, not in the local checks.
          double rc = 
            _gdwApp.Security_ChangePassword(
              _userID,
              oldPassword,
              newPassword,
              DEFAULT_EXPIRES_INT);
          // 0 means success and 1 a wrong old password; any other return code shows nothing and
          // leaves the dialog open.
          if (rc == 0)        //OK
          {
            JOptionPane.showMessageDialog(_frame,
                (String) RB.getStringResource("chngPwdSuccess.txt"),
                (String) RB.getStringResource("messageDialog.Title.txt"),
                JOptionPane.INFORMATION_MESSAGE);

            // Only this success path reaches the superclass onOK.
            super.onOK();
          }
          else if (rc == 1)  //old passw invalid
          {
           JOptionPane.showMessageDialog(_frame,
                (String) RB.getStringResource("chngPwd.oldPwInvalid.txt"),
                (String) RB.getStringResource("messageDialog.Title.txt"),
                JOptionPane.INFORMATION_MESSAGE);
           
           // Focus returns to the old password with its text selected, so typing replaces it at
           // once.
           _oldPswdTF.requestFocus();
           _oldPswdTF.selectAll();
          }
        } 
      }
      //central catch
      catch (Exception ex)
      {
        // Exceptions from the service calls go to the shared handler, and the superclass onOK is
        // not called.
        ServerExceptionHandler.handleException(ex);
      }
    }
  }
}
