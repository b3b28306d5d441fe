// Plain stand-in for the game's FileGetter: reads back, in order, what a FilePutter wrote.
package snake2d.util.file;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

public final class FileGetter {
	private final List<String> lines;
	private int next;

	public FileGetter(Path path) throws IOException {
		lines = Files.readAllLines(path);
	}

	public int i() throws IOException {
		try {
			return Integer.parseInt(chars());
		} catch (NumberFormatException e) {
			throw new IOException("Not a number at line " + next, e);
		}
	}

	public String chars() throws IOException {
		if (next >= lines.size()) throw new IOException("Past the end of the file");
		return lines.get(next++);
	}
}
