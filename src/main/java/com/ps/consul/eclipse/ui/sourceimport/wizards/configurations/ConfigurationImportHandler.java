/*
 * Turns a file into an ExternalPart carrying the family type, or an ExternalSource carrying the
 * file type, using the configuration's association list. Both methods resolve the path and then
 * try three steps: the resolved path's extension with a dot prefixed, then the exact file name,
 * then each checked association's ending applied as a regular expression to the name. The first
 * match wins. An unchecked hit in the first two steps returns null at once, without trying the
 * later steps.
 */
package com.ps.consul.eclipse.ui.sourceimport.wizards.configurations;

import com.ps.consul.eclipse.ui.sourceimport.SourcePathResolver;
import com.ps.consul.eclipse.ui.sourceimport.SourceTypeAssociation;
import com.ps.consul.eclipse.ui.sourceimport.extelements.ExternalPart;
import com.ps.consul.eclipse.ui.sourceimport.extelements.ExternalSource;
import com.ps.xml.ID;

import java.io.File;
import java.util.Iterator;

import org.eclipse.core.runtime.IPath;

public class ConfigurationImportHandler implements IConfigurationImportHandler {

	private SourceImportWizardConfiguration m_Configuration = null;

	public ConfigurationImportHandler(SourceImportWizardConfiguration configuration) {
		super();
		m_Configuration = configuration;
	}

	/**
	 * For "build.xml" under the Java configuration, ".xml" is not a key, so the exact name step
	 * finds the makefile association.
	 */
	public ExternalPart getPart(ID parentId, File file) {
		if (file == null) {
			return null;
		}
		IPath path = SourcePathResolver.resolve(file, m_Configuration);
		SourceTypeAssociation assoc = null;
		// The extension step: for "main.c", the key is ".c".
		if (m_Configuration.getAssociationList().contains("." + path.getFileExtension())) {
			assoc = m_Configuration.getAssociationList().get("." + path.getFileExtension());
			if (!m_Configuration.getAssociationList().isCheckedAssociation(assoc)) {
				return null;
			}
			return new ExternalPart(parentId, path, assoc.getFamilyType());
		}
		// The exact name step handles associations whose ending is a whole file name rather than
		// an extension.
		if (m_Configuration.getAssociationList().contains(file.getName())) {
			assoc = m_Configuration.getAssociationList().get(file.getName());
			if (!m_Configuration.getAssociationList().isCheckedAssociation(assoc)) {
				return null;
			}
			return new ExternalPart(parentId, path, assoc.getFamilyType());
		}
		// The fallback uses String.matches, which must match the whole name and treats '.' as any
		// character. For example, ".java" here would match only five-character names ending in
		// "java".
		Iterator<SourceTypeAssociation> iter = m_Configuration.getAssociationList().getAssociations().iterator();
		while (iter.hasNext()) {
			assoc = iter.next();
			if (!m_Configuration.getAssociationList().isCheckedAssociation(assoc)) {
				continue;
			}
			if (file.getName().matches(assoc.getFileEnding())) {
				return new ExternalPart(parentId, path, assoc.getFamilyType());
			}
		}

		return null;
	}

	/**
	 * Uses the same three-step lookup as getPart, but the result carries the association's file
	 * type instead of its family type.
	 */
	public ExternalSource getSource(ID parentId, File file) {
		if (file == null) {
			return null;
		}
		IPath path = SourcePathResolver.resolve(file, m_Configuration);
		SourceTypeAssociation assoc = null;
		if (m_Configuration.getAssociationList().contains("." + path.getFileExtension())) {
			assoc = m_Configuration.getAssociationList().get("." + path.getFileExtension());
			if (!m_Configuration.getAssociationList().isCheckedAssociation(assoc)) {
				return null;
			}
			return new ExternalSource(parentId, path, assoc.getFileType());
		}
		if (m_Configuration.getAssociationList().contains(file.getName())) {
			assoc = m_Configuration.getAssociationList().get(file.getName());
			if (!m_Configuration.getAssociationList().isCheckedAssociation(assoc)) {
				return null;
			}
			return new ExternalSource(parentId, path, assoc.getFileType());
		}
		Iterator<SourceTypeAssociation> iter = m_Configuration.getAssociationList().getAssociations().iterator();
		while (iter.hasNext()) {
			assoc = iter.next();
			if (!m_Configuration.getAssociationList().isCheckedAssociation(assoc)) {
				continue;
			}
			if (file.getName().matches(assoc.getFileEnding())) {
				return new ExternalSource(parentId, path, assoc.getFileType());
			}
		}
		return null;
	}

}
