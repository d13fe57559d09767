/*
 * Turns a process descriptor XML file into an SDSDialog object using Castor. The constructor loads
 * the mapping file once and binds it to a single Unmarshaller, and every loadProcessInput call
 * reuses it. A constructor failure is thrown rather than leaving an unconfigured instance.
 */
package com.ralnoro.genomics.analysis;

import com.ralnoro.genomics.GenomicsLogger;
import com.ralnoro.genomics.framework.exception.GenomicsException;

import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.logging.Level;

import org.exolab.castor.mapping.Mapping;
import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;

 /**
  * This class unmarshalls XML into objects which represent a descriptor file for a SAS Genomics Process
  *
  */

public class SDSDialogUnmarshaller 
{
        /**
         * Built once in the constructor with SDSDialog as the root class and the loaded mapping,
         * and shared by every loadProcessInput call.
         */
        private Unmarshaller _unmarshaller = null;
        
        public SDSDialogUnmarshaller(String srcDir) throws GenomicsException
        {
            String propertiesFileName = "ProcessInputMapping.xml";  //castor mapping file
                try
                {
                        Mapping mapping = new Mapping();
                        //load the mapping from the com/ralnoro/genomics/analysis/ resource path
                        Object[] args = {"com/ralnoro/genomics/analysis/", propertiesFileName};
                        String resourceName = MessageFormat.format("{0}{1}", args);
                        // The mapping is read through this class's loader as
                        // com/ralnoro/genomics/analysis/ProcessInputMapping.xml on the classpath.
                        mapping.loadMapping(this.getClass().getClassLoader().getResource(resourceName)); 
                        _unmarshaller = new Unmarshaller(SDSDialog.class);
                        _unmarshaller.setMapping(mapping);
                }
                catch (Exception ex)
                {
                    // Any exception from finding, loading or binding the mapping is passed to
                    // handleException, which logs it at INFO, and the result is thrown under the
                    // errorUnmarshallingInputXML.txt key.
                    throw GenomicsException.handleException("errorUnmarshallingInputXML.txt", ex, true, this.getClass().getName(), "SDSDialogUnmarshaller::constructor",Level.INFO, GenomicsLogger.getGenomicsLogger());
                }
        }
        
        /**
         * A missing file throws FileNotFoundException before the try is entered, so there is
         * nothing to close. Malformed XML or content that breaks the mapping surfaces as
         * MarshalException or ValidationException.
         */
        public SDSDialog loadProcessInput(String inputDescriptorFile) throws FileNotFoundException, MarshalException, ValidationException
        {
                FileReader reader = new FileReader(inputDescriptorFile);
                try
                {
                        SDSDialog dialogObject = (SDSDialog)_unmarshaller.unmarshal(reader);
                        return dialogObject;
                }
                finally
                {
                        // The reader is closed whether parsing returned or threw. A close failure
                        // is only logged as a warning, so it never replaces the parsed dialog or
                        // the parse exception.
                        try
                        {
                                reader.close();
                        }
                        catch (IOException closeEx)
                        {
                                GenomicsLogger.getGenomicsLogger().warning("Unable to close " + inputDescriptorFile);
                        }
                }
        }
}
