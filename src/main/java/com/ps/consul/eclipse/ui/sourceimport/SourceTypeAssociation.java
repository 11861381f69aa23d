/*
 * Holds one association of a file ending with a family type, a file type and a description, as
 * four plain strings that stay changeable through setters.
 */
package com.ps.consul.eclipse.ui.sourceimport;

public class SourceTypeAssociation
{
	
	private String m_FileEnding;
	private String m_FamilyType;
	private String m_FileType;
	private String m_Description;
	
	/**
	 * Fills each field through its setter with no checks, so null values are kept as given.
	 */
	public SourceTypeAssociation( String fileEnding, String familyType, String fileType, String description )
	{
		setFileEnding( fileEnding );
		setFamilyType( familyType );
		setFileType( fileType );
		setDescription( description );
	}
	
	public String getDescription()
	{
		return m_Description;
	}
	
	public void setDescription( String description )
	{
		this.m_Description = description;
	}

	public String getFamilyType()
	{
		return m_FamilyType;
	}

	public void setFamilyType( String familyType )
	{
		this.m_FamilyType = familyType;
	}

	public String getFileEnding()
	{
		return m_FileEnding;
	}
	
	public void setFileEnding( String fileEnding )
	{
		this.m_FileEnding = fileEnding;
	}

	public String getFileType()
	{
		return m_FileType;
	}

	public void setFileType( String fileType )
	{
		this.m_FileType = fileType;
	}

	
}
