/*
 * Handles an action on a results tree node by showing what the node holds. Nodes of type "log" or
 * "OUTPUT" open a LogFrame holding the node's LogData, or bring an already visible frame to the
 * front, and scroll to a flagged error line. Any other node is treated as a file. Any package file
 * dependencies are fetched from the server first. The node's own file is then fetched or
 * refreshed, and is displayed only if it is an ordinary file. The node's wasViewed flag ties
 * successive actions together: once a file has been displayed, later actions open the local copy
 * without downloading it again.
 */
package com.ralnoro.genomics.gui.analysis;

import com.ralnoro.genomics.connect.LogData;
import com.ralnoro.genomics.gui.app.GenomicsApp;
import com.ralnoro.genomics.gui.editor.LogFrame;
import com.ralnoro.genomics.gui.framework.ServerExceptionHandler;
import com.ralnoro.genomics.util.FileHandler;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyVetoException;
import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;

import javax.swing.JOptionPane;
import javax.swing.tree.TreeNode;

public class ViewResultsNodeActionListener implements ActionListener
{
    private ResultsNode _resultsNode = null;
    private GenomicsApp _genomicsApp = null;
    private ResultsTree _resultsTree = null;

    /**
     * constructor.
     */
    public ViewResultsNodeActionListener (GenomicsApp app, ResultsNode resultsNode)
    {
        _resultsNode = resultsNode;
        _genomicsApp = app;
        _resultsTree = _genomicsApp.getResultsTree();
    }

    /**
     * Action performed
     * @param e ActionEvent
     */
    public void actionPerformed (ActionEvent e)
    {
        if (_resultsNode != null)
        {
            String nodetype = _resultsNode.getType();
            if (nodetype.equals("log"))
            {
                // A "log" type is assumed to always be a LogDataResultsNode; any other class here
                // throws ClassCastException.
                LogDataResultsNode logNode = (LogDataResultsNode)_resultsNode;
                showLog( logNode );
            }
            else if (nodetype.equals("OUTPUT"))
            {
                LogDataResultsNode outNode = (LogDataResultsNode)_resultsNode;
                showOutput( outNode );
            }
            else
            {
                // Index 0 of the path is the root, so index 2 is the node two levels below it.
                // That node is taken as the run node, and its lib name becomes the client
                // directory prefix for dependency files.
                TreeNode[] treeNodes = _resultsTree.getPathToRoot(_resultsNode);
                ResultsNode[] resNodes = new ResultsNode[treeNodes.length];
                ResultsNode runNode = null;
                for (int  a = 0; a < treeNodes.length; a++)
                {
                    resNodes[a] = (ResultsNode)treeNodes[a];
                    if (a == 2)
                       runNode = resNodes[a];
                }
                //unpack the selected item if its in a directory
                String pathToClienDir = runNode.getLibName();
                try{
                    if (_resultsNode instanceof PackageFileResultsNode)
                    {
                        PackageFileResultsNode pfrNode = (PackageFileResultsNode)_resultsNode;
                        if (pfrNode.getDependencies() != null)
                        {
                            //let's get the rest of the package file dependency members
                            ArrayList dependencies = pfrNode.getDependencies();
                            int numDependencies= dependencies.size();
                            for (int i = 0; i < numDependencies; i++)
                            {
                                DependentResultsNode depNode = (DependentResultsNode)dependencies.get(i);
                                Object[] args = {pathToClienDir, depNode.getMemName()};
                                // The pattern "{0}{1}" just joins the two strings. For example,
                                // "C:/runs/r1/" and "a.dat" give "C:/runs/r1/a.dat", so the run
                                // directory must already end with a separator.
                                String depNodeLibName = MessageFormat.format("{0}{1}", args);
                                File depfile = new File(depNode.getLibName());
                                // A dependency is fetched only when its file is not found locally.
                                // The download goes to the run-directory path built above.
                                if (!depfile.exists())
                                {
                                    _genomicsApp.getFileFromServer(depNode.getServerLibName(),depNodeLibName );
                                }
                            }
                        }
                    }
                    File clientFile = new File(_resultsNode.getLibName());
                    if ( !clientFile.exists() )
                    {
                        // A missing file is downloaded and then marked read-only.
                        _genomicsApp.getFileFromServer(_resultsNode.getServerLibName(), _resultsNode.getLibName());
                        clientFile.setReadOnly();
                    }
                    else if (!_resultsNode.getWasViewed() && !("yes".equalsIgnoreCase(_resultsNode.getPkgEntry().getMoveToClientfromServer())))
                    {
                        // The file exists, but this node has not been displayed yet and its
                        // package entry does not say "yes" (in any case) to moving to the client.
                        // The local copy is deleted so it can be fetched fresh from the server.
                        clientFile.delete();
                        //delete sometimes doesnt seem to work because of permissions, so for now put out a message to the client if delete fails.........
                        if (clientFile.exists())
                        {
                           // If the delete failed, the old copy stays on disk with only an error
                           // dialog. Flow continues and the old file is still displayed below.
                           GenomicsApp.showMessageDialog(_genomicsApp.getFrame(),
                               RB.getStringResource("viewFileExists.warn.txt"),
                               RB.getStringResource("errorDialog.Title.txt"),
                               JOptionPane.ERROR_MESSAGE);
                        }
                        else
                        {
                            _genomicsApp.getFileFromServer(_resultsNode.getServerLibName(), _resultsNode.getLibName());
                            clientFile.setReadOnly();
                        }
                    }

                    if (!clientFile.exists())
                    {
                         // Still missing after the fetch attempts: warn and stop, leaving
                         // wasViewed false so the next action tries again.
                         JOptionPane.showMessageDialog(_genomicsApp.getFrame(),
                                 RB.getStringResource("filedoesnotexist.txt"),
                                 RB.getStringResource("warningDialog.Title.txt"),
                                 JOptionPane.WARNING_MESSAGE);
                         return;
                    }
                    else
                    {
                        if (clientFile.isDirectory())
                        {
                            // For a directory, the member name is appended to the lib name and
                            // that path is fetched. The change to the node's lib name is
                            // permanent, so later actions on the same node use the member path.
                            // Nothing is displayed in this branch.
                            Object[] args = {_resultsNode.getLibName(), _resultsNode.getMemName()};
                            String resnodepath = MessageFormat.format("{0}{1}", args);
                            _resultsNode.setLibName(resnodepath);
                            _genomicsApp.getFileFromServer(_resultsNode.getServerLibName(), _resultsNode.getLibName());
                            clientFile.setReadOnly();
                        }
                        else
                        {
                            FileHandler.displayFile(_resultsNode.getLibName());
                            // Setting wasViewed makes later actions skip the delete-and-refetch
                            // step for this node.
                            _resultsNode.setWasViewed(true);
                        }
                    }
                }
                catch (Exception ex)
                {
                    // Failures from fetching or displaying end up here. The node is not marked
                    // viewed.
                    ServerExceptionHandler.handleException(ex);
                }
             }

        }
     }

