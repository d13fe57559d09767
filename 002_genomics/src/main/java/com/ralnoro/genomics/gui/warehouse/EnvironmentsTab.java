/*
 * Shows the user's registered warehouse environments in a list and lets the user add, view and
 * delete them, and start a PMR build from them. The constructor reads the user's saved environment
 * order from preferences, lays out nested GridBag panels, and then calls initializeTab, which
 * fills the list through RefreshWarehouseList and the directory fields from the server.
 * RefreshWarehouseList orders the server's environments by that saved order, and setThePreference
 * writes the list's order back after an add or a delete. The radio buttons set _buildMode, and the
 * BuildPMR worker thread reads that mode together with the list contents or selection to choose
 * warehouse IDs for the server. The list selection listener and RadioListener both decide when the
 * view, delete and build buttons are enabled.
 */
package com.ralnoro.genomics.gui.warehouse;

import com.ralnoro.genomics.gui.app.GenomicsApp;
import com.ralnoro.genomics.gui.framework.GuiFrameworkConsts;
import com.ralnoro.genomics.gui.framework.ServerExceptionHandler;
import com.ralnoro.genomics.preferences.Preference;
import com.ralnoro.genomics.preferences.PreferencesManagerInterface;
import com.ralnoro.genomics.preferences.UserPreferences;
import com.ralnoro.genomics.warehouse.GDWApplicationInterface;
import com.ralnoro.genomics.warehouse.WarehouseObject;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * This class creates a tab where users can work with the Warehouse Environments  
 */
public class EnvironmentsTab extends JPanel implements GuiConsts
{
    /**
     * Backs the JList and holds WarehouseObject entries in display order; setThePreference saves
     * this order, and BuildPMR reads it in ALLCREATE mode.
     */
    private DefaultListModel    _listModel;
    private JButton             _addWH;
    private JButton             _viewWH;
    private JButton             _delWH;
    private JButton             _buildPMRButton;
    private JList               _regWHEnvironList;
    private JRadioButton        _selectUpdatePMR;
    private JRadioButton        _selectNewPMR;
    private JRadioButton        _allWHButton;
    /**
     * Holds one of "ALLCREATE", "SELECTEDUPDATE" or "SELECTEDCREATE". RadioListener sets it and
     * BuildPMR reads it; it starts as ALLCREATE to match the radio button selected by default.
     */
    private String              _buildMode = "ALLCREATE";
    private JTextField          _stageDirTF;
    private JTextField          _prodDirTF;
    private GenomicsApp         _genomicsApp = null;
    private GDWApplicationInterface _gdwApp = null;
    private PreferencesManagerInterface _prefMgr;
    private UserPreferences _userPreferences;
    /**
     * Holds the preference whose values give the saved display order; setThePreference updates it
     * and writes it back.
     */
    private Preference _envOrderListPref;
    /**
     * Read once in the constructor; each later RefreshWarehouseList orders the list by this same
     * array.
     */
    private Object[]   _envOrderListObj;
    
