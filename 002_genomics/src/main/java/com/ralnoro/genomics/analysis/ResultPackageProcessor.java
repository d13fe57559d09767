package com.ralnoro.genomics.analysis;

import com.ralnoro.genomics.GenomicsLogger;
import com.ralnoro.genomics.framework.exception.GenomicsException;
import com.ralnoro.genomics.framework.exception.ParentDoesNotExistException;
import com.ralnoro.genomics.util.FileHandler;
import com.ralnoro.genomics.util.RemoteFileInterface;
import com.ralnoro.genomics.warehouse.DataRepositoryItem;
import com.ralnoro.genomics.warehouse.GDWApplicationInterface;
import com.ralnoro.genomics.warehouse.ProjectAndFolderIDs;
import com.ralnoro.genomics.warehouse.UploadException;
import com.ralnoro.iom.SAS.IResultPackage;
import com.ralnoro.iom.SAS.IResultPackageHolder;
import com.ralnoro.iom.SAS.PackageType;
import com.ralnoro.iom.SAS.PackageTypeSeqHolder;
import com.ralnoro.iom.SASIOMDefs.GenericError;
import com.ralnoro.iom.SASIOMDefs.LongSeqHolder;
import com.ralnoro.iom.SASIOMDefs.StringSeqHolder;

import java.io.File;
import java.rmi.RemoteException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.logging.Logger;

import org.omg.CORBA.UNKNOWN;

/**
 * The ResultPackageProcessor handles processing on an instance of com.ralnoro.iom.SAS.IResultPackage.  It takes a result package as
 * an input and returns an ArrayList of uploadable objects that are either the individual entries or grouped registered objects
 * in the package.
 */
public class ResultPackageProcessor
{

        /**
         * Loads the passed in result package into an ArrayList of PackageEntry objects. For each PackageEntry, components or
         * dependent entries are extracted and added to the result ArrayList. This ensures that any registered object has all of its
         * dependents included.
         *
         * @param pkgholder A com.ralnoro.iom.SAS.IResultPackageHolder object that wraps the result package produced by
         *        submitting a process
         * @param serverDir The directory on the server where the result package files will be written
         *
         * @return ArrayList of PackageEntry objects representing the individual items (including dependents) to be uploaded
         *
         * @throws GenericError if there is a problem accessing the entries in the result package
         */
        public static ArrayList processPackage(IResultPackageHolder pkgholder, String serverDir) throws GenericError
        {
                // Starts empty so that the "no packages" path below returns an empty list rather
                // than null.
                ArrayList entries = new ArrayList(0);
                try
                {
                        IResultPackage pkg = pkgholder.value;
                        String filter = "";
                        PackageTypeSeqHolder entryType = new PackageTypeSeqHolder();
                        StringSeqHolder desc = new StringSeqHolder();//package names
                        LongSeqHolder index = new LongSeqHolder(); //items unique numbers in package
                        int entryCount = pkg.EntryCount();
                        // Sized to the entry count only as a hint; the list grows past it because
                        // each entry's components are added too.
                        entries = new ArrayList(entryCount);
                        // An empty filter lists every entry; the three holders come back as
                        // parallel arrays read with the same position i.
                        pkg.ListEntries(filter, entryType, desc, index);
                        for (int i = 0; i < entryCount; i++)
                        {
                                // index.value[i] is the item's number inside the package, which
                                // need not equal the position i.
                                org.omg.CORBA.Object entry = pkg.GetEntry(index.value[i]);
                                PackageType type = entryType.value[i];
                                PackageEntry pkgEntry = new PackageEntry(entry, type, serverDir);
                                //first add all components of this entry to the entries array
                                ArrayList entryComponents = pkgEntry.getComponents();
                                // Components go in before their owning entry, so an entry with two
                                // components adds three items in the order component 1, component
                                // 2, entry.
                                for (int j = 0; j < entryComponents.size(); j++)
                                {
                                        entries.add((PackageEntry) entryComponents.get(j));
                                }
                                entries.add(pkgEntry);
                        }
                }
                catch (UNKNOWN cue)
                {
                        //if the error is the specific one that occurs when there are no packages in the result package,
                        //return empty list, otherwise re-throw
                        if (cue.getMessage().indexOf("ERROR: No packages have been retrieved") > -1)
                        {
                                // The no-packages case is logged rather than treated as a failure.
                                Logger logger = GenomicsLogger.getGenomicsLogger();
                                logger.info("No entries in Result Package");
                        }
                        else
                        {
                                // Any other UNKNOWN propagates, and entries gathered before it are
                                // not returned.
                                throw cue;
                        }
                }
                return entries;
        }

  /**
  * Loads a list of files (typically results of a process) onto the host
  * environment.  Files are described by the passed-in PackageEntry array.
  *
  * @param entries  ArrayList of PackageEntry objects representing objects to upload
  * @param resultsFolder  RepositoryID of the results folder to put results under in GDW
  * @param gdwApp instance of the GDW Application used for the upload
  * @param contactName  Name of the contact in the repository that is the creator of the upload
  * @param physicalLibName Name of physical library that is associated with this upload
  * @param remoteFileHelper If non-null, then this helper class is used for
  *                       uploading files which aren't directly accessible
  *                       from the server.
  * @param resultsKeywords keywords used for entries that have none of their own
  * @return String that is the fullID of the last successfully uploaded object
  * @throws UploadException
  * @throws GenomicsException
  * @throws RemoteException
  */

