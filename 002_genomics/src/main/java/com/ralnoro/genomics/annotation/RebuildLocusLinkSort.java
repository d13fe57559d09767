/*
 * Splits each LocusLink source table (loc2acc, loc2go, loc2ref, loc2cit and mim2loc) into chunk
 * files, up to a fixed count per table, plus an index file that lists the last locus id in each
 * chunk. It then copies the staging tree into the LocusLink directory and deletes the sources.
 * rebuildLocusLinkSort drives the sequence. First, createLoc2modelrefFiles splits loc2ref_inFile
 * into loc2ref and loc2modelref, and createSortedLoc2minTempFiles rewrites mim2loc as a loc2mim
 * file sorted by locus id. Every table then passes through createSortedLocusFiles. A missing file
 * or I/O failure logs a severe message and ends the run with an AnnotationException, leaving
 * earlier outputs in place.
 */
package com.ralnoro.genomics.annotation;

import com.ralnoro.genomics.GenomicsConsts;
import com.ralnoro.genomics.GenomicsLogger;
import com.ralnoro.genomics.util.FileHandler;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.logging.Logger;

public class RebuildLocusLinkSort implements GenomicsConsts, AnnotationConsts
{

  private static Logger _logger = GenomicsLogger.getGenomicsLogger();
  /**
   * Scratch flag reused for every existence check in rebuildLocusLinkSort; it holds only the
   * result of the latest isFile call.
   */
  boolean dbfileExist = false;
  boolean succeed = false;

  public RebuildLocusLinkSort()
  {


  }


