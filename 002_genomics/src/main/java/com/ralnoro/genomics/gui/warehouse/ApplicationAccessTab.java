/*
 * Swing panel for viewing and editing which users or groups may use each application in a fixed
 * list. The constructor builds two single-selection lists side by side, with add, modify and
 * delete buttons under the right one, and then calls initializeTab to fill the left list from
 * getApplicationList. Selecting an application calls RefreshRecordList. That method fetches the
 * application's access rows from the server through GDWApplicationInterface, parses them into
 * AssociatedObj entries inside that application's own list model, and shows that model on the
 * right. ButtonListener opens the add or modify dialog, or deletes a record, and afterwards
 * reloads the right list.
 */
package com.ralnoro.genomics.gui.warehouse;

import com.ralnoro.genomics.gui.app.GenomicsApp;
import com.ralnoro.genomics.gui.framework.GuiFrameworkConsts;
import com.ralnoro.genomics.gui.framework.ServerExceptionHandler;
import com.ralnoro.genomics.warehouse.GDWApplicationInterface;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListModel;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * RB, used for every label, title and message here, is reached through GuiConsts.
 */
public class ApplicationAccessTab extends JPanel implements GuiConsts {

	/**
	 * All three buttons start disabled. The two selection listeners enable and disable them as the
	 * application and record selections change.
	 */
	private JButton     _addRecord;
	private JButton     _modifyRecord;
	private JButton     _deleteRecord;
	
	/**
	 * _listModelApplication holds AppObj entries. _listModelRecord is only the first model of the
	 * right list; RefreshRecordList replaces it with the selected AppObj's own model.
	 */
	private DefaultListModel _listModelApplication;
	private DefaultListModel _listModelRecord;
	
	private JList _applicationList;
	private JList _accessRecordList;

	private JPanel  _extPanel;
	
	/**
	 * Both references are set once in the constructor from the GenomicsApp singleton. Every server
	 * call below goes through _gdwApp.
	 */
	private GDWApplicationInterface  _gdwApp = null;
	private GenomicsApp _genomicsApp = null;
	
    /**
     * Numeric application IDs offered in the list. They are sent to the server as doubles.
     */
    private static final int SEC_APPLICATION_NUM        = 1;
    private static final int PMR_APPLICATION_NUM        = 2;
    private static final int AUDIT_APPLICATION_NUM      = 3;
    /**
     * Besides being offered in the list, VERSION_APPLICATION_NUM is checked in ButtonListener to
     * block modifying or deleting EVERYONE records for that application.
     */
    private static final int VERSION_APPLICATION_NUM    = 4;
    private static final int APMGR_APPLICATION_NUM      = 5;
    private static final int APSEL_APPLICATION_NUM      = 6;
    private static final int ANNOTATION_APPLICATION_NUM = 9;
    /**
     * Compared with "ADMIN" in RefreshRecordList to decide whether records naming ADMIN are
     * listed.
     */
    private String _currentUserID                       = "";
    
