/*
 * Shared string constants: host operating-system family names and the words of the SAS options
 * statement that CommandProcessorServerImpl submits when a session starts.
 */
package com.ralnoro.genomics.connect;

import com.ralnoro.genomics.GenomicsConsts;

public interface ConnectConsts extends GenomicsConsts {
static final String HOST_OS_LINUX_FAMILY = "LINUX"; //$NON-NLS-1$
    
    static final String HOST_OS_WINDOWS_FAMILY = "WIN"; //$NON-NLS-1$
    
    static final String HOST_OS_SOLARIS_FAMILY = "SUN 4"; //$NON-NLS-1$ 
    
    static final String SAS_SYSTEM_OPTIONS_CMD = "options"; //$NON-NLS-1$
    
    static final String SAS_SYSTEM_OPTION_NOSYNTAX_CHECK = "nosyntaxcheck"; //$NON-NLS-1$
    
    static final String SAS_SYSTEM_OPTION_NOSPOOL = "nospool"; //$NON-NLS-1$
    
    /**
     * Sets the SAS output line width to 65 characters.
     */
    static final String SAS_SYSTEM_OPTION_LINE_SIZE = "linesize=65"; //$NON-NLS-1$
}