  /**
   * Works on files in AnnotationUtils.getLLDirName(). Each step must succeed before the next
   * starts, and the source files are deleted only after the staging copy succeeds.
   */
  public void rebuildLocusLinkSort() throws AnnotationException
  {
    Calendar startCalendar = Calendar.getInstance();
    long startTime = startCalendar.getTimeInMillis();

    AnnotationUtils.getLLIndexStageDirName();
    AnnotationUtils.getLoc2accStageDirName();
    AnnotationUtils.getLoc2goStageDirName();
    AnnotationUtils.getLoc2citStageDirName();
    AnnotationUtils.getLoc2refStageDirName();
    AnnotationUtils.getLoc2mimStageDirName();
    AnnotationUtils.getLoc2modelrefStageDirName();

    // Each array has one slot per chunk file, so its length caps how many chunks a table is split
    // into: 1000 for most tables, 100 for loc2mim. Slots that no chunk fills stay 0 but are still
    // written to the index.
    int[] loc2accIndex = new int[1000];
    int[] loc2goIndex = new int[1000];
    int[] loc2refIndex = new int[1000];
    int[] loc2citIndex = new int[1000];

    int loc2mimIndex[] = new int[100];

    int[] loc2modelrefIndex = new int[1000];


    //-----------loc2acc file--------------------------------------------

    Object[] loc2acc_args = new Object[] {AnnotationUtils.getLLDirName(), File.separator, "loc2acc" };
    // With only String arguments, MessageFormat just concatenates, giving the LocusLink directory,
    // a separator, then loc2acc.
    String loc2acc_dbFile =  MessageFormat.format("{0}{1}{2}", loc2acc_args);

    File loc2acc_File = new File(loc2acc_dbFile);
    dbfileExist = loc2acc_File.isFile();

    if (dbfileExist)
    {
      createSortedLocusFiles(loc2acc_dbFile, LOC2ACC_STAGE_DIR , LOC2ACC_INDEX_FILENAME,loc2accIndex);
    }
    else
    {
      if (_logger != null)
      {
        _logger.severe(RB.getStringResource("rebuildLocusLinkSort.loc2accFile.exp.txt"));
      }
      throw new AnnotationException(" ", "rebuildLocusLinkSort.loc2accFile.exp.txt");
    }



    //-----------loc2go file--------------------------------------------

    Object[] loc2go_args = new Object[] {AnnotationUtils.getLLDirName(), File.separator, "loc2go"};
    String loc2go_dbFile =  MessageFormat.format("{0}{1}{2}", loc2go_args);

    File loc2go_File = new File(loc2go_dbFile);
    dbfileExist = loc2go_File.isFile();

    if (dbfileExist)  //check for loc2go
    {

      createSortedLocusFiles(loc2go_dbFile, LOC2GO_STAGE_DIR , LOC2GO_INDEX_FILENAME, loc2goIndex);
    }
    else
    {
      if (_logger != null)
      {
        _logger.severe(RB.getStringResource("rebuildLocusLinkSort.loc2goFile.exp.txt"));
      }
      throw new AnnotationException(" ", "rebuildLocusLinkSort.loc2goFile.exp.txt");
    }


    //-----------loc2ref file--------------------------------------------
    //create the loc2ref and loc2modelref file
    Object[] loc2ref_args = new Object[] {AnnotationUtils.getLLDirName(), File.separator, "loc2ref", "loc2modelref", "loc2ref_inFile" };
    // One argument array feeds three patterns, which pick element 4, 2 or 3 as the file name:
    // loc2ref_inFile is the input, and loc2ref and loc2modelref are the two outputs of the split.
    String loc2ref_inFile =  MessageFormat.format("{0}{1}{4}", loc2ref_args);
    String loc2ref_dbFile =  MessageFormat.format("{0}{1}{2}", loc2ref_args);
    String loc2modelref_outFile =  MessageFormat.format("{0}{1}{3}", loc2ref_args);

    File loc2ref_in_File = new File(loc2ref_inFile);
    dbfileExist = loc2ref_in_File.isFile();

    File loc2ref_File;
    File loc2modelref_File;

    if (dbfileExist)
    {
      // Both output files are created before either is checked, so the checks below test this
      // split's output. An empty input still yields two empty files.
      createLoc2modelrefFiles(loc2ref_inFile, loc2ref_dbFile,loc2modelref_outFile);

      loc2ref_File = new File(loc2ref_dbFile);
      dbfileExist = loc2ref_File.isFile();

      if(dbfileExist)
      {
      createSortedLocusFiles(loc2ref_dbFile, LOC2REF_STAGE_DIR , LOC2REF_INDEX_FILENAME,loc2refIndex);
      }
      else
      {
        if (_logger != null)
        {
          _logger.severe(RB.getStringResource("rebuildLocusLinkSort.loc2refFile.exp.txt"));
        }
        throw new AnnotationException(" ", "rebuildLocusLinkSort.loc2refFile.exp.txt");
      }


      loc2modelref_File = new File(loc2modelref_outFile);
      dbfileExist = loc2modelref_File.isFile();

      if (dbfileExist)
      {
        createSortedLocusFiles(loc2modelref_outFile, LOC2MODELREF_STAGE_DIR,LOC2MODELREF_INDEX_FILENAME, loc2modelrefIndex);
      }
      else
      {
        if (_logger != null)
        {
          _logger.severe(RB.getStringResource("rebuildLocusLinkSort.loc2refFile.exp.txt"));
        }
        throw new AnnotationException(" ", "rebuildLocusLinkSort.loc2refFile.exp.txt");
      }
    }
    else
    {
      if (_logger != null)
      {
        _logger.severe(RB.getStringResource("rebuildLocusLinkSort.loc2refFile.exp.txt"));
      }
      throw new AnnotationException(" ", "rebuildLocusLinkSort.loc2refFile.exp.txt");
    }

    //-----------loc2cit file--------------------------------------------

    Object[] loc2cit_args = new Object[] {AnnotationUtils.getLLDirName(), File.separator, "loc2cit"};
    String loc2cit_dbFile =  MessageFormat.format("{0}{1}{2}", loc2cit_args);

    File loc2cit_File = new File(loc2cit_dbFile);
    dbfileExist = loc2cit_File.isFile();

    if (dbfileExist)
    {
      createSortedLocusFiles(loc2cit_dbFile, LOC2CIT_STAGE_DIR , LOC2CIT_INDEX_FILENAME, loc2citIndex);
    }
    else
    {
      if (_logger != null)
      {
        _logger.severe(RB.getStringResource("rebuildLocusLinkSort.loc2citFile.exp.txt"));
      }
      throw new AnnotationException(" ", "rebuildLocusLinkSort.loc2citFile.exp.txt");
    }


    //------------mim2loc file-------------------------------------------
    Object[] mim2loc_args = new Object[] {AnnotationUtils.getLLDirName(), File.separator, "mim2loc"};
    String mim2loc_dbFile =  MessageFormat.format("{0}{1}{2}", mim2loc_args);

    File mim2loc_File = new File(mim2loc_dbFile);
    dbfileExist = mim2loc_File.isFile();

    File loc2min_File;

    if (dbfileExist)
    {
      // Returns the path of the loc2mim file. Its columns are swapped so the locus id comes first,
      // which is the layout createSortedLocusFiles expects.
      String loc2min_dbFile = createSortedLoc2minTempFiles(mim2loc_dbFile);

      loc2min_File = new File(loc2min_dbFile);
      dbfileExist = loc2min_File.isFile();

      if(dbfileExist)
      {
        createSortedLocusFiles(loc2min_dbFile, LOC2MIM_STAGE_DIR, LOC2MIM_INDEX_FILENAME, loc2mimIndex);
      }
      else
      {
        if (_logger != null)
        {
          _logger.severe(RB.getStringResource("rebuildLocusLinkSort.loc2mimFile.exp.txt"));
        }
        throw new AnnotationException(" ", "rebuildLocusLinkSort.loc2mimFile.exp.txt");
      }

    }
    else
    {
      if (_logger != null)
      {
        _logger.severe(RB.getStringResource("rebuildLocusLinkSort.mim2locFile.exp.txt"));
      }
      throw new AnnotationException(" ", "rebuildLocusLinkSort.mim2locFile.exp.txt");
    }


        //------------copy the stage dir to the LocusLink dir-------
    try
    {
      // A copy failure throws here, before any source file is deleted.
      FileHandler.localCopyDir(AnnotationUtils.getLLStageDir().toString(), AnnotationUtils.getLLDirName(), 0, true);
    }
    catch(IOException e)
    {
      if (_logger != null)
      {
        _logger.severe(RB.getStringResource("rebuildLocusLinkSort.copyStage.exp.txt"));
      }
      throw new AnnotationException(" ", "rebuildLocusLinkSort.copyStage.exp.txt");

    }

    //------------delete the source files--------------------------------
    loc2acc_File.delete();
    // The return values of delete are ignored; the isFile logs below show which files are still
    // present.
    loc2go_File.delete();
    loc2ref_File.delete();
    loc2cit_File.delete();
    mim2loc_File.delete();
    // The temp loc2mim file was made read-only, which Windows refuses to delete.
    loc2min_File.setWritable(true);
    loc2min_File.delete();
    loc2modelref_File.delete();
    loc2ref_in_File.delete();


    // Each exist line logs false for a file the deletes above removed.
    _logger.info("loc2acc path: " +loc2acc_File.toString());
    _logger.info("loc2acc exist: " +loc2acc_File.isFile());
    _logger.info("loc2go path: " +loc2go_File.toString());
    _logger.info("loc2go exist: " +loc2go_File.isFile());
    _logger.info("loc2ref_in path: " +loc2ref_in_File.toString());
    _logger.info("loc2ref_in exist: " +loc2ref_in_File.isFile());
    _logger.info("loc2ref path: " +loc2ref_File.toString());
    _logger.info("loc2ref exist: " +loc2ref_File.isFile());
    _logger.info("loc2modelref path: " +loc2modelref_File.toString());
    _logger.info("loc2modelref exist: " +loc2modelref_File.isFile());
    _logger.info("loc2cit_File path: " +loc2cit_File.toString());
    _logger.info("loc2cit_File exist: " +loc2cit_File.isFile());
    _logger.info("mim2loc_File path: " +mim2loc_File.toString());
    _logger.info("mim2loc_File exist: " +mim2loc_File.isFile());
    _logger.info("loc2min_File path: " +loc2min_File.toString());
    _logger.info("loc2min_File exist: " +loc2min_File.isFile());


    //------------Delete the LocusLink staging files---------------
    AnnotationUtils.deleteLocusLinkStageFiles();

    Calendar endCalendar = Calendar.getInstance();
    long endTime = endCalendar.getTimeInMillis();
    // Elapsed time in whole seconds; integer division truncates, so 2,999 ms logs 2.
    long timeSpend = (endTime - startTime)/1000;
    _logger.info(" total time for rebuildLocusLinkSort: "+ timeSpend);

    return;
  }