	/**
	 * The listeners are registered before the buttons are created, but they only read the button
	 * fields when an event fires. initializeTab runs last, once every component exists, so its
	 * clearSelection can safely reach them.
	 */
	public ApplicationAccessTab() {
		_genomicsApp = GenomicsApp.getInstance();
	    _gdwApp = _genomicsApp.getgdwApp();
	    _currentUserID  = _genomicsApp.getUserID();
		
		JPanel topPanel = new JPanel();
		JPanel fillerPanel = new JPanel();
		
		_extPanel = new JPanel();
		
		_listModelApplication = new DefaultListModel();
		JLabel regAppLab = new JLabel(RB.getStringResource("RegisteredApplications.txt"));
		_applicationList = new JList(_listModelApplication);
		_applicationList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
	    // Both lists share this 295 by 200 size, set as the list minimum and as the scroll pane's
	    // preferred size, so the two columns line up.
	    int dimWidth = 295;
		Dimension dim = new Dimension(dimWidth,200);
		_applicationList.setMinimumSize(dim);
		JScrollPane applicationSP = new JScrollPane(_applicationList);
		applicationSP.setPreferredSize(dim);
		regAppLab.setLabelFor(_applicationList);
		ListSelectionModel rowSM = _applicationList.getSelectionModel();
		rowSM.addListSelectionListener(new ListSelectionListener() {
	        public void valueChanged(ListSelectionEvent e) {

	            // Ignore extra messages.
	            if (e.getValueIsAdjusting()) return;

	            ListSelectionModel lsm = (ListSelectionModel)e.getSource();
	            // Add needs only an application. When the application selection empties, modify
	            // and delete are switched off as well, because no record can then be meant.
	            if (!lsm.isSelectionEmpty()) {
	                _addRecord.setEnabled(true);
	            }
	            if (lsm.isSelectionEmpty()) {
	                _addRecord.setEnabled(false);
	                _modifyRecord.setEnabled(false);
    	            _deleteRecord.setEnabled(false);
	            }
	            // Each settled selection reloads the records from the server for that application.
	            // A failure goes to ServerExceptionHandler rather than out of the listener.
	            Object obj = _applicationList.getSelectedValue();
	            if (obj != null) {
	            	AppObj appObj = (AppObj) obj;
	            	
		            try {
		                RefreshRecordList(appObj);
		            } catch (Exception ex) {
		            	ServerExceptionHandler.handleException(ex);
		            } 
	            }
	            
	        }
	    });
		
		JLabel accRecLab = new JLabel(RB.getStringResource("AppAccessRecords.txt"));
		
		_listModelRecord = new DefaultListModel();
		_accessRecordList = new JList(_listModelRecord);
		_accessRecordList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		Dimension dim2 = new Dimension(dimWidth,200);
		_accessRecordList.setMinimumSize(dim2);
		JScrollPane accessRecordSP = new JScrollPane(_accessRecordList);
		accessRecordSP.setPreferredSize(dim2);
		accRecLab.setLabelFor(_accessRecordList);
		ListSelectionModel rowSM2 = _accessRecordList.getSelectionModel();
		// Modify and delete follow the record selection alone. ButtonListener also reads the
		// selected application, which the right list only shows after one has been chosen.
		rowSM2.addListSelectionListener(new ListSelectionListener() {
	        public void valueChanged(ListSelectionEvent e) {

	            // Ignore extra messages.
	            if (e.getValueIsAdjusting()) return;

	            ListSelectionModel lsm = (ListSelectionModel)e.getSource();
	            if (!lsm.isSelectionEmpty()) {
	                _modifyRecord.setEnabled(true);
	                _deleteRecord.setEnabled(true);
	            }
	            if (lsm.isSelectionEmpty()) {
	                _modifyRecord.setEnabled(false);
	                _deleteRecord.setEnabled(false);
	            }
	            
	        }
	    });
		
		// One listener instance serves all three buttons and tells them apart by event source.
		ButtonListener myButtonListener = new ButtonListener();
		
		_addRecord = new JButton(RB.getStringResource("appAccess.AddRecord.txt"));
		_addRecord.setEnabled(false);
		_addRecord.addActionListener(myButtonListener);

		_modifyRecord = new JButton(RB.getStringResource("appAccess.ModifyRecord.txt"));
		_modifyRecord.setEnabled(false);
		_modifyRecord.addActionListener(myButtonListener);

		_deleteRecord = new JButton(RB.getStringResource("appAccess.DeleteRecord.txt"));
		_deleteRecord.setEnabled(false);
		_deleteRecord.addActionListener(myButtonListener);
		
		// topPanel holds the labels, lists and buttons. _extPanel stacks topPanel above a filler,
		// and this panel lets _extPanel fill all of it.
		GridBagLayout gblTop = new GridBagLayout();
		GridBagLayout gblExt = new GridBagLayout();
		GridBagLayout gblThis = new GridBagLayout();

		topPanel.setLayout(gblTop);
		_extPanel.setLayout(gblExt);
		setLayout(gblThis);

		GridBagConstraints gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.insets = new Insets(12, 12, 0, 0);
		gblTop.setConstraints(regAppLab, gbc);
		topPanel.add(regAppLab);

		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 1;
		// The application list spans columns 0 to 3 and rows 1 to 4. The record list takes columns
		// 4 to 7 of the same rows, and the buttons sit in row 5 at columns 4, 5 and 6, under the
		// record list.
		gbc.gridheight = 4;
		gbc.gridwidth = 4;
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.insets = new Insets(0, 12, 0, 0);
		gblTop.setConstraints(applicationSP, gbc);
		topPanel.add(applicationSP);
		
		gbc = new GridBagConstraints();
		gbc.gridx = 4;
		gbc.gridy = 0;
		gbc.gridwidth = 2;
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.insets = new Insets(12, 12, 0, 0);
		gblTop.setConstraints(accRecLab, gbc);
		topPanel.add(accRecLab);
		
		gbc = new GridBagConstraints();
		gbc.gridx = 4;
		gbc.gridy = 1;
		gbc.gridheight = 4;
		gbc.gridwidth = 4;
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.insets = new Insets(0, 12, 0, 0);
		gblTop.setConstraints(accessRecordSP, gbc);
		topPanel.add(accessRecordSP);
		
		gbc = new GridBagConstraints();
		gbc.gridx = 4;
		gbc.gridy = 5;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.insets = new Insets(8, 8, 0, 0);
		gblTop.setConstraints(_addRecord, gbc);
		topPanel.add(_addRecord);

		gbc = new GridBagConstraints();
		gbc.gridx = 5;
		gbc.gridy = 5;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.insets = new Insets(8, 4, 0, 0);
		gblTop.setConstraints(_modifyRecord, gbc);
		topPanel.add(_modifyRecord);
		
		gbc = new GridBagConstraints();
		gbc.gridx = 6;
		gbc.gridy = 5;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.insets = new Insets(8, 4, 0, 4);
		gblTop.setConstraints(_deleteRecord, gbc);
		topPanel.add(_deleteRecord);
		
		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gblExt.setConstraints(topPanel, gbc);
		_extPanel.add(topPanel);

		// The filler takes all remaining weight and space, which keeps topPanel pinned to the
		// top-left corner instead of centred when the tab grows.
		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 1;
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.fill = GridBagConstraints.BOTH;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.gridheight = GridBagConstraints.REMAINDER;
		gblExt.setConstraints(fillerPanel, gbc);
		_extPanel.add(fillerPanel);
		
		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.fill = GridBagConstraints.BOTH;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gblThis.setConstraints(_extPanel, gbc);
		add(_extPanel);
		
		// Called last so that the lists and buttons it touches already exist.
		initializeTab();
		
	}
	
	
	
	
	/**
	 * Server exceptions and parse failures are thrown to the caller. Each caller here routes them
	 * to ServerExceptionHandler.
	 */
	public void RefreshRecordList(AppObj appObj) throws Exception{
		String[][] appAccessList = null; 
		double numAppID          = appObj._applicationID;
		DefaultListModel assocModel = appObj.listModel;
		
		// Both models are cleared so that each call rebuilds the list from the server instead of
		// appending to earlier results.
		assocModel.clear();
		_listModelRecord.clear();
		
        appAccessList = _gdwApp.Security_JGetApplAccessList(numAppID);
        int size = appAccessList.length;
        for (int jj=0; jj<size; jj++) {

            // A row whose first column is empty ends the list, and any rows after it are ignored.
            if (("").equals(appAccessList[jj][0])) {
            	break;
            }
            String value = appAccessList[jj][1];
            // The name runs from character 5 through the last ")" inclusive. If ")" sits at index
            // 12, this is substring(5,13), giving characters 5 to 12. If there is no ")", the end
            // index becomes 0 and substring throws, which reaches the caller.
            String userOrGroupName = value.substring(5,value.lastIndexOf(")")+1);
            // ADMIN records are only shown to the ADMIN user
            if (userOrGroupName.indexOf("ADMIN") > -1 && !_currentUserID.equals("ADMIN")) continue;

            // Column 0 is read by fixed position. Character 0 is the access level, character 3 the
            // user-or-group flag, and everything from index 13 onward the unique ID. A non-numeric
            // ID makes Double.valueOf throw.
            String uORg          = appAccessList[jj][0].substring(3,4);
            String accessLevel   = appAccessList[jj][0].substring(0,1);
            double numUniqueID   = Double.valueOf(appAccessList[jj][0].substring(13));

            // Create an AssociatedObj
            AssociatedObj newAssociatedObj = new AssociatedObj(numAppID,value,uORg,numUniqueID,accessLevel,userOrGroupName);
            if (!assocModel.contains(newAssociatedObj)) 
            	assocModel.addElement(newAssociatedObj);
        }
        
        // From here on the right list shows the application's own model, so later clears must go
        // through getModel() rather than through _listModelRecord.
        _accessRecordList.setModel(assocModel);
	}
	
