/*
 * Reference built from an ID string, with the other two reference arguments left null.
 */
package com.ps.consul.eclipse.ui.sourceimport.extelements;

import com.ps.consul.eclipse.sync.model.ExternalReference;

public class SourceIDExternalReference extends ExternalReference {

	public SourceIDExternalReference(String id) {
		super(id, null, null);
	}
	
}
