/*
 * Builds an internal frame that saves, edits or copies a process setting, chosen by an action code
 * passed to the constructor: 0 saves the current arguments under a new name, 1 renames an existing
 * setting and changes its access, 2 copies an existing setting. The constructor looks up the
 * process from the current tree node and pre-fills the name field and the private/public choice.
 * onOK then validates the name and asks through checkExistence whether an existing name may be
 * overwritten. It calls the settings manager and refreshes any open settings-related frames on the
 * desktop, relying on the managers and process looked up in the constructor.
 */
package com.ralnoro.genomics.gui.analysis;

import com.ralnoro.genomics.GenomicsConsts;
import com.ralnoro.genomics.analysis.Argument;
import com.ralnoro.genomics.analysis.ProcessInterface;
import com.ralnoro.genomics.analysis.ProcessManagerInterface;
import com.ralnoro.genomics.analysis.ProcessSettingInterface;
import com.ralnoro.genomics.analysis.ProcessSettingsManagerInterface;
import com.ralnoro.genomics.analysis.RepositoryID;
import com.ralnoro.genomics.framework.exception.GenomicsException;
import com.ralnoro.genomics.framework.exception.NoSuchObjectExistsException;
import com.ralnoro.genomics.gui.app.GenomicsApp;
import com.ralnoro.genomics.gui.framework.GInternalFrame;
import com.ralnoro.genomics.gui.framework.LabeledTF;
import com.ralnoro.genomics.gui.framework.ServerExceptionHandler;
import com.ralnoro.genomics.gui.framework.TreeNodes;
import com.ralnoro.genomics.gui.processforms.ViewSDSDialog;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.io.IOException;
import java.text.MessageFormat;

import javax.swing.ButtonGroup;
import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
* This class displays the  Edit, Copy, Save Setting functionality.
*
*
*/
public class EditCopySaveSettings extends GInternalFrame implements GenomicsConsts {
  /**
   * Argument values passed in by the caller; only the save action (code 0) writes them to the
   * repository.
   */
  private Argument[] _args = null;
  private boolean _isAP;//true for AP, false for Engine
  /**
   * Selects the branch in both the constructor and onOK; codes outside 0 to 2 leave the name field
   * empty and no radio button selected, and in onOK skip straight to the refresh loop.
   */
  private int _actionToPerform;// 0 = save, 1 = edit, 2 = copy
  private GenomicsApp _genomicsApp;
  private JPanel _fillerPanel;
  private JRadioButton _privateRB;
  private JRadioButton _publicRB;
  private LabeledTF _settingName = null;
  private ProcessSettingInterface _settingInterface = null;
  private ProcessManagerInterface _processMgrInterface = null;
  private ProcessSettingsManagerInterface _settingMgr = null;
  private ProcessInterface _processInterface = null;
  /**
   * Replaced with the application's user ID in the constructor; used both as setting owner and as
   * requester in lookups.
   */
  private String _userID = "";
  private TreeNodes _currentNode = null;
    
