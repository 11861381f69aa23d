/*
 * Supplies the C/C++ defaults: the shared m_ALL entry plus .c, .cc, .h, a makefile name taken from
 * the messages, and .cpp. Each is added, marked as default and checked, and then m_ALL alone is
 * unchecked so it starts switched off.
 */
package com.ps.consul.eclipse.ui.sourceimport.wizards.configurations;

import com.ps.consul.eclipse.ui.sourceimport.Messages;
import com.ps.consul.eclipse.ui.sourceimport.SourceTypeAssociation;

public class CPPConfiguration extends SourceImportWizardConfiguration {
	public static final String ID = "com.ps.consul.eclipse.ui.sourceimport.CPPConfiguration";

	private final SourceTypeAssociation m_CFileAssoc =
			new SourceTypeAssociation(".c", "ps:class", "impl", Messages.CPPConfiguration_2);
	private final SourceTypeAssociation m_CCFileAssoc = 
			new SourceTypeAssociation(".cc", "ps:class", "impl", Messages.CPPConfiguration_4);
	private final SourceTypeAssociation m_HFileAssoc =
			new SourceTypeAssociation(".h", "ps:class", "def", Messages.CPPConfiguration_6);
	private final SourceTypeAssociation m_MakeFileAssoc = 
			new SourceTypeAssociation(Messages.CPPConfiguration_7, "ps:makefile", "misc", Messages.CPPConfiguration_8);
	private final SourceTypeAssociation m_CPPFileAssoc =
			new SourceTypeAssociation(".cpp", "ps:class", "impl", Messages.CPPConfiguration_10);

	/**
	 * Order matters: each initAssociation adds before marking, because marks need the ending to be
	 * present. The final uncheck must come after m_ALL has been checked, or it would be checked
	 * again.
	 */
	protected void initConfiguration() {
		initAssociation(m_ALL);
		initAssociation(m_CFileAssoc);
		initAssociation(m_CCFileAssoc);
		initAssociation(m_HFileAssoc);
		initAssociation(m_MakeFileAssoc);
		initAssociation(m_CPPFileAssoc);

		getAssociationList().removeCheckedAssociation(m_ALL);
		
	}

	/**
	 * reset true replaces any existing entry for the same ending, so rerunning initConfiguration
	 * restores the built-in definition.
	 */
	private void initAssociation(SourceTypeAssociation association) {
		this.getAssociationList().add(association, true);
		this.getAssociationList().addDefaultAssociation(association);
		this.getAssociationList().addCheckedAssociation(association);
	}

}
