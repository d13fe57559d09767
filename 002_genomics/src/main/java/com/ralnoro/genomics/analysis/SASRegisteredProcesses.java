package com.ralnoro.genomics.analysis;

import java.util.ArrayList;
import java.util.List;

/**
 * Class that Wraps a list of process and folder creators, which 
 * wrap a process to execute.
 */

public class SASRegisteredProcesses
{
        private List _pCreatorList; //process creator XML objects
        private List _folderList; //folder creator xml objects
        
        public SASRegisteredProcesses()
        {
                _pCreatorList = new ArrayList();
                _folderList = new ArrayList();
        }

        /**
         * Both getters return the backing lists themselves, so anything added through them skips
         * the typed add methods that accept only ProcessCreator and FolderCreator.
         */
        public List getProcessCreatorList()
        {
                return _pCreatorList;
        }
        
        public List getFolderCreatorList()
        {
            return _folderList;
        }

        public void addProcessCreator(ProcessCreator creator)
        {
                _pCreatorList.add(creator);
        }
        
        public void addFolderCreator(FolderCreator creator)
        {
            _folderList.add(creator);
        }
}
