/*
 * Checks that ObjectIDMapping turns a SourceIDExternalReference into the model object that carries
 * its ID, looking through an array of models. The objects it must find are an element, a property,
 * a relations item and a restriction item. It also checks that getExternalReference round-trips
 * through getMappedObject. Unknown IDs, a SourceExternalReference and an ObjectNullMapping all
 * give null and false.
 */
package com.ps.consul.eclipse.ui.sourceimport;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ps.consul.eclipse.core.model.IPVModel;
import com.ps.consul.eclipse.core.model.pv.PVModel;
import com.ps.consul.eclipse.core.model.pv.data.Element;
import com.ps.consul.eclipse.core.model.pv.data.Property;
import com.ps.consul.eclipse.core.model.pv.data.Relations;
import com.ps.consul.eclipse.sync.model.IExternalReference;
import com.ps.consul.eclipse.ui.sourceimport.extelements.SourceExternalReference;
import com.ps.consul.eclipse.ui.sourceimport.extelements.SourceIDExternalReference;
import com.ps.xml.ID;

import org.junit.jupiter.api.Test;

public class ObjectIDMappingTest
{
	@Test
	public void mapsEachKindOfObjectFromWhicheverModelHoldsIt()
	{
		// The first model holds only a root, so every case below must be found in the second model
		// of the array.
		PVModel first = new PVModel( new ID( "m1" ), "first" );
		first.addElement( new Element( new ID( "root1" ), null, "root1", "Root", "ps:family", "ps:family" ) );
		PVModel second = new PVModel( new ID( "m2" ), "second" );
		Element root = new Element( new ID( "root2" ), null, "root2", "Root", "ps:family", "ps:family" );
		second.addElement( root );
		Element part = new Element( new ID( "part" ), root, "A.java", "A.java", "ps:part", "ps:class" );
		second.addElement( part );
		// The property, relation and restriction are not model elements: they hang in part's
		// property list, part's relations list and the model's restriction sets, so the mapping
		// has to look inside those lists to find them.
		Property property = new Property( new ID( "prop" ), "file", "ps:string", part );
		part.getPropertyList().add( property );
		Relations relations = new Relations( "ps:requires" );
		Relations.Item relation = new Relations.Item( new ID( "rel" ) );
		relations.getRelations().add( relation );
		part.getRelationsList().add( relations );
		Relations.RestSet set = new Relations.RestSet();
		Relations.Item restriction = new Relations.Item( new ID( "rest" ) );
		set.getRestrictionList().add( restriction );
		second.getRestrictionSetList().add( set );
		IPVModel[] models = { first, second };

		ObjectIDMapping mapping = new ObjectIDMapping();
		// Each row pairs an ID string with the object it must map to; the string is also the
		// assertion message, so a failure names the case.
		Object[][] cases = { { "part", part }, { "rest", restriction }, { "rel", relation }, { "prop", property } };
		for ( Object[] c : cases )
		{
			IExternalReference ref = new SourceIDExternalReference( (String) c[0] );
			assertSame( c[1], mapping.getMappedObject( models, ref ), (String) c[0] );
			assertTrue( mapping.isMapped( models, ref ), (String) c[0] );
		}
		// A reference made from an object must lead back to that same object, for elements and
		// restriction items alike.
		assertSame( part, mapping.getMappedObject( models, mapping.getExternalReference( part ) ) );
		assertSame( restriction, mapping.getMappedObject( models, mapping.getExternalReference( restriction ) ) );
		// A plain String gets no reference.
		assertNull( mapping.getExternalReference( "part" ) );

		// an unknown ID, another kind of reference, and the null mapping: nothing
		assertNull( mapping.getMappedObject( models, new SourceIDExternalReference( "unknown" ) ) );
		assertFalse( mapping.isMapped( models, new SourceIDExternalReference( "unknown" ) ) );
		// Same ID text, but a different reference class: the mapping answers only
		// SourceIDExternalReference.
		assertNull( mapping.getMappedObject( models, new SourceExternalReference( "part" ) ) );
		assertNull( new ObjectNullMapping().getMappedObject( models, new SourceIDExternalReference( "part" ) ) );
		assertFalse( new ObjectNullMapping().isMapped( models, new SourceIDExternalReference( "part" ) ) );
	}
}
