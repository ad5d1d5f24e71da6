package com.brarotra.sdk.internal.util;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class Serializer
{
	public static String serializeToBase64(Serializable object)
	{
		String result;

		try
		{
			ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
			ObjectOutputStream objectOut = new ObjectOutputStream(byteOut);

			objectOut.writeObject(object);
			objectOut.close();

			result = new String(Base64.encode(byteOut.toByteArray(), Base64.DEFAULT));
		}
		catch(Throwable t)
		{
			t.printStackTrace();

			result = null;
		}

		return result;
	}

	public static Object deserializeFromBase64(String objectAsBase64String)
	{
		Object result = null;
		byte[] data = Base64.decode(objectAsBase64String.getBytes(), Base64.DEFAULT);
		ObjectInputStream objectIn;

		try
		{
			objectIn = new ObjectInputStream(new ByteArrayInputStream(data));
			result = objectIn.readObject();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		catch (ClassNotFoundException e)
		{
			e.printStackTrace();
		}
		catch(ClassCastException e)
		{
			e.printStackTrace();
		}

		return result;
	}
}
