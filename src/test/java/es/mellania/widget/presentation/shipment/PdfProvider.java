/*
 * Serves generated documents to tests through a content provider. document packs a name, a page
 * count and a byte size into a content URI, and bytes rebuilds the content from that URI alone, so
 * no state is kept between calls. query reports the last path segment as the display name and the
 * byte length as the size, and openFile serves those same bytes from a temporary file, so both
 * always agree. insert, delete and update change nothing.
 */
package es.mellania.widget.presentation.shipment;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/** The documents the file picker hands the tests: content://test.pdf/<name>, a PDF of the pages asked (or a file of the size asked). */
public class PdfProvider extends ContentProvider {
	static final String AUTHORITY = "test.pdf";

	/** A picked document: a PDF of pages pages, a PDF without pages when pages is -1, or size bytes of nothing when pages is 0. */
	static Uri document(String name, int pages, int size) {
		return Uri.parse("content://" + AUTHORITY + "/" + name + "?pages=" + pages + "&size=" + size);
	}

	static byte[] bytes(Uri uri) {
		// A URI without a pages or size parameter makes parseInt throw a NumberFormatException.
		int pages = Integer.parseInt(uri.getQueryParameter("pages"));
		if (pages == 0) return new byte[Integer.parseInt(uri.getQueryParameter("size"))];
		if (pages < 0) return "%PDF-1.4\n%%EOF\n".getBytes(StandardCharsets.ISO_8859_1);
		// Object 1 is the catalog and object 2 the page tree, whose Count equals pages.
		StringBuilder pdf = new StringBuilder("%PDF-1.4\n1 0 obj <</Type /Catalog /Pages 2 0 R>> endobj\n2 0 obj <</Type /Pages /Count " + pages + ">> endobj\n");
		// Page objects are numbered from 3, so pages=2 adds objects 3 and 4, each pointing back to
		// object 2.
		for (int i = 0; i < pages; i++) pdf.append(i + 3).append(" 0 obj <</Type /Page /Parent 2 0 R>> endobj\n");
		return pdf.append("trailer <</Root 1 0 R>>\n%%EOF\n").toString().getBytes(StandardCharsets.ISO_8859_1);
	}

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		MatrixCursor cursor = new MatrixCursor(new String[]{"_display_name", "_size"});
		// The size is the length of a freshly built content array, so it matches what openFile
		// writes.
		cursor.addRow(new Object[]{uri.getLastPathSegment(), String.valueOf(bytes(uri).length)});
		return cursor;
	}

	@Override
	public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
		try {
			File file = File.createTempFile("picked", ".pdf");
			try (FileOutputStream out = new FileOutputStream(file)) {
				out.write(bytes(uri));
			}
			return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
		} catch (IOException e) {
			// openFile may only declare FileNotFoundException, so a failure creating or writing
			// the temporary file is rethrown as one with the same message.
			throw new FileNotFoundException(e.getMessage());
		}
	}

	@Override
	public String getType(Uri uri) {
		return "application/pdf";
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return 0;
	}
}
