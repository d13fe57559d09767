/*
 * Builds a titled form in which the user picks a warehouse parent node, a contact and a physical
 * library for an upload, and can attach keywords. The constructor lays out the widgets and calls
 * initPanel, which clears the selection and fills the contact list from the server. Choosing a
 * parent through the folder button, or restoring one in applySettings, first requires create
 * access, then stores the node and its registry ID and calls updateForSelectedParent to load that
 * registry's libraries. The listener, applySettings and the getters share _currentNode, _hasValues
 * and _whRegID, and _whRegID must be set before libraries are loaded.
 */
package com.ralnoro.genomics.gui.processforms;

import com.ralnoro.genomics.analysis.ItemID;
import com.ralnoro.genomics.analysis.RepositoryID;
import com.ralnoro.genomics.gui.app.GenomicsApp;
import com.ralnoro.genomics.gui.framework.GuiFrameworkConsts;
import com.ralnoro.genomics.gui.framework.ImageHandler;
import com.ralnoro.genomics.gui.framework.ServerExceptionHandler;
import com.ralnoro.genomics.gui.framework.TreeNodes;
import com.ralnoro.genomics.gui.warehouse.AddKeyWordsDlg;
import com.ralnoro.genomics.gui.warehouse.ParentFinderDialog;
import com.ralnoro.genomics.warehouse.GDWApplicationInterface;
import com.ralnoro.genomics.warehouse.WarehouseConsts;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;
import java.util.Enumeration;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * Panel to choose the warehouse parent, contact and library for an upload.
 */

