/*
 * Lets the user register a new group from a group ID and a description, each shown as a label
 * above its field. The labels and fields sit in a GridBag panel at the top-left of the main panel,
 * with a filler panel below it. onOK trims both fields, returns focus to the first one left empty,
 * and otherwise calls Security_JAddGroup. On success it shows a message and then calls super.onOK.
 * A "group already registered" error shows its own message and puts focus back on the ID field.
 * Any other failure goes to ServerExceptionHandler, and in neither failure case is super.onOK
 * called.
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

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class AddNewGroupDlg extends GDialog
	implements GuiConsts
{
  /**
   * The component that holds the group ID
   */
  private UpperCaseField _groupIDTF = null;
  /**
   * The component that holds the description
   */
  private JTextField _descTF = null;
  /**
   * Reference to the application singleton for later use
   */
  private GDWApplicationInterface _gdwApp = null;

  public AddNewGroupDlg(String strTitle, GenomicsApp genomicsApp)
  {
    super(strTitle, true, genomicsApp.getFrame(), "window_registeranewgroup");

    /**
     * Save a reference to the app singleton for later use
     */
    _gdwApp = genomicsApp.getgdwApp();
    /**
     * All components reside on this panel
     */
    JPanel topPanel = new JPanel();
    /**
     * Filler panel to optimize screen
     */
    JPanel fillerPanel = new JPanel();
    /**
     * Overall panel of super class - dialog
     */
    JPanel outerPanel = getMainPanel();
    /**
     * Create labels
     */
    JLabel groupID = new JLabel( RB.getStringResource( "GroupID.txt" ) ); //$NON-NLS-1$
    JLabel desc = new JLabel( RB.getStringResource( "Description.txt" ) ); //$NON-NLS-1$

    _groupIDTF = new UpperCaseField( 15, 20 );
    _descTF = new JTextField( 35 );
    LimitedDocument ld1 = new LimitedDocument( 40 );
    // Swaps in a LimitedDocument built with 40 in place of the field's default document; the field
    // is still empty at this point, so no text is lost.
    _descTF.setDocument( ld1 );

    groupID.setLabelFor( _groupIDTF );
    desc.setLabelFor( _descTF );

    GridBagLayout gbl = new GridBagLayout();
    GridBagLayout gblOuter = new GridBagLayout();
    topPanel.setLayout( gbl );
    outerPanel.setLayout( gblOuter );

    GridBagConstraints gbc = new GridBagConstraints();
    gbc.gridx = 0;
    gbc.gridy = 0;
    gbc.weightx = 1.0;
    gbc.weighty = 1.0;
    gbc.anchor = GridBagConstraints.NORTHWEST;
    // Only the first row gets a 12-pixel top inset; the description label gets 4, so the ID pair
    // sits as one block and the description pair sits a little apart.
    gbc.insets = new Insets( 12, 12, 0, 0 );
    gbl.setConstraints( groupID, gbc );
    topPanel.add( groupID );

    gbc = new GridBagConstraints();
    gbc.gridx = 0;
    gbc.gridy = 1;
    gbc.weightx = 1.0;
    gbc.weighty = 1.0;
    gbc.anchor = GridBagConstraints.NORTHWEST;
    gbc.insets = new Insets( 0, 12, 0, 0 );
    gbl.setConstraints( _groupIDTF, gbc );
    topPanel.add( _groupIDTF );

    gbc = new GridBagConstraints();
    gbc.gridx = 0;
    gbc.gridy = 2;
    gbc.weightx = 1.0;
    gbc.weighty = 1.0;
    gbc.anchor = GridBagConstraints.NORTHWEST;
    gbc.insets = new Insets( 4, 12, 0, 8 );
    gbl.setConstraints( desc, gbc );
    topPanel.add( desc );

    gbc = new GridBagConstraints();
    gbc.gridx = 0;
    gbc.gridy = 3;
    gbc.weightx = 1.0;
    gbc.weighty = 1.0;
    gbc.gridwidth = 3;
    gbc.anchor = GridBagConstraints.NORTHWEST;
    gbc.insets = new Insets( 0, 12, 0, 8 );
    gbl.setConstraints( _descTF, gbc );
    topPanel.add( _descTF );

    // Set with no weights or fill, so topPanel keeps its preferred size and stays in the top-left
    // corner.
    gbc = new GridBagConstraints();
    gbc.gridx = 0;
    gbc.gridy = 0;
    gbc.ipadx = 0;
    gbc.anchor = GridBagConstraints.NORTHWEST;
    gblOuter.setConstraints( topPanel, gbc );
    outerPanel.add( topPanel );

    gbc = new GridBagConstraints();
    gbc.gridx = 0;
    gbc.gridy = 1;
    gbc.weightx = 1.0;
    gbc.weighty = 1.0;
    // The filler has weight and fills both ways, so it takes up all extra space when the dialog
    // grows and keeps topPanel pinned at the top.
    gbc.fill = GridBagConstraints.BOTH;
    gbc.anchor = GridBagConstraints.NORTHWEST;
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    gbc.gridheight = GridBagConstraints.REMAINDER;
    gblOuter.setConstraints( fillerPanel, gbc );
    outerPanel.add( fillerPanel );

  }

  protected void onOK()
  {
    /*
     * Extract the information from the text fields
     */
    String groupID = _groupIDTF.getText().trim();
    String desc = _descTF.getText().trim();

    /*
     * If no entry has been made in a field, set focus back to the field
     * awaiting data.
     */
    if ( groupID.equals( "" ) )
    {
      _groupIDTF.requestFocus();
      return;
    }
    if ( desc.equals( "" ) )
    {
      _descTF.requestFocus();
      return;
    }

    try
    {
      _gdwApp.Security_JAddGroup( groupID, desc );
      JOptionPane.showMessageDialog( this,
                                     RB.getStringResource(
          "groupAddedSuccessfully.txt" ),
                                     RB.getStringResource(
          "messageDialog.Title.txt" ),
                                     JOptionPane.PLAIN_MESSAGE );
      // Reached only when the group was added, so the dialog stays open after any failure and the
      // user can correct the input.
      super.onOK();
    }
    catch ( GenomicsException ge )
    {
      String mNemonic = ge.getMnemonic();
      // The mnemonic is the resource key of the message shown to the user, so the same string is
      // used both to match this case and to look up its text.
      if ( mNemonic.equals( "groupAlreadyRegistered.txt" ) )
      {
        JOptionPane.showMessageDialog( this,
                                       RB.getStringResource( mNemonic ),
                                       RB.getStringResource(
            "messageDialog.Title.txt" ),
                                       JOptionPane.PLAIN_MESSAGE );
        // Focus returns to the ID field because the ID clashed with an existing group, while the
        // description can stay as it is.
        _groupIDTF.requestFocus();
      }
      else
      {
        ServerExceptionHandler.handleException( ge );
      }
    }
    catch ( Exception ex )
    {
      // Any other exception, such as a runtime one, is also passed to the handler, and the dialog
      // stays open.
      ServerExceptionHandler.handleException( ex );
    }

  }

}
