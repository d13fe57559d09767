/* Stand-in for the statistics server's object model: the kind of a result-package entry. */
package com.ralnoro.iom.SAS;

public enum PackageType {
  PackageTypeLibraryMember, PackageTypeHTMLSet, PackageTypeTextFile
}