public class APIEUploadObjectPanel extends JPanel implements WarehouseConsts {
	private JButton _waParentButton = null;
	private JButton _clearAPButton = null;
	private JComboBox _contactCombo, _physLibCombo;
	private JTextField _waParentTF;
	/**
	 * Rows returned by the server: column 1 of each person row is shown as the contact name, and
	 * column 0 of each library row is shown as the library name.
	 */
	private String[][] _personArray, _libraryArray;
	private double _whRegID;
	private GenomicsApp _genomicsApp=null;
	private GDWApplicationInterface _gdwApp=null;
	private String _whFullID;
	private TreeNodes _currentNode = null;
	/**
	 * _isAP selects the folder label, the Clear button and the folder-type finder dialog;
	 * _hasValues turns true once a parent node has been accepted.
	 */
	private boolean _isAP=true, _hasValues=false;
	private ParentFinderDialog _tFDlg=null;
	private JButton _keywordButton;
	/**
	 * Starts empty and is replaced by whatever the keywords dialog returns.
	 */
	private String _keyWords = "";
	/**
	 * Constructor for the panel
	 */
	public APIEUploadObjectPanel(GenomicsApp genomicsApp, boolean isAP){

		_genomicsApp = genomicsApp;
		_gdwApp = _genomicsApp.getgdwApp();
		_isAP = isAP;
		
		ImageIcon parentFolderIcon = ImageHandler.getImageIcon("folder.gif");

		JPanel fillerPanel = new JPanel();
		
		Border blackline = BorderFactory.createLineBorder(Color.black);
		BorderFactory.createEmptyBorder();
		JLabel waParentLab = null;
		// In AP mode the label is the folder text; otherwise the parent text gets a "* " prefix,
		// so "Parent" becomes "* Parent".
		if (isAP) {
			waParentLab = new JLabel(RB.getStringResource("APIEUploadObject.waFolder.txt"));
		}
		else {
			Object[] formatArgs = { "* ", RB.getStringResource("APIEUploadObject.waParent.txt")};
			String parentLabel = MessageFormat.format("{0}{1}", formatArgs);
			waParentLab = new JLabel(parentLabel);
		}
		
		_waParentTF = new JTextField();
		// Disabled so the parent can be set only by the folder button or by applySettings, never
		// typed.
		_waParentTF.setEnabled(false);
		_waParentTF.setPreferredSize(new Dimension(200, 20));
		_waParentTF.setMinimumSize(new Dimension(200, 20));
		_waParentTF.setMaximumSize(new Dimension(200, 20));
		_waParentButton = new JButton(parentFolderIcon);
		_waParentButton.setPreferredSize(new Dimension(20,20));
		_waParentButton.setMaximumSize(new Dimension(20,20));
		_waParentButton.setMinimumSize(new Dimension(20,20));
		// A separate listener instance is created for each button; both dispatch on the event
		// source.
		_waParentButton.addActionListener(new ULObjectListener());
		
		JLabel contactLab = new JLabel(RB.getStringResource("APIEUploadObject.contact.txt"));
		_contactCombo = new JComboBox<>();
		_contactCombo.setPreferredSize(new Dimension(200, 20));
		_contactCombo.setEditable(false);
		
		JLabel physLibLab = new JLabel(RB.getStringResource("APIEUploadObject.physLib.txt"));
		_physLibCombo = new JComboBox<>();
		_physLibCombo.setPreferredSize(new Dimension(200, 20));
		_physLibCombo.setEditable(false);
		
		TitledBorder titleBorder = BorderFactory.createTitledBorder(blackline, RB.getStringResource("APIEUploadObject.WHInfo.txt"));
		setBorder(titleBorder);
		GridBagLayout gbl = new GridBagLayout();
		setLayout(gbl);
		GridBagConstraints gbc = new GridBagConstraints();

		gbc.gridx = 0;
		gbc.gridy = 2;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.insets = new Insets(6, 12, 0, 0);
		gbl.setConstraints(waParentLab, gbc);
		add(waParentLab);
		
		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 3;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.insets = new Insets(2, 12, 0, 0);
		gbl.setConstraints(_waParentTF, gbc);
		add(_waParentTF);
		
		gbc = new GridBagConstraints();
		gbc.gridx = 1;
		gbc.gridy = 3;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.insets = new Insets(2, 5, 0, 0);
		gbl.setConstraints(_waParentButton, gbc);
		add(_waParentButton);
		
		// In non-AP mode _clearAPButton stays null, so the listener's Clear branch never matches.
		if (_isAP) {
			_clearAPButton = new JButton(RB.getStringResource("Clear.txt"));
			_clearAPButton.setMargin(new Insets(0,1,0,1));
			_clearAPButton.addActionListener(new ULObjectListener());
			gbc = new GridBagConstraints();
			gbc.gridx = 2;
			gbc.gridy = 3;
			gbc.anchor = GridBagConstraints.NORTHWEST;
			gbc.insets = new Insets(2, 5, 0, 0);
			gbl.setConstraints(_clearAPButton, gbc);
			add(_clearAPButton);
		}
		
		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 4;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.insets = new Insets(12, 12, 0, 0);
		gbl.setConstraints(contactLab, gbc);
		add(contactLab);
		
		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 5;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.insets = new Insets(2, 12, 0, 0);
		gbl.setConstraints(_contactCombo, gbc);
		add(_contactCombo);
		
		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 6;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.insets = new Insets(12, 12, 0, 0);
		gbl.setConstraints(physLibLab, gbc);
		add(physLibLab);
		
		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 7;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.insets = new Insets(2, 12, 12, 0);
		gbl.setConstraints(_physLibCombo, gbc);
		add(_physLibCombo);
		

	     ImageIcon keywordIcon = ImageHandler.getImageIcon("access.gif");
	     _keywordButton = new JButton(RB.getStringResource("Keywords.txt"), keywordIcon);
	     _keywordButton.addActionListener(new ActionListener() {
	    	    public void actionPerformed(ActionEvent e) {
	            	// The dialog is seeded with the current keywords, and its result is read once
	            	// setVisible returns, overwriting _keyWords.
	            	AddKeyWordsDlg keydlg = new AddKeyWordsDlg(RB.getStringResource("Keywords.txt"), _genomicsApp, _keyWords, null, false);
	            	keydlg.setVisible(true);
	            	_keyWords = keydlg.getKeyWords();
	    	    }
	    	});
	     
	     Dimension buttonDm = new Dimension(150, 27);
	     _keywordButton.setPreferredSize(buttonDm);
	     
			gbc = new GridBagConstraints();
			gbc.gridx = 0;
			gbc.gridy = 8;
			gbc.anchor = GridBagConstraints.NORTHWEST;
			gbc.insets = new Insets(2, 12, 12, 0);
			gbl.setConstraints(_keywordButton, gbc);
			add(_keywordButton);
	     
			// The filler takes row 1 with weights of 1.0 and fills both directions, so extra space
			// collects there instead of spreading the fields apart. A gridwidth and gridheight of
			// 0 equal GridBagConstraints.REMAINDER.
			gbc = new GridBagConstraints();
			gbc.gridx = 0;
			gbc.gridy = 1;
			gbc.weightx = 1.0;
			gbc.weighty = 1.0;
			gbc.fill = GridBagConstraints.BOTH;
			gbc.anchor = GridBagConstraints.NORTHWEST;
			gbc.gridwidth = 0;
			gbc.gridheight = 0;
			gbl.setConstraints(fillerPanel, gbc);
			add(fillerPanel);

		// Runs last because it needs both combos and the text field already built.
		initPanel();
	}
	/**
	 * Method to initialize the panel
	 */
	public void initPanel() {

		// Resets the selection state. _whRegID, _whFullID and _keyWords keep their previous
		// values.
		_currentNode = null;
		_hasValues = false;
		if (_contactCombo.getItemCount()>0) 
			_contactCombo.setSelectedIndex(0);
		_contactCombo.setEnabled(false);
		if (_physLibCombo.getItemCount()>0) {
			_physLibCombo.removeAllItems();
		}
		_waParentTF.setText("");
		_physLibCombo.setEnabled(false);

		try {
			
			// The user list is fetched on every reset, including each Clear. If the call throws,
			// the handler reports it and the old contact items stay because removeAllItems has not
			// run yet.
			_personArray = _gdwApp.Security_JGetUserList(" ", 0.0);

			_contactCombo.removeAllItems();
			// A blank first entry makes index 0 mean no contact; three users give four items.
			_contactCombo.addItem("");
			int size =_personArray.length;
			for(int kk=0; kk<size;kk++){
				_contactCombo.addItem(_personArray[kk][1]);
			}
		} catch (Exception ex) {
			ServerExceptionHandler.handleException(ex);
		}

	}

