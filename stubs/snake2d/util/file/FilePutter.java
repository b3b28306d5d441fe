// Plain stand-in for the game's FilePutter: writes the values to a file, one a line, when closed.
package snake2d.util.file;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

public final class FilePutter implements AutoCloseable {
	private final Path path;
	private final StringBuilder out = new StringBuilder();

	public FilePutter(Path path) {
		this.path = path;
	}

	public FilePutter i(int value) {
		return chars(Integer.toString(value));
	}

	public FilePutter chars(CharSequence text) {
		out.append(text).append('\n');
		return this;
	}

	@Override
	public void close() throws IOException {
		Files.writeString(path, out);
	}
}
