/* Stand-in for the outside hook on file opens: does nothing here. */
package hooks;

import java.io.FileInputStream;

/** Hook called when a file is opened. */
public final class FileOpenHook {

	/**
	 * Called after a file is opened; does nothing here.
	 * @param stream opened stream
	 * @param name file name
	 */
	public static void onOpen(FileInputStream stream, String name) {
	}
}
