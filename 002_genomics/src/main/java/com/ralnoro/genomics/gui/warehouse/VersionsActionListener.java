/*
 * Opens the versions window for one tree node inside the application's desktop pane. On each
 * action it looks for ShowVersionsDlg frames on the desktop and points every one it finds at this
 * node, bringing it to front and restoring it from an icon. It creates and adds a new dialog only
 * when none exists and the node is non-null. The busy cursor covers the whole call.
 */
package com.ralnoro.genomics.gui.warehouse;

import com.ralnoro.genomics.gui.app.GenomicsApp;
import com.ralnoro.genomics.gui.framework.TreeNodes;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JInternalFrame;

public class VersionsActionListener implements ActionListener
{
	// Variables Declaration
	private ShowVersionsDlg	_showVersionsDlg = null;
	private boolean			showVersionAlreadyOpen = false;
	
	private GenomicsApp	_genomicsApp = null;
	private TreeNodes	_curNode = null;

	public VersionsActionListener(GenomicsApp genomicsApp, TreeNodes curNode)
	{
		_genomicsApp = genomicsApp;
		_curNode = curNode;
	}
	
	public void actionPerformed(final ActionEvent e)
	{
		_genomicsApp.setHourglassCursor();
		showVersionAlreadyOpen = false;
		
		JInternalFrame[] currentlyActiveInternalFrame = _genomicsApp.getDesktopPane().getAllFrames();
		int frameLength = currentlyActiveInternalFrame.length;
		for(int z=0; z<frameLength ; z++) 
		{
			if (currentlyActiveInternalFrame[z] instanceof ShowVersionsDlg)
			{
				ShowVersionsDlg openShowVersions = (ShowVersionsDlg)currentlyActiveInternalFrame[z];
				showVersionAlreadyOpen = true;
				try
				{
					openShowVersions.initDlg(_curNode);
					openShowVersions.toFront();
					openShowVersions.setSelected(true);				
					if(openShowVersions.isIcon())
					{
						openShowVersions.setIcon(false);
					}
				}
				catch(Exception ex) {}
			}
		}	
		if(showVersionAlreadyOpen == false && _curNode != null)
		{
			_showVersionsDlg = new ShowVersionsDlg(_genomicsApp, _curNode);
			_genomicsApp.getDesktopPane().add(_showVersionsDlg);
			_showVersionsDlg.setVisible(true);
		}
		_genomicsApp.setDefaultCursor();
		_genomicsApp.repaint();
	}
}
