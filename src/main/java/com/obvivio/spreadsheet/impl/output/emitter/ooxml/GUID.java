package com.obvivio.spreadsheet.impl.output.emitter.ooxml;

import java.net.InetAddress;
import java.util.Arrays;

/**
 * Globally Unique Identifiers as defined by Microsoft APIs. GUIDs are often
 * written in string representations of the format
 * {XXXXXXXX-XXXX-XXXX-XXXXXXXXXXXXXXXX}.
 * 
 */
final class GUID
{

	/** GUID with all eleven u attribute values set to zero. */
	public static final GUID UNDEFINED = new GUID( 0, 0, 0, 0, 0, 0, 0, 0, 0,
			0, 0 );

	/**
	 * Stores each byte separately in the same order in which they appear.
	 */
	private final byte[] m_bytes = new byte[16];

	/**
	 * Constructs a copy of the GUID.
	 * 
	 * @param guid
	 */
	GUID( GUID guid )
	{
		// Copies the bytes, so the new GUID never shares an array with the source.
		this( guid.m_bytes, 0 );
	}

	/**
	 * Constructs from a byte array by copying the first 16 bytes. Make sure you
	 * byte[] has at least 16 bytes.
	 * 
	 * @param abGUIDU
	 *            byte array containing the data of the GUID
	 */
	GUID( byte[] abGUIDU )
	{
		this( abGUIDU, 0 );
	}

	/**
	 * Constructs from the 16 bytes in a byte array starting from the specified
	 * offset.
	 * 
	 * @param guidStart1
	 *            byte array containing the data of the GUID
	 * @param nOffset
	 *            start offset inside the array
	 */
	GUID( byte[] guidStart1, int nOffset )
	{
		// Throws if fewer than 16 bytes follow nOffset.
		System.arraycopy( guidStart1, nOffset, this.m_bytes, 0, 16 );
	}

	/**
	 * Constructor with the eleven u attribute values of a GUID.
	 * 
	 * @param guidStart1
	 * @param guidStart2
	 * @param guidStart3
	 * @param guidStart4
	 * @param guidStart5
	 * @param guidStart6
	 * @param guidStart7
	 * @param guidStart8
	 * @param guidStart9
	 * @param guidStart10
	 * @param guidStart11
	 */
	GUID( int guidStart1, int guidStart2, int guidStart3, int guidStart4,
			int guidStart5, int guidStart6, int guidStart7, int guidStart8,
			int guidStart9, int guidStart10, int guidStart11 )
	{
		// The first value fills bytes 0 to 3, low byte first, and the next two fill two bytes
		// each. The last eight values keep only their low byte.
		this.m_bytes[0] = (byte) guidStart1;
		this.m_bytes[1] = (byte) ( guidStart1 >>> 8 );
		this.m_bytes[2] = (byte) ( guidStart1 >>> 16 );
		this.m_bytes[3] = (byte) ( guidStart1 >>> 24 );
		this.m_bytes[4] = (byte) guidStart2;
		this.m_bytes[5] = (byte) ( guidStart2 >>> 8 );
		this.m_bytes[6] = (byte) guidStart3;
		this.m_bytes[7] = (byte) ( guidStart3 >>> 8 );
		this.m_bytes[8] = (byte) guidStart4;
		this.m_bytes[9] = (byte) guidStart5;
		this.m_bytes[10] = (byte) guidStart6;
		this.m_bytes[11] = (byte) guidStart7;
		this.m_bytes[12] = (byte) guidStart8;
		this.m_bytes[13] = (byte) guidStart9;
		this.m_bytes[14] = (byte) guidStart10;
		this.m_bytes[15] = (byte) guidStart11;
	}

