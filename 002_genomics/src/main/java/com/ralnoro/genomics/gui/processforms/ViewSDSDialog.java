/*
 * Builds an internal-frame parameter form from a parsed SDS dialog description and turns the
 * user's entries into Argument arrays, either to save as a setting (Save) or to submit the process
 * (Submit). The constructor lays out one FormInputPanel per Input, either flat in a GridBag column
 * or grouped into bordered panels and tabs. Each panel is registered in formelements under its
 * upper-cased name, and the dependency and exclusion tables are filled at the same time. Those
 * tables later drive checkForUpdates, which tells dependent panels to refresh when a parameter
 * changes. onExtra runs required, missing-file and single-quote checks and an access check before
 * any submission, then stores warehouse choices in the user preferences.
 */
package com.ralnoro.genomics.gui.processforms;

import com.ralnoro.genomics.GenomicsServerInterface;
import com.ralnoro.genomics.analysis.AnalysisConsts;
import com.ralnoro.genomics.analysis.Argument;
import com.ralnoro.genomics.analysis.Input;
import com.ralnoro.genomics.analysis.ItemID;
import com.ralnoro.genomics.analysis.Parameter;
import com.ralnoro.genomics.analysis.ProcessInterface;
import com.ralnoro.genomics.analysis.ProcessManagerInterface;
import com.ralnoro.genomics.analysis.ProcessSettingInterface;
import com.ralnoro.genomics.analysis.RepositoryID;
import com.ralnoro.genomics.analysis.SDSDialog;
import com.ralnoro.genomics.analysis.SDSPanel;
import com.ralnoro.genomics.analysis.SDSTabbedPane;
import com.ralnoro.genomics.connect.CommandProcessorInterface;
import com.ralnoro.genomics.framework.exception.NoSuchObjectExistsException;
import com.ralnoro.genomics.gui.analysis.CodeSubmitter;
import com.ralnoro.genomics.gui.analysis.EditCopySaveSettings;
import com.ralnoro.genomics.gui.app.GenomicsApp;
import com.ralnoro.genomics.gui.framework.GInternalFrame;
import com.ralnoro.genomics.gui.framework.ServerExceptionHandler;
import com.ralnoro.genomics.gui.framework.TreeNodes;
import com.ralnoro.genomics.preferences.Preference;
import com.ralnoro.genomics.preferences.PreferencesManagerInterface;
import com.ralnoro.genomics.preferences.ProcessWarehouseSetting;
import com.ralnoro.genomics.preferences.UserPreferences;
import com.ralnoro.genomics.util.FileHandler;
import com.ralnoro.iom.SAS.IWorkspace;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.io.File;
import java.rmi.RemoteException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.border.Border;
import javax.swing.event.InternalFrameEvent;

/**
 * PROCESS_TYPE_AP, used to tell the AP and IE variants apart, comes from the implemented
 * AnalysisConsts interface.
 */
