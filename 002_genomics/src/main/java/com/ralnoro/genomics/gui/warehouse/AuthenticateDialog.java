/*
 * Shows a logon form with user id and password fields, a change-password button and legal text,
 * and checks the entered credentials against the warehouse service when OK is pressed. onOK checks
 * the user id first and the password second. Only on success does it store the id, record admin
 * status on the application and call the superclass onOK. Failed password checks are counted per
 * user id in a map that lives as long as the dialog. The third failure disables OK and either
 * locks the account or, for an admin, only warns and writes an audit record.
 */
package com.ralnoro.genomics.gui.warehouse;

import com.ralnoro.genomics.gui.app.GenomicsApp;
import com.ralnoro.genomics.gui.framework.GDialog;
import com.ralnoro.genomics.gui.framework.ImageHandler;
import com.ralnoro.genomics.gui.framework.ServerExceptionHandler;
import com.ralnoro.genomics.warehouse.GDWApplicationInterface;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;
import java.util.HashMap;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Logon dialog that authenticates a user id and password against the
 * warehouse.
 */
public class AuthenticateDialog extends GDialog implements GuiConsts
{
  
  /**
   * Set only after a successful authentication, so it stays an empty string, not null, if the
   * dialog is cancelled or the attempts run out.
   */
  private String _userID = "";

  private JTextField            _userIDTF;                      
  /**
   * Declared as JTextField but holds the JPasswordField built in the constructor.
   */
  private JTextField            _passwordTF      = null;        
  private JButton               _changePWButton  = null;        
  
  /**
   * Becomes true once one user id has failed three password checks in this dialog; nothing resets
   * it, and OK stays disabled from then on.
   */
  private boolean               _bMaxReached     = false;       
  /**
   * Maps a trimmed user id to an Integer count of its failed password checks, so different ids
   * typed into the same dialog are counted separately.
   */
  private HashMap               _attemptsMap     = null;        
  
  /**
   * Fetched from the application in the constructor; when it is null, onOK only warns that the
   * server cannot be reached.
   */
  private GDWApplicationInterface _gdwApp           = null;
  private GenomicsApp             _genomicsApp      = null;     

  
  /**
   * Whether the maximum number of failed login attempts has been reached.
   *
   * @return <CODE>boolean</CODE> - Whether max number of authentications
   *    reached.
   */
  final public boolean isMaxReached() 
  { 
    return _bMaxReached; 
  }
  

  /**
   * When the dialog is closed, the user id can be pulled from the dialog.
   *
   * @return <CODE>String</CODE> - User id of the person that has been
   *    authenticated.
   */

  
  final public String getUserID() 
  {
    // Callers should read this after the dialog closes; it is non-empty only if onOK reached its
    // success branch.
    return _userID;  
  }
  
  /**
   * Account name passed as the actor when a non-admin user is locked after too many failures.
   */
  private static final String SYSTEM = "SYSTEM";