  public static String loadProcessFilesToRepository(ArrayList entries, RepositoryID resultsFolder, GDWApplicationInterface gdwApp, String contactName, String physicalLibName, RemoteFileInterface remoteFileHelper, String resultsKeywords)
    throws UploadException, GenomicsException, RemoteException
  {
    ArrayList uploadItems = new ArrayList(); //ArrayList to hold individual upload items
    Logger logger = GenomicsLogger.getGenomicsLogger();
    int arrayLen;
    String uploadFolderID = "";
    boolean isRemote = false;     //can we access these files on server
    // Never reset once set, so one client-side entry sends the whole batch through the remote
    // helper.
    boolean useRemoteHelper = false; //flag for whether files are uploaded from a
                                     //remote machine (non local to server)
    String whFullID = resultsFolder.getWHFullID();
    double whRegID = resultsFolder.getWHRegID();

    String dataFolderID ="";
    String fileFolderID ="";
    String resultsFolderID = resultsFolder.getItemFullID();

    //first make sure this ParentItem ID exists as a registered object
    if (!gdwApp.WAMetaExtract_IsObjectRegistered(whRegID,resultsFolder.getItemFullID()))
    {
      // Aborts before any folder lookup or creation when the parent is not a registered object.
      throw new ParentDoesNotExistException(resultsFolder.getItemFullID(),"errorEncountered.invalidParentForUpload.txt");
    }

    //get the results folder and its info and data folders and make sure they exist.
    //If they do not, then make them.
    if (resultsFolder.getObjectCode().equals("APRESULTSFOLD"))
    {
      String [] fullIDsOfResultsFolderChildren = gdwApp.WAMetaExtract_GetResultsFolderChildren(whRegID,resultsFolderID);
      // Index 0 holds the data folder ID and index 1 the info (file) folder ID; an empty string
      // means that subfolder does not exist yet.
      dataFolderID = fullIDsOfResultsFolderChildren[0];
      fileFolderID = fullIDsOfResultsFolderChildren[1];
      // An ERROR marker in the returned ID means the lookup itself failed.
      if (dataFolderID.indexOf("ERROR") >-1)
      {
        throw new GenomicsException("Unable to get sub folders of specified ResultsFolder for uploading process results","errorEncountered.uploadingprocessresults.txt");
      }

      // Only the missing subfolders get a name, description, type and icon; the fields of an
      // existing one stay empty.
      if ("".equals(fileFolderID) || "".equals(dataFolderID))
      {
        String fileFolderName = "";
        String  fileFolderDesc = "";
        String fileFolderType = "";
        String   fileFolderIcon = "";
        String dataFolderName = "";
        String  dataFolderDesc = "";
        String dataFolderType = "";
        String   dataFolderIcon = "";
        boolean makeFileFolder = false;
        boolean makeDataFolder = false;

        if (fileFolderID.equals(""))
        {
          //get all the necessary information to create the info folder.  Get the resource keys
          //to get the correct NLS information
          fileFolderName = RB.getStringResource("results.infoFolderName.txt");
          fileFolderDesc = RB.getStringResource("results.infoFolderDesc.txt");
          fileFolderType = "FILE_FOLDER";
          fileFolderIcon = "SASHELP.I0404.INFOMART.IMAGE";
          makeFileFolder = true;
        }
        if (dataFolderID.equals(""))
        {
          //get all the necessary information to create the data folder.  Get the resource keys
          //to get the correct NLS information
          dataFolderName = RB.getStringResource("results.dataFolderName.txt");
          dataFolderDesc = RB.getStringResource("results.dataFolderDesc.txt");
          dataFolderType = "DATA_FOLDER";
          dataFolderIcon = "SASHELP.I0404.DMCOLL.IMAGE";
          makeDataFolder = true;
        }

        try
        {
          // create the required subfolders in this folder
          ProjectAndFolderIDs projectAndFolderIDs = gdwApp.makeResultsSubFolders(resultsFolderID, whRegID, whFullID,
                                                        fileFolderName, fileFolderDesc, fileFolderType, fileFolderIcon,
                                                        dataFolderName, dataFolderDesc, dataFolderType, dataFolderIcon);
          // Only folders actually created replace their looked-up IDs, so an existing folder keeps
          // its ID.
          if (makeFileFolder) fileFolderID = projectAndFolderIDs.getNewInfoFolderID();
          if (makeDataFolder) dataFolderID = projectAndFolderIDs.getNewDataFolderID();

          // A single space or an ERROR marker in either ID means creation failed.
          if (dataFolderID.equals(" ") || fileFolderID.equals(" ") ||
              dataFolderID.indexOf("ERROR") > -1 || fileFolderID.indexOf("ERROR") > -1)
          {
             throw new ProcessException("Failed to create missing subfolders required for results upload", "errorEncountered.invalidFolderSelection.txt","");
          }
        }
        catch (ParentDoesNotExistException pde)
        {
          // Adds the upload-context mnemonic before rethrowing so the caller sees both.
          pde.addMnemonic("errorEncountered.uploadingprocessresults.txt");
          throw pde;
        }
      }
    }
    else if (resultsFolder.getWAType().equals("WHGRPDAT"))
    {
      //datafolder
      dataFolderID = resultsFolderID;
    }
    else if (resultsFolder.getWAType().equals("WHGRPINF"))
    {
      //file folder
      fileFolderID = resultsFolderID;
    }
    else
    {
      // Only a results folder, a data group or an info group can receive uploads.
      throw new GenomicsException("Invalid folder specified for upload","errorEncountered.uploadingprocessresults.txt");
    }


    for (int i=0;i<entries.size();i++)
    {
      PackageEntry entry = (PackageEntry) entries.get(i);
      String filePath = entry.getServerFilePath(); //file path on server
      // An empty server path means the file is only on the client, so the client path is uploaded
      // and the entry is flagged remote.
      if ("".equals(filePath))
      {
        //not on server, then isRemote is true
        filePath = entry.getClientPath();
        isRemote = true;
        useRemoteHelper = true;
      }
      else
      {
        isRemote = false;
      }
      logger.fine("Uploading result entry at location = "+filePath);
      boolean isDatasetUpload = false;
      // SASDATA entries go to the data folder as dataset uploads; every other entry goes to the
      // info folder.
      if (entry.getObjectCode().equals("SASDATA"))
      {
        uploadFolderID = dataFolderID;
        isDatasetUpload = true;
      }
      else
      {
        uploadFolderID = fileFolderID;
      }

      // build a valid upload object name from the file name
      String objName = FileHandler.getValidUploadObjectNameFromFileName(new File(filePath).getName());


      String objDesc = entry.getDescription();
      String objTypeDesc = entry.getObjectTypeDesc();
      String objCode = entry.getObjectCode();
      ArrayList dependents = entry.getDependents();
      //add dependents array for upload code
      arrayLen = dependents.size();
      // One row per dependent holding the type L_EXT, the attribute name and the dependent value;
      // with no dependents the array is empty.
      String[][] metaArray = new String[arrayLen][3];
      //format the metadata in the correct supplemental format for uploading dependents
      //to repository
      String xattrNameBase = "XATTR";
      String dependent = "DEP|";
      int metaIndex = 0;
      for (int j=0;j<dependents.size();j++)
      {
        metaArray[metaIndex][0] = "L_EXT";
        Integer newInt = new Integer(j+1);
        String XATTRNAME = "";
        // Names keep two digits up to 99: j=0 gives XATTR01, j=8 gives XATTR09, j=9 gives XATTR10,
        // and j=99 gives XATTR100.
        if (j < 9)
        {
          // pad single-digit numbers with a leading zero
          Object [] args1 = {xattrNameBase,"0",newInt.toString()};
          XATTRNAME = MessageFormat.format("{0}{1}{2}",args1);
        }
        else
        {
          Object [] args1 = {xattrNameBase,newInt.toString()};
          XATTRNAME = MessageFormat.format("{0}{1}",args1);
        }
        metaArray[metaIndex][1] = XATTRNAME;
        String depXAttr = (String) dependents.get(j);
        metaArray[metaIndex][2] = depXAttr;
        logger.finest("metaArray["+metaIndex+"][1]="+metaArray[metaIndex][1]+" Value= "+metaArray[metaIndex][2]);
        metaIndex++;
      }
      String keywords = entry.getKeywords();
      // Entries without keywords of their own take the keywords given for the whole result set.
      if ("".equals(keywords)) keywords = resultsKeywords;

      DataRepositoryItem item = new DataRepositoryItem(objName, objDesc, objTypeDesc,
                                                  contactName, physicalLibName, uploadFolderID,objCode,
                                                  isDatasetUpload, filePath, isRemote, metaArray, keywords);
      uploadItems.add(item);
    }

    int numItems = uploadItems.size();
    logger.fine("Number of result objects and dependents to be uploaded ="+numItems);
    String lastSuccObjID = "";
    // With no items nothing is uploaded and an empty string is returned.
    if (numItems > 0)
    {
      //use remote file helper, since uploading from remote machine
      if (!useRemoteHelper)
      {
        lastSuccObjID = gdwApp.bulkUpload(uploadItems, whRegID, whFullID);
      }
      else
      {
        //we don't have a file helper in place, then we can't upload
        //remote files to server
        if (remoteFileHelper == null)
        {
          // Raised before any item is uploaded, so a remote batch without a helper leaves the
          // repository untouched.
          throw new GenomicsException("Null Remote File Helper","errorEncountered.invalidRemoteFileHelper.txt");
        }
        else
        {
          lastSuccObjID = gdwApp.bulkUpload(uploadItems, whRegID, whFullID, remoteFileHelper);
        }
      }
    }
    return lastSuccObjID;
  }
}
