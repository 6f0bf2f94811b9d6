/*
 * Reads PDF417 from picture files and from preview frames. readFile turns a decoded bitmap into
 * ARGB pixels for an RGBLuminanceSource. The static read, also called by CaptureHandler, binarizes
 * any luminance source and returns the text or null.
 */
package com.renritor.decoder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.View;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.pdf417.PDF417Reader;

/**
 * Reads the PDF417 barcode of a picture file. It shows nothing; layouts place it so that screens
 * can look it up.
 */
public class FunDecodeFileReader extends View
{
	public FunDecodeFileReader(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	/**
	 * Returns the barcode's text, or "FAIL" when the file can't be read or holds no PDF417.
	 */
	public String readFile(String path)
	{
		Bitmap bitmap= BitmapFactory.decodeFile(path);
		if(bitmap== null)
		{
			return "FAIL";
		}
		int width= bitmap.getWidth();
		int height= bitmap.getHeight();
		int[] pixels= new int[width* height];
		// The stride equals the width, so row r starts at pixels[r * width]; a 600 by 400 picture
		// fills 240000 ints.
		bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
		String text= read(new RGBLuminanceSource(width, height, pixels));
		return text== null ? "FAIL" : text;
	}

	// The PDF417 text in source, or null when there is none.
	static String read(LuminanceSource source)
	{
		try
		{
			// NotFound, Checksum and Format exceptions all extend ReaderException, so every failed
			// read becomes null here.
			return new PDF417Reader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
		}
		catch(ReaderException e)
		{
			return null;
		}
	}
}