  //--------------------------------------------------------------------------------------------





  private void createSortedLocusFiles(String dbFile, String sortedFileDir, String index_filename, int[] locusIdIndex) throws AnnotationException
  {
    // Writes dbFile into chunk files named from the db file's directory, sortedFileDir (with no
    // separator added between them), a separator, the db file name and the chunk number n.
    // locusIdIndex[n] gets the locus id (the first tab-separated field) of the last line in chunk
    // n. Lines with the same locus id must be adjacent. Each line needs a tab after an integer
    // locus id, or substring or the Integer parse throws.
    _logger.info("<<< createSortedLocusFiles START");


    try
    {
      String dbFileDir = AnnotationUtils.getParent(dbFile);
      String dbFileName = AnnotationUtils.getName(dbFile);
      String inRecord, line, lastLine = null;

      BufferedReader inFileReader = new BufferedReader(new FileReader(dbFile));
      int numberOfLines = 0;

      // This first pass only counts lines, so the chunk size is known before writing; the file is
      // then reopened to read from the start.
      while ((inRecord = inFileReader.readLine()) != null)
      {
        numberOfLines++;
      }
      inFileReader.close();
      inFileReader = new BufferedReader(new FileReader(dbFile));

      // Lines per chunk, with one added to round up. For example, 10,500 lines over 1000 slots
      // gives 10500/1000+1 = 11, so the chunks fit in the slots. With zero lines this is 1, and a
      // single empty chunk is written.
      int records_per_file = numberOfLines / locusIdIndex.length + 1;
      int bwindex = 0;
      int recordsWritten = 0;
      boolean isFirst = true;
      Object[] new_bw_args;
      String new_bw_name;
      File new_bw;
      BufferedWriter bw;


      // Chunk 0 is opened before any reading, so every run creates at least one chunk file.
      new_bw_args = new Object[] {dbFileDir, sortedFileDir, File.separator, dbFileName, String.valueOf(bwindex) };
      new_bw_name = MessageFormat.format("{0}{1}{2}{3}{4}", new_bw_args);
      new_bw = new File(new_bw_name);

      bw = new BufferedWriter(new FileWriter(new_bw_name));

      while ((line = inFileReader.readLine()) != null)
      {
        bw.write(line);
        bw.newLine();
        recordsWritten++;
        lastLine = line;

        // When the target is reached, following lines still go into this chunk while their locus
        // id equals the previous one, so no locus spans two chunks. For example, with a target of
        // 3 and ids 7,7,8,8,8,9, chunk 0 gets 7,7,8,8,8 and chunk 1 starts with 9.
        if (recordsWritten >= records_per_file)
        {
          isFirst = false;
          String previousLine;
          while (true)
          {
            previousLine = line;
            line = inFileReader.readLine();

            // If the input ends during this extension, the outer loop exits too. The block after
            // the loop then records the chunk's last id from lastLine and closes it.
            if (line == null)
            {
              break;
            }

            if (previousLine.substring(0, previousLine.indexOf("\t")).equals(line.substring(0, line.indexOf("\t"))))
            {
              bw.write(line);
              bw.newLine();
              lastLine = line;
            }
            else
            {
              isFirst = true;
              break;
            }
          }

          if (line != null)
          {
            // The last id written to the finished chunk becomes its index entry, which is 8 in the
            // example above.
            locusIdIndex[bwindex] = new Integer(previousLine.substring(0, previousLine.indexOf("\t")).trim()).intValue();
            bwindex++;
            bw.close();
            new_bw.setReadOnly();
            recordsWritten=0;
            // A next chunk is opened only while a slot remains for it.
            if(bwindex != locusIdIndex.length)
            {
              new_bw_args = new Object[] {dbFileDir, sortedFileDir, File.separator, dbFileName, String.valueOf(bwindex) };
              new_bw_name = MessageFormat.format("{0}{1}{2}{3}{4}", new_bw_args);
              new_bw = new File(new_bw_name);
              bw = new BufferedWriter(new FileWriter(new_bw_name));

              // The line that broke the run becomes the first line of the new chunk and counts
              // toward its target.
              if (isFirst)
              {
                bw.write(line);
                bw.newLine();
                recordsWritten++;
                lastLine = line;
              }
            }
          }
          else
          {
            break;
          }
        }
        else
        {
          lastLine = line;
        }
      }

      // lastLine stays null only for an empty file, leaving every slot at 0. Otherwise the final
      // line's id fills the slot of the chunk still open.
      if (lastLine != null)
      {
        locusIdIndex[bwindex] = new Integer(lastLine.substring(0, lastLine.indexOf("\t")).trim()).intValue() ;
      }
      Object[] new_bwindex_args = new Object[] {dbFileDir, INDEX_STAGE_DIR, index_filename };
      String new_bwindex_filename = MessageFormat.format("{0}{1}{2}", new_bwindex_args);
      File new_bwindex_file = new File(new_bwindex_filename);
      BufferedWriter bw_index = new BufferedWriter(new FileWriter(new_bwindex_file));

      // The index always has locusIdIndex.length lines, one per slot in chunk order, with zeros
      // for unused slots.
      for (int i = 0; i < locusIdIndex.length; i++)
      {
        bw_index.write(String.valueOf(locusIdIndex[i]));
        bw_index.newLine();
      }
      bw_index.close();
      new_bwindex_file.setReadOnly();
      bw.close();
      new_bw.setReadOnly();
      inFileReader.close();
    }
    catch (IOException e)
    {

      if (_logger != null)
      {
        _logger.severe(RB.getStringResource("createSortedLocusFiles.exp.txt"));
      }
      AnnotationUtils.printException(e);
      throw new AnnotationException(" ", "createSortedLocusFiles.exp.txt", e);

    }
    _logger.info("<<< createSortedLocusFiles END");
    return;
  }






