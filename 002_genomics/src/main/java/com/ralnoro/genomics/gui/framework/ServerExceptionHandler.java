package com.ralnoro.genomics.gui.framework;

import com.ralnoro.genomics.GenomicsLogger;
import com.ralnoro.genomics.framework.exception.GenomicsException;
import com.ralnoro.genomics.gui.app.GenomicsApp;

import java.lang.reflect.Method;
import java.rmi.ConnectException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

/**
 * Methods used specifically for processing exceptions.
 * Description: error display...
 *  The ServerExceptionHandler class has very little logic in it (it simply examines an exception and
 *  displays an error dialog accordingly). There are several different types of error dialogs.
 *  
 *  Another dialog type is a generic warning dialog, primarily a pop up with message text.
 * 
 *  When the logging level is FINEST, the error dialog displays two buttons: OK and More Info.
 */
public class ServerExceptionHandler {

	private static Logger logger = null;
	
	private static boolean _displayMoreInfoButton = false; 
	
	public static void handleException (Exception ex ) {
		// Uses the RB class in the warehouse package.
		handleException(
				ex,
                com.ralnoro.genomics.gui.warehouse.RB.class);
	}
	
	/**
	 * Description: handleException shows different dialogs based on exception class and logging level
	 * @param ex -  the exception.
	 * @param rbClass - resource bundle class providing a static getStringResource(String) method.
	 */
	public static void handleException(Exception ex, Class rbClass) {
	    // Runs only on the first call, so the More Info choice follows the logging level at that
	    // moment; later level changes are not seen.
	    if(logger == null) {
	    	logger = GenomicsApp.getGenomicsClientLogger();
	    	
		    //Set the debug flag (or check the logging level), so the logger knows whether to 
		    //turn on the "additional information" button on the "additional information" dialog. 
		    if ( GenomicsLogger.getCurrentLoggingLevel().equals(Level.FINEST.getName()) ) {
		    	_displayMoreInfoButton = true;
		    }	    	
	    } 
	    
	    try {
		    // The resource method is static, so every invoke below passes null as the target.
		    Method getStringResourceMethod = rbClass.getMethod(
		            "getStringResource",
		            String.class);
			
			// A lost RMI connection shows a fixed message; the exception text is not shown.
			if ( ex instanceof ConnectException ) {				
				GenomicsApp.showMessageDialog(
					GenomicsApp.getInstance().getFrame(), 
					(String)getStringResourceMethod.invoke(null, "lostConnection.txt"), 
					(String)getStringResourceMethod.invoke(null, "errorDialog.Title.txt"), 
					JOptionPane.ERROR_MESSAGE);
			} else if ( ex instanceof GenomicsException ) {
				GenomicsException ge = (GenomicsException) ex;
				
				//Get the list of displayable texts, from each item in the GenomicsException...
				String[] messages = new String[] {};
				String[] mnemonics = ge.getMnemonics();
				// Each mnemonic is resolved and also logged at WARNING; with none, one generic
				// server-communication message is shown.
				if ( mnemonics != null && mnemonics.length > 0 ) {			
					//Get the String values for each mnemonic in the GenomicsException - and load them in an array...
					int numMsgs = mnemonics.length;
					messages = new String[numMsgs];
					for ( int i = 0; i < numMsgs; i++ ) {
						messages[i] = (String)getStringResourceMethod.invoke(null, mnemonics[i]);
						logger.warning(messages[i]);
					}
				} else {
					//Since the array should still be an array, initialize it as a 1 item array. 
					messages = new String[1];
					messages[0] = (String)getStringResourceMethod.invoke(null, "errorCommunicatingWithServer.txt");
				}

				//Non debug options just hold "OK" - the dialog prompt is created dynamically 
				//based on the message array (see messages string array above).
				Object[] nonDebugOptions = { (String)getStringResourceMethod.invoke(null, "Common.OK.txt") };
				Object[] optionsToUse = nonDebugOptions;

				//Debug options hold an OK button plus the include a "More Info" button
				Object[] debugOptions = 
					{ 
						(String)getStringResourceMethod.invoke(null, "Common.OK.txt"), 
				    	(String)getStringResourceMethod.invoke(null, "MoreInfo.txt")
				    };
				
				//Load the error icon....
				ImageIcon icon = ImageHandler.getImageIcon("error.gif");

				//Select the options to use...
				if ( _displayMoreInfoButton ) optionsToUse = debugOptions; 
				
				//The reason may be a resource key; resolve it to its text if so
				String reason = ge.getReason();
				// Reasons ending in ".txt" are treated as resource keys; any other reason is shown
				// as given.
				if(reason.endsWith(".txt")) {
					reason = (String) getStringResourceMethod.invoke(null, reason);
				}
				
				//And finally, pop up the error dialog.
				GenomicsApp.showOptionDialog(GenomicsApp.getInstance().getFrame(), 
						messages, 
						RB.getStringResource("errorDialog.Title.txt"), 
						JOptionPane.OK_OPTION, JOptionPane.OK_OPTION, 
						icon, 
						optionsToUse, 
						optionsToUse[0],
						ex,
						reason ); // use fixed up reason
			} else if ( ex instanceof Exception ) {
				GenomicsApp.showMessageDialog(
					GenomicsApp.getInstance().getFrame(), 
					getStringResourceMethod.invoke(null, "errorCommunicatingWithServer.txt"), 
					(String)getStringResourceMethod.invoke(null, "warningDialog.Title.txt"), 
					JOptionPane.WARNING_MESSAGE);
			} else {
				String msg = ex.getMessage();
				if ( !"".equals(msg) ) {
					logger.warning(msg);
				}
			}

	    }
		catch (Exception e){
		    // Any failure while building a dialog, such as a missing resource key or method, ends
		    // here: it is logged at FINE and no dialog appears.
		    logger.fine(e.toString());
		}

	}//end of method
	

}//end of class
