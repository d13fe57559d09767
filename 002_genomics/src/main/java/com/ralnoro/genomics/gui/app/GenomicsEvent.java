package com.ralnoro.genomics.gui.app;

import java.util.EventObject;

/**
 * Description:
 * The event class for GenomicsEvent
 *
 */
public class GenomicsEvent extends EventObject {
	/**
	 *
	 * Warehouse event
	 */
	public static final int WAREHOUSE_OBJECT_SELECTED = 1;
	/**
	 *
	 * Warehouse event for data table selection
	 */
	public static final int WAREHOUSE_DATATABLE_OBJECT_SELECTED = 2;
	
	/**
	 *
	 * Visualization frame activated event
	 */
	public static final int VISUALIZATION_FRAME_ACTIVATED = 3;
	/**
	 *
	 * Visualization frame deactivated event
	 */
	public static final int VISUALIZATION_FRAME_DEACTIVATED = 4;
	/**
	 *
	 * Analysis frame activated event
	 */
	public static final int ANALYSIS_FRAME_ACTIVATED = 5;
	/**
	 *
	 * Analysis frame deactivated event
	 */
	public static final int ANALYSIS_FRAME_DEACTIVATED = 6;
	/**
	 *
	 * Code Editor frame activated event
	 */
	public static final int CODEEDITOR_FRAME_ACTIVATED = 7;
	/**
	 *
	 * Code Editor frame deactivated event
	 */
	public static final int CODEEDITOR_FRAME_DEACTIVATED = 8;

	/**
	 *
	 * Log Manager frame activated event
	 */
	public static final int LOGMANAGER_FRAME_ACTIVATED = 9;
	/**
	 *
	 * Log Manager frame deactivated event
	 */
	public static final int LOGMANAGER_FRAME_DEACTIVATED = 10;

	/**
	 * Optional payload, null until setData is called. Listeners must cast it to whatever the
	 * sender stored.
	 */
	private Object data;
	/**
	 *
	 * Create a GenomicsEvent with the given source
	 *
	 */
	public GenomicsEvent (Object source) {
		// EventObject rejects a null source with IllegalArgumentException.
		super (source);
	}

	/**
	 *
	 * Sets the event data
	 *
	 */
	public void setData (Object data) {
		this.data = data;
	}
	/**
	 *
	 * Return the event data
	 *
	 */
	public Object getData () {
		return data;
	}
}