public class ViewSDSDialog extends GInternalFrame
       implements AnalysisConsts
{

  private JPanel _topPanel = null;
  private JPanel _extPanel = null; 
  /**
   * Maps an upper-cased input name to its FormInputPanel, so every name lookup in this class is
   * case-insensitive as long as the caller upper-cases too.
   */
  private HashMap formelements = new HashMap();
  private JScrollPane _scrollPane = null;
  private JTabbedPane _tabbedPane = null;
  private int counter = 0;
  /**
   * Next free GridBag row in _topPanel; it starts at 3 because rows 0, 1 and 2 hold the
   * description label, the description area and the spacer.
   */
  private int formInputPanels = 3;
  /**
   * Lower bounds for the SDS-supplied size; together with the two fields below, the dialog starts
   * at these values when the SDS file gives no size.
   */
  private int minimumWidth = 350;
  private int minimumHeight = 400;
  private int dialogwidth = 350;
  private int dialogheight = 400;
  private GenomicsApp _genomicsApp = null;
  private GridBagLayout gblTop = new GridBagLayout();
  private Parameter[] _params = null;
  private SDSDialog _sdsDialog = null;
  private ProcessInterface _pi = null;
  private TreeNodes _currentNode = null;
  private APIEUploadObjectPanel _uploadPanel = null;
  /**
   * True for analytical processes; it chooses help pages, description labels, preference groups
   * and which of __Warehouse or __DataRepositoryFolder carries the repository value.
   */
  private boolean _isAP = true;
  /**
   * Obtained lazily by getIWorkspace and destroyed in internalFrameClosed, so one command
   * processor lives at most as long as this frame.
   */
  private CommandProcessorInterface _cmdProc = null;
  private ProcessManagerInterface _processMgrInterface = null;
  /**
   * Maps a parameter name, as written in other inputs' dependency lists with any #value= or #eval
   * suffix removed, to the names of the inputs that depend on it; keys keep their original case.
   */
  private HashMap dependencyTable = new HashMap();
  /**
   * Maps a parameter name from an exclude list to the names of the inputs that list it, so a
   * change to that parameter can be pushed to them.
   */
  private HashMap exclusionTable = new HashMap();
  private GenomicsServerInterface _genomicsServer = null;
  private ProcessSettingInterface _settingInterface = null;
  public static final int SERVER_SIDE =   1;
  private WarehouseParameterSettings _whParamSettings = null;
  /**
   * Set when the SDS layout is "tabbedpane"; it decides whether the upload panel becomes its own
   * tab or a row under the inputs.
   */
  boolean hasTabbedPane = false;

  /**
   * Throws if the SDS width or height is not an integer, since Integer.parseInt is not guarded; no
   * partially built frame is returned in that case.
   */
  public ViewSDSDialog(GenomicsApp genomicsApp, SDSDialog sdsdialog, Parameter[] params, ProcessInterface pi, TreeNodes curNode, ProcessSettingInterface settingInterface, WarehouseParameterSettings whparamSettings)
      throws Exception
  {
    super(RB.getStringResource("ParameterDialog.txt"), true, true, true, false, true,  "");          
    _genomicsApp = genomicsApp;
    _genomicsServer = _genomicsApp.getGenomicsServer();
    _params = params;
    _settingInterface = settingInterface;
    _sdsDialog = sdsdialog;
    _pi = pi;
    _currentNode = curNode;
    _whParamSettings = whparamSettings;
    _processMgrInterface = _genomicsApp.getProcessManagerInterface();
    String title = "";

    // _isAP stays true only for PROCESS_TYPE_AP. All other types use the ieparameters help.
    if ( _pi.getType() != PROCESS_TYPE_AP )
    {
      _isAP = false;
      setHelpName("window_ieparameters");
    }
    
    if ( _isAP )
    {
      setHelpName("window_apparameters");
    }    
    
    // MessageFormat with "{0}{1}" just concatenates the resource prefix and the process name.
    Object[] titleArgs = { RB.getStringResource("paramDefn.title.txt"), _pi.getName() };
    title = MessageFormat.format("{0}{1}", titleArgs);
    // The upload panel is created before the layout so that addWarehouseParmsPanel and all later
    // validation share this single instance.
    _uploadPanel = new APIEUploadObjectPanel(_genomicsApp, _isAP);    
    setTitle(title);

    // Calculate dialog width and height from the SDS file
    if ( (_sdsDialog.getWidth() != null) && (_sdsDialog.getHeight() != null) )
    {
      // Each dimension is clamped from below only: an SDS width of "200" becomes 350, while "500"
      // stays 500. Both attributes must be present or neither is used.
      dialogwidth = Integer.parseInt(_sdsDialog.getWidth());
      if ( dialogwidth < minimumWidth )
        dialogwidth = minimumWidth;
      dialogheight = Integer.parseInt(_sdsDialog.getHeight());
      if ( dialogheight < minimumHeight )
        dialogheight = minimumHeight;
    }

    // Rename OK button to Save, the extra button to Submit and CANCEL button to Close
    getOKButton().setText(RB.getStringResource("Common.Save.txt"));
    getExtraButton().setText(RB.getStringResource("Common.Submit.txt"));
    getCancelButton().setText(RB.getStringResource("Common.Close.txt"));
    // The IE label replaces the AP label when the process is not an AP, mirroring the help-name
    // choice above.
    String descriptionLabel = RB.getStringResource("APDesc.txt");
    if ( !_isAP )
    {
      descriptionLabel = RB.getStringResource("IEDesc.txt");
    }
    JLabel label = new JLabel(descriptionLabel);
    String apDesc = "";
    if ( _sdsDialog.getDescription() != null )
    {
      // Every line of the SDS description is trimmed and re-joined with a trailing newline, so "
      // a \n  b" becomes "a\nb\n"; without an SDS description the process's own description is
      // shown as is.
      apDesc = _sdsDialog.getDescription().trim();
      String []splits = apDesc.split("\n");
      apDesc = "";
      for ( int i=0; i < splits.length; i++ )
      {
        Object[] formatArgs = { apDesc, splits[i].trim(), "\n" };
        apDesc = MessageFormat.format("{0}{1}{2}", formatArgs);
      }
    }
    else
    {
      apDesc = _pi.getDescription();
    }

    Border blackline = BorderFactory.createLineBorder(Color.black);
    JTextArea descriptionArea = new JTextArea(apDesc);
    descriptionArea.setRows(6);
    descriptionArea.setEditable(false);
    JScrollPane descriptionAreaSP = new JScrollPane(descriptionArea);
    // The description box is 45 pixels narrower than the dialog, e.g. 305 for the minimum width of
    // 350, leaving room for insets and the always-present vertical scroll bar.
    descriptionAreaSP.setPreferredSize(new Dimension(dialogwidth - 45, 100));
    descriptionAreaSP.setMinimumSize(new Dimension(dialogwidth - 45, 100));
    descriptionAreaSP.setBorder(blackline);
    _topPanel = new JPanel();
    _scrollPane = new JScrollPane(_topPanel);
    _scrollPane.setPreferredSize(new Dimension(dialogwidth, dialogheight));
    // The vertical bar is forced on so the visible width does not change when the form grows past
    // the dialog height.
    _scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);    
    _tabbedPane = new JTabbedPane();
    // The frame's main panel is reused as the outer container; the scroll pane holding _topPanel
    // is added to it only after all inputs exist.
    _extPanel = getMainPanel();            
    GridBagLayout gblExt = new GridBagLayout();

    _topPanel.setLayout(gblTop);
    _extPanel.setLayout(gblExt);
    
    GridBagConstraints gbc = new GridBagConstraints();
    gbc.gridx = 0;
    gbc.gridy = 0;
    gbc.anchor = GridBagConstraints.NORTHWEST;
    gbc.insets = new Insets(12, 12, 0, 0);    
    gblTop.setConstraints(label, gbc);
    _topPanel.add(label);
	  
    gbc = new GridBagConstraints();
    gbc.gridx = 0;
    gbc.gridy = 1;
    gbc.anchor = GridBagConstraints.NORTHWEST;
    gbc.insets = new Insets(0, 12, 0, 0);
    gblTop.setConstraints(descriptionAreaSP, gbc);
    _topPanel.add(descriptionAreaSP);
 
    // Row 2 is an empty strip 10 pixels high that separates the description from the first input
    // row.
    JPanel spacerpanel = new JPanel();
    spacerpanel.setPreferredSize(new Dimension(dialogwidth - 50, 10));    
    gbc = new GridBagConstraints();
    gbc.gridx = 0;
    gbc.gridy = 2;
    gblTop.setConstraints(spacerpanel, gbc);
    _topPanel.add(spacerpanel);
    // The scan runs before the layout choice, because a flagged dialog has its panel and tab
    // contents flattened into plain rows in both branches below.
    boolean sdsdialogproblems = scanSDSDialogForLayoutProblems(_sdsDialog);

    // A missing layout attribute falls back to the box layout, which reads getChildren(); only
    // "tabbedpane" (any case) reads getPanels() instead.
    String sdslayout = "boxlayout";
    if ( _sdsDialog.getLayout() != null )
    {
      sdslayout = _sdsDialog.getLayout();
    }    
    if ( sdslayout.equalsIgnoreCase("tabbedpane") )
    {
      hasTabbedPane = true;
      Vector panelList = _sdsDialog.getPanels();
      Iterator panelIter = panelList.iterator();
      while (panelIter.hasNext())
      {
        // Each entry of getPanels() is either added directly, or treated as a tab or bordered
        // group; entries of any other type are ignored here.
        Object panelObject = panelIter.next();
        if (panelObject instanceof Input)
        {
          Input input = (Input) panelObject;
          addInputToMainPanel(input);
        }
        else if (panelObject instanceof SDSTabbedPane)
        {
           SDSTabbedPane sdstabpane = (SDSTabbedPane) panelObject;
           // With structural problems, only the Input children of the tab are kept and placed as
           // ordinary rows, so no tab is created for it.
           if ( sdsdialogproblems )
           {
              Vector tabbedinlist = sdstabpane.getChildren();
              Iterator tabbediniter = tabbedinlist.iterator();
              
              while (tabbediniter.hasNext()) {
                 
                 Object inobject = tabbediniter.next();
                 if (inobject instanceof Input)
                 {
                   Input input = (Input) inobject;
                   addInputToMainPanel(input);
                 }
              }
           }
           else
           {
             addSDSTabbedPane(sdstabpane);
           }
         }
         else if (panelObject instanceof SDSPanel)
         {
           SDSPanel sdspanel = (SDSPanel) panelObject;
           // As with tabs, a flagged dialog drops the border grouping and keeps just the Input
           // children as rows.
           if ( sdsdialogproblems )
           {
              // should only be Inputs in a panel list not Parm Tables
              Vector panellist = sdspanel.getChildren();
              Iterator paneliter = panellist.iterator();
              
              while (paneliter.hasNext()) {
                 
                 Object inObject = paneliter.next();
                 if (inObject instanceof Input)
                 {
                   Input input = (Input) inObject;
                   addInputToMainPanel(input);
                 }
              }
           }
           else
           {
             addSDSPanel(sdspanel);
           }
         }
    
         counter++;
      }
   
	  // The JTabbedPane goes in row 3 of the top panel, with 12-pixel side and bottom insets.
	  gbc = new GridBagConstraints();
	  gbc.gridx = 0;
	  gbc.gridy = 3;
	  gbc.insets = new Insets(0, 12, 12, 12);
	  gbc.anchor = GridBagConstraints.NORTHWEST;
	  gblTop.setConstraints(_tabbedPane, gbc);
	  _topPanel.add(_tabbedPane);	  

      // The filler reuses the tabbed pane's constraints but takes all spare weight in both
      // directions, which pins the real content to the top-left corner when the frame is larger
      // than needed.
      JPanel fillerPanel = new JPanel();
      fillerPanel.setPreferredSize(new Dimension(1, 1));
      gbc.weightx = 1;
      gbc.weighty = 1;
      gbc.fill = GridBagConstraints.BOTH;
      gbc.anchor = GridBagConstraints.NORTHWEST;
      gblTop.setConstraints(fillerPanel, gbc);
      _topPanel.add(fillerPanel);
    }
    else
    {
      // The box layout path walks getChildren() with the same three cases as the tabbed branch.
      Vector inputlist = _sdsDialog.getChildren();
      Iterator inputIter = inputlist.iterator();
      while (inputIter.hasNext())
      {
        Object inputObject = inputIter.next();
        if (inputObject instanceof Input)
        {
          Input input = (Input) inputObject;
          addInputToMainPanel(input);
        }
        else if (inputObject instanceof SDSTabbedPane)
        {
           SDSTabbedPane sdstabpane = (SDSTabbedPane) inputObject;
           if ( sdsdialogproblems )
           {
              Vector tabbedinlist = sdstabpane.getChildren();
              Iterator tabbediniter = tabbedinlist.iterator();
              
              while (tabbediniter.hasNext()) {
                 
                 Object inobject = tabbediniter.next();
                 if (inobject instanceof Input)
                 {
                   Input input = (Input) inobject;
                   addInputToMainPanel(input);
                 }
              }
           }
           else
           {
             addSDSTabbedPane(sdstabpane);
           }
         }        
        else if (inputObject instanceof SDSPanel)
        {
           SDSPanel sdspanel = (SDSPanel) inputObject;
           if ( sdsdialogproblems )
           {
              // should only be Inputs in a panel list not Parm Tables
              Vector panellist = sdspanel.getChildren();
              Iterator paneliter = panellist.iterator();
              
              while (paneliter.hasNext()) {
                 
                 Object inObject = paneliter.next();
                 if (inObject instanceof Input)
                 {
                   Input input = (Input) inObject;
                   addInputToMainPanel(input);
                 }
              }
           }
           else
           {
             addSDSPanel(sdspanel);
           }
        }
        
        counter++;
      }
      
    } 
    // Add warehouse parm options panel here
    addWarehouseParmsPanel(hasTabbedPane);
    
    // Add panel to Dialog
    gbc = new GridBagConstraints();
    gblExt.setConstraints(_scrollPane, gbc);
    _extPanel.add(_scrollPane);

    // The width is fixed at 20 pixels less than the dialog while the computed height is kept, e.g.
    // 330 for a 350-wide dialog, so the content fits beside the vertical scroll bar.
    Dimension currentTopDim = _topPanel.getPreferredSize();
    Double height = new Double(currentTopDim.getHeight());
    _topPanel.setPreferredSize(new Dimension(dialogwidth - 20, height.intValue()));
    
    // pack() must run before the dependency pass below, because the panels' checkForUpdates calls
    // may rely on laid-out components.
    pack();
    
    // Now you need to force an action performed on each dependent field so the value relevance information can be set    
    Set keys = dependencyTable.keySet();
    // Every input named as a dependent is asked once to refresh using its own trimmed name. The
    // lookup assumes that input exists in formelements, since get() is used here without a
    // containsKey check.
    Iterator keyiter = keys.iterator();
    String parmname;
    while ( keyiter.hasNext() )
    {
      parmname = (String) keyiter.next();
      if ( dependencyTable.containsKey(parmname) )
      {
        Vector dependencyVector = (Vector) dependencyTable.get(parmname);
        for ( int i = 0; i < dependencyVector.size(); i++ )
        {
          String dep = (String) dependencyVector.get(i);
          FormInputPanel fip = (FormInputPanel) formelements.get(dep.toUpperCase());
          fip.checkForUpdates(dep.trim());
        }
      } 
    }
    
	// The second pass clears the updating flag only after every dependent has been refreshed, so
	// the refreshes in the first pass do not trigger each other.
	keys = dependencyTable.keySet();
    keyiter = keys.iterator();
    while ( keyiter.hasNext() )
    {
      parmname = (String) keyiter.next();
      if ( dependencyTable.containsKey(parmname) )
      {
        Vector dependencyVector = (Vector) dependencyTable.get(parmname);
        for ( int i = 0; i < dependencyVector.size(); i++ )
        {
          String dep = (String) dependencyVector.get(i);
          if ( formelements.containsKey(dep.toUpperCase()) )
          {
             FormInputPanel fip = (FormInputPanel) formelements.get(dep.toUpperCase());
             fip.setIsUpdating(false);
          }
        }
      } 
    }    

	  // With no parameter array both Save and Submit are disabled, which keeps onOK, onExtra and
	  // areThereAnyMissingFiles from ever indexing a null _params.
	  if ( _params == null )
	  {
	    getOKButton().setEnabled(false);
	    getExtraButton().setEnabled(false);
	  }
	  
    // Each new dialog is offset by 10 pixels per already open frame, e.g. the fourth frame (count
    // 3) opens at (30, 30), and the shared count is then advanced.
    int openFrameCount = _genomicsApp.getOpenFrameCount();
    setLocation(10 * openFrameCount, 10 * openFrameCount);
    _genomicsApp.setOpenFrameCount();
  }

  /**
   * Puts one SDS panel's Inputs in a vertical box with a black border as a single row of
   * _topPanel; non-Input children are skipped.
   */
  private void addSDSPanel(SDSPanel sdspanel)
  {
    JPanel sdsPanel = new JPanel();
    sdsPanel.setLayout(new BoxLayout(sdsPanel, BoxLayout.Y_AXIS));   

    Vector panellist = sdspanel.getChildren();
    Iterator paneliter = panellist.iterator();
    
    while (paneliter.hasNext()) {   
      Object inputObject = paneliter.next();
      if (inputObject instanceof Input)
      {
        Input input = (Input) inputObject;
        FormInputPanel fip = new FormInputPanel(this, input);
        sdsPanel.add(fip);
        // Registration and table entries happen per input exactly as in addInputToMainPanel, so
        // grouped and ungrouped inputs behave the same for lookups and dependencies.
        formelements.put(input.getName().toUpperCase(), fip);
        // Now add to Dependency and Exclusion tables
        addInputToDepencyandExclusionTables(input);
      }
    }
    
    // Give the panel a border.
    sdsPanel.setBorder(BorderFactory.createLineBorder(Color.black));    

    GridBagConstraints gbc = new GridBagConstraints();
    gbc.gridx = 0;
    gbc.gridy = formInputPanels;
    gbc.anchor = GridBagConstraints.NORTHWEST;
    gbc.insets = new Insets(1, 12, 0, 0);
    gblTop.setConstraints(sdsPanel, gbc);
    _topPanel.add(sdsPanel);
    // The whole bordered group takes one GridBag row, so only one row index is consumed no matter
    // how many inputs it holds.
    formInputPanels++;
  }

  /**
   * Fills dependencyTable and exclusionTable from one input's comma-separated lists. Both
   * getDependency() and getExclude() must be non-null, as they are used directly. An empty
   * dependency list skips the first part, and an empty exclude list ends the method.
   */
  private void addInputToDepencyandExclusionTables(Input input)
  {
     String dependencies = input.getDependency().trim();
     if ( !(dependencies.equals("")) )
     {
       // multiple and single dependencies for each input
       String [] splitDependencies = dependencies.split(",");
       for ( int i = 0; i < splitDependencies.length; i++ )
       {
         // The split is on raw commas, so a literal comma inside one dependency must be written as
         // _comma_; it is restored only after splitting.
         String dependency = splitDependencies[i].replaceAll("_comma_", ",");
         dependency = dependency.trim();
         // A condition suffix is cut off so the key is the bare parameter name. For example, input
         // B with dependency "A#value=yes, C" yields A→[B] and C→[B]. A #value= suffix takes
         // precedence when both markers appear.
         if ( dependency.indexOf("#value=") != -1 )
         {
           int firstChar = dependency.indexOf("#value=");
           dependency = dependency.substring(0, firstChar);           
         }
         else if ( dependency.indexOf("#eval") != -1 )
         {
           int firstChar = dependency.indexOf("#eval");
           dependency = dependency.substring(0, firstChar);           
         }

         String inputname = input.getName().trim();

         // Duplicate registrations are ignored, so an input listed twice under the same parameter
         // is still refreshed once per pass.
         if ( dependencyTable.containsKey(dependency) )
         {
           Vector dependencyVector = (Vector) dependencyTable.get(dependency);
           if ( !dependencyVector.contains(inputname) )
           {
             dependencyVector.add(inputname);
           }
         }
         else
         {
           Vector dependencyVector = new Vector();
           dependencyVector.add(input.getName().trim());
           dependencyTable.put(dependency, dependencyVector);
         }
       }
     }
     
     if ( input.getExclude().equals("") )
     {
       return; 
     }
     
     // exclusion
     String [] splitExclusions = input.getExclude().split(",");
     for ( int i = 0; i < splitExclusions.length; i++ )
     {
       String exclude = splitExclusions[i];
       exclude = exclude.trim();
       String inputname = input.getName();

       if ( exclusionTable.containsKey(exclude) )
       {
         Vector excludeVector = (Vector) exclusionTable.get(exclude);
         if ( !excludeVector.contains(inputname) )
         {
           excludeVector.add(inputname);
         }
       }
       else
       {
         Vector excludeVector = new Vector();
         excludeVector.add(inputname);
         exclusionTable.put(exclude, excludeVector);
       }
     } 
  }

  /**
   * Builds one tab from an SDS tabbed pane: Inputs are stacked in a GridBag column inside the tab
   * and registered like any other input, and non-Inputs are dropped.
   */
  private void addSDSTabbedPane(SDSTabbedPane sdsTabbedPane)
  {
	  JPanel sdsTabbedPanel = new JPanel();
	  GridBagLayout gbl = new GridBagLayout();
	  sdsTabbedPanel.setLayout(gbl);	  
	  
	  GridBagConstraints gbc = new GridBagConstraints();
	  int numInputs = 0;
	  Vector tabbedinlist = sdsTabbedPane.getChildren();
	  Iterator tabbediniter = tabbedinlist.iterator();
      while (tabbediniter.hasNext())
      {
        
        Object inputObject = tabbediniter.next();
        if (inputObject instanceof Input)
        {
          Input input = (Input) inputObject;
          FormInputPanel fip = new FormInputPanel(this, input);
          gbc.gridx = 0;
          gbc.gridy = numInputs;
          gbl.setConstraints(fip, gbc);
          sdsTabbedPanel.add(fip);  
          formelements.put(input.getName().toUpperCase(), fip);
	  
	  		  // Now add to Dependency and Exclusion tables
		      addInputToDepencyandExclusionTables(input);
		      
	  		  // numInputs counts only placed Inputs, so the filler always lands in the row right
	  		  // after the last input.
	  		  numInputs++;
        }
      }
      
	  
	  // now add to tabbed pane
	  // make formInputPanels bigger
      JPanel fillerPanel = new JPanel();
      // The filler is 55 pixels narrower than the dialog, e.g. 295 at width 350. With full weight
      // it both widens the tab and pushes the inputs to its top-left.
      fillerPanel.setPreferredSize(new Dimension(dialogwidth - 55, 1));      
	  gbc.gridx = 0;
	  gbc.gridy = numInputs;
	  gbc.weightx = 1;  // try to get parms in north west
	  gbc.weighty = 1;  // try to get parms in north west
	  gbc.fill = GridBagConstraints.BOTH;
	  gbc.anchor = GridBagConstraints.NORTHWEST;

      gbl.setConstraints(fillerPanel, gbc);
      sdsTabbedPanel.add(fillerPanel);      
      
      // Tabs appear in the order this method is called, which is the order of the SDS entries; the
      // tab-selection loops in the validation methods depend on that order.
      _tabbedPane.addTab(sdsTabbedPane.getName(), sdsTabbedPanel);

  }
  
  /**
   * Places a single input as the next ungrouped row of _topPanel, registers it under its
   * upper-cased name and records its dependencies and exclusions.
   */
  private void addInputToMainPanel(Input input)
  {
	    FormInputPanel fip = new FormInputPanel(this, input);
	    GridBagConstraints gbc = new GridBagConstraints();
	    gbc.gridx = 0;
	    gbc.gridy = formInputPanels;
	    gbc.anchor = GridBagConstraints.NORTHWEST;
	    gbc.insets = new Insets(1, 12, 0, 0);    
	    gblTop.setConstraints(fip, gbc);
	    _topPanel.add(fip);
	    formInputPanels++;
        formelements.put(input.getName().toUpperCase(), fip);
        
        // Now add to Dependency and Exclusion tables
        addInputToDepencyandExclusionTables(input);
  }

  /*
   returns true if problems are found with the structure of the dialog file
  */

  private boolean scanSDSDialogForLayoutProblems(SDSDialog sdsdialog)
  {
     
     // Combines getChildren() and getPanels(), records which element kinds occur, and reports true
     // for any unknown kind or any incompatible mix.
     boolean problems = false;     
     boolean gotInput = false;
     boolean gotSDSPanel = false;
     boolean gotSDSTabbedPane = false;
     boolean layoutIsTabbedPane = false;
     boolean layoutIsBoxLayout = false;
     
     Vector checkDialog = sdsdialog.getChildren();
     Vector panels = sdsdialog.getPanels();
     String sdslayout = sdsdialog.getLayout();
     
     if ( sdslayout != null )
     {
       // Only the literal "sdstabbedpane" or "boxlayout" (any case) sets a layout flag here; any
       // other value, or a null layout, leaves both flags false.
       if ( sdslayout.equalsIgnoreCase("sdstabbedpane") )
         layoutIsTabbedPane = true;
       else if ( sdslayout.equalsIgnoreCase("boxlayout") )
         layoutIsBoxLayout = true;
     }

     // Null or empty lists are skipped, so a dialog with no children and no panels reports no
     // problems.
     if (checkDialog != null && checkDialog.size() > 0 )
     {
       Iterator checkIter = checkDialog.iterator();
       while (checkIter.hasNext())
       {
         
         Object checkDialogObject = checkIter.next();
         if ( checkDialogObject instanceof Input)
         {
           gotInput = true;                       
         }
         else if ( checkDialogObject instanceof SDSTabbedPane)
         {
           gotSDSTabbedPane = true;           
         }
         else if ( checkDialogObject instanceof SDSPanel)
         {
           gotSDSPanel = true;
         }
         else
         {
           problems = true;           
         }
         
       }
     }
     
     if (panels != null && panels.size() > 0 )
     {
       Iterator panelIter = panels.iterator();
       while (panelIter.hasNext())
       {
         
         Object panelsObject = panelIter.next();
         if ( panelsObject instanceof Input)
         {
           gotInput = true;
         }
         else if ( panelsObject instanceof SDSTabbedPane)
         {
           gotSDSTabbedPane = true;          
         }
         else if ( panelsObject instanceof SDSPanel)
         {
           gotSDSPanel = true;
         }
         else
         {
           // some other object type we cannot handle
           problems = true;           
         }
         
       }     
       
     }

     // Any two different kinds together are a problem, e.g. [Input, SDSPanel]. So are Inputs or
     // panels under the sdstabbedpane layout, and tabbed panes under boxlayout. A dialog made only
     // of SDSTabbedPanes with no layout flag passes.
     if ( gotInput && gotSDSPanel )
     		problems = true;
     else if ( gotInput && gotSDSTabbedPane )
     		problems = true;     		
     else if ( gotSDSPanel && gotSDSTabbedPane )
     		problems = true;
     else if ( (gotInput || gotSDSPanel) && layoutIsTabbedPane )
     		problems = true;     
     else if ( gotSDSTabbedPane && layoutIsBoxLayout )
     		problems = true;     

     return problems;
  }


  /**
   * Saves the current entries as a setting without validating them; disabled components are read
   * like enabled ones, unlike in onExtra.
   */
  protected void onOK()
  {
    // Get all of the Arguments with their values and save as a setting   
    Argument[] args = new Argument[_params.length];
    for (int d = 0; d < _params.length; d++ )
    {
      String parmname = _params[d].getName();
      // Parameters are matched to form inputs by upper-cased name; a parameter that has no input
      // and none of the special names below leaves its slot in args null.
      if ( formelements.containsKey(parmname.toUpperCase()) )
	  {
      FormInputPanel fip = (FormInputPanel) formelements.get(parmname.toUpperCase());
	  SDSComponent sdscomp = fip.getSdsComp();
	    // For file and dataset fields a selected repository item ID is stored in preference to the
	    // typed text, and the value relevance travels with the argument.
	    if ( (sdscomp instanceof SDSFileTF) )
	    {
          SDSFileTF sf = (SDSFileTF) sdscomp;
          Object value = sf.getItemID();
          if ( value == null )
          {
            value = sf.getValue();
          }
          args[d] = new Argument(_params[d], value);
	      args[d].setValueRelevance(sf.getValueRelevance());	      
        }
        else if ( (sdscomp instanceof SDSDatasetTF) )
        {
          SDSDatasetTF sd = (SDSDatasetTF) sdscomp;
          Object value = sd.getItemID();
          if ( value == null )
          {
            value = sd.getValue();
          }
          args[d] = new Argument(_params[d], value);
          args[d].setValueRelevance(sd.getValueRelevance());
        }
        else if ( (sdscomp instanceof SDSPathTF) )
        {
          SDSPathTF sd = (SDSPathTF) sdscomp;
          Object value = sd.getValue();
          args[d] = new Argument(_params[d], value);
          args[d].setValueRelevance(sd.getValueRelevance());
        }
        else
        {
          // Any other component type contributes only getValue(), with no value relevance set.
          Object value = sdscomp.getValue();
          args[d] = new Argument(_params[d], value);
        }
      }
      else if ( parmname.equals("__Contact") || parmname.equals("__Warehouse") || parmname.equals("__DataRepositoryFolder") || parmname.equals("__PhysicalLibrary") )
      {
        if ( _uploadPanel.getHasValues() )
        {
          ItemID itemID = new ItemID(_uploadPanel.getCurrentNode());
          ItemID tmp = itemID;
          if ( parmname.equals("__Contact") )
          {
            args[d] = new Argument(_params[d], _uploadPanel.getContactName() );
          }
		  else if ( parmname.equals("__Warehouse") )
          {
            // The repository location is stored as an ItemID under __Warehouse for IE processes
            // and under __DataRepositoryFolder for APs; the other of the pair gets an empty
            // string.
            if ( !_isAP )
            {
              args[d] = new Argument(_params[d], itemID);
            }
            else
            {
              args[d] = new Argument(_params[d], "");
            }
          }
		  else if ( parmname.equals("__DataRepositoryFolder") )
          {
            if ( _isAP )
            {
             args[d] = new Argument(_params[d], itemID);
            }
            else
            {
              args[d] = new Argument(_params[d], "");
            }
          }
          else if ( parmname.equals("__PhysicalLibrary") )
          {
              args[d] = new Argument(_params[d], _uploadPanel.getLibraryName());
          }       
        }
        else
        {
          args[d] = new Argument(_params[d], "");        
        }
      }
      else if ( parmname.equals("SDS_Create_Anno"))
      {
        args[d] = new Argument(_params[d], "");
      }
    }
    
    String helpName = "window_iesettingssave";
    if ( _isAP )
    {
      helpName = "window_apsettingssave";
    }
       
    // The save is handed to a separate internal frame added to the desktop; this dialog stays
    // open. The 0 argument is passed through unchanged to EditCopySaveSettings.
    EditCopySaveSettings saveSettings = new EditCopySaveSettings(RB.getStringResource("settingManager.SaveSetting.txt"), _genomicsApp, _isAP, _currentNode, 0, _settingInterface, args, _genomicsApp.getUserID(), helpName);
    _genomicsApp.getDesktopPane().add(saveSettings);
    saveSettings.setVisible(true);
  }
 
  /**
   * Returns the names of enabled, required inputs that are still empty and asks each one to take
   * focus. Because formelements is a HashMap, the names are in hash order, not form order.
   */
  public Vector areThereMissingRequireds()
  {
    Vector allFormElements = new Vector(formelements.values());
    Vector missingInputNames = new Vector();
    
    for ( int i = 0; i < allFormElements.size(); i++)
    {
      FormInputPanel fip = (FormInputPanel) allFormElements.get(i);
	  SDSComponent sdscomp = fip.getSdsComp();
	  // Disabled inputs are never reported, even if marked required, so dependency rules that
	  // disable a field also lift its requirement.
	  if ( !sdscomp.getDisabled() && sdscomp.getRequired() )
	  {
        // A file or dataset field counts as filled if it has an item ID, or else non-blank text; "
        // " with no item ID is reported as missing.
        if ( sdscomp instanceof SDSFileTF)
        {
          SDSFileTF sf = (SDSFileTF) sdscomp;
          Object value = sf.getItemID();
          if ( value == null )
          {
            String strvalue = sf.getValue();
            if ( strvalue.trim().equals("") )
            {
              missingInputNames.add(sdscomp.getName());
              sf.requestInFocus(true);
            }
          }
        }
        else if ( sdscomp instanceof SDSDatasetTF)
        {
           SDSDatasetTF sd = (SDSDatasetTF) sdscomp;
           Object value = sd.getItemID();
           if ( value == null )
           {
          String strvalue = sd.getValue();
          if ( strvalue.trim().equals("") )
          {
            missingInputNames.add(sdscomp.getName());
            sd.requestInFocus(true);
          }
        }
        }
        else if ( sdscomp instanceof SDSPathTF)
        {
          SDSPathTF sd = (SDSPathTF) sdscomp;
          String strvalue = sd.getValue();
          if ( strvalue.trim().equals("") )
          {
            missingInputNames.add(sdscomp.getName());
            sd.requestInFocus(true);
          }          
        }
        else if ( sdscomp instanceof SDSCheckBox)
        {
           SDSCheckBox sd = (SDSCheckBox) sdscomp;
          String strvalue = sd.getValue();
          if ( strvalue.trim().equals("") )
          {
            missingInputNames.add(sdscomp.getName());
            sd.requestInFocus(true);
          }
        }
        else if ( sdscomp instanceof SDSComboBox)
        {
           SDSComboBox sd = (SDSComboBox) sdscomp;
          String strvalue = sd.getValue();
          if ( strvalue.trim().equals("") )
          {
            missingInputNames.add(sdscomp.getName());
            sd.requestInFocus(true);
          }
        }
        else if ( sdscomp instanceof SDSJList)
        {
           SDSJList sd = (SDSJList) sdscomp;
          String strvalue = sd.getValue();
          if ( strvalue.trim().equals("") )
          {
            missingInputNames.add(sdscomp.getName());
            sd.requestInFocus(true);
          }
        }
        else if ( sdscomp instanceof SDSRadioButtons)
        {
           SDSRadioButtons sd = (SDSRadioButtons) sdscomp;
          String strvalue = sd.getValue();
          if ( strvalue.trim().equals("") )
          {
            missingInputNames.add(sdscomp.getName());
            sd.requestInFocus(true);
          }
        }
        else if ( sdscomp instanceof SDSSASVarSortList2)
        {
           SDSSASVarSortList2 sd = (SDSSASVarSortList2) sdscomp;
          String strvalue = sd.getValue();
          if ( strvalue.trim().equals("") )
          {
            missingInputNames.add(sdscomp.getName());
            sd.requestInFocus(true);
          }
        }                
        else if ( sdscomp instanceof SDSSASVarMergeList1)
        {
           SDSSASVarMergeList1 sd = (SDSSASVarMergeList1) sdscomp;
          String strvalue = sd.getValue();
          if ( strvalue.trim().equals("") )
          {
            missingInputNames.add(sdscomp.getName());
            sd.requestInFocus(true);
          }
        }        
        else if ( sdscomp instanceof SDSSASVarSortList)
        {
           SDSSASVarSortList sd = (SDSSASVarSortList) sdscomp;
          String strvalue = sd.getValue();
          if ( strvalue.trim().equals("") )
          {
            missingInputNames.add(sdscomp.getName());
            sd.requestInFocus(true);
          }
        }        
        else if ( sdscomp instanceof SDSSASVarSortList1)
        {
           SDSSASVarSortList1 sd = (SDSSASVarSortList1) sdscomp;
          String strvalue = sd.getValue();
          if ( strvalue.trim().equals("") )
          {
            missingInputNames.add(sdscomp.getName());
            sd.requestInFocus(true);
          }
        }
        else if ( sdscomp instanceof SDSQueryBuilder)
        {
           SDSQueryBuilder sd = (SDSQueryBuilder) sdscomp;
          String strvalue = sd.getValue();
          if ( strvalue.trim().equals("") )
          {
            missingInputNames.add(sdscomp.getName());
            sd.requestInFocus(true);
          }
        }
        else if ( sdscomp instanceof SDSSlider)
        {
           SDSSlider sd = (SDSSlider) sdscomp;
          String strvalue = sd.getValue();
          if ( strvalue.trim().equals("") )
          {
            missingInputNames.add(sdscomp.getName());
            sd.requestInFocus(true);
          }
        }
        else if ( sdscomp instanceof SDSSpinner)
        {
           SDSSpinner sd = (SDSSpinner) sdscomp;
          String strvalue = sd.getValue();
          if ( strvalue.trim().equals("") )
          {
            missingInputNames.add(sdscomp.getName());
            sd.requestInFocus(true);
          }
        }
        else if ( sdscomp instanceof SDSTextArea)
        {
           SDSTextArea sd = (SDSTextArea) sdscomp;
          String strvalue = sd.getValue();
          if ( strvalue.trim().equals("") )
          {
            missingInputNames.add(sdscomp.getName());
            sd.requestInFocus(true);
          }
        }
        else if ( sdscomp instanceof SDSTextField)
        {
           SDSTextField sd = (SDSTextField) sdscomp;
          String strvalue = sd.getValue();
          if ( strvalue.trim().equals("") )
          {
            missingInputNames.add(sdscomp.getName());
            sd.requestInFocus(true);
          }
        }        
      } 
    }

    // For IE processes the upload location is required too, so "__Warehouse" is reported when the
    // upload panel has no values.
    if ( !_isAP )
    {
      if ( !_uploadPanel.getHasValues() )
      {
        missingInputNames.add("__Warehouse");
      }
    }
    
    if ( missingInputNames.size() > 0 )
    {
         /* set tab focus to the tab where the missing required is located */
        String nameOfMissingRequired = (String) missingInputNames.get(0);
        
        // Finds the first missing name among the Inputs of each SDSTabbedPane entry and selects
        // that tab. tabcounter advances once per getPanels() entry, so the chosen index is the
        // entry's position in that list.
        Vector panelList = _sdsDialog.getPanels();
        Iterator tabbedpaneiter = panelList.iterator();
        int tabcounter = 0;
        boolean missingFound = false;
        while (tabbedpaneiter.hasNext() && !missingFound)
        { 
          Object panelObject = tabbedpaneiter.next();
          if ( panelObject instanceof SDSTabbedPane )
          {
            SDSTabbedPane tabpane = (SDSTabbedPane) panelObject;
            Vector inputchildren = tabpane.getChildren();
            Iterator inputchildreniter = inputchildren.iterator();
            
            while (inputchildreniter.hasNext() && !missingFound) {
               
              Object inObject = inputchildreniter.next();
              if (inObject instanceof Input)
              {
                Input input = (Input) inObject;
                if ( nameOfMissingRequired.equals(input.getName()) )
                {
                  _tabbedPane.setSelectedIndex(tabcounter);
                  missingFound = true;
                }
                  
              }
           }
          }
          
          tabcounter++;
        }  

     
    }
    
    return missingInputNames;
  }

  /**
   * Lists the labels, not names, of enabled inputs whose text contains a single quote, and asks
   * each one to take focus; file and dataset fields with an item ID are skipped.
   */
  public Vector areThereSingleQuotes()
  {
    Vector allFormElements = new Vector(formelements.values());
    Vector badInputNames = new Vector();
    
    for ( int i = 0; i < allFormElements.size(); i++)
    {
      FormInputPanel fip = (FormInputPanel) allFormElements.get(i);
      SDSComponent sdscomp = fip.getSdsComp();
      if ( !sdscomp.getDisabled() )
      {
        Object value;
        if ( sdscomp instanceof SDSFileTF)
        {
           SDSFileTF sf = (SDSFileTF) sdscomp;
           value = sf.getItemID();
           if ( value == null )
           {
             value = sf.getValue(); 
             // The cast assumes getValue() returns a String for these fields, the same type the
             // required check relies on.
             String strValue = (String) value;
             if ( strValue.indexOf("'") > -1 )
             {
               badInputNames.add(sdscomp.getLabel());
               sf.requestInFocus(true);
             }
           }
        }
        else if ( sdscomp instanceof SDSDatasetTF)
        {
          SDSDatasetTF sd = (SDSDatasetTF) sdscomp;
          value = sd.getItemID();
          if ( value == null )
          {
            value = sd.getValue();   
            String strValue = (String) value;
            if ( strValue.indexOf("'") > -1 )
            {
              badInputNames.add(sdscomp.getLabel());
              sd.requestInFocus(true);
            }
          }
        }
        else if ( sdscomp instanceof SDSPathTF)
        {
          SDSPathTF sd = (SDSPathTF) sdscomp;
          value = sd.getValue();          
          String strValue = (String) value;
          if ( strValue.indexOf("'") > -1 )
          {
            badInputNames.add(sdscomp.getLabel());
            sd.requestInFocus(true);
          }
        }
        else if ( sdscomp instanceof SDSCheckBox)
        {
           SDSCheckBox sd = (SDSCheckBox) sdscomp;
          value = sd.getValue();                   
          String strValue = (String) value;
          if ( strValue.indexOf("'") > -1 )
          {
            badInputNames.add(sdscomp.getLabel());
            sd.requestInFocus(true);
          }
        }
        else if ( sdscomp instanceof SDSComboBox)
        {
           SDSComboBox sd = (SDSComboBox) sdscomp;
          value = sd.getValue();                   
          String strValue = (String) value;
          if ( strValue.indexOf("'") > -1 )
          {
            badInputNames.add(sdscomp.getLabel());
            sd.requestInFocus(true);
          }
        }
        else if ( sdscomp instanceof SDSJList)
        {
           SDSJList sd = (SDSJList) sdscomp;
          value = sd.getValue();                   
          String strValue = (String) value;
          if ( strValue.indexOf("'") > -1 )
          {
            badInputNames.add(sdscomp.getLabel());
            sd.requestInFocus(true);
          }
        }
        else if ( sdscomp instanceof SDSRadioButtons)
        {
           SDSRadioButtons sd = (SDSRadioButtons) sdscomp;
          value = sd.getValue();                   
          String strValue = (String) value;
          if ( strValue.indexOf("'") > -1 )
          {
            badInputNames.add(sdscomp.getLabel());
            sd.requestInFocus(true);
          }
        }
        else if ( sdscomp instanceof SDSSASVarSortList2)
        {
           SDSSASVarSortList2 sd = (SDSSASVarSortList2) sdscomp;
          value = sd.getValue();                   
          String strValue = (String) value;
          if ( strValue.indexOf("'") > -1 )
          {
            badInputNames.add(sdscomp.getLabel());
            sd.requestInFocus(true);
          }
        }                
        else if ( sdscomp instanceof SDSSASVarMergeList1)
        {
          SDSSASVarMergeList1 sd = (SDSSASVarMergeList1) sdscomp;
          value = sd.getValue();                   
          String strValue = (String) value;
          if ( strValue.indexOf("'") > -1 )
          {
            badInputNames.add(sdscomp.getLabel());
            sd.requestInFocus(true);
          }
        }        
        else if ( sdscomp instanceof SDSSASVarSortList)
        {
           SDSSASVarSortList sd = (SDSSASVarSortList) sdscomp;
          value = sd.getValue();                   
          String strValue = (String) value;
          if ( strValue.indexOf("'") > -1 )
          {
            badInputNames.add(sdscomp.getLabel());
            sd.requestInFocus(true);
          }
        }        
        else if ( sdscomp instanceof SDSSASVarSortList1)
        {
           SDSSASVarSortList1 sd = (SDSSASVarSortList1) sdscomp;
          value = sd.getValue();                   
          String strValue = (String) value;
          if ( strValue.indexOf("'") > -1 )
          {
            badInputNames.add(sdscomp.getLabel());
            sd.requestInFocus(true);
          }
        }
        else if ( sdscomp instanceof SDSQueryBuilder)
        {
           SDSQueryBuilder sd = (SDSQueryBuilder) sdscomp;
          value = sd.getValue();                   
          String strValue = (String) value;
          if ( strValue.indexOf("'") > -1 )
          {
            badInputNames.add(sdscomp.getLabel());
            sd.requestInFocus(true);
          }
        }
        else if ( sdscomp instanceof SDSSlider)
        {
           SDSSlider sd = (SDSSlider) sdscomp;
          value = sd.getValue();                   
          String strValue = (String) value;
          if ( strValue.indexOf("'") > -1 )
          {
            badInputNames.add(sdscomp.getLabel());
            sd.requestInFocus(true);
          }
        }
        else if ( sdscomp instanceof SDSSpinner)
        {
           SDSSpinner sd = (SDSSpinner) sdscomp;
          value = sd.getValue();                   
          String strValue = (String) value;
          if ( strValue.indexOf("'") > -1 )
          {
            badInputNames.add(sdscomp.getLabel());
            sd.requestInFocus(true);
          }
        }
        else if ( sdscomp instanceof SDSTextArea)
        {
           SDSTextArea sd = (SDSTextArea) sdscomp;
          value = sd.getValue();                   
          String strValue = (String) value;
          if ( strValue.indexOf("'") > -1 )
          {
            badInputNames.add(sdscomp.getLabel());
            sd.requestInFocus(true);
          }
        }
        else if ( sdscomp instanceof SDSTextField)
        {
           SDSTextField sd = (SDSTextField) sdscomp;
          value = sd.getValue();                   
          String strValue = (String) value;
          if ( strValue.indexOf("'") > -1 )
          {
            badInputNames.add(sdscomp.getLabel());
            sd.requestInFocus(true);
          }
        }        
      } 
    }

    // The same __Warehouse rule as in the required check is applied; in onExtra the required check
    // runs first and returns on that case, so this entry is not reached there unless the panel
    // state changes in between.
    if ( !_isAP )
    {
      if ( !_uploadPanel.getHasValues() )
      {
        badInputNames.add("__Warehouse");
      }
    }
    
    if ( badInputNames.size() > 0 )
    {
         /* set tab focus to the tab where the first bad input is located */
        String nameOfMissingRequired = (String) badInputNames.get(0);
        
        // Tab selection matches on the input label here, because the list holds labels rather than
        // names.
        Vector panelList = _sdsDialog.getPanels();
        Iterator tabbedpaneiter = panelList.iterator();
        int tabcounter = 0;
        boolean missingFound = false;
        while (tabbedpaneiter.hasNext() && !missingFound)
        { 
          Object panelObject = tabbedpaneiter.next();
          if ( panelObject instanceof SDSTabbedPane )
          {
            SDSTabbedPane tabpane = (SDSTabbedPane) panelObject;
            Vector inputchildren = tabpane.getChildren();
            Iterator inputchildreniter = inputchildren.iterator();
            
            while (inputchildreniter.hasNext() && !missingFound) {
               
              Object inObject = inputchildreniter.next();
              if (inObject instanceof Input)
              {
                Input input = (Input) inObject;
                if ( nameOfMissingRequired.equals(input.getLabel()) )
                {
                  _tabbedPane.setSelectedIndex(tabcounter);
                  missingFound = true;
                }
                  
              }
           }
          }
          
          tabcounter++;
        }
      
    }
    
    return badInputNames;
  }  
  
  /**
   * Returns one two-element Vector of [label, path] per file-like parameter whose target cannot be
   * found. Server lookups that throw are ignored, so that parameter counts as found.
   */
  private Vector areThereAnyMissingFiles()
  {
  	Vector missingFileNames = new Vector();
    boolean filefound = true;
    int numParams = _params.length;
    for ( int i = 0; i < numParams; i++ )
    {
	    // each parameter is checked on its own
	    filefound = true;
	    String parmname = _params[i].getName();
	    if ( formelements.containsKey(parmname.toUpperCase()) )
	    {
	      FormInputPanel fip = (FormInputPanel) formelements.get(parmname.toUpperCase());
		  SDSComponent sdscomp = fip.getSdsComp();
	      if ( sdscomp instanceof SDSFileTF )
	      {
	        SDSFileTF sf = (SDSFileTF) sdscomp;
	        int fileSystem = sf.getValueRelevance();
	        String path = sf.getValue();
	        path = path.trim();
	        if ( !path.equals("") )
	        {
	          // With relevance 2 the path must name a regular local file; a directory fails
	          // isFile() and is reported missing.
	          if ( fileSystem == 2 )
	          {
	            // value relevance 2 is checked on the local file system
                File checkFile = new File(path);
                if ( checkFile.isFile() )
                {
                  filefound = checkFile.exists();
                }
                else
                {
                  filefound = false;
                }
                
	          }
	          else
	          {
	            try
	            {
	              filefound = _genomicsServer.fileExistsOnServer(path);
	            }
	            catch (Exception exc)
	            {
	            }
	          }
	        } 
	        else if ( sf.getRequired() )
	        {
	          filefound = false;
	        }
	        
	        if ( !filefound )
	        {
	        	// add to missingFiles vector
	        	Vector parmPlusPath = new Vector();
	        	parmPlusPath.add(sf.getLabel());
	        	parmPlusPath.add(path);
	        	missingFileNames.add(parmPlusPath);
	        }
	      }
	      else if ( sdscomp instanceof SDSDatasetTF )
	      {
	        SDSDatasetTF sd = (SDSDatasetTF) sdscomp;
	        int fileSystem = sd.getValueRelevance();
	        String path = sd.getValue();
	        // The path flag decides whether a non-local dataset value is checked on the server as
	        // a file path; otherwise it is not checked at all.
	        boolean isPath = sd.getIspath();
	        
	        path = path.trim();
	        if ( !path.equals("") )
	        {
	          if ( fileSystem == 2 )
	          {
	            // dependent local datasets are checked at their temporary server copy
	            if ( checkForDependencies(parmname) )
	            {
	              String temppath = sd.getTemporaryServerPath();
	              if ( !"".equals(temppath) )
	              {
	                path = temppath;
	                try
	                {
	                  filefound = _genomicsServer.fileExistsOnServer(path);
	                }
	                catch (Exception exc)
	                {
	                }
	              }
	              else
	              {
	                filefound = false;
	              }
	            }
	            else
	            {
	              File checkFile = new File(path);
	              if ( checkFile.isFile() )
	              {
                  filefound = checkFile.exists();
	              }
	              else
	              {
	                filefound = false;
	              }
	            }
              }
              else if ( isPath )
              {
                try
                {
                  filefound = _genomicsServer.fileExistsOnServer(path);
                }
                catch (Exception exc)
                {
                }
	          }
	        } 
	        else if ( sd.getRequired() )
	        {
	          filefound = false;
	        }
	        
	        if ( !filefound )
	        {
	        	// add to missingFiles vector
	        	Vector parmPlusPath = new Vector();
	        	parmPlusPath.add(sd.getLabel());
	        	parmPlusPath.add(path);
		        missingFileNames.add(parmPlusPath);
	        }  
	      }
	      else if ( sdscomp instanceof SDSServerPathTF )
	      {
	        try
		    {
		      SDSServerPathTF sp = (SDSServerPathTF) sdscomp;
		      String path = sp.getValue();
		      boolean serverFileFound = true;
		      
		      if ( !"".equals(path) )
		      {
	  		    serverFileFound = _genomicsServer.fileExistsOnServer(path);
		      }
		      
		      if ( !serverFileFound )
		      {
		    	  // add to missingFiles vector
		    	  Vector parmPlusPath = new Vector();
		    	  parmPlusPath.add(sp.getLabel());
		    	  parmPlusPath.add(path);
			        missingFileNames.add(parmPlusPath);
		      }
		    }
		    catch (RemoteException re)
		    {
		      // do nothing at present
		    }
	      }
	      else if ( sdscomp instanceof SDSPathTF )
	      {
		    try
		    {
		      SDSPathTF sp = (SDSPathTF) sdscomp;
		      String path = sp.getValue();
		      
		      boolean pathFound = true;
	  		    
		      if ( !"".equals(path) )
		      {
			      // For path fields relevance 1 means a server check; any other relevance uses
			      // File.exists(), which also accepts directories.
			      if (sp.getValueRelevance() == 1)
			      {
		            pathFound = _genomicsServer.fileExistsOnServer(path);
			      }
			      else
			      {
			        pathFound = new File(path).exists();
			      }
		      }
	  		
		      if ( !pathFound )
		      {
		        // add to missingFiles vector
			     Vector parmPlusPath = new Vector();
		    	 parmPlusPath.add(sp.getLabel());
	 		     parmPlusPath.add(path);
			     missingFileNames.add(parmPlusPath);
		      }
		    }
		    catch (RemoteException re)
		    {
			    // do nothing at present
		    }
	      }
        } 
    }    
    return missingFileNames;
  }
  
  /**
   * Submit handler. Checks run in a fixed order and each failed check shows a warning and returns
   * before anything is sent: required inputs, missing files, single quotes, then create access on
   * the chosen upload folder.
   */
  protected void onExtra() 
  {

    boolean submitProcess = true;
    boolean uploadOnServer = false;
    boolean currentNodeIsValid = true;
    String uploadParameterRepositoryObjectName = "";
    
    Vector missingVars = areThereMissingRequireds();
    if ( missingVars.size() != 0 )
    {
       Object[] formatArgs = { RB.getStringResource("MissingParameters.txt"), "\n" };
  	   String warningMessage = MessageFormat.format("{0}{1}", formatArgs);
  	   for ( int i = 0; i < missingVars.size(); i++ )
  	   {
  	       	// Each missing name is appended on its own line, e.g. header, "\n", "alpha", "\n",
  	       	// "beta", "\n".
  	       	Object[] formatArgs2 = { warningMessage, (String) missingVars.get(i), "\n" };
  	       	warningMessage = MessageFormat.format("{0}{1}{2}", formatArgs2);
  	   }
  	   showMessageDialog(_extPanel, warningMessage, RB.getStringResource("warningDialog.Title.txt"), JOptionPane.WARNING_MESSAGE);
  	   return;
    }

    Vector missingFiles = areThereAnyMissingFiles();
    if ( missingFiles.size() >= 1 )
    {
        String warningMessage = RB.getStringResource("MissingFileParameters.txt");
        int missing = missingFiles.size();
        for ( int i = 0; i < missing; i++ )
        {
			Vector parmPath = (Vector) missingFiles.get(i);
			// Each entry of missingFiles is a [label, path] pair built by areThereAnyMissingFiles;
			// the size check guards against an empty pair before both indexes are read.
			if ( parmPath.size() > 0 )
			{
				String parmlabel = (String) parmPath.get(0);
				String path = (String) parmPath.get(1);
		       	Object[] formatArgs = { warningMessage, "\n", parmlabel, RB.getStringResource("PathOfMissingFile.txt"), "\n", path };
		       	warningMessage = MessageFormat.format("{0}{1}{2}{3}{4}{5}", formatArgs);
			}
        }
        
        showMessageDialog(_extPanel, warningMessage, RB.getStringResource("warningDialog.Title.txt"), JOptionPane.WARNING_MESSAGE);
        return;
    }    

    Vector quotedValues = areThereSingleQuotes();
    if ( quotedValues.size() >= 1 )
    {
        String warningMessage = RB.getStringResource("SingleQuoteNotAllowed.txt");
        int missing = quotedValues.size();
        for ( int i = 0; i < missing; i++ )
        {
			String parmname = (String) quotedValues.get(i);
	       	Object[] formatArgs = { warningMessage, "\n", parmname };
	       	warningMessage = MessageFormat.format("{0}{1}{2}", formatArgs);
        }
        
        showMessageDialog(_extPanel, warningMessage, RB.getStringResource("warningDialog.Title.txt"), JOptionPane.WARNING_MESSAGE);
        return;
    }
    
    // Without upload values no access check is made and submission proceeds. With values, a
    // missing node blocks it, and a node that makes the access call throw is reported as possibly
    // deleted.
    if ( _uploadPanel.getHasValues() )
    {
      uploadOnServer = true;
      if ( _uploadPanel.getCurrentNode() != null )
      {
        TreeNodes curNode = _uploadPanel.getCurrentNode();
        uploadParameterRepositoryObjectName = curNode.getName();
        String itemFullID = curNode.getItemFullID(); 
        double whRegID = curNode.getWarehouseRegID();
        try
        {
          String access = _genomicsApp.JCheckObjectAccess(whRegID, itemFullID);
          // Submission is allowed only if the returned access string contains "C"; with any string
          // lacking it, the no-create-access warning is shown instead.
          if ( access.indexOf("C") == -1 )
          {
            submitProcess = false;
          }
          else
          {
            submitProcess = true;
          }
        }
        catch (Exception ex)
        {
          currentNodeIsValid = false;
          submitProcess = false;
        }
      }
      else
      {
        submitProcess = false;
      }
    }
    
    if ( submitProcess )
    {
        // Get all of the Arguments with their values for submission
        Argument[] args = new Argument[_params.length];
        for (int d = 0; d < _params.length; d++ )
        {
          String parmname = _params[d].getName();
          if ( formelements.containsKey(parmname.toUpperCase()) )
    	  {
    	    FormInputPanel fipCheck = (FormInputPanel) formelements.get(parmname.toUpperCase());
    	    SDSComponent sdscompCheck = fipCheck.getSdsComp();
    	    boolean isDisabled = sdscompCheck.getDisabled();
    	    if ( !isDisabled )
    	    {
	          FormInputPanel fip = (FormInputPanel) formelements.get(parmname.toUpperCase());
	    	  SDSComponent sdscomp = fip.getSdsComp();
	    	  // File fields submit their text value, not an item ID, with the fixed filter
	    	  // "ALL_FILES".
	    	  if ( (sdscomp instanceof SDSFileTF) )
	          {
	            args[d] = new Argument(_params[d], sdscomp.getValue());
	            SDSFileTF sf = (SDSFileTF) sdscomp;
	            args[d].setValueRelevance(sf.getValueRelevance());
	            args[d].setFilter("ALL_FILES");
	          }
	          else if ( (sdscomp instanceof SDSDatasetTF) )
	          {
	            SDSDatasetTF sd = (SDSDatasetTF) sdscomp;
	            args[d] = new Argument(_params[d], sd.getSubmissionValue());
	            args[d].setValueRelevance(sd.getValueRelevance());
                args[d].setFilter(sd.getFilter());
                
                // A local dataset that others depend on is submitted as its temporary server path
                // with relevance switched to 1, matching how areThereAnyMissingFiles checked it.
                if ( sd.getSelectedDataSetIsLocal() )
                {
                  // a local dataset with dependencies is submitted from its temporary server copy
                  if ( checkForDependencies(parmname) )
                  {
                    args[d].setValue(sd.getTemporaryServerPath());
                    args[d].setValueRelevance(1);
                  }
                }
	          }
	          else if ( (sdscomp instanceof SDSPathTF) )
	          {
	            args[d] = new Argument(_params[d], sdscomp.getValue());
	            SDSPathTF sp = (SDSPathTF) sdscomp;
	            args[d].setValueRelevance(sp.getValueRelevance());
	            args[d].setFilter(sp.getFilter());
	          }
	          else
	          {
	            args[d] = new Argument(_params[d], sdscomp.getValue());
	          }
    	    }
    	    else
    	    {
    	      // disabled parameters are passed empty
    		  args[d] = new Argument(_params[d], "");
    	    }
    		  
        }
        else if ( parmname.equals("__Contact") || parmname.equals("__Warehouse") || parmname.equals("__DataRepositoryFolder") || parmname.equals("__PhysicalLibrary") )
        {
    	  // Reserved upload parameters carry a RepositoryID here rather than the ItemID used when
    	  // saving. Without upload values, APs get empty strings and IE processes leave these
    	  // slots null.
    	  if ( uploadOnServer )
    	  {
    	    if ( parmname.equals("__Contact") )
    	    {
    	      args[d] = new Argument(_params[d], _uploadPanel.getContactName() );
    	    }
    		else if ( parmname.equals("__Warehouse") )
    	    {
    	      if ( !_isAP )
    	      {
    	        RepositoryID repID = _uploadPanel.getRepositoryID();
    		    args[d] = new Argument(_params[d], repID);
    	      }
    	      else
    	      {
    		    args[d] = new Argument(_params[d], "");
    	      }
    	    }
    		else if ( parmname.equals("__DataRepositoryFolder") )
    	    {
    	      if ( _isAP )
    	      {
    	        RepositoryID repID = _uploadPanel.getRepositoryID();
    		    args[d] = new Argument(_params[d], repID);
    	      }
    	      else
    	      {
    		    args[d] = new Argument(_params[d], "");
    	      }
    	    }
            else if ( parmname.equals("__PhysicalLibrary") )
    	    {
              args[d] = new Argument(_params[d], _uploadPanel.getLibraryName());
    	    }
    	  }
    	  else
    	  {
    	    if ( _isAP )
    	    {
    		  args[d] = new Argument(_params[d], "");
    	    }
    	  }
        }
        else if ( parmname.equals("SDS_Create_Anno") )
        {
          args[d] = new Argument(_params[d], "");
        }
    }
    
    // Don't allow them to submit again while you are waiting.
    getExtraButton().setEnabled(false);
    
    // Submit the process in a background thread
    try
    {
      // Looking up the process first makes a deleted process surface as
      // NoSuchObjectExistsException before the CodeSubmitter thread is created and started.
      RepositoryID repID = new RepositoryID(_currentNode);
      _processMgrInterface.getProcess(repID);
      
      String keywords = _uploadPanel.getKeyWords();
      CodeSubmitter thread = new CodeSubmitter(_genomicsApp, this, args, _pi, uploadOnServer, keywords);
      thread.start();
    }
    catch (NoSuchObjectExistsException noobjexc)
    {   
    	String[] message = new String[2];
    	message[0] = RB.getStringResource("doesNotExist.warning.txt");
    	message[1] = RB.getStringResource("doesNotExist.warning.part2.txt");
        // On either failure Save is disabled, and this method never re-enables Submit.
        getOKButton().setEnabled(false);
  	    JOptionPane.showMessageDialog(_genomicsApp.getFrame(),
              message,
              RB.getStringResource("warningDialog.Title.txt"),
              JOptionPane.WARNING_MESSAGE);

    }
    catch (Exception ex)
    {
      getOKButton().setEnabled(false);
      ServerExceptionHandler.handleException(ex);
    }    

    // The preference updates below run after the submission attempt whether or not it threw; any
    // failure here is passed to ServerExceptionHandler.
    PreferencesManagerInterface _prefMgr = _genomicsApp.getPreferencesManagerInterface();     
    UserPreferences _userPreferences = null;   
    Preference closeParamPref = null;	  
    Preference alwaysDisplayPref = null;
    
    try
    {      
      _userPreferences = _prefMgr.getUserPreferences(_genomicsApp.getUserID());
      
      if (uploadOnServer)
      {
        // Write the warehouse (folder), contact, and physical library values to the User Preferences
        RepositoryID tmpReposID = _uploadPanel.getRepositoryID();
        TreeNodes tmpTreeNode = new TreeNodes(tmpReposID);
        ItemID parentFolder = new ItemID(tmpTreeNode);
        String contactName = _uploadPanel.getContactName();
        String libraryName = _uploadPanel.getLibraryName();
        
        // Open up the preference for either displaying APs or IE
        if (_isAP)
        {
          // The group name follows _isAP. The first stored value is taken to be a
          // ProcessWarehouseSetting, and the same group is written back below.
          alwaysDisplayPref = _userPreferences.getPreference("Analytical Process", "Display Last used WH Settings");
        }
        else 
        {
          alwaysDisplayPref = _userPreferences.getPreference("Input Engine", "Display Last used WH Settings");
        }
      
        Object[] alwaysDisplayObj = alwaysDisplayPref.getValues();
        ProcessWarehouseSetting alwaysDisplayPWS = (ProcessWarehouseSetting) alwaysDisplayObj[0];

        // Save the new (or pre-existing) settings.
        alwaysDisplayPWS.setFolder(parentFolder);
        alwaysDisplayPWS.setContact(contactName);
        alwaysDisplayPWS.setPhysicalLibrary(libraryName);  

        Object[] tmpObj = new Object[1];
        tmpObj[0] = alwaysDisplayPWS;

        // Put warehouse settings back in the user preferences
        alwaysDisplayPref.setValues(tmpObj);
        if (_isAP)
        {
          _userPreferences.setPreference("Analytical Process", "Display Last used WH Settings", alwaysDisplayPref);
        }
        else 
        {
          _userPreferences.setPreference("Input Engine", "Display Last used WH Settings", alwaysDisplayPref);
        }
        
        _prefMgr.setUserPreferences(_genomicsApp.getUserID(), _userPreferences);
      }      
 
      if ( _isAP )
      {
        closeParamPref = _userPreferences.getPreference("Analytical Process", "Close Param Dialog after AP submission");
      }
      else
      {
        closeParamPref = _userPreferences.getPreference("Input Engine", "Close Param Dialog after IE submission");
      }

      Object[] closeParamObj = closeParamPref.getValues();
      // The first value of the close preference is cast to Boolean. super.onOK() is called, not
      // onOK(), so closing does not open the save-settings frame that this class's onOK would.
      boolean closeParamBool = ((Boolean) closeParamObj[0]).booleanValue();

      // Close the parameter dialog after submission if the user prefers it.
      if ( closeParamBool )
      {
        super.onOK();
      }
    }    
    catch ( Exception e )
    {
      ServerExceptionHandler.handleException(e);
    }     
    }
    else
    {
        // currentNodeIsValid is false only when the access call threw; then the upload object's
        // name is shown with the possibly-deleted message.
        if ( currentNodeIsValid )
        {
    	    JOptionPane.showMessageDialog(_genomicsApp.getFrame(),
    		    RB.getStringResource("UploadObject.NoCreateAccessOnParent.txt"),
    		    RB.getStringResource("warningDialog.Title.txt"),
    		    JOptionPane.WARNING_MESSAGE);
    	}
    	else
    	{
        	Object[] formatArgs = { uploadParameterRepositoryObjectName, " ", RB.getStringResource("maybeDeleted.txt") };
        	String warnString   = MessageFormat.format("{0}{1}{2}", formatArgs);
    	    JOptionPane.showMessageDialog(_genomicsApp.getFrame(),
    		    warnString,
    		    RB.getStringResource("warningDialog.Title.txt"),
    		    JOptionPane.WARNING_MESSAGE);
        	
    	}
    }
    
  }
   
  /**
   * Places the shared upload panel either as a final tab or as the row after the last input, after
   * applying any warehouse settings handed to the constructor.
   */
  public void addWarehouseParmsPanel(boolean hasTabbedPane)
  { 
    boolean hasSettings = false;
    if ( _whParamSettings.getHasSettings() )
    {
      _uploadPanel.applySettings(_whParamSettings);
      hasSettings = true;
    }
    
    if ( hasTabbedPane )
    {
  	  JPanel sdsTabbedPanel = new JPanel();
  	  GridBagLayout gbl = new GridBagLayout();
  	  sdsTabbedPanel.setLayout(gbl);	  
  	  
  	  GridBagConstraints gbc = new GridBagConstraints();
      gbc.gridx = 0;
      gbc.gridy = 0;
      gbc.anchor = GridBagConstraints.NORTHWEST;
      gbc.insets = new Insets(12, 12, 0, 0);
      gbl.setConstraints(_uploadPanel, gbc);
      sdsTabbedPanel.add(_uploadPanel);  
  	  
  	  // now add to tabbed pane
  	  // make formInputPanels bigger
      JPanel fillerPanel = new JPanel();
      fillerPanel.setPreferredSize(new Dimension(dialogwidth - 55, 1));      
  	  gbc.gridx = 0;
  	  gbc.gridy = 1;
  	  gbc.weightx = 1;  // try to get parms in north west
  	  gbc.weighty = 1;  // try to get parms in north west
  	  gbc.fill = GridBagConstraints.BOTH;
  	  gbc.anchor = GridBagConstraints.NORTHWEST;

      gbl.setConstraints(fillerPanel, gbc);
      sdsTabbedPanel.add(fillerPanel);      
      
      _tabbedPane.addTab(RB.getStringResource("UploadTabName.txt"), sdsTabbedPanel);
      // The upload tab is selected only when stored settings were applied but the panel still has
      // no values, so the user sees that it needs input.
      if ( hasSettings )
      {
      	/** Only change tabs if it had settings that were read in! */
        if ( !_uploadPanel.getHasValues() )
        {
          selectWarehouseTab();
        }
      }
    }
    else
    {
      // In the flat layout the upload panel takes row formInputPanels; the counter is not
      // advanced, so nothing else may be added after it.
      GridBagConstraints gbc = new GridBagConstraints();
      gbc.gridx = 0;
      gbc.gridy = formInputPanels;
      gbc.anchor = GridBagConstraints.NORTHWEST;
      gbc.insets = new Insets(12, 12, 0, 0);    
      gblTop.setConstraints(_uploadPanel, gbc);
      _topPanel.add(_uploadPanel);
      
      JPanel fillerPanel = new JPanel();
      fillerPanel.setPreferredSize(new Dimension(1, 1));
      gbc.weightx = 1;
      gbc.weighty = 1;
      gbc.fill = GridBagConstraints.BOTH;
      gbc.anchor = GridBagConstraints.NORTHWEST;
      gblTop.setConstraints(fillerPanel, gbc);
      _topPanel.add(fillerPanel);
    }
    
  }
  
  private void showMessageDialog(Component parentComponent,
	    Object message,
	    String title,
	    int messageType)
	{
	    JOptionPane.showMessageDialog(parentComponent, message, title, messageType);
	}  
  
  protected void onCancel()
  {
    super.onCancel();
  }  
  
  public int getDialogwidth()
  {
    return dialogwidth;
  }  

  public int getDialogheight()
  {
    return dialogheight;
  }
    
  /**
   * Called with the name of a parameter that just changed; the refresh cascade runs on a new
   * thread, not on the caller's.
   */
  public void updateDependencies(String parmname)
  {
    UpdateDependecies edl = new UpdateDependecies(this, parmname);
    edl.start();
  }

  /**
   * Thread wrapper that runs checkForUpdates once for one parameter, starting with an empty
   * visited list.
   */
  private static class UpdateDependecies extends Thread {

     String _justUpdatedParm;
     UpdateDependecies(ViewSDSDialog dialog, String parmname) {
        this.dialog = dialog;
    	 _justUpdatedParm = "";
        _justUpdatedParm = parmname;
    }

    public void run() {

       Vector empty = new Vector();
       dialog.checkForUpdates(_justUpdatedParm, empty);

    }
    private final ViewSDSDialog dialog;
  }    
  
  /**
   * Recursively tells every input that depends on parmname to refresh, then every input that
   * excludes it. For A→[B] and B→[C], updating A calls B.checkForUpdates("A"), then recurses so
   * that C.checkForUpdates("B") runs.
   */
  private void checkForUpdates(String parmname, Vector alreadyUpdated)
  {
    // The visited list is shared across the recursion, so a cycle such as A→[B], B→[A] visits each
    // name once and stops.
    if ( !alreadyUpdated.contains(parmname) )
    {
      // so you do not get into an infinite loop
      alreadyUpdated.add(parmname);
      // check for this parameter in the dependency table
      if ( dependencyTable.containsKey(parmname) )
      {
        Vector dependencyVector = (Vector) dependencyTable.get(parmname);
        for ( int i = 0; i < dependencyVector.size(); i++ )
        {
          String dep = (String) dependencyVector.get(i);
          
          // remove any value relevance dependencies
          
          if ( dep.indexOf("#value=") != -1 )
          {
            String [] depval = dep.split("#value=");
            dep = depval[0];            
          }
          else if ( dep.indexOf("#eval") != -1 )
          {
            String [] depval = dep.split("#eval");
            dep = depval[0];            
          }      

          if ( formelements.containsKey(dep.toUpperCase()) )
          {
            FormInputPanel fip = (FormInputPanel) formelements.get(dep.toUpperCase());
            fip.checkForUpdates(parmname); 
            // Recursion goes depth-first through dependents only, so each dependent refreshes
            // before its own dependents do.
            checkForUpdates(dep, alreadyUpdated);
          }        
        }
        
        
        // The updating flag is cleared only after the whole subtree under each direct dependent
        // has been refreshed.
        for ( int j = 0; j < dependencyVector.size(); j++ )
        {
          String dep = (String) dependencyVector.get(j);
          if ( dep.indexOf("#value=") != -1 )
          {
            String [] depval = dep.split("#value=");
            dep = depval[0];            
          }
          else if ( dep.indexOf("#eval") != -1 )
          {
            String [] depval = dep.split("#eval");
            dep = depval[0];            
          }  
          
          if ( formelements.containsKey(dep.toUpperCase()) )
          {
            FormInputPanel fip = (FormInputPanel) formelements.get(dep.toUpperCase());
            fip.setIsUpdating(false); 
          } 
        }        
      } 

      // check to see if this parameter can exclude another
      if ( exclusionTable.containsKey(parmname) )
      {
        Vector excludeVector = (Vector) exclusionTable.get(parmname);
        for ( int i = 0; i < excludeVector.size(); i++ )
        {
          String dep = (String) excludeVector.get(i);
          if ( dep.indexOf("#value=") != -1 )
          {
            String [] depval = dep.split("#value=");
            dep = depval[0];            
          }
          else if ( dep.indexOf("#eval") != -1 )
          {
            String [] depval = dep.split("#eval");
            dep = depval[0];            
          }          
          if ( formelements.containsKey(dep.toUpperCase()) )
          {
            FormInputPanel fip = (FormInputPanel) formelements.get(dep.toUpperCase());
            fip.checkForUpdates(parmname); 
          }   
        }  
      }
    }
  }
  
  /**
   * Returns the column attribute strings of a dataset, or an empty Vector when it does not exist,
   * the path is empty, or a call fails (failures are reported).
   */
  public Vector getDataSetVariables(String datasetpath, boolean isPath, boolean sortVars)
  {
    Vector variables = new Vector();
    
    try
    {
      double path = 1; // default to a physical file path 
      double sort = 0;
      
      boolean filefound = false;

      // A physical path is checked on the server and passed with path flag 1. Otherwise the
      // dataset is looked up by name and passed with flag 0; sortVars is sent as 1 or 0.
      if ( isPath )
      {
        filefound = _genomicsServer.fileExistsOnServer(datasetpath);
      }
      else
      {
        path = 0;
        filefound = _genomicsApp.getgdwApp().PMR_DoesDatasetExist(datasetpath);   
      }
      
      if ( sortVars )
      {
        sort = 1;
      }

      
      if ( filefound && !datasetpath.equals("") )
      {
        String[] namesAndLabels = _genomicsApp.getgdwApp().PMR_GetColumnAttributes(datasetpath, path, sort);
        
        int columncount = namesAndLabels.length;
        for ( int i = 0; i < columncount; i++ )
        {
          variables.add(namesAndLabels[i]);
        }
        
        return variables;
      }        
    }
    catch (Exception ex)
    {
      ServerExceptionHandler.handleException(ex);
    }

    return variables;
  }
  
  /**
   * Returns the first element of each row the server gives back for varName's unique values; an
   * empty varName or path returns an empty Vector without a query.
   */
  public Vector getDataSetValues(String datasetpath, boolean isPath, String varName)
  {
    Vector values = new Vector();
    
    try
    {
      boolean filefound = false;
      double path = 1; // default to a physical file path 
      
      if ( isPath )
      {
        filefound = _genomicsServer.fileExistsOnServer(datasetpath);
      }
      else
      {
        path = 0;
		filefound = _genomicsApp.getgdwApp().PMR_DoesDatasetExist(datasetpath);       
      }
      

      
      if ( filefound && !datasetpath.equals("") && !varName.equals("") )
      {
        String[][] namesAndLabels = _genomicsApp.getgdwApp().PMR_GetUniqueColumnValues(datasetpath, path, varName);
        
        int columncount = namesAndLabels.length;
        for ( int i = 0; i < columncount; i++ )
        {
          values.add(namesAndLabels[i][0]);
        }
        
        return values;
      }        
    }
    catch (Exception ex)
    {
      ServerExceptionHandler.handleException(ex);
    }
      return values;
  }  
  
  /**
   * Passes an empty string to the process and falls back to "" on any exception, so callers never
   * see null from the fallback path.
   */
  public String getTempInputDataDir()
	{
		String tmpDataDir = "";
	    try
	    {
		  tmpDataDir = _pi.getTempInputDataDir(""); 
	    }
	    catch (Exception exc)
	    {
	    	// default ""
	    }	  
		
		return tmpDataDir;
	}
  
  /**
   * Only a command processor actually obtained through getIWorkspace is destroyed; the field is
   * cleared so a second close does nothing.
   */
  public void internalFrameClosed(InternalFrameEvent e)
  {
    if (_cmdProc != null)
    {
      try
      {
        _cmdProc.destroy();
        _cmdProc = null;
      }
      catch (Exception ex)
      {
        ServerExceptionHandler.handleException(ex);
      }
    }
    super.internalFrameClosed(e);
  }  

  /**
   * Creates the command processor on first use and reuses it afterwards. It returns null if either
   * step throws, after reporting the error.
   */
  public IWorkspace getIWorkspace()
  {
	 IWorkspace ws = null;
	 try
	 {
       if ( _cmdProc == null )
       {
         _cmdProc = _genomicsApp.getCommandProcessor();
       }
       ws =  _cmdProc.getWorkspace().getIWorkspace();
     }
     catch (Exception ex)
     {
       ServerExceptionHandler.handleException(ex);
     }

     return ws;
  }  

  /**
   * True when at least one input lists parmname as a dependency; the lookup is case-sensitive,
   * unlike formelements.
   */
  public boolean checkForDependencies(String parmname)
  {
    return dependencyTable.containsKey(parmname);
  }
  
  public void setSettingInterface(ProcessSettingInterface settingInterface)
  {
	  _settingInterface = settingInterface;
  }
  
  /**
   * Copies a client file to the server in chunks of 100000 bytes, advancing the offset by each
   * chunk's length. A 250000-byte file is sent as 100000, 100000 and 50000, and the short last
   * chunk ends the loop.
   */
  public void moveTemporaryDatasetToServer(String clientFilePath, String serverFilePath) throws Exception
  {
	  byte []buff = null;
	  int off = 0;
	  
	  do
	  {
		  buff = FileHandler.readFile(clientFilePath, off, 100000);
		  if (buff != null && buff.length > 0)
		  {
			  _genomicsServer.fileWrite(serverFilePath, buff, true);
			  off += buff.length;
		  }
		  // A null, empty or short read ends the loop; a file of exactly 200000 bytes therefore
		  // needs a third read, which returns nothing and is not written.
		  if (buff != null && (buff.length < 100000 || buff.length == 0))
		  {
			  buff = null;
		  }
	  } while (buff != null);
  }

  /**
   * Assumes parmname is a registered input; a null result from the panel becomes an empty Vector.
   */
  public Vector getDSVariables(String parmname, boolean sort)
  {
    FormInputPanel fip = (FormInputPanel) formelements.get(parmname.toUpperCase());
    Vector dsvars = fip.getDSVariables(sort);
    
    if ( dsvars == null )
    {
      dsvars = new Vector();
    }
    
    return dsvars;
  } 
  
  /**
   * Returns "" when no input has this name; the lookup is case-insensitive.
   */
  public String getExcludeParameterDefaultValue(String parmname)
  {
    String defaultValue = "";
    if ( formelements.containsKey(parmname.toUpperCase()) )
    {
	  FormInputPanel fip = (FormInputPanel) formelements.get(parmname.toUpperCase());

	  SDSComponent sdscomp = fip.getSdsComp();
      defaultValue = sdscomp.getDefaultValue();
    }

    return defaultValue;
  }

  public String getParameterValue(String parmname)
  {
    String value = "";
    if ( formelements.containsKey(parmname.toUpperCase()) )
    {
      FormInputPanel fip = (FormInputPanel) formelements.get(parmname.toUpperCase());
      SDSComponent sdscomp = fip.getSdsComp();
      value = sdscomp.getValue();
    }

    return value;
  } 
  
  /**
   * Unlike getParameterValue, this and getDisabled assume the name is registered and do not check
   * for it.
   */
  public SDSComponent getSDSComponent(String dependency)
  {
    FormInputPanel fip = (FormInputPanel) formelements.get(dependency.toUpperCase());
    return fip.getSdsComp();
  }
  
  public boolean getDisabled(String dependency)
  {
    FormInputPanel fip = (FormInputPanel) formelements.get(dependency.toUpperCase());
    return fip.getSdsComp().getDisabled();
  } 
  
  public boolean getIsAP()
  {
    return _isAP;
  }
  
  public void selectWarehouseTab()
  {
    // indexOfTab returns -1 when no upload tab exists, as in the flat layout, and JTabbedPane
    // treats -1 as clearing the selection.
    int indexofTab = _tabbedPane.indexOfTab(RB.getStringResource("UploadTabName.txt")) ;
    _tabbedPane.setSelectedIndex(indexofTab); 
  }
  public GenomicsApp getGenomicsApp()
  {
	  return _genomicsApp;
  }
  
  public String getGroupList()
  {
	  return _genomicsApp.getGroupList();
  }
}