	/**
	 * Rebuilds the application list with a fresh, empty record model per AppObj, then clears both
	 * selections, empties whichever model the right list currently shows, and disables all
	 * buttons. Any exception is handled here and not rethrown.
	 */
	public void initializeTab() {
		
        if (_listModelApplication == null)
        	_listModelApplication = new DefaultListModel();
        else 
        	_listModelApplication.clear();

        
        try {
            String[][] appList = getApplicationList();;
            String appID = "";
            String appDesc = "";
            
            int size = appList.length;
            for (int ii=0; ii<size;ii++) {
            	appID = appList[ii][0];
            	// IDs come back as decimal strings and are parsed to double for the server. For
            	// example, "9" becomes 9.0.
            	double dAppID = Double.valueOf(appID);
            	appDesc = appList[ii][1];
                AppObj myAppObj = new AppObj(dAppID,new DefaultListModel(),appDesc);
                _listModelApplication.addElement(myAppObj);
            }
	        
            // Clearing the selection fires the application listener, which disables the buttons
            // when something was selected. The explicit disables below also cover the case where
            // nothing was.
            _applicationList.clearSelection();
            ListModel lm = _accessRecordList.getModel();
            // The cast holds because only DefaultListModel instances are ever installed on the
            // record list.
            DefaultListModel dlm = (DefaultListModel)lm;
            dlm.clear();

            _addRecord.setEnabled(false);
            _modifyRecord.setEnabled(false);
            _deleteRecord.setEnabled(false);

          } catch (Exception ex) {
        	  ServerExceptionHandler.handleException(ex);
          }
        
	}

