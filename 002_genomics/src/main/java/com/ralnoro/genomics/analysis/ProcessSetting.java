/*
 * Wraps one saved analysis setting as a remote object: a ProcessSettingInfo holds the data, and a
 * directory plus a file name say where that data lives on disk. One constructor builds a new
 * setting and writes it at once; the other reads an existing file. edit renames the file, moves it
 * between a user's public and private directories, or both, by storing under the new path and then
 * deleting the old file. File names are built as process prefix, "__", setting name, and a new
 * name is checked to sit directly in the settings directory before it is used.
 */
package com.ralnoro.genomics.analysis;

import com.ralnoro.genomics.GenomicsConsts;
import com.ralnoro.genomics.GenomicsLogger;
import com.ralnoro.genomics.framework.exception.GenomicsException;

import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.text.MessageFormat;
import java.util.logging.Logger;

import org.exolab.castor.mapping.MappingException;
import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;

public class ProcessSetting extends UnicastRemoteObject
                            implements ProcessSettingInterface, Serializable {
                        
    /**
     * Holds the setting data; every getter reads through it and every save or load goes through
     * its store and restore.
     */
    private ProcessSettingInfo _info = null;
    private File _settingsDir;
    /**
     * Stays empty until a constructor sets it; together with _settingsDir it gives the file path.
     */
    private String _settingsFileName="";
    
    private static Logger _logger = GenomicsLogger.getGenomicsLogger();
    
    /**
     * Joins the process's prefix and the setting name with "__", so prefix "Align" and name "fast"
     * give "Align__fast". Throws RemoteException because the process may be a remote object.
     */
    public static final String getUniqueProcessSettingName(
                                ProcessInterface process,
                                String settingsName) 
                                throws RemoteException {
        
        String prefix = process.getProcessSettingsPrefix();
        Object[] args = {prefix,"__",settingsName};
        String processSettingsName = MessageFormat.format("{0}{1}{2}",args);                                
        return processSettingsName;                            
    }
    
    /**
     * Keeps the current file name up to and including its last "__" and appends the new name:
     * "Align__fast" renamed to "slow" finds index 5, keeps "Align__" and returns "Align__slow".
     * Using the last "__" keeps a prefix that itself contains "__" whole.
     */
    private String getNewProcessSettingFileName(String newSettingsName) {

        int processSepIndex = _settingsFileName.lastIndexOf("__");
        String processPrefix =  _settingsFileName.substring(0,processSepIndex+"__".length());
        Object[] args = {processPrefix,newSettingsName};
        return MessageFormat.format("{0}{1}",args);
    }
    
    /**
     * Builds a new setting, checks its file name and saves it to disk straight away. Any failure,
     * including a rejected name, is rethrown as a GenomicsException with the creating-setting
     * message key.
     */
    public ProcessSetting(String name, 
                          ProcessInterface process, 
                          Argument[] args, 
                          boolean isPrivate,
                          File settingsDir) throws 
                          GenomicsException,
                          RemoteException {
       
       try {
            _logger.info("In ProcessSetting constructor: Name="+name
                        +",processName="+process.getName()
                        +" Num args="+args.length
                        +",isPrivate="+isPrivate
                        +",SettingsDir="+settingsDir.getAbsolutePath());
            for (int i=0; i<args.length; i++) {
                _logger.finest("Args["+i+"] is="+args[i]);
            }
            _info = new ProcessSettingInfo(name,process.getName(),args,isPrivate);
            _settingsDir = settingsDir;
            String settingsFileName = getUniqueProcessSettingName(process,name);
            // Rejects a name whose file would not sit directly in the settings directory, such as
            // one holding "../" or a subdirectory like "a/b".
            if (!isInSettingsDir(settingsFileName)) {
                throw new IOException("Invalid settings name: "+name);
            }
            // Set only after the check, so the path built below uses a checked name.
            _settingsFileName = settingsFileName;
                                
            _logger.fine("Saving settings to - "+getAbsFilePath());
            _info.store(getAbsFilePath());
        } catch (Exception e) {
            throw new GenomicsException(e.toString(),"errorEncountered.creatingNewSetting.txt");
        }
    }
            
    /**
     * Loads a setting saved earlier. Only the name of settingsFile is used, joined to settingsDir,
     * so the file read is settingsDir plus that name whatever directory settingsFile names.
     * Failures are logged and rethrown with the restoring-setting key.
     */
    public ProcessSetting(File settingsFile, File settingsDir) 
                          throws GenomicsException,
                          RemoteException {

        try {
            _settingsDir = settingsDir;
            _settingsFileName = settingsFile.getName();
            _info = new ProcessSettingInfo();
            _info.restore(getAbsFilePath());
        } catch (Exception e) {
            GenomicsLogger.getGenomicsLogger().info(e.toString());
            throw new GenomicsException(e.toString(),"errorEncountered.restoringSetting.txt");
        }
    }
    
    public String getName() throws RemoteException {
        return _info.getName();
    }
    
    public String getProcessName() throws RemoteException {
        return _info.getProcessName();
    }
    
    public Argument[] getArguments() throws RemoteException {
        return _info.getArguments();
    }
        
    public boolean isAccessPrivate() throws RemoteException {
        return _info.isAccessPrivate();
    }
        
    /**
     * Returns the file name alone, such as "Align__fast", without the directory.
     */
    public String getAbsName() throws RemoteException {    
        return _settingsFileName;
    }
    
    /**
     * Synchronized so two edits of the same setting cannot interleave changes to the file name,
     * directory and files. Returns early with no file work when neither the name nor the access
     * changed.
     */
    public synchronized void edit(String newSettingsName, 
                     boolean isPrivate) throws IOException, GenomicsException {
                     
        _logger.fine("In ProcessSetting::edit method");
        _logger.finest("Current Setting Path = "+getAbsFilePath());
        _logger.finest("Current Access is "+isAccessPrivate());
        _logger.finest("isPrivate passed in is = "+isPrivate);
        _logger.finest("New Setting Name is = "+newSettingsName);
        _logger.finest("Current Setting Name is = "+getName());
        String oldSettingsFilePath = getAbsFilePath();
        try {
          //setting name has changed
          if (!getName().equals(newSettingsName)) {
                // The new name is checked as in the constructor before any field changes, so a
                // rejected name leaves the setting untouched.
                String newSettingsFileName = getNewProcessSettingFileName(newSettingsName);
                if (!isInSettingsDir(newSettingsFileName)) {
                    throw new GenomicsException("Invalid settings name: "+newSettingsName,"errorEncountered.editingSetting.txt");
                }
                _settingsFileName =  newSettingsFileName;                
                _info.setName(newSettingsName);
                _logger.finest("NewSettingFileName = "+_settingsFileName);
          } else {
                if (isPrivate==isAccessPrivate()) {
                    _logger.finest("Access has not changed"); 
                    return;
                }
          }                                
          // After a rename the access is still compared with the stored flag, so one call can both
          // rename and change access.
          if (isPrivate != isAccessPrivate()) {
              // user directory type: 3 = private, 2 = public
              int dirType = 0;
              if (isPrivate) {
                  dirType = 3;
              }   else {
                  dirType = 2;
              }            
              // The user ID is the name of the directory two levels above the old file: for
              // base/u7/d3/Align__fast it is "u7". The new directory comes from that user and the
              // chosen type.
              String userID = new File(oldSettingsFilePath).getParentFile().getParentFile().getName();
              _settingsDir = ProcessSettingsManagerImpl.getUserDir(userID, dirType);
              _info.setPrivateAccess(isPrivate);
          }   
      
          // The path is rebuilt after the name and directory changes above, so it points at the
          // new location; store creates or overwrites that file.
          String currSettingsPath = getAbsFilePath();
          _info.store(currSettingsPath);
          // The old file is deleted once the new one is stored, so a failed store keeps it.
          // Without the delete, a rename or move would leave both files. File.equals follows the
          // file system's case rule, so a rename in letter case alone keeps the stored file.
          if (!new File(oldSettingsFilePath).equals(new File(currSettingsPath))) {
            File oldSettingsFile = new File(oldSettingsFilePath);
            oldSettingsFile.delete();
          }            
          
        } catch (MarshalException mse) {
              throw new GenomicsException(mse.toString(),"errorEncountered.editingSetting.txt");
        }  catch (MappingException me2) {
              throw new GenomicsException(me2.toString(),"errorEncountered.editingSetting.txt");
        } catch (ValidationException e){
              throw new GenomicsException(e.toString(),"errorEncountered.editingSetting.txt");
        }                            
  }  
     
    /**
     * Compares canonical forms, which resolve "." and ".." segments, and accepts the name only
     * when its parent is exactly the settings directory. Throws IOException if a canonical path
     * cannot be worked out.
     */
    private boolean isInSettingsDir(String fileName) throws IOException {
        File base = _settingsDir.getCanonicalFile();
        File target = new File(base, fileName).getCanonicalFile();
        return base.equals(target.getParentFile());
    }
    
    /**
     * Joins the directory's absolute path, the separator constant and the file name; nothing is
     * checked here.
     */
    private String getAbsFilePath() {
        Object[] args = {_settingsDir.getAbsolutePath(),GenomicsConsts.FILE_SEPARATOR,_settingsFileName}; 
        String absPath = MessageFormat.format("{0}{1}{2}",args);
        return absPath;
            
    }
    
    /**
     * Java serialization writes only the setting data; the directory and file name are not
     * written, so an object rebuilt by readObject has neither set.
     */
    private void writeObject(ObjectOutputStream out) 
                                        throws IOException,
                                               MarshalException {
        out.writeObject(_info);
        out.flush();
    }
    
    private void readObject(ObjectInputStream in) throws IOException,
                                                                ClassNotFoundException {
                                                                
            _info = (ProcessSettingInfo)in.readObject();
    }                                                                
}
