/*
 * Picks the rows of the application's full search results that belong in a view for one requested
 * object type or object code, and copies them into a new, smaller table. Column 0 of each row is
 * read as a type and column 8 as an object code, and the requested value selects a fixed rule that
 * mixes container types with the requested one. Matching row indexes are collected first, in the
 * order of fullResults, and then each chosen row is copied field by field up to
 * NUMSEARCHRESULTS_PER_OBJECT. The two process-library rules also ask the warehouse interface for
 * the process library ID.
 */
package com.ralnoro.genomics.gui.app;

import com.ralnoro.genomics.GenomicsConsts;
import com.ralnoro.genomics.gui.framework.ServerExceptionHandler;
import com.ralnoro.genomics.warehouse.GDWApplicationInterface;
import com.ralnoro.genomics.warehouse.WarehouseConsts;

import java.util.ArrayList;

public class FullResultsProcessor implements GenomicsConsts {
	/**
	 * Takes as input an object type or object code. Returns a string array holding the first 41 fields of the
	 * matching entries of fullResults, without the entries that are not needed for that type
	 */
	public static String[][] processFullResults(String typeToFind) {
		// The singleton app supplies both the warehouse interface and the results table that is
		// searched.
		GenomicsApp genomicsApp = GenomicsApp.getInstance();
		GDWApplicationInterface gdwApp = genomicsApp.getgdwApp();
		String newArray[][] = null;
		// Holds Integer indexes into fullResults in row order, so the output keeps the input
		// order, and its size sets the number of output rows.
		ArrayList listOfIndexes = new ArrayList();
		String currentType = "";
		String currentObjectCode = "";
		String fullResults[][] = genomicsApp.getFullResults();
		int i;

		// For "WHDW" only the type column is checked, and only WHDWENV and WHDW rows are kept.
		if (typeToFind.equals("WHDW")) {
			for (i = 0; i < fullResults.length; i++) {
				currentType = fullResults[i][0];
				if (currentType.equals("WHDWENV")
						|| currentType.equals("WHDW")) {
					listOfIndexes.add(new Integer(i));
				}// if

			}

		} else if (typeToFind.equals("APRESULTSFOLD")) {
			for (i = 0; i < fullResults.length; i++) {
				currentType = fullResults[i][0];
				currentObjectCode = fullResults[i][8];
				// A row matches on one of the listed container types in column 0, or when its
				// column 8 code equals the request itself.
				if (currentType.equals("WHDWENV")
						|| currentType.equals("WHDW")
						|| currentType.equals("WHGRPDAT")
						|| currentType.equals("WHSUBJCT")
						|| currentType.equals("WHGRPINF")
						|| currentObjectCode.equals(typeToFind)) {
					listOfIndexes.add(new Integer(i));
				}// if

			}// for end
		} else if (typeToFind.equals("APIEFOLDER")) {
			try {
				// The ID is fetched once before the loop. A row qualifies only if column 2 parses
				// to 1 and the row is either coded PROCESSLIBRARY or is a WHGRPINF whose column 5
				// equals this ID. For example, a WHGRPINF row with "1.0" in column 2 and the ID in
				// column 5 is kept, but the same row with "2" is dropped.
				String processLibraryID = gdwApp.WAMetaExtract_GetProcessLibraryID();
				for (i = 0; i < fullResults.length; i++) {
					currentType = fullResults[i][0];
					currentObjectCode = fullResults[i][8];
					// Double.valueOf throws NumberFormatException on non-numeric text, which jumps
					// to the catch, stops the loop, and leaves only the rows matched before it.
					double currWHRegID = Double.valueOf(fullResults[i][2]);
					String currentParent = fullResults[i][5];
					if ((currWHRegID == 1) && (currentObjectCode.equals("PROCESSLIBRARY")
							|| (currentType.equals("WHGRPINF") && currentParent
									.equals(processLibraryID)))) {
						listOfIndexes.add(new Integer(i));
					}
				}// outer for
			} catch (Exception exc) {
				// After the handler runs, the method still builds and returns the table from the
				// indexes gathered so far.
				ServerExceptionHandler.handleException(exc);
			}
		} else if (typeToFind.equals("ANALYTICALPROCESS") || typeToFind.equals("INPUTENGINE")) {
			try {
				String processLibraryID = gdwApp.WAMetaExtract_GetProcessLibraryID();
				for (i = 0; i < fullResults.length; i++) {
					currentType = fullResults[i][0];
					currentObjectCode = fullResults[i][8];
					String currentParent = fullResults[i][5];
					double currWHRegID = Double.valueOf(fullResults[i][2]);
					// Same rule as APIEFOLDER, plus rows whose code equals the request
					// (ANALYTICALPROCESS or INPUTENGINE).
					if ((currWHRegID == 1) && (currentObjectCode.equals("PROCESSLIBRARY")
							|| (currentType.equals("WHGRPINF") && currentParent
									.equals(processLibraryID)) || currentObjectCode.equals(typeToFind))) {
						listOfIndexes.add(new Integer(i));
					}
				}
			} catch (Exception exc) {
				ServerExceptionHandler.handleException(exc);
			}

		} else if (typeToFind.equals("DOCUMENTORDATASET")) {
			// Only the seven fixed types in column 0 are tested here, and the object code is
			// ignored.
			for (i = 0; i < fullResults.length; i++) {
				currentType = fullResults[i][0];
				if (currentType.equals("WHDWENV")
						|| currentType.equals("WHDW")
						|| currentType.equals("WHSUBJCT")
						|| currentType.equals("WHGRPDAT")
						|| currentType.equals("WHGRPINF")
						|| currentType.equals("WHDATTBL")
						|| currentType.equals("WHINFOFL")) {
					listOfIndexes.add(new Integer(i));
				}// if
			}// for


		} else {
			// Any other request is treated as a type. For example, "WHDATTBL" keeps WHDWENV, WHDW,
			// WHSUBJCT, WHGRPDAT and WHDATTBL rows but drops WHGRPINF rows, which
			// DOCUMENTORDATASET would keep.
			for (i = 0; i < fullResults.length; i++) {
				currentType = fullResults[i][0];
				if (currentType.equals("WHDWENV")
						|| currentType.equals("WHDW")
						|| currentType.equals("WHSUBJCT")
						|| currentType.equals("WHGRPDAT")
						|| currentType.equals(typeToFind)) {
					listOfIndexes.add(new Integer(i));
				}// if
			}// for
		}
		int sizeOfNewArray = listOfIndexes.size();
		int numEntriesPerItem = WarehouseConsts.NUMSEARCHRESULTS_PER_OBJECT; // number of Results Info fields copied for each entry

		// Each row gets one column more than is copied, so its last column stays null. With no
		// matches the result is a zero-row array, not null.
		newArray = new String[sizeOfNewArray][numEntriesPerItem + 1];

		for (i = 0; i < sizeOfNewArray; i++) {
			Integer tmpInt = (Integer) listOfIndexes.get(i);
			int index = tmpInt.intValue();
			for (int j = 0; j < numEntriesPerItem; j++) {
				newArray[i][j] = fullResults[index][j];
			}// inner for
		}// outer for

		return newArray;

	}// method

}// class