    /**
     * Default constructor
     */
    public EnvironmentsTab()
    {
        // The singleton app and its warehouse interface are fetched first, because every later
        // server call goes through _gdwApp.
        _genomicsApp = GenomicsApp.getInstance();
        _gdwApp = _genomicsApp.getgdwApp();
        
        //  get preference for the Registered Warehouse Environements
        try
        {
            // If any step of this chain throws, the handler reports it and construction continues
            // with the remaining preference fields unset.
            _prefMgr = _genomicsApp.getPreferencesManagerInterface();
            _userPreferences = _prefMgr.getUserPreferences(_genomicsApp.getUserID());        
            _envOrderListPref  = _userPreferences.getPreference("General","Ordered List of Registered Warehouse Environments");            
            _envOrderListObj   = _envOrderListPref.getValues();
        }
        catch(Exception ex){ ServerExceptionHandler.handleException(ex); }
                
        //  start building the GUI
        JPanel topLPanel = new JPanel();
        JPanel topRPanel = new JPanel();
        JPanel bottomLPanel = new JPanel();
        JPanel bottomRPanel = new JPanel();
        JPanel radioPanel = new JPanel();
        JPanel fillerPanel = new JPanel();
        JPanel extPanel = new JPanel();
        // The model is created before the JList so the list is bound to it; RefreshWarehouseList
        // clears and refills this same instance rather than replacing it.
        _listModel = new DefaultListModel();
        
        //  Label
        JLabel regisWHLab = new JLabel(RB.getStringResource("environmentsTab.RegisteredWHEnviron.txt"));
        
        //  List, put it in a scroll pane, and listen for selections
        _regWHEnvironList = new JList(_listModel);
        // Multiple intervals allow a build from several environments, while view and delete act on
        // a single row only.
        _regWHEnvironList.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        // The same 245 by 120 size serves as the list's minimum and the scroll pane's preferred
        // size.
        Dimension dim = new Dimension(245, 120);
        _regWHEnvironList.setMinimumSize(dim);
        JScrollPane warehouseSP = new JScrollPane(_regWHEnvironList);  
        warehouseSP.setPreferredSize(dim);
        ListSelectionModel rowSM = _regWHEnvironList.getSelectionModel();
        // Keeps the button states in step with the selection. The buttons it touches are created
        // further down, but they are read only when an event fires.
        rowSM.addListSelectionListener(
                new ListSelectionListener()
                {
                    public void valueChanged(ListSelectionEvent e)
                    {                        
                        // Skips the intermediate events sent while a selection is still being
                        // dragged, so the buttons update once per final selection.
                        if (e.getValueIsAdjusting()) { return; }
            
                        ListSelectionModel lsm = (ListSelectionModel) e.getSource();
                        // With nothing selected, only the all-environments mode can build, because
                        // the two selection modes need at least one row.
                        if (lsm.isSelectionEmpty())
                        {
                            if (_selectUpdatePMR.isSelected() || _selectNewPMR.isSelected()) 
                                _buildPMRButton.setEnabled(false); 
                            else 
                                _buildPMRButton.setEnabled(true);  
                            _viewWH.setEnabled(false);
                            _delWH.setEnabled(false);
                        }
                        else
                        {
                            // Computes the span between the lowest and highest selected rows; for
                            // example, rows 2 and 5 give 3. Any span above zero means more than
                            // one row, so view and delete, which use a single index, are turned
                            // off.
                            int tmpi = lsm.getMaxSelectionIndex() - lsm.getMinSelectionIndex();
                            if (tmpi > 0) 
                            {
                               _buildPMRButton.setEnabled(true);
                                _viewWH.setEnabled(false);
                                _delWH.setEnabled(false);
                            }
                            else
                            {
                                _buildPMRButton.setEnabled(true);
                                _viewWH.setEnabled(true);
                                _delWH.setEnabled(true);
                            }
                        }
                    }
                });
        
        //  Buttons
        WHActionListener whActionListener = new WHActionListener();
        _addWH = new JButton(RB.getStringResource("environmentsTab.AddEnvironment.txt"));
        _addWH.addActionListener(whActionListener);
        _viewWH = new JButton(RB.getStringResource("environmentsTab.ViewEnvironment.txt"));
        // View and delete start disabled and are enabled by the selection listener only when
        // exactly one row is selected.
        _viewWH.setEnabled(false);
        _viewWH.addActionListener(whActionListener);
        _delWH = new JButton(RB.getStringResource("environmentsTab.DeleteEnvironment.txt"));
        _delWH.setEnabled(false);
        _delWH.addActionListener(whActionListener);
        
        //  Radio buttons
        RadioListener myRadioListener = new RadioListener();
        _selectUpdatePMR = new JRadioButton(RB.getStringResource("environmentsTab.SelectedWHEnviron.txt"));
        _selectUpdatePMR.addActionListener(myRadioListener);
        _selectNewPMR = new JRadioButton(RB.getStringResource("environmentsTab.SelectedNewPMR.txt"));
        _selectNewPMR.addActionListener(myRadioListener);
        // Selected at start, which matches the ALLCREATE default of _buildMode.
        _allWHButton = new JRadioButton(RB.getStringResource("environmentsTab.AllWarehouseEnvironments.txt"), true);
        _allWHButton.addActionListener(myRadioListener);
        ButtonGroup group = new ButtonGroup();
        group.add(_selectUpdatePMR);
        group.add(_selectNewPMR);
        group.add(_allWHButton);
        
        //  titled border for Radio button panel
        Border blackline = BorderFactory.createLineBorder(Color.black);
        TitledBorder radioBoxTitle = BorderFactory.createTitledBorder(blackline, RB.getStringResource("environmentsTab.BuildPMRusing.txt"));  
        radioPanel.setBorder(radioBoxTitle);
        
        //  Build PMR button
        _buildPMRButton = new JButton(RB.getStringResource("environmentsTab.BuildPMRNow.txt"));
        // The build button shares WHActionListener, which starts the BuildPMR thread.
        _buildPMRButton.addActionListener(whActionListener);
        
        //  directories stuff
        JLabel stageDirTitle = new JLabel(RB.getStringResource("environmentsTab.PathtoStagingDir.txt"));
        _stageDirTF = new JTextField(30);       
        // Both directory fields are display-only; initializeTab fills them from the server.
        _stageDirTF.setEditable(false);
        
        JLabel prodDirTitle = new JLabel(RB.getStringResource("environmentsTab.PathtoProdDir.txt"));
        _prodDirTF = new JTextField(30);
        _prodDirTF.setEditable(false);
        
        //  create the new panels and set layout to grid bag
        GridBagLayout gblTopL = new GridBagLayout();
        GridBagLayout gblTopR = new GridBagLayout();
        GridBagLayout gblBotL = new GridBagLayout();
        GridBagLayout gblBotR = new GridBagLayout();
        GridBagLayout gblRadio = new GridBagLayout();
        GridBagLayout gblExt = new GridBagLayout();
        GridBagLayout gblThis = new GridBagLayout();

        topLPanel.setLayout(gblTopL);
        topRPanel.setLayout(gblTopR);
        bottomLPanel.setLayout(gblBotL); 
        bottomRPanel.setLayout(gblBotR);
        radioPanel.setLayout(gblRadio);
        extPanel.setLayout(gblExt);
        this.setLayout(gblThis);

        // A fresh constraints object is made for each component, so settings such as fill or
        // insets from the previous component never carry over.
        GridBagConstraints gbc = new GridBagConstraints();        
                
        //  top left panel
        gbc.gridx = 0;
        gbc.gridy = 0;
        // The label spans four columns, and the list below spans four columns and four rows, so
        // both stay in one left-aligned column.
        gbc.gridwidth = 4;        
        gbc.weightx = 1.0;
        gbc.weighty = 1.0;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.insets = new Insets( 12, 12, 0, 0 );
        gblTopL.setConstraints( regisWHLab, gbc );
        topLPanel.add(regisWHLab);
        
        gbc = new GridBagConstraints();        
        gbc.gridx = 0;
        gbc.gridy = 1;
        gbc.ipadx = 0;
        gbc.gridheight = 4;
        gbc.gridwidth = 4;        
        gbc.weightx = 1.0;
        gbc.weighty = 1.0;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.insets = new Insets( 0, 12, 0, 0 );
        gblTopL.setConstraints( warehouseSP, gbc );
        topLPanel.add(warehouseSP);
        
        //  top right panel
        gbc = new GridBagConstraints();        
        gbc.gridx = 1;
        gbc.gridy = 0;
        gbc.weightx = 1.0;
        gbc.weighty = 1.0;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        // The larger top inset on the first button pushes the button column below the level of the
        // label in the left panel.
        gbc.insets = new Insets( 36, 12, 0, 0 );
        gblTopR.setConstraints( _addWH, gbc );
        topRPanel.add(_addWH);        
        
        gbc = new GridBagConstraints();        
        gbc.gridx = 1;
        gbc.gridy = 1;
        gbc.weightx = 1.0;
        gbc.weighty = 1.0;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.insets = new Insets( 6, 12, 0, 0 );
        gblTopR.setConstraints( _viewWH, gbc );
        topRPanel.add(_viewWH); 
       
        gbc = new GridBagConstraints();        
        gbc.gridx = 1;
        gbc.gridy = 2;
        gbc.weightx = 1.0;
        gbc.weighty = 1.0;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.insets = new Insets( 6, 12, 0, 0 );
        gblTopR.setConstraints( _delWH, gbc );
        topRPanel.add(_delWH);
        
        //  radio buttons in left bottom panel
        gbc = new GridBagConstraints();        
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gblRadio.setConstraints( _selectUpdatePMR, gbc );
        radioPanel.add(_selectUpdatePMR);
        
        gbc = new GridBagConstraints();        
        gbc.gridx = 0;
        gbc.gridy = 1;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gblRadio.setConstraints( _selectNewPMR, gbc );
        radioPanel.add(_selectNewPMR);
        
        gbc = new GridBagConstraints();        
        gbc.gridx = 0;
        gbc.gridy = 2;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gblRadio.setConstraints( _allWHButton, gbc );
        radioPanel.add(_allWHButton);
        
        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.insets = new Insets( 12, 0, 0, 0 );
        gblBotL.setConstraints( radioPanel, gbc );
        bottomLPanel.add(radioPanel);
        
        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 1;
        gbc.anchor = GridBagConstraints.CENTER;
        gbc.insets = new Insets( 6, 0, 0, 0);
        gblBotL.setConstraints( _buildPMRButton, gbc );
        bottomLPanel.add(_buildPMRButton);
        
        //  bottom right panel
        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.insets = new Insets( 12, 12, 0, 0 );
        gblBotR.setConstraints( stageDirTitle, gbc );
        bottomRPanel.add(stageDirTitle);
        
        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 1;
        gbc.gridwidth = 2;
        gbc.weightx = 1.0;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.insets = new Insets( 0, 12, 0, 0 );
        gblBotR.setConstraints( _stageDirTF, gbc );
        bottomRPanel.add(_stageDirTF);
        
        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 2;
        gbc.gridwidth = 2;
        gbc.weightx = 1.0;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.insets = new Insets( 12, 12, 0, 0 );
        gblBotR.setConstraints( prodDirTitle, gbc );
        bottomRPanel.add(prodDirTitle);
        
        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 3;
        gbc.gridwidth = 4;
        gbc.weightx = 1.0;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.insets = new Insets( 0, 12, 0, 0 );
        gblBotR.setConstraints( _prodDirTF, gbc );
        bottomRPanel.add(_prodDirTF);
        
        //  main extPanel
        gbc = new GridBagConstraints();
        // The outer panel is a 2 by 2 grid: the list at top left, the environment buttons at top
        // right, the radio buttons and build button at bottom left, and the directories at bottom
        // right.
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.ipadx = 0;
        gbc.fill = GridBagConstraints.NONE;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gblExt.setConstraints( topLPanel, gbc );
        extPanel.add(topLPanel);
        
        gbc = new GridBagConstraints();
        gbc.gridx = 1;
        gbc.gridy = 0;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gblExt.setConstraints( topRPanel, gbc );
        extPanel.add(topRPanel);
        
        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 1;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gblExt.setConstraints( bottomLPanel, gbc );
        extPanel.add(bottomLPanel);
        
        gbc = new GridBagConstraints();
        gbc.gridx = 1;
        gbc.gridy = 1;
        gbc.ipadx = 0;
        gbc.insets = new Insets( 0, 0, 0, 6 );
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gblExt.setConstraints( bottomRPanel, gbc );
        extPanel.add(bottomRPanel);
        
        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 2;
        gbc.weightx = 1.0;
        gbc.weighty = 1.0;
        gbc.fill = GridBagConstraints.BOTH;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        // A width and height of zero equal GridBagConstraints.REMAINDER. Together with full
        // weights and BOTH fill, the filler takes up the spare space, so the weightless cells
        // above stay packed at the top left.
        gbc.gridwidth = 0;
        gbc.gridheight = 0;
        gblExt.setConstraints( fillerPanel, gbc );
        extPanel.add(fillerPanel);
        
        //  this
        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.weightx = 1.0;
        gbc.weighty = 1.0;
        gbc.ipadx = 0;
        // The outer panel fills the whole tab, so the filler inside it receives any extra space
        // when the tab is resized.
        gbc.fill = GridBagConstraints.BOTH;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gblThis.setConstraints( extPanel, gbc );
        this.add(extPanel);
        
        // Runs last, because it uses the list, the buttons and the text fields built above.
        initializeTab();
    }
 