	/**
	 * Method to update the panel show valid selections
	 * @throws Exception 
	 */
	public void updateForSelectedParent() throws Exception {

		// Reselects the blank contact and enables the combo so a contact can be chosen for the new
		// parent.
		if (_contactCombo.getItemCount()>0)
			_contactCombo.setSelectedIndex(0);
		_contactCombo.setEnabled(true);

		// Uses _whRegID, which callers set first; a server failure propagates to the caller.
		_libraryArray = _gdwApp.WAMetaExtract_JGetLibraryList(_whRegID);
		_physLibCombo.removeAllItems();

		int size = _libraryArray.length;
		for(int kk=0; kk<size;kk++){
			_physLibCombo.addItem(_libraryArray[kk][0]);
		}

		if (_physLibCombo.getItemCount()>0) 
			_physLibCombo.setSelectedIndex(0);
		_physLibCombo.setEnabled(true);

		// Falls back to the first library when the named upload library is missing, because a
		// non-editable JComboBox ignores setSelectedItem for an item not in its list.
		_physLibCombo.setSelectedItem(RB.getStringResource("APIEUploadObject.uploadLibrary.txt"));
	}
	/**
	 * Method to get the library name
	 */
	public String getLibraryName() {
		String libraryName = (String)_physLibCombo.getSelectedItem();

		// A null selection (empty combo) becomes "". An empty or blank name also moves focus to
		// the library combo.
		if (libraryName == null) libraryName = "";
		else libraryName = libraryName.trim();

		if (libraryName.equals("")) {
			_physLibCombo.requestFocus();
		}

		return libraryName;
	}
	public void applySettings(WarehouseParameterSettings whParmSettings) {
		if (whParmSettings.getHasSettings()) {
			boolean hasItemID = whParmSettings.getHasItemID();
			if (hasItemID) {
				ItemID childid = whParmSettings.getItemID();
				_whRegID = childid.getWHRegID();
				String origID = childid.getOriginalID();
				String itemFullID = childid.getItemFullID();
				
				String contactname = whParmSettings.getContactName();
				String libraryname = whParmSettings.getLibraryName();
				
				try {
					String access = _gdwApp.Security_JCheckObjectAccess(_whRegID, itemFullID);
					// An access string without the letter C stops the restore with a warning and
					// leaves the panel unchanged.
					if (access.indexOf("C") == -1) {
						GenomicsApp.showMessageDialog(_genomicsApp.getFrame(), RB.getStringResource("APIEUploadObject.NoCreateAccessOnParent.txt"), RB.getStringResource("warningDialog.Title.txt"), JOptionPane.WARNING_MESSAGE);
					}
					else {
						// Searches the application tree from the root's grandchildren. A
						// grandchild matching registry ID, full ID and original ID is taken
						// directly. Otherwise, when the grandchild is in the same registry, its
						// subtree, itself included, is searched breadth-first on full and original
						// ID. The first match ends both loops.
						TreeNodes rootnode = (TreeNodes) _genomicsApp.getRDMTree().getModel().getRoot();
						
						Enumeration children = rootnode.children();
						boolean grandChildMissing = true;
						while (children.hasMoreElements() && grandChildMissing) {
							TreeNodes child = (TreeNodes) children.nextElement();
							Enumeration grandchildren = child.children();
							while (grandchildren.hasMoreElements() && grandChildMissing) {
								TreeNodes grandchild = (TreeNodes) grandchildren.nextElement();
								if (grandChildMissing) {
									if (grandchild.getWarehouseRegID() == _whRegID && grandchild.getItemFullID().equals(itemFullID) && grandchild.getOriginalID().equals(origID)) {
										_currentNode = grandchild;
										_hasValues = true;
										_waParentTF.setText(_currentNode.getName());
										// The saved contact and library are applied after this
										// call because it resets the contact to blank and the
										// library to the default.
										updateForSelectedParent();
										_contactCombo.setSelectedItem(contactname);
										_physLibCombo.setSelectedItem(libraryname);
										grandChildMissing = false;
									}
									else {
										if (grandchild.getWarehouseRegID() == _whRegID) {
											Enumeration breadthfirst = grandchild.breadthFirstEnumeration();
											boolean relativeMissing = true;
											while (breadthfirst.hasMoreElements() && relativeMissing) {
												if (relativeMissing) {
													TreeNodes distantRelative = (TreeNodes) breadthfirst.nextElement();
													if (distantRelative.getItemFullID().equals(itemFullID) && distantRelative.getOriginalID().equals(origID)) {
														_currentNode = distantRelative;
														_hasValues = true;
														_waParentTF.setText(_currentNode.getName());
														updateForSelectedParent();
														_contactCombo.setSelectedItem(contactname);
														_physLibCombo.setSelectedItem(libraryname);
														relativeMissing = false;
														grandChildMissing = false;
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
				catch (Exception ex) {
					ServerExceptionHandler.handleException(ex);
				}
			}
			else {
				// Without an item ID only the displayed text and the combo selections are
				// restored; _currentNode and _hasValues are left as they were.
				String childstring = whParmSettings.getValue();
				String contactname = whParmSettings.getContactName();
				String libraryname = whParmSettings.getLibraryName();
				
				_waParentTF.setText(childstring);
				_contactCombo.setSelectedItem(contactname);
				_physLibCombo.setSelectedItem(libraryname);
			}
		}
	}
	public String getContactName() {
		// Returns "" for the blank entry and null when the combo is empty.
		String selectedContactName = (String)_contactCombo.getSelectedItem();
		return selectedContactName;
	}
	public double getWHRegID() {
		return _whRegID;
	}
	public String getWHFullID() {
		return _whFullID;
	}
	public boolean getHasValues() {
		return _hasValues;
	}
	public RepositoryID getRepositoryID() {
		// Built from _currentNode, which stays null until a parent is chosen or restored.
		return new RepositoryID(getCurrentNode());
	}
	public TreeNodes getCurrentNode() {
		return _currentNode;
	}
	/**
	 * Listener class to process selection events for the warehouse uploads
	 */
	private class ULObjectListener implements ActionListener {

		public void actionPerformed(ActionEvent e) {
			
			if (e.getSource() == _waParentButton) {
				
				// Each click builds a new dialog: a folder finder in AP mode and a warehouse
				// parent finder otherwise.
				_tFDlg = null;
				if (_isAP) {
					_tFDlg = new ParentFinderDialog(RB.getStringResource("APIEUploadObject.SelectAPIEFOLDER.Title.txt"), "APRESULTSFOLD", null, _genomicsApp, "window_selectfolder");
				}
				else {
					_tFDlg = new ParentFinderDialog(RB.getStringResource("APIEUploadObject.SelectWarehouse.Title.txt"), "WHDW", null, _genomicsApp, "window_selectparentwh");
				}
				_tFDlg.setVisible(true);
				
				// Only a dialog return value of OK is acted on. Any other value leaves the panel
				// unchanged.
				if (_tFDlg.getReturnValue() == GuiFrameworkConsts.OK) {
					TreeNodes curNode = _tFDlg.getSelectedNode();

					if (curNode!=null) {

						String parentName = curNode.getName();
						String itemFullID = curNode.getItemFullID();

						try	{
							
							// The node is stored only when the access string contains C; otherwise
							// a warning is shown.
							String access = _genomicsApp.JCheckObjectAccess(curNode.getWarehouseRegID(), itemFullID);

							if ( access.indexOf("C") == -1) {

								JOptionPane.showMessageDialog(_genomicsApp.getFrame(),
										RB.getStringResource("APIEUploadObject.NoCreateAccessOnParent.txt"),
										RB.getStringResource("warningDialog.Title.txt"),
										JOptionPane.WARNING_MESSAGE);

							}
							else {
								// The node and its IDs are kept only when the user has create access.
								_currentNode = curNode;
								_hasValues = true;
								_whFullID = curNode.getWarehouseFullID();
								_whRegID = curNode.getWarehouseRegID();

								// An empty node name leaves the previous text in the field.
								if (!parentName.equals(""))
									_waParentTF.setText(parentName);

								// Runs after _whRegID is set so the library list matches the new
								// parent. If it throws, the node and IDs have already been stored.
								updateForSelectedParent();
							}


						} catch (Exception ex) {
							ServerExceptionHandler.handleException(ex);
						}
					}
				}
			}
			else if (e.getSource() == _clearAPButton) {
				initPanel();
			}
		}
	}
	public String getKeyWords() {
		return _keyWords;
	}
}