  /**
   * Creates the logon dialog.
   *
   */
  public AuthenticateDialog( GenomicsApp genomicsApp )
  {
    super( RB.getStringResource("AuthenticateDialog.Title.txt"), true, genomicsApp,
        "window_logon" );
    
    _genomicsApp = genomicsApp;
    // genomicsApp must not be null, since getgdwApp is called on it here.
    _gdwApp = _genomicsApp.getgdwApp();
    _attemptsMap = new HashMap();
    // Main panel.
    JPanel             outerPanel = getMainPanel();
    EtchedBorder  eBorder = new EtchedBorder(EtchedBorder.RAISED);
    outerPanel.setBorder(eBorder);
    
    JPanel             innerPanel         = new JPanel();
    JPanel             blankBottom        = new JPanel();

    // Userid label and text field.
    JLabel    userIDLab = new JLabel(RB.getStringResource("Common.UserID.txt"));
    _userIDTF = new JTextField( 9 );
    LimitedDocument  userIDDoc = new LimitedDocument( 20 );
    _userIDTF.setDocument(userIDDoc);
    // Added after setDocument so the listener sits on the document actually in use; a listener
    // added before setDocument would stay on the discarded default document.
    _userIDTF.getDocument().addDocumentListener(new MyDocumentListener()); 
    userIDLab.setLabelFor(_userIDTF);
    // Password label and text field.
    JLabel    passwordLab = new JLabel(RB.getStringResource("Common.Password.txt"));
    _passwordTF = new JPasswordField( 9 );
    LimitedDocument  passwordDoc = new LimitedDocument( 20 );
    _passwordTF.setDocument(passwordDoc);
    passwordLab.setLabelFor(_passwordTF);
    //Change password button
    _changePWButton = new JButton((String) RB.getStringResource("change.password.txt"));
    // Starts disabled because the user id field starts empty; the document listener enables it as
    // text arrives.
    _changePWButton.setEnabled(false);
    _changePWButton.addActionListener(new ChangePWActionListener());
    // General Warranty disclaimer.
    JLabel           copyrightLab  = new JLabel(
        ( String )RB.getStringResource("Copyright.txt"));
    JLabel           addressLab    = new JLabel(
        ( String )RB.getStringResource("Address.txt"));
    JLabel           rightsLab     = new JLabel(
        ( String )RB.getStringResource("Rights.txt"));
    // Image.
    ImageIcon  icon      = ImageHandler.getImageIcon("sas_logo.gif");
    JLabel                 iconHolder  = new JLabel(icon);
    //
    GridBagLayout gblOuter = new GridBagLayout();
    outerPanel.setLayout(gblOuter);
    //--
    GridBagLayout      gblInner          = new GridBagLayout();
    innerPanel.setLayout(gblInner);
    //--
    GridBagConstraints gbcConstraints    = new GridBagConstraints();
    gbcConstraints.gridx = 0;
    gbcConstraints.gridy = 0;
    gbcConstraints.fill    = GridBagConstraints.BOTH;
    gbcConstraints.anchor  = GridBagConstraints.NORTHWEST;
    gbcConstraints.insets = new Insets( 6, 6, 0, 0 );
    gblInner.setConstraints(userIDLab, gbcConstraints);
    innerPanel.add(userIDLab);
    //--  
    gbcConstraints = new GridBagConstraints();
    gbcConstraints.gridx = 1;
    gbcConstraints.gridy = 0;
    gbcConstraints.fill    = GridBagConstraints.BOTH;
    gbcConstraints.anchor  = GridBagConstraints.NORTHWEST;
    gbcConstraints.insets = new Insets( 6, 6, 0, 0 );
    gblInner.setConstraints(_userIDTF, gbcConstraints);
    innerPanel.add(_userIDTF);
    //--
    gbcConstraints = new GridBagConstraints();
    gbcConstraints.gridx = 2;
    gbcConstraints.gridy = 0;
    gbcConstraints.gridheight = 2;
    gbcConstraints.anchor  = GridBagConstraints.NORTHWEST;
    gbcConstraints.insets = new Insets( 6, 15, 0, 0 );
    gblInner.setConstraints(iconHolder, gbcConstraints);
    innerPanel.add(iconHolder);
    //--
    gbcConstraints = new GridBagConstraints();
    gbcConstraints.gridx = 0;
    gbcConstraints.gridy = 1;
    gbcConstraints.fill    = GridBagConstraints.BOTH;
    gbcConstraints.anchor  = GridBagConstraints.NORTHWEST;
    gbcConstraints.insets = new Insets( 6, 6, 0, 0 );
    gblInner.setConstraints(passwordLab, gbcConstraints);
    innerPanel.add(passwordLab);
    //--   
    gbcConstraints = new GridBagConstraints();
    gbcConstraints.gridx = 1;
    gbcConstraints.gridy = 1;
    gbcConstraints.fill    = GridBagConstraints.BOTH;
    gbcConstraints.anchor  = GridBagConstraints.NORTHWEST;
    gbcConstraints.insets = new Insets( 6, 6, 0, 0 );
    gblInner.setConstraints(_passwordTF, gbcConstraints);
    innerPanel.add(_passwordTF);
    //--
    gbcConstraints = new GridBagConstraints();
    gbcConstraints.gridx = 0;
    gbcConstraints.gridy = 3;
    gbcConstraints.gridwidth = 2;
    gbcConstraints.anchor  = GridBagConstraints.NORTHWEST;
    gbcConstraints.insets = new Insets( 6, 6, 0, 0 );
    gblInner.setConstraints(_changePWButton, gbcConstraints);
    innerPanel.add(_changePWButton);
    //--
    gbcConstraints = new GridBagConstraints();
    gbcConstraints.gridx = 2;
    gbcConstraints.gridy = 3;
    gbcConstraints.anchor = GridBagConstraints.NORTHWEST;
    gbcConstraints.insets = new Insets( 6, 6, 0, 6 );
    gblInner.setConstraints(copyrightLab, gbcConstraints);
    innerPanel.add(copyrightLab);
    //--
    gbcConstraints = new GridBagConstraints();
    gbcConstraints.gridx = 2;
    gbcConstraints.gridy = 4;
    gbcConstraints.anchor = GridBagConstraints.NORTHWEST;
    gbcConstraints.insets = new Insets( -5, 6, 0, 0 );
    gblInner.setConstraints(addressLab, gbcConstraints);
    innerPanel.add(addressLab);
    //--
    gbcConstraints = new GridBagConstraints();
    gbcConstraints.gridx = 2;
    gbcConstraints.gridy = 5;
    gbcConstraints.anchor = GridBagConstraints.NORTHWEST;
    gbcConstraints.insets = new Insets( 2, 6, 0, 0 );
    gblInner.setConstraints(rightsLab, gbcConstraints);
    innerPanel.add(rightsLab);
    //--
    gbcConstraints = new GridBagConstraints();
    // Outer grid: the inner panel keeps its preferred height in row 0, while the blank panel below
    // takes all extra weight so the form stays pinned to the top-left when the dialog grows.
    gbcConstraints.gridx = 0;
    gbcConstraints.gridy = 0;
    gbcConstraints.fill = GridBagConstraints.HORIZONTAL;
    gbcConstraints.anchor = GridBagConstraints.NORTHWEST;
    gblOuter.setConstraints(innerPanel, gbcConstraints);
    outerPanel.add(innerPanel);
    //--
    gbcConstraints = new GridBagConstraints();
    gbcConstraints.gridx = 0;
    gbcConstraints.gridy = 1;
    gbcConstraints.weightx = 1;
    gbcConstraints.weighty = 1;
    gbcConstraints.fill = GridBagConstraints.HORIZONTAL;
    gbcConstraints.anchor = GridBagConstraints.NORTHWEST;
    gbcConstraints.gridwidth = GridBagConstraints.REMAINDER;
    gbcConstraints.gridheight = GridBagConstraints.REMAINDER;
    gblOuter.setConstraints(blankBottom, gbcConstraints);
    outerPanel.add(blankBottom);
    //--
    //initial focus
    _userIDTF.requestFocus();
  }


