package com.brarotra.sdk.internal.util;

import java.nio.ByteBuffer;

public class DataEncoder
{
	/**
	 * @return the header's length as 4 bytes big-endian, the header, then the data
	 */
	public static byte[] encode(byte[] header, byte[] data)
	{
		// A 3-byte header and 5 bytes of data give 12 bytes: 00 00 00 03, the header, then the
		// data.
		return ByteBuffer.allocate(4 + header.length + data.length)
				.putInt(header.length)
				.put(header)
				.put(data)
				.array();
	}
}