	/**
	 * Constructs from a cookie of the format
	 * {XXXXXXXX-XXXX-XXXX-XXXXXXXXXXXXXXXX}.
	 * 
	 * @param cookie
	 *            the cookie string
	 * 
	 * @throws Exception
	 *             if anything in the format is wrong
	 * 
	 */
	GUID( String cookie ) throws Exception
	{
		int pos;
		// The opening brace is optional. A null or empty cookie fails here with a runtime
		// exception, not the declared Exception.
		if ( cookie.charAt( 0 ) == '{' )
		{
			pos = 1;
		}
		else
		{
			pos = 0;
		}

		// The first group is stored in reverse. For example, "78563412" gives bytes 12 34 56 78 at
		// indices 0 to 3.
		for ( int n = 4; n-- > 0; pos += 2 )
		{
			this.m_bytes[n] = parseHex( cookie, pos );
		}

		if ( cookie.charAt( pos++ ) != '-' )
		{
			throw new Exception( "Invalid GUID : " + cookie );
		}

		for ( int n = 4; n < 8; n += 2 )
		{
			// Each two-byte group is also stored high byte last, the mirror of toString.
			this.m_bytes[n + 1] = parseHex( cookie, pos );
			pos += 2;
			this.m_bytes[n] = parseHex( cookie, pos );
			pos += 2;

			if ( cookie.charAt( pos++ ) != '-' )
			{
				throw new Exception( "Invalid GUID : " + cookie ); //$NON-NLS-1$
			}

		}

		for ( int n = 8; n < 16; ++n, pos += 2 )
		{
			this.m_bytes[n] = parseHex( cookie, pos );
		}

		// After the last group, only the end of the string or a single closing brace is accepted.
		if ( pos < cookie.length( )
				&& ( pos < cookie.length( ) - 1 || cookie.charAt( pos ) != '}' ) )
		{
			throw new Exception( "Invalid GUID : " + cookie ); //$NON-NLS-1$
		}

	}

	/**
	 * Gets a copy of the 16 bytes making up the GUID
	 * 
	 * @return byte array
	 */
	public byte[] getBytes( )
	{
		// Returns a clone so callers cannot change this GUID.
		return this.m_bytes.clone( );
	}

	/**
	 * Returns the string representation of the byte in hexadecimal notation
	 * 
	 * @param b
	 * @return
	 */
	private String getHex( byte b )
	{
		String sHex = Integer.toHexString( b & 0xff ).toUpperCase( );
		// Pads single digits. For example, byte 0x0A gives "A", which becomes "0A".
		return sHex.length( ) == 2 ? sHex : '0' + sHex;
	}

	/**
	 * Returns the string representation of the GUID. The format is
	 * XXXXXXXX-XXXX-XXXX-XXXXXXXXXXXXXXXX, without braces.
	 * 
	 * @return formatted string
	 */
	@Override
	public String toString( )
	{
		StringBuilder sb = new StringBuilder( );

		// Prints the bytes in the reverse order of the parsing constructor, so toString and new
		// GUID(String) round-trip.
		for ( int n = 4; n-- > 0; )
		{
			sb.append( this.getHex( this.m_bytes[n] ) );
		}

		sb.append( '-' );

		for ( int n = 4; n < 8; n += 2 )
		{
			sb.append( this.getHex( this.m_bytes[n + 1] ) );
			sb.append( this.getHex( this.m_bytes[n] ) );
			sb.append( '-' );
		}

		for ( int n = 8; n < 16; ++n )
		{
			sb.append( this.getHex( this.m_bytes[n] ) );
		}

		return sb.toString( );
	}

	/**
	 * Compares GUIDs values for equality
	 * 
	 * @param o
	 *            the other GUID to compare to
	 * 
	 * @return true if the GUIDs are equivalent, otherwise false
	 */
	@Override
	public boolean equals( Object o )
	{
		return o instanceof GUID
				&& Arrays.equals( this.m_bytes, ( (GUID) o ).m_bytes );
	}

	/** Seed for random number generation */
	private static final byte[] SEED = new byte[44];

	/** Counter */
	private static int s_nCounter = 0;

	/** Hashcode */
	private static int s_nAddrHash = 0;

