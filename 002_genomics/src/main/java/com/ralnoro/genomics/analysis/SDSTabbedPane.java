package com.ralnoro.genomics.analysis;

import java.io.Serializable;

/**
 * The container that holds each tab in the 
 * Dialog. 
 */

public class SDSTabbedPane extends SDSPanel implements Serializable
{
}
