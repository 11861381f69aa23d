// Stand-in for the host product's manipulator settings type (com.ps.consul.eclipse.sync.manipulator.settings).
package com.ps.consul.eclipse.sync.manipulator.settings;

public interface IManipulatorSettings
{
}