	/**
	 * Creates a random GUID from the MD5 of the seed (user name, local host,
	 * time and counter).
	 * 
	 * @return random GUID
	 */
	public static synchronized GUID createRandom( )
	{
		// Bytes 32 to 43 of the seed hold the time and a counter, low byte first. The counter
		// keeps two calls in the same millisecond from hashing the same seed.
		long nTime = System.currentTimeMillis( );
		SEED[32] = (byte) ( nTime & 255L );
		SEED[33] = (byte) ( nTime >> 8 & 255L );
		SEED[34] = (byte) ( nTime >> 16 & 255L );
		SEED[35] = (byte) ( nTime >> 24 & 255L );
		SEED[36] = (byte) ( nTime >> 32 & 255L );
		SEED[37] = (byte) ( nTime >> 40 & 255L );
		SEED[38] = (byte) ( nTime >> 48 & 255L );
		SEED[39] = (byte) ( nTime >> 56 & 255L );
		SEED[40] = (byte) ( s_nCounter & 255 );
		SEED[41] = (byte) ( s_nCounter >> 8 & 255 );
		SEED[42] = (byte) ( s_nCounter >> 16 & 255 );
		SEED[43] = (byte) ( s_nCounter >> 24 & 255 );

		GUID.s_nCounter++;

		byte[] abMD5 = MD5_INSTANCE.getMD5( SEED );
		// When the host hash is known, the last four bytes of the result come from it rather than
		// from the digest.
		if ( s_nAddrHash != 0 )
		{
			abMD5[12] = (byte) ( s_nAddrHash & 255 );
			abMD5[13] = (byte) ( s_nAddrHash >> 8 & 255 );
			abMD5[14] = (byte) ( s_nAddrHash >> 16 & 255 );
			abMD5[15] = (byte) ( s_nAddrHash >> 24 & 255 );
		}

		return new GUID( abMD5 );
	}

	/** MD5 used to hash the seed */
	private static final MD5 MD5_INSTANCE = new MD5( );

	static
	{
		try
		{
			// Bytes 0 to 15 hold the login name and bytes 16 to 31 the host string, each truncated
			// to 16 characters. Only the low byte of each character is kept. Failures are ignored
			// and leave zeros.
			String sLoginName = System.getProperty( "user.name" ); //$NON-NLS-1$
			for ( int n = 0; n < 16 && n < sLoginName.length( ); ++n )
			{
				SEED[n] = (byte) sLoginName.charAt( n );
			}
		}
		catch ( Throwable e )
		{
		}

		try
		{
			InetAddress adr = InetAddress.getLocalHost( );

			s_nAddrHash = adr.hashCode( );

			String sAdr = adr.toString( );
			for ( int n = 0; n < 16 && n < sAdr.length( ); ++n )
			{
				SEED[n + 16] = (byte) sAdr.charAt( n );
			}
		}
		catch ( Throwable e )
		{
		}
	}

	/** Hexadecimal digits */
	private static final String HEX_LOOKUP = "0123456789ABCDEF"; //$NON-NLS-1$

	/**
	 * Returns the byte at the specified position between two characters in a
	 * HEX string.
	 * 
	 * @param s
	 *            String containing HEX data
	 * @param nOffset
	 *            position
	 * 
	 * @return byte at the nOffset position
	 * 
	 * @throws Exception
	 *             if characters at position are not hexadecimals
	 */
	private static byte parseHex( String s, int nOffset ) throws Exception
	{
		// Lowercase digits are accepted through toUpperCase. For example, "7f" gives 7 * 16 + 15 =
		// 127, which is cast to byte -128 + ... as 0x7F.
		int nHi = HEX_LOOKUP.indexOf( Character.toUpperCase( s.charAt( nOffset ) ) );
		int nLo = HEX_LOOKUP.indexOf( Character.toUpperCase( s.charAt( nOffset + 1 ) ) );

		if ( nHi >= 0 && nLo >= 0 )
		{
			return (byte) ( nHi * 16 + nLo );
		}
		else
		{
			throw new Exception( "Invalid HEX : " + s ); //$NON-NLS-1$
		}

	}
}
