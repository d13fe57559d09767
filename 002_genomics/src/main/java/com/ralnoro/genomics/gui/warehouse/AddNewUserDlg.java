/*
 * Dialog that collects a new account's ID, name, phone, e-mail, password and password expiry, then
 * registers that user through the remote warehouse application interface. The constructor builds
 * the fields, wires the expiry-days field to refresh a read-only expiry-date display, and lays
 * everything out in a two-column grid. When the dialog's OK handling reaches onOK, it checks the
 * required fields and whether the ID already exists, then validates the password with
 * isPasswordValid. On success it adds the person to every warehouse returned by the server,
 * creates the security account, and only then closes the dialog; on any failure the dialog stays
 * open.
 */
package com.ralnoro.genomics.gui.warehouse;

import com.ralnoro.genomics.framework.exception.GenomicsException;
import com.ralnoro.genomics.gui.app.GenomicsApp;
import com.ralnoro.genomics.gui.framework.GDialog;
import com.ralnoro.genomics.gui.framework.ServerExceptionHandler;
import com.ralnoro.genomics.gui.framework.UpperCaseField;
import com.ralnoro.genomics.warehouse.GDWApplicationInterface;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.rmi.RemoteException;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

// *******************************************************************
// * Class AddNewUserDlg
// *
// * The purpose of this class is to provide the means for the rdm user to
// * add a new user.
// *
// *******************************************************************
public class AddNewUserDlg extends GDialog implements GuiConsts{
    /**
     * Self-reference used as the parent of message dialogs inside the anonymous listener, where
     * "this" would mean the listener rather than the dialog.
     */
    private AddNewUserDlg thisDlg      = null;
    /**
     * Remote interface taken from the application singleton in the constructor; every server call
     * in onOK and isPasswordValid goes through it.
     */
    protected GDWApplicationInterface _gdwApp = null;

    /**
     * Input fields are created in the constructor and read in onOK; both password fields are also
     * cleared by isPasswordValid when a check fails.
     */
    protected UpperCaseField  _userIDTF              ;
    protected JTextField      _firstTF               ; // firstName
    protected JTextField      _lastTF                ; // lastName
    protected JTextField      _teleTF                ;
    protected JTextField      _emailTF               ;
    protected JTextField      _expireDaysTF          ;
    /**
     * Read-only display of the date the password would expire; onOK never reads it and works only
     * from _expireDaysTF.
     */
    protected JTextField      _expiresOnTF           ;
    protected JPasswordField  _pswdTF                ;
    protected JPasswordField  _pswdConfirmTF         ;

    /**
     * The string and int forms of the default expiry must agree: the string seeds the days field
     * and replaces blank or below-1 input in onOK, while the int seeds the initial expiry date.
     */
    public static final String DEFAULT_EXPIRES = "90";
    public static final int    DEFAULT_EXPIRES_INT = 90;
    
