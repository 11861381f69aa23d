/*
 * Tests the compare rebuild tasks of the source import on hand-built diff trees.
 * IgnoreOtherAttributesRebuildTask drops property changes of elements except srcdir, srcfile, dir,
 * file and type, and does so inside containers too. IgnoreFileSrcFileRebildTask drops the pair
 * "file changed to X" plus "srcfile X removed" within an element-changed container. The provider's
 * task list chains them and ends with CleanupRebuildTask. The helpers build properties and
 * DiffActionContainer trees, and perform runs one task on a mutable list, which the tasks edit in
 * place.
 */
package com.ps.consul.eclipse.ui.sourceimport.compare;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ps.consul.eclipse.core.model.compare.DiffActionContainer;
import com.ps.consul.eclipse.core.model.compare.DifferConstants;
import com.ps.consul.eclipse.core.model.compare.IDiffAction;
import com.ps.consul.eclipse.core.model.compare.IDiffRebuildTask;
import com.ps.consul.eclipse.core.model.compare.rebuild.CleanupRebuildTask;
import com.ps.consul.eclipse.core.model.pv.data.Constant;
import com.ps.consul.eclipse.core.model.pv.data.Element;
import com.ps.consul.eclipse.core.model.pv.data.Property;
import com.ps.consul.eclipse.core.model.pv.data.Relations;
import com.ps.xml.ID;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

public class RebuildTasksTest
{
	/**
	 * One element serves as both sides of every diff, so a task sees the same object left and
	 * right.
	 */
	private final Element m_Element = new Element( new ID(), null, "A_java", "A.java", "ps:source", "ps:file" );

	private static Property property(Object parent, String name, String... values)
	{
		// Each value becomes a ps:path constant. The parent is stored on the property, and the
		// tasks below react differently when it is not an Element.
		Property p = new Property( new ID(), name, "ps:path", parent );
		for ( String v : values )
			p.getConstantList().add( new Constant( new ID(), v, "ps:path" ) );
		return p;
	}

	private static DiffActionContainer diff(String desc, Object left, Object right, IDiffAction... children)
	{
		DiffActionContainer d = new DiffActionContainer( desc, left, right );
		// Children go into the container's own list; the tasks remove from that list, so
		// assertions read it afterwards.
		d.getChildDiffActions().addAll( List.of( children ) );
		return d;
	}

	private DiffActionContainer changed(Object property)
	{
		// The same property object on both sides describes a changed property.
		return diff( DifferConstants.ELEMENT_PROPERTY_LIST_PROPERTY_CHANGED, property, property );
	}

	/** An element changed: its "file" property now holds file, its "srcfile" property holding srcfile was removed. */
	private DiffActionContainer fileMoved(String desc, String[] file, String srcfile)
	{
		// The changed entry has only a right side (the new "file" property) and the removed entry
		// only a left side (the old "srcfile" property).
		return diff( desc, m_Element, m_Element,
				diff( DifferConstants.ELEMENT_PROPERTY_LIST_PROPERTY_CHANGED, null, property( m_Element, "file", file ) ),
				diff( DifferConstants.ELEMENT_PROPERTY_LIST_PROPERTY_REMOVED, property( m_Element, "srcfile", srcfile ), null ) );
	}

	private static List<IDiffAction> perform(IDiffRebuildTask task, IDiffAction... actions)
	{
		// List.of is immutable and perform removes entries, so the actions are copied into an
		// ArrayList first.
		List<IDiffAction> list = new ArrayList<IDiffAction>( List.of( actions ) );
		task.perform( list );
		return list;
	}

	@Test
	public void otherAttributesOfElementsAreIgnored()
	{
		// author is dropped at the top level; version is dropped from inside the element-changed
		// container.
		IDiffAction author = changed( property( m_Element, "author", "x" ) );
		IDiffAction nested = changed( property( m_Element, "version", "1" ) );
		DiffActionContainer element = diff( DifferConstants.CONSULMODEL_ELEMENT_LIST_ELEMENT_CHANGED, m_Element, m_Element, nested );
		List<IDiffAction> kept = new ArrayList<IDiffAction>();
		// These five property names survive the task.
		for ( String name : new String[] { "srcdir", "srcfile", "dir", "file", "type" } )
			kept.add( changed( property( m_Element, name, "v" ) ) );
		// Named author but with a parent that is not an Element, so the change is kept.
		kept.add( changed( property( new Object(), "author", "x" ) ) );
		// Descriptions other than a property change are kept untouched.
		kept.add( diff( "element.added", null, m_Element ) );
		kept.add( element );
		List<IDiffAction> all = new ArrayList<IDiffAction>( kept );
		// The dropped entry sits at index 2 to check that a removal in the middle leaves the
		// others in order.
		all.add( 2, author );
		assertEquals( kept, perform( new IgnoreOtherAttributesRebuildTask(), all.toArray( new IDiffAction[0] ) ) );
		// The nested change is removed while its container stays in the list.
		assertTrue( element.getChildDiffActions().isEmpty(), "nested difference dropped" );
	}

