/*
 * Maps an object's extended metadata variable to a named attribute with a data type, either adding
 * a new mapping or updating an existing one. The constructor fills the name field from the given
 * label, preselects one type radio button and lays out the panels. RadioListener keeps _dataType
 * in step with whichever button the user clicks. onOK sends the object code, variable, entered
 * name and _dataType to the warehouse interface, and hands over to GDialog's onOK only when that
 * call returns without an exception.
 */
package com.ralnoro.genomics.gui.warehouse;

import com.ralnoro.genomics.gui.app.GenomicsApp;
import com.ralnoro.genomics.gui.framework.GDialog;
import com.ralnoro.genomics.gui.framework.ServerExceptionHandler;
import com.ralnoro.genomics.warehouse.GDWApplicationInterface;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

public class MapEditExtAttributeDialog extends GDialog implements GuiConsts {
	private JTextField _attribName;

	private JRadioButton _character, _numeric, _date, _dateTime;

	/**
	 * _dataType holds the one-letter code of the selected type button and is what onOK sends; the
	 * other four keep the constructor arguments.
	 */
	private String _dataType, _objCode, _extVar, _label, _type;

	private GDWApplicationInterface _gdwApp = null;

	/**
	 * Chooses update over add in onOK; the same flag also picks the window key given to GDialog
	 * and how the type is preselected.
	 */
	private boolean _isEdit = false;