  /**
  * Constructor for Edit, Copy and Save setting
  */
  public EditCopySaveSettings (
    String title,
    GenomicsApp genomicsApp,
    boolean isAP,
    TreeNodes currNode,
    int actionToPerform,
    ProcessSettingInterface settingInterface,
    Argument[] args,
    String selectedUser,
    String helpName) {

    super (title, helpName);
    _genomicsApp = genomicsApp;
    _isAP = isAP;
    _currentNode = currNode;
    _actionToPerform = actionToPerform;
    _userID = _genomicsApp.getUserID();
    _args = args;
    _settingInterface = settingInterface;
 
    JPanel topPanel = new JPanel();     
    _fillerPanel = new JPanel();     
    JPanel extPanel = getMainPanel();   // Get JPanel out of framework
    String settingName = "";
    _settingMgr = _genomicsApp.getProcessSettingsManagerInterface();            
    _processMgrInterface = _genomicsApp.getProcessManagerInterface();            
    // A failure here is reported and construction continues, so _processInterface can stay null
    // and the name field starts from an empty setting name.
    try {
      if(_settingInterface != null) {
        settingName = _settingInterface.getName();
      }
      RepositoryID repID = new RepositoryID(_currentNode);
      _processInterface = _processMgrInterface.getProcess(repID);
    } catch (Exception e) {
      ServerExceptionHandler.handleException(e);
    }
              
    LabeledTF processName = new LabeledTF(
      _isAP ? 
        RB.getStringResource("settingManager.processName.txt") :
        RB.getStringResource("settingManager.inputEngineName.txt"), 
        _currentNode.getName(),
        false, true);
    _settingName = new LabeledTF
      ( RB.getStringResource ("editCopySave.settingName.txt"),
        "", true, true);

    _privateRB = new JRadioButton
      (RB.getStringResource ("editCopySave.private.txt"));
    _publicRB = new JRadioButton
      (RB.getStringResource ("editCopySave.public.txt"));

    // Save and edit keep the current name; access defaults to private unless an existing setting
    // reports public access, so a save with no source setting starts with an empty name and
    // private access.
    if (_actionToPerform == 0 
	|| _actionToPerform == 1) {
      _settingName.setText(settingName);
      try{
        if (_settingInterface != null && !_settingInterface.isAccessPrivate()) {
	  _publicRB.setSelected(true);
        } else {
          _privateRB.setSelected(true);
        }
      } catch (Exception e) {
        ServerExceptionHandler.handleException(e);
      }     	
    } else if (_actionToPerform == 2) {
      // The localized prefix is joined directly to the source name, since the pattern adds no
      // separator: prefix P and name Run1 give PRun1. A copy always starts private.
      Object[] tmpObj = { RB.getStringResource("copyProcess.CopyOf.txt"),
      		   settingName };
      String copyOfName = MessageFormat.format("{0}{1}", tmpObj);

      _settingName.setText(copyOfName);            	
      _privateRB.setSelected(true);
    } 
    
    // Grouping makes the two buttons mutually exclusive, so onOK can read the access from
    // _privateRB alone.
    ButtonGroup securityGroup = new ButtonGroup();   
    securityGroup.add(_privateRB);
    securityGroup.add(_publicRB);

    // create GridBag layout for main panel in dialog
    GridBagLayout gbl = new GridBagLayout();
    GridBagLayout gblExt = new GridBagLayout();
    topPanel.setLayout(gbl);
    extPanel.setLayout(gblExt);
    // topPanel stacks the four components in column 0, rows 0 to 3, all anchored top-left; the
    // radio buttons get a wider left inset (18 versus 12) so they sit indented under the text
    // fields.
    GridBagConstraints gbc = new GridBagConstraints();  
    // create constraints for dialog main panel components.      
    gbc.gridx = 0;
    gbc.gridy = 0;
    gbc.anchor = GridBagConstraints.NORTHWEST;
    gbc.insets = new Insets(8,12,0,8);
    gbl.setConstraints(processName,gbc);
    topPanel.add(processName);
      
    gbc = new GridBagConstraints();
    gbc.gridx = 0;
    gbc.gridy = 1;
    gbc.anchor = GridBagConstraints.NORTHWEST;
    gbc.insets = new Insets(4,12,0,8);
    gbl.setConstraints(_settingName,gbc);
    topPanel.add(_settingName);
      
    gbc = new GridBagConstraints();
    gbc.gridx = 0;
    gbc.gridy = 2;
    gbc.anchor = GridBagConstraints.NORTHWEST;
    gbc.insets = new Insets(8,18,0,8);
    gbl.setConstraints(_privateRB,gbc);
    topPanel.add(_privateRB);

    gbc = new GridBagConstraints();
    gbc.gridx = 0;
    gbc.gridy = 3;
    gbc.anchor = GridBagConstraints.NORTHWEST;
    gbc.insets = new Insets(4,18,0,8);
    gbl.setConstraints(_publicRB,gbc);
    topPanel.add(_publicRB);

    // create constraints for dialog top panel
    gbc = new GridBagConstraints();
    gbc.gridx = 0;
    gbc.gridy = 0;
    gbc.ipadx = 0;
    gbc.fill = GridBagConstraints.NONE;
    gbc.anchor = GridBagConstraints.NORTHWEST;
    gblExt.setConstraints(topPanel,gbc);
    extPanel.add(topPanel);
      
    // The filler takes all spare space with weights of 1 and fills both ways, which keeps topPanel
    // at its preferred size in the top-left corner.
    gbc = new GridBagConstraints();
    gbc.gridx = 0;
    gbc.gridy = 1;
    gbc.weightx = 1;
    gbc.weighty = 1;
    gbc.fill = GridBagConstraints.BOTH;
    gbc.anchor = GridBagConstraints.NORTHWEST;
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    gbc.gridheight = GridBagConstraints.REMAINDER;
    gblExt.setConstraints(_fillerPanel,gbc);
    extPanel.add(_fillerPanel);
    
    // Offsets each new frame by 10 pixels per counted frame, e.g. a count of 3 places it at (30,
    // 30); the count is read before setOpenFrameCount is called.
    int openFrameCount = _genomicsApp.getOpenFrameCount();		
    this.setLocation(10 * openFrameCount, 10 * openFrameCount);		
    _genomicsApp.setOpenFrameCount();		
  }    
       
