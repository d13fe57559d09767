/*
 * Keeps macro file names in insertion order, with duplicates allowed; getMacroFileList returns the
 * live internal list, so later addMacro calls show up in it.
 */
package com.ralnoro.genomics.analysis;

import java.util.ArrayList;
import java.util.List;

 /**
  * Class that Wraps a list of registered macro names
  */

public class SASRegisteredMacros
{
        private List _macroList;

        public SASRegisteredMacros()
        {
                _macroList = new ArrayList();
        }

        public List getMacroFileList()
        {
                return _macroList;
        }

        public void addMacro(String macroFileName)
        {
                _macroList.add(macroFileName);
        }
}