    /**
     * Initialize the tab when it is created
     */
    private void initializeTab()
    {
        // Fills the model from the server before the selection is cleared and the buttons are
        // reset.
        RefreshWarehouseList();
        _regWHEnvironList.clearSelection();
        _viewWH.setEnabled(false);
        _delWH.setEnabled(false);
        // setSelected fires no ActionEvent, so RadioListener does not run here; _buildMode keeps
        // its ALLCREATE initial value.
        _allWHButton.setSelected(true);
        try{
            // If either server call fails, the handler reports it and the field is left without
            // that path.
            _prodDirTF.setText(_gdwApp.getPMRLIB());
            _stageDirTF.setText(_gdwApp.getPMRSTAGE());
        }catch(Exception ex){ ServerExceptionHandler.handleException(ex); }
    }
    
    /** 
     * Reloads the list of warehouse environments from the PMR 
     */
    public void RefreshWarehouseList()
    {
        // Clearing the existing model, rather than creating a new one, keeps the JList attached to
        // it.
        if (_listModel == null)
            _listModel = new DefaultListModel();
        else 
            _listModel.clear();
        
        try{
            // Each row holds the registration ID at index 0 and the name at index 1.
            String[][] whArray = _gdwApp.PMR_JGetWarehouseList(); 
            ArrayList wheNames = new ArrayList();
            
            //  put whole thing in hashtable so we can look up by name
            Hashtable whHash = new Hashtable(whArray.length);
            int size = whArray.length;
            for (int mm = 0; mm < size; mm++) 
            {
                String warehouseName = whArray[mm][1];
                String warehouseID = whArray[mm][0];
                // The ID text is parsed as a double. A non-numeric ID throws here before anything
                // is added, so the catch below leaves the list empty.
                double numWarehouseID = Double.valueOf(warehouseID).doubleValue();
                WarehouseObject myWHObj = new WarehouseObject(warehouseName, numWarehouseID);
                // Names act as keys, so if two rows share a name, the later row replaces the
                // earlier one and only one entry is shown.
                whHash.put(warehouseName, myWHObj);
            }
            
            //  for the ordered list in prefs, look up in hash and add to temp arrayList
            int prefSize = _envOrderListObj.length;
            for (int ii = 0; ii < prefSize; ii++)
            {
                // Names in the saved order are moved out of the hashtable one by one, which places
                // them first and in the saved sequence; saved names the server no longer returns
                // are skipped.
                Object whName = whHash.get(_envOrderListObj[ii]);
                if (whName != null) 
                {
                    whHash.remove(_envOrderListObj[ii]);
                    wheNames.add(whName);
                }
            }
            
            //  finally when done with prefs entries dump the rest of the hash to the arraylist
            wheNames.addAll(whHash.values());
            
            //  add temp array list to the model for display in tab
            for (int pp = 0; pp < wheNames.size(); pp++)
            {
                _listModel.addElement(wheNames.get(pp));
            }
            
        }catch(Exception ex){ ServerExceptionHandler.handleException(ex); }
    }
    
