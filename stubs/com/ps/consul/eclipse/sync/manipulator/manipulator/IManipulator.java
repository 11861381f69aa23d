// Stand-in for the host product's manipulator type (com.ps.consul.eclipse.sync.manipulator.manipulator).
package com.ps.consul.eclipse.sync.manipulator.manipulator;

public interface IManipulator
{
}