	/**
	 * Validates the name, runs the chosen action and closes the frame through super.onOK only when
	 * everything succeeds; each warning or declined overwrite returns early and leaves the frame
	 * open for another try.
	 */
	protected void onOK() {
    String newSettingName = _settingName.getText();
    // An empty name shows a warning and puts focus back on the field.
    if (newSettingName.equals("")) {
      JOptionPane.showMessageDialog(_genomicsApp.getFrame(),
				    RB.getStringResource("editCopySave.settingNameRequired.txt"),
				    RB.getStringResource("warningDialog.Title.txt"),
				    JOptionPane.WARNING_MESSAGE);
      _settingName.requestFocus();
    
    } else if (newSettingName.indexOf(" ") > -1 ||
      newSettingName.indexOf("__") > -1 ||
    	newSettingName.indexOf(":") > -1 ||
    	newSettingName.indexOf("*") > -1 ||
    	newSettingName.indexOf("|") > -1 ||
    	newSettingName.indexOf("\"") > -1 ||
    	newSettingName.indexOf("?") > -1 ||
    	newSettingName.indexOf(">") > -1 ||
    	newSettingName.indexOf("<") > -1 ||
    	newSettingName.indexOf("/") > -1 ||
    	newSettingName.indexOf("\\") > -1) {
      // Reached when the name contains a space, a double underscore or any of : * | " ? > < / \; a
      // single underscore is allowed, so my_set passes while my__set and my set are rejected.
      JOptionPane.showMessageDialog(_genomicsApp.getFrame(),
    				    RB.getStringResource ("editCopySave.NoUnderscoreOrSpace.txt"),
    				    RB.getStringResource("warningDialog.Title.txt"),
    				    JOptionPane.WARNING_MESSAGE);
    	_settingName.requestFocus();
    } else {
      try {
        boolean isPrivate = _privateRB.isSelected();
        String selectedUser = _userID;          	      
        boolean overwrite = false;
        boolean nameChanged = false;
        ProcessSettingInterface newSettingInterface = null;
        if (_actionToPerform == 0) { 
          // For save, a declined overwrite ends here; when the name is new or the overwrite is
          // confirmed, the setting is written and then read back so the result can be passed to
          // open ViewSDSDialog frames below.
          overwrite = checkExistence(newSettingName, selectedUser, false);        	
    	    if (!overwrite) return;
    	    
    	    _settingMgr.saveSetting(_userID, _processInterface, newSettingName, 
    	      _args, isPrivate);
    	    newSettingInterface = _settingMgr.getSetting(_processInterface, 
    		_userID, newSettingName, _userID);        	        	      
        } else if (_actionToPerform == 1) {
      	  // An edit is only checked for a clash when the name differs; if the user confirms,
      	  // checkExistence deletes the clashing setting before edit is called. Keeping the same
      	  // name skips the check and only updates access.
      	  if (!_settingInterface.getName().equals(newSettingName)){
      		  nameChanged = true;
      	  }
		      
    	  if (nameChanged){
    		  overwrite = checkExistence(newSettingName, selectedUser, true);
    	  }
        
    	  if (!nameChanged || (nameChanged && overwrite)) {        		    
            _settingInterface.edit(newSettingName, isPrivate);              		
        } else {
          return;
        }        	  	    
        } else if (_actionToPerform == 2) {      
          // Copy checks for a clash under _userID without deleting anything, then copies the
          // source setting to the new name with the chosen access.
          overwrite = checkExistence(newSettingName, _userID, false);        	
    	    if (!overwrite) return;
    	    
    	    _settingMgr.copySettings(
    		   _userID, _settingInterface,  _processInterface, newSettingName,
    		   isPrivate);
       }
       
       // After any action, each open SettingsManager is refreshed and brought forward and each
       // ProcessSelector reloads settings and users. A ViewSDSDialog gets the new setting only
       // after a save; for the other actions newSettingInterface stays null.
       JInternalFrame[] allFrames = _genomicsApp.getDesktopPane().getAllFrames();
       int size = allFrames.length;
       for (int ii=0; ii<size; ii++) {
         if (allFrames[ii] instanceof SettingsManager) {
           SettingsManager settingMgrDlg = (SettingsManager) allFrames[ii];        		
           settingMgrDlg.refreshSettingList();
           settingMgrDlg.toFront();
           try{ 
             // Selection can be vetoed; the failure is ignored so the remaining frames still
             // refresh.
             settingMgrDlg.setSelected(true);
           }catch(Exception ex){
        	   // proceed despite the exception     
           }
         }

         if (allFrames[ii] instanceof ProcessSelector) {
           ProcessSelector procSelectorDlg = (ProcessSelector) allFrames[ii];        		
           procSelectorDlg.refreshSettingList();
           procSelectorDlg.updateuserList();
         }

         if (allFrames[ii] instanceof ViewSDSDialog) {
           ViewSDSDialog viewSDSDlg = (ViewSDSDialog) allFrames[ii];
           if (_actionToPerform == 0)  {
    	     viewSDSDlg.setSettingInterface(newSettingInterface);
           }
         }
       }
	
         super.onOK();
        } catch (Exception e) {
      	  // Any server or I/O failure from the actions above is reported here, and the frame stays
      	  // open because super.onOK is skipped.
      	  ServerExceptionHandler.handleException(e);
        }
      }      
    }   
    