    /**
     * Inner class for the environment buttons and the Build PMR button to listen for activity
     */
    private class WHActionListener implements ActionListener
    {     
        public void actionPerformed(ActionEvent e)
        {
            // Gives the lowest selected row, or -1 if none. View and delete rely on their buttons
            // being enabled only when exactly one row is selected.
            int index = _regWHEnvironList.getSelectedIndex();
            
            if (e.getSource() == _addWH)
            {
                RegisterEnvironmentDialog dlg = new RegisterEnvironmentDialog(RB.getStringResource("environmentsTab.RegisterANewWHEnviron.txt"), _genomicsApp);
                dlg.setVisible(true);
                // The dialog's result is read as soon as setVisible returns; only an OK result
                // reloads the list and saves the order.
                int operation = dlg.getReturnValue();
                // Only a return value of OK causes a reload and a save of the order; any other
                // value leaves the tab unchanged.
                if (operation == GuiFrameworkConsts.OK)
                {
                    //  re-load the warehouse name list
                    RefreshWarehouseList(); 
                    _viewWH.setEnabled(false);
                    _delWH.setEnabled(false);
                    // Saves the order of the reloaded model, so a new environment, which is not in
                    // the saved order, is stored at its position after the saved entries.
                    setThePreference();
                }               
            }
            else if (e.getSource() == _viewWH)
            {           
                WarehouseObject wareObj = (WarehouseObject) _listModel.elementAt(index);
                // The view dialog gets the numeric registration ID rather than the name.
                ViewEnvironmentDialog dlg = new ViewEnvironmentDialog(RB.getStringResource("environmentsTab.ViewAWHEnviron.txt"), wareObj.getWhRegIDdouble(), _genomicsApp);
                dlg.setVisible(true);              
            }
            else if (e.getSource() == _delWH)
            {           
                WarehouseObject wareObj = (WarehouseObject) _listModel.elementAt(index);
                String whName = wareObj.getWhName();
                // The name is trimmed before it is compared with the fixed common-environment
                // name, and that environment cannot be deleted from this tab.
                whName = whName.trim();
                if (whName.equals("Common Warehouse Environment"))
                {
                    JOptionPane.showMessageDialog(_genomicsApp.getFrame(), 
                            RB.getStringResource("environmentsTab.cannotdeleteCommon.txt"), 
                            RB.getStringResource("errorDialog.Title.txt"), 
                            JOptionPane.ERROR_MESSAGE);
                }
                else 
                {  
                    String[] message = new String[2];
                    message[0] = RB.getStringResource("environmentsTab.warnOnDelete.txt");
                    message[1] = RB.getStringResource("environmentsTab.warnOnDelete.part2.txt");
                    // Because the message is a String array, JOptionPane shows its two parts as
                    // separate lines.
                    int n = JOptionPane.showConfirmDialog(_genomicsApp.getFrame(), message,
                            RB.getStringResource("warningDialog.Title.txt"),
                            JOptionPane.OK_CANCEL_OPTION,
                            JOptionPane.WARNING_MESSAGE);
                    if (n == JOptionPane.OK_OPTION) 
                    {//  user OKs delete
                        try{
                            double whRegID = wareObj.getWhRegIDdouble() ;
                            // The server delete runs first; if it or the tree rebuild throws, the
                            // remaining steps are skipped and the row stays in the list.
                            _gdwApp.PMR_JDeleteWarehouse(whRegID);
                            _genomicsApp.makeFullTree("",0);
                            _viewWH.setEnabled(false);
                            _delWH.setEnabled(false);
                            // Removes the row locally by its index instead of reloading, and
                            // setThePreference then saves an order that no longer contains it.
                            _listModel.removeElementAt(index);
                            setThePreference();
                        }catch (Exception ex) { ServerExceptionHandler.handleException(ex); }
                    }
                } 
            }
            else if (e.getSource() == _buildPMRButton)
            {
                //  start a thread and disable the button - thread will enable it again
                _buildPMRButton.setEnabled(false);
                BuildPMR buildThread = new BuildPMR(EnvironmentsTab.this);
                buildThread.start();
            }                   
        }
    }
    