  /**
   * Perform the authentication when ok clicked. If valid, then the
   * superclass onOK() is called. Otherwise, user is asked to enter valid
   * uid/password.
   */
  protected void onOK() 
  {   
    // Both values are trimmed, so input made only of spaces counts as empty, and surrounding
    // spaces are never sent to the server.
    String    tmpUserID = _userIDTF.getText().trim();
    String    password  = _passwordTF.getText().trim();

    // Each empty-field check shows an error, moves focus to the offending field and returns, so
    // the dialog stays open and no attempt is counted.
    if( tmpUserID.equals("") ) 
    {
      JOptionPane.showMessageDialog(this, 
          ( String )RB.getStringResource("enterUserID.txt"), 
          ( String )RB.getStringResource("errorDialog.Title.txt"),
          JOptionPane.ERROR_MESSAGE);
      
      _userIDTF.requestFocus();
      return;
    }

    if( password.equals("") ) 
    {   
      JOptionPane.showMessageDialog(this, 
          ( String )RB.getStringResource("enterPassword.txt"), 
          ( String )RB.getStringResource("errorDialog.Title.txt"),
          JOptionPane.ERROR_MESSAGE);
      
      _passwordTF.requestFocus();
      return;
    }

    // Without a service there is nothing to check against, so onOK returns and the user can only
    // retry or cancel.
    if (_gdwApp == null)
    {
      JOptionPane.showMessageDialog(this,  
          ( String )RB.getStringResource("errorContactingServer.txt"), 
          ( String )RB.getStringResource("warningDialog.Title.txt"),
          JOptionPane.WARNING_MESSAGE);
      return;
    }
    
    try 
    {
      // The user id is checked before any password is sent: 0 means unknown, -1 locked and -2
      // deactivated, and any other value goes on to the password check. These early returns never
      // touch the attempt count.
      double validUserRC = _gdwApp.Security_IsValidUserID(tmpUserID);
      
      if (validUserRC == 0)
      {
        JOptionPane.showMessageDialog(this,
            (String) RB.getStringResource("invalid.userid.txt"), 
            RB.getStringResource("errorDialog.Title.txt"),
            JOptionPane.ERROR_MESSAGE);
        _userIDTF.requestFocus();
        return;
      }
      else if (validUserRC == -1)
      {
        JOptionPane.showMessageDialog(this,
            RB.getStringResource("user.locked.txt"), 
            RB.getStringResource("errorDialog.Title.txt"),
            JOptionPane.ERROR_MESSAGE);
        return;
      }
      else if (validUserRC == -2)
      {
        JOptionPane.showMessageDialog(this,
            RB.getStringResource("user.deactivated.txt"), 
            RB.getStringResource("errorDialog.Title.txt"),
            JOptionPane.ERROR_MESSAGE);
        return;
      }
      
      // Return code 2 means the account has expired, 1 means the password is correct, and every
      // other value is treated as a failed attempt.
      double validPwdRC = _gdwApp.Security_Authenticate(tmpUserID, password);

      if (validPwdRC == 2)
      {
        JOptionPane.showMessageDialog(this,
            (String)RB.getStringResource("account.expired.txt"),
            RB.getStringResource("errorDialog.Title.txt"),
            JOptionPane.ERROR_MESSAGE);
        
        // Fires the change-password button's listener for the typed id. The button is enabled here
        // because the user id field is non-empty. The logon dialog stays open afterwards, so the
        // user can log on with the new password.
        _changePWButton.doClick();
        return;
      }
      else if (validPwdRC == 1)
      {
        // The eleventh element of the property array is read as days until the account expires. A
        // non-numeric value makes the Integer constructor throw NumberFormatException, which lands
        // in the catch below, and the logon does not complete.
        String[]  props = _gdwApp.Security_JGetUserProperties(tmpUserID);
        String    daysUntilUserExpires = props[10].trim();
        Integer intExp = new Integer(daysUntilUserExpires);
        int numDays = intExp.intValue();
        
        // This is only a warning, and logon continues either way. For example, 12 days left shows
        // the message and then proceeds, while 45 days shows nothing.
        if (numDays <= 30)//send warning message
        {
          Object[]      args = new Object[]{
              (String) RB.getStringResource("acctExpireIn.txt"),
              daysUntilUserExpires,
              " ",
              (String) RB.getStringResource("days.txt")};
          
          // The pattern just joins the four pieces: the expiry text, the day count such as "12", a
          // space and the days text.
          String acctExpireMsg = MessageFormat.format("{0}{1}{2}{3}", args);

          JOptionPane.showMessageDialog(this,
              (String) acctExpireMsg,
              (String) RB.getStringResource("warningDialog.Title.txt"),
              JOptionPane.WARNING_MESSAGE);
        }

        //remember the authenticated user
        _userID = tmpUserID;
        // Admin status is stored on the application before handing over to the superclass onOK, so
        // it is set by the time the caller reads getUserID.
        boolean    isAdmin = _gdwApp.Security_IsUserAdmin( _userID );
        _genomicsApp.setIfUserIsAdmin(isAdmin);

        super.onOK();
      }
      else
      {
        // Counting works like this: the first failure stores 1 and the second stores 2, and both
        // show the retry message. The third stores 3, which exceeds 2 and ends the attempts for
        // this dialog.
        Integer attemptsObj = 
              (Integer) _attemptsMap.get(tmpUserID);

        if (attemptsObj == null)  //first failed attempt for this userid
        {
          _attemptsMap.put(
              tmpUserID, 
              new Integer(1));
          
        }
        else                     //increment the number of tries for this userid
        {
          int currentNumAttempts = attemptsObj.intValue();
          currentNumAttempts++;
          _attemptsMap.remove(attemptsObj);
          // put replaces the earlier count stored under the same user id.
          _attemptsMap.put(
              tmpUserID, 
              new Integer(currentNumAttempts));
          
          if (currentNumAttempts > 2)
          {
            // Admins are never locked here; only non-admins lose their account after the third
            // failure.
            boolean isAdmin = _gdwApp.Security_IsUserAdmin( tmpUserID );

            if( isAdmin ) 
            {  
              // no locking of an admin
              JOptionPane.showMessageDialog(this, 
                  ( String )RB.getStringResource("max.loginAttemptsForUserExceeded.txt"),
                  ( String )RB.getStringResource("warningDialog.Title.txt"),
                  JOptionPane.WARNING_MESSAGE);
              
              
              Object[]      args = new Object[]{
                  (String) RB.getStringResource("attemptedLoginGeneric.txt"),
                  " ",
                  tmpUserID};
              String reason = MessageFormat.format("{0}{1}{2}", args);

              // Records the attempt against the user id with fixed placeholder values for the
              // other fields; the reason is the generic attempted-login text, a space and the user
              // id.
              _gdwApp.Audit_AddAuditRecord(
                  tmpUserID,
                  "ATTEMPTED LOGIN",
                  " ",
                  -999,
                  " ",
                  reason,
                  " ");

            }
            else 
            {  //user already tried 3 times; locking this non-admin for security
              _gdwApp.Security_LockUserAccount(tmpUserID, SYSTEM);
              
              JOptionPane.showMessageDialog(this,
                  ( String )RB.getStringResource("max.UserId.Locked.txt"),
                  ( String )RB.getStringResource("warningDialog.Title.txt"),
                  JOptionPane.WARNING_MESSAGE);
              
            }
          
            // This applies to admins and non-admins alike. The caller can learn through
            // isMaxReached that logon was refused, and this return skips the retry message below.
            getOKButton().setEnabled( false );
            _bMaxReached = true;
            return;
          }
        }
        
        // Passing two strings as the message makes JOptionPane show them as two separate lines.
        String[]  message = new String[2];
        message[0] = (String) RB.getStringResource("wrong.password.txt");
        message[1] = (String) RB.getStringResource("wrong.password.part2.txt");

        JOptionPane.showMessageDialog(this, 
            message,
            ( String )RB.getStringResource("warningDialog.Title.txt"),
            JOptionPane.WARNING_MESSAGE);
        
        
        // Only the password is cleared; the user id stays, so the next try counts against the same
        // key.
        _passwordTF.setText("");
        _passwordTF.requestFocus();
      }
    }
    //central catch
    catch (Exception ex)
    {
      // Any exception from the service calls or from parsing the expiry days goes to the shared
      // handler, and the superclass onOK is not called.
      ServerExceptionHandler.handleException(ex);
    }
  }


