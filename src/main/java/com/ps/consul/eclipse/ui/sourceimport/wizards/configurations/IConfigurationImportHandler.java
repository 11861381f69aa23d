/*
 * Declares the two lookups that turn a file under a parent ID into an ExternalPart or an
 * ExternalSource for import.
 */
package com.ps.consul.eclipse.ui.sourceimport.wizards.configurations;

import com.ps.consul.eclipse.ui.sourceimport.extelements.ExternalPart;
import com.ps.consul.eclipse.ui.sourceimport.extelements.ExternalSource;
import com.ps.xml.ID;

import java.io.File;

public interface IConfigurationImportHandler {

	public ExternalPart getPart(ID parentId, File file);

	public ExternalSource getSource(ID parentId, File file);
	
}
