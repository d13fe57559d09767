/*
 * Collects an object type's name, code, data-type category and two image names, checks them, and
 * sends them to the warehouse application interface as a new or updated type. The constructor
 * builds the form and wires the listeners. setObjectSettings prefills the form and records the
 * original values when editing. RadioListener keeps _dataType in step with the selected category.
 * onOK validates in a fixed order, checks uniqueness only for a name or code that changed, then
 * adds or updates and passes control to GDialog's onOK. getObjectTypeInfoJustCreated reports the
 * code and name that the last onOK call captured.
 */
package com.ralnoro.genomics.gui.warehouse;

import com.ralnoro.genomics.gui.app.GenomicsApp;
import com.ralnoro.genomics.gui.framework.GDialog;
import com.ralnoro.genomics.gui.framework.GuiFrameworkConsts;
import com.ralnoro.genomics.gui.framework.ImageHandler;
import com.ralnoro.genomics.gui.framework.ServerExceptionHandler;
import com.ralnoro.genomics.gui.framework.UpperCaseField;
import com.ralnoro.genomics.warehouse.GDWApplicationInterface;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * A dialog box to get the Object type information from the user.
 */
public class AddObjectTypeDialog extends GDialog implements GuiConsts {

  /**
   * Code input; it is made read-only in edit mode, so an existing type's code cannot be retyped.
   */
  private UpperCaseField _objCode;
  private JTextField _objName;
  private JTextField _objImageTF;

  private JTextField _objVerTF;
  private JLabel _objImageLab;

  private JLabel _objImageIcon;

  private JLabel _objVerIcon;
  /**
   * Trimmed code and name captured by onOK and returned by getObjectTypeInfoJustCreated; they stay
   * empty until onOK runs.
   */
  private String _oCode = "";
  /**
   * Value loaded by setObjectSettings, compared with the typed code in onOK. The empty default
   * means that in add mode any non-empty code differs from it and is always checked against the
   * server.
   */
  private String _originalObjectCode = "";
  private String _oName = "";
  private String _originalObjectName = "";
  /**
   * Category code sent to the server. The default "DATA" matches _dataset, which starts selected,
   * so the two agree before any click.
   */
  private String _dataType = "DATA";

  /**
   * Image names loaded by setObjectSettings; in edit mode onOK compares them with the current
   * names to decide whether to add the image-change warning lines.
   */
  private String _originalObjectImage = "";
  private String _originalObjectVersionImage = "";

  private JRadioButton _dataset;
  private JRadioButton _unstructure;
  private JRadioButton _project;
  private JRadioButton _dataFolder;
  private JRadioButton _fileFolder;

  private JButton _objImageButton;

  private JButton _objVerImageButton;
  private JPanel _topPanel;
  private GDWApplicationInterface _gdwApp = null;
  /**
   * Chooses add or update in onOK and locks the code field in the constructor.
   */
  private boolean _edit = false;