  /**
   * ChangePWActionListener
   *
   * On the event of the "change password" button
   */
  private class ChangePWActionListener
          implements ActionListener
  {
    /**
     * Checks the typed user id with the same return codes as onOK before opening
     * ChangePasswordDlg. It does not check the password, and its messages are parented to the
     * application frame rather than this dialog.
     */
    public void actionPerformed(ActionEvent e) 
    {
      // Read at click time, so after the expired-account redirect in onOK it is the id that was
      // just checked.
      String        userID = _userIDTF.getText().trim();
      
      try 
      {
        double rc = _gdwApp.Security_IsValidUserID(userID);
      
        if (rc == 0)
        {
          JOptionPane.showMessageDialog(_genomicsApp.getFrame(),
              (String) RB.getStringResource("invalid.userid.txt"), 
              (String) RB.getStringResource("warningDialog.Title.txt"),
              JOptionPane.WARNING_MESSAGE);
          
          _userIDTF.requestFocus();
        }
        else if (rc == -1)
        {
          JOptionPane.showMessageDialog(_genomicsApp.getFrame(),
              RB.getStringResource("user.locked.change.txt"), 
              RB.getStringResource("warningDialog.Title.txt"),
              JOptionPane.WARNING_MESSAGE);
          return;
        }
        else if (rc == -2)
        {
          JOptionPane.showMessageDialog(_genomicsApp.getFrame(),
              RB.getStringResource("user.deactivated.change.txt"), 
              RB.getStringResource("warningDialog.Title.txt"),
              JOptionPane.WARNING_MESSAGE);
          _userIDTF.requestFocus();
        }
        else
        {
          // Opened only when the return code is not 0, -1 or -2; the dialog gets the application
          // and fetches its own service reference from it.
          ChangePasswordDlg changePwdDlg = 
            new ChangePasswordDlg(
                userID,
                _genomicsApp);
          changePwdDlg.setVisible(true);
        }
      }
      //central catch
      catch (Exception ex)
      {
        ServerExceptionHandler.handleException(ex);
      }
    }
  }
  
  /**
   * Controls the sensitivity of the "change password" button.
   * It is enabled iff there is text in the userID text field.
   */
  private class MyDocumentListener 
    implements DocumentListener 
  {
    /**
     * An insertion always leaves the text non-empty, so in practice this only enables the button.
     */
    public void insertUpdate(DocumentEvent e) 
    {  
      int len = _userIDTF.getText().length();
      
      if (len > 0)
      {
        _changePWButton.setEnabled(true);
      }
      else if (len < 0)
      {
        _changePWButton.setEnabled(false);
      }
    }
    
    /**
     * Deleting the last character disables the button again; for example, removing "a" from "a"
     * gives length 0.
     */
    public void removeUpdate(DocumentEvent e) 
    {
      int len = _userIDTF.getText().length();
      
      if (len > 0)
      {
        _changePWButton.setEnabled(true);
      }
      else
      {
        _changePWButton.setEnabled(false);
      }
    }

    /**
     * Attribute changes do not alter the text length, so the button state needs no update here.
     */
    public void changedUpdate(DocumentEvent e) 
    {
    }
  }
}