   /**
    * Shows the log data
    * @param logNode the log dara resuults node
    */
   private void showLog( LogDataResultsNode logNode )
    {
       //  make sure we have a log frame and (possibly) lines of data
        // to put into it . . .

        LogFrame frame = logNode.getLogOutput();
        // Only a frame that is visible is reused. A missing or hidden frame is replaced by a new
        // one, which is filled with the log data again.
        if ( frame != null && frame.isVisible() )
        {
            // Frame is visible, so just bring it to the front
            displayLogOutput( logNode );
        }
        else
        {
            logNode.setLogOutput( new LogFrame(_genomicsApp, RB.getStringResource("logFrame.title.txt"), 1) );
            initLogOutput( logNode );

        }
    }
   /**
     * Shows the output data
     * @param outNode the log dara resuults node
     */
    private void showOutput( LogDataResultsNode outNode )
     {
        //  make sure we have a output frame and (possibly) lines of data
         // to put into it . . .

         LogFrame frame = outNode.getLogOutput();
         if ( frame != null && frame.isVisible() )
         {
             // Frame is visible, so just bring it to the front
             displayLogOutput( outNode );
         }
         else
         {
             // Same flow as showLog, with a different title and the constructor argument 2 in
             // place of 1.
             outNode.setLogOutput( new LogFrame(_genomicsApp, RB.getStringResource("outputFrame.title.txt"), 2) );
             initLogOutput( outNode);

         }
     }
    /**
     * init logoutput
     * @param logoutNode LogDataResultsNode
     */
    private void initLogOutput( LogDataResultsNode logoutNode )
    {
        LogFrame logOutputFrame = null;
        logOutputFrame = logoutNode.getLogOutput();
        // The frame must already be stored on the node by the caller, because it is read back from
        // the node here.
        LogData logOutputData = logoutNode.getLogData();

        //  insert the data
        logOutputFrame.addLogData( logOutputData );
        _genomicsApp.getDesktopPane().add( logOutputFrame );
        logOutputFrame.setVisible( true );
        displayLogOutput( logoutNode );
    }
    /**
     * displays logoutput
     */
    private void displayLogOutput ( LogDataResultsNode logoutNode )
    {
        LogFrame logOutputFrame = logoutNode.getLogOutput();
        // Any value above -1 marks a line to show. The caret is moved to that line's starting
        // offset in the editor document.
        if(logoutNode.get_errorLine() > -1){
            // move the caret to the flagged line
            int offset = logOutputFrame.getLogViewer().getEditorPane().getCodeEditorDocument().getStartOffsetForLine(logoutNode.get_errorLine());
            logOutputFrame.getLogViewer().getEditorPane().setCaretPosition(offset);
        }
        try
        {
            // The frame is de-iconified first so that bringing it to the front and selecting it
            // has an effect. A veto from any of these calls skips the rest, and the frame is left
            // as it is.
            if ( logOutputFrame.isIcon() )
            {
                logOutputFrame.setIcon( false );
            }
            logOutputFrame.moveToFront();
            logOutputFrame.setSelected( true );
        }
        catch ( PropertyVetoException pvex )
        {
            // nothing to do!
        }
    }
}
