// Stand-in for the host product's relations of one class (com.ps.consul.eclipse.core.model.pv.data), with the
// relation and the restriction set it and the model hold: plain data.
package com.ps.consul.eclipse.core.model.pv.data;

import com.ps.consul.eclipse.core.model.IPVRelation;
import com.ps.consul.eclipse.core.model.IPVRelations;
import com.ps.consul.eclipse.core.model.IPVRestSet;
import com.ps.consul.eclipse.core.model.IPVRestriction;
import com.ps.xml.ID;

import java.util.ArrayList;
import java.util.List;

public class Relations implements IPVRelations
{
	private final String m_Klass;
	private final List<IPVRelation> m_Relations = new ArrayList<IPVRelation>();

	public Relations(String klass)
	{
		m_Klass = klass;
	}

	public String getKlass()
	{
		return m_Klass;
	}

	public List<IPVRelation> getRelations()
	{
		return m_Relations;
	}

	/** A relation or a restriction: an item with an ID. */
	public static class Item implements IPVRelation, IPVRestriction
	{
		private final ID m_ID;

		public Item(ID id)
		{
			m_ID = id;
		}

		public ID getID()
		{
			return m_ID;
		}
	}

	public static class RestSet implements IPVRestSet
	{
		private final List<IPVRestriction> m_Restrictions = new ArrayList<IPVRestriction>();

		public List<IPVRestriction> getRestrictionList()
		{
			return m_Restrictions;
		}
	}
}
