/*
 * A Swing panel that lists the warehouse's object types and shows the properties of the selected
 * one, with buttons to register, edit or delete types. The constructor builds and lays out the
 * widgets, then initializeTab fills the list through RefreshTypeList, makes the detail fields
 * read-only and selects the first row. Selecting a row, whether the user or code does it, toggles
 * the edit and delete buttons and calls RefreshImageInfo. RefreshImageInfo fetches that type's
 * properties from the server interface and fills the code, category and image fields. One button
 * listener class reads the current selection index and routes to add, edit or delete handling,
 * which calls back into RefreshTypeList and RefreshImageInfo.
 */
package com.ralnoro.genomics.gui.warehouse;

import com.ralnoro.genomics.gui.app.GenomicsApp;
import com.ralnoro.genomics.gui.framework.GuiFrameworkConsts;
import com.ralnoro.genomics.gui.framework.ImageHandler;
import com.ralnoro.genomics.gui.framework.ServerExceptionHandler;
import com.ralnoro.genomics.warehouse.GDWApplicationInterface;
import com.ralnoro.genomics.warehouse.WarehouseConsts;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.border.Border;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class ObjectsTab extends JPanel implements WarehouseConsts {

	/**
	 * Backing model of the type list; every element is an ObjectTypeInfo, and the list's selected
	 * index is used directly as a position in this model.
	 */
	private DefaultListModel _listModel;
	private JButton _addObj;
	private JButton _editObj;
	private JButton _delObj;
	private JLabel _objImageLab;
	/**
	 * _objImageIcon and _objVerIcon are 16x16 previews of the images named in _objImageTF and
	 * _objVerTF.
	 */
	private JLabel _objImageIcon;
	private JLabel _objVerIcon;
	private JList _objTypeList;
    private JPanel _extPanel;
    private JTextField _objCodeTF;
    private JTextField _objImageTF;
    private JTextField _objVerTF;
    private JTextField _objCategTF;
    /**
     * Server interface used for every fetch and delete in this tab; it is obtained once from the
     * application singleton in the constructor.
     */
    private GDWApplicationInterface _gdwApp = null;
    private GenomicsApp _genomicsApp = null;
    /**
     * Placeholder icon shown whenever a type has an empty image name, instead of loading an image.
     */
    private ImageIcon _blankGIF;
    
    // constructor
	public ObjectsTab() {
		_genomicsApp = GenomicsApp.getInstance();
		// Must be set before initializeTab runs at the end of the constructor, because
		// RefreshTypeList and RefreshImageInfo call through it.
		_gdwApp = _genomicsApp.getgdwApp();
		
		_blankGIF = ImageHandler.getImageIcon("blank.gif");
		JPanel topPanel = new JPanel();
		JPanel bottomPanel = new JPanel();
		JPanel fillerPanel = new JPanel();
	    _extPanel = new JPanel();
	    Border emptyline = BorderFactory.createEmptyBorder();

	    //create list of object types
	    _listModel = new DefaultListModel();
	    JLabel objListBoxTitle = new JLabel(RB.getStringResource("objectTab.ObjectTypes.txt"));
	    _objTypeList = new JList(_listModel);
	    _objTypeList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
	    // The same size serves as the list's minimum and the scroll pane's preferred size.
	    Dimension dim = new Dimension(245, 160);
	    _objTypeList.setMinimumSize(dim);
	    JScrollPane scrollPane = new JScrollPane(_objTypeList);
	    scrollPane.setPreferredSize(dim);
	    
	    objListBoxTitle.setLabelFor(_objTypeList);	              
	    ListSelectionModel rowSM = _objTypeList.getSelectionModel();
	    // This listener dereferences the buttons assigned further down; that works because nothing
	    // changes the selection until initializeTab runs at the end of the constructor, after all
	    // three buttons exist.
	    rowSM.addListSelectionListener(new ListSelectionListener() {
	     public void valueChanged(ListSelectionEvent e) {
	      //Ignore extra messages.
	      if (e.getValueIsAdjusting()) return;

	      ListSelectionModel lsm = (ListSelectionModel)e.getSource();
	      // Edit and delete need a row to act on, so their enabled state follows whether anything
	      // is selected.
	      if (!lsm.isSelectionEmpty()) {
	    	  _delObj.setEnabled(true);
	    	  _editObj.setEnabled(true); 
	      }
	      if (lsm.isSelectionEmpty()) {
	    	  _editObj.setEnabled(false);
	    	  _delObj.setEnabled(false);
	      }
		  // getSelectedValue is null when the selection was cleared, so the details are only
		  // refreshed for a real row.
		  Object obj = _objTypeList.getSelectedValue();
		  if (obj != null) {
			  ObjectTypeInfo objectTypeInfo =  (ObjectTypeInfo) obj;
			  RefreshImageInfo(objectTypeInfo);
	      }
	     }
	    });

	    
	    // Each button gets its own instance of the same listener class, which dispatches on the
	    // event source.
	    _addObj = new JButton(RB.getStringResource("objectTab.AddObjectType.txt"));
	    _addObj.addActionListener(new myObjActionListener());
	    _editObj = new JButton(RB.getStringResource("objectTab.EditObjectType.txt"));
	    _editObj.addActionListener(new myObjActionListener());
	    // Edit and delete start disabled and are enabled by the selection listener once a row is
	    // chosen.
	    _editObj.setEnabled(false);
	    _delObj = new JButton(RB.getStringResource("objectTab.DeleteObjectType.txt"));
	    _delObj.addActionListener(new myObjActionListener());
	    _delObj.setEnabled(false);

	    //create object code label and textfield, disabled for editing
	    JLabel objCodeLab = new JLabel(RB.getStringResource("objectTab.ObjectCode.txt"));
	    // The code and category fields are made read-only in initializeTab, not here.
	    _objCodeTF = new JTextField(13);
	    objCodeLab.setLabelFor(_objCodeTF);

	    //create object category label and text field, disabled for editing
	    JLabel objCategLab = new JLabel(RB.getStringResource("objectTab.ObjectCateg.txt"));
	    _objCategTF = new JTextField(13);
	    objCategLab.setLabelFor(_objCategTF);

	    //create object image label and text field
	    _objImageLab = new JLabel(RB.getStringResource("objectTab.ObjectImageLab.txt"));
	    _objImageIcon = new JLabel();
	    // Minimum and preferred size are both fixed at 16x16 so the icon slot holds its size even
	    // when the label has no icon yet.
	    _objImageIcon.setMinimumSize(new Dimension(16, 16));
	    _objImageIcon.setPreferredSize(new Dimension(16, 16));
	    _objImageIcon.setBorder(emptyline);
	    _objImageTF = new JTextField(10);
	    _objImageLab.setLabelFor(_objImageTF);

	    //create object version image label and text field
	    JLabel objVerLab = new JLabel(RB.getStringResource("objectTab.ObjectImageforVersions.txt"));
	    _objVerIcon = new JLabel();
	    _objVerIcon.setMinimumSize(new Dimension(16, 16));
	    _objVerIcon.setPreferredSize(new Dimension(16, 16));
	    _objVerIcon.setBorder(emptyline);
	    _objVerTF = new JTextField(10);
	    objVerLab.setLabelFor(_objVerTF);

	    //layout code starts here
	    GridBagLayout gbl = new GridBagLayout();
	    GridBagLayout gblBot = new GridBagLayout();
	    GridBagLayout gblExt = new GridBagLayout();
	    GridBagLayout gblThis = new GridBagLayout();
	    topPanel.setLayout(gbl);
	    bottomPanel.setLayout(gblBot);
	    _extPanel.setLayout(gblExt);
	    setLayout(gblThis);
	    // do constraints
	    GridBagConstraints gbc;

	    gbc = new GridBagConstraints();
	    gbc.gridx = 0;
	    gbc.gridy = 0;
	    gbc.anchor = GridBagConstraints.NORTHWEST;
	    gbc.insets = new Insets(12, 12, 0, 0);
	    gbl.setConstraints(objListBoxTitle, gbc);
	    topPanel.add(objListBoxTitle);

	    gbc = new GridBagConstraints();
	    gbc.gridx = 0;
	    gbc.gridy = 1;
	    // The list spans four columns and four rows and takes all of topPanel's spare weight, so
	    // the buttons in column 4 stay at their preferred size beside it.
	    gbc.gridheight = 4;
	    gbc.gridwidth = 4;
	    gbc.weightx = 1;
	    gbc.weighty = 1;
	    gbc.anchor = GridBagConstraints.NORTHWEST;
	    gbc.insets = new Insets(0, 12, 0, 0);
	    gbl.setConstraints(scrollPane, gbc);
	    topPanel.add(scrollPane);

	    gbc = new GridBagConstraints();
	    gbc.gridx = 4;
	    gbc.gridy = 2;
	    gbc.fill = GridBagConstraints.HORIZONTAL;
	    gbc.anchor = GridBagConstraints.NORTHWEST;
	    gbc.insets = new Insets(35, 18, 0, 0);
	    gbl.setConstraints(_addObj, gbc);
	    topPanel.add(_addObj);

	    gbc = new GridBagConstraints();
	    gbc.gridx = 4;
	    gbc.gridy = 3;
	    gbc.fill = GridBagConstraints.HORIZONTAL;
	    gbc.anchor = GridBagConstraints.NORTHWEST;
	    gbc.insets = new Insets(12, 18, 0, 0);
	    gbl.setConstraints(_editObj, gbc);
	    topPanel.add(_editObj);

	    gbc = new GridBagConstraints();
	    gbc.gridx = 4;
	    gbc.gridy = 4;
	    gbc.anchor = GridBagConstraints.NORTHWEST;
	    gbc.insets = new Insets(12, 18, 0, 0);
	    gbl.setConstraints(_delObj, gbc);
	    topPanel.add(_delObj);

	    gbc = new GridBagConstraints();
	    gbc.gridx = 0;
	    gbc.gridy = 0;
	    gbc.anchor = GridBagConstraints.NORTHWEST;
	    gbc.insets = new Insets(12, 12, 0, 0);
	    gblBot.setConstraints(objCodeLab, gbc);
	    bottomPanel.add(objCodeLab);

	    gbc = new GridBagConstraints();
	    gbc.gridx = 0;
	    gbc.gridy = 1;
	    gbc.anchor = GridBagConstraints.NORTHWEST;
	    gbc.insets = new Insets(4, 12, 0, 0);
	    gblBot.setConstraints(_objCodeTF, gbc);
	    bottomPanel.add(_objCodeTF);

	    gbc = new GridBagConstraints();
	    gbc.gridx = 1;
	    gbc.gridy = 0;
	    gbc.anchor = GridBagConstraints.NORTHWEST;
	    gbc.insets = new Insets(12, 12, 0, 0);
	    gblBot.setConstraints(objCategLab, gbc);
	    bottomPanel.add(objCategLab);

	    gbc = new GridBagConstraints();
	    gbc.gridx = 1;
	    gbc.gridy = 1;
	    gbc.anchor = GridBagConstraints.NORTHWEST;
	    gbc.insets = new Insets(4, 12, 0, 0);
	    gblBot.setConstraints(_objCategTF, gbc);
	    bottomPanel.add(_objCategTF);

	    gbc = new GridBagConstraints();
	    gbc.gridx = 0;
	    gbc.gridy = 2;
	    gbc.anchor = GridBagConstraints.NORTHWEST;
	    gbc.insets = new Insets(6, 12, 0, 0);
	    gblBot.setConstraints(_objImageLab, gbc);
	    bottomPanel.add(_objImageLab);

	    gbc = new GridBagConstraints();
	    gbc.gridx = 0;
	    gbc.gridy = 3;
	    gbc.anchor = GridBagConstraints.NORTHWEST;
	    gbc.insets = new Insets(4, 12, 0, 0);
	    gblBot.setConstraints(_objImageIcon, gbc);
	    bottomPanel.add(_objImageIcon);

	    gbc = new GridBagConstraints();
	    gbc.gridx = 1;
	    gbc.gridy = 3;
	    gbc.anchor = GridBagConstraints.NORTHWEST;
	    // A negative left inset pulls the image field 81 pixels left of where column 1 starts,
	    // toward the icon in column 0.
	    gbc.insets = new Insets(4, -81, 0, 0);
	    gblBot.setConstraints(_objImageTF, gbc);
	    bottomPanel.add(_objImageTF);

	    // Shared negative inset that shifts the version label and icon 105 pixels left; the
	    // version field in column 3 uses -105 + 20 = -85, so it is pulled 20 pixels less.
	    int moveLeftAmount = -105;
	    gbc = new GridBagConstraints();
	    gbc.gridx = 2;
	    gbc.gridy = 2;
	    gbc.anchor = GridBagConstraints.NORTHWEST;
	    gbc.insets = new Insets(6, moveLeftAmount, 0, 0);
	    gblBot.setConstraints(objVerLab, gbc);
	    bottomPanel.add(objVerLab);

	    gbc = new GridBagConstraints();
	    gbc.gridx = 2;
	    gbc.gridy = 3;
	    gbc.anchor = GridBagConstraints.NORTHWEST;
	    gbc.insets = new Insets(4, moveLeftAmount, 0, 0);
	    gblBot.setConstraints(_objVerIcon, gbc);
	    bottomPanel.add(_objVerIcon);

	    gbc = new GridBagConstraints();
	    gbc.gridx = 3;
	    gbc.gridy = 3;
	    gbc.anchor = GridBagConstraints.NORTHWEST;
	    gbc.insets = new Insets(4, moveLeftAmount + 20, 0, 0);
	    gblBot.setConstraints(_objVerTF, gbc);
	    bottomPanel.add(_objVerTF);

	    //add to extpanel
	    gbc = new GridBagConstraints();
	    gbc.gridx = 0;
	    gbc.gridy = 0;
	    gbc.anchor = GridBagConstraints.WEST;
	    gblExt.setConstraints(topPanel, gbc);
	    _extPanel.add(topPanel);

	    gbc = new GridBagConstraints();
	    gbc.gridx = 0;
	    gbc.gridy = 1;
	    gbc.anchor = GridBagConstraints.WEST;
	    gblExt.setConstraints(bottomPanel, gbc);
	    _extPanel.add(bottomPanel);

	    gbc = new GridBagConstraints();
	    gbc.gridx = 0;
	    gbc.gridy = 2;
	    gbc.weightx = 1;
	    gbc.weighty = 1;
	    gbc.fill = GridBagConstraints.BOTH;
	    gbc.anchor = GridBagConstraints.NORTHWEST;
	    // A gridwidth and gridheight of 0 equal GridBagConstraints.REMAINDER; with both weights at
	    // 1 and fill BOTH the filler takes all extra space, so the top and bottom panels keep
	    // their preferred heights at the top.
	    gbc.gridwidth = 0;
	    gbc.gridheight = 0;
	    gblExt.setConstraints(fillerPanel, gbc);
	    _extPanel.add(fillerPanel);
	    
	    //add to MainPanel
	    gbc = new GridBagConstraints();
	    gbc.gridx = 0;
	    gbc.gridy = 0;
	    gbc.weightx = 1;
	    gbc.weighty = 1;
	    // _extPanel takes all of this tab's space through weight 1 and fill BOTH.
	    gbc.fill = GridBagConstraints.BOTH;
	    gbc.anchor = GridBagConstraints.NORTHWEST;
	    gblThis.setConstraints(_extPanel, gbc);
	    this.add(_extPanel);
	    
	    // Must come last: it changes the selection, and the listener then needs the buttons and
	    // fields built above.
	    initializeTab();
	} 
	    
	    /**
	     * Resets the tab to its starting state: reloads the list, clears and locks the four detail
	     * fields, disables edit and delete, and selects the first type if there is one.
	     */
	    private void initializeTab() {

	      // populate object list box and deselect everything in the list
	      RefreshTypeList();
		  _objCodeTF.setText("");
		  _objCodeTF.setEditable(false);
		    
		  _objCategTF.setText("");
		  _objCategTF.setEditable(false);
		    
		  _objImageTF.setText("");
		  _objImageTF.setEditable(false);
		    
		  _objVerTF.setText("");
		  _objVerTF.setEditable(false);
		    
	      _delObj.setEnabled(false);
	      _editObj.setEnabled(false);
	      _objTypeList.clearSelection();

	      // With an empty model JList ignores this index, getSelectedValue returns null and the
	      // detail fields stay blank.
	      _objTypeList.setSelectedIndex(0);
		  Object obj = _objTypeList.getSelectedValue();
		  if (obj != null) {
			  ObjectTypeInfo objectTypeInfo =  (ObjectTypeInfo) obj;
			  RefreshImageInfo(objectTypeInfo);
		  }  
	    }
	    
	    /**
	     * Rebuilds the list from the server's type table, where each row holds the code in column
	     * 0 and the display name in column 1. The first row whose code is empty ends the list, so
	     * rows [[A, Alpha], [B, Beta], [empty, x]] give two entries. A server failure goes to
	     * ServerExceptionHandler and leaves whatever rows were added before it.
	     */
	    public void RefreshTypeList() {
			// The model is created in the constructor before the list, so normally only the clear
			// branch runs.
			if (_listModel == null) {
				_listModel = new DefaultListModel();
			} else {
				_listModel.clear();
			}

			try {
				String[][] typeList = _gdwApp.PMR_JGetObjectTypes("");
				int size = typeList.length;
				for (int ii = 0; ii < size; ii++) {
					String objectCode = typeList[ii][0];
					if ("".equals(objectCode))
						break; // end of list

					String objectName = typeList[ii][1];
					
					ObjectTypeInfo myObjectTypeInfo = new ObjectTypeInfo(objectCode,
							objectName);
					_listModel.addElement(myObjectTypeInfo);
				}
			} catch (Exception ex) {
				ServerExceptionHandler.handleException(ex);	

			}
		}

		/**
		 * Fetches one type's property row and shows it: index 0 is the code, 2 the image name, 3
		 * the version image name and 4 the category code. An empty image name shows the blank
		 * placeholder. The category code is also stored on the passed ObjectTypeInfo, where the
		 * edit handler reads it back for the dialog.
		 */
		public void RefreshImageInfo(ObjectTypeInfo objectTypeInfo) {
			String typeProps[] = null;
			try {
				typeProps = _gdwApp.PMR_JGetObjectTypeProperties(objectTypeInfo
						.getObjectCode());
				_objCodeTF.setText(typeProps[0]);
				if (typeProps[2].equals("")) {
					_objImageTF.setText("");
					_objImageIcon.setIcon(_blankGIF);
				} else {
					_objImageTF.setText(typeProps[2]);
					ImageIcon tmpIcon = ImageHandler.getImageIcon(typeProps[2]);
					_objImageIcon.setIcon(tmpIcon);
				}
				if (typeProps[3].equals("")) {
					_objVerTF.setText("");
					_objVerIcon.setIcon(_blankGIF);
				} else {
					_objVerTF.setText(typeProps[3]);
					_objVerIcon.setIcon(ImageHandler.getImageIcon(typeProps[3]));
				}
			} catch (Exception ex) {
				ServerExceptionHandler.handleException(ex);
			}
			// If the fetch itself threw, typeProps is still null, so the category step is skipped
			// and the previous category text stays.
			if (typeProps == null) {
				return;
			}
			String objCategCode = typeProps[4];
			objectTypeInfo.setDataType(objCategCode);
			// A code other than the six listed leaves the category field showing the previous
			// type's text.
			if (objCategCode.equals("IFOL")) {
				_objCategTF.setText(RB.getStringResource("objectTab.FileFolder.txt"));
			} else if (objCategCode.equals("DFOL")) {
				_objCategTF.setText(RB.getStringResource("objectTab.DataFolder.txt"));
			} else if (objCategCode.equals("PROJ")) {
				_objCategTF.setText(RB.getStringResource("objectTab.Project.txt"));
			} else if (objCategCode.equals("DATA")) {
				_objCategTF.setText(RB.getStringResource("objectTab.DataSet.txt"));
			} else if (objCategCode.equals("FILE")) {
				_objCategTF.setText(RB.getStringResource("objectTab.UnstructuredData.txt"));
			} else if (objCategCode.equals("WAREHOUSE")) {
				_objCategTF.setText(RB.getStringResource("objectTab.Warehouse.txt"));
			}

		}

	    
	    /**
	     * The selected index is read once up front; delete and edit use it as the model position
	     * of the type to act on.
	     */
	    private class myObjActionListener implements ActionListener {
	        public void actionPerformed(ActionEvent e) {  
	            //find what the selection in the object type list was
		        int index = _objTypeList.getSelectedIndex();
		        if (e.getSource() == _addObj) {

	        		AddObjectTypeDialog dlg = new AddObjectTypeDialog(	RB.getStringResource(
			        																"objectTab.RegisterANewObjectType.txt"), 
			        															_genomicsApp, 
			        															false,
			        												            "window_registernewobjecttype");
	        		dlg.setVisible(true);
	        		// A return value of OK means the dialog was confirmed. Any other value leaves
	        		// the list as it was.
	        		if (dlg.getReturnValue() == GuiFrameworkConsts.OK) {
	        			//make new selection the active selection
	        			RefreshTypeList();
	        			// The list was rebuilt from the server, so the new row is found again by
	        			// name rather than by a stored position.
	        			ObjectTypeInfo to = dlg.getObjectTypeInfoJustCreated();
	        			String strJustCreatedName = to.getObjectName();	

	        			// -99 marks "not found". The loop keeps the last row whose name equals the
	        			// new type's name, so names [Gene, Probe, Gene] with new name Gene give
	        			// set = 2.
	        			int set = -99;
		        		int size = _listModel.getSize();
		        		for (int kk = 0; kk < size; kk++) {
			        		ObjectTypeInfo tObj = (ObjectTypeInfo) _listModel.getElementAt(kk);
			        		String strCompareTo = tObj.getObjectName();
			        		if (strJustCreatedName.equals(strCompareTo)) {
			        			set = kk;
			        		}
	        			}
			        	if (set != -99) {
			        	Object tmp = _listModel.getElementAt(set);
			        	// true scrolls the list so the selected row is visible; the selection
			        	// change also fires the listener.
			        	_objTypeList.setSelectedValue(tmp, true);
			        	}
		        	    // Details are loaded from the dialog's ObjectTypeInfo whether or not a
		        	    // matching row was found.
		        	    RefreshImageInfo(to);
	        			return;
		              }
		              
	            } else if (e.getSource() == _delObj) {
	            	// Guards against an empty list, where there is no element to read.
	            	if (_listModel.size() == 0) {
	            		return;
	            	}
	            	ObjectTypeInfo objectTypeInfo =  (ObjectTypeInfo) _listModel.elementAt(index);
		            String objCode = objectTypeInfo.getObjectCode();  
	            	// Built-in type codes are refused with a warning and never reach the confirm
	            	// dialog or the server.
	            	if (isSASSupplied(objCode)) {
	            		JOptionPane.showMessageDialog(_genomicsApp.getFrame(),
										   RB.getStringResource(
														"objtype.warnOnDeleteSASObject.txt"),
							    RB.getStringResource("warningDialog.Title.txt"),
							    JOptionPane.WARNING_MESSAGE);
	            		return;
	            	}			          
	            	int n = JOptionPane.showConfirmDialog(_extPanel,
										       RB.getStringResource("objtype.warnOnDelete.txt"),
										       RB.getStringResource("warningDialog.Title.txt"),
										       JOptionPane.OK_CANCEL_OPTION,
										       JOptionPane.WARNING_MESSAGE);
	            	// 0 is JOptionPane.OK_OPTION; Cancel or closing the dialog returns another
	            	// value and nothing is deleted.
	            	if (n == 0) {
		                try {
		  			    	_gdwApp.PMR_DeleteObjectType(objCode);
		                    // Reloading leaves no row selected, so the fields are blanked
		                    // explicitly below; otherwise they would keep showing the deleted
		                    // type.
		                    RefreshTypeList();	       	
			   			    //still need to blank out data fields
			   			    _objCodeTF.setText("");
		       			    _objCategTF.setText("");
			   			    _objImageTF.setText("");
		      			    _objVerTF.setText("");
		      			    _objImageIcon.setIcon(_blankGIF);
		      			    _objVerIcon.setIcon(_blankGIF);				
		                } catch (Exception ex) {
		                	// A failure on delete or reload is passed to the handler, and the
		                	// fields keep their previous values.
		                	ServerExceptionHandler.handleException(ex);
		                }
	            	}
	            } else if (e.getSource() == _editObj) {	            	
	    	        // The dialog is prefilled from this row and from the detail fields, which show
	    	        // this row because selecting it refreshed them.
	    	        ObjectTypeInfo objectTypeInfo =  (ObjectTypeInfo) _listModel.elementAt(index);
		            String objCode = objectTypeInfo.getObjectCode();  
		            if (isSASSupplied(objCode)) {
		            	JOptionPane.showMessageDialog(_genomicsApp.getFrame(),
												   RB.getStringResource(
												    					"objtype.warnOnEditImageSASObject.txt"), 
									    RB.getStringResource("warningDialog.Title.txt"),
									    JOptionPane.WARNING_MESSAGE);
		            	return;
		            }			            

		            String objName = objectTypeInfo.getObjectName();
	            	// dataType is the category code RefreshImageInfo stored on this object when
	            	// the row was selected.
	            	String dataType = objectTypeInfo.getDataType();
	            	
	            	AddObjectTypeDialog dlg = 
		        		new AddObjectTypeDialog(RB.getStringResource("objectTab.EditAnObjectType.txt"),
		        								_genomicsApp, 
		        								true, "window_objecttypeedit");
		    	    dlg.setObjectSettings(objCode, objName, _objImageTF.getText(), _objVerTF.getText(),
	    	        						dataType);
		    	    dlg.setVisible(true);

		    	    //take the edited settings if OK was pressed
		    	    if (dlg.getReturnValue() == GuiFrameworkConsts.OK) {
		    	    	// On OK the dialog's new ObjectTypeInfo replaces the original; on cancel
		    	    	// the original object is kept.
		    	    	objectTypeInfo = dlg.getObjectTypeInfoJustCreated();
					}
		    	    //refresh image info on cancel or ok with the current settings
				    RefreshImageInfo(objectTypeInfo);
				    // Written back at the same position so the list shows any renamed type;
				    // RefreshImageInfo has run first, so the object already carries its category
				    // code.
				    _listModel.setElementAt(objectTypeInfo, index);
	            }				
	        }
		    
			/**
			 * Returns true only for an exact, case-sensitive match against the fixed set of
			 * built-in codes below; both edit and delete refuse these codes.
			 */
			private boolean isSASSupplied(String objCode) {
			 	boolean SASSupplied = false;			 	
			 	if (objCode.equals("HTML")        		||
					objCode.equals("JSL")       		||
					objCode.equals("TEXT")       		||
					objCode.equals("APRESULTSFOLD")         ||
					objCode.equals("EXPERIMENT")         ||
					objCode.equals("SASDATA")          ||
					objCode.equals("FILE_FOLDER")          ||
					objCode.equals("DATA_FOLDER")          ||
					objCode.equals("WORDDOC")          ||
					objCode.equals("EXCEL")            ||
					objCode.equals("PPT")       ||
					objCode.equals("PDF")      ||
					objCode.equals("PROJECT")          ||
					objCode.equals("DETAIL")           ||
					objCode.equals("ODDGRP")           ||
					objCode.equals("ODD")           	||
					objCode.equals("OLAPGRP")        	||
					objCode.equals("OLAPTBL")        	||
					objCode.equals("INFOMARTITEM")     ||
					objCode.equals("INFOMARTFILE")     ||
					objCode.equals("EXPTFILE")         ||
					objCode.equals("EXPTDATA")         ||
					objCode.equals("EXPTDSGN")         ||
					objCode.equals("MICROARRAY")       ||
					objCode.equals("PROBEMAP")         ||
					objCode.equals("ANNODATA")         ||
					objCode.equals("LIBRARY")          ||
					objCode.equals("SASPGM")           ||
					objCode.equals("XML")          	||
					objCode.equals("IMAGE")          	||
					objCode.equals("LOG")          	||
					objCode.equals("OUTPUT")          	||
					objCode.equals("WAREHOUSE")        ||
					objCode.equals("ANALYTICALPROCESS")||
					objCode.equals("INPUTENGINE")      ||
					objCode.equals("PROCESSLIBRARY")   ||
					objCode.equals("BINARY")           ||
					objCode.equals("DETLOGTBL")) {

				 	SASSupplied = true;
			 		
			 	}
			 	return SASSupplied;
			 }

	    }
	  }