	/**
	 * Returns 7 fixed rows: column 0 is the ID as a decimal string and column 1 the localized
	 * label. Row order is the order shown in the list.
	 */
	public String[][] getApplicationList() {
		String[][] retArray = new String[7][2];
		
		retArray[0][0] = new Integer(SEC_APPLICATION_NUM).toString();
		retArray[0][1] = RB.getStringResource("secadmLabel.txt");
		retArray[1][0] = new Integer(PMR_APPLICATION_NUM).toString();
		retArray[1][1] = RB.getStringResource("regmanLabel.txt");
		retArray[2][0] = new Integer(AUDIT_APPLICATION_NUM).toString();
		retArray[2][1] = RB.getStringResource("auditLabel.txt");
		retArray[3][0] = new Integer(VERSION_APPLICATION_NUM).toString();
		retArray[3][1] = RB.getStringResource("showVersionsMenuLabel.txt");
		retArray[4][0] = new Integer(APMGR_APPLICATION_NUM).toString();
		retArray[4][1] = RB.getStringResource("apManagerLabel.txt");
		retArray[5][0] = new Integer(APSEL_APPLICATION_NUM).toString();
		retArray[5][1] = RB.getStringResource("apSelectorLabel.txt");
		retArray[6][0] = new Integer(ANNOTATION_APPLICATION_NUM).toString();
		retArray[6][1] = RB.getStringResource("annoMgrLabel.txt");
		
	    return retArray;
	}
	
