/*
 * A results node that adds no behaviour; its constructor passes all three arguments straight to
 * ResultsNode.
 */
package com.ralnoro.genomics.gui.analysis;

import com.ralnoro.genomics.analysis.PackageEntry;

public class DependentResultsNode extends ResultsNode {

	public DependentResultsNode(String nodeType, String apName, PackageEntry pkgentry ) {
		super(nodeType, apName, pkgentry);
	}
	
}
