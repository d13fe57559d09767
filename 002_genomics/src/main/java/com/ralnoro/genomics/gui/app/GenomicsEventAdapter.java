package com.ralnoro.genomics.gui.app;

/**
 * Description:
 * The adapter class with empty implementations of GenomicsEventListener
 *
 */
public class GenomicsEventAdapter implements GenomicsEventListener {
	/**
	 *
	 * default handling
	 *
	 */
	public void warehouseObjectSelected (GenomicsEvent e) {
	}
	/**
	 *
	 * default handling
	 *
	 */
	public void warehouseDataTableObjectSelected (GenomicsEvent e) {
	}
	/**
	 *
	 * default handling
	 *
	 */
	public void visualizationFrameActivated (GenomicsEvent e) {
	}
	/**
	 *
	 * default handling
	 *
	 */
	public void visualizationFrameDeActivated (GenomicsEvent e) {
	}
	/**
	 *
	 * default handling
	 *
	 */
	public void AnalysisFrameActivated (GenomicsEvent e) {
	}
	/**
	 *
	 * default handling
	 *
	 */
	public void AnalysisFrameDeActivated (GenomicsEvent e) {
	}
	/**
	 *
	 * default handling
	 *
	 */
	public void CodeEditorFrameActivated (GenomicsEvent e) {
	}
	/**
	 *
	 * default handling
	 *
	 */
	public void CodeEditorFrameDeActivated (GenomicsEvent e) {
	}
	/**
	 *
	 * default handling
	 *
	 */
	public void LogManagerFrameActivated (GenomicsEvent e) {
	}
	/**
	 *
	 * default handling
	 *
	 */
	public void LogManagerFrameDeActivated (GenomicsEvent e) {
	}
}
