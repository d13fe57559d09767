/*
 * Handles the button or menu action that shows the process selector for one mode. It brings an
 * open, visible ProcessSelector of the same mode to the front, or else creates a new one on the
 * application desktop.
 */
package com.ralnoro.genomics.gui.analysis;

import com.ralnoro.genomics.gui.app.GenomicsApp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JInternalFrame;

public class ProcessSelectorActionListener implements ActionListener 
{
	/**
	 * Kept between clicks; it is reused only if it is still visible.
	 */
	private ProcessSelector _processSelector = null;
	
	private GenomicsApp _genomicsApp = null;
	
	// differentiate between analytical & input engine 
	private boolean _isAP; 
	
	public ProcessSelectorActionListener(GenomicsApp genomicsApp, boolean isAP) 
	{
		_genomicsApp = genomicsApp;
		_isAP = isAP;
	}	

	public void clickHappened() 
	{
		JInternalFrame allFrames[] = _genomicsApp.getDesktopPane().getAllFrames();
		
		// There is no break, so if several selectors of this mode are open, the last one found is
		// used.
		for(int ii = 0; ii < allFrames.length; ii++)
		{
			if(allFrames[ii] instanceof ProcessSelector)
			{
				ProcessSelector procSelFrame = (ProcessSelector) allFrames[ii];
				if(_isAP && procSelFrame.getIsAP() || !_isAP && !procSelFrame.getIsAP()) {
					_processSelector = procSelFrame;
				}
			}
		}
		
		if (_processSelector != null && _processSelector.isVisible()) 
		{
			try 
			{
				_processSelector.toFront();
				_processSelector.setSelected(true);
                if(_processSelector.isIcon()) {
                    _processSelector.setIcon(false);
                }
			} 
			catch (Exception ex) 
			{
			}
		}
		else 
		{
			_processSelector = new ProcessSelector(_genomicsApp, _isAP);
			_genomicsApp.getDesktopPane().add(_processSelector);
			_processSelector.setVisible(true);
		}
	}
	
	public void actionPerformed(ActionEvent e) 
	{
		clickHappened();
	}

}
