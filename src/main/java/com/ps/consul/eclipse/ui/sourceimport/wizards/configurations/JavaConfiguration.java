/*
 * Supplies the Java defaults: the shared m_ALL entry, ".java" sources, and the exact file name
 * "build.xml" as a makefile entry. Each is added, marked as default and checked, and then m_ALL is
 * unchecked so it starts switched off.
 */
package com.ps.consul.eclipse.ui.sourceimport.wizards.configurations;

import com.ps.consul.eclipse.ui.sourceimport.Messages;
import com.ps.consul.eclipse.ui.sourceimport.SourceTypeAssociation;

public class JavaConfiguration extends SourceImportWizardConfiguration {

	public static final String ID = "com.ps.consul.eclipse.ui.sourceimport.JavaConfiguration";

	private final SourceTypeAssociation m_JavaFileAssoc = new SourceTypeAssociation(".java", "ps:class", "impl", Messages.JavaConfiguration_2);
	private final SourceTypeAssociation m_AntBuildAssoc = new SourceTypeAssociation("build.xml", "ps:makefile", "misc", Messages.JavaConfiguration_4);

	/**
	 * The uncheck of m_ALL must follow its initAssociation call, which checks it.
	 */
	protected void initConfiguration() {
		initAssociation(m_ALL);
		initAssociation(m_JavaFileAssoc);
		initAssociation(m_AntBuildAssoc);

		getAssociationList().removeCheckedAssociation(m_ALL);
	}

	/**
	 * reset true overwrites any existing entry for the ending before the default and checked marks
	 * are set.
	 */
	private void initAssociation(SourceTypeAssociation association) {
		this.getAssociationList().add(association, true);
		this.getAssociationList().addDefaultAssociation(association);
		this.getAssociationList().addCheckedAssociation(association);
	}

}
