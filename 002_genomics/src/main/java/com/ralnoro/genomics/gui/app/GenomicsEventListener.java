package com.ralnoro.genomics.gui.app;

import java.util.EventListener;

/**
 * Description:
 * The listener interface for various GUI events.
 *
 */
public interface GenomicsEventListener extends EventListener {
	/**
	 * Warehouse object selected event.
	 */
	public void warehouseObjectSelected (GenomicsEvent e);
	/**
	 * Warehouse data table object selected event.
	 */
	public void warehouseDataTableObjectSelected (GenomicsEvent e);
	
	/**
	 * Visualization frame activated event.
	 */
	public void visualizationFrameActivated (GenomicsEvent e);
	/**
	 * Visualization frame deactivated event.
	 */
	public void visualizationFrameDeActivated (GenomicsEvent e);
	/**
	 * Analysis frame activated event.
	 */
	public void AnalysisFrameActivated (GenomicsEvent e);
	/**
	 * Analysis frame deactivated event.
	 */
	public void AnalysisFrameDeActivated (GenomicsEvent e);
	/**
	 * CodeEditor frame activated event.
	 */
	public void CodeEditorFrameActivated (GenomicsEvent e);
	/**
	 * CodeEditor frame deactivated event.
	 */
	public void CodeEditorFrameDeActivated (GenomicsEvent e);
	/**
	 * LogManager frame activated event.
	 */
	public void LogManagerFrameActivated (GenomicsEvent e);
	/**
	 * LogManager frame deactivated event.
	 */
	public void LogManagerFrameDeActivated (GenomicsEvent e);

}