  private String createSortedLoc2minTempFiles(String dbFile) throws AnnotationException
  {
    // Rewrites mim2loc, whose lines are mimId, tab, locusId, as loc2mim in the same directory. The
    // output lines are locusId, tab, mimId, in ascending locus id order, and the method returns
    // that path. Both fields must parse as integers.
    _logger.info(">>> createSortedMin2locFiles Start");
    String temp_dbFile_name;

    try
    {
      String dbFileDir = AnnotationUtils.getParent(dbFile);
      int index = 0;
      String line, locusId, mimId;

      BufferedReader dbFileReader = new BufferedReader(new FileReader(dbFile));
      // Counting first sizes the array to exactly one row per line.
      int numOfRecords = 0;
      while ((line = dbFileReader.readLine()) != null)
      {
        numOfRecords++;
      }

      dbFileReader.close();
      dbFileReader = new BufferedReader(new FileReader(dbFile));
      Object[] temp_dbFile_args = new Object[] {dbFileDir, File.separator, "loc2mim" };
      temp_dbFile_name = MessageFormat.format("{0}{1}{2}", temp_dbFile_args);
      File temp_dbFile = new File(temp_dbFile_name);

      BufferedWriter dbFileWriter = new BufferedWriter(new FileWriter(temp_dbFile));
      // Each row is {locusId, mimId}; column 0 with order 0 makes Sortcomparator sort ascending by
      // locus id.
      Integer[][] sortedArray = new Integer[numOfRecords][2];
      int sortAttribute = 0;
      int order = 0;
      Sortcomparator c = new Sortcomparator(sortAttribute, order);

      while ((line = dbFileReader.readLine()) != null)
      {
        mimId = line.substring(0, line.indexOf("\t")).trim();

        locusId = line.substring(line.indexOf("\t") + 1).trim();

        sortedArray[index][0] = new Integer(locusId);
        sortedArray[index][1] = new Integer(mimId);
        index++;
      }

      // Arrays.sort on objects is stable, so rows with the same locus id keep their file order.
      Arrays.sort(sortedArray, c);

      for (int i = 0; i < numOfRecords; i++)
      {
        // The numbers become Strings before MessageFormat; Integer arguments would get locale
        // grouping, so 12345 would be written as 12,345.
        locusId = String.valueOf(sortedArray[i][0]);
        mimId = String.valueOf(sortedArray[i][1]);
        Object[] newLine_args = new Object[] {locusId, "\t", mimId };
        String newLine = MessageFormat.format("{0}{1}{2}", newLine_args);
        dbFileWriter.write(newLine);
        dbFileWriter.newLine();
      }

      dbFileWriter.close();
      dbFileReader.close();
      temp_dbFile.setReadOnly();
      temp_dbFile_name = temp_dbFile.toString();
    }
    catch (IOException e)
    {

      if (_logger != null)
      {
        _logger.severe(RB.getStringResource("createTmpFiles.exp.txt"));
      }
      AnnotationUtils.printException(e);
      throw new AnnotationException(" ", "createTmpFiles.exp.txt", e);

    }
    _logger.info("<<< createSortedMin2locFiles End");
    return temp_dbFile_name;
  }




