// Stand-in for the host product's manipulator factory type (com.ps.consul.eclipse.sync.manipulator.factory).
package com.ps.consul.eclipse.sync.manipulator.factory;

public interface IManipulatorFactory
{
}
