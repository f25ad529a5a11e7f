package com.obvivio.spreadsheet.impl.output.emitter.ooxml;

/**
 * Codifica MD5 pour la generation de GUID.
 * 
 */
class MD5
{

	/** Block length */
	private final static int BLOCK_LENGTH = 64;

	/** Tableau pour 64 bits */
	private final static int LENGTH_BYTES = 8;

	/** Hash length */
	private final static int HASH_LENGTH = 16;

	/**
	 * Transformation F
	 * 
	 * @param i
	 * @param j
	 * @param k
	 * @param l
	 * @param m
	 * @param i1
	 * @param j1
	 * 
	 * @return
	 */
	private static int FF( int i, int j, int k, int l, int m, int i1, int j1 )
	{
		// Adds the round function, the word and the constant, then rotates left by i1 and adds j.
		// All arithmetic wraps modulo 2^32.
		int k1 = i + F( j, k, l ) + m + j1;
		return j + ( k1 << i1 | k1 >>> 32 - i1 );
	}

	/**
	 * Transformation G
	 * 
	 * @param i
	 * @param j
	 * @param k
	 * @param l
	 * @param m
	 * @param i1
	 * @param j1
	 * 
	 * @return
	 */
	private static int GG( int i, int j, int k, int l, int m, int i1, int j1 )
	{
		int k1 = i + G( j, k, l ) + m + j1;
		return j + ( k1 << i1 | k1 >>> 32 - i1 );
	}

	/**
	 * Transformation H
	 * 
	 * @param i
	 * @param j
	 * @param k
	 * @param l
	 * @param m
	 * @param i1
	 * @param j1
	 * 
	 * @return
	 */
	private static int HH( int i, int j, int k, int l, int m, int i1, int j1 )
	{
		int k1 = i + H( j, k, l ) + m + j1;
		return j + ( k1 << i1 | k1 >>> 32 - i1 );
	}

	/**
	 * Transformation I
	 * 
	 * @param i
	 * @param j
	 * @param k
	 * @param l
	 * @param m
	 * @param i1
	 * @param j1
	 * 
	 * @return
	 */
	private static int II( int i, int j, int k, int l, int m, int i1, int j1 )
	{
		int k1 = i + I( j, k, l ) + m + j1;
		return j + ( k1 << i1 | k1 >>> 32 - i1 );
	}

	/**
	 * Compute buffer length
	 * 
	 * @param length
	 * 
	 * @return
	 */
	private static int getArrayLen( int length )
	{
		int newLength;
		// Rounds up to the smallest length that is 56 modulo 64 and greater than the input, then
		// adds 8 length bytes. For example, 44 gives 64, and 56 gives 128.
		for ( newLength = 56; newLength <= length; newLength += 64 )
		{
			;
		}
		return newLength + 8;
	}

	/**
	 * Wrappeur de facilite
	 * 
	 * @param abInput
	 *            donnees a coder
	 * 
	 * @return Tableau de MD5 de 16 octets pour les donnees fournies en input
	 */
	final byte[] getMD5( byte[] abInput )
	{
		// The padded copy is built here, so the caller's array is left unchanged.
		byte[] vector = new byte[getArrayLen( abInput.length )];
		System.arraycopy( abInput, 0, vector, 0,
				Math.min( vector.length, abInput.length ) );
		return getMD5( vector, abInput.length );
	}

