/*
 * Shows a dialog with three tabs, for environments, object types and extended attributes, and only
 * a close button. The extended attribute tab is created without loading anything. It runs
 * initializeTab each time the selection moves onto it, under a wait cursor.
 */
package com.ralnoro.genomics.gui.warehouse;

import com.ralnoro.genomics.gui.app.GenomicsApp;
import com.ralnoro.genomics.gui.framework.GDialog;

import java.awt.Cursor;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.SingleSelectionModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class RegistryManagerDlg extends GDialog implements GuiConsts {

	private ExtendedAttributeRegManTab _extAttrTab;
	private EnvironmentsTab _envTab;
	
	public RegistryManagerDlg(GenomicsApp genomicsApp) {
		super(RB.getStringResource("regman.Title.txt"), true, genomicsApp
				.getFrame(), "window_registrymanager");

		JPanel outerPanel = getMainPanel();
		JTabbedPane tabbedPane = new JTabbedPane();

		// Need to turn the OK button off, fix the text of the
		// Cancel button to say Close.
		getOKButton().setVisible(false);
		getCancelButton().setText(RB.getStringResource("Common.Close.txt"));

		// Environment Tab
		_envTab = new EnvironmentsTab();

		tabbedPane.addTab(RB
				.getStringResource("regman.environmentTab.txt"), _envTab);

		// This selection happens before the change listener is attached, so it starts no
		// initialization.
		tabbedPane.setSelectedIndex(0);

		// ObjectTypes Tab
		ObjectsTab objectsTab = new ObjectsTab();
		tabbedPane.addTab(RB.getStringResource("objectTab.ObjectTypes.txt"),
				objectsTab);

		// Extended Attributes Tab
		_extAttrTab = new ExtendedAttributeRegManTab();
		tabbedPane
				.addTab(RB.getStringResource("regman.ExtendedAttributesTab.txt"),
						_extAttrTab);

		// The listener is on the selection model and fires on every tab change. Index 2 means the
		// third tab added, so reordering the tabs changes which one is initialized.
		tabbedPane.getModel().addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				SingleSelectionModel model = (SingleSelectionModel) e
						.getSource();
				RegistryManagerDlg.this.setCursor(Cursor
						.getPredefinedCursor(Cursor.WAIT_CURSOR));
				
				//Only initializing the ext attribute tab if it is selected
				if (model.getSelectedIndex() == 2) {
					_extAttrTab.initializeTab();
				}
				// The default cursor comes back once initializeTab returns, and it also comes back
				// when another tab was selected.
				RegistryManagerDlg.this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		outerPanel.add(tabbedPane);
	}
}
