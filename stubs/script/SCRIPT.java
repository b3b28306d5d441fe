// Plain stand-in for the game's script type: what a mod's script offers and the instance a game creates from it.
package script;

import java.io.IOException;

import snake2d.Renderer;
import snake2d.util.datatypes.COORDINATE;
import snake2d.util.file.FileGetter;
import snake2d.util.file.FilePutter;

public interface SCRIPT {

	CharSequence name();

	CharSequence desc();

	boolean forceInit();

	boolean isSelectable();

	SCRIPT_INSTANCE createInstance();

	interface SCRIPT_INSTANCE {
		void update(double ds);

		void hover(COORDINATE mCoo, boolean mouseHasMoved);

		void render(Renderer r, float ds);

		void save(FilePutter file);

		void load(FileGetter file) throws IOException;
	}
}