  /**
   * Builds the whole form; the caller decides add or edit mode here, and edit mode expects
   * setObjectSettings before the dialog is used.
   */
  public AddObjectTypeDialog(String title, GenomicsApp genomicsApp, boolean edit, String helpName) {
    super(title, true, genomicsApp, helpName);

    // Fetched once and reused by onOK for the existence checks and the add or update call.
    _gdwApp = genomicsApp.getgdwApp();
    _edit = edit;
    _topPanel = new JPanel();

    JPanel radioPanel = new JPanel();

    JPanel fillerPanel = new JPanel();

    JPanel outerPanel = getMainPanel();

    JLabel objNameLab = new JLabel(RB.getStringResource("objectTab.ObjectName.txt"));
    JLabel objCodeLab = new JLabel(RB.getStringResource("objectTab.ObjectCode.txt"));

    _objName = new JTextField(17);
    LimitedDocument ld1 = new LimitedDocument(40);
    _objName.setDocument(ld1);

    _objCode = new UpperCaseField(17, 20);

    objNameLab.setLabelFor(_objName);
    objCodeLab.setLabelFor(_objCode);

    // With the code locked, the typed code equals _originalObjectCode after setObjectSettings, so
    // onOK skips the code existence check when editing.
    if (_edit)
      _objCode.setEditable(false);

    // One listener instance serves all five category buttons and tells them apart by event source.
    RadioListener myRadioListener = new RadioListener();

    // Only the dataset button starts selected, in line with the "DATA" default of _dataType.
    _dataset = new JRadioButton(RB.getStringResource("objectTab.DataSet.txt"), true);
    _unstructure = new JRadioButton(RB.getStringResource("objectTab.UnstructuredData.txt"));
    _project = new JRadioButton(RB.getStringResource("objectTab.Project.txt"));
    _dataFolder = new JRadioButton(RB.getStringResource("objectTab.DataFolder.txt"));
    _fileFolder = new JRadioButton(RB.getStringResource("objectTab.FileFolder.txt"));

    _fileFolder.addActionListener(myRadioListener);
    _dataFolder.addActionListener(myRadioListener);
    _project.addActionListener(myRadioListener);
    _unstructure.addActionListener(myRadioListener);
    _dataset.addActionListener(myRadioListener);

    // Grouping makes the buttons mutually exclusive, so at most one category shows as chosen.
    ButtonGroup group = new ButtonGroup();
    group.add(_project);
    group.add(_dataFolder);
    group.add(_fileFolder);
    group.add(_dataset);
    group.add(_unstructure);

    EtchedBorder eBorder = new EtchedBorder(EtchedBorder.RAISED);
    TitledBorder folderTitle = 
          BorderFactory.createTitledBorder(eBorder, 
                                           RB.getStringResource("objectTab.DataType.txt"));

    radioPanel.setBorder(folderTitle);

    Border emptyline = BorderFactory.createEmptyBorder();
    _objImageLab = new JLabel(RB.getStringResource("objectTab.ObjectImageLab.txt"));
    _objImageIcon = new JLabel();
    // Minimum and preferred size are both 16x16 so the preview cell keeps its size even before an
    // icon is set.
    _objImageIcon.setMinimumSize(new Dimension(16, 16));
    _objImageIcon.setPreferredSize(new Dimension(16, 16));
    _objImageIcon.setBorder(emptyline);

    _objImageTF = new JTextField(15);
    // Not editable: the image name changes only through the selector dialog or setObjectSettings,
    // so onOK can rely on names coming from those paths.
    _objImageTF.setEditable(false);

    _objImageLab.setLabelFor(_objImageTF);

    // The same icon instance is shared by both selector buttons.
    ImageIcon downArowIcon = ImageHandler.getImageIcon("control.gif");
    _objImageButton = new JButton(downArowIcon);
    _objImageButton.setPreferredSize(new Dimension(20, 20));

    // Opens an image selector, preselects the current name when there is one, and copies the
    // chosen icon and its entry text back only when the selector returns OK.
    _objImageButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        ImageSelectorDlg dlg = new ImageSelectorDlg(AddObjectTypeDialog.super.getFrame());

        String currentIcon = _objImageTF.getText();

        if (!currentIcon.equals("")) {
          dlg.setImageName(currentIcon);
        }

        dlg.setVisible(true);

        // On cancel the earlier icon and name stay as they were.
        if (dlg.getReturnValue() == GuiFrameworkConsts.OK) {
          _objImageIcon.setIcon(dlg.getImageIcon());
          _objImageTF.setText(dlg._entryTF.getText());
        }
      }
    });

    JLabel objVerLab = new JLabel(RB.getStringResource("objectTab.ObjectImageforVersions.txt"));
    _objVerIcon = new JLabel();
    _objVerIcon.setMinimumSize(new Dimension(16, 16));
    _objVerIcon.setPreferredSize(new Dimension(16, 16));
    _objVerIcon.setBorder(emptyline);

    _objVerTF = new JTextField(15);
    _objVerTF.setEditable(false);

    objVerLab.setLabelFor(_objVerTF);

    _objVerImageButton = new JButton(downArowIcon);
    _objVerImageButton.setPreferredSize(new Dimension(20, 20));

    // Same flow as the object image button, but it fills the version image preview and field.
    _objVerImageButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        ImageSelectorDlg dlg = new ImageSelectorDlg(AddObjectTypeDialog.super.getFrame());

        String versionIcon = _objVerTF.getText();

        if (!versionIcon.equals("")) {
          dlg.setImageName(versionIcon);
        }

        dlg.setVisible(true);

        if (dlg.getReturnValue() == GuiFrameworkConsts.OK) {
          _objVerIcon.setIcon(dlg.getImageIcon());
          _objVerTF.setText(dlg._entryTF.getText());
        }
      }
    });

    // Three separate grid layouts: one for the form fields, one for the category buttons, and one
    // for the outer panel.
    GridBagLayout gbl = new GridBagLayout();
    GridBagLayout gblRadio = new GridBagLayout();
    GridBagLayout gblOuter = new GridBagLayout();
    _topPanel.setLayout(gbl);
    radioPanel.setLayout(gblRadio);
    outerPanel.setLayout(gblOuter);

    // Form rows run top to bottom: name label, name field, code label, code field, category panel,
    // then a label row and an icon/field/button row for each image.
    GridBagConstraints gbc = new GridBagConstraints();
    gbc.gridx = 0;
    gbc.gridy = 0;
    gbc.gridwidth = 2;
    gbc.anchor = GridBagConstraints.NORTHWEST;
    gbc.insets = new Insets(12, 12, 0, 0);

    gbl.setConstraints(objNameLab, gbc);
    _topPanel.add(objNameLab);

    gbc = new GridBagConstraints();
    gbc.gridx = 0;
    gbc.gridy = 1;
    gbc.gridwidth = 4;
    gbc.anchor = GridBagConstraints.NORTHWEST;
    gbc.insets = new Insets(4, 12, 0, 0);

    gbl.setConstraints(_objName, gbc);
    _topPanel.add(_objName);

    gbc = new GridBagConstraints();
    gbc.gridx = 0;
    gbc.gridy = 2;
    gbc.gridwidth = 2;
    gbc.anchor = GridBagConstraints.NORTHWEST;
    gbc.insets = new Insets(12, 12, 0, 0);

    gbl.setConstraints(objCodeLab, gbc);
    _topPanel.add(objCodeLab);

    gbc = new GridBagConstraints();
    gbc.gridx = 0;
    gbc.gridy = 3;
    gbc.gridwidth = 4;
    gbc.anchor = GridBagConstraints.NORTHWEST;
    gbc.insets = new Insets(4, 12, 0, 0);

    gbl.setConstraints(_objCode, gbc);
    _topPanel.add(_objCode);

    // Category buttons form two columns: project, data folder and file folder in column 0, dataset
    // and unstructured in column 1.
    gbc = new GridBagConstraints();
    gbc.gridx = 0;
    gbc.gridy = 0;
    gbc.anchor = GridBagConstraints.NORTHWEST;
    gbc.insets = new Insets(0, 6, 0, 0);

    gblRadio.setConstraints(_project, gbc);
    radioPanel.add(_project);

    gbc = new GridBagConstraints();
    gbc.gridx = 0;
    gbc.gridy = 1;
    gbc.anchor = GridBagConstraints.NORTHWEST;
    gbc.insets = new Insets(0, 6, 0, 0);

    gblRadio.setConstraints(_dataFolder, gbc);
    radioPanel.add(_dataFolder);

    gbc = new GridBagConstraints();
    gbc.gridx = 0;
    gbc.gridy = 2;
    gbc.anchor = GridBagConstraints.NORTHWEST;
    gbc.insets = new Insets(0, 6, 0, 0);

    gblRadio.setConstraints(_fileFolder, gbc);
    radioPanel.add(_fileFolder);

    gbc = new GridBagConstraints();
    gbc.gridx = 1;
    gbc.gridy = 0;
    gbc.anchor = GridBagConstraints.NORTHWEST;
    gbc.insets = new Insets(0, 3, 0, 0);

    gblRadio.setConstraints(_dataset, gbc);
    radioPanel.add(_dataset);

    gbc = new GridBagConstraints();
    gbc.gridx = 1;
    gbc.gridy = 1;
    gbc.anchor = GridBagConstraints.NORTHWEST;
    gbc.insets = new Insets(0, 3, 0, 0);

    gblRadio.setConstraints(_unstructure, gbc);
    radioPanel.add(_unstructure);

    // The category panel takes row 4 and spans four columns so it lines up under the text fields.
    gbc = new GridBagConstraints();
    gbc.gridx = 0;
    gbc.gridy = 4;
    gbc.gridwidth = 4;
    gbc.anchor = GridBagConstraints.NORTHWEST;
    gbc.insets = new Insets(12, 6, 0, 0);

    gbl.setConstraints(radioPanel, gbc);
    _topPanel.add(radioPanel);

    gbc = new GridBagConstraints();
    gbc.gridx = 0;
    gbc.gridy = 5;
    gbc.gridwidth = 3;
    gbc.anchor = GridBagConstraints.NORTHWEST;
    gbc.insets = new Insets(12, 12, 0, 0);

    gbl.setConstraints(_objImageLab, gbc);
    _topPanel.add(_objImageLab);

    gbc = new GridBagConstraints();
    gbc.gridx = 0;
    gbc.gridy = 6;
    gbc.anchor = GridBagConstraints.NORTHWEST;
    gbc.insets = new Insets(4, 12, 0, 0);

    gbl.setConstraints(_objImageIcon, gbc);
    _topPanel.add(_objImageIcon);

    gbc = new GridBagConstraints();
    gbc.gridx = 1;
    gbc.gridy = 6;
    gbc.gridwidth = 2;
    gbc.anchor = GridBagConstraints.NORTHWEST;
    gbc.insets = new Insets(4, 4, 0, 0);

    gbl.setConstraints(_objImageTF, gbc);
    _topPanel.add(_objImageTF);

    // The selector button sits in column 3, to the right of the field that spans columns 1 and 2,
    // after the 16-pixel icon in column 0.
    gbc = new GridBagConstraints();
    gbc.gridx = 3;
    gbc.gridy = 6;
    gbc.anchor = GridBagConstraints.NORTHWEST;
    gbc.insets = new Insets(4, 4, 0, 0);

    gbl.setConstraints(_objImageButton, gbc);
    _topPanel.add(_objImageButton);

    gbc = new GridBagConstraints();
    gbc.gridx = 0;
    gbc.gridy = 7;
    gbc.gridwidth = 3;
    gbc.anchor = GridBagConstraints.NORTHWEST;
    gbc.insets = new Insets(12, 12, 0, 0);

    gbl.setConstraints(objVerLab, gbc);
    _topPanel.add(objVerLab);

    gbc = new GridBagConstraints();
    gbc.gridx = 0;
    gbc.gridy = 8;
    gbc.anchor = GridBagConstraints.NORTHWEST;
    gbc.insets = new Insets(4, 12, 0, 0);

    gbl.setConstraints(_objVerIcon, gbc);
    _topPanel.add(_objVerIcon);

    gbc = new GridBagConstraints();
    gbc.gridx = 1;
    gbc.gridy = 8;
    gbc.gridwidth = 2;
    gbc.anchor = GridBagConstraints.NORTHWEST;
    gbc.insets = new Insets(4, 4, 0, 0);

    gbl.setConstraints(_objVerTF, gbc);
    _topPanel.add(_objVerTF);

    gbc = new GridBagConstraints();
    gbc.gridx = 3;
    gbc.gridy = 8;
    gbc.anchor = GridBagConstraints.NORTHWEST;
    gbc.insets = new Insets(4, 4, 0, 0);

    gbl.setConstraints(_objVerImageButton, gbc);
    _topPanel.add(_objVerImageButton);

    // The form keeps its natural size in the top-left cell of the outer panel.
    gbc = new GridBagConstraints();
    gbc.gridx = 0;
    gbc.gridy = 0;
    gbc.fill = GridBagConstraints.NONE;
    gbc.anchor = GridBagConstraints.NORTHWEST;

    gblOuter.setConstraints(_topPanel, gbc);
    outerPanel.add(_topPanel);

    // The filler takes all spare space (weights 1.0, fill BOTH, width and height 0 meaning
    // remainder), so the form stays pinned to the top-left when the dialog grows.
    gbc = new GridBagConstraints();
    gbc.gridx = 0;
    gbc.gridy = 1;
    gbc.weightx = 1.0;
    gbc.weighty = 1.0;
    gbc.fill = GridBagConstraints.BOTH;
    gbc.anchor = GridBagConstraints.NORTHWEST;
    gbc.gridwidth = 0;
    gbc.gridheight = 0;

    gblOuter.setConstraints(fillerPanel, gbc);
    outerPanel.add(fillerPanel);
  }

  /**
   * Prefills the form for editing and records each original value so onOK can skip uniqueness
   * checks for unchanged values and detect image changes.
   */
  public void setObjectSettings(String objectCode, String objectName, String objectImage,
          String objectVersionImage, String objectDataType) {
    _objCode.setText(objectCode);
    _originalObjectCode = objectCode;

    _objName.setText(objectName);
    _originalObjectName = objectName;

    _objImageTF.setText(objectImage);
    _originalObjectImage = objectImage;

    // The preview icons are loaded from the stored names, so they match what the text fields show.
    ImageIcon tmpIcon = ImageHandler.getImageIcon(objectImage);

    _objImageIcon.setIcon(tmpIcon);

    _objVerTF.setText(objectVersionImage);
    _originalObjectVersionImage = objectVersionImage;

    ImageIcon tmpVersionIcon = ImageHandler.getImageIcon(objectVersionImage);

    _objVerIcon.setIcon(tmpVersionIcon);

    // setSelected does not fire an ActionEvent, so RadioListener will not run here and _dataType
    // must be assigned directly. An unrecognised code changes no button but is still kept and sent
    // on OK.
    _dataType = objectDataType;

    if (_dataType.equals("PROJ")) {
      _project.setSelected(true);
    } else if (_dataType.equals("DFOL")) {
      _dataFolder.setSelected(true);
    } else if (_dataType.equals("IFOL")) {
      _fileFolder.setSelected(true);
    } else if (_dataType.equals("DATA")) {
      _dataset.setSelected(true);
    } else if (_dataType.equals("FILE")) {
      _unstructure.setSelected(true);
    }
  }

  /**
   * This method gets called when ok button has been pressed.
   */
  protected void onOK() {

    // Values are trimmed and stored before validation, so these fields hold the last attempt even
    // when a check fails.
    _oCode = _objCode.getText().trim();
    _oName = _objName.getText().trim();

    String objImage = _objImageTF.getText();
    String objVerImage = _objVerTF.getText();

    // Checks run in order: name, code, object image, version image. The first empty one shows a
    // warning and focuses its field, and super.onOK is not reached, so the dialog stays open.
    if (_oName.equals("")) {
      JOptionPane.showMessageDialog(_topPanel, 
                                    RB.getStringResource("addObjectDlg.ObjectNameRequired.txt"), 
                                    RB.getStringResource("warningDialog.Title.txt"), 
                                    JOptionPane.WARNING_MESSAGE);

      _objName.requestFocus();
    } else if (_oCode.equals("")) {
      JOptionPane.showMessageDialog(_topPanel,
                                    RB.getStringResource("addObjectDlg.ObjectCodeRequired.txt"), 
                                    RB.getStringResource("warningDialog.Title.txt"), 
                                    JOptionPane.WARNING_MESSAGE);

      _objCode.requestFocus();
    } else if (objImage.equals("")) {
      JOptionPane.showMessageDialog(_topPanel, 
                                    RB.getStringResource("addObjectDlg.ObjectImageRequired.txt"), 
                                    RB.getStringResource("warningDialog.Title.txt"), 
                                    JOptionPane.WARNING_MESSAGE);

      _objImageTF.requestFocus();
    } else if (objVerImage.equals("")) {
      JOptionPane.showMessageDialog(_topPanel, 
                                    RB.getStringResource("addObjectDlg.ObjectVersionImageRequired.txt"), 
                                    RB.getStringResource("warningDialog.Title.txt"), 
                                    JOptionPane.WARNING_MESSAGE);

      _objVerTF.requestFocus();
    } else {
      // The last four characters are removed before sending, e.g. "folder.gif" becomes "folder";
      // the untrimmed names are still used for the change comparison below.
      String objImageName = objImage.substring(0, objImage.length() - 4);
      String objVerImageName = objVerImage.substring(0, objVerImage.length() - 4);

      try {

        // The server is asked only when the name differs from the loaded one. Keeping the same
        // name while editing does not count as a clash with itself.
        if (!_originalObjectName.equals(_oName)) {
          boolean nameExists = _gdwApp.PMR_DoesObjectNameExist(_oName);

          if (nameExists) {
            JOptionPane.showMessageDialog(_topPanel, 
                                          RB.getStringResource("addObjectDlg.ObjectNameDefined.txt"), 
                                          RB.getStringResource("errorDialog.Title.txt"), 
                                          JOptionPane.ERROR_MESSAGE);

            _objName.requestFocus();
            // Returning here leaves the dialog open with focus on the name, and nothing is
            // written.
            return;
          }
        }

        // Same rule for the code; in edit mode the field is locked, so this normally runs only
        // when adding.
        if (!_originalObjectCode.equals(_oCode)) {
          boolean codeExists = _gdwApp.PMR_DoesObjectCodeExist(_oCode);

          if (codeExists) {
            JOptionPane.showMessageDialog(_topPanel, 
                                          RB.getStringResource("addObjectDlg.ObjectCodeDefined.txt"), 
                                          RB.getStringResource("errorDialog.Title.txt"), 
                                          JOptionPane.ERROR_MESSAGE);

            _objCode.requestFocus();
            return;
          }
        }

        // Add mode creates a new type. Edit mode updates the type identified by the code and then
        // shows a confirmation.
        if (!_edit) {
          _gdwApp.PMR_JAddObjectType(_oCode, _oName, objImageName, objVerImageName, _dataType);
        } else {
          String[] message;

          _gdwApp.PMR_JUpdateObjectType(_oCode, _oName, objImageName, objVerImageName, _dataType);
          // Three slots: the success text always, and the two warning parts only when either image
          // name differs from its original.
          message = new String[3];
          message[0] = RB.getStringResource("objectTab.success.txt");

          if (!objImage.equals(_originalObjectImage)
                  || !objVerImage.equals(_originalObjectVersionImage)) {
            message[1] = RB.getStringResource("objtype.warnOnUpdateImage.part1.txt");
            message[2] = RB.getStringResource("objtype.warnOnUpdateImage.part2.txt");
          }

          JOptionPane.showMessageDialog(_topPanel, 
                                        message, 
                                        RB.getStringResource("messageDialog.Title.txt"), 
                                        JOptionPane.INFORMATION_MESSAGE);
        }

        // Reached only after the add or update call returns without throwing. Any exception from
        // the checks or the write goes to ServerExceptionHandler instead and skips super.onOK.
        super.onOK();
      } catch (Exception ex) {
        ServerExceptionHandler.handleException(ex);
      }
    }
  }

  /**
   * Returns a new ObjectTypeInfo built from the code and name captured by the last onOK, whether
   * or not that call passed validation; both are empty if onOK never ran.
   */
  public ObjectTypeInfo getObjectTypeInfoJustCreated() {
    return new ObjectTypeInfo(_oCode, _oName);
  }

  /*
   * Action listener for RadioButton selection.
   */
  private class RadioListener implements ActionListener {
    /**
     * Maps the clicked button to its category code; these are the same five codes that
     * setObjectSettings maps back to buttons, so the two must be kept in step.
     */
    public void actionPerformed(ActionEvent e) {
      if (e.getSource() == _project) {
        _dataType = "PROJ";
      } else if (e.getSource() == _dataFolder) {
        _dataType = "DFOL";
      } else if (e.getSource() == _fileFolder) {
        _dataType = "IFOL";
      } else if (e.getSource() == _dataset) {
        _dataType = "DATA";
      } else if (e.getSource() == _unstructure) {
        _dataType = "FILE";
      }
    }
  }
}
