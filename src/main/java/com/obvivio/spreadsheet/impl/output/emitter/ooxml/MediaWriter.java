package com.obvivio.spreadsheet.impl.output.emitter.ooxml;

import com.obvivio.spreadsheet.impl.ooxml.writer.Context;
import com.obvivio.spreadsheet.impl.ooxml.writer.Writer;
import com.obvivio.spreadsheet.impl.ooxml.writer.XmlWriter;
import com.obvivio.spreadsheet.impl.output.shapes.Image;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;
import java.util.Arrays;

/**
 * Writes a media file entry.
 */
class MediaWriter implements Writer {

	/** The media file. */
	private File mediaFile;

	/** The in memory image data. */
	private byte[] mediaData;

	/** The mime type of the image. */
	private String mimeType;

	/**
	 * Constructor.
	 * 
	 * @param image
	 *            the image
	 * @throws IOException
	 *             if file operations fail
	 */
	MediaWriter(Image image) throws IOException {
		// A file-backed image takes precedence over in-memory data; exactly one of mediaFile and
		// mediaData is non-null afterwards, and write() relies on that to pick its source.
		if (image.getImageFile() != null) {
			mediaFile = image.getImageFile();
			mediaData = null;
			mimeType = determineMimeType(mediaFile);
		} else {
			mediaFile = null;
			mediaData = image.getImageData();
			mimeType = determineMimeType(mediaData);
		}
	}

	/**
	 * Gets the mime type for the file.
	 * 
	 * @param file
	 *            the file
	 * 
	 * @return a string representing the file's mime type.
	 * 
	 * @throws IOException
	 *             if file operations fail
	 */
	private String determineMimeType(File file) throws IOException {
		// First try to determine the mime type for the file by name
		String mimeType = URLConnection.guessContentTypeFromName(file.getName());
		// guessContentTypeFromName does not map ".bmp", so the extension is checked here before
		// falling back to reading the file's contents.
		if (mimeType == null && file.getName().toLowerCase().endsWith(".bmp")) {
			mimeType = "image/bmp";
		}

		// If that didn't work, try and discover from data within the file
		if (mimeType == null) {
			// The buffered wrapper supplies mark/reset, which both the JVM sniffing and the manual
			// BMP check in guessContentType need.
			InputStream guessStream = new BufferedInputStream(new FileInputStream(file));
			mimeType = guessContentType(guessStream);
			guessStream.close();
		}

		// If that didn't work, throw an exception
		if (mimeType == null) {
			throw new UnsupportedOperationException("Could not determine mime type of file '" + file.getName() + "'");
		}

		// The mime type must contain a slash
		if (mimeType.indexOf('/') < 0) {
			// getFileExtension takes the text after the last slash, so a type without one would
			// give no usable extension.
			throw new UnsupportedOperationException("Could not understand mime type '" + mimeType + "'");
		}

		return mimeType;
	}

	/**
	 * Gets the mime type for the given binary data.
	 * 
	 * @param data
	 *            the data
	 * 
	 * @return a string representing the data's mime type.
	 * 
	 * @throws IOException
	 *             if file operations fail
	 */
	private String determineMimeType(byte[] data) throws IOException {
		// Try to determine the mime type for the data
		InputStream guessStream = new ByteArrayInputStream(data);
		String mimeType = guessContentType(guessStream);
		guessStream.close();
		if (mimeType == null) {
			throw new UnsupportedOperationException("Could not determine mime type of data");
		}

		// The mime type must contain a slash
		if (mimeType.indexOf('/') < 0) {
			throw new UnsupportedOperationException("Could not understand mime type '" + mimeType + "'");
		}
		return mimeType;
	}

	@Override
	public String getContentTypeDescription() {
		return mimeType;
	}

	@Override
	public boolean needsWrite(Context context) {
		return true;
	}

	@Override
	public boolean needsFlush(Context context) {
		return false;
	}

	@Override
	public void write(Context context) throws IOException {
		final InputStream in;
		if (mediaFile != null) {
			in = new BufferedInputStream(new FileInputStream(mediaFile));
		} else {
			in = new ByteArrayInputStream(mediaData);
		}

		final XmlWriter writer = context.getXmlWriter();
		int len = 0;
		byte[] buf = new byte[1024];
		// Copies in 1 KB chunks; len can be shorter than the buffer on the last read, so only len
		// bytes are passed on.
		while ((len = in.read(buf)) != -1) {
			writer.writeBinaryData(buf, len);
		}
		in.close();
		writer.close();
	}

	@Override
	public void flush(Context context, boolean finished) throws IOException {
		// Nothing to do
	}

	/**
	 * Gets the file extension associated with the content type.
	 * 
	 * @return the file extension
	 */
	@SuppressWarnings("boxing")
	String getFileExtension() {
		// Uses the subtype as the extension, e.g. "image/png" gives "png"; the constructor has
		// already ensured a slash is present.
		int slashIndex = mimeType.lastIndexOf('/');
		return mimeType.substring(slashIndex + 1);
	}

	/**
	 * Guesses the content type from the data in the stream.
	 * 
	 * @param in
	 *            the stream to inspect
	 * 
	 * @return the mime type, or null if it could not be determined
	 * 
	 * @throws IOException
	 *             Signals that an I/O exception has occurred.
	 */
	private String guessContentType(InputStream in) throws IOException {
		// Try the JVM standard code first
		String mimeType = URLConnection.guessContentTypeFromStream(in);
		// The JVM sniffing does not recognise BMP; the header is tested by hand only when the
		// stream can be rewound afterwards.
		if (mimeType == null && in.markSupported()) {
			// Look for a BMP header manually.
			in.mark(10);
			byte[] buf = new byte[10];
			if (in.read(buf) == 10) {
				// Bytes 2 to 5 hold the file size and bytes 6 to 9 are reserved zeros, so the size
				// bytes are blanked to compare only "BM" plus the reserved field.
				buf[5] = buf[4] = buf[3] = buf[2] = 0;
				byte[] bmpMagic = new byte[] { 0x42, 0x4d, 0, 0, 0, 0, 0, 0, 0, 0 };
				if (Arrays.equals(buf, bmpMagic)) {
					mimeType = "image/bmp";
				}
			}
			// Rewinds so the caller's stream is left at its start whether or not a BMP header was
			// found.
			in.reset();
		}
		return mimeType;
	}
}
