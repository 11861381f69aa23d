// Stand-in for the host product's synchronisation plug-in (com.ps.consul.eclipse.sync.SyncPlugin): IDs derived from a string, the same
// string always giving the same ID.
package com.ps.consul.eclipse.sync;

import com.ps.xml.ID;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HexFormat;

public class SyncPlugin
{
	private static final SyncPlugin s_Default = new SyncPlugin();

	public static SyncPlugin getDefault()
	{
		return s_Default;
	}

	public ID getHashedValue(String value)
	{
		return new ID( "_" + hash( "SHA-256", value ).substring( 0, 32 ) );
	}

	public ID getHashedValue2(String value)
	{
		return new ID( "_" + hash( "MD5", value ) );
	}

	private static String hash(String algorithm, String value)
	{
		try
		{
			return HexFormat.of().formatHex( MessageDigest.getInstance( algorithm ).digest( value.getBytes( StandardCharsets.UTF_8 ) ) );
		}
		catch ( NoSuchAlgorithmException e )
		{
			throw new IllegalStateException( e );
		}
	}
}
