/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.ralnoro.genomics.gui.framework;

class UpperCaseField$1 {

}
