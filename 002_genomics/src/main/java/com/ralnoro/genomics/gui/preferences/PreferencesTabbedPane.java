package com.ralnoro.genomics.gui.preferences;

import com.ralnoro.genomics.connect.CommandProcessorInterface;
import com.ralnoro.genomics.gui.app.GenomicsApp;
import com.ralnoro.genomics.gui.framework.GDialog;
import com.ralnoro.genomics.gui.framework.ServerExceptionHandler;
import com.ralnoro.genomics.preferences.PreferencesManagerInterface;
import com.ralnoro.genomics.preferences.UserPreferences;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;

/**
 * Dialog with one tab per preference area. All four panes edit the same UserPreferences object,
 * and that object is written back as a whole only on OK.
 */
public class PreferencesTabbedPane extends GDialog implements GuiPreferencesConsts {
    private AnalyticalProcessPreferences _apPref;
    FileSettingsPreferences _fileSettingsPref;
    private RepositoryPreferences _repositoryPref;
    private UploadPreferences _uploadPref;

    private PreferencesManagerInterface _prefMgr = null;
    private UserPreferences _userPreferences;
    private com.ralnoro.genomics.gui.app.GenomicsApp _genomicsApp;

    public PreferencesTabbedPane(GenomicsApp genomicsApp) {
        super(RB.getStringResource("preferences.title.txt"), true, false, genomicsApp, "window_preferences");

        JTabbedPane tabbedPane = new JTabbedPane();
        JPanel extPanel = getMainPanel();
        _genomicsApp = genomicsApp;

        // the user ID comes from the app
        _prefMgr = _genomicsApp.getPreferencesManagerInterface();
        try {
            // If loading fails, the error is reported and no pane is built: the dialog is not shown.
            _userPreferences = _prefMgr.getUserPreferences(_genomicsApp.getUserID());

        } catch (Exception e) {
            ServerExceptionHandler.handleException(e);
            return;
        }

        // add the Preferences general pane
        _repositoryPref = new RepositoryPreferences(_userPreferences);
        tabbedPane.addTab(RB.getStringResource("preferences.general.txt"), _repositoryPref);

        // add the Preferences Analytical Processes pane
        _apPref = new AnalyticalProcessPreferences(_userPreferences);
        tabbedPane.addTab(RB.getStringResource("preferences.AP.txt"), _apPref);

        // Index 0 is the general (repository) pane, the first tab added.
        tabbedPane.setSelectedIndex(0);

        // add  File Settings pane
        _fileSettingsPref = new FileSettingsPreferences(_userPreferences);
        tabbedPane.addTab(RB.getStringResource("preferences.fileSettings.txt"), _fileSettingsPref);

        // add  General Upload  pane
        _uploadPref = new UploadPreferences(_userPreferences);
        tabbedPane.addTab(RB.getStringResource("preferences.upload.txt"), _uploadPref);

        extPanel.add(tabbedPane);

        // On window close the command processor held by the file settings pane is destroyed, and
        // any error is reported rather than rethrown.
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent we) {
                CommandProcessorInterface cmdProc = _fileSettingsPref.getCommandProcessor();
                if (cmdProc != null) {
                    try {
                        cmdProc.destroy();
                        cmdProc = null;
                    } catch (Exception ex) {
                        ServerExceptionHandler.handleException(ex);
                    }
                }

            }

        });

    }


    /**
     * Each pane first copies its widget state into the shared _userPreferences. Only then is the
     * whole object sent to the manager in one call.
     */
    protected void setUserPreferences() {

        _apPref.getPreferencesToApply();//in all cases store the Analytical Processes pane preferences
        _fileSettingsPref.getPreferencesToApply();//in all cases store the FileSettings pane preferences
        _repositoryPref.getPreferencesToApply();//in all cases store the Repository pane preferences
        _uploadPref.getPreferencesToApply();//in all cases store the Upload pane preferences

        try {
            // A failed save is reported and not rethrown, so onOK still goes on to super.onOK().
            _prefMgr.setUserPreferences(_genomicsApp.getUserID(), _userPreferences);
        } catch (Exception e) {
            ServerExceptionHandler.handleException(e);
        }
    }

    /** Shown only with the user's preferences loaded. */
    public void setVisible(boolean visible) {
        super.setVisible(visible && _userPreferences != null);
    }

    protected void onOK() {
        // Preferences are stored before super.onOK() runs, while the panes still hold the edited
        // values.
        setUserPreferences();
        super.onOK();
    }
}