  //--------------------------------------------------------------------------------





  private void createLoc2modelrefFiles(String loc2ref_inFile, String loc2ref_dbFile, String loc2modelref_outFile) throws AnnotationException
  {
    // Splits loc2ref_inFile at the first point where the locus id drops. Lines before the drop go
    // to loc2ref_dbFile; the smaller-id line and every later line go to loc2modelref_outFile. For
    // example, ids 1,5,9,2,7 give 1,5,9 and 2,7.
    _logger.info("<<< createLoc2modelrefFiles START");

    try
    {
      boolean isModelRef = false;
      String line;
      String previousLine = null;

      //create the loc2modelref_outFile


      BufferedReader inFileReader = new BufferedReader(new FileReader(loc2ref_inFile));
      BufferedWriter loc2ref_bw = new BufferedWriter(new FileWriter(loc2ref_dbFile));
      BufferedWriter loc2modelref_bw = new BufferedWriter(new FileWriter(loc2modelref_outFile));

      while ((line = inFileReader.readLine()) != null)
      {
        isModelRef = false;
        // The inner loop reads one line ahead and exits only at end of input, so for a non-empty
        // file the outer loop body runs once.
        while (true)
        {
          previousLine = line;
          line = inFileReader.readLine();
          // Each line is written one step late, after the next line is read, so a switch triggered
          // by comparing them applies from the next line onward.
          if (isModelRef)
          {
            loc2modelref_bw.write(previousLine);
            loc2modelref_bw.newLine();
          }
          else
          {
            loc2ref_bw.write(previousLine);
            loc2ref_bw.newLine();
          }

          if (line != null)
          {
            // The id is parsed without trim, so spaces around it throw NumberFormatException.
            int previousLocusId = new Integer(previousLine.substring(0, previousLine.indexOf("\t"))).intValue();
            int nextLocusId = new Integer(line.substring(0, line.indexOf("\t"))).intValue();
            // isModelRef is not reset inside the inner loop, so later drops never switch output
            // back to loc2ref.
            if (previousLocusId > nextLocusId)
            {
              isModelRef = true;
            }
          }
          else
          {
            break;
          }
        }
      }
      loc2ref_bw.close();
      loc2modelref_bw.close();

      inFileReader.close();
    }
    catch (IOException e)
    {

      if (_logger != null)
      {
        _logger.severe(RB.getStringResource("createLoc2modelrefFiles.exp.txt"));
      }
      AnnotationUtils.printException(e);
      throw new AnnotationException(" ", "createLoc2modelrefFiles.exp.txt", e);

    }
    _logger.info("<<< createLoc2modelrefFiles END");
    return;
  }



