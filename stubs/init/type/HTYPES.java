// Plain stand-in for the game's HTYPES: the kinds of people the script makes.
package init.type;

public final class HTYPES {

	public static HTYPE SUBJECT() {
		return HTYPE.SUBJECT;
	}

	public static HTYPE SLAVE() {
		return HTYPE.SLAVE;
	}
}
