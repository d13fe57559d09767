/*
 * Responds to an action event by showing a plain About message dialog over the frame given at
 * construction, with a logo image and four release text lines.
 */
package com.ralnoro.genomics.gui.warehouse;

import com.ralnoro.genomics.gui.framework.ImageHandler;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

/**
 *  <p>Title: AboutActionListener displays the "About" available in the Warehouse Application.</p>
 */

public class AboutActionListener implements ActionListener 
{

	private JFrame _frame = null;

	public AboutActionListener(JFrame frame)	{
		_frame = frame;
	}

	public void actionPerformed(ActionEvent e)	{
		ImageIcon icon = ImageHandler.getImageIcon("sas_logo.gif");
		// JOptionPane lays out an array message one element per line, so each release string gets
		// its own row.
		String[] message = { 	RB.getStringResource("rdmRelease.txt"), 
				RB.getStringResource("microarrayRelease.txt"), 
				RB.getStringResource("geneticMarkerRelease.txt"), 
				RB.getStringResource("proteomicsRelease.txt") };
		JOptionPane.showMessageDialog(_frame, message, RB.getStringResource("aboutDialog.title"), 
				JOptionPane.PLAIN_MESSAGE, icon);
	}
}
