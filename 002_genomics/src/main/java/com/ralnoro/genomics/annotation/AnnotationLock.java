package com.ralnoro.genomics.annotation;

import com.ralnoro.genomics.GenomicsLogger;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.logging.Logger;

/**
 * AnnotationLock maintains locking state for unigene and locuslink Annotation database access
 */

public class AnnotationLock 
{
   /** singleton instance */
   private static AnnotationLock lockSingleton = new AnnotationLock();
   
   
   /**
    * Per-organism Unigene write flags; every key is one of the four names getOrgList returns.
    */
   private Hashtable updateUnigene = new Hashtable(4);
   /**
    * Per-organism count of active Unigene readers, keyed like updateUnigene.
    */
   private Hashtable unigeneReaders = new Hashtable(4);
   /**
    * Locus Link has a single lock for the whole database; this field and the reader count are
    * guarded by the instance monitor.
    */
   private boolean updateLocusLinkInProgress = false;
   private int numLocusLinkReaders = 0;
   private Logger _logger = null;
   
   /**
    * Every organism starts with no writer and zero readers, so each name from getOrgList finds an
    * entry.
    */
   private AnnotationLock()
   {
      _logger = GenomicsLogger.getGenomicsLogger();
      updateUnigene.put("Homo sapiens", new Boolean(false));
      updateUnigene.put("Mus musculus", new Boolean(false));
      updateUnigene.put("Rattus norvegicus", new Boolean(false));
      updateUnigene.put("Drosophila melanogaster", new Boolean(false));
      unigeneReaders.put("Homo sapiens", new Integer(0));
      unigeneReaders.put("Mus musculus", new Integer(0));
      unigeneReaders.put("Rattus norvegicus", new Integer(0));
      unigeneReaders.put("Drosophila melanogaster", new Integer(0));
   }
    
   /** provides access to the AnnotationLock singleton */
   public static AnnotationLock getLockInstance()
   {
      // The instance is created once when the class loads, so all callers in this JVM share one
      // lock state.
      return lockSingleton;
   }
   
   /** client calls to get write permissions to the specified Unigene database */
   public synchronized boolean canUpdateUnigeneDatabase(boolean loadHs, boolean loadMm, boolean loadRn, boolean loadDm)
   {
      // All-or-nothing: every selected organism is checked before any is marked. One busy organism
      // means none are marked.
      boolean rval = true;
      ArrayList orgIds = AnnotationLock.getOrgList(loadHs, loadMm, loadRn, loadDm);
      // An organism is busy if it has a writer or any readers. With no flags set the list is empty
      // and the call returns true.
      for(int i=0; i<orgIds.size(); i++)
      {
         _logger.info("Updating Status:*****"+((Boolean)updateUnigene.get(orgIds.get(i))).booleanValue());
         if (((Boolean)updateUnigene.get(orgIds.get(i))).booleanValue())
         {
            rval = false;
            break;
         }
         _logger.info("Reading Status:*****"+((Integer)unigeneReaders.get(orgIds.get(i))).intValue());
         if (((Integer)unigeneReaders.get(orgIds.get(i))).intValue() > 0)
         {
            rval = false;
            break;
         }
      }
      if (rval)
      {
         // Marking happens inside the same synchronized call as the checks, so no reader can slip
         // in between.
         for(int i=0; i<orgIds.size(); i++)
         {
            updateUnigene.put(orgIds.get(i), new Boolean(true));
            _logger.info("Updating Status updated:*****"+((Boolean)updateUnigene.get(orgIds.get(i))).booleanValue());
         }
      }
      return rval;
   }
   
   /** called by clients when they want to increment the number of Unigene database readers; must be called before
       attempting access to unigene db */
   public synchronized boolean canReadUnigeneDatabase(boolean loadHs, boolean loadMm, boolean loadRn, boolean loadDm)
   {
      ArrayList orgIds = AnnotationLock.getOrgList(loadHs, loadMm, loadRn, loadDm);
      return canReadUnigeneDatabase(orgIds);
   }
   
   /** called by clients when they want to increment the number of Unigene database readers; must be called before
       attempting access to unigene db */
   public synchronized boolean canReadUnigeneDatabase(ArrayList orgIds)
   {
      boolean rval = true;
      for (int i=0; i<orgIds.size(); i++)
      {
         _logger.info("Updating Status: "+((Boolean)updateUnigene.get(orgIds.get(i))).booleanValue());
         if (((Boolean)updateUnigene.get(orgIds.get(i))).booleanValue())
         {
            rval = false;
            break;
         }
      }
      if (rval)
      {
         // Counts rise only after every organism passed, so a refused call leaves no count raised.
         for (int i=0; i<orgIds.size(); i++)
         {
            int count = ((Integer)unigeneReaders.get(orgIds.get(i))).intValue();
            _logger.info("Reading Status: "+((Integer)unigeneReaders.get(orgIds.get(i))).intValue());
            unigeneReaders.put(orgIds.get(i), new Integer(++count));
            _logger.info("Reading Status updated: "+((Integer)unigeneReaders.get(orgIds.get(i))).intValue());
         }
      }
      return rval;
   }