    /**
     * Returns true when the name is free or the user agrees to overwrite. The lookup throws
     * NoSuchObjectExistsException for a free name, which is caught as the normal case; finding a
     * setting shows a Yes/No warning. Other lookup or delete failures propagate to onOK.
     */
    private boolean checkExistence(String settingName, String selectedUser, 
    		boolean deleteExisting) throws GenomicsException,
    		java.io.IOException {
        boolean overwrite = false;
        
          try {
            ProcessSettingInterface settingInter = 
              _settingMgr.getSetting(_processInterface, 
        		selectedUser, settingName, _userID);
              
            int n = JOptionPane.showConfirmDialog(_genomicsApp.getFrame(),
    		     RB.getStringResource("editCopySave.SettingNameExists.txt"),
    		     RB.getStringResource("warningDialog.Title.txt"),
    		     JOptionPane.YES_NO_OPTION,
    		     JOptionPane.WARNING_MESSAGE);
    	overwrite = false;
            // OK_OPTION and YES_OPTION share the value 0 in JOptionPane, so Yes sets overwrite; No
            // or closing the dialog leaves it false.
            if (n == JOptionPane.OK_OPTION) overwrite = true;
	    if (overwrite && deleteExisting){
    	      // Deletion uses the existing setting's absolute name and only happens for edit,
    	      // where deleteExisting is true.
    	      String absSettingName = settingInter.getAbsName();
    	      _settingMgr.delete(selectedUser, absSettingName);
            }
          } catch (NoSuchObjectExistsException ex) {
    		  // this exception is expected here,so swallow this exception
                        overwrite = true;
          }
    		
    	    return overwrite;
      }    
}