	public MapEditExtAttributeDialog(String strTitle, String objCode, String extVar,
			String attribLabel, String type, boolean editable, GenomicsApp genomicsApp) {
		// The editable flag selects which of the two window keys goes to GDialog as its last
		// argument.
		super(strTitle, true, genomicsApp, (editable)?
				"window_updateextendedmetadataattribute"
				: "window_mapextendedmetadataattribute");
		_gdwApp = genomicsApp.getgdwApp();

		JPanel topPanel = new JPanel();
		JPanel radioPanel = new JPanel();
		JPanel fillerPanel = new JPanel();
		JPanel outerPanel = getMainPanel(); // GDialog.getMainPanel()
		_objCode = objCode;
		_extVar = extVar;
		_label = attribLabel;
		_type = type;
		_isEdit = editable;

		JLabel mappingLab = new JLabel(RB.getStringResource("Mappingformetadatavariable.txt"));
		JLabel extVarLab = new JLabel(_extVar);

		JLabel attribNameLab = new JLabel(RB.getStringResource("AttributeName.txt"));
		_attribName = new JTextField(25);
		// The document is installed before setText, so the initial label goes into this document
		// rather than being lost when the field's old document is replaced.
		LimitedDocument ld = new LimitedDocument(40);
		_attribName.setDocument(ld);
		_attribName.setText(_label);
		attribNameLab.setLabelFor(_attribName);

		RadioListener myRadioListener = new RadioListener();
		_character = new JRadioButton(RB.getStringResource("Character.txt"));
		_character.addActionListener(myRadioListener);

		_numeric = new JRadioButton(RB.getStringResource("Numeric.txt"));
		_numeric.addActionListener(myRadioListener);

		_date = new JRadioButton(RB.getStringResource("Date.txt"));
		_date.addActionListener(myRadioListener);

		_dateTime = new JRadioButton(RB.getStringResource("Datetime.txt"));
		_dateTime.addActionListener(myRadioListener);

		// In edit mode the given type letter, compared case-insensitively, picks the button. For
		// example, type "n" selects Numeric and stores "N". A letter other than C, N, D or T
		// selects no button and leaves _dataType null. A new mapping always starts as Character.
		if (_isEdit) {
			if (_type.equalsIgnoreCase("C")) {
				_character.setSelected(true);
				_dataType = "C";
			} else if (_type.equalsIgnoreCase("N")) {
				_numeric.setSelected(true);
				_dataType = "N";
			} else if (_type.equalsIgnoreCase("D")) {
				_date.setSelected(true);
				_dataType = "D";
			} else if (_type.equalsIgnoreCase("T")) {
				_dateTime.setSelected(true);
				_dataType = "T";
			}
		} else {
			_character.setSelected(true);
			_dataType = "C";
		}

		// The buttons are grouped after one was preselected. The group starts with no selection,
		// so it keeps that button selected and makes later clicks mutually exclusive.
		ButtonGroup group = new ButtonGroup();
		group.add(_character);
		group.add(_numeric);
		group.add(_date);
		group.add(_dateTime);

		EtchedBorder eBorder = new EtchedBorder(EtchedBorder.RAISED);
		TitledBorder folderTitle = BorderFactory.createTitledBorder(eBorder,RB.getStringResource("DataType.txt"));
		radioPanel.setBorder(folderTitle);


		GridBagLayout gbl=new GridBagLayout();
		GridBagLayout gblRadio = new GridBagLayout();
		GridBagLayout gblOuter = new GridBagLayout();

		topPanel.setLayout(gbl);
		radioPanel.setLayout(gblRadio);
		outerPanel.setLayout(gblOuter);

		GridBagConstraints gbc=new GridBagConstraints();

		gbc.gridx=0;
		gbc.gridy=0;
		gbc.anchor=GridBagConstraints.NORTHWEST;
		gbc.insets=new Insets(12,12,0,0);
		gbl.setConstraints(mappingLab,gbc);
		topPanel.add(mappingLab);

		gbc=new GridBagConstraints();
		gbc.gridx=1;
		gbc.gridy=0;
		gbc.anchor=GridBagConstraints.NORTHWEST;
		gbc.insets=new Insets(12,2,0,0);
		gbl.setConstraints(extVarLab, gbc);
		topPanel.add(extVarLab);

		gbc=new GridBagConstraints();
		gbc.gridx=0;
		gbc.gridy=1;
		gbc.anchor=GridBagConstraints.NORTHWEST;
		gbc.insets=new Insets(6,12,0,0);
		gbl.setConstraints(attribNameLab, gbc);
		topPanel.add(attribNameLab);

		gbc=new GridBagConstraints();
		gbc.gridx=0;
		gbc.gridy=2;
		gbc.weightx=1;
		gbc.gridwidth=2;
		gbc.anchor=GridBagConstraints.NORTHWEST;
		gbc.insets=new Insets(0,12,0,0);
		gbl.setConstraints(_attribName, gbc);
		topPanel.add(_attribName);

		gbc=new GridBagConstraints();
		gbc.gridx=0;
		gbc.gridy=0;
		gbc.anchor=GridBagConstraints.NORTHWEST;
		gblRadio.setConstraints(_character, gbc);
		radioPanel.add(_character);

		gbc=new GridBagConstraints();
		gbc.gridx=0;
		gbc.gridy=1;
		gbc.anchor=GridBagConstraints.NORTHWEST;
		gblRadio.setConstraints(_numeric, gbc);
		radioPanel.add(_numeric);

		gbc=new GridBagConstraints();
		gbc.gridx=0;
		gbc.gridy=2;
		gbc.anchor=GridBagConstraints.NORTHWEST;
		gblRadio.setConstraints(_date, gbc);
		radioPanel.add(_date);

		gbc=new GridBagConstraints();
		gbc.gridx=0;
		gbc.gridy=3;
		gbc.anchor=GridBagConstraints.NORTHWEST;
		gblRadio.setConstraints(_dateTime, gbc);
		radioPanel.add(_dateTime);

		gbc=new GridBagConstraints();
		gbc.gridx=0;
		gbc.gridy=3;
		gbc.anchor=GridBagConstraints.NORTHWEST;
		gbc.insets=new Insets(6,12,6,6);
		gbl.setConstraints(radioPanel, gbc);
		topPanel.add(radioPanel);

		// The top panel neither stretches nor takes weight. The filler below gets all the weight
		// and fills the remaining area, which keeps the form pinned to the top-left corner when
		// the dialog grows.
		gbc=new GridBagConstraints();
		gbc.gridx=0;
		gbc.gridy=0;
		gbc.fill=GridBagConstraints.NONE;
		gbc.anchor=GridBagConstraints.NORTHWEST;
		gblOuter.setConstraints(topPanel, gbc);
		outerPanel.add(topPanel);

		gbc=new GridBagConstraints();
		gbc.gridx=0;
		gbc.gridy=1;
		gbc.weightx=1.0;
		gbc.weighty=1.0;
		gbc.fill=GridBagConstraints.BOTH;
		gbc.anchor=GridBagConstraints.NORTHWEST;
		gbc.gridwidth=GridBagConstraints.REMAINDER;
		gbc.gridheight=GridBagConstraints.REMAINDER;
		gblOuter.setConstraints(fillerPanel, gbc);
		outerPanel.add(fillerPanel);
	}
	protected void onOK() {
		// An empty name sends focus back to the field and leaves the dialog open without any
		// server call.
		String strAttribName = _attribName.getText();

		if (strAttribName.equals("")) {
			_attribName.requestFocus();
		} else {
			// The server call comes before super.onOK. If it throws, the handler reports the error
			// and the return keeps the dialog open with the user's entries intact.
			try {
				if (_isEdit) {
					_gdwApp.PMR_UpdateXAMap(_objCode, _extVar,
							strAttribName, _dataType);
				} else {
					_gdwApp.PMR_AddXAMap(_objCode, _extVar, strAttribName, _dataType);
				}
				super.onOK();
			}
			catch (Exception ex) {
				ServerExceptionHandler.handleException(ex);
				return;
			}
		}
	}
	/**
	 * Sets _dataType from the button that fired the event. Each event has one source, so at most
	 * one of the four assignments runs, and an event from any other source leaves the value
	 * unchanged.
	 */
	class RadioListener implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			if (e.getSource() == _character) {
				_dataType = "C";
			} else if (e.getSource() == _numeric) {
				_dataType = "N";
			}
			if (e.getSource() == _date) {
				_dataType = "D";
			} else if (e.getSource() == _dateTime) {
				_dataType = "T";
			}
		}
	}

}