    /**
     * Set the ordered list preference for Registered Warehouse Environments 
     * This can change when a new environment is added or deleted 
     */
    private void setThePreference()
    {
        try 
        {
            // Stores the model's current elements, in display order, as the preference values, and
            // then sends the whole UserPreferences object for this user to the manager.
            Object[] tmpObj = _listModel.toArray();
            _envOrderListPref.setValues(tmpObj);
            _userPreferences.setPreference("General","Ordered List of Registered Warehouse Environments", _envOrderListPref);
            _prefMgr.setUserPreferences(_genomicsApp.getUserID(), _userPreferences);
        }
        catch (Exception ex) { ServerExceptionHandler.handleException(ex); }
    }
    
    
    /**
     * Thread that collects the warehouse IDs to build the PMR from
     * and sends the build request to the server
     */
    private static class BuildPMR extends Thread
    {
    	/**
    	 * Holds the tab because this nested class is static; every field the build needs is read
    	 * through this reference.
    	 */
    	private final EnvironmentsTab tab;
    	
    	private BuildPMR(EnvironmentsTab tab)
    	{
    		this.tab = tab;
    	}
    	
        public void run()
        {
            //  default message
            String processName = RB.getStringResource("environmentsTab.allWH.processName.txt");
            // The empty array stays unchanged if _buildMode matches neither branch.
            String[] whChoices = new String[0];
            // In ALLCREATE mode, every row's registration ID is sent as text; for example, an ID
            // of 3 becomes "3.0".
            if (tab._buildMode.equals("ALLCREATE"))   //  get all values in the listbox
            {
                Object[] allValues = tab._listModel.toArray();
                whChoices = new String[allValues.length];
                int size = allValues.length;
                for (int ii=0; ii<size; ii++)
                {
                    WarehouseObject whObj = (WarehouseObject)allValues[ii];
                    double tmpDoub = whObj.getWhRegIDdouble();
                    whChoices[ii] = String.valueOf(tmpDoub);
                }
            } 
            else if(tab._buildMode.equals("SELECTEDCREATE") || tab._buildMode.equals("SELECTEDUPDATE"))
            {
                processName = RB.getStringResource("environmentsTab.selWH.processName.txt");
                // Selected rows are returned in index order.
                Object[] selectedValues = tab._regWHEnvironList.getSelectedValues();
                ArrayList whList = new ArrayList();
                boolean containsCommonWH = false;
                int size = selectedValues.length;
                for (int ii=0; ii<size; ii++)
                {
                    WarehouseObject whObj = (WarehouseObject)selectedValues[ii];
                    double currentWhRegID = whObj.getWhRegIDdouble();
                    // if common environment was selected set flag 
                    if(currentWhRegID == 1.0) containsCommonWH = true;
                    whList.add(new Double(currentWhRegID));
                }
                
                // add common WH if create new PMR was selected and common wh was not selected 
                if((tab._buildMode.equals("SELECTEDCREATE")) && (!containsCommonWH))
                    whList.add(new Double(1.0));
               
                // put Double values from whList into String[] whChoices
                int numwh = whList.size();
                whChoices = new String[numwh];
                for (int ii=0; ii<numwh; ii++)
                    whChoices[ii] = ((Double)whList.get(ii)).toString();
            }                
            //  send to the server
            Vector uniqueVec = tab._genomicsApp.getProcessTracker().addProcess(processName);
            String uniqueID = (String) uniqueVec.get(0);
            
            try 
            {
                // The server receives the ID list together with the mode, which tells it to create
                // or update.
                tab._gdwApp.buildPMR(whChoices, tab._buildMode);
                tab._genomicsApp.makeFullTree("",0);
                GenomicsApp.showMessageDialog(tab._genomicsApp.getFrame(), 
                        RB.getStringResource("environmentsTab.buildpmr.success.txt"), 
                        RB.getStringResource("messageDialog.Title.txt"), 
                        JOptionPane.PLAIN_MESSAGE); 
            }
            catch (Exception ex) 
            { ServerExceptionHandler.handleException(ex); 
                tab._genomicsApp.getProcessTracker().removeProcess(processName, uniqueID);
            }
            // Runs whether the build succeeded or failed, removing the tracker entry and
            // re-enabling the button disabled in WHActionListener.
            tab._genomicsApp.getProcessTracker().removeProcess(processName, uniqueID);
            tab._buildPMRButton.setEnabled(true);
        }
    }   
    
    /**
     * Inner class for the radio buttons listner to listen for user selections
     */
    private class RadioListener implements ActionListener
    {     
        public void actionPerformed(ActionEvent e)
        {
            if (e.getSource() == _allWHButton) 
            {   //  create PMR using all the registered warehouse environments
                // In all-environments mode the build needs no selection, so the button is always
                // enabled.
                _buildMode = "ALLCREATE";
                _buildPMRButton.setEnabled(true);  
            }
            else 
            { //  either of the options about selections 
                // For either selection mode, the build is allowed only when at least one row is
                // selected; getSelectedIndex returns -1 when none is.
                if (_regWHEnvironList.getSelectedIndex() > -1)
                    _buildPMRButton.setEnabled(true);
                else _buildPMRButton.setEnabled(false);                
                // The mode is set after the button state; BuildPMR reads it only when a build
                // starts.
                if (e.getSource() == _selectUpdatePMR)
                    _buildMode = "SELECTEDUPDATE";
                else if(e.getSource() == _selectNewPMR)
                    _buildMode = "SELECTEDCREATE";
            }
        }
    }
}
