package com.ralnoro.genomics.analysis;

import java.io.Serializable;

/**
 * Includes all the parameters needed to be passed to the application dialog,
 * as well as the information from the XML file to do validation.
 */

public class ProcessInputInfo implements Serializable {
    private Parameter[] _params;
    private SDSDialog _sdsDialog;
    private Exception _xmlReadException;
    private boolean _hasXML;
    private boolean _xmlReadErr;

    public ProcessInputInfo(boolean hasXML, Parameter[] params, SDSDialog sdsDialog) {
        _hasXML = false;
        _params = new Parameter[0];
        _sdsDialog = new SDSDialog();
        _xmlReadException = new Exception();
        _xmlReadErr = false;

        _hasXML = hasXML;
        _params = params;
        _sdsDialog = sdsDialog;
    }

    public boolean hasXML() {
        return _hasXML;
    }

    public Parameter[] getParams() {
        return _params;
    }

    public SDSDialog getSDSDialog() {
        return _sdsDialog;
    }

    public Exception getXMLReadException() {
        return _xmlReadException;
    }

    public void setXMLReadException(Exception ex) {
        _xmlReadException = ex;
        _xmlReadErr = true;
    }

    public boolean errReadingXml() {
        return _xmlReadErr;
    }
}