	/**
	 * Calcul de la version MD5 des donnees en input
	 * 
	 * @param vector
	 *            donnees a traiter
	 * @param unpaddedLength
	 *            taille effective des donnees
	 * 
	 * @return Tableau de 16 octets representant le MD5
	 */
	private byte[] getMD5( byte[] vector, int unpaddedLength )
	{
		byte[] md5 = new byte[HASH_LENGTH];

		// taille avec padding et information sur la longueur
		final int paddedLength;

		paddedLength = vector.length;
		// The padding, zeros and bit length below assume the vector already has this exact size.
		assert ( paddedLength == getArrayLen( unpaddedLength ) );

		// ajout du padding
		vector[unpaddedLength] = (byte) 128;

		// enlever les debordements
		for ( int ji = unpaddedLength + 1; ji < paddedLength - LENGTH_BYTES; ++ji )
		{
			vector[ji] = 0;
		}

		// Ajout de la longueur en 64 bits et conversion vers les 8 bits du
		// tableau.

		long longLength = unpaddedLength * 8L;

		for ( int i = 0; i < LENGTH_BYTES; ++i )
		{
			// The bit length is stored low byte first in the last 8 bytes. For example, 44 bytes
			// gives 352 bits.
			vector[vector.length - LENGTH_BYTES + i] = (byte) ( longLength >> 8
					* i );
		}

		// initialisation du hash
		int a = 1732584193;
		int b = -271733879;
		int c = -1732584194;
		int d = 271733878;

		// boucle principale
		int[] words = new int[16];
		int i = 0;

		// The counter advances inside the word loop, by 64 bytes per block.
		for ( i = 0; i < paddedLength; i = i )
		{
			// sauvegarde du hash
			int aa = a;
			int bb = b;
			int cc = c;
			int dd = d;
			int j = 0;

			for ( ; j < 16; ++j )
			{
				words[j] = 0;

				for ( int k = 0; k < 4; ++k )
				{
					// Each word is read little-endian from four consecutive bytes.
					words[j] |= ( vector[i++] & 255 ) << k * 8;
				}
			}

			a = FF( a, b, c, d, words[0], 7, -680876936 );
			d = FF( d, a, b, c, words[1], 12, -389564586 );
			c = FF( c, d, a, b, words[2], 17, 606105819 );
			b = FF( b, c, d, a, words[3], 22, -1044525330 );

			a = FF( a, b, c, d, words[4], 7, -176418897 );
			d = FF( d, a, b, c, words[5], 12, 1200080426 );
			c = FF( c, d, a, b, words[6], 17, -1473231341 );
			b = FF( b, c, d, a, words[7], 22, -45705983 );

			a = FF( a, b, c, d, words[8], 7, 1770035416 );
			d = FF( d, a, b, c, words[9], 12, -1958414417 );
			c = FF( c, d, a, b, words[10], 17, -42063 );
			b = FF( b, c, d, a, words[11], 22, -1990404162 );

			a = FF( a, b, c, d, words[12], 7, 1804603682 );
			d = FF( d, a, b, c, words[13], 12, -40341101 );
			c = FF( c, d, a, b, words[14], 17, -1502002290 );
			b = FF( b, c, d, a, words[15], 22, 1236535329 );

			a = GG( a, b, c, d, words[1], 5, -165796510 );
			d = GG( d, a, b, c, words[6], 9, -1069501632 );
			c = GG( c, d, a, b, words[11], 14, 643717713 );
			b = GG( b, c, d, a, words[0], 20, -373897302 );

			a = GG( a, b, c, d, words[5], 5, -701558691 );
			d = GG( d, a, b, c, words[10], 9, 38016083 );
			c = GG( c, d, a, b, words[15], 14, -660478335 );
			b = GG( b, c, d, a, words[4], 20, -405537848 );

			a = GG( a, b, c, d, words[9], 5, 568446438 );
			d = GG( d, a, b, c, words[14], 9, -1019803690 );
			c = GG( c, d, a, b, words[3], 14, -187363961 );
			b = GG( b, c, d, a, words[8], 20, 1163531501 );

			a = GG( a, b, c, d, words[13], 5, -1444681467 );
			d = GG( d, a, b, c, words[2], 9, -51403784 );
			c = GG( c, d, a, b, words[7], 14, 1735328473 );
			b = GG( b, c, d, a, words[12], 20, -1926607734 );

			a = HH( a, b, c, d, words[5], 4, -378558 );
			d = HH( d, a, b, c, words[8], 11, -2022574463 );
			c = HH( c, d, a, b, words[11], 16, 1839030562 );
			b = HH( b, c, d, a, words[14], 23, -35309556 );

			a = HH( a, b, c, d, words[1], 4, -1530992060 );
			d = HH( d, a, b, c, words[4], 11, 1272893353 );
			c = HH( c, d, a, b, words[7], 16, -155497632 );
			b = HH( b, c, d, a, words[10], 23, -1094730640 );

			a = HH( a, b, c, d, words[13], 4, 681279174 );
			d = HH( d, a, b, c, words[0], 11, -358537222 );
			c = HH( c, d, a, b, words[3], 16, -722521979 );
			b = HH( b, c, d, a, words[6], 23, 76029189 );

			a = HH( a, b, c, d, words[9], 4, -640364487 );
			d = HH( d, a, b, c, words[12], 11, -421815835 );
			c = HH( c, d, a, b, words[15], 16, 530742520 );
			b = HH( b, c, d, a, words[2], 23, -995338651 );

			a = II( a, b, c, d, words[0], 6, -198630844 );
			d = II( d, a, b, c, words[7], 10, 1126891415 );
			c = II( c, d, a, b, words[14], 15, -1416354905 );
			b = II( b, c, d, a, words[5], 21, -57434055 );

			a = II( a, b, c, d, words[12], 6, 1700485571 );
			d = II( d, a, b, c, words[3], 10, -1894986606 );
			c = II( c, d, a, b, words[10], 15, -1051523 );
			b = II( b, c, d, a, words[1], 21, -2054922799 );

			a = II( a, b, c, d, words[8], 6, 1873313359 );
			d = II( d, a, b, c, words[15], 10, -30611744 );
			c = II( c, d, a, b, words[6], 15, -1560198380 );
			b = II( b, c, d, a, words[13], 21, 1309151649 );

			a = II( a, b, c, d, words[4], 6, -145523070 );
			d = II( d, a, b, c, words[11], 10, -1120210379 );
			c = II( c, d, a, b, words[2], 15, 718787259 );
			b = II( b, c, d, a, words[9], 21, -343485551 );

			// Each block's result is added to the state from before the block.
			a += aa;
			b += bb;
			c += cc;
			d += dd;
		}

		// mettre les valeurs dans le tableau de 8 bits
		i = 0;

		for ( int j = 0; j < 4; j++ )
		{
			// The output is a, b, c, d in order, each low byte first.
			md5[i++] = (byte) ( a >> j * 8 );
		}
		for ( int j = 0; j < 4; j++ )
		{
			md5[i++] = (byte) ( b >> j * 8 );
		}
		for ( int j = 0; j < 4; j++ )
		{
			md5[i++] = (byte) ( c >> j * 8 );
		}
		for ( int j = 0; j < 4; j++ )
		{
			md5[i++] = (byte) ( d >> j * 8 );
		}

		return md5;
	}

	/**
	 * Selection bit a bit : 'y' si 'x', sinon 'z'.
	 * 
	 * @param x
	 * @param y
	 * @param z
	 * 
	 * @return
	 */
	private static int F( int x, int y, int z )
	{
		// The other round functions mix the three words bitwise in the same way, so each output
		// bit depends only on the same bit position of its inputs.
		return x & y | ~x & z;
	}

	private static int G( int x, int y, int z )
	{
		return x & z | y & ~z;
	}

	private static int H( int x, int y, int z )
	{
		return x ^ y ^ z;
	}

	private static int I( int x, int y, int z )
	{
		return y ^ ( x | ~z );
	}
}