    // *******************************************************************
    // * Constructor AddNewUserDlg
    // *******************************************************************
    public AddNewUserDlg(String strTitle, String helpname)
    {
        // Modal dialog owned by the application frame; the help name is passed straight to the
        // base dialog.
        super(strTitle, true, GenomicsApp.getInstance(), helpname);
        _gdwApp = GenomicsApp.getInstance().getgdwApp();
        thisDlg = this;

        // topPanel is never given children; it only fills the outer grid's spare space below the
        // form.
        final JPanel             topPanel                   = new JPanel()             ;
        JPanel             bottomPanel                = new JPanel()             ;
        final JPanel             mainPanel                  = getMainPanel()           ;
        JLabel             userID = null             ;
        JLabel             first  = null             ;
        JLabel             last   = null             ;
        JLabel             tele   = null             ;
        JLabel             email  = null             ;
        JLabel             pswd   = null             ;
        JLabel             expireDays = null         ;
        JLabel             expiresOn = null          ;
        JLabel             pswdConfirm = null        ;
        LimitedDocument    firstDoc                           ;
        LimitedDocument    lastDoc                           ;
        LimitedDocument    teleDoc                           ;
        LimitedDocument    emailDoc                           ;
        LimitedDocument    pswdDoc                           ;
        LimitedDocument    pswdConfirmDoc                           ;

        final int TEXTFIELD_WIDTH = 19;

        userID          = new JLabel(RB.getStringResource("UserID.txt")) ;
        // Both numbers go to the unshown field class unchanged.
        _userIDTF       = new UpperCaseField(TEXTFIELD_WIDTH, 20);

        userID.setLabelFor(_userIDTF);
        
        first           = new JLabel(RB.getStringResource("FirstName.txt")) ;
        _firstTF        = new JTextField(TEXTFIELD_WIDTH);
        firstDoc        = new LimitedDocument(20);
        // setDocument replaces the field's default document, so it has to happen before any text
        // is placed in the field; the same pattern is repeated for each field below, with its own
        // length argument.
        _firstTF.setDocument(firstDoc);
        first.setLabelFor(_firstTF);

        last            = new JLabel(RB.getStringResource("LastName.txt")) ;
        _lastTF         = new JTextField(TEXTFIELD_WIDTH);
        lastDoc         = new LimitedDocument(21);
        _lastTF.setDocument(lastDoc);
        last.setLabelFor(_lastTF);

        tele            = new JLabel(RB.getStringResource("Telephone.txt")) ;
        _teleTF         = new JTextField(TEXTFIELD_WIDTH);
        teleDoc         = new LimitedDocument(21);
        _teleTF.setDocument(teleDoc);
        tele.setLabelFor(_teleTF);

        email           = new JLabel(RB.getStringResource("EmailAddress.txt")) ;
        _emailTF        = new JTextField(TEXTFIELD_WIDTH);
        emailDoc        = new LimitedDocument(40);
        _emailTF.setDocument(emailDoc);
        email.setLabelFor(_emailTF);

        pswd            = new JLabel(RB.getStringResource("Password.txt")) ;
        _pswdTF         = new JPasswordField(20);
        pswdDoc         = new LimitedDocument(20);
        _pswdTF.setDocument(pswdDoc);

        pswd.setLabelFor(_pswdTF);
        pswdConfirm            = new JLabel(RB.getStringResource("ConfirmPassword.txt")) ;
        _pswdConfirmTF         = new JPasswordField(20);
        pswdConfirmDoc         = new LimitedDocument(20);
        _pswdConfirmTF.setDocument(pswdConfirmDoc);

        pswdConfirm.setLabelFor(_pswdConfirmTF);
        
        expireDays      = new JLabel(RB.getStringResource("ExpiresHowManyDays.txt")) ;
        _expireDaysTF   = new JTextField(TEXTFIELD_WIDTH);
        // Seeds the field with the default day count, so the expiry date built below and the days
        // shown start out matching.
        _expireDaysTF.setText(DEFAULT_EXPIRES);
        expireDays.setLabelFor(_expireDaysTF);
        // A JTextField fires its action event when the user presses Enter, so the expiry date is
        // recomputed only then, not on every keystroke.
        _expireDaysTF.addActionListener(new
                ActionListener() {
                    public void actionPerformed(ActionEvent e)
                    {
                        try {
                            int    days                       ;
                            Calendar today                       ;
                            SimpleDateFormat formatter = null                         ;
                            String strExpiresOn = null                         ;
                            
                            // Trimmed text must parse as an int; blank or non-numeric input such
                            // as "abc" throws NumberFormatException and lands in the catch below,
                            // leaving the old date shown.
                            days  = Integer.valueOf(_expireDaysTF.getText().trim());
                            today = Calendar.getInstance();
                            // Adds the day count to the current date, so 30 yields the date 30
                            // days from now, rolling over month and year boundaries as Calendar
                            // does.
                            today.add(Calendar.DATE, days);
                            // The date pattern comes from the resource bundle, so the displayed
                            // format follows the locale's resource file; upper-casing then makes
                            // any month-name text uppercase.
                            formatter = new SimpleDateFormat(RB.getStringResource("DateString.txt"));
                            strExpiresOn = formatter.format(today.getTime());
                            strExpiresOn = strExpiresOn.toUpperCase();
                            // _expiresOnTF is created after this listener is registered, but the
                            // listener only runs on user input after the constructor has finished,
                            // so the field is set by then.
                            _expiresOnTF.setText(strExpiresOn);
                        }
                        catch (NumberFormatException nfe) {
                            JOptionPane.showMessageDialog(
                                    thisDlg,
                                    RB.getStringResource("addUser.InvalidExpires.txt"),
                                    RB.getStringResource("errorDialog.Title.txt"),
                                    JOptionPane.ERROR_MESSAGE);
                            // Returns focus to the days field so the user can correct the value
                            // straight away.
                            _expireDaysTF.requestFocus();
                        }
                    }
                }
        );
        expiresOn      = new JLabel(RB.getStringResource("ExpiresOn.txt")) ;
        _expiresOnTF   = new JTextField(TEXTFIELD_WIDTH);
        expiresOn.setLabelFor(_expiresOnTF);

        {
            int    days                       ;
            Calendar today                       ;
            SimpleDateFormat dateFormatter = null    ;
            String todayPlus90= null                 ;
            days = DEFAULT_EXPIRES_INT;
            
            today = Calendar.getInstance();
            today.add(Calendar.DATE, days);
            dateFormatter = new SimpleDateFormat(RB.getStringResource("DateString.txt"));
            todayPlus90 = dateFormatter.format(today.getTime());
            todayPlus90 = todayPlus90.toUpperCase();
            _expiresOnTF.setText(todayPlus90);
            // Made read-only so the date can only change through the days field.
            _expiresOnTF.setEditable(false);
        }

        // gbl lays out the form inside bottomPanel; gblOuter places that panel and the empty
        // topPanel inside the dialog's main panel.
        GridBagLayout       gbl  = new GridBagLayout();
        GridBagLayout       gblOuter  = new GridBagLayout();
        GridBagConstraints gbc = null;

        bottomPanel.setLayout(gbl);
        mainPanel.setLayout(gblOuter);

        // Each label sits in an even row with its field in the next odd row; column 0 holds ID,
        // first name, telephone, password and expiry days, and column 1 holds last name, e-mail,
        // confirmation and expiry date.
        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.weightx = 1.0;
        gbc.weighty = 1.0;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.insets = new Insets(12,12,0,0);
        gbl.setConstraints(userID, gbc);
        bottomPanel.add(userID);

        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 1;
        gbc.weightx = 1.0;
        gbc.weighty = 1.0;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.insets = new Insets(0,12,0,0);
        gbl.setConstraints(_userIDTF, gbc);
        bottomPanel.add(_userIDTF);

        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 2;
        gbc.weightx = 1.0;
        gbc.weighty = 1.0;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.insets = new Insets(8,12,0,0);
        gbl.setConstraints(first, gbc);
        bottomPanel.add(first);

        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 3;
        gbc.weightx = 1.0;
        gbc.weighty = 1.0;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.insets = new Insets(0,12,0,0);
        gbl.setConstraints(_firstTF, gbc);
        bottomPanel.add(_firstTF);

        gbc = new GridBagConstraints();
        gbc.gridx = 1;
        gbc.gridy = 2;
        gbc.weightx = 1.0;
        gbc.weighty = 1.0;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.insets = new Insets(8,6,0,8);
        gbl.setConstraints(last, gbc);
        bottomPanel.add(last);

        gbc = new GridBagConstraints();
        gbc.gridx = 1;
        gbc.gridy = 3;
        gbc.weightx = 1.0;
        gbc.weighty = 1.0;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.insets = new Insets(0,6,0,8);
        gbl.setConstraints(_lastTF, gbc);
        bottomPanel.add(_lastTF);

        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 4;
        gbc.weightx = 1.0;
        gbc.weighty = 1.0;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.insets = new Insets(8,12,0,8);
        gbl.setConstraints(tele, gbc);
        bottomPanel.add(tele);

        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 5;
        gbc.weightx = 1.0;
        gbc.weighty = 1.0;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.insets = new Insets(0,12,0,8);
        gbl.setConstraints(_teleTF, gbc);
        bottomPanel.add(_teleTF);

        gbc = new GridBagConstraints();
        gbc.gridx = 1;
        gbc.gridy = 4;
        gbc.weightx = 1.0;
        gbc.weighty = 1.0;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.insets = new Insets(8,6,0,8);
        gbl.setConstraints(email, gbc);
        bottomPanel.add(email);
        
        gbc = new GridBagConstraints();
        gbc.gridx = 1;
        gbc.gridy = 5;
        gbc.weightx = 1.0;
        gbc.weighty = 1.0;
        // The e-mail field spans three columns.
        gbc.gridwidth = 3;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.insets = new Insets(0,6,0,8);
        gbl.setConstraints(_emailTF, gbc);
        bottomPanel.add(_emailTF);

        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 6;
        gbc.weightx = 1.0;
        gbc.weighty = 1.0;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.insets = new Insets(8,12,0,8);
        gbl.setConstraints(pswd, gbc);
        bottomPanel.add(pswd);

        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 7;
        gbc.weightx = 1.0;
        gbc.weighty = 1.0;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.insets = new Insets(0,12,0,8);
        gbl.setConstraints(_pswdTF, gbc);
        bottomPanel.add(_pswdTF);
        
        gbc = new GridBagConstraints();
        gbc.gridx = 1;
        gbc.gridy = 6;
        gbc.weightx = 1.0;
        gbc.weighty = 1.0;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.insets = new Insets(8,6,0,8);
        gbl.setConstraints(pswdConfirm, gbc);
        bottomPanel.add(pswdConfirm);

        gbc = new GridBagConstraints();
        gbc.gridx = 1;
        gbc.gridy = 7;
        gbc.weightx = 1.0;
        gbc.weighty = 1.0;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.insets = new Insets(0,6,0,0);
        gbl.setConstraints(_pswdConfirmTF, gbc);
        bottomPanel.add(_pswdConfirmTF);

        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 8;
        gbc.weightx = 1.0;
        gbc.weighty = 1.0;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.insets = new Insets(8,12,0,0);
        gbl.setConstraints(expireDays, gbc);
        bottomPanel.add(expireDays);

        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 9;
        gbc.weightx = 1.0;
        gbc.weighty = 1.0;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.insets = new Insets(0,12,0,0);
        gbl.setConstraints(_expireDaysTF, gbc);
        bottomPanel.add(_expireDaysTF);

        gbc = new GridBagConstraints();
        gbc.gridx = 1;
        gbc.gridy = 8;
        gbc.weightx = 1.0;
        gbc.weighty = 1.0;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.insets = new Insets(8,6,0,8);
        gbl.setConstraints(expiresOn, gbc);
        bottomPanel.add(expiresOn);

        gbc = new GridBagConstraints();
        gbc.gridx = 1;
        gbc.gridy = 9;
        gbc.weightx = 1.0;
        gbc.weighty = 1.0;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.insets = new Insets(0,6,0,8);
        gbl.setConstraints(_expiresOnTF, gbc);
        bottomPanel.add(_expiresOnTF);

        // The form panel gets no weight, so it keeps its preferred size at the top-left corner.
        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.ipadx = 0;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gblOuter.setConstraints(bottomPanel, gbc);
        mainPanel.add(bottomPanel);

        // With full weight, fill BOTH and REMAINDER spans, the empty topPanel soaks up all extra
        // height and width, keeping the form pinned to the upper left when the dialog grows.
        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 1;
        gbc.weightx = 1.0;
        gbc.weighty = 1.0;
        gbc.fill = GridBagConstraints.BOTH;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.gridheight = GridBagConstraints.REMAINDER;
        gblOuter.setConstraints(topPanel, gbc);
        mainPanel.add(topPanel);

    } // end AddNewUserDlg constructor


