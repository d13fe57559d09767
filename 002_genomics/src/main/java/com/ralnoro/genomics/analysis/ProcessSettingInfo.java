/*
 * Holds the values of one analysis setting, namely its name, process name, arguments and private
 * flag, and saves or loads them as XML with Castor, using a mapping read from the classpath. store
 * and restore open the file and hand it to writeSettings or readSettings. Reading fills a separate
 * object and copies its values into this one, so existing references see the loaded data. Java
 * serialization writes the four fields in a fixed order that readObject reads back in the same
 * order.
 */
package com.ralnoro.genomics.analysis;

import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.text.MessageFormat;

import org.exolab.castor.mapping.Mapping;
import org.exolab.castor.mapping.MappingException;
import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;

public class ProcessSettingInfo implements Serializable, AnalysisConsts {

     /**
      * The defaults give an empty, public setting with no arguments before any load.
      */
     private String _name = "";
     private String _processName = "";
     private Argument[] _args = new Argument[]{};
     private boolean _isPrivate = false;


    
    public ProcessSettingInfo() {
        // For Castor XML marshalling
    }
    
    /**
     * The arguments array is kept as passed, not copied, and getArguments returns that same array.
     */
    public ProcessSettingInfo(String name, 
                              String processName,
                              Argument[] args,
                              boolean isAccessPrivate) {                    
        _name = name;
        _processName = processName;
        _args = args;
        _isPrivate = isAccessPrivate;                              
    }
    
    public String getName() {
        return _name;
    }
    
    public String getProcessName() {
        return _processName;
    }
    
    public Argument[] getArguments() {
        return _args;
    }
    
    public synchronized void setName(String name) {
        _name = name;
    }
    
    public synchronized void setProcessName(String processName) {
        _processName = processName;
    }
    
    public synchronized void setArguments(Argument[] args) {
        _args = args;
    }
    
    public boolean isAccessPrivate() {
         return _isPrivate;
    }
         
    /**
     * Takes a Boolean, so a null value throws NullPointerException when unboxed; edit passes a
     * plain boolean, which is boxed.
     */
    public synchronized void setPrivateAccess(Boolean isPrivate) {
        _isPrivate = isPrivate.booleanValue();
    
    }
    /**
     * Boxed counterpart of isAccessPrivate; readSettings copies the flag through this pair.
     */
    public Boolean getPrivateAccess() {
        
        return Boolean.valueOf(_isPrivate);
    }         
        
    /**
     * FileWriter creates the file or empties an existing one before writing, so a failed marshal
     * can leave it empty or partial. The finally closes the writer even when marshalling throws.
     */
    protected void store(String absFileName) 
                        throws IOException, MarshalException, 
                        ValidationException, MappingException {
                        
        FileWriter writer = new FileWriter(absFileName);
        try {
            writeSettings(writer);
        } finally {
            writer.close();
        }
    }
    
    /**
     * A missing file throws FileNotFoundException, an IOException; the reader is closed in every
     * case.
     */
    protected void restore(String absFileName) 
                        throws IOException, ClassNotFoundException,
                        MarshalException, MappingException, ValidationException {
                        
        FileReader reader = new FileReader(absFileName);
        try {
            readSettings(reader);
        } finally {
            reader.close();
        }
    }
    
    
    
    /**
     * A new Mapping is built and loaded on each call, so every store and restore reads the mapping
     * resource again.
     */
    private Mapping getMapping() throws IOException, MappingException {
        Mapping mapping = new Mapping();
        // The mapping is loaded from the classpath resource
        // com/ralnoro/genomics/analysis/ProcessMapping.xml, which must be present.
        Object[] args = {"com/ralnoro/genomics/analysis/","ProcessMapping.xml"};
        String resourceName = MessageFormat.format("{0}{1}",args);
        mapping.loadMapping(getClass().getClassLoader().getResource(resourceName));
        return mapping;                
    }
    
                                    
     private void readSettings(FileReader reader) 
                               throws IOException, 
                               MappingException,
                               MarshalException, ValidationException {
         
         // Unmarshals into a separate instance, then copies each of its four values through the
         // synchronized setters, so this object keeps its identity.
         Unmarshaller unmarshaller = new Unmarshaller(ProcessSettingInfo.class);
         
         unmarshaller.setMapping(getMapping());
         ProcessSettingInfo temp  
            = (ProcessSettingInfo)unmarshaller.unmarshal(reader); 
         setName(temp.getName());
         setProcessName(temp.getProcessName());
         setArguments(temp.getArguments());
         setPrivateAccess(temp.getPrivateAccess());         

    }
    
    
    private void writeSettings(FileWriter writer) 
                             throws IOException, MarshalException, 
                             ValidationException, MappingException {
           
        // Marshals this object with the mapping, then flushes and closes the writer.
        Marshaller marshaller = new Marshaller(writer);                     
        marshaller.setMapping(getMapping());
        marshaller.marshal(this);  
        writer.flush();
        writer.close();
    }
     
    /**
     * Writes the four values in order; the boolean is boxed to a Boolean object, which readObject
     * casts back.
     */
    private void writeObject(ObjectOutputStream out) throws IOException,
                                                            MarshalException {
        out.writeObject(_name);
        out.writeObject(_processName);
        out.writeObject(_args);
        out.writeObject(_isPrivate);                                                        
        out.flush();
    }
    
    /**
     * Reads in the same order and types that writeObject wrote; changing either side alone breaks
     * reading of streams already written.
     */
    private void readObject(ObjectInputStream in) throws IOException,
                                                         ClassNotFoundException {
                                                         
            _name = (String)in.readObject();
            _processName = (String)in.readObject();
            _args = (Argument[])in.readObject();
            Boolean isPrivateB = (Boolean)in.readObject();
            _isPrivate = isPrivateB.booleanValue();    
    }
    
    
}