	private class ButtonListener implements ActionListener {
	    public void actionPerformed( ActionEvent e ) {
	    	// The buttons are enabled only while an application is selected, so this value is
	    	// expected to be non-null here.
	    	AppObj appObj = (AppObj) _applicationList.getSelectedValue();
	    	double appID = appObj._applicationID;
	    	String appName = appObj._applicationDesc;
    		if ( e.getSource() == _addRecord ) {
	    		AddApplicationAccessDialog dlg = new AddApplicationAccessDialog(RB.getStringResource("addApplicationAccessRight.title.txt"),appName,appID,_genomicsApp);
	    		dlg.setVisible(true);
	    		// The list is reloaded only when the dialog returns OK.
	    		if (dlg.getReturnValue() == GuiFrameworkConsts.OK) {	    			
		             try {
		                RefreshRecordList(appObj);
		                // The refresh installs a rebuilt model with no selection, so modify and
		                // delete are switched off to match.
		                _modifyRecord.setEnabled(false);
	    	            _deleteRecord.setEnabled(false);
		             } catch (Exception ex) {
		            	 ServerExceptionHandler.handleException(ex);
		             }
	    		}
	    		
	    	}
	    	else if ( e.getSource() == _modifyRecord ) {
		    	Object recordObj = _accessRecordList.getSelectedValue();
		    	AssociatedObj accessRecordObject = (AssociatedObj) recordObj;
	    		String uOrG                      = accessRecordObject._userOrGroup;
	    		String xOrN                      = accessRecordObject._accessLevel;
	    		String userOrGroupName           = accessRecordObject._userOrGroupName;
	    		
	    		double groupOrUserID             = accessRecordObject._groupORUserID;
	    		
	    		//Don't allow modification of ADMIN permissions, nor of EVERYONE permissions for VERSION_APPLICATION_NUM
	    		if (userOrGroupName.endsWith("(ADMIN)")){
		    		JOptionPane.showMessageDialog(_extPanel, RB.getStringResource("adminAccessNoModify.txt"),RB.getStringResource("warningDialog.Title.txt"), JOptionPane.WARNING_MESSAGE);
		    		return;
	    		}	
	    		else if (appID == VERSION_APPLICATION_NUM && userOrGroupName.endsWith("(EVERYONE)")){
		    		JOptionPane.showMessageDialog(_extPanel, RB.getStringResource("everyoneAccessNoModify.txt"),RB.getStringResource("warningDialog.Title.txt"), JOptionPane.WARNING_MESSAGE);
		    		return;
	    		}	
	    		
	    		// The dialog receives the fields that RefreshRecordList parsed out of the server
	    		// row.
	    		ModifyApplicationAccessDialog dlg = new ModifyApplicationAccessDialog(appName,appID,uOrG,groupOrUserID,xOrN,userOrGroupName,_genomicsApp);
	    		dlg.setVisible(true);
	    		if (dlg.getReturnValue() == GuiFrameworkConsts.OK) {	    			
		             try {
		                RefreshRecordList(appObj);
		                _modifyRecord.setEnabled(false);
	    	            _deleteRecord.setEnabled(false);
		             } catch (Exception ex) {
		            	 ServerExceptionHandler.handleException(ex);
		             }
	    		}
	    		
	    	}
	    	else if ( e.getSource() == _deleteRecord ) {
	    		Object selectedAssociation = _accessRecordList.getSelectedValue();
	    		AssociatedObj newAssocObj  = (AssociatedObj) selectedAssociation;
	    		String userOrGroupName     = newAssocObj._userOrGroupName;
	    		// Same guards as for modify: ADMIN records, and EVERYONE records of the version
	    		// application, cannot be deleted.
	    		if (userOrGroupName.endsWith("(ADMIN)")){
		    		JOptionPane.showMessageDialog(_extPanel, RB.getStringResource("adminAccessNoDelete.txt"),RB.getStringResource("warningDialog.Title.txt"), JOptionPane.WARNING_MESSAGE);
		    		return;
	    		}	
	    		else if (appID == VERSION_APPLICATION_NUM && userOrGroupName.endsWith("(EVERYONE)")){
		    		JOptionPane.showMessageDialog(_extPanel, RB.getStringResource("everyoneAccessNoDelete.txt"),RB.getStringResource("warningDialog.Title.txt"), JOptionPane.WARNING_MESSAGE);
		    		return;
	    		}	
	    		
	    		//Confirm they want to delete
	    		int n = JOptionPane.showConfirmDialog(_extPanel,
	    				RB.getStringResource("applAccessRemove.txt"),
	    				RB.getStringResource("warningDialog.Title.txt"),
		    		    JOptionPane.OK_CANCEL_OPTION,JOptionPane.WARNING_MESSAGE);
	    		
	    		if (n==JOptionPane.OK_OPTION) {
		    		String uORg       = newAssocObj._userOrGroup;
		    		double uniqueID   = newAssocObj._groupORUserID;
		    		try {
		    			// The server identifies the record by application ID, user-or-group flag
		    			// and unique ID. The list is then reloaded so the removed entry
		    			// disappears.
		    			_gdwApp.Security_DeleteApplicationAccessRecord(appID,uORg,uniqueID);
		    			RefreshRecordList(appObj);
		    		} catch (Exception ex) {
		    			ServerExceptionHandler.handleException(ex);
		    	    }
	    		}
	    	}
    		// Runs after every action except the guarded modify and delete cases, which return
    		// early.
    		GenomicsApp.showAlwaysMenuBar();
	    	
	    }
	}
	
	/**
	 * Its toString gives the description shown in the application list. Its record model is
	 * cleared and refilled on each refresh of that application.
	 */
	private class AppObj
	{
		double _applicationID;
		String _applicationDesc;
		private DefaultListModel listModel;
	    public AppObj (double dAppID,DefaultListModel associatedListModel,String strAppDesc) {
	        _applicationID = dAppID; 
	        listModel = associatedListModel;
	        _applicationDesc = strAppDesc;
	    }
	    public String toString() {
	        return _applicationDesc;
	    }
	}
	
	/**
	 * One parsed access row. toString shows the raw column-1 text from the server, while the other
	 * fields feed the dialogs and the delete call.
	 */
	private class AssociatedObj
	{
		String _display;
		String _userOrGroup;
		String _accessLevel;
		String _userOrGroupName;
		double _appID;
		double _groupORUserID;
		
	    public AssociatedObj (double appID,String displayName, String UorG, double groupORUserID,String xOrN,String userOrGroupName) {
	        _appID = appID;
	        _display = displayName; 
	        _userOrGroup = UorG;
	        _userOrGroupName = userOrGroupName;
	        _groupORUserID   = groupORUserID;
	        _accessLevel     = xOrN;
	    }
	    public String toString() {
	        return _display;
	    }
	}
	
}