    /**
     * Runs the checks in a fixed order and stops at the first failure, showing a message and
     * focusing the offending field; super.onOK is reached only after the user has been created, so
     * every failure path leaves the dialog open.
     */
    protected void onOK()
    {
        // All three required values are trimmed, so input made only of spaces counts as empty.
        String      userID                 = _userIDTF.getText().trim();
        String      firstName              = _firstTF.getText().trim();
        String      lastName               = _lastTF.getText().trim();

        /*
         * Verify at least "something" was entered into the User ID, First and
         * Last name fields
         */
        if (userID.equals(""))
        {

            JOptionPane.showMessageDialog(this,
                RB.getStringResource("enterUserID.txt"),
                RB.getStringResource("messageDialog.Title.txt"),
                JOptionPane.PLAIN_MESSAGE);

            _userIDTF.requestFocus();
        }
        else if (firstName.equals(""))
        {
            JOptionPane.showMessageDialog(this,
                RB.getStringResource("usertab.enterFirstName.txt"),
                RB.getStringResource("messageDialog.Title.txt"),
                JOptionPane.PLAIN_MESSAGE);

            _firstTF.requestFocus();
        }
        else if (lastName.equals(""))
        {
            JOptionPane.showMessageDialog(this,
                RB.getStringResource("usertab.enterLastName.txt"),
                RB.getStringResource("messageDialog.Title.txt"),
                JOptionPane.PLAIN_MESSAGE);

            _lastTF.requestFocus();
        }
        else
        {
            try {
                // The server is asked about the ID only after the local checks pass, which avoids
                // a remote call for a form that is still incomplete.
                if (_gdwApp.userIDExists(userID)) {
                    JOptionPane.showMessageDialog(
                            this,
                            RB.getStringResource("usertab.userAlreadyRegistered.txt"),
                            RB.getStringResource("errorDialog.Title.txt"),
                            JOptionPane.ERROR_MESSAGE);

                    _userIDTF.requestFocus();
                } else {
                    // A blank days field falls back to "90" rather than raising an error.
                    String expireDays = _expireDaysTF.getText().trim();
                    if (expireDays.equals("")) {
                        expireDays = DEFAULT_EXPIRES;
                    }

                    // Parsed as a double, so "1.5" is accepted; values below 1 such as "0" or "-3"
                    // are replaced with 90, and non-numeric text like "ten" throws
                    // NumberFormatException, caught below with the invalid-expiry message.
                    double dExpireDays = Double.valueOf(expireDays);
                    if (dExpireDays < 1) {
                        dExpireDays = Double.valueOf(DEFAULT_EXPIRES);
                    }

                    // The password is turned into a String here because isPasswordValid compares
                    // and sends it as a String.
                    String password = String.valueOf(_pswdTF.getPassword());

                    // isPasswordValid shows its own messages and clears both password fields on
                    // failure, so a false result needs no further handling here.
                    if (isPasswordValid(userID, password)) {
                        double                 WarehouseRegID = 0.0;
                        String telenumber = null;
                        String emailAddress = null;
                        String[][] whListArray = null;
                        int size = 0;
                        String fullName = null;
                        // The middle argument is a single space, so first "Ann" and last "Lee"
                        // format as "Ann Lee" for the warehouse person records.
                        Object[]  args1 = {null, " ", null};

                        telenumber = _teleTF.getText();
                        emailAddress = _emailTF.getText();
                        // Each row of the returned table describes a warehouse, and its first
                        // column holds the warehouse registration ID as text.
                        whListArray = _gdwApp.PMR_JGetWarehouseList();

                        args1[0] = firstName;
                        args1[2] = lastName;

                        fullName = MessageFormat.format("{0}{1}{2}", args1);
                        // add person information ****************************
                        size = whListArray.length;

                        for (int kk = 0; kk < size; kk++) {
                            // The ID text is parsed as a double because the add-person call takes
                            // a double ID.
                            WarehouseRegID = Double.valueOf(whListArray[kk][0]);
                            // The telephone number is passed for two contact arguments, and each
                            // person record gets the fixed role text "RDM User"; an empty
                            // warehouse list means no person records are added.
                            _gdwApp.WAMetaExtract_AddWHPerson(WarehouseRegID, fullName,
                                  "RDM User", emailAddress, telenumber, telenumber);
                        }

                        // The security account is created only after the person records, so if
                        // this call throws, the warehouse calls above have already been made; the
                        // resulting exception goes to the handlers below and the dialog stays
                        // open.
                        _gdwApp.Security_JAddUser(lastName, firstName, telenumber,
                                                 emailAddress, userID,
                                                 password, dExpireDays);

                        JOptionPane.showMessageDialog(
                          thisDlg,
                          RB.getStringResource("addUser.success.txt"),
                          RB.getStringResource("messageDialog.Title.txt"),
                          JOptionPane.INFORMATION_MESSAGE);
                        // Closes the dialog through the base class only after the success message
                        // is dismissed.
                        super.onOK();
                    }
                }
            }
            catch (NumberFormatException nfe) {
                JOptionPane.showMessageDialog(
                        thisDlg,
                        RB.getStringResource("addUser.InvalidExpires.txt"),
                        RB.getStringResource("errorDialog.Title.txt"),
                        JOptionPane.ERROR_MESSAGE);
            }
            catch (GenomicsException ge) {
                // Server-side GenomicsExceptions get a "try again" mnemonic attached before the
                // shared handler reports them; other exceptions are reported without it.
                ge.addMnemonic("TryAgain.txt");
                ServerExceptionHandler.handleException(ge);
            }
            catch (Exception ex) {
                ServerExceptionHandler.handleException(ex);
            }
        }
    }

