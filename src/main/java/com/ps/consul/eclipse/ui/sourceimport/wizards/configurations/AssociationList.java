/*
 * Keeps source type associations keyed by file ending: a map serves lookups and a vector keeps
 * insertion order for iteration. Two string sets record which associations are defaults and which
 * are checked. Checked marks are keyed by the ending alone, while default marks use a composite of
 * ending, description, family type and file type. A replacement with different fields therefore
 * loses its default status but keeps its check. Marks are only recorded for endings already in the
 * map, so add must run before addCheckedAssociation or addDefaultAssociation.
 */
package com.ps.consul.eclipse.ui.sourceimport.wizards.configurations;

import com.ps.consul.eclipse.ui.sourceimport.SourceTypeAssociation;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Vector;

public class AssociationList implements IAssociationList {
	private HashMap<String, SourceTypeAssociation> m_SourceTypeAssociationsMap = new HashMap<String, SourceTypeAssociation>();
	private Vector<SourceTypeAssociation> m_SourceTypeAssociations = new Vector<SourceTypeAssociation>();

	private HashSet<String> m_DefaultSourceTypeAssociationsSet = new HashSet<String>();
	private HashSet<String> m_CheckedSourceTypeAssociationsSet = new HashSet<String>();

	public AssociationList() {
		super();
	}

	/**
	 * With reset false, an ending already in the map is ignored. With reset true, the map entry
	 * for that ending is overwritten and the association is appended to the vector.
	 */
	public void add(SourceTypeAssociation sourceTypeAssociation, boolean reset) {
		if (reset || !m_SourceTypeAssociationsMap.keySet().contains(sourceTypeAssociation.getFileEnding())) {
			m_SourceTypeAssociationsMap.put(sourceTypeAssociation.getFileEnding(), sourceTypeAssociation);
			m_SourceTypeAssociations.add(sourceTypeAssociation);
		}
	}

	/**
	 * A String argument is looked up as an ending key. Any other object is compared with the
	 * stored associations by equals.
	 */
	public boolean contains(Object other) {
		if (other instanceof String) {
			return m_SourceTypeAssociationsMap.containsKey(other);
			} else {
			return m_SourceTypeAssociationsMap.containsValue(other);
		}
	}

	public SourceTypeAssociation get(String reference) {
		return m_SourceTypeAssociationsMap.get(reference);
	}

	/**
	 * Removes the entry from the map, the vector and both mark sets. The default mark is matched
	 * by composite key, so it is removed only if all four fields agree.
	 */
	public void remove(SourceTypeAssociation sourceTypeAssociation) {
		m_SourceTypeAssociationsMap.remove(sourceTypeAssociation.getFileEnding());
		m_SourceTypeAssociations.remove(sourceTypeAssociation);
		m_DefaultSourceTypeAssociationsSet.remove(getDefaultKey(sourceTypeAssociation));
		m_CheckedSourceTypeAssociationsSet.remove(sourceTypeAssociation.getFileEnding());
	}

	/**
	 * The parts are joined with no separator, e.g. ".c" followed by the description, then
	 * "ps:class", then "impl".
	 */
	private String getDefaultKey(SourceTypeAssociation st) {
		return st.getFileEnding() + st.getDescription() + st.getFamilyType() + st.getFileType();
	}

	/**
	 * Returns the backing vector itself, so callers see later additions and removals.
	 */
	public Collection<SourceTypeAssociation> getAssociations() {
		return m_SourceTypeAssociations;
	}

	/**
	 * The result is a new HashSet, so it does not keep insertion order, and associations that are
	 * equal by equals collapse into one.
	 */
	public Collection<SourceTypeAssociation> getCheckedAssociations() {
		Collection<SourceTypeAssociation> result = new HashSet<SourceTypeAssociation>();
		Iterator<SourceTypeAssociation> iter = getAssociations().iterator();
		while (iter.hasNext()) {
			SourceTypeAssociation association = iter.next();
			if (isCheckedAssociation(association)) {
				result.add(association);
			}
		}
		return result;
	}

	/**
	 * Does nothing unless the ending is already present, so add must come first.
	 */
	public void addCheckedAssociation(SourceTypeAssociation association) {
		if (contains(association.getFileEnding())) {
			m_CheckedSourceTypeAssociationsSet.add(association.getFileEnding());
		}
	}

	public void removeCheckedAssociation(SourceTypeAssociation association) {
		if (contains(association.getFileEnding())) {
			m_CheckedSourceTypeAssociationsSet.remove(association.getFileEnding());
		}
	}

	/**
	 * Same presence rule as for checked marks, but the mark is stored under the composite key.
	 */
	public void addDefaultAssociation(SourceTypeAssociation association) {
		if (contains(association.getFileEnding())) {
			m_DefaultSourceTypeAssociationsSet.add(getDefaultKey(association));
		}
	}

	public void removeDefaultAssociation(SourceTypeAssociation association) {
		if (contains(association.getFileEnding())) {
			m_DefaultSourceTypeAssociationsSet.remove(getDefaultKey(association));
		}

	}

	/**
	 * True only if an association with all four fields equal was marked as default.
	 */
	public boolean isDefaultAssociation(SourceTypeAssociation association) {
		return m_DefaultSourceTypeAssociationsSet.contains(getDefaultKey(association));
	}

	/**
	 * Only the ending is compared, so any association with the same ending counts as checked.
	 */
	public boolean isCheckedAssociation(SourceTypeAssociation association) {
		return m_CheckedSourceTypeAssociationsSet.contains(association.getFileEnding());
	}

	public boolean isEmpty() {
		return m_SourceTypeAssociationsMap.isEmpty();
	}

	/**
	 * Empties all four structures together so the map, vector and marks stay consistent.
	 */
	public void clear() {
		m_SourceTypeAssociationsMap.clear();
		m_SourceTypeAssociations.clear();
		m_DefaultSourceTypeAssociationsSet.clear();
		m_CheckedSourceTypeAssociationsSet.clear();
	}




}
