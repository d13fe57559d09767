package com.ralnoro.genomics.gui.warehouse;

import com.ralnoro.genomics.gui.app.GenomicsApp;
import com.ralnoro.genomics.gui.framework.GuiFrameworkConsts;
import com.ralnoro.genomics.gui.framework.ServerExceptionHandler;
import com.ralnoro.genomics.gui.framework.TreeNodes;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
	 * Extended Attribute Property Tab
	 * Provides a visual representation of the extended attributes.
	 */

public class ExtendedAttributePropertyTab extends JPanel implements GuiConsts {

	private String _objCode = "";    //  object_code of the node w/the xattrs to display in the UI
	private TreeNodes _currentNode = null;   //  the node that was selected to be processed for Extended Attr Properties
	private String[][] _extAttrArray;    // extended attributes array passed in at construction
    private JPanel _leftPanel;
    private JPanel _rightPanel;

    private JPanel _extPanel;

	/**
	 * Extended Attribute Property Tab.
	 */
	public ExtendedAttributePropertyTab(String[][] extAttrArray, TreeNodes currentNode, String access) {

		_extAttrArray = extAttrArray;
		_currentNode = currentNode;
		_objCode = currentNode.getObjectCode();

		_extPanel = new JPanel();
        _extPanel.setLayout(new BoxLayout(_extPanel, BoxLayout.X_AXIS));
    	_leftPanel = new JPanel();
    	_rightPanel = new JPanel();
    	// Twenty rows hold 10 label/field pairs per column, matching the index split in
    	// initializeTab.
    	_leftPanel.setLayout(new GridLayout(20, 1, 0, 0));
    	_rightPanel.setLayout(new GridLayout(20, 1, 0, 0));
    	_extPanel.add(_leftPanel);
		_extPanel.add(Box.createRigidArea(new Dimension(12,0)));
    	_extPanel.add(_rightPanel);

    	final JButton editExtendedAttribs = new JButton(RB.getStringResource("editExtAttributes.txt"));
        // Editing needs an "E" in the access string. Otherwise the button stays disabled and gets
        // no listener.
        if (access.indexOf("E") == -1) {
            editExtendedAttribs.setEnabled(false);
        }
        else {
        	editExtendedAttribs.addActionListener (new ActionListener() {
        		public void actionPerformed(ActionEvent e) {

        			GenomicsApp genomicsApp = GenomicsApp.getInstance();
    				// Opens in edit mode with the tab's own rows, so current values prefill the
    				// fields.
    				ExtendedAttribDlg extendedAttribDialog = new ExtendedAttribDlg(_objCode, true, _extAttrArray, genomicsApp);

    				extendedAttribDialog.setVisible(true);
    		        // Changes are sent only when the dialog returns OK.
    		        if (extendedAttribDialog.getReturnValue() == GuiFrameworkConsts.OK) {

    		    	   String[][] updatedAttribArray = extendedAttribDialog.getAttribArray();

    		        	double whRegID = _currentNode.getWarehouseRegID();
    		    	    String warehouseFullID = _currentNode.getWarehouseFullID();
    		    	    String itemFullID = _currentNode.getItemFullID();

    		    	    try {
    		    	      // The server is updated first. The local rows and node change only if
    		    	      // this call does not throw.
    		    	      genomicsApp.getgdwApp().WAMetaExtract_ChangeExtendedAttributes(whRegID, warehouseFullID, itemFullID, updatedAttribArray);

                          // we now have updated attributes in updatedAttribArray, but values not exactly same as in
    		    	      // the _currentNode, prepare for go refresh
                          for (int i=0; i < updatedAttribArray.length; i++) {

                        	 // for each of the changed xattribs, find the same one in _extAttrArray, and update it
                        	 String tempXattrName = updatedAttribArray[i][0];
                        	 // The row position j is also used as the node's attribute index, so
                        	 // both orders must line up.
                        	 for (int j=0; j < _extAttrArray.length ; j++) {
                        		 if (_extAttrArray[j][0].equals(tempXattrName)) {
                        			 // Column 3 gets the display text and the node gets the raw
                        			 // value from column 1.
                        			 _extAttrArray[j][3] = updatedAttribArray[i][3];
                        			 _currentNode.setXAttrVal(j,  updatedAttribArray[i][1]);
                        			 break;
                        		 }
                        	 }
                          }

                          // refresh the UI
                          initializeTab();

    		    	    }
    		    	    catch (Exception ex) {
    		    		   // On failure the local array and node keep their old values.
    		    		   ServerExceptionHandler.handleException(ex);
    		    	    }

    		        }
        		}
        	});
		}

        GridBagLayout gblExt = new GridBagLayout();
        setLayout(gblExt);
        GridBagConstraints gbc = new GridBagConstraints();

        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.weightx = 1;
        gbc.weighty = 1;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.insets = new Insets(12,12,0,0);
        gblExt.setConstraints(_extPanel, gbc);
		this.add(_extPanel);

        gbc = new GridBagConstraints();

        gbc.gridx = 0;
        gbc.gridy = 1;
        gbc.gridheight = 7;
        gbc.weightx = 1;
        gbc.weighty = 1;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.insets = new Insets(0,12,0,0);
        gblExt.setConstraints(editExtendedAttribs, gbc);
		this.add(editExtendedAttribs);

		initializeTab();

	} // end of ExtendedAttributePropertyTab constructor


	/**
     * Initializes panel.
     */
     public void initializeTab() {

    	// Cleared first so that repeated refreshes do not append duplicate rows.
    	_leftPanel.removeAll();
    	_rightPanel.removeAll();
		int index = 0;

		for (int j=0; j < _extAttrArray.length; j++) {

           String lab = _extAttrArray[j][1];
           String value = _extAttrArray[j][3].trim();

    	   // Rows with a blank label get no field and do not advance index.
    	   if (!lab.equals("")) {
			    JLabel l = new JLabel(lab);
				JTextField tf = new JTextField(22);
				tf.setEditable(false);
				// A lone "." value is shown blank.
				if ( value.equals(".")) {
					tf.setText("");     // clear out any "." that come thru as values when there is no value
				}
				else {
                    tf.setText(value);
				}
			    l.setLabelFor(tf);

			    if (index < 10) {
        		    _leftPanel.add(l);
        		    _leftPanel.add(tf);
			    }
			    else {
        		    _rightPanel.add(l);
        		    _rightPanel.add(tf);
			    }

	    		index++;
	    	}
		}

		_extPanel.revalidate();
		_extPanel.repaint();
    }  // end of initializeTab
}
