/*
 * Shows a modal option dialog when run and keeps the chosen option index for the caller. Because
 * it is a Runnable, it can be handed to a thread or event queue, and getResult is read once run
 * has finished. If the user picks the second option, a detail dialog for the stored exception and
 * reason opens on the main frame.
 */
package com.ralnoro.genomics.gui.app;

import com.ralnoro.genomics.GenomicsConsts;
import com.ralnoro.genomics.GenomicsLogger;
import com.ralnoro.genomics.gui.framework.ExceptionInfoDialog;
import com.ralnoro.genomics.gui.framework.ServerExceptionHandler;

import java.awt.Component;
import java.util.logging.Logger;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

public class OptionDialog implements Runnable, GenomicsConsts {
	private static Logger _logger = GenomicsLogger.getGenomicsLogger();
	/**
	 * Stays 0 until run finishes; JOptionPane returns -1 when the dialog is closed without a
	 * choice.
	 */
	private int _result = 0;
	private Component _parent = null;
	private Object _warningMsg = "";
	private String _dialogTitle;
	private int _optType;
	private int _msgType;
	private ImageIcon _icon;
	private Object[] _options;
	private Object _initialValue;
	private Exception _ex = null;
	private String _exceptionReason;

	public OptionDialog(Component parent, Object warningMsg, String dialogTitle, int optType, int msgType,
			ImageIcon icon, Object[] options, Object initialValue, Exception ex, String reason) {
		_parent = parent;
		_warningMsg = warningMsg;
		_dialogTitle = dialogTitle;
		_optType = optType;
		_msgType = msgType;
		_icon = icon;
		_options = options;
		_initialValue = initialValue;
		_ex = ex;
		_exceptionReason = reason;

	}// constructor

	public int getResult() {
		return _result;
	}

	public void run() {
		try {
			_result = JOptionPane.showOptionDialog(_parent, _warningMsg, _dialogTitle, _optType, _msgType, _icon,
					_options, _initialValue);
			_logger.finer("_result: " + _result);
			_logger.finer("_warningMsg: " + _warningMsg);
			_logger.finer("_exceptionReason: " + _exceptionReason);

			if (_result == 1) { // second option opens the exception info dialog
				ExceptionInfoDialog dlg = new ExceptionInfoDialog
						(GenomicsApp.getInstance().getFrame(), _ex, _exceptionReason);
				dlg.setVisible(true);
			}//if
		} catch (Exception ex) {
			// Failures, including any from building the detail dialog, go to the shared exception
			// handler instead of escaping run.
			ServerExceptionHandler.handleException(ex);
		}//catch

	}//method
}//class