    /**
     * Returns true only when the two password entries match and the server does not reject the
     * password; server and remote exceptions are not caught here and propagate to onOK's handlers.
     */
    private boolean isPasswordValid(
            String userID,
            String password) throws GenomicsException, RemoteException
    {
        boolean        passwordIsValid = true      ;
        double         rc                  ;
        String         passwordConfirm = null      ;

        /*
         * Make sure the person entered the password correctly twice
         */
        passwordConfirm = String.valueOf(_pswdConfirmTF.getPassword());

        // Plain String equality, so the check is case-sensitive and two empty entries count as a
        // match, leaving the server check to judge them.
        if (!password.equals(passwordConfirm))
        {
            JOptionPane.showMessageDialog(
                    this,
                    RB.getStringResource("usertab.passwordDoesntMatch.txt"),
                    RB.getStringResource("errorDialog.Title.txt"),
                    JOptionPane.ERROR_MESSAGE);
            passwordIsValid = false;
        }
        else
        {
            /*
             * Check to make sure the password if well formed and if the
             * password hasn't been used before
             */
            rc = _gdwApp.Security_IsPasswordValid(userID, password);
            if (rc == 0.0)
            {
                // Passing a String array makes JOptionPane show the two resource lines stacked one
                // above the other.
                String[] message = new String[2];
                message[0] = RB.getStringResource("chngPwd.pwInvalid.txt");
                message[1] = RB.getStringResource("chngPwd.pwInvalid2.txt");

                JOptionPane.showMessageDialog(
                        this,
                        message,
                        RB.getStringResource("errorDialog.Title.txt"),
                        JOptionPane.ERROR_MESSAGE);
                passwordIsValid = false;

            }
            else if (rc == -1.0)
            {
                // A reused password is reported with the warning title but a plain message icon.
                JOptionPane.showMessageDialog(
                        this,
                        RB.getStringResource("chngPwd.pwAlreadyUsed.txt"),
                        RB.getStringResource("warningDialog.Title.txt"),
                        JOptionPane.PLAIN_MESSAGE);
                passwordIsValid = false;
            }
        }

        if (!passwordIsValid)
        {
            // Both fields are cleared on any failure, mismatch or server rejection, so the user
            // re-enters the pair from the start.
            _pswdTF.setText("");
            _pswdConfirmTF.setText("");

            _pswdTF.requestFocus();
        }

        return passwordIsValid;
    } // end isPasswordValid method

}