	@Test
	public void fileChangedWithSrcfileRemovedIsIgnoredOnlyForOneEqualValue()
	{
		DiffActionContainer same = fileMoved( DifferConstants.CONSULMODEL_ELEMENT_LIST_ELEMENT_CHANGED, new String[] { "A.java" }, "A.java" );
		// The container itself stays, but both entries of the pair are removed from it.
		assertEquals( List.of( same ), perform( new IgnoreFileSrcFileRebildTask(), same ) );
		assertTrue( same.getChildDiffActions().isEmpty() );
		// the pair is found by the properties' names, beside other changed properties
		IDiffAction type = changed( property( m_Element, "type", "impl" ) );
		DiffActionContainer withType = fileMoved( DifferConstants.CONSULMODEL_ELEMENT_LIST_ELEMENT_CHANGED, new String[] { "A.java" }, "A.java" );
		withType.getChildDiffActions().add( 0, type );
		perform( new IgnoreFileSrcFileRebildTask(), withType );
		// Only the unrelated type change remains in the container.
		assertEquals( List.of( type ), withType.getChildDiffActions() );

		// Each case breaks one condition of the pair. In order: a different value (B.java against
		// A.java), two file values, a description other than element-changed, "dir" instead of
		// "file", and no srcfile removal.
		DiffActionContainer[] kept = { fileMoved( DifferConstants.CONSULMODEL_ELEMENT_LIST_ELEMENT_CHANGED, new String[] { "B.java" }, "A.java" ),
				fileMoved( DifferConstants.CONSULMODEL_ELEMENT_LIST_ELEMENT_CHANGED, new String[] { "A.java", "A.java" }, "A.java" ),
				fileMoved( "element.moved", new String[] { "A.java" }, "A.java" ),
				diff( DifferConstants.CONSULMODEL_ELEMENT_LIST_ELEMENT_CHANGED, m_Element, m_Element,
						diff( DifferConstants.ELEMENT_PROPERTY_LIST_PROPERTY_CHANGED, null, property( m_Element, "dir", "A.java" ) ),
						diff( DifferConstants.ELEMENT_PROPERTY_LIST_PROPERTY_REMOVED, property( m_Element, "srcfile", "A.java" ), null ) ),
				diff( DifferConstants.CONSULMODEL_ELEMENT_LIST_ELEMENT_CHANGED, m_Element, m_Element,
						diff( DifferConstants.ELEMENT_PROPERTY_LIST_PROPERTY_CHANGED, null, property( m_Element, "file", "A.java" ) ) ) };
		for ( DiffActionContainer d : kept )
		{
			// The child count is taken first, to prove the task removed nothing inside.
			int children = d.getChildDiffActions().size();
			assertEquals( List.of( d ), perform( new IgnoreFileSrcFileRebildTask(), d ) );
			assertEquals( children, d.getChildDiffActions().size() );
		}
	}

	@Test
	public void customTasksLeaveOnlyTheChangesOfTheSources()
	{
		// The provider's list is expected to contain both tasks and to end with
		// CleanupRebuildTask.
		List<IDiffRebuildTask> tasks = new SourceImportCompareProvider().getCustomRebuildTasks();
		assertTrue( tasks.stream().anyMatch( t -> t instanceof IgnoreOtherAttributesRebuildTask ) );
		assertTrue( tasks.stream().anyMatch( t -> t instanceof IgnoreFileSrcFileRebildTask ) );
		assertTrue( tasks.get( tasks.size() - 1 ) instanceof CleanupRebuildTask );

		DiffActionContainer moved = fileMoved( DifferConstants.CONSULMODEL_ELEMENT_LIST_ELEMENT_CHANGED, new String[] { "A.java" }, "A.java" );
		IDiffAction added = diff( "element.added", null, m_Element ), type = changed( property( m_Element, "type", "impl" ) );
		// After all tasks run, the MAPPED_CONTAINER change, the author change and the relation
		// addition are gone. The moved element stays with its pair emptied, and the element
		// addition and the type change are kept.
		List<IDiffAction> actions = new ArrayList<IDiffAction>( List.of( changed( property( m_Element, "MAPPED_CONTAINER", "x" ) ),
				moved, added, changed( property( m_Element, "author", "x" ) ), type,
				diff( "relation.added", null, new Relations.Item( new ID() ) ) ) );
		for ( IDiffRebuildTask task : tasks )
			task.perform( actions );
		// The survivors keep their original relative order.
		assertEquals( List.of( moved, added, type ), actions );
		assertTrue( moved.getChildDiffActions().isEmpty() );
	}
}