  /************************************* main function  ******************************************************/
  public static void main(String[] args) throws IOException , AnnotationException
  {
    // Command-line entry that runs createSortedLocusFiles on a fixed loc2acc path with 1000 slots.
    // It accepts zero or exactly four arguments; more than four, or one to three, throws
    // AnnotationException.
    Logger _logger = GenomicsLogger.getGenomicsLogger(".");
    String dbFile = "C:\\rdmdata\\unigene\\locuslink\\loc2acc";
    String sortedFileDir = LOC2ACC_STAGE_DIR;
    String index_filename = LOC2ACC_INDEX_FILENAME;
    int[] locusIdIndex = new int[1000];

    if (args.length > 4)
    {
      _logger.info("Extra argument are detected\n");
      throw new AnnotationException("Extra argument are detected\n");
    }

    else if (args.length < 4 && args.length > 0)
    {
      _logger.info("Some arguments are missing.\n");
      throw new AnnotationException("Some arguments are missing.\n");
    }
    else
    {
      if (args.length == 0)
      {
        _logger.info("0 args: \n");
      }
    }

    RebuildLocusLinkSort rlls = new RebuildLocusLinkSort();
    rlls.createSortedLocusFiles(dbFile, sortedFileDir, index_filename, locusIdIndex);
  }
}
