/*
 * Holds the return codes read from GDialog.getReturnValue (OK 1, CANCEL 2, EXTRA 4) and the
 * sort-order labels. It extends GenomicsConsts, so implementers also get those constants.
 */
package com.ralnoro.genomics.gui.framework;

import com.ralnoro.genomics.GenomicsConsts;

public interface GuiFrameworkConsts extends GenomicsConsts
{
// Constant return values for framework dialogs
	public static final int OK   = 1;
	public static final int CANCEL   = 2;
	public static final int EXTRA   = 4;

    public static final String SORT_ASCENDING = "Ascending";
    public static final String SORT_DESCENDING = "Descending";
    public static final String SORT_ASCENDING_DESCENDING = "Ascending/Descending";
}