   /** called by client when they are done updating unigene database */
   public synchronized void releaseUpdateUnigeneDatabaseLock(boolean loadHs, boolean loadMm, boolean loadRn, boolean loadDm) throws AnnotationLockException
   {
      ArrayList orgIds = AnnotationLock.getOrgList(loadHs, loadMm, loadRn, loadDm);
      for(int i=0; i<orgIds.size(); i++)
      {
         // Clears the flags without checking that this caller set them. Pair it with a successful
         // canUpdateUnigeneDatabase for the same flags.
         updateUnigene.put(orgIds.get(i), new Boolean(false));
         _logger.info("Updating Status:*****"+((Boolean)updateUnigene.get(orgIds.get(i))).booleanValue());
      }
   }

   /** called by client when they are done reading unigene database */
   public synchronized void releaseReadUnigeneDatabaseLock(boolean loadHs, boolean loadMm, boolean loadRn, boolean loadDm) throws AnnotationLockException
   {
      ArrayList orgIds = AnnotationLock.getOrgList(loadHs, loadMm, loadRn, loadDm);
      releaseReadUnigeneDatabaseLock(orgIds);
   }

   /** called by client when they are done reading unigene database */
   public synchronized void releaseReadUnigeneDatabaseLock(ArrayList orgIds) throws AnnotationLockException
   {
      // Unlike Locus Link there is no floor at zero. A count below zero still passes the "> 0"
      // test in canUpdateUnigeneDatabase.
      for(int i=0; i<orgIds.size(); i++)
      {
         int count = ((Integer)unigeneReaders.get(orgIds.get(i))).intValue();
         _logger.info("Reader Status: "+((Integer)unigeneReaders.get(orgIds.get(i))).intValue());
         unigeneReaders.put(orgIds.get(i), new Integer(--count));
         _logger.info("Reader Status updated: "+((Integer)unigeneReaders.get(orgIds.get(i))).intValue());
      }
   }
   
   /** called by clients when they want write access (file swapping) to the Locus Link db;  must
       be called before attempting access to the Locus Link db */
   public synchronized boolean canUpdateLocusLinkDatabase()
   {
      boolean rval = false;
      // A writer needs no writer and no readers. Readers only check for a writer.
      if (updateLocusLinkInProgress == false && numLocusLinkReaders == 0)
      {
         updateLocusLinkInProgress = true;
         rval = true;
      }
      return rval;
   }
   
   /** called by clients when they want to increment the number of Locus Link database readers; 
       must be called before attempting access to locus link db */
   public synchronized boolean canReadLocusLinkDatabase()
   {
      boolean rval = false;
      if (updateLocusLinkInProgress == false)
      {
         numLocusLinkReaders++;
         rval = true;
      }
      return rval;
   }
   
   /** called by client when they are done updating locus link database */
   public synchronized void releaseUpdateLocusLinkDatabaseLock() throws AnnotationLockException
   {
      updateLocusLinkInProgress = false;
   }
   
   /** called by client when they are done reading locus link database */
   public synchronized void releaseReadLocusLinkDatabaseLock() throws AnnotationLockException
   {
      numLocusLinkReaders--;
      // An unmatched release would go negative; the count is reset to zero.
      if (numLocusLinkReaders < 0)
      {
         _logger.fine("Coding Error: Locus Link reader count less than zero, resetting to zero");
         numLocusLinkReaders=0;
      }	
   }
   
   /** returns list of specified organisms */
   public static ArrayList getOrgList(boolean loadHs, boolean loadMm, boolean loadRn, boolean loadDm)
   {
      // The order is always Hs, Mm, Rn, Dm. The strings must match the table keys in the
      // constructor.
      ArrayList orgIds = new ArrayList();
      if (loadHs == true)
      {
         orgIds.add("Homo sapiens");
      }
      if (loadMm == true)
      {
         orgIds.add("Mus musculus");
      }
      if (loadRn == true)
      {
         orgIds.add("Rattus norvegicus");
      }
      if (loadDm == true)
      {
         orgIds.add("Drosophila melanogaster");
      }
      return orgIds;
   }
}
