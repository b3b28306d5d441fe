// Plain stand-in for the game's CAUSE_ARRIVES: why a person came.
package init.type;

public enum CAUSE_ARRIVES {
	IMMIGRATED;

	public static CAUSE_ARRIVES IMMIGRATED() {
		return IMMIGRATED;
	}
}
