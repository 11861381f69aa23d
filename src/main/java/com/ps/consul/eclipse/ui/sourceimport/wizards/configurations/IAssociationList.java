/*
 * Declares the contract for a collection of source type associations: it is keyed by file ending,
 * keeps separate checked and default marks, and supports membership tests, lookup, removal and
 * bulk clearing.
 */
package com.ps.consul.eclipse.ui.sourceimport.wizards.configurations;

import com.ps.consul.eclipse.ui.sourceimport.SourceTypeAssociation;

import java.util.Collection;

public interface IAssociationList {

	/**
	 * reset decides whether an existing entry with the same ending is replaced.
	 */
	public abstract void add(SourceTypeAssociation sourceTypeAssociation, boolean reset);

	/**
	 * Accepts either an ending string or an association object.
	 */
	public abstract boolean contains(Object other);

	public abstract SourceTypeAssociation get(String reference);

	public abstract void remove(SourceTypeAssociation sourceTypeAssociation);

	public abstract Collection<SourceTypeAssociation> getAssociations();

	public abstract Collection<SourceTypeAssociation> getCheckedAssociations();

	public abstract void addCheckedAssociation(SourceTypeAssociation association);

	public abstract void removeCheckedAssociation(SourceTypeAssociation association);

	public abstract void addDefaultAssociation(SourceTypeAssociation association);

	public abstract void removeDefaultAssociation(SourceTypeAssociation association);

	/**
	 * Default and checked status are tracked independently of membership.
	 */
	public abstract boolean isDefaultAssociation(SourceTypeAssociation association);

	public abstract boolean isCheckedAssociation(SourceTypeAssociation association);

	public abstract boolean isEmpty();

	public abstract void clear();

}
